/*
 * Registers a LifecycleCallbacks instance at application start, so it receives lifecycle events
 * for the app's activities.
 */
package com.example.sangwariapp.utils;

import android.app.Application;

import callbacks.LifecycleCallbacks;

public class MyApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }
}
