package com.wy.headlines.activity;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wy.headlines.R;
import com.wy.headlines.bean.AppInfo;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.databinding.ActivityAboutBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.InitAdUtil;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observable;

/**
 * The app's icon, name and version, and what the server tells about the app.
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setToolbar(binding.toolbarLayout.toolbar, getString(R.string.user_about), true);
        // The object is not kept; the next line reads InitAdUtil.Icon, a static field.
        new InitAdUtil(this);
        binding.imageAboutIcon.setImageResource(InitAdUtil.Icon);
        binding.textAboutName.setText(getString(R.string.app_name));
        try {
            // versionName is appended to the "version" label. The app's own package is always
            // installed, but the checked call still needs the catch.
            binding.textAboutVersion.setText(getString(R.string.version) + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Observable<BaseEntity<AppInfo>> observable = new RetrofitFactory().getInstance().getAppInfo();
        observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<AppInfo>(this) {
            @Override
            protected void Success(AppInfo appInfo) {
                // On Success only this line changes; the icon, name and version are set before the
                // request.
                binding.textAboutInfo.setText(appInfo.getAbout());
            }

            @Override
            protected void NoData() {
                binding.textAboutInfo.setText(getString(R.string.get_data_null));
            }

            @Override
            protected void Error() {
                // On error the about text keeps what the layout gives it, and only a toast shows.
                ToastUtil.Show(AboutActivity.this, getString(R.string.internet_error));
            }
        });
    }
}
