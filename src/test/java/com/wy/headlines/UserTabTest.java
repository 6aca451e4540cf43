package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.wy.headlines.activity.AboutActivity;
import com.wy.headlines.activity.LoginActivity;
import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.utils.Path;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    @Test
    public void loginResultShowsThePhoneLogoutClearsItAndTheCacheDialogClears() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bottom_bar_user).performClick();
        until(() -> activity.findViewById(R.id.user_fragment) != null);
        TextView name = activity.findViewById(R.id.user_fragment_user_name);
        assertEquals("点击登录", name.getText().toString());
        activity.findViewById(R.id.user_fragment).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        SharedPreferences user = activity.getSharedPreferences(Path.USER_INFO, 0);
        user.edit().putBoolean(Path.USER_ENABLE, true).putString(Path.USER_NAME, "13912345678")
                .putString(Path.USER_PHONE, "13912345678").putString(Path.USER_TOKEN, "t").commit();
        shadowOf(activity).receiveResult(login, Path.LOGIN_SUCCESS, null);
        assertEquals("13912345678", ((TextView) activity.findViewById(R.id.user_fragment_phone)).getText().toString());
        View logout = activity.findViewById(R.id.btn_login_out);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        press("确定");
        assertEquals("点击登录", name.getText().toString());
        assertEquals(View.GONE, logout.getVisibility());
        assertTrue(user.getAll().isEmpty());

        activity.findViewById(R.id.item_clear_data).performClick();
        assertEquals(1, press("缓存大小：0.00B").size());
        press("确定");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.item_order).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static ArrayList<View> press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) view.performClick();
        }
        return found;
    }
}
