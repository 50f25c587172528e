/*
 * Shows a transaction receipt taken from the launching Intent and can render the same content into
 * a detached view to share it as an image. onCreate binds views and reads the receipt, fills the
 * status and detail areas, then slides the detail card into place. Subclasses may supply extra
 * content through getSheetContentView, which replaces the key-value detail list both on screen and
 * in the shared image. The label row opens LabelDialogFragment, and onLabelChanged writes the new
 * label into both the receipt and the visible row.
 */
package com.renlelin.enbank.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.ui.dialog.LabelDialogFragment;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.util.ClickGuard;
import com.renlelin.enbank.util.TextFormatter;
import com.renlelin.enbank.view.DetailBackgroundDrawable;
import com.renlelin.enbank.view.ShareBackgroundDrawable;
import com.renlelin.enbank.view.StatusBackgroundDrawable;
import com.renlelin.enbank.view.StatusBarUtils;
import com.renlelin.enbank.view.TextPairsView;
import com.renlelin.enbank.view.drawable.RoundedBackgroundDrawable;

public class ReceiptActivity extends ContentActivity implements LabelDialogFragment.OnLabelChangedListener {

    /**
     * The extra key under which fillIntent stores the Parcelable receipt and from which setupUi
     * reads it back.
     */
    private static final String EXTRA_RECEIPT = "receipt";
    /**
     * A boolean extra; when it is absent setupUi reads false, so Back only finishes this screen.
     */
    private static final String EXTRA_BACK_TO_MAIN = "extra_back_to_main";

    public static final int SHARE_RESULT_CODE = 200;

    /**
     * Set from the launch Intent in setupUi, and the setup steps read it without checking, so
     * every launch Intent must carry a receipt.
     */
    protected Receipt mReceipt;
    protected ImageView mButtonShare;
    protected ImageView mImageStatus;
    protected TextView mTextTitle;
    protected TextView mTextSubTitle;
    protected TextView mTextContentHeader;
    protected TextView mTextContentSubHeader;
    protected TextView mTextContentHeaderLabel;
    protected TextView mTextContentHeaderValue;
    protected TextPairsView mViewContentDetail;
    protected LinearLayout mViewDetailContainer;
    protected TextView mTextAdsText;
    protected TextView mTextAdsUrl;
    protected View mRootView;
    /**
     * True only when the launcher asked for Back to lead to MainActivity rather than to the
     * previous screen.
     */
    protected boolean mIsReturnToMainActivity;

    /**
     * Builds a launch Intent without the back-to-main extra.
     */
    public static Intent getIntent(Context context, Receipt receipt) {
        Intent intent = new Intent(context, ReceiptActivity.class);
        fillIntent(intent, receipt);
        return intent;
    }

    /**
     * Same as the two-argument form, plus the flag that makes onBackPressed reopen MainActivity.
     */
    public static Intent getIntent(Context context, Receipt receipt, boolean backToMainActivity) {
        Intent intent = new Intent(context, ReceiptActivity.class);
        fillIntent(intent, receipt);
        intent.putExtra(EXTRA_BACK_TO_MAIN, backToMainActivity);
        return intent;
    }

