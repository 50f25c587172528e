package com.renlelin.enbank.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * The app's window background, in the colours of the current theme.
 */
public class MainBackgroundDrawableProvider {

    public static Drawable getDrawable(Activity activity) {
        return new MainBackgroundDrawable(activity);
    }
}
