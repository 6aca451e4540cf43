/*
 * Models analytics events and turns each into a flat JSONObject with an event_id, a time in
 * seconds and type-specific fields, nearly all written as strings. ScenarioEvent adds a scenario,
 * and ContentEvent adds a content id, a cpack and an optional refer pair. The concrete events use
 * fixed ids: 1 dwell, 2 server time, 3 click, 4 play, 5 exposure and 7 custom action. DwellBuilder
 * and EventBuilder record a start time first, gather later values, and are built once an end or
 * exit time is set. Every toJson returns null when org.json throws; the exposure event also
 * returns null when no proportion was recorded.
 */
package com.alnedex.reportsdk;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base type holding the numeric event id and the event time in milliseconds, shared by every event
 * kind.
 */
public abstract class ReportEvent {
    final int eventId;
    final long eventTime;

    ReportEvent(int eventId, long eventTime) {
        this.eventId = eventId;
        this.eventTime = eventTime;
    }

    /**
     * Returns the event as JSON, or null where a subclass fails or has nothing to report, so
     * callers must expect null.
     */
    abstract JSONObject toJson();

    /**
     * Converts the millisecond time to whole seconds by truncating, so 1999 ms gives "1".
     */
    String formatEventTime() {
        return String.valueOf(eventTime / 1000);
    }

    /**
     * Rounds a millisecond span up to whole seconds: max 2500 and min 1000 give (1500 + 999) /
     * 1000 = 2, a span of 0 gives "0", and a span of 1 ms gives "1".
     */
    static String elapsedSeconds(long max, long min) {
        return String.valueOf((max - min + 999) / 1000);
    }

    /**
     * Event tied to a scenario string, extended by both dwell events and content events.
     */
    abstract static class ScenarioEvent extends ReportEvent {
        final String scenario;

        ScenarioEvent(int eventId, long eventTime, String scenario) {
            super(eventId, eventTime);
            this.scenario = scenario;
        }
    }

    /**
     * Collects a scenario and start time when a dwell begins; endTime stays 0 until setEndTime is
     * called, so the event should be built only after that call.
     */
    static class DwellBuilder {
        private long endTime;
        private String scenario;
        private long startTime;

        DwellBuilder(String scenario, long startTime) {
            this.scenario = scenario;
            this.startTime = startTime;
        }

        DwellBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        DwellEvent buildDwellEvent() {
            return new DwellEvent(scenario, startTime, endTime);
        }
    }

    /**
     * Dwell event with id 1; event_time comes from the start time, and dwelltime is the rounded-up
     * span between end and start.
     */
    static class DwellEvent extends ScenarioEvent {
        final long endTime, startTime;