    /**
     * Protected, so subclass code can put a receipt into its own Intent under the same key that
     * setupUi reads.
     */
    protected static void fillIntent(Intent intent, Receipt receipt) {
        intent.putExtra(EXTRA_RECEIPT, receipt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        // The order matters. setupUi binds the views and reads mReceipt before the area setups use
        // them, and animateDetailView measures the container only after setupDetailArea has added
        // or removed its children, so the slide distance matches the final content.
        setupUi();
        setupStatusArea();
        setupDetailArea();
        animateDetailView();
    }


    @Override
    public void onLabelChanged(String label) {
        this.mReceipt.setLabel(label);
        mViewContentDetail.setLabel(label);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (mIsReturnToMainActivity) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and clears the
            // screens above it, reusing that instance instead of creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    private void setupUi() {
        mRootView = findViewById(R.id.root);
        mButtonShare = findViewById(R.id.button_share);
        mImageStatus = findViewById(R.id.image_status);
        mTextTitle = findViewById(R.id.text_title);
        mTextSubTitle = findViewById(R.id.text_subtitle);
        mTextContentHeader = findViewById(R.id.text_content_header);
        mTextContentSubHeader = findViewById(R.id.text_content_subheader);
        mTextContentHeaderLabel = findViewById(R.id.text_content_header_label);
        mTextContentHeaderValue = findViewById(R.id.text_content_header_value);
        mViewDetailContainer = findViewById(R.id.view_detail_container);
        mViewContentDetail = findViewById(R.id.view_content_detail);
        mTextAdsText = findViewById(R.id.text_adstext);
        mTextAdsUrl = findViewById(R.id.text_adsurl);
        // Read here, before the status background below calls getState, which dereferences
        // mReceipt.
        mReceipt = getIntent().getParcelableExtra(EXTRA_RECEIPT);
        mIsReturnToMainActivity = getIntent().getBooleanExtra(EXTRA_BACK_TO_MAIN, false);


        // From KitKat on, the window draws under the status bar, so the back button's top margin
        // is raised by the status bar height to keep it clear of the bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) findViewById(R.id.image_back).getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight();
        }
        findViewById(R.id.image_back).setOnClickListener((v) -> {
            // Taps are dropped whenever ClickGuard.isClickAllowed reports false.
            if (!ClickGuard.isClickAllowed()) return;
            onBackPressed();
        });
        findViewById(R.id.view_status_container).setBackground(new StatusBackgroundDrawable(this, getState()));
        mViewDetailContainer.setBackground(new DetailBackgroundDrawable(this));
    }

    /**
     * Protected so a subclass can report another state. The status icon, status background and
     * share button use this method, while the label and ad checks read the receipt's own state
     * directly.
     */
    protected TransactionState getState() {
        return mReceipt.getTransactionState();
    }

    protected void setupStatusArea() {
        int imageResId;
        // Success and Failure each get their own icon, and any other state falls back to the
        // unknown icon.
        switch (getState()) {
            case Success:
                imageResId = R.drawable.ic_receipt_success;
                break;
            case Failure:
                imageResId = R.drawable.ic_receipt_faliure;
                break;
            default:
                imageResId = R.drawable.ic_receipt_unknown;
                break;
        }
        mImageStatus.setImageDrawable(ContextCompat.getDrawable(this, imageResId));
        mTextTitle.setText(mReceipt.getTitle());
        mTextSubTitle.setText(mReceipt.getSubtitle());
    }

