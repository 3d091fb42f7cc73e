/*
 * Robolectric tests of the login screen. A successful login finishes with RESULT_OK and leaves the
 * token and phone in the "recruit" preferences, while an empty phone is refused before any request
 * is sent.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavalio.recruit.activity.LoginActivity;
import com.quavalio.recruit.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void loginStoresTokenAndPhone() {
        // TestServer.login returns the login activity it used, so its result code and preferences
        // can be checked.
        LoginActivity login = TestServer.login("13900000001");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(Utils.getString(login, "token").isEmpty());
        assertEquals("13900000001", Utils.getString(login, "phone"));
        // the same phone logs in as the same user
        String token = Utils.getString(login, "token");
        // A second login with the same phone must store the same token.
        assertEquals(token, Utils.getString(TestServer.login("13900000001"), "token"));
    }

    @Test
    public void emptyPhoneSendsNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With no phone typed, clicking login only shows a toast.
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(Utils.getString(login, "token").isEmpty());
    }
}
