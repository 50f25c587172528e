/*
 * Shows the final summary of a multi-signature transfer and submits it. The model arrives as JSON,
 * with the approvers, expiry date and request title already set. setTransferInfo fills the views
 * on each resume, and the profile view model supplies the user's name for the register and
 * executor fields. The register button goes through TransactionRequestCreator, which calls back
 * either onReady or onPermissionNeeded; a permission result with request code 223 retries the
 * request. When the request is ready, the uuid, expiry millis, title and the ids of the selected
 * approvers are sent. On success, deposit data and the Karpoosheh cache are refreshed and the
 * receipt opens in a cleared task.
 */
package com.renlelin.enbank.ui.services.transfer.MultiSignTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.karpoosheh.KarpooshehRegisterNewResponse;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transfer.Approver;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.ShadowDrawable;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Serves as this screen's OnRequestReadyListener, so TransactionRequestCreator reports back
 * through onReady and onPermissionNeeded.
 */
public class TransferMultiSignSecondPreviewActivity extends ToolbarActivity implements TransactionRequestCreator.OnRequestReadyListener {

    private AppCompatTextView sourceDepositTextView;
    private AppCompatTextView sourceDepositTitleTextView;
    private AppCompatTextView destinationDepositTextView;
    private AppCompatTextView destinationDepositOwnerNameTextView;
    private AppCompatTextView transferAmountTextView;
    private AppCompatTextView registerPersonTextView;
    private AppCompatTextView approversTextView;
    private AppCompatTextView executorPersonTextView;
    private AppCompatTextView expireDateTextView;
    private AppCompatTextView requestTitleTextView;
    private LoadingButton mButtonRegister;
    private LoadingButton mButtonBack;
    private AddMultiSignTransferModel addMultiSignTransferModel;
    private ProfileViewModel profileViewModel;

    @Inject
    SecondLevelCache secondLevelCache;

    @Inject
    TransactionRequestCreator transactionRequestCreator;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static Intent getIntent(Context context, AddMultiSignTransferModel addMultiSignTransferModel) {
        Intent intent = new Intent(context, TransferMultiSignSecondPreviewActivity.class);
        // This screen reads the key "extra_transfer_data", which differs from the first preview's
        // key.
        intent.putExtra("extra_transfer_data", new Gson().toJson(addMultiSignTransferModel));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before the view model is created on the next lines, because
        // viewModelFactory is null until then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        setContentView(R.layout.activity_transfer_multi_sign_second_preview);

        getArgument();

        setTitle(R.string.multi_sign_transfer_title);

        findViewById(R.id.constraintToolbar).setBackground(ShadowDrawable.getBox(this));

        setRightAction(R.drawable.ic_toolbar_close);

        InitializeViews();
    }

    private void getArgument() {
        Intent intent = getIntent();
        // Unlike the first preview, this also checks for missing extras. In that case the model
        // stays null.
        if (intent != null && intent.getExtras() != null) {
            String transferModelJson = (String) intent.getExtras().get("extra_transfer_data");
            addMultiSignTransferModel = new Gson().fromJson(transferModelJson, AddMultiSignTransferModel.class);
        }
    }

