/*
 * Keeps the app's update state. checkVersion asks the server through ApiManager, and its success
 * callback stores the active flag, the newer-version flag, the newest version, the update URL and
 * a release note in a private SharedPreferences file. showUpdateApp later reads that stored state
 * to pick one of three screens: a forced-update screen, an optional update sheet shown at most
 * once per 14 days, or a one-time release note sheet. The single instance also holds two in-memory
 * flags, one blocking overlapping checks and one blocking a second dialog until
 * setIsShowingUpdateDialog(false) is called.
 */
package com.renlelin.enbank.model.version;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;

public class VersionCheckManager {

    private static final String URL_PLAY = "";
    private static final String URL_BAZAAR = "";
    /**
     * Fourteen days in milliseconds: 1000*60*60*24*14 = 1,209,600,000, which still fits in an int
     * before it is widened to long.
     */
    private static final long SHOW_UPDATE_INTERVAL = 1000 * 60 * 60 * 24 * 14;
    private static final String PREFERENCES = "com.renlelin.enbank.model.version";

    private static final String KEY_IS_VERSION_ACTIVE = "is_version_active";
    private static final String KEY_IS_BADGE_UPDATE_SHOW = "is_badge_update_show";
    private static final String KEY_LAST_TIME_UPDATE_SHOWN = "last_time_update_shown";
    private static final String KEY_IS_NEWER_VERSION_AVAILABLE = "in_newer_version_available";
    private static final String KEY_NEWEST_VERSION = "newest_version";
    private static final String KEY_UPDATE_URL = "updateUrl";
    private static final String KEY_RELEASE_NOTE = "release_note";
    /**
     * Prefix only; getReleaseNoteKey appends a fixed version string, so each release gets its own
     * shown flag.
     */
    private static final String KEY_RELEASE_NOTE_SHOWN = "rn_shown_";

    private static final String TAG = "VersionCheckManager";
    private static VersionCheckManager mInstance;
    private Context mContext;
    private SharedPreferences mPrefs;
    private VersionCheckResponse mVersionCheckResponse;
    private OnReleaseNoteReadyListener mOnReleaseNoteReadyListener = null;
    /**
     * Set when a request starts and cleared in both callbacks, so checkVersion never has two
     * requests in flight at once.
     */
    private boolean mIsCheckingVersion = false;
    private OnVersionStatusChangedListener mOnVersionStatusChangedListener = null;
    private String mReleaseNote;
    /**
     * Set by showUpdateApp once something is shown; only setIsShowingUpdateDialog clears it, and
     * until then showUpdateApp does nothing.
     */
    private boolean mIsShowingUpdateDialog;


