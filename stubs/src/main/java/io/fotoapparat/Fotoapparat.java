// Stand-in for Fotoapparat (camera library, not served by any registry): plain stand-in for the camera device, which is not present here, so no preview frame or photo ever arrives.
package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;

/**
 * Built through with(context): the preview goes into a CameraView, preview frames to a FrameProcessor, and
 * takePicture gives a photo. The camera choices (resolution, lens, focus and flash modes: names in order of
 * preference, e.g. "highest", "back", "continuous-picture", "red-eye") are accepted and have nothing to choose from.
 */
public class Fotoapparat {
    private Fotoapparat() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public void start() {
        Log.w("Fotoapparat", "No camera: the preview does not start");
    }

    public void stop() {
    }

    public PhotoResult takePicture() {
        return new PhotoResult();
    }

    public static class Builder {
        public Builder into(CameraView cameraView) {
            return this;
        }

        public Builder previewScaleType(ImageView.ScaleType scaleType) {
            return this;
        }

        public Builder photoResolution(String... preferred) {
            return this;
        }

        public Builder lensPosition(String... preferred) {
            return this;
        }

        public Builder focusMode(String... preferred) {
            return this;
        }

        public Builder flash(String... preferred) {
            return this;
        }

        public Builder frameProcessor(FrameProcessor frameProcessor) {
            return this;
        }

        public Fotoapparat build() {
            return new Fotoapparat();
        }
    }

    public static class PhotoResult {
        /**
         * The photo as a bitmap scaled by the given factor, once taken.
         */
        public PhotoResult toBitmap(float scale) {
            return this;
        }

        public void whenAvailable(Callback callback) {
        }
    }

    public interface Callback {
        void onResult(BitmapPhoto photo);
    }

    public static class BitmapPhoto {
        public final Bitmap bitmap;
        public final int rotationDegrees;

        public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
            this.bitmap = bitmap;
            this.rotationDegrees = rotationDegrees;
        }
    }
}
