package com.wy.headlines;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import com.alnedex.se.config.HostConfig;
import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.activity.SplashActivity;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.server.HeadlinesServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.alnedex.AlnedexServer;

/**
 * The app's start under Robolectric, its host here (run by the README's start command, not by the
 * test suite): starts the stand-in servers of stubs/, launches SplashActivity, follows it into
 * MainActivity, prints the texts on screen and writes a PNG of the screen to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        // The hosts are set before any activity is built, so the app's first requests already go
        // to these servers.
        HeadlinesServer headlines = HeadlinesServer.start(0);
        RetrofitFactory.BASE_URL = headlines.url();
        AlnedexServer content = AlnedexServer.start();
        HostConfig.ZZ_HOST = HostConfig.REPORT_HOST = content.base();
        AdServer ads = AdServer.start();
        HostConfig.ALNEDEX_AD_API_URL = ads.url("/ad");
        HostConfig.OPERATE_HOST = ads.url("/");

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Two seconds of main-looper time let the splash's delayed work run, so it has started the
        // next activity by the next line; otherwise getNextStartedActivity gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Real sleeps let the network threads finish while idle() runs what they posted to the
        // main thread: 30 rounds of 100 ms wait about three seconds in all.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = main.getWindow().getDecorView();
        // Measured and laid out by hand at 480 by 800, the same size as the bitmap, so the drawing
        // has a fixed size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        System.out.println("== " + main.getClass().getSimpleName());
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
        headlines.stop();
        content.stop();
        ads.stop();
    }

    /**
     * Depth first, in child order. A view that is not VISIBLE is skipped with its whole subtree.
     * Buttons and edit fields print too, as they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
