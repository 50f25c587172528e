/*
 * Builds the dialog body in code: a padded vertical layout that gets the message, image and
 * description in that order, each only when present. The layout sits inside a ScrollView so long
 * help can scroll, and it is shown in an AlertDialog whose OK button dismisses it. The resource
 * overload turns each nonzero string id into text and forwards to the String overload.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Help dialog: an optional title, the help text in bold, an optional image and an optional
 * further description. A 0 resource or null text leaves that part out.
 */
public class HelpDialog {

    /**
     * The image id passes through unchanged, because 0 already means no image.
     */
    public static void showHelpDialog(Context context, int titleRes, int messageRes, int imageRes, int descriptionRes) {
        showHelpDialog(context, titleRes == 0 ? null : context.getString(titleRes), messageRes == 0 ? null : context.getString(messageRes),
                imageRes, descriptionRes == 0 ? null : context.getString(descriptionRes));
    }

    public static void showHelpDialog(Context context, String title, String message, int imageRes, String description) {
        // 16dp in pixels, truncated; the description gets half of it as top padding.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(p, p, p, p);
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(text);
        }
        if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageRes);
            // Keeps the image's aspect ratio when its width is limited by the dialog.
            image.setAdjustViewBounds(true);
            content.addView(image);
        }
        if (description != null) {
            TextView text = new TextView(context);
            text.setText(description);
            text.setPadding(0, p / 2, 0, 0);
            content.addView(text);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        // A null title leaves the dialog without a title.
        new AlertDialog.Builder(context).setTitle(title).setView(scroll)
                .setPositiveButton(android.R.string.ok, (d, w) -> d.dismiss()).show();
    }
}
