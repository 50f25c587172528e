/*
 * Shows one ACH transfer passed in through the Intent and lets the user cancel it when its status
 * allows. onCreate reads the parcelled AchTransferDetails, starts a request for the full details
 * and wires the cancel button according to the status. The server response fills the label views,
 * while the status text, status colors and register date still come from the parcelled object.
 * Cancelling asks for confirmation in a dialog, calls the cancel endpoint and closes the activity
 * after the success snack.
 */
package com.renlelin.enbank.ui.payatransfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.ach.AchTransactionDetailsResponseDto;
import com.renlelin.enbank.model.ach.AchTransferDetails;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.LabelValueView;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayaTransferDetailsActivity extends ToolbarActivity {
    AchTransferDetails achTransferDetails;
    private TextView status;
    private LoadingButton cancelTransaction;
    private LabelValueView sourceDeposit;
    private LabelValueView destinationIban;
    private LabelValueView destinationName;
    private LabelValueView transactionAmount;
    private LabelValueView transactionDate;
    private LabelValueView trackingNumber;
    private ProgressBar progressbar;


    /**
     * The detail is parcelled under "ach_transfer_detail", the key onCreate reads; onCreate needs
     * it non-null, since it reads its reference id and status.
     */
    public static Intent getIntent(Context context, AchTransferDetails detail) {
        Intent intent = new Intent(context, PayaTransferDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ach_transfer_detail", detail);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_ach_transfer_details);
        setTitle(R.string.title_t_Activity);
        setRightAction(R.drawable.ic_back);
        // Must be read before requestForDetails and the status switch, because both of them use
        // it.
        achTransferDetails = getIntent().getExtras().getParcelable("ach_transfer_detail");
        status = findViewById(R.id.achTransferDetails_status);
        cancelTransaction = findViewById(R.id.button_cancelRequest);
        sourceDeposit = findViewById(R.id.achTransferDetails_sourceDepositNumber);
        destinationIban = findViewById(R.id.achTransferDetails_destinationIbanNumber);
        destinationName = findViewById(R.id.achTransferDetails_destinationName);
        transactionAmount = findViewById(R.id.achTransferDetails_amount);
        transactionDate = findViewById(R.id.achTransferDetails_registerDate);
        trackingNumber = findViewById(R.id.achTransferDetails_trackingNumber);
        progressbar = findViewById(R.id.progressBar);

        View viewById = findViewById(R.id.achTransferDetails_layout);
        viewById.setBackground(ShadowDrawable.getBox(this));

        requestForDetails();


        // Only the three waiting or ready statuses get a click listener; BRANCH_REJECT hides the
        // button, and any other status leaves it shown with no listener set here, so tapping it
        // does nothing.
        switch (achTransferDetails.getStatus()) {
            case WAIT_FOR_CUSTOMER_ACCEPT:
            case WAIT_FOR_BRANCH_ACCEPT:
            case READY_TO_TRANSFER:
                cancelTransaction.setOnClickListener(view -> showCancelDialog());
                break;
            case BRANCH_REJECT:
                cancelTransaction.setVisibility(View.GONE);
        }

    }

    private void showCancelDialog() {
        EnDialog enDialog = new EnDialog.Builder(this)
                .setCancelable(true)
                .setTitle(R.string.yesNo_cancelAchTransferTitle)
                .setMessage(R.string.yesNo_cancelAchTransferText)
                .setPrimaryButton(R.string.button_ApproveCancelAchTransfer, 2, dialog -> {
                    dialog.dismiss();
                    cancelTransaction();
                })
                .setSecondaryButton(R.string.button_RejectCancelAchTransfer, 5, Dialog::dismiss)
                .build();
        enDialog.show();
    }

    /**
     * showLoading(true) shows the progress bar, and the callback's onLoadingFinished hides it
     * again once the request ends.
     */
    private void cancelTransaction() {
        showLoading(true);
        ApiManager
                .get(this)
                .cancelAchTransfer(achTransferDetails.getReferenceId(), new EnCallback<>(this, this, progressbar)
                        .onLoadingFinished(loading -> showLoading(false))
                        .onSuccess(content -> {
                            // finish runs from the snack's callback and only while the activity is
                            // still open, since it may have been closed while the snack was
                            // showing.
                            ENSnack.showSnack(cancelTransaction.getRootView(), 0
                                    , R.string.message_SuccessfulCancelAchTransfer, () -> {
                                        if (isStillOpen()) {
                                            finish();
                                        }
                                    });
                        }));

    }

    /**
     * Loading is shown before the call and hidden in both onResponse and onFailure; a failure
     * shows no message here and leaves the fields unfilled.
     */
    private void requestForDetails() {
        showLoading(true);

        ApiManager.get(this).getAchTransactionDetails(achTransferDetails.getReferenceId(), new Callback<RestResponse<AchTransactionDetailsResponseDto>>() {
            @Override
            public void onResponse(@NonNull Call<RestResponse<AchTransactionDetailsResponseDto>> call, @NonNull Response<RestResponse<AchTransactionDetailsResponseDto>> response) {
                showLoading(false);

                // Retrofit returns a body only for 2xx responses, so other statuses are
                // skipped here.
                RestResponse<AchTransactionDetailsResponseDto> body = response.body();
                if (body == null) {
                    return;
                }
                AchTransactionDetailsResponseDto content = body.getContent();
                // The activity can close before the response arrives, so the views are written
                // only while it is still open.
                if (isStillOpen()) {
                    fillUi(content);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RestResponse<AchTransactionDetailsResponseDto>> call, @NonNull Throwable t) {
                showLoading(false);
            }
        });
    }

    /**
     * The parameter shadows the field: status text, colors and register date come from the
     * parcelled this.achTransferDetails, while deposit, IBAN, owner name, amount and reference id
     * come from the server response.
     */
    private void fillUi(AchTransactionDetailsResponseDto achTransferDetails) {
        status.setText(this.achTransferDetails.getStatus().getNameResource());
        @ColorInt int color = ContextCompat.getColor(this, this.achTransferDetails.getStatus().getColorResource(this));
        status.setTextColor(color);
        @Px int statusStrokeSize = getResources().getDimensionPixelSize(R.dimen.radius);
        @ColorInt int statusColor = ContextCompat.getColor(this, this.achTransferDetails.getStatus().getBackgroundResource(this));

        status.setBackground(Utils.getColoredRoundRect(statusStrokeSize, statusColor));
        sourceDeposit.setValue(achTransferDetails.getSourceDepositNumber());
        destinationIban.setValue(achTransferDetails.getDestIbanNumber());
        destinationName.setValue(achTransferDetails.getDestIbanOwnerName());
        // The amount is passed to Utils.decorateCurrency in its String form.
        transactionAmount.setValue(Utils.decorateCurrency(this, String.valueOf(achTransferDetails.getAmount())));
        transactionDate.setValue(Utils.getJalaliFormattedDate(this.achTransferDetails.getRegisterDate(), false, false));
        trackingNumber.setValue(achTransferDetails.getReferenceId());
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }


    /**
     * Toggles between VISIBLE and GONE, so the hidden bar takes up no layout space.
     */
    private void showLoading(boolean flag) {
        progressbar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

}
