package com.wy.headlines.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wy.headlines.R;
import com.wy.headlines.bean.AppInfo;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.databinding.ActivityContactBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observable;

/**
 * How to reach the app's makers, as the server's app information gives it.
 */
public class ContactActivity extends BaseActivity {
    private ActivityContactBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        setToolbar(binding.toolbarLayout.toolbar, getString(R.string.user_contact), true);
        Observable<BaseEntity<AppInfo>> observable = new RetrofitFactory().getInstance().getAppInfo();
        observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<AppInfo>(this) {
            @Override
            protected void Success(AppInfo appInfo) {
                // Each value is appended to its label as it comes, so a null shows as the text
                // "null".
                binding.textContactEmail.setText(getString(R.string.contact_email) + appInfo.getEmail());
                binding.textContactPhone.setText(getString(R.string.contact_phone) + appInfo.getPhone());
                binding.textContactQq.setText(getString(R.string.contact_qq) + appInfo.getQq());
            }

            @Override
            protected void NoData() {
                // Without data only the email line shows the message; the phone and QQ lines keep
                // their layout text.
                binding.textContactEmail.setText(getString(R.string.get_data_null));
            }

            @Override
            protected void Error() {
                // On error all three lines stay as they are, and only a toast shows.
                ToastUtil.Show(ContactActivity.this, getString(R.string.internet_error));
            }
        });
    }
}