    protected void setupDetailArea() {


        // Each header view is made visible only when the receipt has content for it. formatText is
        // applied to every header value, and the subheader also goes through localizeDigits.
        if (!TextUtils.isEmpty(mReceipt.getContentHeader())) {
            mTextContentHeader.setVisibility(View.VISIBLE);
            mTextContentHeader.setText(TextFormatter.formatText(mReceipt.getContentHeader()));
        }

        if (!TextUtils.isEmpty(mReceipt.getContentSubHeader())) {
            mTextContentSubHeader.setVisibility(View.VISIBLE);
            mTextContentSubHeader.setText(TextFormatter.localizeDigits(TextFormatter.formatText(mReceipt.getContentSubHeader())));
        }

        if (mReceipt.getContentHeaderRow() != null) {
            mTextContentHeaderLabel.setVisibility(View.VISIBLE);
            mTextContentHeaderValue.setVisibility(View.VISIBLE);
            mTextContentHeaderLabel.setText(TextFormatter.formatText(mReceipt.getContentHeaderRow().getLabel()));
            mTextContentHeaderValue.setText(TextFormatter.formatText(mReceipt.getContentHeaderRow().getValue()));
        }
        // A null or empty detail list leaves the detail view as inflated.
        if (mReceipt.getDetails() != null && !mReceipt.getDetails().isEmpty()) {
            mViewContentDetail.setDetails(mReceipt.getDetails());
        }
        // The editable label row is offered only for successful receipts that ask for it, and
        // tapping the row opens the label dialog.
        if (mReceipt != null && TransactionState.Success.equals(mReceipt.getTransactionState()) && mReceipt.isShowLabel()) {
            mViewContentDetail.setLabelWithAction(mReceipt.getLabel(),
                    l -> showLabelDialog());
        }

        // Ads appear only when the transaction succeeded and ad data exists; otherwise both ad
        // views are set to GONE, so they take no space.
        if (mReceipt.getTransactionState() == TransactionState.Success && mReceipt.getAds() != null) {
            mTextAdsText.setText(mReceipt.getAds().getText());
            mTextAdsUrl.setText(mReceipt.getAds().getUrl());
        } else {
            mTextAdsText.setVisibility(View.GONE);
            mTextAdsUrl.setVisibility(View.GONE);
        }

        // If a subclass supplies extra content, it goes into the extra frame and the standard
        // detail list is removed; otherwise the empty frame itself is removed. Either way, only
        // one of the two stays in the container.
        FrameLayout viewExtraContent = findViewById(R.id.view_extra_content);
        View contentView = getSheetContentView(viewExtraContent);
        if (contentView != null) {
            viewExtraContent.setVisibility(View.VISIBLE);
            viewExtraContent.addView(contentView);
            mViewDetailContainer.removeView(mViewContentDetail);
        } else {
            mViewDetailContainer.removeView(viewExtraContent);
        }
        // The share button stays in its layout state unless the receipt succeeded and is marked
        // shareable.
        if (getState() == TransactionState.Success && mReceipt.isShareable()) {
            mButtonShare.setVisibility(View.VISIBLE);
            mButtonShare.setOnClickListener((v) -> {
                if (!ClickGuard.isClickAllowed()) return;
                share();
            });
        }
    }

    /**
     * A hook for subclasses; returning null, as here, keeps the standard detail list. It is called
     * once for the screen and again on every share, each time with a new parent, so an override
     * must return a fresh view on each call, because a view that already has a parent cannot be
     * added again.
     */
    public View getSheetContentView(ViewGroup parent) {
        return null;
    }

