package com.renlelin.enbank.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;

/**
 * Pending bills are read from received SMS; this asks the user for that permission.
 */
public class SmsPermissionHelper {

    public static boolean hasSmsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Explains the need, then asks for the permission with the given request code. The dialog is
     * recorded as shown either way.
     */
    public static void showSmsPermissionDialog(Activity activity, int requestCode) {
        AppStatus.getInstance(activity).setHasShownSmsPermissionDialog(true);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.grand_smsPermissionForPendingBills)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.RECEIVE_SMS}, requestCode))
                .setNegativeButton(R.string.permission_cancel, null)
                .show();
    }
}
