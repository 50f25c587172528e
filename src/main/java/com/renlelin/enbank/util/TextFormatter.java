package com.renlelin.enbank.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.renlelin.enbank.logger.AppLogger;

import java.io.IOException;

/**
 * Shows text with Persian digits, and shares a view as an image.
 */
public class TextFormatter {

    public static String localizeDigits(String text) {
        return Utils.toPersianNumber(text);
    }

    public static String localizeDigits(int number) {
        return Utils.toPersianNumber(number);
    }

    public static String format(String text) {
        return localizeDigits(text);
    }

    /**
     * Like format, with an empty text for null.
     */
    public static String formatText(String text) {
        return text == null ? "" : localizeDigits(text);
    }

    public static void showMessage(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lays the view out at the given size, draws it into a PNG and offers it to the apps that can
     * send images.
     */
    public static void shareViewAsImage(Activity activity, View view, int width, int height) {
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            Uri uri = FileUtil.fileFromBitmap(activity, bitmap);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (IOException e) {
            AppLogger.logCaughtException(e);
        }
    }
}