        DwellEvent(String scenario, long startTime, long endTime) {
            super(1, startTime, scenario);
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event_id", String.valueOf(eventId));
                jsonObject.put("event_time", formatEventTime());
                jsonObject.put("scenario", scenario);
                jsonObject.put("dwelltime", elapsedSeconds(endTime, startTime));
            } catch (JSONException e) {
                // On a JSON failure the partly filled object is discarded and null is returned;
                // the other event types follow the same pattern.
                jsonObject = null;
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    /**
     * Adds the content identity and the optional referring content shared by play, exposure,
     * server-time and click events.
     */
    abstract static class ContentEvent extends ScenarioEvent {
        final String contentId, cpack, referContentId, referContentType;

        ContentEvent(int eventId, long eventTime, String scenario, String contentId, String cpack, String referContentId, String referContentType) {
            super(eventId, eventTime, scenario);
            this.contentId = contentId;
            this.cpack = cpack;
            this.referContentId = referContentId;
            this.referContentType = referContentType;
        }

        @NonNull
        String cacheKey() {
            // Joins id, scenario and content id with underscores, so 3, "feed" and "42" give
            // "3_feed_42".
            return String.format("%s_%s_%s", eventId, scenario, contentId);
        }

        /**
         * Wraps this event's JSON in a one-element array and serializes it.
         */
        String toJsonArrayString() {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(toJson());
            return jsonArray.toString();
        }
    }

    /**
     * Accumulates one exposure of a content item: it is created at start, updated with the highest
     * proportion seen, then given cpack, refer and exit time, after which the play and exposure
     * events are both built from the same values.
     */
    static class EventBuilder {
        private String contentId, cpack, scenario;
        private long startTime, exitTime, playTime;

        /**
         * Passed through to PlayEvent, where a value of 0 forces stay_time to "0".
         */
        final int hasStayTime;

        /**
         * Starts at 0 and only grows, so it stays 0 unless a positive value is reported.
         */
        private int proportion;

        private String referContentId;
        private String referContentType;

        EventBuilder(String scenario, String contentId, long startTime, int hasStayTime) {
            this.scenario = scenario;
            this.contentId = contentId;
            this.startTime = startTime;
            this.hasStayTime = hasStayTime;
        }

        /**
         * Keeps the maximum: reports of 30, then 20, then 60 leave 60, while zero or negative
         * values never replace the initial 0.
         */
        EventBuilder setMaxProportion(int maxProportion) {
            if (this.proportion < maxProportion)
                this.proportion = maxProportion;
            return this;
        }

        EventBuilder setCpack(String cpack) {
            this.cpack = cpack;
            return this;
        }

        EventBuilder setReferContentId(String referContentId) {
            this.referContentId = referContentId;
            return this;
        }

        EventBuilder setReferContentType(String referContentType) {
            this.referContentType = referContentType;
            return this;
        }

        EventBuilder setExitTime(long exitTime) {
            this.exitTime = exitTime;
            // The content played from its start until this exit.
            this.playTime = exitTime - startTime;
            return this;
        }

        /**
         * Call setExitTime first; otherwise exitTime and playTime are still 0.
         */
        PlayEvent buildPlayEvent() {
            return new PlayEvent(scenario, contentId, cpack, startTime, exitTime, playTime, hasStayTime, referContentId, referContentType);
        }

        ExposureEvent buildExposureEvent() {
            return new ExposureEvent(scenario, contentId, cpack, startTime, proportion, referContentId, referContentType);
        }
    }

    /**
     * Play event with id 4.
     */
    static class PlayEvent extends ContentEvent {
        final long exitTime, startTime, playTime;
        final int hasStayTime;

        PlayEvent(String scenario, String contentId, String cpack, long startTime, long exitTime, long playTime, int hasStayTime, String referContentId, String referContentType) {
            super(4, startTime, scenario, contentId, cpack, referContentId, referContentType);
            this.startTime = startTime;
            this.exitTime = exitTime;
            this.playTime = playTime;
            this.hasStayTime = hasStayTime;
        }

        @Override
        JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event_id", String.valueOf(eventId));
                jsonObject.put("scenario", scenario);
                jsonObject.put("content_id", contentId);
                // A null cpack is passed to put unchanged, whereas server-time and click events
                // write an empty string instead.
                jsonObject.put("cpack", cpack);
                jsonObject.put("event_time", formatEventTime());
                // play_time is playTime rounded up to seconds, measured from 0.
                jsonObject.put("play_time",
                        elapsedSeconds(playTime, 0));
                // When the event is built through EventBuilder, playTime equals exitTime -
                // startTime, so a nonzero hasStayTime makes stay_time equal to play_time.
                jsonObject.put("stay_time", hasStayTime == 0 ? "0" :
                        elapsedSeconds(exitTime, startTime));
                // The refer object is added only when a refer type is present; a refer id alone
                // does not add it.
                if (!TextUtils.isEmpty(referContentType)) {
                    JSONObject json = new JSONObject();
                    json.put("content_id", referContentId);
                    json.put("content_type", referContentType);
                    jsonObject.put("refer", json);
                }
            } catch (JSONException e) {
                jsonObject = null;
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    /**
     * Exposure event with id 5, carrying the largest proportion the builder recorded.
     */
    static class ExposureEvent extends ContentEvent {

        final int proportion;
        final long startTime;

        ExposureEvent(String scenario, String contentId, String cpack, long startTime, int maxProportion, String referContentId, String referContentType) {
            super(5, startTime, scenario, contentId, cpack, referContentId, referContentType);
            this.startTime = startTime;
            this.proportion = maxProportion;
        }

        @Override
        JSONObject toJson() {
            JSONObject jsonObject = null;
            // A proportion of 0 yields null, so an exposure that never received a positive
            // proportion update is not serialized.
            if (proportion != 0) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("event_id", String.valueOf(eventId));
                    jsonObject.put("scenario", scenario);
                    jsonObject.put("content_id", contentId);
                    jsonObject.put("cpack", cpack);
                    jsonObject.put("event_time", formatEventTime());
                    jsonObject.put("proportion", String.valueOf(proportion));
                    if (!TextUtils.isEmpty(referContentType)) {
                        JSONObject json = new JSONObject();
                        json.put("content_id", referContentId);
                        json.put("content_type", referContentType);
                        jsonObject.put("refer", json);
                    }
                } catch (JSONException e) {
                    jsonObject = null;
                    e.printStackTrace();
                }
            }
            return jsonObject;
        }
    }

