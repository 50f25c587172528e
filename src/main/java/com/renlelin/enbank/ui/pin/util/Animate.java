/*
 * Sets an animated vector drawable on an image view and starts it playing at once.
 */
package com.renlelin.enbank.ui.pin.util;

import android.graphics.drawable.AnimatedVectorDrawable;

import androidx.appcompat.widget.AppCompatImageView;

public class Animate {

    public static void animate(AppCompatImageView imageView, AnimatedVectorDrawable animation) {

        imageView.setImageDrawable(animation);

        animation.start();
    }

}
