/*
 * Covers launch and login. The splash screen joins LifecycleCallbacks' live activities and, after
 * a short delay, either opens the login screen or, when the build tags include test-keys, shows a
 * dialog whose button closes it. The login tests cover local input errors that reach no server,
 * the failure toast, the session values stored in the "login" preferences, and the SMS requests
 * the server receives for two accounts.
 */
package com.example.sangwariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cspc.sangwariapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import callbacks.LifecycleCallbacks;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndLoginTest extends AppTestBase {

    @Test
    public void splashOpensLoginOnACleanDevice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(LifecycleCallbacks.liveActivities.contains(splash));
        // 400 ms of looper time covers the splash delay, after which the splash must have finished
        // and started login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(splash.isFinishing());
        follow(splash, LoginActivity.class);
    }

    @Test
    public void rootedDeviceShowsTheDialogAndExitClosesTheApp() {
        // Tags containing test-keys make the splash take its rooted-device path.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys,test-keys");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Device Rooted", shadowOf(dialog).getTitle().toString());
        // No activity may start while the dialog is showing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void badInputShowsErrorsUntilTyping() {
        // A four-digit number and an empty password: both layouts show errors, a toast appears,
        // and the server receives no SMS request.
        LoginActivity login = submitLogin("5123", "");
        assertEquals("Incorrect Input", ShadowToast.getTextOfLatestToast());
        assertEquals(login.getString(R.string.rightMobileNumberMsg), login.binding.firstLayout.getError().toString());
        assertEquals(login.getString(R.string.passwordEmptyMsg), login.binding.secondLayout.getError().toString());
        // Typing one character into a field clears that field's error, even though the input is
        // still invalid.
        login.binding.firstInput.setText("9");
        assertNull(login.binding.firstLayout.getError());
        login.binding.secondInput.setText("x");
        assertNull(login.binding.secondLayout.getError());
        assertTrue(server.smsRequests.isEmpty());
    }

    @Test
    public void wrongPasswordFails() {
        LoginActivity login = submitLogin("8000000003", "nope");
        assertEquals("Login Failed!", lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensTheMenu() {
        MainActivity main = login("8000000003", "emp@789");
        // Mode 0 is private access; the session lives in the preferences file named login.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
        assertTrue(prefs.getBoolean("logged", false));
        assertEquals("E103", prefs.getString("Emp_ID", null));
        assertEquals("8000000003", prefs.getString("Mobile_No", null));
        // The menu title shows the employee name stored in the session.
        assertEquals(prefs.getString("Emp_Name", null), main.binding.titleText.getText().toString());
        assertTrue(server.smsRequests.isEmpty());
    }

    @Test
    public void registeredAndTestNumbersRequestTheSmsFirst() {
        login("9876543210", "test@123");
        login("9123456780", "reg@456");
        // Both logins produce an SMS request for the same number, so the list holds it twice.
        assertEquals(List.of("9123456780", "9123456780"), server.smsRequests);
    }
}
