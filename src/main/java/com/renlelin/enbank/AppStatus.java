package com.renlelin.enbank;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.util.Utils;

/**
 * The user's session state kept in the app's preferences: the auth token (key "authToken", the
 * one the data layer's AuthorizationManager also reads), the bank client token and the selected
 * theme.
 */
public class AppStatus {

    private static AppStatus sInstance;
    private final Context mContext;

    private AppStatus(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppStatus getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppStatus(context);
        }
        return sInstance;
    }

    /**
     * A customer number of digits only is the old login type; anything else is a username.
     */
    public static boolean isUsernameNewType(Context context) {
        return !Utils.containsOnlyDigitsOrPersianNumbers(SharedPrefsUtils.get(context, "customerNumber"));
    }

    public SharedPreferences getDefaultPreferences() {
        return SharedPrefsUtils.getDefaultPreferences(mContext);
    }

    public String getAuthToken() {
        String token = SharedPrefsUtils.get(mContext, "authToken");
        return TextUtils.isEmpty(token) ? null : token;
    }

    public void setAuthToken(String token) {
        SharedPrefsUtils.write(mContext, "authToken", token);
    }

    public boolean hasAuthToken() {
        return getAuthToken() != null;
    }

    public void removeAuthToken() {
        SharedPrefsUtils.remove(mContext, "authToken");
    }

    public void setClientToken(String token) {
        SharedPrefsUtils.write(mContext, "clientToken", token);
    }

    /**
     * The token requests carry: the bank client token while a customer is logged in, else the auth
     * token.
     */
    public String getSessionToken() {
        String token = SharedPrefsUtils.get(mContext, "clientToken");
        return TextUtils.isEmpty(token) ? getAuthToken() : token;
    }

    public void removeClientToken() {
        SharedPrefsUtils.remove(mContext, "clientToken");
    }

    /**
     * Ends the session: both tokens are dropped, so the next start asks for sign-up again.
     */
    public void logout() {
        removeClientToken();
        removeAuthToken();
    }

    /**
     * The name of a ThemeKey; ORIGINAL until the user picks another.
     */
    public String getSelectedTheme() {
        String theme = SharedPrefsUtils.get(mContext, "selectedTheme");
        return TextUtils.isEmpty(theme) ? ThemeKey.ORIGINAL.name() : theme;
    }

    public void updateSelectedTheme(String themeKey) {
        SharedPrefsUtils.write(mContext, "selectedTheme", themeKey);
    }

    /**
     * A selected theme the server no longer offers falls back to ORIGINAL.
     */
    public void updateSelectedThemeActive(boolean active) {
        if (!active) {
            SharedPrefsUtils.remove(mContext, "selectedTheme");
        }
    }

    public boolean getHasShownSmsPermissionDialog() {
        return SharedPrefsUtils.getBoolean(mContext, "hasShownSmsPermissionDialog", false);
    }

    public void setHasShownSmsPermissionDialog(boolean shown) {
        SharedPrefsUtils.writeBoolean(mContext, "hasShownSmsPermissionDialog", shown);
    }
}
