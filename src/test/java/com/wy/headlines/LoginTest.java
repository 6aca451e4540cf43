package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.wy.headlines.activity.LoginActivity;
import com.wy.headlines.server.HeadlinesServer;
import com.wy.headlines.utils.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private HeadlinesServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWrongCodeStaysTheSmsCodeLogsInAndStoresTheUser() throws Exception {
        server = StandIn.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13912345678");
        activity.findViewById(R.id.btn_send_code).performClick();
        until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> !activity.findViewById(R.id.btn_send_code).isEnabled());
        // The code the server issued for this phone, read back so the test never has to guess it.
        String code = server.smsCode("13912345678");

        ((EditText) activity.findViewById(R.id.edit_code)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btn_login).performClick();
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the activity open. The later login with the same issued code shows
        // the failed try did not use it up.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_code)).setText(code);
        activity.findViewById(R.id.btn_login).performClick();
        until(activity::isFinishing);
        assertEquals(Path.LOGIN_SUCCESS, shadowOf(activity).getResultCode());
        SharedPreferences user = activity.getSharedPreferences(Path.USER_INFO, 0);
        assertTrue(user.getBoolean(Path.USER_ENABLE, false));
        assertEquals("13912345678", user.getString(Path.USER_PHONE, null));
        // The token is the server's, so only its length is checked.
        assertEquals(36, user.getString(Path.USER_TOKEN, "").length());
    }
}
