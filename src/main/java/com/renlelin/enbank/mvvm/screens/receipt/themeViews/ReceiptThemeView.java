/*
 * Base class for the receipt theme views. It inflates one shared receipt layout into itself and
 * finds its child views. Each subclass then restyles them in setupView, and fillDetail writes a
 * Receipt's texts and detail rows into them. Both constructors run init, which calls setupView
 * last. Subclass overrides therefore run before the subclass constructor body and can rely only on
 * fields assigned here. When a theme presentation is given, it supplies the state color; otherwise
 * the layout's own colors stay.
 */
package com.renlelin.enbank.mvvm.screens.receipt.themeViews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.mvvm.presentationModel.receipt.ReceiptThemePresentation;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.receipt.PaperDrawable;
import com.renlelin.enbank.view.TextPairsView;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public abstract class ReceiptThemeView extends ConstraintLayout {
    protected Context context;

    protected AppCompatTextView textState;
    protected AppCompatTextView subTitle;
    protected AppCompatTextView contentHeader;
    protected AppCompatTextView contentSubHeader;
    protected AppCompatTextView contentHeaderLabel;
    protected AppCompatTextView contentHeaderValue;
    protected View rootView;
    /**
     * Null when the one-argument constructor is used; setupView then skips the state color.
     */
    protected ReceiptThemePresentation receiptTheme;
    protected AppCompatTextView adsText;
    protected AppCompatTextView adsUrl;
    protected TextPairsView textPairsView;
    protected LinearLayout detailContainer;
    protected AppCompatImageView status;
    protected View headerDimView;

    public ReceiptThemeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ReceiptThemeView(Context context, ReceiptThemePresentation receiptTheme) {
        super(context);
        this.context = context;
        // Assigned before init so that setupView, which init calls, can read it.
        this.receiptTheme = receiptTheme;
        init();
    }

    /**
     * Default styling that subclasses extend by calling super first and then replacing
     * backgrounds.
     */
    protected void setupView() {
        ImageView ivBg = rootView.findViewById(R.id.view_state_bg);
        ivBg.setColorFilter(Color.GRAY);
        subTitle.setBackground(new RoundBackgroundBorderLess(getResources().getColor(R.color.purple_light), getResources().getDimensionPixelSize(R.dimen.radius_top)));
        contentSubHeader.setBackground(new RoundBackgroundBorderLess(getResources().getColor(R.color.purple_overtone), getResources().getDimensionPixelSize(R.dimen.radius_bottom)));
        // The paper is drawn for the success state whatever the receipt's actual state.
        detailContainer.setBackground(new PaperDrawable(context, TransactionState.Success));
        status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_done));
        if (receiptTheme != null && receiptTheme.getStateTextColor() != null) {
            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise, so a malformed theme color makes construction
            // fail. The status icon and the state text share this color.
            status.setColorFilter(Color.parseColor(receiptTheme.getStateTextColor()));
            textState.setTextColor(Color.parseColor(receiptTheme.getStateTextColor()));
        }
    }

    private void init() {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root, so rootView is this view itself
        // with the layout added as its children.
        rootView = vi.inflate(R.layout.view_receipt_new, this, true);
        headerDimView = rootView.findViewById(R.id.header_dim_view);
        status = rootView.findViewById(R.id.view_state_image);
        detailContainer = rootView.findViewById(R.id.detail_container);
        textState = rootView.findViewById(R.id.text_state);
        subTitle = rootView.findViewById(R.id.text_state_sub_title);
        contentHeader = rootView.findViewById(R.id.content_header);
        contentSubHeader = rootView.findViewById(R.id.content_sub_header);
        contentHeaderLabel = rootView.findViewById(R.id.content_header_label);
        contentHeaderValue = rootView.findViewById(R.id.content_header_value);
        textPairsView = rootView.findViewById(R.id.text_pairs_view);
        adsText = rootView.findViewById(R.id.ads_text);
        adsUrl = rootView.findViewById(R.id.ads_url);
        // This call must stay last, because subclass overrides use every field found above.
        setupView();
    }

    /**
     * Rows are appended, not replaced, so calling this twice on one view adds the details again.
     */
    public void fillDetail(Receipt transactionResultPresentation) {
        addRows(transactionResultPresentation);

        String title = transactionResultPresentation.getTitle();
        // Only a null title hides the state text; an empty title is still set.
        if (title != null)
            textState.setText(title);
        else
            textState.setVisibility(GONE);
        subTitle.setText(transactionResultPresentation.getSubtitle());

        if (!TextUtils.isEmpty(transactionResultPresentation.getContentHeader())) {
            contentHeader.setVisibility(VISIBLE);
            // The content header passes through Utils.toPersianNumber; the sub-header below is
            // additionally wrapped by Utils.embedLTR.
            contentHeader.setText(Utils.toPersianNumber(transactionResultPresentation.getContentHeader()));
        }

        if (!TextUtils.isEmpty(transactionResultPresentation.getContentSubHeader())) {
            contentSubHeader.setVisibility(VISIBLE);
            contentSubHeader.setText(Utils.embedLTR(Utils.toPersianNumber(transactionResultPresentation.getContentSubHeader())));
        }

        // Label and value are shown together whenever the row exists, even if one of them is
        // empty.
        if (transactionResultPresentation.getContentHeaderRow() != null) {
            contentHeaderLabel.setVisibility(VISIBLE);
            contentHeaderValue.setVisibility(VISIBLE);
            contentHeaderLabel.setText(Utils.toPersianNumber((transactionResultPresentation.getContentHeaderRow().getLabel())));
            contentHeaderValue.setText(Utils.toPersianNumber(transactionResultPresentation.getContentHeaderRow().getValue()));
        }
        // Ads are filled only for TransactionState.Success with a non-null ad; any other case
        // hides both ad views.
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
        // A null or empty detail list hides the rows view entirely.
        if (transactionResultPresentation.getDetails() != null && !transactionResultPresentation.getDetails().isEmpty()) {
            for (DetailRow detailRow : transactionResultPresentation.getDetails()) {
                // Uses TextPairsView's own default colors; BlackAndWhiteReceiptView passes
                // explicit ones instead.
                textPairsView.addRow(detailRow);
            }
        } else {
            textPairsView.setVisibility(GONE);
        }
    }

}