    /**
     * Opens the dialog with the receipt's request id and its current label.
     */
    private void showLabelDialog() {
        LabelDialogFragment.newInstance(mReceipt.getRequestUniqueId(), mReceipt.getLabel())
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Layout has not run yet in onCreate, so the container is measured unconstrained to get its
     * content height. It is then moved up by that height and, after 200 ms, eased back to 0 over
     * 300 ms. For example, a 900 px card starts at -900 and slides down to its place.
     */
    private void animateDetailView() {
        this.mViewDetailContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = this.mViewDetailContainer.getMeasuredHeight();
        mViewDetailContainer.setTranslationY(-height);
        mViewDetailContainer.animate().translationY(0f).setInterpolator(new AccelerateDecelerateInterpolator()).setStartDelay(200).setDuration(300).start();
    }

    /**
     * Rebuilds the receipt in a separately inflated view_share layout that is never attached to
     * the window. It repeats the screen's setup except for the label row and the share button,
     * then passes the measured view to TextFormatter.shareViewAsImage.
     */
    private void share() {
        View viewShare = LayoutInflater.from(this).inflate(R.layout.view_share, null, false);

        viewShare.setBackground(new RoundedBackgroundDrawable(new ShareBackgroundDrawable(this), 0, 0, 0, 0));
        // The layout direction is fixed to right-to-left for the image, whatever the device's
        // direction setting.
        viewShare.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ImageView imageStatus = viewShare.findViewById(R.id.image_status);
        TextView textTitle = viewShare.findViewById(R.id.text_title);
        TextView textSubTitle = viewShare.findViewById(R.id.text_subtitle);
        TextView textContentHeader = viewShare.findViewById(R.id.text_content_header);
        TextView textContentSubHeader = viewShare.findViewById(R.id.text_content_subheader);
        TextView textContentHeaderLabel = viewShare.findViewById(R.id.text_content_header_label);
        TextView textContentHeaderValue = viewShare.findViewById(R.id.text_content_header_value);
        LinearLayout viewDetailContainer = viewShare.findViewById(R.id.view_detail_container);
        TextPairsView viewContentDetail = viewShare.findViewById(R.id.view_content_detail);
        // These locals shadow the activity's ad fields, so only the share view's copies change
        // below.
        TextView mTextAdsText = viewShare.findViewById(R.id.text_adstext);
        TextView mTextAdsUrl = viewShare.findViewById(R.id.text_adsurl);

        int imageResId;
        switch (getState()) {
            case Success:
                imageResId = R.drawable.ic_receipt_success;
                break;
            case Failure:
                imageResId = R.drawable.ic_receipt_faliure;
                break;
            default:
                imageResId = R.drawable.ic_receipt_unknown;
                break;
        }
        imageStatus.setImageDrawable(ContextCompat.getDrawable(this, imageResId));

        viewShare.findViewById(R.id.view_status_container).setBackground(new StatusBackgroundDrawable(this, getState()));
        viewDetailContainer.setBackground(new DetailBackgroundDrawable(this));

        textTitle.setText(mReceipt.getTitle());
        textSubTitle.setText(mReceipt.getSubtitle());

        if (!TextUtils.isEmpty(mReceipt.getContentHeader())) {
            textContentHeader.setVisibility(View.VISIBLE);
            textContentHeader.setText(TextFormatter.formatText(mReceipt.getContentHeader()));
        }

        if (!TextUtils.isEmpty(mReceipt.getContentSubHeader())) {
            textContentSubHeader.setVisibility(View.VISIBLE);
            textContentSubHeader.setText(TextFormatter.localizeDigits(TextFormatter.formatText(mReceipt.getContentSubHeader())));
        }

        if (mReceipt.getContentHeaderRow() != null) {
            textContentHeaderLabel.setVisibility(View.VISIBLE);
            textContentHeaderValue.setVisibility(View.VISIBLE);
            textContentHeaderLabel.setText(TextFormatter.formatText(mReceipt.getContentHeaderRow().getLabel()));
            textContentHeaderValue.setText(TextFormatter.formatText(mReceipt.getContentHeaderRow().getValue()));
        }
        if (mReceipt.getDetails() != null && !mReceipt.getDetails().isEmpty()) {
            viewContentDetail.setDetails(mReceipt.getDetails());
        }

        FrameLayout viewExtraContent = viewShare.findViewById(R.id.view_extra_content);
        View contentView = getSheetContentView(viewExtraContent);
        if (contentView != null) {
            viewExtraContent.setVisibility(View.VISIBLE);
            viewExtraContent.addView(contentView);
            viewDetailContainer.removeView(viewContentDetail);
        } else {
            viewDetailContainer.removeView(viewExtraContent);
        }
        if (mReceipt.getTransactionState() == TransactionState.Success && mReceipt.getAds() != null) {
            mTextAdsText.setText(mReceipt.getAds().getText());
            mTextAdsUrl.setText(mReceipt.getAds().getUrl());
        } else {
            mTextAdsText.setVisibility(View.GONE);
            mTextAdsUrl.setVisibility(View.GONE);
        }

        // The width is fixed to the screen width and the height is left unconstrained, so the
        // image is as tall as its content; on a 1080 px wide screen the image is 1080 px wide.
        viewShare.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        TextFormatter.shareViewAsImage(this,
                viewShare,
                viewShare.getMeasuredWidth(),
                viewShare.getMeasuredHeight());
    }
}
