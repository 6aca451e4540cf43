package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.wy.headlines.activity.AboutActivity;
import com.wy.headlines.activity.ContactActivity;
import com.wy.headlines.activity.StoreActivity;
import com.wy.headlines.server.HeadlinesServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    private HeadlinesServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutAndContactShowTheServersAppInfoStoreStepsBackThroughItsPages() throws Exception {
        server = StandIn.start();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView info = about.findViewById(R.id.text_about_info);
        // The text is filled in only after the server answers, so the test waits for it rather
        // than reading it at once.
        until(() -> info.getText().toString().startsWith("头条是一款新闻和视频阅读应用"));
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.text_about_version)).getText().toString());
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TextView email = contact.findViewById(R.id.text_contact_email);
        until(() -> email.getText().toString().equals("邮箱：support@headlines.example"));
        assertEquals("QQ：800012345", ((TextView) contact.findViewById(R.id.text_contact_qq)).getText().toString());

        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("URL", server.url() + "media/shop.html")).setup().get();
        WebView web = store.findViewById(R.id.webView_store);
        assertEquals(server.url() + "media/shop.html", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView loads nothing, so the history is pushed by hand. With two entries the
        // first back goes back in the page instead of closing the activity.
        shadowOf(web).pushEntryToHistory(server.url() + "media/shop.html");
        shadowOf(web).pushEntryToHistory(server.url() + "media/item.html");
        back(store);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!store.isFinishing());
        // One entry is left, so there is nothing to go back to and the key closes the activity.
        back(store);
        assertTrue(store.isFinishing());
    }

    @Test
    public void anAnswerWithoutDataIsNoData() throws Exception {
        // An answer with no data in it must show the no-data text rather than leave the field
        // empty.
        server = StandIn.start("{}");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView info = about.findViewById(R.id.text_about_info);
        until(() -> info.getText().toString().equals(about.getString(R.string.get_data_null)));
    }

    /**
     * Back is handled on key up after tracking starts on key down, so both events are sent.
     */
    private static void back(StoreActivity store) {
        store.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        store.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
