/*
 * Receives tracking calls, checks their arguments, builds ReportEvent objects and hands the
 * resulting JSON to ReportQueue, or hands the event itself to EventRouter or ReportDispatcher.
 * Dwell and exposure tracking take two steps: a start call stores a builder in a static map, and
 * the matching end call builds the events, queues them and removes the builder. An end call
 * without a matching start therefore queues nothing. Most calls reschedule the heartbeat first,
 * even when their input is then rejected, and several end by asking ReportDispatcher to dispatch
 * with a numeric code.
 */
package com.alnedex.reportsdk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.tools.LogTools;

import java.util.HashMap;
import java.util.Map;

class ReportEventTracker {
    /**
     * Open dwell builders keyed by scenario; a second startDwell for the same scenario replaces
     * the earlier start time.
     */
    private static Map<String, ReportEvent.DwellBuilder> dwellBuilders = new HashMap<>();
    private static Map<String, Object> pendingEvents = new HashMap<>();
    /**
     * Open exposure builders keyed by "scenario_contentId"; restarting an exposure discards the
     * previous builder and the proportion it recorded.
     */
    private static Map<String, ReportEvent.EventBuilder> exposureBuilders = new HashMap<>();

    /**
     * Builds the exposure key, so "feed" and "42" give "feed_42".
     */
    private static String buildKey(String scenario, String content) {
        return String.format("%s_%s", scenario, content);
    }

    static void startDwell(@NonNull String scenario, long startTime) {
        // The reschedule happens before validation, so even a call with an empty scenario counts
        // as activity.
        HeartbeatScheduler.getInstance().reschedule();
        if (!TextUtils.isEmpty(scenario)) {
            ReportEvent.DwellBuilder builder = new ReportEvent.DwellBuilder(scenario, startTime);
            dwellBuilders.put(scenario, builder);
        }
    }

    static void reportInterest(@NonNull String chooseCategories, @NonNull DownloadCallback<String> callback) {
        // The callback is checked for null explicitly, because the annotation is not enforced at
        // runtime.
        if (TextUtils.isEmpty(chooseCategories) || callback == null) {
            LogTools.showLog("DataSDK",
                    "onInterestReport: parameter chooseCategories or callback is null !!! ");
        } else {
            ReportDispatcher.getInstance().reportInterest(chooseCategories, callback);
        }
    }

    /**
     * Updates only an exposure already opened by startExposure; unknown keys are ignored.
     */
    static void updateProportion(@NonNull String scenario, @NonNull String contentId, int proportion) {
        HeartbeatScheduler.getInstance().reschedule();
        if (TextUtils.isEmpty(scenario) || TextUtils.isEmpty(contentId)) {
            return;
        }
        ReportEvent.EventBuilder builder = exposureBuilders.get(buildKey(scenario, contentId));
        if (builder != null) {
            builder.setMaxProportion(proportion);
        }
    }

    static void reportCustomEvent(@NonNull String actionName, @NonNull String actionValue, int actionType, long eventTime, boolean reportNow) {
        // Only action types 0, 1 and 2 are accepted.
        boolean checkActionType = !(actionType < 0 || actionType > 2);
        if (TextUtils.isEmpty(actionName)
                || TextUtils.isEmpty(actionValue)
                || !checkActionType) {
            LogTools.showLog("DataSDK",
                    "onCustomEvent: parameter error !!! \n" +
                            "actionName=" + actionName + "\n" +
                            "actionValue=" + actionValue + "\n" +
                            "actionType" + String.valueOf(actionType) + "\n" +
                            "eventTime=" + String.valueOf(eventTime));
            return;
        }
        ReportEvent.ActionEvent actionEvent = new ReportEvent.ActionEvent(actionName, actionValue, actionType, eventTime);
        // The event is always queued; reportNow only decides whether dispatch with code 10 runs
        // right away.
        ReportQueue.getInstance().add(actionEvent.toJson());

        if (reportNow) {
            ReportDispatcher.getInstance().dispatch(10);//onCustomEvent
        }
    }

    static void startExposure(@NonNull String scenario, @NonNull String contentId, long startTime, int hasStayTime) {
        HeartbeatScheduler.getInstance().reschedule();
        if (TextUtils.isEmpty(scenario) || TextUtils.isEmpty(contentId))
            return;
        ReportEvent.EventBuilder builder = new ReportEvent.EventBuilder(scenario, contentId, startTime, hasStayTime);
        exposureBuilders.put(buildKey(scenario, contentId), builder);
    }

