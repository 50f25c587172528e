/*
 * Loads one request's details from the server by the id passed in the intent, shows them, and lets
 * the user move the request to another state. onCreate reads the id and binds the views, and each
 * onResume calls getKarpooshehDetail. That call stores the response in karpooshehDetail and
 * renders it through showDetail, which also decides which buttons are shown, enabled and labeled.
 * A button click picks a change-state value from the response flags, asks for confirmation in a
 * dialog, then setKarpooshehChangeState posts it; a usable result is turned into a Receipt and
 * opened in ReceiptActivity. The action and receipt methods read karpooshehDetail, so they depend
 * on a detail load having succeeded first, and secondLevelCache gets a summary on every render
 * whose status is updated after an action.
 */
package com.renlelin.enbank.ui.karpoosheh;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.karpoosheh.KarpooshehChangeStateEnum;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDetailResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDoActionDetail;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDoActionDto;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDoActionResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDoActionState;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HasAndroidInjector by returning the injected dispatcher, so components that ask this
 * activity for injection are served by it.
 */
public class KarpooshehDetailActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * The id is stored under the same extra key that getArgument reads back, so the two keys must
     * stay identical.
     */
    public static Intent getIntent(Context context, String karpooshehId) {
        Intent intent = new Intent(context, KarpooshehDetailActivity.class);
        intent.putExtra("extra_karpoosheh_id", karpooshehId);
        return intent;
    }

    /**
     * Filled by AndroidInjection.inject at the start of onCreate and returned from
     * androidInjector().
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Written in showDetail with a summary of the loaded request; showKarpooshehActionReceipt
     * later reads it back and updates its status.
     */
    @Inject
    SecondLevelCache secondLevelCache;

    private ProgressBar loadingProgressBar;
    private LinearLayout contentLayout;
    private NoContentView noContentView;

    private TextView label_requestState;
    private TextView requestType_TextView;

    private TextView text_requestCode;
    private TextView text_requestTitle;
    private TextView text_sourceDeposit;
    private TextView text_sourceDeposit_title;
    private TextView text_destinationDeposit;
    private TextView text_destinationDepositOwner;
    private TextView text_amount;
    private TextView text_registerDate;
    private TextView text_expireDate;
    private TextView text_lastChangeDate;

    private TextView text_registerer;
    private TextView text_approver;
    private TextView text_executor;
    private TextView text_referenceId;

    /**
     * Used only as the id for the detail request; the state-change request uses the kartablId from
     * the loaded response instead.
     */
    private String karpooshehId;

    private LoadingButton registerButton;
    private LoadingButton rejectButton;
    /**
     * Result of the last state change. showKarpooshehActionReceipt reads its operation status from
     * this field, which is assigned just before that method is called with the same object.
     */
    private KarpooshehDoActionResponse lastDoActionResponse;
    /**
     * Null until the first successful detail load. The click handlers and receipt builders
     * dereference it without a null check.
     */
    private KarpooshehDetailResponse karpooshehDetail;
    private TextView lable_registerer;
    private TextView lable_approver;
    private TextView lable_excuter;
    private TextView label_referenceId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karpoosheh_detail);

        // getArgument may call onBackPressed when the id is missing, but the rest of onCreate
        // still runs afterwards.
        getArgument();
        setTitle(R.string.karpoosheh_detail);
        findViewById(R.id.constraint_container).setBackground(ShadowDrawable.getBox(this));
        // The right action is handled in onRightActionClicked, which only navigates back.
        setRightAction(R.drawable.list);
        InitializeViews();
    }

    private void getArgument() {
        Intent intentExtra = getIntent();
        if (intentExtra != null) {
            // The extra is read as a plain Object and cast, so it must have been stored as a
            // String, as getIntent does.
            karpooshehId = (String) intentExtra.getExtras().get("extra_karpoosheh_id");

            // A null or empty id closes the screen through the back action, since there is nothing
            // to load.
            if (karpooshehId == null || karpooshehId.isEmpty()) {
                onBackPressed();
            }
        }
    }


    private void InitializeViews() {
        loadingProgressBar = findViewById(R.id.progressbar);
        contentLayout = findViewById(R.id.content_layout);
        noContentView = findViewById(R.id.v_errorContainer);
        // The no-content view always keeps this text; showErrorMessage only toggles its visibility
        // and puts the actual message in a snack bar.
        noContentView.setText(R.string.error_cannot_connect_to_server);
        noContentView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        label_requestState = findViewById(R.id.text_requestStateTitle);
        requestType_TextView= findViewById(R.id.text_requestType);
        text_requestCode = findViewById(R.id.text_requestCode);
        text_requestTitle = findViewById(R.id.text_requestTitle);
        text_sourceDeposit = findViewById(R.id.text_sourceDeposit);
        text_sourceDeposit_title = findViewById(R.id.text_sourceDeposit_title);
        text_destinationDeposit = findViewById(R.id.text_destinationDeposit);
        text_destinationDepositOwner = findViewById(R.id.text_destinationDepositOwner);
        text_amount = findViewById(R.id.text_amount);
        text_registerDate = findViewById(R.id.text_requestRegisterDate);
        text_expireDate = findViewById(R.id.text_requestExpireDate);
        text_lastChangeDate = findViewById(R.id.text_requestLastChange);
        text_registerer = findViewById(R.id.text_requestRegisterer);
        text_approver = findViewById(R.id.text_requestApprover);
        text_executor = findViewById(R.id.text_requestExecuter);
        text_referenceId = findViewById(R.id.text_requestReferenceId);
        registerButton = findViewById(R.id.button_accept);
        rejectButton = findViewById(R.id.button_reject);

        lable_registerer=findViewById(R.id.lable_registerer);
        lable_approver=findViewById(R.id.lable_approver);
        lable_excuter=findViewById(R.id.lable_excuter);
        label_referenceId=findViewById(R.id.label_referenceId);

        // Both handlers read karpooshehDetail to choose the action, so they need a loaded detail.
        registerButton.setOnClickListener(v -> {
            OnAcceptButtonClick();
        });

        rejectButton.setOnClickListener(v -> {
            OnRejectButtonClick();
        });
    }

    /**
     * Only reachable from the multi-destination row that showDestinationDetails makes clickable;
     * the sheet receives the whole response.
     */
    private void onViewMoreClicked(KarpooshehDetailResponse detail) {
        KarpooshehDetailBottomSheet.newInstance(detail).show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from other screens and
        // re-runs showDetail, which rewrites the cache summary.
        getKarpooshehDetail();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    /**
     * Shows the spinner, then hides it in both callbacks before branching. Success with content
     * renders the detail; success without content shows the response message or, if it is null,
     * the default error text; an HTTP error shows the response message; a network failure shows
     * the throwable's message.
     */
    private void getKarpooshehDetail() {
        showLoading();
        ApiManager.get(this).getKarpooshehDetail(karpooshehId,
                new Callback<RestResponse<KarpooshehDetailResponse>>() {
                    @Override
                    public void onResponse(Call<RestResponse<KarpooshehDetailResponse>> call, Response<RestResponse<KarpooshehDetailResponse>> response) {
                        // hideLoading makes the content visible first; each error branch then
                        // hides it again through showErrorMessage.
                        hideLoading();
                        if (response.isSuccessful()) {
                            karpooshehDetail = response.body().getContent();
                            if (karpooshehDetail == null) {
                                if (response.message() != null) {
                                    showErrorMessage(response.message());
                                } else {
                                    showErrorMessage(getString(R.string.error_cannot_connect_to_server));
                                }
                            } else {
                                showDetail();
                            }
                        } else {
                            showErrorMessage(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse<KarpooshehDetailResponse>> call, Throwable t) {
                        hideLoading();
                        showErrorMessage(t.getMessage());
                    }
                });
    }

    /**
     * Switches between a single-destination layout and a clickable multi-destination row. A list
     * of three destinations gives the multi row, which opens the bottom sheet; a null, empty or
     * one-item list gives the single layout.
     */
    private void showDestinationDetails() {

        final View single = findViewById(R.id.destination_container);
        final View multi = findViewById(R.id.destinations);
        final View owner = findViewById(R.id.destinationOwner_container);
        TextView ownerTitle = findViewById(R.id.ownerTitle);
        if (karpooshehDetail.getDestinationResource() != null && karpooshehDetail.getDestinationResource().size() > 1) {
            owner.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
            multi.setVisibility(View.VISIBLE);
            text_destinationDepositOwner.setVisibility(View.GONE);
            // The owner title is set to a fixed text only in the multi branch; the single branch
            // does not change it.
            ownerTitle.setText("سپرده های مقصد");
            multi.setOnClickListener((view) -> onViewMoreClicked(karpooshehDetail));
        } else {
            {
                single.setVisibility(View.VISIBLE);
                multi.setVisibility(View.GONE);
                owner.setVisibility(View.VISIBLE);
                text_destinationDepositOwner.setVisibility(View.VISIBLE);
                // Only the first destination and first owner name are shown. If a list is null or
                // empty, the previous text stays in place.
                if (karpooshehDetail.getDestinationResource() != null && !karpooshehDetail.getDestinationResource().isEmpty()) {
                    text_destinationDeposit.setText(karpooshehDetail.getDestinationResource().get(0));
                }
                if (karpooshehDetail.getDestinationResourceOwnerName() != null && !karpooshehDetail.getDestinationResourceOwnerName().isEmpty()) {
                    text_destinationDepositOwner.setText(karpooshehDetail.getDestinationResourceOwnerName().get(0));
                }
            }
        }
    }

    /**
     * Hides both the content and the error view, so only the spinner is visible while a request
     * runs.
     */
    private void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
        noContentView.setVisibility(View.INVISIBLE);
    }

    /**
     * Leaves the no-content view as it is; callers that hit an error make it visible again through
     * showErrorMessage.
     */
    private void hideLoading() {
        loadingProgressBar.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The snack bar is anchored on registerButton, so that view must already be bound by
     * InitializeViews.
     */
    private void showErrorMessage(String message) {
        noContentView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
        ENSnack.showFailure(registerButton, message, false);
    }

    /**
     * The cache summary is written before any view is filled, so it is set even when a later step
     * fails.
     */
    private void showDetail() {
        secondLevelCache.setRefreshKartablModel(createSummary());
        showDestinationDetails();
        noContentView.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        //  set request state
        label_requestState.setText(karpooshehDetail.getStatus().getPersianText());
        setStateColor(karpooshehDetail.getStatus());

        requestType_TextView.setText(karpooshehDetail.getServiceName());

        // A null id leaves whatever text the view already had.
        if (karpooshehDetail.getKartablId() != null) {
            text_requestCode.setText(karpooshehDetail.getKartablId());
        }

        text_requestTitle.setText(karpooshehDetail.getDescription());
        text_sourceDeposit.setText(karpooshehDetail.getSourceDeposit());
        text_sourceDeposit_title.setText(karpooshehDetail.getSourceDepositTitle());

        // The amount is turned into text with String.valueOf before the separator is added, and
        // the rial text is appended with no space; the receipt row built in AddDefaultReceiptRows
        // uses a different overload, a space and another string resource.
        String am = Utils.addThousandSeparator((String.valueOf(karpooshehDetail.getAmount()))) + getString(R.string.rial);
        text_amount.setText(am);

        text_registerDate.setText(Utils.getJalaliFormattedDate(karpooshehDetail.getCreationDate(), false, false));
        text_expireDate.setText(Utils.getJalaliFormattedDate(karpooshehDetail.getExpirationDate(), false, false));
        text_lastChangeDate.setText(Utils.getJalaliFormattedDate(karpooshehDetail.getLastStatusChangeDate(), false, false));

        // optional data
        setOptionalTextParameters(karpooshehDetail);

        setButtonsState(karpooshehDetail);
    }

    /**
     * Each optional value toggles its label and its text together, so a missing value hides both
     * instead of leaving an empty row.
     */
    private void setOptionalTextParameters(KarpooshehDetailResponse detailResponse) {

        if (detailResponse.getApprovers() != null && !detailResponse.getApprovers().isEmpty()) {
            String approversName = "";
            // Names are joined with the separator string, which is not added after the last name:
            // three approvers give two separators.
            for (int i = 0; i < detailResponse.getApprovers().size(); i++) {
                approversName += detailResponse.getApprovers().get(i).getName();
                if (i != detailResponse.getApprovers().size() - 1) {
                    approversName += "، ";
                }
            }
            text_approver.setVisibility(View.VISIBLE);
            lable_approver.setVisibility(View.VISIBLE);

            text_approver.setText(approversName);
        } else {
            text_approver.setVisibility(View.GONE);
            lable_approver.setVisibility(View.GONE);
        }

        if (detailResponse.getCreator() != null) {
            text_registerer.setVisibility(View.VISIBLE);
            lable_registerer.setVisibility(View.VISIBLE);
            text_registerer.setText(detailResponse.getCreator().getName());
        } else {
            text_registerer.setVisibility(View.GONE);
            lable_registerer.setVisibility(View.GONE);
        }

        if (detailResponse.getExecutor() != null) {
            text_executor.setVisibility(View.VISIBLE);
            lable_excuter.setVisibility(View.VISIBLE);
            text_executor.setText(detailResponse.getExecutor().getName());
        } else {
            text_executor.setVisibility(View.GONE);
            lable_excuter.setVisibility(View.GONE);
        }

        if (detailResponse.getReferenceId() != null) {
            text_referenceId.setVisibility(View.VISIBLE);
            label_referenceId.setVisibility(View.VISIBLE);
            text_referenceId.setText(detailResponse.getReferenceId());
        } else {
            text_referenceId.setVisibility(View.GONE);
            label_referenceId.setVisibility(View.GONE);
        }
    }

    /**
     * No flag set hides both buttons. When approvable, whatever the other flags, both buttons are
     * enabled with types 1 and 2 and labeled accept and reject; the second and third branches do
     * the same. Otherwise execute is enabled only if executable and cancel only if cancellable:
     * executable true and cancellable false gives an enabled execute button and a disabled cancel
     * button.
     */
    private void setButtonsState(KarpooshehDetailResponse detailResponse) {
        if (!detailResponse.isCancellable() && !detailResponse.isExecutable() && !detailResponse.isApprovable()) {
            registerButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
        } else if (!detailResponse.isCancellable() && !detailResponse.isExecutable() && detailResponse.isApprovable()) {
            setEnableStateButton(registerButton, detailResponse.isApprovable(), 1);
            setEnableStateButton(rejectButton, detailResponse.isApprovable(), 2);
            registerButton.setText(R.string.accept);
            rejectButton.setText(R.string.reject);
        } else if (detailResponse.isApprovable()) {
            setEnableStateButton(registerButton, detailResponse.isApprovable(), 1);
            setEnableStateButton(rejectButton, detailResponse.isApprovable(), 2);
            registerButton.setText(R.string.accept);
            rejectButton.setText(R.string.reject);
        } else {
            setEnableStateButton(registerButton, detailResponse.isExecutable(), 1);
            setEnableStateButton(rejectButton, detailResponse.isCancellable(), 2);
            registerButton.setText(R.string.karpoosheh_execute);
            rejectButton.setText(R.string.cancel);
        }
    }

    /**
     * Picks text and rounded background colors from theme attributes by state; a state with no
     * case here leaves the label's current colors.
     */
    private void setStateColor(KarpooshehState karpooshehState) {
        switch (karpooshehState) {
            case IN_PROGRESS:
            case WAITING_OR_CREATED:
                label_requestState.setTextColor(getResources().getColor(ThemeUtil.getAttributeColorResId(this, R.attr.colorBluePrimaryText)));
                label_requestState.setBackground(new RoundBackgroundBorderLess
                        (ThemeUtil.getAttributeColor(this, R.attr.colorBlueBackground), getResources().getDimensionPixelSize(R.dimen.view_size_30)));
                break;
            case SUCCESSFUL:
            case EXECUTE_ORDERED:
            case APPROVED:
                label_requestState.setTextColor(getResources().getColor(ThemeUtil.getAttributeColorResId(this, R.attr.colorGreenPrimaryText)));
                label_requestState.setBackground(new RoundBackgroundBorderLess
                        (ThemeUtil.getAttributeColor(this, R.attr.colorGreenBackground), getResources().getDimensionPixelSize(R.dimen.view_size_30)));
                break;
            case CANCELLED:
            case EXPIRED:
                // Cancelled and expired use the black text color with the blue background
                // attribute.
                label_requestState.setTextColor(getResources().getColor(ThemeUtil.getAttributeColorResId(this, R.attr.colorBlackPrimaryText)));
                label_requestState.setBackground(new RoundBackgroundBorderLess
                        (ThemeUtil.getAttributeColor(this, R.attr.colorBlueBackground), getResources().getDimensionPixelSize(R.dimen.view_size_30)));
                break;
            case DENIED:
            case UNSUCCESSFUL:
                label_requestState.setTextColor(getResources().getColor(ThemeUtil.getAttributeColorResId(this, R.attr.colorRedPrimaryText)));
                label_requestState.setBackground(new RoundBackgroundBorderLess
                        (ThemeUtil.getAttributeColor(this, R.attr.colorRedBackground), getResources().getDimensionPixelSize(R.dimen.view_size_30)));
                break;
        }
    }

    /**
     * A disabled button always gets type 5, whatever type was passed in; the passed type is
     * applied only when enabled.
     */
    private void setEnableStateButton(LoadingButton aButton, boolean isEnable, int buttonType) {

        aButton.setEnabled(isEnable);
        aButton.setClickable(isEnable);
        if (isEnable) {
            aButton.setType(buttonType);
        } else {
            aButton.setType(5);
        }
    }


    private void OnAcceptButtonClick() {
        // EXECUTE is chosen only when the request is executable and not approvable; otherwise the
        // accept button sends APPROVE, matching the accept/execute labels set in setButtonsState.
        KarpooshehChangeStateEnum changeState = karpooshehDetail.isExecutable() && !karpooshehDetail.isApprovable() ? KarpooshehChangeStateEnum.EXECUTE : KarpooshehChangeStateEnum.APPROVE;
        showAskDialog(changeState);
    }

    /**
     * CANCEL is chosen only when the request is cancellable and not approvable; otherwise DENY is
     * sent, matching the reject and cancel labels set in setButtonsState.
     */
    private void OnRejectButtonClick() {
        KarpooshehChangeStateEnum changeState = karpooshehDetail.isCancellable() && !karpooshehDetail.isApprovable() ? KarpooshehChangeStateEnum.CANCEL : KarpooshehChangeStateEnum.DENY;
        showAskDialog(changeState);
    }

    /**
     * Title, message and agree text are built from the action's Persian text and string resources.
     * APPROVE and EXECUTE get button style 1, CANCEL and DENY style 2, the same types
     * setButtonsState gives the accept and reject buttons. Disagree only dismisses; agree
     * dismisses and then sends the change.
     */
    private void showAskDialog(KarpooshehChangeStateEnum changeState) {
        String title = changeState.getPersianText() + " " + getString(R.string.request);
        String message = getString(R.string.are_you_sure_in) + " " +
                changeState.getPersianText() + " " + getString(R.string.this_request_dialog);
        String agreeText = getString(R.string.agree) + " " + changeState.getPersianText() + " " + getString(R.string.red);
        String disagreeText = getString(R.string.disagree);
        int buttonStyle = changeState == KarpooshehChangeStateEnum.APPROVE || changeState == KarpooshehChangeStateEnum.EXECUTE ? 1 : 2;

        new EnDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPrimaryButton(disagreeText, 5, Dialog::dismiss)
                .setSecondaryButton(agreeText, buttonStyle, dialog -> {
                    dialog.dismiss();
                    setKarpooshehChangeState(changeState);
                }).build().show();
    }

    /**
     * Shows loading on the button that matches the action and disables both buttons until a
     * callback restores them. The request is keyed by the loaded response's kartablId, so
     * karpooshehDetail must be set.
     */
    private void setKarpooshehChangeState(KarpooshehChangeStateEnum changeState) {
        changeLoadingState(changeState, true);
        KarpooshehDoActionDto karpooshehDoActionDto = new KarpooshehDoActionDto(changeState);

        ApiManager.get(this).changeKarpooshehState(karpooshehDetail.getKartablId(), karpooshehDoActionDto,
                new Callback<RestResponse<KarpooshehDoActionResponse>>() {
                    @Override
                    public void onResponse(Call<RestResponse<KarpooshehDoActionResponse>> call
                            , Response<RestResponse<KarpooshehDoActionResponse>> response) {
                        // Loading is cleared before any branch, so the buttons are restored on
                        // every response path.
                        changeLoadingState(changeState, false);
                        if (response.isSuccessful()) {
                            lastDoActionResponse = response.body().getContent();
                            // A receipt is built only when both the content and its kartabl are
                            // present; otherwise the body's message is shown, or the default error
                            // text when that message is null.
                            if (lastDoActionResponse != null && lastDoActionResponse.getKartabl() != null) {
                                showKarpooshehActionReceipt(changeState, lastDoActionResponse);
                            } else {
                                showErrorMessage(response.body().getMessage() != null ? response.body().getMessage()
                                        : getString(R.string.error_cannot_connect_to_server));
                            }
                        } else {
                            // Unlike the detail request, a non-successful HTTP response here
                            // always shows the fixed error text instead of the response message.
                            showErrorMessage(getString(R.string.error_cannot_connect_to_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse<KarpooshehDoActionResponse>> call, Throwable t) {
                        changeLoadingState(changeState, false);
                        showErrorMessage(t.getMessage());
                    }
                });
    }

    /**
     * Builds and opens the receipt for a finished state change. After an EXECUTE the deposit data
     * controller is refreshed. The operation status picks success or failure for both the receipt
     * state and the status word in the title.
     */
    private void showKarpooshehActionReceipt(KarpooshehChangeStateEnum changeState, KarpooshehDoActionResponse response) {

        if (changeState == KarpooshehChangeStateEnum.EXECUTE) {
            Environment.dataController(Deposit.class).refresh();
        }

        String header = CreateReceiptHeaderString(changeState, response);

        //add detail to receipt
        ArrayList<DetailRow> detailRows = new ArrayList<>();

        TransactionState transactionState;
        String state = "";

        if(lastDoActionResponse.getOperationStatus() == KarpooshehDoActionState.SUCCESS) {
            transactionState = TransactionState.Success;
            state = getString(R.string.state_success);
        }
        else {
            transactionState = TransactionState.Failure;
            state = getString(R.string.state_failure);
        }

        // EXECUTE uses its own title text; every other action uses its Persian text, each followed
        // by the status word.
        String title = changeState == KarpooshehChangeStateEnum.EXECUTE ?
                    Utils.concatStrings(getString(R.string.karpoosheh_execute_order) , state, true)
                : Utils.concatStrings(changeState.getPersianText(), state, true);

        String subTitle = CreateReceiptSubTitleString();

        FillDetailRows(detailRows, changeState, response);

        // The summary written in showDetail gets the status returned by the server, so whatever
        // reads the cache sees the new state.
        if (secondLevelCache.getRefreshKartablModel() != null) {
            secondLevelCache.getRefreshKartablModel().setStatus(response.getKartabl().getStatus());
        }
        Intent receiptIntent = ReceiptActivity.getIntent(this, new Receipt(
                transactionState, title, subTitle, header, null, null,
                detailRows, true), true);
        // FLAG_ACTIVITY_CLEAR_TASK is added with a bitwise or, keeping the flags already set by
        // ReceiptActivity.getIntent.
        receiptIntent.setFlags(receiptIntent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(receiptIntent);
    }

    /**
     * Holds only the id and a seen flag set to true; the status is filled in later by
     * showKarpooshehActionReceipt.
     */
    private KarpooshehSummeryModel createSummary() {
        KarpooshehSummeryModel kartablModel = new KarpooshehSummeryModel();
        kartablModel.setKartablId(karpooshehDetail.getKartablId());
        kartablModel.setSeen(true);
        return kartablModel;
    }

    /**
     * Two lines: the source deposit, then its title.
     */
    private String CreateReceiptSubTitleString() {
        return karpooshehDetail.getSourceDeposit() + "\n" + karpooshehDetail.getSourceDepositTitle();
    }

    /**
     * The beginner text is added only for a successful APPROVE or EXECUTE. On success the result
     * is the action's Persian text plus the second success part; on failure it is the failure text
     * alone. A successful DENY, for example, gives the header text, an empty beginner, then the
     * deny text with the second success part.
     */
    private String CreateReceiptHeaderString(KarpooshehChangeStateEnum changeState, KarpooshehDoActionResponse response) {
        String beginner = "";

        if (response.getOperationStatus() == KarpooshehDoActionState.SUCCESS && changeState != KarpooshehChangeStateEnum.DENY &&
                changeState != KarpooshehChangeStateEnum.CANCEL) {
            beginner = getString(R.string.success_part1);
        }

        String result = response.getOperationStatus() == KarpooshehDoActionState.SUCCESS ?
                Utils.concatStrings(changeState.getPersianText(), getString(R.string.success_part2), true) : getString(R.string.fail1);

        return Utils.concatStrings(getString(R.string.karpoosheh_receipt_header), Utils.concatStrings(beginner, result, true), true);
    }

    /**
     * Row order is: code if present, amount, executor extras for EXECUTE only, the action date,
     * then the description shown with its value on the next line.
     */
    private void FillDetailRows(ArrayList<DetailRow> detailRows, KarpooshehChangeStateEnum changeState, KarpooshehDoActionResponse response) {
        AddDefaultReceiptRows(detailRows);

        if(changeState == KarpooshehChangeStateEnum.EXECUTE) {
            FillExecuteReceiptRows(detailRows, response.getKartabl());
        }
        String title = Utils.concatStrings(Utils.concatStrings(getString(R.string.you), changeState.getPersianText(), true),getString(R.string.red), true) + ":";
        // A failed operation forces the date to 0, so the date row below is skipped; a successful
        // one with a date of 0 or less is skipped as well.
        long requestActionDate = response.getOperationStatus() == KarpooshehDoActionState.SUCCESS ? response.getActionDate() : 0;

        if (requestActionDate > 0) {
            String date = Utils.getJalaliFormattedDate(requestActionDate, true, true);
            detailRows.add(new DetailRow(title, date, 0, 0));
        }

        DetailRow detailDescription = new DetailRow(getString(R.string.request_description),
                karpooshehDetail.getDescription(), 0, 0);

        detailDescription.setIsNextLineValue(true);
        detailRows.add(detailDescription);
    }

    /**
     * The code row is added only when the loaded id is not null; the amount row is always added.
     */
    private void AddDefaultReceiptRows(ArrayList<DetailRow> detailRows) {
        if(karpooshehDetail.getKartablId() != null) {
            detailRows.add(new DetailRow(getString(R.string.karpoosheh_code), karpooshehDetail.getKartablId(), 0, 0));
        }

        String moneyAmount = Utils.addThousandSeparator(karpooshehDetail.getAmount()) + " " + getString(R.string.currency_rial);
        detailRows.add(new DetailRow(getString(R.string.money_amount), moneyAmount, 0, 0));
    }

    /**
     * Creator and executor come from the loaded detail, while the tracking code comes from the
     * action response; each row is added only when its value is not null.
     */
    private void FillExecuteReceiptRows(ArrayList<DetailRow> detailRows, KarpooshehDoActionDetail doActionDetail) {
        if(karpooshehDetail.getCreator() != null) {
            detailRows.add(new DetailRow(getString(R.string.initor), karpooshehDetail.getCreator().getName(), 0, 0));
        }
        if(karpooshehDetail.getExecutor() != null) {
            detailRows.add(new DetailRow(getString(R.string.excuter), karpooshehDetail.getExecutor().getName(), 0, 0));
        }
        if(doActionDetail.getReferenceId() != null) {
            detailRows.add(new DetailRow(getString(R.string.track_code), doActionDetail.getReferenceId(), 0, 0));
        }
    }

    /**
     * APPROVE and EXECUTE drive the accept button's spinner, and CANCEL and DENY drive the reject
     * button's, matching the button each action was started from.
     */
    private void changeLoadingState(KarpooshehChangeStateEnum changeState, boolean isLoading) {
        if (changeState == KarpooshehChangeStateEnum.APPROVE || changeState == KarpooshehChangeStateEnum.EXECUTE) {
            changeAcceptButtonLoading(isLoading);
        } else {
            changeRejectButtonLoading(isLoading);
        }
    }

    private void changeAcceptButtonLoading(boolean isLoading) {
        if (isLoading) {
            registerButton.showLoading();
            changeButtonEnable(false);
        } else {
            registerButton.hideLoading();
            changeButtonEnable(true);
        }
    }

    private void changeRejectButtonLoading(boolean isLoading) {
        if (isLoading) {
            rejectButton.showLoading();
            changeButtonEnable(false);
        } else {
            rejectButton.hideLoading();
            changeButtonEnable(true);
        }
    }

    /**
     * Affects both buttons at once, so neither can start a second request while one is running.
     */
    private void changeButtonEnable(boolean isEnable) {
        registerButton.setEnabled(isEnable);
        rejectButton.setEnabled(isEnable);
    }

    /**
     * Returns the dispatcher injected in onCreate; it is null until AndroidInjection.inject has
     * run.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