    private void InitializeViews() {

        sourceDepositTextView = findViewById(R.id.textview_transfer_preview_first_fragment_source_des);
        sourceDepositTitleTextView = findViewById(R.id.textview_transfer_preview_first_fragment_source_title);
        destinationDepositTextView = findViewById(R.id.textView_Destination_des);
        destinationDepositOwnerNameTextView = findViewById(R.id.textView_Destination_name);
        transferAmountTextView = findViewById(R.id.textview_transfer_service_preview_first_amount);
        registerPersonTextView = findViewById(R.id.textview_multi_sign_second_preview_register_person);
        approversTextView = findViewById(R.id.textview_multi_sign_second_preview_approvers);
        executorPersonTextView = findViewById(R.id.textview_multi_sign_second_preview_executor_person);
        expireDateTextView = findViewById(R.id.textview_multi_sign_second_preview_expire_date);
        requestTitleTextView = findViewById(R.id.textview_multi_sign_second_preview_request_title);

        mButtonRegister = findViewById(R.id.buttonRegister);

        mButtonRegister.setOnClickListener(view -> {
            onPositiveButtonClicked();
        });

        mButtonBack = findViewById(R.id.previousButton);

        mButtonBack.setOnClickListener(view -> {
            OnBackButtonClicked();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setTransferInfo();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    /**
     * Everything except the register and executor names is set here, synchronously. Those two come
     * later from the profile LiveData.
     */
    private void setTransferInfo() {

        Deposit sourceDeposit = addMultiSignTransferModel.getSourceDeposit();

        sourceDepositTextView.setText(sourceDeposit.getDepositNumber());

        sourceDepositTitleTextView.setText(addMultiSignTransferModel.getSourceDeposit().getTitle());

        DestinationDeposit destinationDeposit = addMultiSignTransferModel.getDestinationDeposit();

        destinationDepositTextView.setText(destinationDeposit.getDestinationResourceNumber());

        destinationDepositOwnerNameTextView.setText(destinationDeposit.getDestinationResourceOwnerName());

        String transferAmount = Utils.addThousandSeparator(addMultiSignTransferModel.getAmount()) + " " + getString(R.string.multi_sign_transfer_second_preview_rial);

        transferAmountTextView.setText(transferAmount);

        StringBuilder approvers = new StringBuilder();

        // Lists only the approvers marked as selected. Each name is followed by an Arabic comma
        // and a space, so A and B give "A، B، ".
        for (Approver approver : addMultiSignTransferModel.getApproverList().getApprovers()) {
            if (approver.isSelected()) {
                approvers.append(approver.getName()).append("، ");
            }
        }

        // Converts the stored expiry Date into the Persian calendar's short date string for
        // display.
        PersianCalendar persianCalendar = new PersianCalendar();
        persianCalendar.setTime(addMultiSignTransferModel.getExpireDate());
        String expireDateStr = persianCalendar.getPersianShortDate();

        getProfileSummary();

        approversTextView.setText(approvers.toString());

        expireDateTextView.setText(expireDateStr);

        requestTitleTextView.setText(addMultiSignTransferModel.getRequestTitle());
    }

    /**
     * setTransferInfo calls this on every resume. The observer is added only while the LiveData
     * has none active, so repeated resumes do not stack duplicate observers.
     */
    private void getProfileSummary() {
        // CACHE_FIRST lets a cached profile summary answer before any network reload.
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> liveData = profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this, this::setUserData);
        }
    }

    private void setUserData(MutableViewModelModel<ProfileSummaryPresentationModel> profileSummaryPresentationModelMutableViewModelModel) {

        // The name is written only once loading has finished without an error and data is present.
        // Intermediate emissions leave the fields untouched.
        if (!profileSummaryPresentationModelMutableViewModelModel.isLoading() && profileSummaryPresentationModelMutableViewModelModel.getThrowable() == null) {
            if (profileSummaryPresentationModelMutableViewModelModel.getData() != null) {
                String name = profileSummaryPresentationModelMutableViewModelModel.getData().getFullName(this);

                executorPersonTextView.setText(name);
                // The signed-in user's full name fills both the register person and the executor
                // person fields.
                registerPersonTextView.setText(name);
            }
        }
    }

    public void onPositiveButtonClicked() {

        // Loading starts before the request is built, so both buttons stay disabled until the API
        // callback restores them.
        onLoadingStarted();
        createRequest();
    }

    private void showErrorMessage(String message) {
        ENSnack.showFailure(mButtonRegister, message, false);
    }

    /**
     * Marking Deposit data and the Karpoosheh cache for refresh lets later screens show balances
     * and requests that include this transfer.
     */
    private void handleRegisterSuccess(Response<RestResponse<KarpooshehRegisterNewResponse>> response) {
        Environment.dataController(Deposit.class).refresh();
        secondLevelCache.setRefreshKarpoosheh(true);

        KarpooshehRegisterNewResponse body = response.body().getContent();

        Intent intent = ReceiptActivity.getIntent(this,
                body.getReceiptContent(TransferMultiSignSecondPreviewActivity.this), true);

        // OR-ing keeps whatever flags ReceiptActivity.getIntent already set and adds
        // FLAG_ACTIVITY_CLEAR_TASK.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void OnBackButtonClicked() {
        onBackPressed();
    }

    private void onLoadingStarted() {

        mButtonRegister.showLoading();
        changeButtonEnable(false);
    }

    private void onLoadingFinished() {

        mButtonRegister.hideLoading();
        changeButtonEnable(true);
    }

    private void changeButtonEnable(boolean shouldEnable) {

        mButtonRegister.setEnabled(shouldEnable);
        mButtonBack.setEnabled(shouldEnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 223 is the code passed in onPermissionNeeded. The request is retried whatever
        // grantResults contains, leaving the decision to TransactionRequestCreator.
        switch (requestCode) {
            case 223:
                createRequest();
                break;
        }
    }

    private void createRequest() {

        // The listener is registered again before every attempt, including the retry after a
        // permission result.
        transactionRequestCreator.setOnRequestReadyListener(this);

        transactionRequestCreator.createRequest(this);
    }

    @Override
    public void onReady(TransactionRequest transactionRequest) {
        createKarpushe(transactionRequest);
    }

    @Override
    public void onPermissionNeeded(String[] permission) {
        ActivityCompat.requestPermissions(this, permission, 223);
    }

    private void createKarpushe(TransactionRequest transactionRequest) {

        // Sends only the ids of the approvers flagged as selected, the same set shown in
        // approversTextView.
        List<String> approusers = new ArrayList<>();

        for (Approver approver : addMultiSignTransferModel.getApproverList().getApprovers()) {
            if (approver.isSelected()) {
                approusers.add(approver.getId());
            }
        }

        // The expiry is sent as milliseconds since the epoch, taken from Date.getTime().
        ApiManager.get(this)
                .transferMultiSignApprove(transactionRequest,
                        addMultiSignTransferModel.getTransferUuid(),
                        addMultiSignTransferModel.getExpireDate().getTime(),
                        addMultiSignTransferModel.getRequestTitle(),
                        approusers,
                        new EnCallback<RestResponse<KarpooshehRegisterNewResponse>>(this, this, null)
                                .onLoadingFinished(result -> {
                                    onLoadingFinished();
                                })
                                .onFailure(message -> {
                                    onLoadingFinished();
                                    showErrorMessage(message);
                                })
                                .onSuccess(callback -> {
                                    handleRegisterSuccess(callback.getResponse());
                                }));
    }
}
