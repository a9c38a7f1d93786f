/*
 * Shared base for the app's Robolectric tests. Before each test it starts a WebServiceStub with
 * port argument 0 and publishes the server's url() in a system property; after each test it stops
 * that server. The helpers drive screens as a user would: log in, click a view, read its text, and
 * build the activity that an intent started. They also pump the main looper until an asynchronous
 * condition holds.
 */
package com.example.sangwariapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import webservice.WebServiceStub;

/** Starts the web-service stand-in for each test and points the app's setting at it. */
public abstract class AppTestBase {
    protected WebServiceStub server;

    @Before
    public void startServer() throws Exception {
        server = WebServiceStub.start(0);
        // This must be set before a test builds any screen that calls the service.
        System.setProperty("ntvwork.wsurl", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; web answers arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Fifteen-second ceiling. Each pass idles the looper and then sleeps 10 ms, so background
        // threads can post their answers.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interruption is rethrown unchecked, so callers need not declare it.
                throw new RuntimeException(e);
            }
        }
    }

    /** Builds the activity that the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This takes the next started intent off the shadow's queue, so each call consumes one
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Class names must match exactly, so a subclass of the expected activity fails; the
        // assertion message shows the actual class.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        // The activity is built from the captured intent, so it sees the extras the app passed.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        // performClick returns false when no click listener is set, so this also checks that one
        // exists.
        assertTrue(activity.findViewById(id).performClick());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen and returns the main menu that it opens. */
    protected static LoginActivity submitLogin(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText(mobile);
        login.binding.secondInput.setText(password);
        // This only clicks; the service's answer arrives later on the main looper, so callers must
        // wait for it.
        click(login, com.cspc.sangwariapp.R.id.loginButton);
        return login;
    }

    protected static MainActivity login(String mobile, String password) {
        LoginActivity login = submitLogin(mobile, password);
        // The login screen finishes once the service accepts the credentials, and only then is the
        // menu's intent there to follow.
        waitUntil(login::isFinishing);
        return follow(login, MainActivity.class);
    }

    protected static String lastToast() {
        // A toast may follow a web answer, so the helper waits until one exists before reading its
        // text.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
