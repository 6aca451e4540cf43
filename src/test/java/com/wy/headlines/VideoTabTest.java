package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.activity.VideoCommentActivity;
import com.wy.headlines.databinding.ItemVideoBinding;
import com.wy.headlines.server.HeadlinesServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private HeadlinesServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void channelsFromServerPagesOfTwentyOnceEachAndAnEmptyChannel() throws Exception {
        server = StandIn.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bottom_bar_video).performClick();
        until(() -> activity.findViewById(R.id.viewPager_Video) != null);
        ViewPager pager = activity.findViewById(R.id.viewPager_Video);
        until(() -> pager.getAdapter() != null && list(pager, 0).getAdapter() != null);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("搞笑", pager.getAdapter().getPageTitle(0));
        RecyclerView list = list(pager, 0);
        assertEquals(21, list.getAdapter().getItemCount());
        ItemVideoBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("【搞笑】猫咪学会开门", row.videoPlayer.titleTextView.getText().toString());
        row.itemLayout.performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1, comments.getIntExtra("VideoId", 0));

        list.scrollToPosition(20);
        until(() -> list.getAdapter().getItemCount() == 26);
        // 音乐 has three videos: shown once each, not twice.
        pager.setCurrentItem(1);
        until(() -> list(pager, 1).getAdapter() != null);
        assertEquals(4, list(pager, 1).getAdapter().getItemCount());
        pager.setCurrentItem(5);
        until(() -> "暂无数据".equals(((TextView) page(pager, 5).findViewById(R.id.text_loading)).getText().toString()));
    }

    private static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static RecyclerView list(ViewPager pager, int position) {
        return page(pager, position).findViewById(R.id.recyclerView_video);
    }
}
