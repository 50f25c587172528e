/*
 * Shows the first confirmation screen of a multi-signature transfer and fetches the approvers who
 * may sign it. getIntent packs the model as JSON, and getArgument unpacks it in onCreate before
 * the views are bound. showPageInfo fills the views on every onResume. The register button
 * requests the approver list for the transfer uuid, stores it in the model and opens the
 * expiry-date step. The back button and the toolbar close action both go back. While the request
 * runs, both buttons are disabled.
 */
package com.renlelin.enbank.ui.services.transfer.MultiSignTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.transfer.ApproverList;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.ShadowDrawable;
import com.google.gson.Gson;

import retrofit2.Response;

public class TransferMultiSignFirstPreviewActivity extends ToolbarActivity {

    private AppCompatTextView descriptionTextView;
    private LoadingButton registerButton;
    private AppCompatTextView sourceDepositTextView;
    private AppCompatTextView sourceDepositTitleTextView;
    private AppCompatTextView destinationDepositTextView;
    private AppCompatTextView destinationDepositOwnerNameTextView;
    private AppCompatTextView transferAmountTextView;
    private LoadingButton backButton;
    private AddMultiSignTransferModel addMultiSignTransferModel;

    /**
     * The extra key "extra_transfer_model" must match the key read in getArgument, or the model
     * arrives as null.
     */
    public static Intent getIntent(Context context, AddMultiSignTransferModel addMultiSignTransferModel){
        Intent intent = new Intent(context, TransferMultiSignFirstPreviewActivity.class);
        intent.putExtra("extra_transfer_model", new Gson().toJson(addMultiSignTransferModel));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_multi_sign_first_preview);

        getArgument();

        setTitle(R.string.multi_sign_transfer_title);

        setRightAction(R.drawable.ic_toolbar_close);

        InitializeViews();
    }

    private void getArgument() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast holds because getIntent stores the model as a JSON String rather than as a
            // Serializable.
            String transferModelJson = (String) intent.getExtras().get("extra_transfer_model");
            addMultiSignTransferModel = new Gson().fromJson(transferModelJson, AddMultiSignTransferModel.class);
        }
    }

    private void InitializeViews() {
        descriptionTextView = findViewById(R.id.textview_transfer_description);
        sourceDepositTextView = findViewById(R.id.textview_transfer_preview_first_fragment_source_des);
        sourceDepositTitleTextView = findViewById(R.id.textview_transfer_preview_first_fragment_source_title);
        destinationDepositTextView = findViewById(R.id.textView_Destination_des);
        destinationDepositOwnerNameTextView = findViewById(R.id.textView_Destination_name);
        transferAmountTextView = findViewById(R.id.textview_transfer_service_preview_first_amount);
        registerButton = findViewById(R.id.buttonRegister);
        backButton = findViewById(R.id.previousButton);

        registerButton.setOnClickListener(view -> {onRegisterButtonClicked();});

        backButton.setOnClickListener(view -> {onBackButtonClicked();});

    }

    @Override
    public void onResume() {
        super.onResume();

        // The shadow background is set again on every resume, not once in onCreate.
        findViewById(R.id.constraintToolbar).setBackground(ShadowDrawable.getBox(this));

        showPageInfo();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    /**
     * Runs from onResume, so the text is rebuilt each time the screen comes back into view.
     */
    private void showPageInfo() {

        String depositNumber = addMultiSignTransferModel.getSourceDeposit().getDepositNumber();
        // U+202B is the Unicode right-to-left embedding mark. It keeps the deposit number placed
        // in the correct order inside the right-to-left prefix and suffix strings.
        String description = getString(R.string.multi_sign_transfer_description_prefix) + "\u202B" + depositNumber + getString(R.string.multi_sign_transfer_description_suffix);
        descriptionTextView.setText(description);

        sourceDepositTextView.setText(addMultiSignTransferModel.getSourceDeposit().getDepositNumber());

        sourceDepositTitleTextView.setText(addMultiSignTransferModel.getSourceDeposit().getTitle());

        // The destination and the amount are guarded against null here. The source deposit is not,
        // so the model must always carry one.
        if (addMultiSignTransferModel.getDestinationDeposit() != null) {

            destinationDepositTextView.setText(addMultiSignTransferModel.getDestinationDeposit().getDestinationResourceNumber());

            destinationDepositOwnerNameTextView.setText(addMultiSignTransferModel.getDestinationDeposit().getDestinationResourceOwnerName());
        }

        if (addMultiSignTransferModel.getAmount() != null) {

            // Example: an amount of "1500000" is shown as the separated number followed by a space
            // and the rial label.
            String transferAmount = Utils.addThousandSeparator(addMultiSignTransferModel.getAmount()) + " " + getString(R.string.multi_sign_transfer_first_preview_rial);

            transferAmountTextView.setText(transferAmount);
        }
    }

    public void onRegisterButtonClicked(){

        // With an empty uuid, nothing happens: no loading state is shown and no request is sent.
        if(!addMultiSignTransferModel.getTransferUuid().isEmpty()) {

            onLoadingStarted();

            // Failure restores the buttons and shows the message. Success goes to
            // onSuccessGetApproverList, which restores the buttons itself.
            ApiManager.get(this).getApproversOfMultiSignTransfer(
                    addMultiSignTransferModel.getTransferUuid(),
                    new EnCallback<RestResponse<ApproverList>>(this, this, null).onFailure(message -> {
                        onLoadingFinished();
                        showErrorMessage(message);
                    }).onSuccess(callback -> onSuccessGetApproverList(callback)));
        }
    }

    public void onBackButtonClicked(){
        onBackPressed();
    }

    /**
     * Both buttons are disabled together, so the user can neither send a second approver request
     * nor leave mid-call.
     */
    private void onLoadingStarted() {

        registerButton.showLoading();
        changeButtonEnable(false);
    }

    private void onLoadingFinished() {

        registerButton.hideLoading();
        changeButtonEnable(true);
    }

    private void changeButtonEnable(boolean shouldEnable) {

        registerButton.setEnabled(shouldEnable);
        backButton.setEnabled(shouldEnable);
    }

    /**
     * The snackbar is anchored to the source deposit text view.
     */
    private void showErrorMessage(String message) {
        ENSnack.showFailure(sourceDepositTextView, message, false);
    }

    /**
     * The callback is raw-typed, so its response is read back as RestResponse<ApproverList> here.
     */
    private void onSuccessGetApproverList(EnCallback callback){

        Response<RestResponse<ApproverList>> response = callback.getResponse();
        RestResponse<ApproverList> result = response.body();
        ApproverList approverList = result.getContent();

        onLoadingFinished();

        // The approver list is stored on this screen's model before that model is handed to the
        // expiry-date screen's getIntent.
        addMultiSignTransferModel.setApproverList(approverList);

        startActivity(TransferMultiSignSetExpireDateActivity.getIntent(this, addMultiSignTransferModel));
    }
}
