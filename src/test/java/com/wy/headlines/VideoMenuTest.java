package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.server.HeadlinesServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoMenuTest {
    private HeadlinesServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickingFewerThanThreeIsRefusedThreeRebuildAndSaveTheTabs() throws Exception {
        server = StandIn.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bottom_bar_video).performClick();
        until(() -> activity.findViewById(R.id.viewPager_Video) != null);
        ViewPager pager = activity.findViewById(R.id.viewPager_Video);
        until(() -> pager.getAdapter() != null);
        activity.findViewById(R.id.btn_video_menu).performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("VideoDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VideoDialog");
        ViewGroup tags = dialog.getView().findViewById(R.id.flow_layout_menu);
        until(() -> tags.getChildCount() == 4);
        // 搞笑 音乐 体育 游戏 (美女 and 快男 are left out), all picked; two taps leave two.
        tags.getChildAt(1).performClick();
        tags.getChildAt(2).performClick();
        View confirm = dialog.getView().findViewById(R.id.flow_btn_confirm);
        confirm.performClick();
        assertEquals("最少请选择三个", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog.getDialog());

        tags.getChildAt(1).performClick();
        confirm.performClick();
        until(() -> pager.getAdapter().getCount() == 3);
        assertEquals("游戏", pager.getAdapter().getPageTitle(2));
        // The new pages are the ones shown, not the old ones the fragment manager still holds.
        until(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        assertEquals("[\"搞笑\",\"音乐\",\"游戏\"]", activity.getSharedPreferences("tab_menu_video", Context.MODE_PRIVATE).getString("tab_menu_video", null));
    }

    @Test
    public void theMenuRecreatedByTheSystemStillSelectsTheTabsShown() throws Exception {
        server = StandIn.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.bottom_bar_video).performClick();
        until(() -> controller.get().findViewById(R.id.viewPager_Video) != null
                && ((ViewPager) controller.get().findViewById(R.id.viewPager_Video)).getAdapter() != null);
        controller.get().findViewById(R.id.btn_video_menu).performClick();
        until(() -> controller.get().getSupportFragmentManager().findFragmentByTag("VideoDialog") != null);
        controller.recreate();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("VideoDialog");
        until(() -> dialog.getView() != null && ((TagFlowLayout) dialog.getView().findViewById(R.id.flow_layout_menu)).getChildCount() == 4);
        TagFlowLayout tags = dialog.getView().findViewById(R.id.flow_layout_menu);
        assertEquals(4, tags.getSelectedList().size());
        tags.getChildAt(3).performClick();
        dialog.getView().findViewById(R.id.flow_btn_confirm).performClick();
        ViewPager pager = controller.get().findViewById(R.id.viewPager_Video);
        until(() -> pager.getAdapter().getCount() == 3);
    }
}
