/*
 * Checks the main menu after a login. Ten views each open either a known screen or, for two of
 * them, a view intent for the document list page. The header image finishes the menu, and the
 * close button shows a toast, clears the session and returns to login.
 */
package com.example.sangwariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends AppTestBase {

    @Test
    public void eachTargetOpensItsScreen() {
        MainActivity main = login("8000000003", "emp@789");
        View[] targets = {main.binding.bannerImage, main.binding.backButton, main.binding.infoText, main.binding.shareButton,
                main.binding.detailText, main.binding.favoriteButton, main.binding.priceText, main.binding.moreButton,
                main.binding.ratingText, main.binding.footerText};
        // Indexes match targets. Null means the view opens the document list page by ACTION_VIEW
        // instead of an app screen; for example, index 3, the share button, opens PersonalInfo.
        Class<?>[] opened = {null, ChangePassword.class, ChangePassword.class, PersonalInfo.class, PersonalInfo.class,
                SalaryDetailsDynamic.class, SalaryDetailsDynamic.class, GrievancesDetails.class, GrievancesDetails.class, null};
        for (int i = 0; i < targets.length; i++) {
            assertTrue(targets[i].performClick());
            // Each click's intent is taken off the queue, so the next pass sees only its own.
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (opened[i] == null) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertTrue(intent.getDataString().endsWith("/ImpDocList.htm"));
            } else {
                assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            }
        }
        // No target may finish the menu; only the header image does.
        assertFalse(main.isFinishing());
        main.binding.headerImage.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        MainActivity main = login("8000000003", "emp@789");
        main.binding.closeButton.performClick();
        assertEquals("Logging out", lastToast());
        SharedPreferences prefs = main.getSharedPreferences("login", 0);
        assertFalse(prefs.getBoolean("logged", false));
        // Logout removes the stored mobile number as well as the flag.
        assertFalse(prefs.contains("Mobile_No"));
        assertTrue(main.isFinishing());
        follow(main, LoginActivity.class);
    }
}
