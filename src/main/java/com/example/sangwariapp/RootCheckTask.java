/*
 * Decides on a worker run whether the device appears rooted, then either shows a non-cancelable
 * exit dialog or opens the intent and finishes the splash screen. Three checks run in order, and
 * each later one runs only if the earlier ones found nothing: known su or superuser files, a
 * test-keys build tag, then a which su lookup.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import android.app.AlertDialog;

public final class RootCheckTask implements Runnable {
    public final SplashActivity activity;
    public final Intent intent;

    public RootCheckTask(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {

        boolean isDeviceRooted = false;
        for (String path : new String[]{"/system/bin/su",
                "/system/xbin/su",
                "/sbin/su",
                "/system/app/Superuser.apk",
                "/system/app/SuperSU.apk",
                "/system/etc/init.d/99SuperSUDaemon",
        }) {
            if (new File(path).exists()) {
                isDeviceRooted = true;
                break;
            }
        }
        // Build.TAGS can be null, so it is checked before contains.
        if (!isDeviceRooted && Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            isDeviceRooted = true;
        }
        if (!isDeviceRooted) {
            try {
                Process process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Any output line means su was found on the path; empty output leaves the flag
                // false.
                if (in.readLine() != null) {
                    isDeviceRooted = true;
                }
                in.close();
                process.destroy();
            } catch (Exception ignored) {

            }
        }

        if (isDeviceRooted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Device Rooted");
            builder.setMessage("This device is rooted and cannot be used for security reasons. The app will now exit.");
            // With cancel disabled, back presses and outside taps cannot dismiss it, so only the
            // Exit button closes it.
            builder.setCancelable(false);
            callbacks.ExitListener exitListener = new callbacks.ExitListener();
            builder.setPositiveButton("Exit", exitListener);
            builder.create().show();
        } else {
            activity.startActivity(intent);
            // Finishing removes the splash screen from the back stack once the next screen starts.
            activity.finish();
        }

    }
}
