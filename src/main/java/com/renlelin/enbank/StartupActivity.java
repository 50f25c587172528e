/*
 * Splash screen. On creation it starts a version check and shows the formatted version text. After
 * splashDelayMillis (2000 ms) it opens the screen that EntryRouter builds and closes itself.
 */
package com.renlelin.enbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.util.TextFormatter;

public class StartupActivity extends AppCompatActivity {
    private static int splashDelayMillis = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        VersionCheckManager.getInstance(this).checkVersion();

        ((TextView) findViewById(R.id.version)).setText("نسخه " + TextFormatter.formatText("1.7.2"));
        // The no-argument Handler posts to the current thread's looper, which in onCreate is the
        // main thread, so navigateToMain runs on the UI thread once the delay has passed.
        new Handler()
                .postDelayed(this::navigateToMain, splashDelayMillis);
    }

    private void navigateToMain() {
        startActivity(EntryRouter.newIntent(this));
        // Finishing here removes the splash from the back stack, so Back from the next screen does
        // not return to it.
        finish();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, StartupActivity.class);
    }

}
