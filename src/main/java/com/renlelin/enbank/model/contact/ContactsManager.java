/*
 * Checks whether the app holds READ_CONTACTS and supplies the one-element permission array to
 * request when it does not.
 */
package com.renlelin.enbank.model.contact;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class ContactsManager {

    public static boolean hasContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static String[] getContactPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }
}
