/*
 * Green receipt theme. After the shared setup, it gives the header a ReceiptBackgroundDrawable
 * drawn for a successful state. The receipt body, sub-header and ad link colors are resolved from
 * theme attributes. Unlike the other themes shown, it needs its context to be an Activity.
 */
package com.renlelin.enbank.mvvm.screens.receipt.themeViews;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.mvvm.presentationModel.receipt.GreenReceiptTheme;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.receipt.ReceiptBackgroundDrawable;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class GreenReceiptView extends ReceiptThemeView {

    public GreenReceiptView(Context context, GreenReceiptTheme receiptTheme) {
        super(context, receiptTheme);
    }

    @Override
    protected void setupView() {
        super.setupView();

        View viewHeader = rootView.findViewById(R.id.view_header);
        ConstraintLayout receiptLayout = (ConstraintLayout) rootView.findViewById(R.id.receipt_layout);
        // The cast throws ClassCastException if this view was created with a context that is not
        // an Activity.
        viewHeader.setBackground(new ReceiptBackgroundDrawable((Activity) context, TransactionState.Success));
        // The attribute is first resolved to a color resource id, which ContextCompat then turns
        // into a color value.
        receiptLayout.setBackgroundColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.receiptBackgroundColor)));

        int bgColor = ThemeUtil.getAttributeColor(context, R.attr.subHeaderNameBackgroundColor);
        // A borderless shape rounded with radius_bottom replaces the sub-header background set by
        // the base class.
        contentSubHeader.setBackground(new RoundBackgroundBorderLess(bgColor, getResources().getDimensionPixelSize(R.dimen.radius_bottom)));
        contentSubHeader.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.subHeaderNameTextColor)));

        // The ad link gets a flat background color, not a rounded shape, plus a matching text
        // color from the theme.
        adsUrl.setBackgroundColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.adsBackgroundColor)));
        adsUrl.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.adsTextColor)));

    }


}
