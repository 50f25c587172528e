/*
 * Receipt theme that fills a BlackAndWhiteReceiptView with a receipt, draws the view into a bitmap
 * and saves it as a file whose Uri goes to the listener. Unlike the base class, it draws
 * synchronously and calls the listener before shareableUri returns.
 */
package com.renlelin.enbank.mvvm.presentationModel.receipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.screens.receipt.themeViews.BlackAndWhiteReceiptView;
import com.renlelin.enbank.util.BitmapUtil;
import com.renlelin.enbank.util.FileUtil;

import java.io.IOException;

public class BlackAndWhiteReceiptTheme extends ReceiptThemePresentation implements ReceiptTheme {

    public BlackAndWhiteReceiptTheme() {
        // Uses the three-argument base constructor, so id and header media stay null; the title is
        // a fixed string.
        super("#000000",
                R.drawable.img_receipt_theme_black_and_white_thumbnail,
                "پیشفرض سیاه و سفید");
    }

    @Override
    public void shareableUri(Context context, Receipt receipt, OnUriReadyListener onUriReadyListener) {
        BlackAndWhiteReceiptView view = new BlackAndWhiteReceiptView(context, this);
        view.fillDetail(receipt);
        Bitmap viewBitmap = BitmapUtil.bitmapFromView(view);
        try {
            onUriReadyListener.onReady(FileUtil.fileFromBitmap(context, viewBitmap));
        } catch (IOException e) {
            Log.d(BlackAndWhiteReceiptTheme.class.getName(), e.getMessage());
            // The IOException's message is only logged, and the listener gets a generic localized
            // failure message instead.
            onUriReadyListener.onError(new Exception(context.getString(R.string.receipt_image_creation_failed)));
        }
    }
}
