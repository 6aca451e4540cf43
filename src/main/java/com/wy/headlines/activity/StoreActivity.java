package com.wy.headlines.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wy.headlines.R;
import com.wy.headlines.databinding.ActivityStoreBinding;

/**
 * The page given by the "URL" extra in a WebView under the toolbar; back steps through its
 * history before leaving.
 */
public class StoreActivity extends BaseActivity {
    /**
     * Set once in onCreate and used until onDestroy.
     */
    private ActivityStoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store);
        setToolbar(binding.toolbarLayout.toolbar, getString(R.string.user_store), true);
        // JavaScript and DOM storage are both turned on for the loaded page.
        binding.webViewStore.getSettings().setJavaScriptEnabled(true);
        binding.webViewStore.getSettings().setDomStorageEnabled(true);
        // Links open in this WebView, so back can step through them.
        binding.webViewStore.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webViewStore.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressStore.setProgress(newProgress);
                // Hidden only at exactly 100. Any lower value shows the bar again, as when a link
                // starts a new load.
                binding.progressStore.setVisibility(newProgress == 100 ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        });
        // With no "URL" extra, getStringExtra gives null.
        binding.webViewStore.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the activity only when the WebView has no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webViewStore.canGoBack()) {
            binding.webViewStore.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy. The WebView is not used after this.
        binding.webViewStore.destroy();
    }
}