    static void reportServerTime(@NonNull String scenario, @NonNull String contentId, @NonNull String cpack, long eventTime,
                                 @Nullable String referContentId,@Nullable String referContentType, long serverTime) {
        HeartbeatScheduler.getInstance().reschedule();
        // An empty scenario or content id, or a null cpack, drops the event; an empty cpack is
        // still accepted.
        if (TextUtils.isEmpty(scenario) || TextUtils.isEmpty(contentId) || cpack == null)
            return;
        // The scenario "0x0308ff", matched case-insensitively, skips routing and queueing: the
        // event goes straight to the dispatcher with its refer fields cleared.
        if ("0x0308ff".equalsIgnoreCase(scenario)) {
            ReportEvent.ServerTimeEvent event = new ReportEvent.ServerTimeEvent(scenario, contentId, cpack, eventTime,serverTime,null,null);
            ReportDispatcher.getInstance().dispatch(event);
        } else {
            ReportEvent.ServerTimeEvent event = new ReportEvent.ServerTimeEvent(scenario, contentId, cpack, eventTime,serverTime,referContentId,referContentType);
            // The event is queued only when the router does not take it.
            if (!EventRouter.getInstance().route(event)) {
                ReportQueue.getInstance().add(event.toJson());
            }
        }
    }

    static void finishExposure(@NonNull String scenario, @NonNull String contentId, @NonNull String cpack,@Nullable String referContentId,@Nullable String referContentType, long exitTime) {
        HeartbeatScheduler.getInstance().reschedule();
        if (TextUtils.isEmpty(scenario) || TextUtils.isEmpty(contentId) || cpack == null)
            return;

        String key = buildKey(scenario, contentId);
        ReportEvent.EventBuilder builder = exposureBuilders.get(key);
        if (builder != null) {
            builder.setCpack(cpack)
                    .setReferContentId(referContentId)
                    .setReferContentType(referContentType)
                    .setExitTime(exitTime);

            // The play event is queued before the exposure event; the exposure JSON is null when
            // no positive proportion was recorded.
            ReportQueue.getInstance().add(builder.buildPlayEvent().toJson());
            ReportQueue.getInstance().add(builder.buildExposureEvent().toJson());
            // Removing the builder makes a repeated finish for the same key queue nothing.
            exposureBuilders.remove(key);
        }
        // Dispatch with code 3 runs whether or not a matching exposure was open.
        ReportDispatcher.getInstance().dispatch(3);//finishExposure
    }

    static void reportClick(@NonNull String scenario, @NonNull String contentId, @NonNull String cpack,
                            boolean isSecondaryClick,@Nullable String referContentId,@Nullable String referContentType , long eventTime) {
        HeartbeatScheduler.getInstance().reschedule();
        if (TextUtils.isEmpty(scenario) || TextUtils.isEmpty(contentId) || cpack == null)
            return;
        // For "0x0308ff" no dispatch with code 2 follows, unlike in the other branch.
        if ("0x0308ff".equalsIgnoreCase(scenario)) {
            ReportEvent.ClickEvent event = new ReportEvent.ClickEvent(scenario, contentId, cpack, eventTime, isSecondaryClick,null,null);
            ReportDispatcher.getInstance().dispatch(event);
        } else {
            ReportEvent.ClickEvent event = new ReportEvent.ClickEvent(scenario, contentId, cpack, eventTime, isSecondaryClick,referContentId,referContentType);
            if (!EventRouter.getInstance().route(event)) {
                ReportQueue.getInstance().add(event.toJson());
            }
            ReportDispatcher.getInstance().dispatch(2);//reportClick
        }
    }

    static void endDwell(@NonNull String scenario, long endTime) {
        HeartbeatScheduler.getInstance().reschedule();
        if (TextUtils.isEmpty(scenario))
            return;

        ReportEvent.DwellBuilder builder = dwellBuilders.get(scenario);
        if (builder != null) {
            builder.setEndTime(endTime);
            ReportQueue.getInstance().add(builder.buildDwellEvent().toJson());
            dwellBuilders.remove(scenario);
        }
        // Dispatch with code 1 runs even when no dwell was started for this scenario.
        ReportDispatcher.getInstance().dispatch(1);//endDwell
    }
}
