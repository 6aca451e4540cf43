package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.wy.headlines.activity.SearchActivity;
import com.wy.headlines.activity.WebActivity;
import com.wy.headlines.server.HeadlinesServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private HeadlinesServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The TYPE extra chooses what is searched: VIDEO or NEWS.
     */
    private SearchActivity search(String type, String keyword) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("TYPE", type)).setup().get();
        ((EditText) activity.findViewById(R.id.edit_search)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
        return activity;
    }

    @Test
    public void videosAndNewsByTitleOpenAsInTheTabsAndNoMatchShowsTheNoDataText() throws Exception {
        server = StandIn.start();
        SearchActivity videos = search("VIDEO", "搞笑");
        RecyclerView videoList = videos.findViewById(R.id.recyclerView_search);
        until(() -> videoList.getAdapter() != null);
        // 21 is one page of 20 plus the footer. Scrolling to the footer loads the rest, 25 in all
        // plus the footer.
        assertEquals(21, videoList.getAdapter().getItemCount());
        videoList.scrollToPosition(20);
        until(() -> videoList.getAdapter().getItemCount() == 26);

        SearchActivity news = search("NEWS", "芯片");
        RecyclerView newsList = news.findViewById(R.id.recyclerView_search);
        until(() -> newsList.getAdapter() != null && newsList.getChildCount() > 0);
        assertEquals(2, newsList.getAdapter().getItemCount());
        // A news result opens WebActivity with the news id, as a row in the news tab does.
        newsList.getChildAt(0).performClick();
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("newsId", 0));

        SearchActivity none = search("VIDEO", "没有这个词");
        // With no match, the list is left and the no-data text is shown instead.
        until(() -> none.findViewById(R.id.text_search_null).getVisibility() == View.VISIBLE);
    }
}
