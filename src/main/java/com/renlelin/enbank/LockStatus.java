package com.renlelin.enbank;

import android.app.Activity;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.pin.activity.PinActivity;

/**
 * The app lock. The app locks once it has been away longer than LOCK_TIMEOUT_MILLIS since the
 * last unlock, or right away after reset(). A guest unlocks with the PIN; a client logs in again.
 */
public class LockStatus {
    private static final long LOCK_TIMEOUT_MILLIS = 5 * 60 * 1000;

    private static LockStatus sInstance;

    private long mAppUnlockTime;
    private boolean mSecurityCheckHalted;

    private LockStatus() {
    }

    public static synchronized LockStatus getInstance() {
        if (sInstance == null) {
            sInstance = new LockStatus();
        }
        return sInstance;
    }

    /**
     * @return true when the app is locked; for a guest the PIN check is then started for a result
     * with requestCode.
     */
    public boolean checkLockState(Activity activity, int requestCode) {
        if (mSecurityCheckHalted
                || (mAppUnlockTime != 0 && System.currentTimeMillis() - mAppUnlockTime < LOCK_TIMEOUT_MILLIS)) {
            return false;
        }
        if (Environment.get() != null && !Environment.get().is("client")) {
            activity.startActivityForResult(PinActivity.getCheckPinIntent(activity), requestCode);
        }
        return true;
    }

    public void updateAppUnlockTime() {
        mAppUnlockTime = System.currentTimeMillis();
    }

    public void reset() {
        mAppUnlockTime = 0;
        mSecurityCheckHalted = false;
    }

    /**
     * While halted (an outside picker is open), resuming does not lock the app.
     */
    public void haltSecurityCheck(boolean halt) {
        mSecurityCheckHalted = halt;
    }
}
