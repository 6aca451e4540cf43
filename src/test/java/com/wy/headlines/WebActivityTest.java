package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.wy.headlines.activity.LoginActivity;
import com.wy.headlines.activity.WebActivity;
import com.wy.headlines.server.HeadlinesServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private HeadlinesServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the page and lets it finish loading (progress 100), which asks for the comments. */
    private WebActivity open(int newsId) {
        Intent intent = new Intent().putExtra("URL", server.url() + "n" + newsId + ".html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, newsId > 0 ? intent.putExtra("newsId", newsId) : intent).setup().get();
        WebView page = activity.findViewById(R.id.webView_web);
        assertEquals(intent.getStringExtra("URL"), shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        return activity;
    }

    @Test
    public void commentsFiveAPageEmptyStateAndPosting() throws Exception {
        server = StandIn.start(NewsTabTest.data());
        WebActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView_comment);
        until(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("评论7", NewsTabTest.texts(list.getChildAt(0)).split(" ")[1]);
        NestedScrollView scroll = activity.findViewById(R.id.web_scrollview);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        until(() -> list.getAdapter().getItemCount() == 8);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        until(() -> "没有更多了".equals(NewsTabTest.footer(list)));

        EditText message = activity.findViewById(R.id.edit_web_message);
        message.setText("好新闻");
        activity.findViewById(R.id.button_send_comment).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getSharedPreferences("user_info", 0).edit().putString("user_token", "t1").commit();
        message.setText("好");
        activity.findViewById(R.id.button_send_comment).performClick();
        assertEquals("评论需在2到50个字之间", ShadowToast.getTextOfLatestToast());
        message.setText("好新闻");
        activity.findViewById(R.id.button_send_comment).performClick();
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() > 0
                && NewsTabTest.texts(list.getChildAt(0)).contains("好新闻"));

        RecyclerView none = open(2).findViewById(R.id.recyclerView_comment);
        until(() -> none.getAdapter() != null && none.getChildCount() == 1);
        assertEquals("暂无评论，快来抢沙发吧", NewsTabTest.texts(none.getChildAt(0)));
    }

    @Test
    public void withoutNewsIdAPlainPage() throws Exception {
        server = StandIn.start();
        WebActivity activity = open(0);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_comment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_edit_comment).getVisibility());
        WebView page = activity.findViewById(R.id.webView_web);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }
}
