package com.alnedex.reportsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnedex.se.SdkRun;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.config.HostConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportEventTrackerTest {
    SdkRun run;
    long now = System.currentTimeMillis();

    @Before public void start() throws Exception { run = new SdkRun(); }
    @After public void stop() { run.stop(); }

    /** Every event the stand-in took in report/data, once the store holds nothing unsent. */
    List<JSONObject> sent(int count) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        SdkRun.idleUntil(() -> {
            // Every poll re-reads all reports from the start, so the list is rebuilt each time.
            out.clear();
            for (Map<String, String> r : run.server.reports("report/data")) {
                try {
                    JSONArray a = new JSONArray(r.get("data"));
                    for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
                } catch (Exception e) { throw new RuntimeException(e); }
            }
            return out.size() >= count && ReportDataStore.getInstance().loadAll().isEmpty();
        });
        assertEquals(count, out.size());
        return out;
    }

    @Test public void dwell() throws Exception {
        ReportEventTracker.startDwell("home", now);
        ReportEventTracker.endDwell("home", now + 4500);
        JSONObject e = sent(1).get(0);
        assertEquals("1", e.getString("event_id"));
        // 4500 ms of dwell is reported as "5" seconds.
        assertEquals("5", e.getString("dwelltime"));
    }

    @Test public void exposureKeepsItsLargestProportion() throws Exception {
        ReportEventTracker.startExposure("feed", "n1", now, 1);
        ReportEventTracker.updateProportion("feed", "n1", 80);
        ReportEventTracker.updateProportion("feed", "n1", 30);
        // Yields two events: the first (id 4) with stay and play times of 2 s, the second with
        // proportion 80. That is the largest update, not the last one (30).
        ReportEventTracker.finishExposure("feed", "n1", "hot:n1", null, null, now + 2000);
        List<JSONObject> e = sent(2);
        assertEquals("4", e.get(0).getString("event_id"));
        assertEquals("2", e.get(0).getString("stay_time"));
        assertEquals("2", e.get(0).getString("play_time"));
        assertEquals("80", e.get(1).getString("proportion"));
    }

    @Test public void click() throws Exception {
        ReportEventTracker.reportClick("feed", "n2", "hot:n2", true, "n1", "news", now);
        JSONObject e = sent(1).get(0);
        // With the flag true the click type is "2" and the refer object names n1.
        assertEquals("2", e.getString("click_type"));
        assertEquals("n1", e.getJSONObject("refer").getString("content_id"));
    }

    @Test public void serverTimeGoesOutAtOnceInItsScenario() throws Exception {
        ReportEventTracker.reportServerTime("0x0308ff", "n3", "hot:n3", now, null, null, 1700000000L);
        JSONObject e = sent(1).get(0);
        // event_time is the client time in seconds (now / 1000); server_time is passed through as
        // given.
        assertEquals(String.valueOf(now / 1000), e.getString("event_time"));
        assertEquals("1700000000", e.getString("server_time"));
    }

    @Test public void customEventSentNow() throws Exception {
        ReportEventTracker.reportCustomEvent("share", "n4", 2, now, true);
        assertEquals(2, sent(1).get(0).getInt("action_type"));
    }

    @Test public void interestReportAnswersItsCallback() throws Exception {
        String[] answer = new String[1];
        ReportEventTracker.reportInterest("tech,sport", new DownloadCallback<String>() {
            @Override public void onSuccess(String response) { answer[0] = response; }
            @Override public void onFailure(String error) { answer[0] = error; }
        });
        SdkRun.idleUntil(() -> answer[0] != null);
        assertEquals("Interest report success!", answer[0]);
        assertEquals("tech,sport", sent(1).get(0).getString("chose_categories"));
    }

    @Test public void aFailedSendIsKeptAndSentWithTheNextDispatch() throws Exception {
        String live = HostConfig.REPORT_HOST;
        // The socket closes at the end of the try, so nothing listens on that port and the send
        // fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            HostConfig.REPORT_HOST = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        ReportEventTracker.reportCustomEvent("like", "n5", 1, now, true);
        // The event stays in the store with one retry counted.
        SdkRun.idleUntil(() -> ReportDataStore.getInstance().loadAll().size() == 1
                && ReportDataStore.getInstance().loadAll().get(0).retryCount == 1);
        HostConfig.REPORT_HOST = live;
        // endDwell for a scenario never started adds no event; here it only triggers a dispatch.
        ReportEventTracker.endDwell("none", now);
        assertEquals("like", sent(1).get(0).getString("action_name"));
    }

    @Test public void heartbeatSendsTheQueueEveryTenMinutes() throws Exception {
        ReportEventTracker.startDwell("home", now);
        // false queues the event without sending it.
        ReportEventTracker.reportCustomEvent("open", "a", 0, now, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        sent(1);
        ReportEventTracker.reportCustomEvent("open", "b", 0, now, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // The second heartbeat sends "b"; sent counts events across all report/data calls, so "b"
        // is second.
        assertEquals("b", sent(2).get(1).getString("action_value"));
    }

    @Test public void anEmptyScenarioOrActionType3SendsNothing() throws Exception {
        // An empty scenario and action type 3 are both dropped, so only n7 arrives.
        ReportEventTracker.reportClick("", "n6", "c", false, null, null, now);
        ReportEventTracker.reportCustomEvent("share", "n6", 3, now, true);
        ReportEventTracker.reportCustomEvent("share", "n7", 0, now, true);
        assertEquals("n7", sent(1).get(0).getString("action_value"));
    }
}
