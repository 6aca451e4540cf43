/*
 * Shows the user tab: a header with the signed-in name or phone, a list of entries that open other
 * screens, a logout button and a cache-clearing dialog. All user state comes from the "user_info"
 * preferences file. onCreateView wires the clicks, then getUserInfo fills the header from those
 * preferences. A header tap while logged out starts LoginActivity for a result, and a
 * Path.LOGIN_SUCCESS result redraws the header. Logout wipes the preferences file and redraws
 * through getUserInfo. Both dialogs are built on first use and reused afterwards.
 */
package com.wy.headlines.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wy.headlines.R;
import com.wy.headlines.activity.AboutActivity;
import com.wy.headlines.activity.ContactActivity;
import com.wy.headlines.activity.LoginActivity;
import com.wy.headlines.activity.StoreActivity;
import com.wy.headlines.databinding.FragmentUserBinding;
import com.wy.headlines.utils.GlideCacheUtil;
import com.wy.headlines.utils.Path;
import com.wy.headlines.utils.ToastUtil;

import me.drakeet.materialdialog.MaterialDialog;

public class UserFragment extends Fragment implements View.OnClickListener{
    private FragmentUserBinding binding;
    /**
     * Supplies the image cache size shown in the clear-data dialog title and clears that cache on
     * confirm.
     */
    private GlideCacheUtil glideCacheUtil = new GlideCacheUtil();
    private MaterialDialog clear_data_dialog;
    private MaterialDialog login_out_dialog;
    private SharedPreferences sharedPreferences;
    /**
     * Cached login flag; it decides whether a header tap opens the login screen.
     */
    private boolean isLogin;
    public UserFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_user,container,false);
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.bottom_bar_user));
        // Must be assigned before getUserInfo runs two lines below, which reads it.
        sharedPreferences=getActivity().getSharedPreferences("user_info",Context.MODE_PRIVATE);
        onListener();
        getUserInfo();
        return binding.getRoot();
    }

    private void onListener() {
        binding.itemClearData.setOnClickListener(this);
        binding.itemContact.setOnClickListener(this);
        binding.itemOrder.setOnClickListener(this);
        binding.itemStore.setOnClickListener(this);
        binding.userFragment.setOnClickListener(this);
        binding.btnLoginOut.setOnClickListener(this);
    }

    private void getUserInfo(){
        // The flag is read from the key "false" with default false, so an empty or cleared file
        // always takes the logged-out branch.
        isLogin=sharedPreferences.getBoolean("false",false);
        // The default name text is the login_out string; a logged-in user with a nickname has it
        // replaced below.
        binding.userFragmentUserName.setText(sharedPreferences.getString("user_name",getString(R.string.login_out)));
        if(isLogin){
            //注册过，填写过用户昵称
            if(!sharedPreferences.getString("nike_name","").equals("")){
                binding.userFragmentPhone.setVisibility(View.GONE);
                binding.userFragmentUserName.setText(sharedPreferences.getString("nike_name",getString(R.string.login_out)));
            }
            else {
                //没填写用户昵称 显示电话号码
                binding.userFragmentPhone.setVisibility(View.VISIBLE);
                binding.userFragmentPhone.setText(sharedPreferences.getString("user_phone",""));
            }
            binding.btnLoginOut.setVisibility(View.VISIBLE);
        }
        else {
            // Logged out: hide the phone line and the logout button, leaving only the name line
            // with user_name or its default.
            binding.userFragmentPhone.setVisibility(View.GONE);
            binding.btnLoginOut.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_fragment:
                // Only a logged-out user gets the login screen; request code 0 is not checked
                // later, because onActivityResult switches on the result code only.
                if(!isLogin) startActivityForResult(new Intent(getActivity(), LoginActivity.class),0);
                break;
            case R.id.item_clear_data:
                ShowDialog();
                break;
            case R.id.item_store:
                // Opens StoreActivity and passes the page to load in the "URL" extra.
                startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("URL","http://m.manmanbuy.com/"));
                break;
            case R.id.item_contact:
                startActivity(new Intent( getActivity(), ContactActivity.class));
                break;
            case R.id.item_order:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.btn_login_out:
                LoginOut();
                break;
        }
    }

    private void LoginOut(){
        // Built once; its listeners reach the dialog through the field, so later calls just show
        // it again.
        if(login_out_dialog==null){
            login_out_dialog = new MaterialDialog(getContext());
            login_out_dialog.setTitle(getString(R.string.btn_login_out))
                    .setMessage(getString(R.string.login_out_message))
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // clear() removes every key in "user_info", so the getUserInfo call
                            // below sees the default flag and default name and redraws the
                            // logged-out header.
                            sharedPreferences.edit().clear().apply();
                            binding.btnLoginOut.setVisibility(View.GONE);
                            binding.userFragmentPhone.setVisibility(View.GONE);
                            getUserInfo();
                            login_out_dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            login_out_dialog.dismiss();
                        }
                    });
        }
        login_out_dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Path.LOGIN_SUCCESS is handled; any other result, including a cancelled login,
        // leaves the view as it was.
        switch (resultCode){
            case Path.LOGIN_SUCCESS:
                // Re-reads the flag so later header taps follow what the login screen stored; the
                // logout button below is shown whatever value is read.
                isLogin=sharedPreferences.getBoolean("false",false);
                if(sharedPreferences.getString("nike_name","").equals("")){
                    //没填写昵称
                    binding.userFragmentUserName.setText(sharedPreferences.getString("user_name",""));
                    binding.userFragmentPhone.setText(sharedPreferences.getString("user_phone",""));
                    binding.userFragmentPhone.setVisibility(View.VISIBLE);
                }else {
                    binding.userFragmentPhone.setVisibility(View.GONE);
                    binding.userFragmentUserName.setText(sharedPreferences.getString("nike_name",""));
                }
                binding.btnLoginOut.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void ShowDialog() {
       // Built once and reused; a tap outside dismisses it.
       if (clear_data_dialog==null){
           clear_data_dialog = new MaterialDialog(getContext());
           clear_data_dialog.setCanceledOnTouchOutside(true);
           clear_data_dialog.setMessage(getString(R.string.clear_message))
                             .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Clears the Glide image cache; the size shown in the title is
                                    // read again the next time the dialog opens.
                                    glideCacheUtil.clearImageAllCache(getContext());
                                    ToastUtil.Show(getContext(),getString(R.string.clear_success));
                                    clear_data_dialog.dismiss();
                                }
                            })
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clear_data_dialog.dismiss();
                        }
                    });
        }
        // Set outside the null check so every opening shows the current cache size, not the size
        // from the first opening.
        clear_data_dialog.setTitle(getString(R.string.cache_size)+glideCacheUtil.getCacheSize(getContext()));
        clear_data_dialog.show();
    }

}
