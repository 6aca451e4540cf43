package com.alnedex.se.adapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alnedex.se.adapi.ad.DownloadService;
import com.alnedex.se.adapi.model.adconfig.AdSdkConfigModel;
import com.alnedex.se.adapi.model.adreq.Adspace;
import com.alnedex.se.adapi.model.adreq.Gps;
import com.alnedex.se.adapi.model.adresp.EventTrack;
import com.alnedex.se.adapi.model.adstyle.FlowAd;
import com.alnedex.se.adapi.model.adstyle.FlowAds;
import com.alnedex.reportsdk.AppContextHolder;
import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.config.HostConfig;
import com.alnedex.se.http.VolleyHttp;
import com.alnedex.se.tools.SdcardUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adserver.AdServer;

import standin.alnedex.AlnedexServer;

@RunWith(RobolectricTestRunner.class)
public class AdApiMgrTest {
    static final String APP = "ad_demo_app";
    AdServer server;
    AdApiMgr mgr;

    /** Collects one answer; await runs the main looper until it comes. */
    static class Got<T> extends DownloadCallback<T> {
        /**
         * Written by callbacks and read by the polling test thread, so the fields are volatile.
         */
        volatile T ok;
        volatile String fail;
        volatile boolean done;

        @Override
        public void onSuccess(T response) {
            ok = response;
            done = true;
        }

        @Override
        public void onFailure(String error) {
            fail = error;
            done = true;
        }

        /**
         * After 500 rounds it returns without an answer, leaving ok and fail null, and the
         * caller's asserts then fail.
         */
        Got<T> await() {
            for (int i = 0; i < 500 && !done; i++) {
                idle(20);
            }
            return this;
        }
    }

