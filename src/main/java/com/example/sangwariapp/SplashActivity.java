/*
 * Shows the splash layout, then after 400 ms runs a RootCheckTask that is given the login-screen
 * intent.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cspc.sangwariapp.R;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        setContentView(R.layout.splash_activity);
        intent = new Intent(this, LoginActivity.class);
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // because onCreate runs there.
        new Handler().postDelayed(new RootCheckTask(this, intent), 400);
    }
}
