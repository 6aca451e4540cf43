package com.wy.headlines.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.wy.headlines.R;
import com.wy.headlines.databinding.ActivityMainBinding;
import com.wy.headlines.databinding.BottomBarMainBinding;
import com.wy.headlines.fragment.NewsFragment;
import com.wy.headlines.fragment.UserFragment;
import com.wy.headlines.fragment.VideoFragment;

/**
 * The main screen: the bottom bar switches between the news, video and user tabs; a tap on the
 * tab already shown takes that tab back to its top.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMainBinding binding;
    public SystemBarTintManager tintManager;
    /**
     * Index 0 is news, 1 video and 2 user. A slot stays null until that tab is first shown or
     * restored.
     */
    private final Fragment[] tabs = new Fragment[3];
    /**
     * -1 means no tab is shown yet, so the first showTab hides nothing and never counts as a
     * repeat tap.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.colorPrimary);
        binding.bottomBar.bottomBarNews.setOnClickListener(this);
        binding.bottomBar.bottomBarVideo.setOnClickListener(this);
        binding.bottomBar.bottomBarUser.setOnClickListener(this);
        // Tabs the system restored with the activity are taken back, not made again, and the one
        // shown before stays shown.
        for (int i = 0; i < tabs.length; i++) {
            // The tag must match the one add uses below. Otherwise a restored fragment would be
            // missed and made again, leaving two on screen.
            tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_bar_news:
                showTab(0);
                break;
            case R.id.bottom_bar_video:
                showTab(1);
                break;
            case R.id.bottom_bar_user:
                showTab(2);
                break;
        }
    }

    /**
     * The fragment of tab 0 (news), 1 (video) or 2 (user).
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new NewsFragment();
            case 1:
                return new VideoFragment();
            default:
                return new UserFragment();
        }
    }

    private void showTab(int index) {
        // A tap on the tab already shown only takes it back to its top; no transaction is made.
        if (index == current) {
            backTop(tabs[index]);
            return;
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Before the first tab is shown there is nothing to hide.
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        // A tab added before, or restored by the system, is shown again with its state. Only a new
        // one is added, under its tag.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.main_content, tabs[index], "tab" + index);
        }
        // commit runs later, not at once. current is set now, so a second tap before it runs
        // counts as a repeat.
        transaction.commit();
        current = index;
        BottomBarMainBinding bar = binding.bottomBar;
        mark(bar.bottomBarNews, bar.bottomImageNews, bar.bottomTextNews, index == 0);
        mark(bar.bottomBarVideo, bar.bottomImageVideo, bar.bottomTextVideo, index == 1);
        mark(bar.bottomBarUser, bar.bottomImageUser, bar.bottomTextUser, index == 2);
    }

    private void mark(View tab, ImageView image, TextView text, boolean selected) {
        // The selected tab takes the primary colour and the others the pressed one, on both icon
        // and label.
        int color = ContextCompat.getColor(this, selected ? R.color.colorPrimary : R.color.colorPressed);
        tab.setSelected(selected);
        image.setColorFilter(color);
        text.setTextColor(color);
    }

    /**
     * Takes the tab already shown back to its top.
     */
    private void backTop(Fragment tab) {
        // Only news and video go back to top; a repeat tap on the user tab does nothing.
        if (tab instanceof NewsFragment) ((NewsFragment) tab).BackTop();
        if (tab instanceof VideoFragment) ((VideoFragment) tab).BackTop();
    }

    /**
     * Stops the news tab's refresh spinner.
     */
    public void hideNewsRefresh() {
        // Does nothing while the news tab was never made. The cast holds because slot 0 only ever
        // gets a NewsFragment, by createTab(0) or by the tag "tab0".
        if (tabs[0] != null) ((NewsFragment) tabs[0]).hideRefresh();
    }

    /**
     * Stops the video tab's refresh spinner.
     */
    public void hideVideoRefresh() {
        // The same as for news: slot 1 only ever holds a VideoFragment.
        if (tabs[1] != null) ((VideoFragment) tabs[1]).hideRefresh();
    }
}
