package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnedex.se.ZZSDKManager;
import com.alnedex.se.biz.UidBiz;
import com.alnedex.se.config.HostConfig;
import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.activity.SplashActivity;
import com.wy.headlines.activity.WebActivity;
import com.wy.headlines.adapter.viewHolder.news.OneViewHolder;
import com.wy.headlines.adapter.viewHolder.news.ThreeViewHolder;
import com.wy.headlines.adapter.viewHolder.news.TwoViewHolder;
import com.wy.headlines.dialog.NewsMenuDialog;
import com.wy.headlines.fragment.NewsFragment;
import com.wy.headlines.fragment.NewsPagerFragment;
import com.wy.headlines.server.HeadlinesServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.alnedex.AlnedexServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private HeadlinesServer server;

    /** Five channels; 科技 has 45 news (one, two or three pictures), news 1 has 7 comments. */
    static String data() {
        StringBuilder news = new StringBuilder(), comments = new StringBuilder();
        for (int i = 1; i <= 45; i++) {
            // Pictures follow i % 3. For example, news 1 has two, news 2 has three and news 3 has
            // one, which is why rows 0 and 1 use the two- and three-picture holders.
            news.append(String.format("%s{'channel':'科技','commentCount':%d,'news':{'id':%d,'title':'新闻%d',"
                    + "'url':'{server}n%d.html','src':'来源%d','updatedAt':1714525200000,'pic':'{server}a.png'%s%s}}",
                    i > 1 ? "," : "", i, i, i, i, i, i % 3 > 0 ? ",'pic2':'b'" : "", i % 3 == 2 ? ",'pic3':'c'" : ""));
        }
        for (int i = 1; i <= 7; i++) {
            comments.append(String.format("%s{'type':'news','targetId':1,'content':'评论%d','createdAt':1714525200000,"
                    + "'userName':'明明'}", i > 1 ? "," : "", i));
        }
        // Quotes are written as ' and turned into " at the end, so no text here may hold an
        // apostrophe.
        return ("{'newsChannels':[{'name':'推荐'},{'name':'科技'},{'name':'体育'},{'name':'财经'},{'name':'娱乐'}],'news':["
                + news + "],'users':[{'phone':'13800000001','token':'t1'}],'comments':[" + comments + "]}").replace('\'', '"');
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void channelsFromServerThenSavedPagesOfTwentyAndRefresh() throws Exception {
        server = StandIn.start(data());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager_News);
        until(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        RecyclerView list = list(pager, 1);
        until(() -> list.getAdapter() != null);
        // 21 is one page of 20 plus the footer row. Likewise 41 is 40 plus the footer and 46 is
        // all 45 plus the footer.
        assertEquals(21, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof TwoViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ThreeViewHolder);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The time parts are cut out so the row compares whatever the current time is. "评论 1" is
        // news 1's commentCount, not the number of its comments.
        assertEquals("新闻1 来源1 评论 1", texts(row).replaceAll(" \\S+前", "").replaceAll("\\d+-\\d+-\\d+ ?", ""));
        row.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "n1.html", web.getStringExtra("URL"));
        assertEquals(1, web.getIntExtra("newsId", 0));

        // At the bottom three times before the answer comes: the next page is asked for once.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        // Exactly 41 shows that the three scrolls asked for only one more page.
        until(() -> list.getAdapter().getItemCount() == 41);
        list.scrollToPosition(40);
        // The third page holds the five news left.
        until(() -> list.getAdapter().getItemCount() == 46);
        list.scrollToPosition(45);
        // Past the last news nothing more comes, so the footer says so.
        until(() -> "没有更多了".equals(footer(list)));

        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_news);
        pull(refresh);
        // A refresh drops the loaded pages and starts again from the first.
        until(() -> list.getAdapter().getItemCount() == 21 && !refresh.isRefreshing());
        list.scrollToPosition(20);
        until(() -> list.getAdapter().getItemCount() == 41);
        // The wait and the second check catch a repeated request for the same page that lands
        // late.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(41, list.getAdapter().getItemCount());
        // Two pages away its view is destroyed; back on it, the list is there, loaded once.
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(1, false);
        // Waits until the tab shows the same list view again, attached to the window.
        until(() -> list(pager, 1) == list && list.isAttachedToWindow());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(41, list.getAdapter().getItemCount());

        // The second start reads the saved menu, with no server to ask.
        server.stop();
        // The server is stopped and the titles are there at once after setup, so no wait is
        // needed.
        ViewPager again = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.viewPager_News);
        assertEquals("娱乐", again.getAdapter().getPageTitle(4));
    }

    @Test
    public void menuNeedsThreeChannelsThenSavesAndRebuildsTabs() throws Exception {
        server = StandIn.start(data());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager_News);
        until(() -> pager.getAdapter() != null);
        activity.findViewById(R.id.btn_news_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewsMenuDialog dialog = (NewsMenuDialog) activity.getSupportFragmentManager().findFragmentByTag("NewsDialog");
        until(() -> dialog.getView() != null && ((TagFlowLayout) dialog.getView().findViewById(R.id.flow_layout_menu)).getChildCount() == 5);
        TagFlowLayout tags = dialog.getView().findViewById(R.id.flow_layout_menu);
        assertEquals(5, tags.getSelectedList().size());
        // All five start selected, so these clicks unselect three and leave two. The dialog
        // refuses that and the tabs stay as they were.
        for (int i = 0; i < 3; i++) tags.getChildAt(i).performClick();
        dialog.getView().findViewById(R.id.flow_btn_confirm).performClick();
        assertEquals("最少请选择三个", ShadowToast.getTextOfLatestToast());
        assertEquals(5, pager.getAdapter().getCount());

        // Selecting this one again leaves indexes 1, 3 and 4, which are the three channels saved
        // below.
        tags.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.flow_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("[\"科技\",\"财经\",\"娱乐\"]", activity.getSharedPreferences("tab_menu_news", 0).getString("tab_menu_news", null));
        RecyclerView list = list(pager, 0);
        // 科技 is now the first tab: 20 news plus the footer.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void theMenuRecreatedByTheSystemStillSelectsTheTabsShown() throws Exception {
        server = StandIn.start(data());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> ((ViewPager) controller.get().findViewById(R.id.viewPager_News)).getAdapter() != null);
        controller.get().findViewById(R.id.btn_news_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreated while the dialog is open, the fragment manager brings the dialog back under
        // its tag.
        controller.recreate();
        NewsMenuDialog dialog = (NewsMenuDialog) controller.get().getSupportFragmentManager().findFragmentByTag("NewsDialog");
        until(() -> dialog.getView() != null && ((TagFlowLayout) dialog.getView().findViewById(R.id.flow_layout_menu)).getChildCount() == 5);
        TagFlowLayout tags = dialog.getView().findViewById(R.id.flow_layout_menu);
        assertEquals(5, tags.getSelectedList().size());
        // The pages are the news tab's own, not the activity's.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NewsPagerFragment));
        // The news tab taken back, not made again, gets the choice.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewsFragment).count());
        // Unselecting indexes 0 and 2 of five leaves three tabs.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        dialog.getView().findViewById(R.id.flow_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) controller.get().findViewById(R.id.viewPager_News)).getAdapter().getCount());
    }

    @Test
    public void recommendFromTheContentSdkAndItsHeadlineOnTheSearchButton() throws Exception {
        server = StandIn.start(data());
        AlnedexServer content = AlnedexServer.start();
        HostConfig.ZZ_HOST = HostConfig.REPORT_HOST = content.base();
        // Earlier tests in this JVM may have asked the SDK before any init; start it afresh.
        ZZSDKManager.release(RuntimeEnvironment.getApplication());
        UidBiz.newInstance(RuntimeEnvironment.getApplication()).release();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager_News);
        until(() -> pager.getAdapter() != null && list(pager, 0).getAdapter() != null);
        RecyclerView list = list(pager, 0);
        // The recommend tab's items come from the content server, not from data().
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).startsWith("人工智能大会在上海开幕 科技日报"));
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof OneViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ThreeViewHolder);
        TextView search = activity.findViewById(R.id.search_button);
        // Any one of these headlines may be shown on the button.
        until(() -> search.getText().toString().matches("人工智能大会在上海开幕|新能源汽车销量再创新高|春运首日铁路客流平稳|高铁新线本月开通|"
                + "世界杯预选赛国足主场取胜|楼市新政策解读：首付比例下调|春运返程天气提示"));
        content.stop();
        // With the SDK's server gone a refresh fails: the spinner stops and the error shows.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_news);
        pull(refresh);
        until(() -> !refresh.isRefreshing());
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** A pull on the layout: its spinner on, and its refresh listener told. */
    static void pull(SwipeRefreshLayout refresh) throws Exception {
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    static RecyclerView list(ViewPager pager, int position) {
        // Null until the fragment at that position has made its view.
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static String footer(RecyclerView list) {
        // The footer is the last adapter item. This gives null while that row is not laid out.
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return footer == null ? null : ((TextView) footer.findViewById(R.id.footer_loading_text)).getText().toString();
    }

    /** The texts shown in a row, in layout order, joined by spaces. */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String t = texts(((android.view.ViewGroup) view).getChildAt(i));
                // Empty texts are skipped, so no double spaces appear between parts.
                if (!t.isEmpty()) out.append(out.length() > 0 ? " " : "").append(t);
            }
        }
        return out.toString();
    }
}
