/*
 * Runs the card-block flow on top of AuthenticationActivity. getIntent puts the card in the extras
 * and a static field and configures the authentication step. After authentication, onAuthenticate
 * looks up the card's bank by PAN through the view model and shows a confirmation dialog naming
 * that bank. Confirming calls the block API. A successful result reports true to the receiver,
 * finishes this screen and opens BlockUserCardReceiptActivity with a styled message. A rejected
 * result reports false and shows the server message, and a failed call reports false. Dagger
 * injects the view model factory and the injector before super.onCreate.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.block.CardBlockResponse;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.receipt.BlockReceipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.viewmodel.BlockUserCardViewModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.services.AuthenticationActivity;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.util.TypefaceSpan;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import retrofit2.Response;

public class BlockUserCardActivity extends AuthenticationActivity implements HasAndroidInjector {

    private static final String TAG = BlockUserCardActivity.class.getSimpleName();
    /**
     * Written by getIntent and cleared in onDestroy. Because it is static, a later getIntent
     * overwrites it, and any instance's onDestroy clears it for all.
     */
    public static UserCard STASHED_USER_CARD_INSTANCE = null;

    public static final String KEY_USER_CARD = "user_card";

    public UserCard mUserCard;
    private BlockUserCardViewModel viewModel;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        STASHED_USER_CARD_INSTANCE = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come first so viewModelFactory is set when the view model is created
        // below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BlockUserCardViewModel.class);
        // The card comes from the extras written by getIntent; starting this activity without
        // extras throws here.
        mUserCard = (UserCard) getIntent().getExtras().get(KEY_USER_CARD);
    }

    public static Intent getIntent(Context context, UserCard userCard) {
        Intent intent = new Intent(context, BlockUserCardActivity.class);
        intent.putExtra(KEY_USER_CARD, userCard);
        // The card is kept both as an Intent extra and in the static field.
        STASHED_USER_CARD_INSTANCE = userCard;
        // The boolean after the button word is true exactly when the card has no expiry date. The
        // card id and a zero amount go with the INQUIRE_CURRENT_STATUS type.
        fillIntent(intent,
                null,
                R.string.dialog_block_card_confirm_header,
                R.string.dialog_block_card_confirm_positive_label,
                true,
                TextUtils.isEmpty(userCard.getExpDate()),
                userCard.getUniqueId(),
                DynamicPassTransactionType.INQUIRE_CURRENT_STATUS,
                0L,
                null,
                null,
                null);
        return intent;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.activity_title_block_card);
    }

    @Override
    public void onAuthenticate(@NonNull TransactionWithAuthenticationRequest transactionWithAuthenticationRequest, @NonNull AuthenticationCard.AuthenticationResultReceiver authenticationResultReceiver) {
        // Authentication does not call the block API directly; it first resolves the bank so the
        // dialog can name it, and the request and receiver are passed along.
        getBankByPan(mUserCard.getPan(), transactionWithAuthenticationRequest, authenticationResultReceiver);
    }

    @NonNull
    private SpannableStringBuilder getDialogMessage(String bankName) {
        String firstMessage = getString(R.string.dialog_block_card_confirm_message_merge_first_part, bankName);
        String secondMessage = getString(R.string.dialog_block_card_confirm_message_merge_second_part);
        String thirdMessage = " " + getString(R.string.dialog_block_card_confirm_message_merge_third_part);
        SpannableStringBuilder message = new SpannableStringBuilder(firstMessage + secondMessage + thirdMessage);
        int color = ContextCompat.getColor(this, ThemeUtil.getAttributeColorResId(this, R.attr.colorAccent));
        message.setSpan(new ForegroundColorSpan(color), 0, firstMessage.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        message.setSpan(new ForegroundColorSpan(color), message.length() - thirdMessage.length(), message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return message;
    }


    /**
     * An observer is attached only if the LiveData has none active. If the view model returns a
     * LiveData that is already observed, no second observer is added, and the existing one drives
     * the dialog.
     */
    private void getBankByPan(String pan, TransactionWithAuthenticationRequest transactionWithAuthenticationRequest, @NonNull AuthenticationCard.AuthenticationResultReceiver authenticationResultReceiver) {
        LiveData<MutableViewModelModel<BankModel>> bankByPan = viewModel.getBankByPan(pan);
        if (!bankByPan.hasActiveObservers()) {
            bankByPan.observe(this, bankModel -> onBankByPan(bankModel, transactionWithAuthenticationRequest, authenticationResultReceiver));
        }
    }

    private void onBankByPan(MutableViewModelModel<BankModel> bankModel, TransactionWithAuthenticationRequest transactionWithAuthenticationRequest, @NonNull AuthenticationCard.AuthenticationResultReceiver authenticationResultReceiver) {
        // Loading, error and empty emissions are ignored. In those cases no dialog appears and the
        // receiver is not called, so the dialog waits for a loaded bank.
        if (!bankModel.isLoading() && bankModel.getThrowable() == null && bankModel.getData() != null) {
            showBlockCardDialog(bankModel.getData().getName(), transactionWithAuthenticationRequest, authenticationResultReceiver);
        }
    }

    private void showBlockCardDialog(String bankName, TransactionWithAuthenticationRequest transactionWithAuthenticationRequest, @NonNull AuthenticationCard.AuthenticationResultReceiver authenticationResultReceiver) {
        // Runs only when the user confirms. The dialog is dismissed before the network call
        // starts.
        final EnDialog.OnDialogButtonClickListener confirmListener = dialog -> {
            dialog.dismiss();
            // The expiry date is added only when the card has one, matching the no-expiry flag
            // given to fillIntent in getIntent.
            if (!TextUtils.isEmpty(mUserCard.getExpDate()))
                transactionWithAuthenticationRequest.setExpDate(mUserCard.getExpDate());
            ApiManager.get(this).blockUserCard(mUserCard.getUniqueId(), transactionWithAuthenticationRequest,
                    new EnCallback<RestResponse<CardBlockResponse>>(this, this, getFragment().getView())
                            .<RestResponse<CardBlockResponse>>onSuccess(restResponseResponse -> {
                                Response<RestResponse<CardBlockResponse>> response = restResponseResponse.getResponse();
                                // A response body is assumed. Success depends on the content's
                                // isSuccess flag, not only on the HTTP result.
                                if (response.body().getContent().isSuccess()) {
                                    authenticationResultReceiver.onAuthenticationResult(true);
                                    showReceipt();
                                } else {
                                    // The receiver learns of the rejection before the server
                                    // message is shown in a failure snack.
                                    authenticationResultReceiver.onAuthenticationResult(false);
                                    String message = response.body().getContent().getMessage();
                                    ENSnack.showFailure(getFragment().getView(), message, true);
                                }
                            })
                            .onFailure(throwable -> authenticationResultReceiver.onAuthenticationResult(false)));
        };

        // Cancelling finishes the activity without calling the receiver. Confirming runs
        // confirmListener.
        new EnDialog.Builder(this)
                .setTitle(R.string.dialog_block_card_confirm_header)
                .setMessage(getDialogMessage(bankName))
                .setSecondaryButton(R.string.dialog_block_card_confirm_negative_label, 1, dialog -> finish())
                .setPrimaryButton(R.string.dialog_block_card_confirm_positive_label, 2, confirmListener)
                .build()
                .show();
    }

    /**
     * Finishes this screen first and then starts the receipt. Both happen in this one call, so the
     * receipt replaces this activity rather than stacking on it.
     */
    private void showReceipt() {
        finish();
        // Status and PAN each end with "\n", so each span below covers one line including its
        // newline.
        String status = getString(R.string.dialog_block_card_receipt_header) + "\n";
        String pan = Utils.formatPan(mUserCard.getPan()) + "\n";
        String nameFa = mUserCard.getOwnerNameFa();

        // A missing owner name adds nothing, and the name spans below are skipped.
        SpannableStringBuilder message = new SpannableStringBuilder(status + pan + (nameFa == null ? "" : nameFa));
        // Sizes are in dp because the second argument is true. The status line is 36, the PAN line
        // is 28 and the name is 22. For example, with status "Blocked\n" (8 chars), the PAN span
        // starts at index 8.
        message.setSpan(
                new AbsoluteSizeSpan(36, true),
                0,
                status.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        message.setSpan(
                new AbsoluteSizeSpan(28, true),
                status.length(),
                status.length() + pan.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (nameFa != null) {
            // The name's range is counted from the end, since it is always the last segment of the
            // message.
            message.setSpan(
                    new AbsoluteSizeSpan(22, true),
                    message.length() - nameFa.length(),
                    message.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            message.setSpan(
                    new TypefaceSpan(ResourcesCompat.getFont(this, R.font.dana_regular)),
                    message.length() - nameFa.length(),
                    message.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        CharSequence buttonText = getString(R.string.dialog_block_card_receipt_go_to_cards_label);
        String title = getString(R.string.dialog_block_card_receipt_message);
        // Holds the title, the styled message and the button label for the receipt screen. No
        // original receipt is passed.
        BlockReceipt receipt = new BlockReceipt(title, message, buttonText);
        BlockReceipt.getStatementReceipt(this, TransactionState.Failure, message.toString(), buttonText.toString(), null);
        startActivity(BlockUserCardReceiptActivity.getIntent(this, receipt, null));
    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
