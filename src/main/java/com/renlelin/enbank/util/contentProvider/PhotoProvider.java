/*
 * Serves files under the app's files or cache folder to other apps through content uris whose path
 * is the file's absolute path. getPhotoUri builds such a uri. openFile and query both pass the uri
 * through ownFile, which canonicalizes the path and throws FileNotFoundException for anything
 * outside those two folders. query answers with one row holding the display name and size, and
 * getType picks png or jpeg from the extension. insert returns null, and delete and update return
 * 0, so nothing changes through them.
 */
package com.renlelin.enbank.util.contentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lends the app's own files (under its files and cache folders) to other apps: the camera writes
 * a photo into one, share targets read a receipt image. The uri path is the file's path, under
 * the authority "package.photoprovider".
 */
public class PhotoProvider extends ContentProvider {

    public static Uri getPhotoUri(File file, String packageName) {
        return new Uri.Builder().scheme("content").authority(packageName + ".photoprovider")
                .path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = ownFile(uri);
        // The mode string, such as "r" or "rw", is turned into open flags; parseMode throws
        // IllegalArgumentException for a mode it does not know.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = ownFile(uri);
        } catch (FileNotFoundException e) {
            // A uri outside the app folders gets a null cursor rather than an exception.
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Any path not ending in ".png" is reported as jpeg, including a null path. The check is
        // case-sensitive, so ".PNG" also gets image/jpeg.
        return uri.getPath() != null && uri.getPath().endsWith(".png") ? "image/png" : "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private File ownFile(Uri uri) throws FileNotFoundException {
        try {
            // Canonicalizing resolves ".." segments and symbolic links before the prefix check, so
            // a path like files/../other cannot pass it.
            File file = new File(uri.getPath()).getCanonicalFile();
            String path = file.getPath();
            // The trailing separator stops a sibling folder whose name starts with the same text,
            // such as files2, from matching. The folder itself also fails; only entries inside it
            // pass.
            if (path.startsWith(getContext().getFilesDir().getCanonicalPath() + File.separator)
                    || path.startsWith(getContext().getCacheDir().getCanonicalPath() + File.separator)) {
                return file;
            }
        } catch (IOException ignored) {
        }
        // Also reached when canonicalizing throws IOException, which is swallowed above.
        throw new FileNotFoundException("Not an app file: " + uri);
    }
}
