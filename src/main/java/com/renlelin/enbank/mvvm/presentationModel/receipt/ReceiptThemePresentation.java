/*
 * Holds display data for one receipt theme and, by default, renders a receipt through
 * OccasionalReceiptView into a shareable image. Unlike the subclasses, which draw at once, this
 * version waits for the view's load listener. onSuccess draws the given theme view into a bitmap
 * and saves it. onFail, or a save that fails, reports a generic localized error to the
 * OnUriReadyListener.
 */
package com.renlelin.enbank.mvvm.presentationModel.receipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.screens.receipt.themeViews.OccasionalReceiptView;
import com.renlelin.enbank.mvvm.screens.receipt.themeViews.ReceiptThemeView;
import com.renlelin.enbank.util.BitmapUtil;
import com.renlelin.enbank.util.FileUtil;

import java.io.IOException;

public class ReceiptThemePresentation implements PresentationModel, ReceiptTheme {
    private String id;
    private String stateTextColor;
    /**
     * Object-typed; the shown subclasses pass a drawable resource id as the thumbnail and leave
     * headerMedia unset.
     */
    private Object headerMedia;
    private Object thumbnailMedia;
    private String title;

    public ReceiptThemePresentation(String stateTextColor, Object headerMedia, String id, Object thumbnailMedia, String title) {
        this.stateTextColor = stateTextColor;
        this.headerMedia = headerMedia;
        this.id = id;
        this.thumbnailMedia = thumbnailMedia;
        this.title = title;
    }

    /**
     * Package-private constructor used by the built-in themes; it leaves id and headerMedia null,
     * so getHeaderMedia returns null for them.
     */
    ReceiptThemePresentation(String stateTextColor, Object thumbnailMedia, String title) {
        this.stateTextColor = stateTextColor;
        this.thumbnailMedia = thumbnailMedia;
        this.title = title;
    }

    public String getStateTextColor() {
        return stateTextColor;
    }

    public Object getHeaderMedia() {
        return headerMedia;
    }

    public Object getThumbnailMedia() {
        return thumbnailMedia;
    }

    public String getTitle() {
        return title;
    }

    public void shareableUri(Context context, Receipt receipt, OnUriReadyListener onUriReadyListener) {
        OccasionalReceiptView view = new OccasionalReceiptView(context, this);
        view.fillDetail(receipt);
        // The image is made only after the view reports that its theme has loaded, and the bitmap
        // comes from the themeView passed to onSuccess.
        view.setOnReceiptThemeLoadListener(new OccasionalReceiptView.OnReceiptThemeLoadListener() {
            @Override
            public void onSuccess(ReceiptThemeView themeView) {
                Bitmap viewBitmap = BitmapUtil.bitmapFromView(themeView);
                try {
                    onUriReadyListener.onReady(FileUtil.fileFromBitmap(context, viewBitmap));
                } catch (IOException e) {
                    Log.d(ReceiptThemePresentation.class.getName(), e.getMessage());
                    onUriReadyListener.onError(new Exception(context.getString(R.string.receipt_image_creation_failed)));
                }
            }

            @Override
            public void onFail() {
                onUriReadyListener.onError(new Exception(context.getString(R.string.receipt_image_creation_failed)));
            }
        });
    }
}
