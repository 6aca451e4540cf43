package com.wy.headlines.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.wy.headlines.R;
import com.wy.headlines.databinding.ActivitySplashBinding;
import com.wy.headlines.utils.InitAdUtil;

/**
 * The launcher: shows the icon that InitAdUtil picks for the package, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {
    static final long SHOW_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setInit(new InitAdUtil(this));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, SHOW_TIME);
    }
}
