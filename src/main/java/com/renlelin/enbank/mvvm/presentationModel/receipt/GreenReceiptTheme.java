/*
 * Follows the same flow as the black and white theme but with GreenReceiptView. It fills the view
 * with the receipt, draws it into a bitmap, saves the bitmap and passes the file's Uri to the
 * listener, all within one synchronous call.
 */
package com.renlelin.enbank.mvvm.presentationModel.receipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.screens.receipt.themeViews.GreenReceiptView;
import com.renlelin.enbank.util.BitmapUtil;
import com.renlelin.enbank.util.FileUtil;

import java.io.IOException;

public class GreenReceiptTheme extends ReceiptThemePresentation implements ReceiptTheme {

    public GreenReceiptTheme() {
        // Passes white as the state text colour, together with the green thumbnail and a fixed
        // title; id and header media stay null.
        super("#FFFFFF",
                R.drawable.img_receipt_theme_green_thumbnail,
                "پیشفرض رنگی");
    }

    @Override
    public void shareableUri(Context context, Receipt receipt, OnUriReadyListener onUriReadyListener) {
        GreenReceiptView view = new GreenReceiptView(context, this);
        view.fillDetail(receipt);
        Bitmap viewBitmap = BitmapUtil.bitmapFromView(view);
        try {
            onUriReadyListener.onReady(FileUtil.fileFromBitmap(context, viewBitmap));
        } catch (IOException e) {
            Log.d(GreenReceiptTheme.class.getName(), e.getMessage());
            onUriReadyListener.onError(new Exception(context.getString(R.string.receipt_image_creation_failed)));
        }
    }
}
