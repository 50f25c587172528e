package com.renlelin.enbank.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.renlelin.enbank.util.contentProvider.PhotoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {

    /**
     * The file behind a uri of getUriFromFile.
     */
    public static File getFileFromUri(Uri uri) {
        return new File(uri.getPath());
    }

    public static File getFileFromCursor(Cursor cursor, String column) {
        return new File(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }

    /**
     * A content uri other apps (camera, share targets) may use for the app's own file.
     */
    public static Uri getUriFromFile(Context context, File file) {
        return PhotoProvider.getPhotoUri(file, context.getPackageName());
    }

    /**
     * Writes the bitmap as a PNG to the cache and returns its shareable uri.
     */
    public static Uri fileFromBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write " + file);
            }
        }
        return getUriFromFile(context, file);
    }
}