    /**
     * Runs posted work, sleeps so network threads can answer, then runs what they posted.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        server = AdServer.start();
        // Hosts are pointed at the test server before getInstance creates the manager.
        HostConfig.ALNEDEX_AD_API_URL = server.url("/ad");
        HostConfig.OPERATE_HOST = server.url("/");
        mgr = AdApiMgr.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Releasing lets the next test's getInstance build a new manager.
        mgr.release();
        server.stop();
    }

    static Adspace space(String id, int w, int h, int n) {
        Adspace s = new Adspace();
        s.setAdspace_id(id);
        s.setAdspace_type(4);
        s.setWidth(w);
        s.setHeight(h);
        s.setImpression_num(n);
        return s;
    }

    @Test
    public void getFlowAdFormsAnswerOneAdOfTheSpaceAsked() {
        Got<FlowAd> a = new Got<>();
        mgr.getFlowAd(a, APP, "feed_news", 300, 200, new Gps(AdsConst.GPS_TYPE_WGS84, 116.4, 39.9));
        FlowAd ad = a.await().ok;
        assertEquals("feed_news", ad.getAdspaceId());
        assertEquals("n1", ad.getBanner_id());
        assertEquals(300, ad.getImgW());
        assertEquals("https://example.com/sale", ad.getJump_link());
        // WGS84 goes out in the request JSON as gps_type 1.
        assertTrue(server.adRequests.get(0).contains("\"gps_type\":1"));

        Got<FlowAd> b = new Got<>();
        // The long overload carries the user id "u-9" into the request JSON.
        mgr.getFlowAd(b, APP, "feed_game", 320, 200, null, "u-9", "ch", "demo", 0,
                Arrays.asList(2, 3), Arrays.asList(4, 1), false, 0, 4);
        assertEquals("com.example.blocks", b.await().ok.getPackageName());
        assertTrue(server.adRequests.get(1).contains("\"user_id\":\"u-9\""));
    }

    @Test
    public void getFlowAdListAnswersTheCountAskedUpToTheStock() {
        Got<ArrayList<FlowAd>> two = new Got<>();
        mgr.getFlowAdList(two, APP, "feed_news", 300, 200, null, null, 2);
        assertEquals(2, two.await().ok.size());

        Got<ArrayList<FlowAd>> all = new Got<>();
        mgr.getFlowAdList(all, APP, "feed_news", 100, 50, null, null, 5, "ch", "demo", 0,
                Arrays.asList(2), Arrays.asList(1), false, 0);
        // Asking 5 gives 3, the stock of feed_news; each ad takes the requested height 50.
        assertEquals(3, all.await().ok.size());
        assertEquals(50, all.ok.get(2).getImgH());
    }

    @Test
    public void getFlowAdMapGroupsTheAdsBySpace() {
        Got<ArrayList<FlowAds>> got = new Got<>();
        mgr.getFlowAdMap(got, APP, null, null, null, null,
                Arrays.asList(space("feed_news", 300, 200, 2), space("feed_game", 320, 200, 1)), false);
        ArrayList<FlowAds> groups = got.await().ok;
        // Groups follow the order of the spaces asked.
        assertEquals("feed_news", groups.get(0).getAdspace_id());
        assertEquals(2, groups.get(0).getFlowAdArrayList().size());
        assertEquals("g1", groups.get(1).getFlowAdArrayList().get(0).getBanner_id());
    }

    @Test
    public void anAnswerWithAnErrorCodeIsNoAd() {
        Got<FlowAd> one = new Got<>();
        mgr.getFlowAd(one, APP, "no_such_space", 300, 200, null);
        assertEquals("no ad", one.await().fail);
        Got<ArrayList<FlowAds>> map = new Got<>();
        mgr.getFlowAdMap(map, "other_app", null, null, null, null, Arrays.asList(space("feed_news", 1, 1, 1)), false);
        // Another app's request gets an error code, reported with this message.
        assertEquals("adResp.getError_code()!=0  no ad", map.await().fail);
    }

    @Test
    public void rawLoadsAnswerWhatTheServerSent() throws Exception {
        Got<JSONObject> get = new Got<>();
        mgr.loadAdGet(server.url("/ad?adspace_id=feed_game&width=64&height=40"), get);
        // The width asked in the query (64) comes back in the first image.
        assertEquals(64, get.await().ok.getJSONArray("ads").getJSONObject(0).getJSONArray("creative")
                .getJSONObject(0).getJSONObject("adm").getJSONObject("adm_native").getJSONArray("imgs").getJSONObject(0).getInt("width"));

        String body = "{\"adspaces\":[{\"adspace_id\":\"feed_news\",\"impression_num\":3}]}";
        Got<JSONObject> post = new Got<>();
        mgr.loadAdPost(server.url("/ad"), body, post);
        // impression_num 3 gives three creatives in the one ad.
        assertEquals(3, post.await().ok.getJSONArray("ads").getJSONObject(0).getJSONArray("creative").length());

        Got<byte[]> proto = new Got<>();
        mgr.loadAdPostProto(server.url("/ad"), body.getBytes("UTF-8"), proto);
        // The proto load returns raw bytes; the server answers JSON, so it is decoded as UTF-8.
        assertEquals(0, new JSONObject(new String(proto.await().ok, "UTF-8")).getInt("error_code"));
    }

    @Test
    public void anEmptyUrlIsNotSent() {
        Got<JSONObject> got = new Got<>();
        mgr.loadAdGet("", got);
        mgr.loadAdPost(null, "{}", got);
        mgr.uploadEventTrack("");
        // Waits long enough for a send to have shown up: empty or null URLs make no request and no
        // callback.
        idle(200);
        assertTrue(!got.done && server.adRequests.isEmpty() && server.tracks.isEmpty());
    }

    @Test
    public void configVersionAndUpdateReachTheServer() {
        Got<AdSdkConfigModel> config = new Got<>();
        mgr.getConfig(APP, config, "u-42", "2.1");
        AdSdkConfigModel model = config.await().ok;
        assertEquals(server.url("/report"), model.getReportUrl());
        assertTrue(model.getSdkAdList().keySet().containsAll(Arrays.asList("feed_news", "feed_game")));
        assertEquals(2, model.getAdSdkRuleMap().size());

        Got<String> version = new Got<>();
        mgr.getVersion("adsdk", "1", version, "u-42");
        assertTrue(version.await().ok.contains("\"update\":true"));

        mgr.update(4, "2.1", "download start", 1, "g1", "feed_game", "2.1", "u-42");
        // update has no callback, so the test polls until the report arrives.
        for (int i = 0; i < 100 && server.reports.isEmpty(); i++) {
            idle(20);
        }
        assertEquals("4", server.reports.get(0).get("et"));
        assertEquals("feed_game", server.reports.get(0).get("adHolderId"));
        assertEquals("u-42", server.reports.get(0).get("did"));
    }

    @Test
    public void getConfigWithoutAUidAsksTheSdkServerForOneFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String reportHost = HostConfig.REPORT_HOST;
        // With no reachable SDK server and no uid passed, getConfig must fail with "no uid".
        HostConfig.REPORT_HOST = "http://127.0.0.1:9/";   // no SDK server to give a uid
        AppContextHolder.initialize(app, "1001", "headlines", "1.0", "zh", "k", "s", VolleyHttp.newInstance(app));
        Got<AdSdkConfigModel> config = new Got<>();
        mgr.getConfig(APP, config, null, "2.1");
        assertEquals("no uid", config.await().fail);

        AlnedexServer sdk = AlnedexServer.start();
        // Once an SDK server answers, a uid is fetched first and the config then succeeds.
        HostConfig.REPORT_HOST = sdk.base();
        Got<AdSdkConfigModel> second = new Got<>();
        mgr.getConfig(APP, second, null, "2.1");
        assertEquals(server.url("/report"), second.await().ok.getReportUrl());
        sdk.stop();
        HostConfig.REPORT_HOST = reportHost;
    }

    @Test
    public void uploadEventTrackHitsEachNotifyUrl() {
        Got<FlowAd> got = new Got<>();
        mgr.getFlowAd(got, APP, "feed_game", 320, 200, null);
        List<EventTrack> tracks = got.await().ok.getEvent_track();

        mgr.uploadEventTrack(tracks, AdsConst.EVENT_TYPE_SHOW);
        Got<JSONObject> click = new Got<>();
        mgr.uploadEventTrack(tracks.get(1).getNotify_url(), click);
        assertEquals(0, click.await().ok.optInt("code", -1));
        mgr.uploadEventTrack(tracks.get(2).getNotify_url());
        for (int i = 0; i < 100 && server.tracks.size() < 3; i++) {
            idle(20);
        }
        List<String> types = new ArrayList<>();
        for (int i = 0; i < server.tracks.size(); i++) {
            types.add(server.tracks.get(i).get("type"));
        }
        // The three track requests may arrive in any order, so the types are sorted before
        // comparing.
        types.sort(null);
        assertEquals(Arrays.asList("1", "2", "4"), types);
    }

    @Test
    public void releaseLetsTheNextGetInstanceStartAfresh() {
        mgr.release();
        AdApiMgr next = AdApiMgr.getInstance(RuntimeEnvironment.getApplication());
        assertNotSame(mgr, next);
        // The released manager is replaced so tearDown releases the live one.
        mgr = next;
        Got<FlowAd> got = new Got<>();
        mgr.getFlowAd(got, APP, "feed_news", 300, 200, null);
        assertNull(got.await().fail);
    }

    @Test
    public void theDownloadServiceFetchesTheApkAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DownloadService.class)
                .putExtra(DownloadService.EXTRA_URL, server.url("/apk/sample.apk"))
                .putExtra(DownloadService.EXTRA_TITLE, "小方块")
                .putExtra(DownloadService.EXTRA_REPORT_URL, server.url("/track?ad=g1&type=4"))
                .putExtra(DownloadService.EXTRA_DOWNLOAD_URL, server.url("/track?ad=g1&type=5"));
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        Intent install = null;
        for (int i = 0; i < 300 && install == null; i++) {
            idle(20);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.alnedex.headlines.downloadservice.fileprovider", install.getData().toString().replaceAll("(//[^/]*)/.*", "$1"));
        for (int i = 0; i < 100 && server.tracks.size() < 2; i++) {
            idle(20);
        }
        // The report URL is hit before the download URL.
        assertEquals("4", server.tracks.get(0).get("type"));
        assertEquals("5", server.tracks.get(1).get("type"));

        // With EXTRA_SILENT no installer activity is expected; the service writes the file name to
        // appCache/install.txt, which is polled for instead.
        start.putExtra(DownloadService.EXTRA_SILENT, true);
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 2);
        File note = new File(SdcardUtil.getDiskCacheDir(app, "appCache/") + "install.txt");
        for (int i = 0; i < 300 && !note.exists(); i++) {
            idle(20);
        }
        assertEquals("sample.apk", new String(java.nio.file.Files.readAllBytes(note.toPath()), "UTF-8"));
    }
}
