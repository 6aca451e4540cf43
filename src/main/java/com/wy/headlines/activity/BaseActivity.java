package com.wy.headlines.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base for the app's screens, each of which carries its own Toolbar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Makes the toolbar the action bar. A null title keeps the title the screen sets later;
     * showBack gives an up arrow that finishes the screen.
     */
    protected void setToolbar(Toolbar toolbar, String title, boolean showBack) {
        if (title != null) {
            // A null title leaves the toolbar's title untouched, so the screen can set it later.
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);
        if (showBack) {
            // Not null here, since setSupportActionBar has just set it.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Up only finishes this screen; it never starts a parent screen.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
