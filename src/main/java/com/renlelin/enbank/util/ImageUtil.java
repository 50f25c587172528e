/*
 * Turns a captured or picked image Uri into either an upload part or a downscaled, rotated bitmap.
 * Camera Uris resolve to files through FileUtil.getFileFromUri and take their rotation from EXIF
 * data. Gallery Uris are queried through the ContentResolver, which gives the file path from the
 * DATA column and the rotation from the ORIENTATION column. getImageMultiPart and
 * createBitmapFromUri both branch on PhotoCaptureType to pick these helpers. createImageFile
 * supplies a uniquely named JPEG file in the app's files directory.
 */
package com.renlelin.enbank.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUtil {

    /**
     * Picks the path, MIME and rotation source the helpers use for a Uri.
     */
    public enum PhotoCaptureType {
        CAMERA,
        GALLERY
    }

    /**
     * The part's form field is "file", and its filename is the resolved file's name passed through
     * Utils.toEnglishNumber.
     */
    public static MultipartBody.Part getImageMultiPart(Context context, PhotoCaptureType photoCaptureType, Uri imageUri) {
        File file;
        MediaType mediaType;
        if (photoCaptureType == PhotoCaptureType.CAMERA) {
            file = FileUtil.getFileFromUri(imageUri);
            mediaType = getMediaTypeForCameraImage(imageUri);
        } else {
            file = getImageFileFromGallery(context, imageUri);
            mediaType = getMediaTypeForGalleryImage(context, imageUri);
        }
        RequestBody requestFile = RequestBody.create(mediaType, file);
        return MultipartBody.Part.createFormData("file", Utils.toEnglishNumber(file.getName()), requestFile);
    }

    /**
     * Reads the ORIENTATION value from the first row and returns 0 when the query gives no cursor;
     * the cursor is closed in finally.
     */
    static int getRotationFromGallery(Context context, Uri imageUri) {
        int result = 0;
        String[] column = {MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = context.getContentResolver().query(imageUri, column, null, null, null);
        if (cursor == null) {
            return result;
        }
        try {
            cursor.moveToFirst();
            int orientationColumnIndex = cursor.getColumnIndex(column[0]);
            result = cursor.getInt(orientationColumnIndex);
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * Maps EXIF orientation to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and ROTATE_270
     * gives 270. Any other tag value, and any exception (only logged), gives 0. The EXIF data is
     * read from the Uri's path, so the Uri must point to a file.
     */
    static int getRotationFromCamera(Context context, Uri imageFile) {
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(imageFile, null);
            ExifInterface exif;
            exif = new ExifInterface(imageFile.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (Exception e) {
            Log.d("ImageUtils", e.getMessage());
        }
        return rotate;
    }

    private static MediaType getMediaTypeForCameraImage(Uri imageUri) {
        // The extension comes from the Uri string, so a path ending in "photo.jpg" gives "jpg",
        // which maps to image/jpeg.
        String fileExt = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
        String mimeType = MimeTypeMap
                .getSingleton()
                .getMimeTypeFromExtension(fileExt);
        return MediaType.parse(mimeType);
    }

    private static MediaType getMediaTypeForGalleryImage(Context context, Uri imageUri) {
        String type = context.getContentResolver().getType(imageUri);

        return MediaType.parse(type);
    }

    /**
     * Returns null when the query gives no cursor; otherwise the path is read from the DATA column
     * of the first row.
     */
    static File getImageFileFromGallery(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            cursor.moveToFirst();
            return FileUtil.getFileFromCursor(cursor, MediaStore.Images.ImageColumns.DATA);
        } finally {
            cursor.close();
        }
    }

    public static File createImageFile(Context context) {
        try {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = context.getFilesDir();
            // createTempFile adds random characters between the prefix and ".jpg", so two calls in
            // the same second still get distinct files; an IOException is logged and yields null.
            return File.createTempFile(
                    Utils.toEnglishNumber(imageFileName),  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            Log.d("ImageUtils", "error creating file: " + e.getMessage());
            return null;
        }
    }

    public static Bitmap createBitmapFromUri(Context context, PhotoCaptureType photoCaptureType, Uri imageUri) {
        File imageFile;
        Bitmap rotatedBitmap;
        if (photoCaptureType == PhotoCaptureType.CAMERA) {
            imageFile = FileUtil.getFileFromUri(imageUri);
            // The decoded file is first passed to BitmapUtil.scaleBitmap with 600 and 600, and the
            // result is then rotated by the EXIF angle.
            rotatedBitmap = BitmapUtil.rotate(BitmapUtil.scaleBitmap(BitmapFactory.decodeFile(imageFile.getPath()), 600, 600), getRotationFromCamera(context, imageUri));
        } else {
            imageFile = getImageFileFromGallery(context, imageUri);
            rotatedBitmap = BitmapUtil.rotate(BitmapUtil.scaleBitmap(BitmapFactory.decodeFile(imageFile.getPath()), 600, 600), getRotationFromGallery(context, imageUri));
        }

        if (rotatedBitmap != null) {
            try {
                // Overwrites the source image file with the rotated bitmap as JPEG at quality 80.
                // Write errors are only logged, and the bitmap is returned either way.
                FileOutputStream out = new FileOutputStream(imageFile);
                try {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (FileNotFoundException e) {
                Log.d("ImageUtils", e.getMessage());
            } catch (IOException e) {
                Log.d("ImageUtils", e.getMessage());
            }
        }
        return rotatedBitmap;
    }
}