    /**
     * Server-time event with id 2; serverTime is written as given, with no unit conversion, while
     * event_time is converted to seconds.
     */
    static class ServerTimeEvent extends ContentEvent {


        public final long serverTime;

        ServerTimeEvent(String scenario, String contentId, String cpack, long eventTime, long serverTime, String referContentId, String referContentType) {
            super(2, eventTime, scenario, contentId, cpack, referContentId, referContentType);
            this.serverTime = serverTime;
        }

        @Override
        JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event_id", String.valueOf(eventId));
                jsonObject.put("scenario", scenario);
                jsonObject.put("content_id", contentId);
                // A null cpack becomes an empty string here.
                jsonObject.put("cpack", cpack == null ? "" : cpack);
                jsonObject.put("event_time", formatEventTime());
                jsonObject.put("server_time", String.valueOf(serverTime));
                if (!TextUtils.isEmpty(referContentType)) {
                    JSONObject json = new JSONObject();
                    json.put("content_id", referContentId);
                    json.put("content_type", referContentType);
                    jsonObject.put("refer", json);
                }
            } catch (JSONException e) {
                jsonObject = null;
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    /**
     * Click event with id 3.
     */
    static class ClickEvent extends ContentEvent {

        private final boolean isSecondaryClick;

        ClickEvent(String scenario, String contentId, String cpack, long eventTime, boolean isSecondaryClick, String referContentId, String referContentType) {
            super(3, eventTime, scenario, contentId, cpack, referContentId, referContentType);

            this.isSecondaryClick = isSecondaryClick;
        }

        @Override
        JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event_id", String.valueOf(eventId));
                jsonObject.put("scenario", scenario);
                jsonObject.put("content_id", contentId);
                jsonObject.put("cpack", cpack == null ? "" : cpack);
                jsonObject.put("event_time", formatEventTime());
                // A secondary click is encoded as click_type "2", and any other click as "1".
                jsonObject.put("click_type", isSecondaryClick ? "2" : "1");
                if (!TextUtils.isEmpty(referContentType)) {
                    JSONObject json = new JSONObject();
                    json.put("content_id", referContentId);
                    json.put("content_type", referContentType);
                    jsonObject.put("refer", json);
                }
            } catch (JSONException e) {
                jsonObject = null;
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    /**
     * Custom action event with id 7; actionTime is also passed up as the base event time.
     */
    public static class ActionEvent extends ReportEvent {
        final String actionName, actionValue;
        final int actionType;
        final long actionTime;

        ActionEvent(String actionName, String actionValue, int actionType, long actionTime) {
            super(7, actionTime);
            this.actionName = actionName;
            this.actionValue = actionValue;
            this.actionType = actionType;
            this.actionTime = actionTime;
        }

        @Override
        JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event_id", String.valueOf(eventId));
                jsonObject.put("event_time", formatEventTime());
                jsonObject.put("action_name", actionName);
                jsonObject.put("action_value", actionValue);
                // action_type is written as a JSON number, while every other field here is a
                // string.
                jsonObject.put("action_type", actionType);
            } catch (JSONException e) {
                jsonObject = null;
                e.printStackTrace();
            }
            return jsonObject;
        }
    }
}
