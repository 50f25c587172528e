/*
 * Shows a transaction receipt screen. The static getIntent overloads put a Receipt, an optional
 * back-to-main flag, an optional repeat Intent and a receipt type string into extras, and onCreate
 * reads them back and builds the screen in a fixed order. Each setup step reads the receipt field
 * filled by getIntentData, so the state backgrounds, share button, title, header, detail rows and
 * ads all follow the receipt's TransactionState and content. Protected steps and
 * getSheetContentView let a subclass replace parts, and when it supplies a sheet view the standard
 * detail rows are removed. Label edits come back through onLabelChanged, which updates both the
 * receipt and the shown label row.
 */
package com.renlelin.enbank.mvvm.feature.receipt.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.receipt.TransactionLabelSheet;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.receipt.PaperDrawable;
import com.renlelin.enbank.view.receipt.ReceiptBackgroundDrawable;
import com.renlelin.enbank.view.TextPairsView;
import com.renlelin.enbank.view.WindowMeasurer;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class ReceiptActivity extends BaseActivity implements TransactionLabelSheet.OnLabelChangeListener {

    /**
     * Extra keys written by the getIntent builders; getIntentData reads the receipt, back flag and
     * repeat intent back by these same strings, so a key must stay identical in both places.
     */
    private static final String EXTRA_BACK_TO_MAIN = "extra_back_to_main";
    private static final String EXTRA_RECEIPT = "receipt";
    private static final String EXTRA_REPEAT_INTENT = "extra_repeat_intent";
    private static final String EXTRA_RECEIPT_TYPE = "extra_receipt_type";
    private TextPairsView viewContentDetail;
    private Receipt receipt;
    /**
     * When true, back reopens MainActivity before finishing; it is false when the extra is absent.
     */
    private boolean returnToMainActivity;
    /**
     * Screen launched by the repeat button; when null the button keeps its layout visibility and
     * gets no click listener.
     */
    private Intent repeatIntent;
    private LinearLayout layoutDetailContainer;
    private View divider;


    /**
     * Basic launch Intent; every other overload either starts from this one or calls fillIntent,
     * so every launch carries the receipt under EXTRA_RECEIPT.
     */
    public static Intent getIntent(Context context, Receipt receipt) {
        Intent intent = new Intent(context, ReceiptActivity.class);
        fillIntent(intent, receipt);
        return intent;
    }

    /**
     * Same as the two-argument form plus EXTRA_BACK_TO_MAIN, which getIntentData reads into
     * returnToMainActivity.
     */
    public static Intent getIntent(Context context, Receipt receipt, boolean backToMain) {
        Intent intent = new Intent(context, ReceiptActivity.class);
        fillIntent(intent, receipt);
        intent.putExtra(EXTRA_BACK_TO_MAIN, backToMain);
        return intent;
    }

    /**
     * Chains through the two-argument form and adds the Intent the repeat button starts; no back
     * flag is set, so it reads as false.
     */
    public static Intent getIntent(Context context, Receipt receipt, Intent repeatIntent) {
        Intent intent = getIntent(context, receipt);
        intent.putExtra(EXTRA_REPEAT_INTENT, repeatIntent);
        return intent;
    }

    /**
     * Adds the receipt type string on top of the repeat-intent form.
     */
    public static Intent getIntent(Context context, Receipt receipt, Intent repeatIntent, String receiptType) {
        Intent intent = getIntent(context, receipt, repeatIntent);
        intent.putExtra(EXTRA_RECEIPT_TYPE, receiptType);
        return intent;
    }

    /**
     * Protected so a subclass building its own Intent stores the receipt under the key
     * getIntentData reads.
     */
    protected static void fillIntent(Intent intent, Receipt receipt) {
        intent.putExtra(EXTRA_RECEIPT, receipt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_receipt);
        // Must run first because every later step reads receipt. A launch without the receipt
        // extra (a subclass that shows its own receipt, e.g. a card block) leaves it null; such a
        // subclass overrides the steps below that read it.
        getIntentData();
        setupUi();
        // Passes null when no receipt arrived, so a subclass's overridden state steps still run.
        setupState(receipt != null ? receipt.getTransactionState() : null);
        setupTitle();
        setupHeader();
        setupDetail();
        setupAds();
        // Runs last so the measured height includes the header text and detail rows added by the
        // steps above.
        animateDetailView();
    }

    @Override
    public void onLabelChanged(String label) {
        // Keeps the in-memory receipt in step with the edit, so the next label dialog opens with
        // the new text, then refreshes the visible label row.
        receipt.setLabel(label);
        viewContentDetail.updateLabel(label);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (returnToMainActivity) {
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

    /**
     * Binds the shared views, pushes the back button below the status bar and wires the back and
     * repeat buttons. It runs after getIntentData because the repeat button depends on
     * repeatIntent.
     */
    private void setupUi() {
        divider = findViewById(R.id.receipt_header_divider);
        layoutDetailContainer = findViewById(R.id.layout_detail_container);
        viewContentDetail = findViewById(R.id.view_receipt_content_detail);
        divider.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(this, R.attr.themeDividerColor), 0f));
        ImageView backButton = findViewById(R.id.back_button);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Let the layout extend behind the status bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backButton.getLayoutParams();
            // The layout draws behind the status bar, so the back button's top margin is set to
            // that bar's height.
            params.topMargin = WindowMeasurer.getStatusBarHeight();

        }
        backButton.setOnClickListener(view -> {
            // The tap does nothing unless UserActionTracker.isUserAct() returns true.
            if (!UserActionTracker.isUserAct()) {
                return;
            }
            onBackPressed();
        });
        if (repeatIntent != null) {
            View repeatButton = findViewById(R.id.button_repeat);
            repeatButton.setVisibility(View.VISIBLE);
            repeatButton.setOnClickListener(view -> {
                // Finishing here removes the receipt from the back stack, so back from the repeat
                // screen does not return to it.
                startActivity(repeatIntent);
                finish();
            });
        }
    }

    /**
     * A missing receipt or repeat extra gives null; a missing back flag gives false.
     */
    private void getIntentData() {
        receipt = getIntent().getParcelableExtra(EXTRA_RECEIPT);
        returnToMainActivity = getIntent().getBooleanExtra(EXTRA_BACK_TO_MAIN, false);
        repeatIntent = getIntent().getParcelableExtra(EXTRA_REPEAT_INTENT);
    }

    /**
     * Applies the state look to the paper and background drawables, then the share button and
     * state icon; state is null when no receipt was passed.
     */
    protected void setupState(TransactionState state) {
        View stateBackground = findViewById(R.id.state_background);

        layoutDetailContainer.setBackground(new PaperDrawable(this, state));
        stateBackground.setBackground(new ReceiptBackgroundDrawable(this, state));
        setupShareButton(state);
        setStateImage(state);
    }

    protected void setupShareButton(TransactionState state) {
        ImageView imageViewShare = findViewById(R.id.image_view_share);
        // The state is checked first, so the receipt is not read unless the state is Success; the
        // share icon and caption otherwise keep their layout visibility. Tapping opens the theme
        // chooser with this receipt.
        if (state == TransactionState.Success && receipt.isShareable()) {
            imageViewShare.setVisibility(View.VISIBLE);
            findViewById(R.id.text_view_share).setVisibility(View.VISIBLE);
            imageViewShare.setOnClickListener(v -> ReceiptThemeChooserSheetDialog.getInstance(receipt).show(getSupportFragmentManager(), ""));
        }
    }

    protected void setStateImage(TransactionState state) {
        int drawableId;
        ImageView imageView = findViewById(R.id.image_view_receipt_state);
        // Success and Failure get their own icons; every other state uses the undone icon.
        switch (state) {
            case Success:
                drawableId = R.drawable.ic_receipt_state_success;
                break;
            case Failure:
                drawableId = R.drawable.ic_receipt_state_failure;
                break;
            default:
                drawableId = R.drawable.ic_receipt_state_undone;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(this, drawableId));
    }

    protected void setupTitle() {
        TextView textViewTitle = findViewById(R.id.text_view_receipt_title);
        TextView textViewInfo = findViewById(R.id.text_view_receipt_subtitle);
        textViewTitle.setText(receipt.getTitle());
        textViewInfo.setText(receipt.getSubtitle());
    }

    /**
     * Fills the standard detail rows, adds a tappable label row for successful receipts that show
     * labels, then keeps either the subclass sheet view or the standard detail view and removes
     * the other.
     */
    protected void setupDetail() {
        FrameLayout layoutSheetContainer = findViewById(R.id.layout_sheet_container);
        // Asked for before the rows are filled; null means there is no custom sheet.
        View view = getSheetContentView(layoutSheetContainer);

        if (receipt.getDetails() != null && !receipt.getDetails().isEmpty()) {
            viewContentDetail.addRows(receipt.getDetails());
        }

        if (receipt != null
                && TransactionState.Success.equals(receipt.getTransactionState())
                && receipt.isShowLabel()) {
            // Tapping the label row opens TransactionLabelSheet, whose edits return through
            // onLabelChanged.
            viewContentDetail.addLabelRow(receipt.getLabel(), view1 -> showLabelDialog());
        }

        // With a custom view the sheet container is shown and the detail view is removed, so the
        // rows added above are not displayed; without one the empty sheet container is removed
        // instead.
        if (view != null) {
            layoutSheetContainer.setVisibility(View.VISIBLE);
            layoutSheetContainer.addView(view);
            layoutDetailContainer.removeView(viewContentDetail);
        } else {
            layoutDetailContainer.removeView(layoutSheetContainer);
        }
    }

    /**
     * Ads show only for a Success receipt that carries an ads object; otherwise both text views
     * are hidden.
     */
    protected void setupAds() {
        TextView adsText = findViewById(R.id.receipt_ads_text);
        TextView adsUrl = findViewById(R.id.receipt_ads_url);
        if (receipt.getTransactionState() == TransactionState.Success &&
                receipt.getAds() != null) {
            adsText.setText(receipt.getAds().getText());
            adsUrl.setText(receipt.getAds().getUrl());
        } else {
            adsText.setVisibility(View.GONE);
            adsUrl.setVisibility(View.GONE);
        }
    }

    /**
     * Each header part becomes visible only when its receipt content is present; text passes
     * through Utils.toPersianNumber, and the sub-header is also wrapped by Utils.embedLTR.
     */
    protected void setupHeader() {
        TextView headerTextView = findViewById(R.id.header_text_view);
        TextView subHeaderTextView = findViewById(R.id.sub_header_text_view);
        TextView headerRowLabel = findViewById(R.id.header_row_label);
        TextView headerRowValue = findViewById(R.id.header_row_value);
        // Rounded background in the theme's sub-header color, with the corner radius from
        // resources.
        subHeaderTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(this, R.attr.subHeaderNameBackgroundColor), getResources().getDimensionPixelSize(R.dimen.receipt_sub_header_corner_radius)));

        if (!TextUtils.isEmpty(receipt.getContentHeader())) {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(Utils.toPersianNumber(receipt.getContentHeader()));
        }

        if (!TextUtils.isEmpty(receipt.getContentSubHeader())) {
            subHeaderTextView.setVisibility(View.VISIBLE);
            subHeaderTextView.setText(Utils.embedLTR(Utils.toPersianNumber(receipt.getContentSubHeader())));
        }

        if (receipt.getContentHeaderRow() != null) {
            headerRowLabel.setVisibility(View.VISIBLE);
            headerRowValue.setVisibility(View.VISIBLE);
            headerRowLabel.setText(Utils.toPersianNumber(receipt.getContentHeaderRow().getLabel()));
            headerRowValue.setText(Utils.toPersianNumber(receipt.getContentHeaderRow().getValue()));
        }
    }

    private void showLabelDialog() {
        // Opens the label editor with the receipt's request id and current label; this activity
        // implements TransactionLabelSheet.OnLabelChangeListener to receive the change.
        TransactionLabelSheet sheet = TransactionLabelSheet.getInstance(receipt.getRequestUniqueId(), receipt.getLabel());
        sheet.show(getSupportFragmentManager(), null);
    }

    private void animateDetailView() {
        // Unspecified measure specs let the container report its full content height before layout
        // has run.
        layoutDetailContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int detailHeight = layoutDetailContainer.getMeasuredHeight();

        // Starts the container shifted up by its own height, for example 600 px tall starts at
        // -600, then slides it down to 0 after a 200 ms delay over 300 ms.
        layoutDetailContainer.setTranslationY(-detailHeight);

        layoutDetailContainer.animate().translationY(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setStartDelay(200)
                .setDuration(300)
                .start();
    }

    public View getSheetContentView(ViewGroup parent) {
        //Subclasses may override this to supply their own detail view. When it
        //returns null, the receipt only shows view_content_detail as its detail view.
        return null;
    }
}
