/*
 * Static factories for backgrounds: each call builds a new MainBackgroundDrawable for the screen
 * background, and box backgrounds come from ShadowDrawable.getBox.
 */
package com.renlelin.enbank.view.background;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renlelin.enbank.view.MainBackgroundDrawable;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class BackgroundProvider {

    /**
     * The app's main background, for a screen's root container.
     */
    public static Drawable createBackground(Activity activity) {
        return new MainBackgroundDrawable(activity);
    }

    public static Drawable createBoxBackground(Context context) {
        return ShadowDrawable.getBox(context);
    }
}