    /**
     * Builds the instance on the first call; later calls return that same instance and ignore
     * their context argument.
     */
    public static VersionCheckManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VersionCheckManager(context);
        }

        return mInstance;
    }

    private VersionCheckManager(Context context) {
        // Keeps the application context rather than the given one, so the long-lived singleton
        // does not hold an activity.
        mContext = context.getApplicationContext();
        mPrefs = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    protected void setOnVersionStatusChangedListener(OnVersionStatusChangedListener listener) {
        mOnVersionStatusChangedListener = listener;
    }

    protected boolean isCheckingVersion() {
        return mIsCheckingVersion;
    }

    public void checkVersion() {
        if (mIsCheckingVersion) {
            return;
        }

        mIsCheckingVersion = true;

        // A failed request only clears the in-progress flag; stored preferences keep their last
        // values, and the status listener is neither called nor cleared.
        EnCallback<RestResponse<VersionCheckResponse>> callback = new EnCallback<>(mContext, null, null)
                .skipEnvironmentCheck()
                .onFailure(e -> mIsCheckingVersion = false)
                .onSuccess(response -> {
                    mIsCheckingVersion = false;
                    mVersionCheckResponse = response.getResponse().body().getContent();
                    mReleaseNote = mVersionCheckResponse.getNewestAvailableVersionReleaseNote();
                    // The note saved to preferences is the response's newest-version note, while
                    // the listener below receives the response's current-version note.
                    setCurrentVersionReleaseNote(mReleaseNote);
                    if (mOnReleaseNoteReadyListener != null) {
                        mOnReleaseNoteReadyListener.onReleaseNoteReady(mVersionCheckResponse.getCurrentVersionReleaseNote());
                    }
                    setVersionIsActive(mVersionCheckResponse.isCurrentVersionActive());
                    boolean isNewVersionAvailable = mVersionCheckResponse.isNewVersionAvailable();
                    setIsNewVersionAvailable(isNewVersionAvailable);
                    // When no newer version is reported, the stored newest version and URL stay as
                    // they were, but isNewerVersionAvailable returns false because the flag above
                    // is now false.
                    if (isNewVersionAvailable) {
                        setNewestVersion(mVersionCheckResponse.getNewestAvailableVersion(), mVersionCheckResponse.getNewestVersionUrl());
                    }

                    if (mOnVersionStatusChangedListener != null) {
                        mOnVersionStatusChangedListener.onVersionStatusChanged();
                        // The status listener fires once and is then dropped, so a caller must
                        // register again before each check it wants to hear about.
                        mOnVersionStatusChangedListener = null;
                    }
                });

        ApiManager.get(mContext)
                .checkVersion(callback);

    }

    public void setVersionIsActive(boolean value) {
        mPrefs.edit().putBoolean(KEY_IS_VERSION_ACTIVE, value).apply();
    }

    public boolean isVersionActive() {
        // Defaults to true, so before any successful check the app counts as active and is not
        // sent to the forced-update screen.
        return mPrefs.getBoolean(KEY_IS_VERSION_ACTIVE, true);
    }

    public void setUpdateBadgeShow(boolean value) {
        mPrefs.edit().putBoolean(KEY_IS_BADGE_UPDATE_SHOW, value).apply();
    }

    public boolean isUpdateBadgeShow() {
        return mPrefs.getBoolean(KEY_IS_BADGE_UPDATE_SHOW, false);
    }

    public void setCurrentVersionReleaseNote(String value) {
        mPrefs.edit().putString(KEY_RELEASE_NOTE, value).apply();
    }

    public String getCurrentVersionReleaseNote() {
        return mPrefs.getString(KEY_RELEASE_NOTE, "");
    }

    public void setIsNewVersionAvailable(boolean value) {
        mPrefs.edit().putBoolean(KEY_IS_NEWER_VERSION_AVAILABLE, value).apply();
    }

    public void setNewestVersion(String value, String url) {
        // A different newest version resets the last-shown time to 0, so shouldShowUpdateApp
        // returns true at once instead of waiting out a window started for the old version.
        if (!value.equals(mPrefs.getString(KEY_NEWEST_VERSION, null))) {
            removeUpdateAppShown();
        }
        mPrefs.edit().putString(KEY_NEWEST_VERSION, value).putString(KEY_UPDATE_URL, url).apply();
    }

    public boolean isNewerVersionAvailable() {
        // True only when the flag was stored as true and a newest version has also been stored.
        return mPrefs.contains(KEY_IS_NEWER_VERSION_AVAILABLE) && mPrefs.getBoolean(KEY_IS_NEWER_VERSION_AVAILABLE, false) && mPrefs.contains(KEY_NEWEST_VERSION);
    }

    public boolean shouldShowUpdateApp() {
        // With the default of 0 the difference is the full epoch time, far above the interval, so
        // a first prompt is allowed; if it was shown at time T, it is allowed again only after T +
        // 1,209,600,000 ms.
        return System.currentTimeMillis() - mPrefs.getLong(KEY_LAST_TIME_UPDATE_SHOWN, 0) > SHOW_UPDATE_INTERVAL;
    }

    public void setUpdateAppShown() {
        setUpdateAppShown(System.currentTimeMillis());
    }

    private void removeUpdateAppShown() {
        setUpdateAppShown(0);
    }

    private void setUpdateAppShown(long value) {
        mPrefs.edit().putLong(KEY_LAST_TIME_UPDATE_SHOWN, value).apply();
    }

    public void forwardToUpdateAppLocation() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUpdateUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts the viewer and calls downloadApk only if some activity can handle the URL;
        // otherwise it just logs the intent.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
            downloadApk();
        } else {
            Log.e(TAG, "Failed to find suitable activity to start: " + intent);
        }

    }

    public void downloadApk() {
        // Allows mobile or Wi-Fi but not roaming, shows a notification when the download
        // completes, and targets the public Downloads directory.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getUpdateUrl()))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setTitle("همراه نوین")
                .setDescription("در حال دانلود")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "hamrahNovin.apk");
    }

    public String getUpdateUrl() {
        return mPrefs.getString(KEY_UPDATE_URL, URL_PLAY);
    }

    /**
     * Check order: an inactive version opens ForceUpdateActivity; an active one with a newer
     * version shows the optional sheet only when the interval allows; otherwise the release note
     * shows once per key, and only if the stored note is non-empty. Each early return leaves the
     * showing flag unchanged.
     */
    public void showUpdateApp(AppCompatActivity appCompatActivity) {
        if (isShowingUpdateDialog()) {
            return;
        }
        if (isVersionActive()) {
            if (isNewerVersionAvailable()) {
                if (shouldShowUpdateApp()) {
                    setUpdateAppShown();
                    OptionalUpdateSheet.newInstance().showNow(appCompatActivity.getSupportFragmentManager(), null);
                } else {
                    return;
                }

            } else {
                if (shouldShowReleaseNote()) {
                    if (!getCurrentVersionReleaseNote().equals("")) {
                        showReleaseNote(appCompatActivity);
                    } else {
                        return;
                    }

                } else {
                    return;
                }
            }
        } else {
            // Recording the time here also restarts the 14-day window for the optional sheet.
            setUpdateAppShown();
            new ForceUpdateActivity();
            appCompatActivity.startActivity(ForceUpdateActivity.getIntent(mContext));
        }
        mIsShowingUpdateDialog = true;

    }

    public void showReleaseNote(AppCompatActivity appCompatActivity) {
        AppReleaseNote.newInstance().showNow(appCompatActivity.getSupportFragmentManager(), null);
        // Marks the note as shown after showing it, so shouldShowReleaseNote turns false for this
        // key.
        setReleaseNoteShown();
    }

    public void setIsShowingUpdateDialog(boolean isShowing) {
        mIsShowingUpdateDialog = isShowing;
    }

    public boolean isShowingUpdateDialog() {
        return mIsShowingUpdateDialog;
    }

    public String getNewestVersion() {
        return mPrefs.getString(KEY_NEWEST_VERSION, null);
    }

    public void setOnReleaseNoteReadyListener(OnReleaseNoteReadyListener listener) {
        mOnReleaseNoteReadyListener = listener;
    }

    public boolean shouldShowReleaseNote() {
        // Only the key's presence matters, not the value stored under it.
        return !mPrefs.contains(getReleaseNoteKey());
    }

    public void setReleaseNoteShown() {
        mPrefs.edit().putBoolean(getReleaseNoteKey(), true).apply();
    }

    private String getReleaseNoteKey() {
        return KEY_RELEASE_NOTE_SHOWN + "2.4.3";
    }

    protected interface OnVersionStatusChangedListener {
        void onVersionStatusChanged();
    }

    public interface OnReleaseNoteReadyListener {
        void onReleaseNoteReady(String note);
    }
}
