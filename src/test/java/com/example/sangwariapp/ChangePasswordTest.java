/*
 * Tests the change-password screen against the web service, opened from the main menu after
 * logging in with one test account. Helpers fill the old, new and confirm fields, submit, wait for
 * the result dialog and press its OK button. The tests cover the field error on a mismatch, a
 * wrong old password that keeps the session, and a successful change that ends the session and
 * leaves only the new password working.
 */
package com.example.sangwariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.cspc.sangwariapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AppTestBase {

    private ChangePassword open() {
        MainActivity main = login("8000000003", "emp@789");
        // In the menu, the back button opens the change-password screen.
        main.binding.backButton.performClick();
        return follow(main, ChangePassword.class);
    }

    private static void submit(ChangePassword screen, String old, String fresh, String confirm) {
        screen.binding.primaryInput.setText(old);
        screen.binding.secondaryInput.setText(fresh);
        screen.binding.tertiaryInput.setText(confirm);
        click(screen, R.id.passwordSubmitButton);
    }

    /** Waits for the answer and returns the result dialog's message. */
    private static String answer(ChangePassword screen) {
        waitUntil(screen.resultDialog::isShowing);
        return shadowOf(screen.resultDialog).getMessage().toString();
    }

    private static void pressOk(ChangePassword screen) {
        // OK is the dialog's neutral button; idling lets its handler run before the caller checks
        // finishing and preferences.
        screen.resultDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mismatchShowsTheErrorUntilTyping() {
        ChangePassword screen = open();
        submit(screen, "emp@789", "new@1", "new@2");
        assertEquals(screen.getString(R.string.newPasswordMismatach), screen.binding.inputLayout.getError().toString());
        // Editing the new-password field clears the error.
        screen.binding.secondaryInput.setText("new@2");
        assertNull(screen.binding.inputLayout.getError());
    }

    @Test
    public void wrongOldPasswordIsNotChanged() {
        ChangePassword screen = open();
        submit(screen, "wrong", "new@1", "new@1");
        assertEquals(screen.getString(R.string.passNotChanged), answer(screen));
        pressOk(screen);
        assertFalse(screen.isFinishing());
        assertTrue(screen.prefs.getBoolean("logged", false));
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneWorks() {
        ChangePassword screen = open();
        submit(screen, "emp@789", "new@1", "new@1");
        assertEquals(screen.getString(R.string.passChanged), answer(screen));
        pressOk(screen);
        assertTrue(screen.isFinishing());
        // A successful change clears the session flag and starts the login screen.
        assertFalse(screen.prefs.getBoolean("logged", false));
        follow(screen, LoginActivity.class);
        // The old password must now get the login-failure toast, while the new one must reach the
        // menu.
        submitLogin("8000000003", "emp@789");
        waitUntil(() -> "Login Failed!".equals(ShadowToast.getTextOfLatestToast()));
        login("8000000003", "new@1");
    }
}
