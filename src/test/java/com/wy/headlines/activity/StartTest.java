package com.wy.headlines.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wy.headlines.R;
import com.wy.headlines.StandIn;
import com.wy.headlines.server.HeadlinesServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToMainActivityWhoseTabsShowTheirPages() throws Exception {
        HeadlinesServer server = StandIn.start();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SHOW_TIME));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[][] tabs = {{R.id.bottom_bar_news, R.id.viewPager_News},
                {R.id.bottom_bar_video, R.id.viewPager_Video},
                {R.id.bottom_bar_user, R.id.user_fragment_user_name}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            StandIn.until(() -> main.findViewById(tab[1]) != null && main.findViewById(tab[1]).isShown());
            assertTrue(main.findViewById(tab[0]).isSelected());
            for (int[] other : tabs) {
                View page = main.findViewById(other[1]);
                if (other != tab) assertTrue(page == null || !page.isShown());
            }
        }
        server.stop();
    }
}
