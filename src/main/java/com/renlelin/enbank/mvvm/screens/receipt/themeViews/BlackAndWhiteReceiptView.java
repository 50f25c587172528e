/*
 * Black-and-white receipt theme. It keeps the shared layout from ReceiptThemeView, then restyles
 * it with a white receipt body, a primary-colored header, a paper background for the details, and
 * rounded, stroked backgrounds for the sub-header and ad link. fillDetail follows the base filling
 * rules but adds each detail row with explicit grey label and black value colors. setupView runs
 * from the base constructor, so all of this styling is in place before the view is returned to its
 * creator.
 */
package com.renlelin.enbank.mvvm.screens.receipt.themeViews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.mvvm.presentationModel.receipt.BlackAndWhiteReceiptTheme;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ReceiptThemePaperDrawable;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;

public class BlackAndWhiteReceiptView extends ReceiptThemeView {

    public BlackAndWhiteReceiptView(Context context, BlackAndWhiteReceiptTheme receiptTheme) {
        super(context, receiptTheme);
    }

    @Override
    protected void setupView() {
        // The base styling runs first; the calls below then replace the detail container and
        // sub-header backgrounds it set.
        super.setupView();

        ConstraintLayout receiptLayout = (ConstraintLayout) rootView.findViewById(R.id.receipt_layout);
        View viewHeader = rootView.findViewById(R.id.view_header);
        // Replaces the PaperDrawable the base class drew for the success state.
        detailContainer.setBackground(new ReceiptThemePaperDrawable(context));
        receiptLayout.setBackgroundColor(Color.WHITE);
        viewHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // Both colors come from attributes of the context's theme, so the stroked round shape
        // follows whichever theme the context carries.
        int bgColor = ThemeUtil.getAttributeColor(getContext(), R.attr.roundBackgroundColor);
        int strokeColor = ThemeUtil.getAttributeColor(getContext(), R.attr.roundStrokeColor);
        contentSubHeader.setBackground(new RoundBackground(getContext(),
                bgColor, strokeColor, getResources().getDimensionPixelSize(R.dimen.radius)));
        contentSubHeader.setTextColor(ContextCompat.getColor(context, R.color.colorOnPrimary));

        // Read again from the same two attributes, so the ad link gets the same fill and stroke as
        // the sub-header.
        bgColor = ThemeUtil.getAttributeColor(getContext(), R.attr.roundBackgroundColor);
        strokeColor = ThemeUtil.getAttributeColor(getContext(), R.attr.roundStrokeColor);
        adsUrl.setBackground(new RoundBackground(getContext(),
                bgColor, strokeColor, getResources().getDimensionPixelSize(R.dimen.radius)));
        adsUrl.setTextColor(ContextCompat.getColor(context, R.color.colorOnPrimary));

    }

    /**
     * Overridden because the base addRows is private. Apart from the row colors, the rules match
     * the base version: a null title hides the state text, an empty content header or sub-header
     * leaves its view untouched, and ads appear only for a successful transaction that carries
     * one.
     */
    @Override
    public void fillDetail(Receipt transactionResultPresentation) {
        addRows(transactionResultPresentation);
        String title = transactionResultPresentation.getTitle();
        if (title != null)
            textState.setText(title);
        else
            textState.setVisibility(GONE);
        subTitle.setText(transactionResultPresentation.getSubtitle());

        if (!TextUtils.isEmpty(transactionResultPresentation.getContentHeader())) {
            contentHeader.setVisibility(VISIBLE);
            contentHeader.setText(Utils.toPersianNumber(transactionResultPresentation.getContentHeader()));
        }

        if (!TextUtils.isEmpty(transactionResultPresentation.getContentSubHeader())) {
            contentSubHeader.setVisibility(VISIBLE);
            contentSubHeader.setText(Utils.embedLTR(Utils.toPersianNumber(transactionResultPresentation.getContentSubHeader())));
        }

        if (transactionResultPresentation.getContentHeaderRow() != null) {
            contentHeaderLabel.setVisibility(VISIBLE);
            contentHeaderValue.setVisibility(VISIBLE);
            contentHeaderLabel.setText(Utils.toPersianNumber((transactionResultPresentation.getContentHeaderRow().getLabel())));
            contentHeaderValue.setText(Utils.toPersianNumber(transactionResultPresentation.getContentHeaderRow().getValue()));
        }
        // Any other state, or a null ad, hides both the ad text and the link.
        if (transactionResultPresentation.getTransactionState() == TransactionState.Success
                && transactionResultPresentation.getAds() != null) {
            adsText.setText(transactionResultPresentation.getAds().getText());
            adsUrl.setText(transactionResultPresentation.getAds().getUrl());
        } else {
            adsText.setVisibility(View.GONE);
            adsUrl.setVisibility(View.GONE);
        }
    }

    private void addRows(Receipt transactionResultPresentation) {
        // A null or empty detail list hides the whole rows view instead of leaving an empty block.
        if (transactionResultPresentation.getDetails() != null && !transactionResultPresentation.getDetails().isEmpty()) {
            for (DetailRow detailRow : transactionResultPresentation.getDetails()) {
                // Each row is added in list order, with its label in grey3 and its value in black.
                textPairsView.addRow(detailRow, getResources().getColor(R.color.grey3), getResources().getColor(R.color.black));
            }
        } else {
            textPairsView.setVisibility(GONE);
        }
    }

}
