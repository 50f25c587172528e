/*
 * Screen that asks for coarse and fine location permission and reports the outcome by starting
 * WearListenerService with true or false. It extends BaseActivity but may run without an
 * Environment, because checkEnvironment exempts it.
 */
package com.renlelin.enbank.ui;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.WearListenerService;

public class RequestLocationPermissionActivity extends BaseActivity {
    public static Intent getIntent(Context context) {
        return new Intent(context, RequestLocationPermissionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_location_permission);
        findViewById(R.id.btn_next).setOnClickListener(view -> ActivityCompat.requestPermissions(this,
                new String[]{
                        permission.ACCESS_COARSE_LOCATION,
                        permission.ACCESS_FINE_LOCATION
                },
                32412));
        findViewById(R.id.btn_skip).setOnClickListener(view -> {
            // Skipping reports false and closes the screen without asking for the permission.
            notifyResult(false);
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant of the first requested permission counts, and the code must match the 32412
        // passed above. On denial the screen stays open and nothing is reported, so the user can
        // try again or skip.
        if (requestCode == 32412 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            notifyResult(true);
            finish();
        }
    }

    private void notifyResult(boolean isSuccessful) {
        startService(WearListenerService.getIntent(this, isSuccessful));
    }
}
