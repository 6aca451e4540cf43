package com.alnedex.reportsdk;

import static org.junit.Assert.*;

import com.alnedex.se.SdkRun;
import com.alnedex.se.SdkRun.Got;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportApiTest {
    SdkRun run;
    Got<Object> got = new Got<>();

    @Before public void start() throws Exception { run = new SdkRun(); }
    @After public void stop() { run.stop(); }

    /**
     * Waits for the callback and checks code 200, then returns the first report at the path. Each
     * path is used once per test, so that report is the call just made.
     */
    Map<String, String> sent(String path) throws Exception {
        assertEquals(200, got.await().json.getInt("code"));
        return run.server.reports(path).get(0);
    }

    @Test public void eachCallReachesTheServerWithTheCommonParams() throws Exception {
        ReportApi.reportCounts(run.app, 3, 7, 1, got);
        Map<String, String> counts = sent("report/counts");
        assertEquals("7", counts.get("flow"));
        // product_id is not a call argument; it comes from the common params every report carries.
        assertEquals("1001", counts.get("product_id"));
        ReportApi.reportWithTag(run.app, 1, "tr1", 2, 3, 4, 5, got);
        assertEquals("5", sent("report/tag").get("title_id"));
        ReportApi.reportData(run.app, "{\"e\":1}", got);
        assertEquals("{\"e\":1}", sent("report/data").get("data"));
        ReportApi.reportPayload("tr2", 1, 9, 0, 1, got, 2);
        assertEquals("2", sent("report/payload").get("gender"));
        ReportApi.reportDetailed("list", "home", 4, 1, 2, 1003, 0, got);
        assertEquals("1003", sent("report/detailed").get("doc_id"));
        ReportApi.reportPair("click", "feed", 4, 6, 8, got);
        assertEquals("6", sent("report/pair").get("click_position"));
        ReportApi.reportText("好看", "n1003", got);
        assertEquals("好看", sent("report/text").get("text"));
        ReportApi.requestUpdate(got);
        // requestUpdate is only checked through its answer, which carries a uid starting with "u".
        assertTrue(got.await().json.getString("uid").startsWith("u"));
    }

    @Test public void aReportLackingItsValueIsRefused() throws Exception {
        ReportApi.reportText("", "n1003", got);
        // The error text doubles as the failure message. An empty text is refused with HTTP 400
        // and nothing is recorded.
        assertTrue(got.await().error, got.error.startsWith("HTTP 400"));
        assertTrue(run.server.reports("report/text").isEmpty());
    }
}
