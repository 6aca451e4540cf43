package com.alnedex.se;

import static org.junit.Assert.*;

import android.app.Activity;

import com.alnedex.reportsdk.CommonParams;
import com.alnedex.se.SdkRun.Got;
import com.alnedex.se.biz.UiConfigBiz;
import com.alnedex.se.biz.UidBiz;
import com.alnedex.se.config.HostConfig;
import com.alnedex.se.model.ZZHotWord;
import com.alnedex.se.model.ZZNews;
import com.alnedex.se.model.ZZNewsDetail;
import com.alnedex.se.model.ZZNewsinfo;
import com.alnedex.se.model.uiconfig.UiConfig;
import com.alnedex.se.tools.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZZSDKManagerTest {
    /**
     * Fixed arrays passed to every list call; the ids asserted below are the server's answers for
     * them.
     */
    static final int[] NEWS = {1}, SHOWN = {2, 4}, LINK = {1};
    SdkRun run;
    /**
     * Reused across calls in a test; await clears only done, so read the fields right after it.
     */
    Got<ZZNews<ZZNewsinfo>> list = new Got<>();

    @Before public void start() throws Exception { run = new SdkRun(); }
    @After public void stop() { run.stop(); }

    static List<String> ids(ZZNews<ZZNewsinfo> news) {
        List<String> ids = new ArrayList<>();
        for (ZZNewsinfo n : news) ids.add(n.getContent_id());
        return ids;
    }

    @Test public void initFetchesTheUidOnceAndTheNextStartReusesIt() throws Exception {
        ZZSDKManager.setAppLan("zh_CN");
        ZZSDKManager.initExternal(run.app, "2002", "store", "k", "s");
        ZZSDKManager.setSDKUpack("up1");
        assertEquals("zh_CN", CommonParams.getInstance().getAppLan());
        assertEquals("up1", run.app.getSharedPreferences("data_sdk", 0).getString("upack", null));
        // Destroying first forces getUid to request a new uid from the server.
        UidBiz.newInstance(run.app).destroy();
        Got<Object> got = new Got<>();
        UidBiz.newInstance(run.app).getUid(new com.alnedex.se.callback.UidLisener() {
            public void uidSucces() { got.onSuccess(UidBiz.newInstance(run.app).getUid(), true); }
            public void uidFail() { got.onFailure("fail"); }
        }, run.app);
        String uid = (String) got.await().value;
        assertTrue(uid.startsWith("u"));
        assertEquals(uid, CommonParams.getInstance().getUid());
        // The uid survives destroy, so it is kept in storage and not only in memory.
        UidBiz.newInstance(run.app).destroy();
        assertEquals(uid, UidBiz.newInstance(run.app).getUid());
        ZZSDKManager.release(run.app);
        // A second init keeps the upack saved before release.
        ZZSDKManager.init(run.app, "2002", "store", "k", "s");
        assertEquals("up1", run.app.getSharedPreferences("data_sdk", 0).getString("upack", null));
        // An empty key is refused with a RuntimeException.
        try { ZZSDKManager.init(run.app, "2002", "store", "", "s"); fail(); } catch (RuntimeException expected) { }
    }

    @Test public void listCallsPageOnAndForceRefreshStartsOver() throws Exception {
        ZZSDKManager.listLoadmore(run.app, "0x010100", 2, NEWS, SHOWN, LINK, list);
        assertEquals("[n1001, n1002]", ids(list.await().value).toString());
        // Checks that the second item has more than two images.
        assertEquals(1, list.value.get(1).getImgs().size() > 2 ? 1 : 0);
        ZZSDKManager.listRefresh(run.app, "0x010100", 2, NEWS, SHOWN, LINK, list);
        assertEquals("[n1003, n1004]", ids(list.await().value).toString());
        // A normal refresh pages on with flag false; a forced refresh starts again from n1001 with
        // flag true.
        assertFalse(list.flag);
        ZZSDKManager.listForceRefresh(run.app, "0x010100", 1, NEWS, SHOWN, LINK, list);
        assertEquals("[n1001]", ids(list.await().value).toString());
        assertTrue(list.flag);
        ZZSDKManager.getNews(run.app, "0x010100", 3, NEWS, new int[]{4}, LINK, list, 2);
        assertEquals("[n1002, n1004, n1008]", ids(list.await().value).toString());
        // A negative count reaches the server, which answers HTTP 400; the error is prefixed "get
        // news error:".
        ZZSDKManager.getNews(run.app, "0x010100", -1, NEWS, SHOWN, LINK, list, 2);
        assertTrue(list.await().error, list.error.startsWith("get news error:HTTP 400"));
    }

    @Test public void newsDetailAndRelevantNews() throws Exception {
        Got<ZZNewsDetail> detail = new Got<>();
        ZZSDKManager.getNewsDetail(run.app, "n1003", "news", detail);
        assertEquals("春运首日铁路客流平稳", detail.await().value.getTitle());
        ZZSDKManager.getNewsDetail(run.app, "n9999", "news", detail);
        // An unknown id gives HTTP 404.
        assertTrue(detail.await().error.startsWith("HTTP 404"));
        ZZSDKManager.getNewsDetailRelevant(run.app, "0x010100", "n1003", NEWS, SHOWN, LINK, 5, list);
        assertEquals("[n1004, n1009]", ids(list.await().value).toString());
        // Without the count argument only one related item comes back.
        ZZSDKManager.getNewsDetailRelevant(run.app, "0x010100", "n1003", NEWS, SHOWN, LINK, list);
        assertEquals("[n1004]", ids(list.await().value).toString());
    }

    @Test public void searchPagesByKeywordAndFlagsTheLastPage() throws Exception {
        ZZSDKManager.getSearchNews(run.app, "0x010100", "春运", 1, 2, NEWS, SHOWN, LINK, list);
        assertEquals(2, list.await().value.size());
        // Page 1 of size 2 is not the last; page 2 holds only n1009 and sets the flag.
        assertFalse(list.flag);
        ZZSDKManager.getSearchNews(run.app, "0x010100", "春运", 2, 2, NEWS, SHOWN, LINK, list);
        assertEquals("[n1009]", ids(list.await().value).toString());
        assertTrue(list.flag);
        // An empty keyword throws before any request is made.
        try { ZZSDKManager.getSearchNews(run.app, "0x010100", "", 1, 2, NEWS, SHOWN, LINK, list); fail(); }
        catch (RuntimeException e) { assertEquals("keyword can not be null !", e.getMessage()); }
    }

    @Test public void hotWordsKeepTheLengthBoundsAndHotWordNewsTheTitle() throws Exception {
        Got<ZZHotWord> words = new Got<>();
        ZZSDKManager.getHotWords(run.app, 3, 2, 3, words);
        assertEquals("[春运, 世界杯, 高铁]", words.await().value.getHotWordList().toString());
        // Bounds 2 and 3 are accepted; 5 and 4 (first above second) throw.
        try { ZZSDKManager.getHotWords(run.app, 3, 5, 4, words); fail(); } catch (RuntimeException expected) { }
        ZZSDKManager.getHotWordNews(run.app, 5, 0, "世界杯", new int[]{1, 2}, new int[]{1, 2}, LINK, list);
        // Items come in the server's order, n1006 before n1005.
        assertEquals("[n1006, n1005]", ids(list.await().value).toString());
        try { ZZSDKManager.getHotWordNews(run.app, -1, 0, "世界杯", NEWS, SHOWN, LINK, list); fail(); } catch (RuntimeException expected) { }
    }

    @Test public void bindPushTokenAtTheSetHost() throws Exception {
        // ZZ_HOST is made unreachable, so a success proves the bind went to the host set by
        // setBindTokenHost.
        HostConfig.ZZ_HOST = "http://127.0.0.1:9/";
        ZZSDKManager.setBindTokenHost(run.server.base());
        Got<String> got = new Got<>();
        ZZSDKManager.bindPushToken(run.app, "tok-42", got);
        assertEquals("bind token success", got.await().value);
        assertEquals("tok-42", run.server.tokenOf(UidBiz.newInstance(run.app).getUid()));
        // An empty token throws before any request.
        try { ZZSDKManager.bindPushToken(run.app, "", got); fail(); } catch (RuntimeException expected) { }
    }

    @Test public void aFailedUidRequestReachesTheCaller() throws Exception {
        // The uid comes from REPORT_HOST. With it unreachable and the uid destroyed, the detail
        // call fails with the uid error.
        HostConfig.REPORT_HOST = "http://127.0.0.1:9/";
        UidBiz.newInstance(run.app).destroy();
        Got<ZZNewsDetail> detail = new Got<>();
        ZZSDKManager.getNewsDetail(run.app, "n1003", "news", detail);
        assertEquals("uid request error!", detail.await().error);
    }

    @Test public void sessionAndForeground() throws Exception {
        CommonParams.getInstance().setSid(77);
        ZZSDKManager.saveSidTime(run.app);
        CommonParams.getInstance().setSid(5);
        // resetSid brings back the sid saved by saveSidTime (77) over the later 5, as the report
        // shows.
        ZZSDKManager.resetSid(run.app);
        Got<Object> sent = new Got<>();
        com.alnedex.reportsdk.ReportApi.reportText("t", "c", sent);
        sent.await();
        assertEquals("77", run.server.reports("report/text").get(0).get("sid"));
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // One started activity counts as visible; after pause and stop the app is in the
        // background, and a null context gives 0.
        assertEquals(1, ZZSDKManager.getVisibleActivityNum(run.app));
        assertTrue(ZZSDKManager.isInForeground(run.app));
        activity.pause().stop();
        assertFalse(ZZSDKManager.isInForeground(run.app));
        assertEquals(0, ZZSDKManager.getVisibleActivityNum(null));
    }

    @Test public void uiConfigAndListStyle() throws Exception {
        Got<UiConfig> got = new Got<>();
        UiConfigBiz.newInstance(run.app).getUiConfig(run.app, got);
        assertEquals(2, got.await().value.getHomePage().getListStyle());
        UiConfigBiz.newInstance(run.app).getListStyleConfig(run.app);
        // getListStyleConfig stores its value asynchronously, so the test waits for the stored 2.
        SdkRun.idleUntil(() -> Tools.getInformain(UiConfigBiz.LISTSTYLE_CONFIG, -1, run.app) == 2);
        assertEquals(2, Tools.getInformain(UiConfigBiz.LISTSTYLE_CONFIG, -1, run.app));
        // The stored uihash equals the hash of the config just fetched.
        assertEquals(got.value.getHash(), Tools.getInformain("uihash", -1, run.app));
    }

    @Test public void releaseClearsTheSharedParamsAndLaterCallsStillWork() throws Exception {
        CommonParams before = CommonParams.getInstance();
        ZZSDKManager.release(run.app);
        // release replaces the shared CommonParams; the next call works without a new init.
        assertNotSame(before, CommonParams.getInstance());
        ZZSDKManager.listLoadmore(run.app, "0x010100", 1, NEWS, SHOWN, LINK, list);
        assertEquals(1, list.await().value.size());
    }
}
