/*
 * Receipt theme whose header image is downloaded with Glide from the theme's header media. It also
 * turns on the dim layer over the header and uses fixed purple, magenta, grey and red colors for
 * the sub-header and ad link. The result of the download is reported through
 * OnReceiptThemeLoadListener; on success, this view is passed back. Because setupView runs inside
 * the base constructor, the download already starts during construction.
 */
package com.renlelin.enbank.mvvm.screens.receipt.themeViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.receipt.ReceiptThemePresentation;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class OccasionalReceiptView extends ReceiptThemeView {

    /**
     * Read only inside the Glide callbacks, so a listener set after construction still gets the
     * result as long as it is set before the load completes.
     */
    private OnReceiptThemeLoadListener onReceiptThemeLoadListener;

    public OccasionalReceiptView(Context context, ReceiptThemePresentation receiptTheme) {
        super(context, receiptTheme);
    }

    @Override
    protected void setupView() {
        super.setupView();
        ImageView stateImage = rootView.findViewById(R.id.view_state_background);
        ConstraintLayout receiptLayout = (ConstraintLayout) rootView.findViewById(R.id.receipt_layout);
        setStateBackgroundDrawable(stateImage);
        receiptLayout.setBackgroundColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.receiptBackgroundColor)));
        // Only this theme makes the header dim layer visible.
        headerDimView.setVisibility(VISIBLE);

        int bgColor = getResources().getColor(R.color.purple_overtone);
        contentSubHeader.setBackground(new RoundBackgroundBorderLess(bgColor, getResources().getDimensionPixelSize(R.dimen.radius_bottom)));
        contentSubHeader.setTextColor(ContextCompat.getColor(context, R.color.magenta));

        adsUrl.setBackgroundColor(ContextCompat.getColor(context, R.color.grey2));
        adsUrl.setTextColor(ContextCompat.getColor(context, R.color.red));


    }

    private void setStateBackgroundDrawable(ImageView imageView) {

        // The placeholder shows while downloading, and the fallback is used when the load model is
        // null. The bitmap is cached on disk in every form but kept out of the memory cache.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(AppCompatResources.getDrawable(context, R.drawable.view_header_bg))
                .fallback(R.drawable.view_header_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);
        // Header media is cast to String, so any other type throws ClassCastException at this
        // point.
        GlideUrl stateUrl = new GlideUrl((String) receiptTheme.getHeaderMedia());
        ImageLoader.loadBitmapImageWithCallBack(context, stateUrl, requestOptions, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Wrapping the bitmap with this view's resources gives the drawable the display
                // density.
                BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);
                imageView.setImageDrawable(drawable);
                // On success the view itself is handed back; the failure callback below carries no
                // arguments.
                if (onReceiptThemeLoadListener != null)
                    onReceiptThemeLoadListener.onSuccess(OccasionalReceiptView.this);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The base target's failure handling runs before the listener is told.
                super.onLoadFailed(errorDrawable);
                if (onReceiptThemeLoadListener != null)
                    onReceiptThemeLoadListener.onFail();
            }

        });

    }

    public void setOnReceiptThemeLoadListener(OnReceiptThemeLoadListener onReceiptThemeLoadListener) {
        this.onReceiptThemeLoadListener = onReceiptThemeLoadListener;
    }

    /**
     * Implemented by whoever creates the view, to learn whether the header image arrived.
     */
    public interface OnReceiptThemeLoadListener {
        void onSuccess(ReceiptThemeView viewItem);

        void onFail();
    }

}
