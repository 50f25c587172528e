/*
 * Reads a bank card number from the camera in two ways. Fotoapparat streams preview frames to
 * frameProcessor, which turns each NV21 frame into a rotated Bitmap and starts a RecognizeTask on
 * the thread pool. The capture button instead takes a photo and sends it through cropAndRecognize
 * to a CropTask. frameProcessor sets frameBusy before starting a task and skips frames while it is
 * true. onCreate fills knownBins, hands DigitGrouper every bin, and, when the shared static
 * scanners list is empty, adds two initialized CardScanner instances. findPan chooses one digit
 * candidate and decides whether it counts as a valid card number.
 */
package com.renlelin.enbank.ui.scanner.cardscan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bank.Bank;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.util.ClickGuard;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardScanActivity extends BaseActivity {

    // Dims everything outside the rounded card frame.
    private class CardOverlayDrawable extends Drawable {

        private Path path = new Path();
        private RectF rectF = new RectF();
        private Paint paint = new Paint();

        protected CardOverlayDrawable() {
            paint.setAntiAlias(true);
            // The 0x88 alpha makes the dimming semi-transparent black rather than solid.
            paint.setColor(0x88000000);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void setAlpha(final int alpha) {

        }

        @Override
        public void setColorFilter(final ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }

        @Override
        public void draw(final Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        protected void onBoundsChange(final Rect bounds) {
            super.onBoundsChange(bounds);
            // The path is rebuilt on every bounds change. The bounds are inset by 2 px on each
            // side and a rounded rect of radius 20 is added. INVERSE_WINDING then fills everything
            // outside that shape, so draw darkens the surroundings and leaves the card frame
            // clear. For example, bounds 0,0,400,250 leave a clear frame of 2,2,398,248.
            path.reset();
            rectF.set(bounds);

            final int strokeWidth = 2;
            rectF.left += strokeWidth;
            rectF.top += strokeWidth;
            rectF.right -= strokeWidth;
            rectF.bottom -= strokeWidth;
            int roundRectRadius = 20;
            path.addRoundRect(rectF, roundRectRadius, roundRectRadius, Path.Direction.CW);

            path.setFillType(Path.FillType.INVERSE_WINDING);
        }
    }

    private final String TAG = "CardScanActivity";

    private final float minFocusScore = (float) 70.0;

    private final int frameSkip = 3;

    /**
     * findPan compares this against the candidate confidence divided by 16, so a candidate needs a
     * confidence above 1520 to pass.
     */
    private final float minConfidence = (float) 95.0;

    private final int maxRetries = 2;
    /**
     * Bins of the banks with these internal names go into knownBins.
     */
    private final String tejaratBankName = "tejarat";
    private final String kowsarBankName = "kowsar";
    CameraView cameraView;
    private View captureButton;
    private Fotoapparat cameraController;
    private List<String> scannedNumbers = new ArrayList<>();
    String lastPan = null;
    String lastBin = null;
    /**
     * findPan checks a candidate's first six characters against this list.
     */
    List<String> knownBins = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_scan);

        // requestPermissions returns at once, so the camera setup below runs whether or not the
        // user has answered yet.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
        }
        // The overlay drawable from this class becomes the placeholder's background.
        findViewById(R.id.cardplaceholder).setBackground(new CardOverlayDrawable());
        captureButton = findViewById(R.id.button_capture);
        captureButton.setOnClickListener(v -> {
            // The tap is ignored when ClickGuard.isClickAllowed returns false.
            if (!ClickGuard.isClickAllowed())
                return;
            // rotateBitmap negates its offset, so passing -photoResult.rotationDegrees turns the photo
            // by +photoResult.rotationDegrees. Frames in frameProcessor pass frame.rotation directly
            // and turn by -frame.rotation.
            cameraController.takePicture().toBitmap(0.2f)
                    .whenAvailable(photoResult -> processBitmap(rotateBitmap(photoResult.bitmap, -photoResult.rotationDegrees)));
        });
        cameraView = findViewById(R.id.camera_view);

        ((ImageView) findViewById(R.id.accubinlogo)).setOnClickListener(v -> {
            if (!ClickGuard.isClickAllowed())
                return;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://www.cardscan.example"));
            startActivity(i);
        });

        Fotoapparat.Builder cameraConfigBuilder = Fotoapparat.with(this);
        cameraConfigBuilder.into(cameraView);
        cameraConfigBuilder.previewScaleType(ImageView.ScaleType.CENTER_CROP);
        cameraConfigBuilder.photoResolution("highest");
        cameraConfigBuilder.lensPosition("back");
        cameraConfigBuilder.focusMode("continuous-picture", "auto", "fixed");
        cameraConfigBuilder.flash("red-eye", "auto", "torch", "off");
        // Preview frames go to frameProcessor, so recognition starts once the controller is
        // started in onResume.
        cameraConfigBuilder.frameProcessor(frameProcessor);
        cameraController = cameraConfigBuilder.build();

        cameraView.setKeepScreenOn(true);

        // Only bank entries whose internal name matches one of the two names contribute their
        // bins.
        if (knownBins.size() == 0) {
            for (Bank b : BankUtil.getAllBanks()) {
                if (b.getInternalName().equals(kowsarBankName) || b.getInternalName().equals(tejaratBankName))
                    knownBins.addAll(Arrays.asList(b.getBins()));
            }
        }

        // DigitGrouper receives every bank's bins, not just the two names used for knownBins.
        DigitGrouper.setBins(BankUtil.getAllBins());

        // scanners is static, so a recreated activity reuses the two already initialized scanners
        // instead of creating more.
        if (scanners.size() == 0) {
            int tc = 2;

            for (int i = 0; i < tc; i++) {
                scanners.add(new CardScanner(this));
                scanners.get(i).initialize();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any Throwable from stop, or from start in onResume, is swallowed so a camera failure
        // does not crash the lifecycle call.
        try {
            cameraController.stop();
        }catch (Throwable ignore){}
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            cameraController.start();
        }catch (Throwable ignore){}
    }

    private void processBitmap(Bitmap srcBitmap) {
        cropAndRecognize(srcBitmap);
    }

    // Prefers a candidate that passes Luhn and is in the bin list, then one that passes Luhn, then the first one.
    private Pair<String, Boolean> findPan(List<CharacterResult>[] recognizedDigits) {
        // Candidates are scanned in DigitGrouper's order. With candidates A (Luhn only) and B
        // (Luhn and in list), B wins. With A and C (neither check), A wins. With C alone, C is
        // used. With no candidates the result is an empty string.
        List<DigitCandidate> panCandidates = new DigitGrouper(recognizedDigits).getCandidates();
        String bestPanCandidate = "";
        boolean found = false;
        boolean bestPanLuhnPassed = false;
        boolean bestPanFoundIpInList = false;
        float bestPanConfidence = 0;
        for (int i = 0; i < panCandidates.size(); i++) {
            if (panCandidates.get(i).isLuhnPassed() && panCandidates.get(i).isFoundInList()) {
                found = true;
                bestPanCandidate = panCandidates.get(i).getPan();
                bestPanLuhnPassed = panCandidates.get(i).isLuhnPassed();
                bestPanFoundIpInList = panCandidates.get(i).isFoundInList();
                bestPanConfidence = panCandidates.get(i).getConfidence();
                break;
            }
        }
        if (!found) {
            for (int i = 0; i < panCandidates.size(); i++) {
                if (panCandidates.get(i).isLuhnPassed()) {
                    bestPanCandidate = panCandidates.get(i).getPan();
                    bestPanLuhnPassed = panCandidates.get(i).isLuhnPassed();
                    bestPanFoundIpInList = panCandidates.get(i).isFoundInList();
                    bestPanConfidence = panCandidates.get(i).getConfidence();
                    found = true;
                    break;
                }
            }
        }

        if (!found && panCandidates.size() > 0) {
            bestPanCandidate = panCandidates.get(0).getPan();
            bestPanLuhnPassed = panCandidates.get(0).isLuhnPassed();
            bestPanFoundIpInList = panCandidates.get(0).isFoundInList();
            bestPanConfidence = panCandidates.get(0).getConfidence();
        }

        Log.i(TAG, "findPan: " + bestPanCandidate.length() + " digits");

        // Because of && short-circuiting, the length of at least 6 is checked before substring(0,
        // 6), so shorter candidates are marked invalid instead of throwing. A candidate found in
        // the list skips the knownBins check.
        boolean isPanValid = bestPanLuhnPassed && bestPanCandidate.length() >= 6 && (bestPanConfidence / 16) > minConfidence && (bestPanFoundIpInList || knownBins.contains(bestPanCandidate.substring(0, 6)));

        return new Pair<>(bestPanCandidate, isPanValid);
    }

    /**
     * Shared by every instance of this activity for the life of the process.
     */
    static List<CardScanner> scanners = new ArrayList<>();

    boolean frameBusy = false;
    private int frameIndex = 0;

    private FrameProcessor frameProcessor = (frame) -> {
        Log.d(TAG, "processFrame");
        // Frames that arrive while frameBusy is true are dropped before any conversion work.
        if (frameBusy)
            return;

        long sysTime = System.currentTimeMillis();

        // The NV21 frame is turned into a Bitmap by a JPEG round trip at quality 100, using
        // frame.width and frame.height as width and height.
        YuvImage yuvImage = new YuvImage(frame.image, ImageFormat.NV21, frame.width, frame.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, frame.width, frame.height), 100, out);
        byte[] imageBytes = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Bitmap imageValue = rotateBitmap(bitmap, frame.rotation);
        // Bitmap.createBitmap may return its source unchanged. Recycling only when a new bitmap
        // was made keeps the image passed on still usable.
        if (imageValue != bitmap)
            bitmap.recycle();

        // The flag is set only after conversion, so a frame arriving during conversion can still
        // start its own task.
        frameBusy = true;

        View viewContainer = findViewById(R.id.actualcard);

        View view = (View) viewContainer.getParent();
        RectF rectParent = new RectF(0, 0, view.getWidth(), view.getHeight());
        RectF rectScreenshot = new RectF(0, 0, imageValue.getWidth(), imageValue.getHeight());

        float left = (float) viewContainer.getLeft();
        float top = (float) viewContainer.getTop();
        float right = (float) viewContainer.getRight();
        float bottom = (float) viewContainer.getBottom();

        // RecognizeTask gets the whole rotated frame, not a crop of the card area.
        RecognizeTask task = new RecognizeTask(this, imageValue);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    };

    private void cropAndRecognize(Bitmap original) {
        View viewContainer = findViewById(R.id.actualcard);

        View view = (View) viewContainer.getParent();
        RectF rectParent = new RectF(0, 0, view.getWidth(), view.getHeight());
        RectF rectScreenshot = new RectF(0, 0, original.getWidth(), original.getHeight());

        float left = (float) viewContainer.getLeft();
        float top = (float) viewContainer.getTop();
        float right = (float) viewContainer.getRight();
        float bottom = (float) viewContainer.getBottom();

        // CropTask receives the parent view's size, the bitmap's size, and the card view's edges
        // in the parent's coordinates, along with the bitmap itself.
        CropTask cropTask = new CropTask(this, rectParent, rectScreenshot, left, top, right, bottom, original);
        cropTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int offset) {
        Matrix matrix = new Matrix();

        // Rotation is by the negated offset. createBitmap sizes its output to the rotated bounds,
        // so a 640x480 bitmap with offset 90 comes out 480x640. Passing true smooths the result
        // with filtering.
        matrix.postRotate(-offset, bitmap.getWidth(), bitmap.getHeight());

        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotated;
    }

    private String buildPan(List<CharacterResult>[] recognizedDigits) {
        StringBuilder sb = new StringBuilder();
        // Only the first result at each position is used, and empty positions are skipped. For
        // example, positions holding [4], [] and [5] build "45".
        for (List<CharacterResult> recognizedDigit : recognizedDigits) {
            if (recognizedDigit.size() > 0)
                sb.append(recognizedDigit.get(0).getValue());
        }
        return sb.toString();
    }

    private Runnable retryAction = new RetryAction(this);
}
