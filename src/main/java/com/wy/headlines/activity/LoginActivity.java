package com.wy.headlines.activity;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wy.headlines.R;
import com.wy.headlines.bean.User;
import com.wy.headlines.databinding.ActivityLoginBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.Path;
import com.wy.headlines.utils.TimeUtil;
import com.wy.headlines.utils.ToastUtil;

/**
 * Phone login: the send-code button asks the server for an SMS code and counts down; login with
 * the code stores the user in "user_info", answers Path.LOGIN_SUCCESS and closes. A wrong code
 * shows the server's message and stays.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding binding;
    private TimeUtil timeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setToolbar(binding.toolbarLayout.toolbar, getString(R.string.login), true);
        timeUtil = new TimeUtil(binding.btnSendCode, getString(R.string.send_code), getString(R.string.second));
        binding.btnSendCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read once for both buttons. The phone is trimmed but not checked, so an empty one still
        // goes to the server.
        String phone = binding.editPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_send_code:
                new RetrofitFactory().getInstance().getSms(phone).compose(RxSchedulers.compose())
                        .subscribe(new BaseObserver<String>(this) {
                            @Override
                            protected void Success(String message) {
                                ToastUtil.Show(LoginActivity.this, message);
                                // The countdown starts only after the server took the request, so
                                // a failed send starts none.
                                timeUtil.start();
                            }

                            // An answer without data shows nothing and starts no countdown.
                            @Override
                            protected void NoData() {
                            }

                            @Override
                            protected void Error() {
                                ToastUtil.Show(LoginActivity.this, getString(R.string.internet_error));
                            }
                        });
                break;
            case R.id.btn_login:
                // The code is read only for login; sending a code needs just the phone.
                String code = binding.editCode.getText().toString().trim();
                new RetrofitFactory().getInstance().userLogin(phone, code).compose(RxSchedulers.compose())
                        .subscribe(new BaseObserver<User>(this) {
                            @Override
                            protected void Success(User user) {
                                // Saved before the result is set and the screen closes, so whoever
                                // receives LOGIN_SUCCESS can read "user_info" at once.
                                saveUser(user);
                                ToastUtil.Show(LoginActivity.this, getString(R.string.login_success));
                                setResult(Path.LOGIN_SUCCESS);
                                finish();
                            }

                            // No data keeps the screen open and shows nothing.
                            @Override
                            protected void NoData() {
                            }

                            @Override
                            protected void Error() {
                                ToastUtil.Show(LoginActivity.this, getString(R.string.internet_error));
                            }
                        });
                break;
        }
    }

    private void saveUser(User user) {
        // apply writes in the background, but the in-memory values are updated at once.
        SharedPreferences.Editor editor = getSharedPreferences(Path.USER_INFO, MODE_PRIVATE).edit();
        // Every field is written each time, so a new login replaces all of the last user's stored
        // values.
        editor.putInt(Path.USER_ID, user.getId())
                .putString(Path.USER_NAME, user.getUsername())
                .putString(Path.USER_PHONE, user.getPhone())
                .putString(Path.USER_NICK_NAME, user.getNickName())
                .putString(Path.USER_TOKEN, user.getToken())
                .putLong(Path.USER_CREATEDAT, user.getCreatedAt())
                .putLong(Path.USER_UPDATEAT, user.getUpdatedAt())
                .putLong(Path.USER_LASTPASSWORDRESEDATE, user.getLastPasswordResetDate())
                .putBoolean(Path.USER_ENABLE, user.isEnabled())
                .apply();
    }
}
