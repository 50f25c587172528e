// Stand-in for Crashlytics (Fabric repository, not served by any registry): caught exceptions go to the device log instead of a crash-report service.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Caught exception", throwable);
    }
}
