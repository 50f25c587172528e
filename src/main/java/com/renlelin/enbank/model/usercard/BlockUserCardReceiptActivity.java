/*
 * Shows the block result as a receipt screen by overriding ReceiptActivity hooks. The BlockReceipt
 * is read from the extras. The header shows the receipt's message in the caution colour, and the
 * description shows its title. The state is always forced to failure with a caution-tinted warning
 * icon. The amount and ads are hidden, share and detail do nothing, and a single button labelled
 * from the receipt closes the screen.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.BlockReceipt;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;

public class BlockUserCardReceiptActivity extends ReceiptActivity {

    /**
     * Extra key for the Parcelable BlockReceipt, written by getIntent and read in onCreate.
     */
    public static final String EXTRA_BLOCK_RECEIPT = "block_receipt";
    BlockReceipt mReceipt;

    /**
     * The base extras are filled from originalReceipt before the block receipt is added;
     * BlockUserCardActivity passes null for originalReceipt.
     */
    public static Intent getIntent(Context context, BlockReceipt blockReceiptModel, Receipt originalReceipt) {
        Intent intent = new Intent(context, BlockUserCardReceiptActivity.class);
        fillIntent(intent, originalReceipt);
        intent.putExtra(EXTRA_BLOCK_RECEIPT, blockReceiptModel);
        return intent;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Read before super.onCreate so that the overridden setup hooks, which all dereference
        // mReceipt, find it set if the base class calls them during its onCreate.
        mReceipt = getIntent().getParcelableExtra(EXTRA_BLOCK_RECEIPT);

        super.onCreate(savedInstanceState);

        View layoutViewPager = findViewById(R.id.receipt_layout_view_pager_container);
        // The view-pager container is switched to full width and content height after
        // super.onCreate has built the layout.
        layoutViewPager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutViewPager.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Runs after super.onCreate because it looks up the button in the layout created there.
        setupBottom(mReceipt);
    }

    @Override
    protected void setupHeader() {
        TextView textViewTitle = (TextView) findViewById(R.id.textview_fragment_receipt_title);
        textViewTitle.setVisibility(View.VISIBLE);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_m);
        textViewTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        textViewTitle.setPadding(padding, padding, padding, 0);
        textViewTitle.setText(mReceipt.getMessage());
        // The title colour comes from the theme's transactionCautionTextColor attribute, matching
        // the warning icon's caution tint.
        textViewTitle.setTextColor(ContextCompat.getColor(this, ThemeUtil.getAttributeColorResId(this, R.attr.transactionCautionTextColor)));
    }

    private void setupBottom(BlockReceipt receipt) {
        LoadingButton buttonGoToStatementReceipt = findViewById(R.id.receipt_button_go_to_statement_receipt);
        buttonGoToStatementReceipt.setVisibility(View.VISIBLE);
        buttonGoToStatementReceipt.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        buttonGoToStatementReceipt.setText(receipt.getButtonText());
        // The button only closes this screen, whatever its label says.
        buttonGoToStatementReceipt.setOnClickListener(view -> finish());
    }

    @Override
    protected void setupState(TransactionState state) {
        // Ignores the passed state and always shows the failure state.
        super.setupState(TransactionState.Failure);
    }

    @Override
    protected void setStateImage(TransactionState state) {
        ImageView imageState = findViewById(R.id.fragment_receipt_state_imageview);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.warning);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, ThemeUtil.getAttributeColorResId(this, R.attr.transactionCautionColor)));
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.largePadding);
        imageState.setPadding(0, paddingTop, 0, 0);
        imageState.setImageDrawable(drawable);
    }

    @Override
    protected void setupTitle() {
        TextView textViewDescription = findViewById(R.id.textview_fragment_receipt_description);
        TextView textAmount = findViewById(R.id.textview_fragment_receipt_amount);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_l);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.padding_xl);
        textViewDescription.setPadding(0, padding, 0, paddingBottom);
        textViewDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        // The description is limited to five lines, and the amount view is hidden because a block
        // has no amount.
        textViewDescription.setMaxLines(5);
        textViewDescription.setText(mReceipt.getTitle());
        textAmount.setVisibility(View.GONE);
    }

    @Override
    protected void setupAds() {
        TextView textViewAds1 = findViewById(R.id.receipt_textview_ads1);
        TextView textViewAds2 = findViewById(R.id.receipt_textview_ads2);
        textViewAds1.setVisibility(View.GONE);
        textViewAds2.setVisibility(View.GONE);
    }

    /**
     * Left empty so no share button is configured on this receipt.
     */
    @Override
    protected void setupShareButton(TransactionState state) {
        //remove share button
    }

    /**
     * Left empty so no detail rows are added.
     */
    @Override
    protected void setupDetail() {
    }
}
