/*
 * Shows the user's automatic bill payment deposits and handles the actions the list rows raise:
 * deleting a deposit, deleting a bill, editing a deposit, adding a mobile number and adding a new
 * account. The list itself lives in BankPaymentActivity, and this fragment rebuilds its adapter
 * from that list on every resume. After each successful server call it first changes the
 * activity's list (removeItem, removeBillItem, insertBillItemAt) and then tells the row and the
 * adapter to redraw. Adding a phone number is a chain: fetch repeat details, send the add-bill
 * request, show a dialog for the code, then verify it. Every use case is disposed in onDetach.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.payment.DeleteAdjustedDepositUseCase;
import com.renlelin.domain.interactor.payment.DeleteAutomaticBillUseCase;
import com.renlelin.domain.interactor.payment.SubmitNewAccount.GetAdjustableDepositsUseCase;
import com.renlelin.domain.interactor.payment.addBill.AddBillUseCase;
import com.renlelin.domain.interactor.payment.addBill.AddBillVerifyCodeUseCase;
import com.renlelin.domain.interactor.payment.addBill.GetRepeatDetailsUseCase;
import com.renlelin.domain.model.payment.AddBillRequest;
import com.renlelin.domain.model.payment.AdjustableDeposit;
import com.renlelin.domain.model.payment.RepeatDetail;
import com.renlelin.domain.model.payment.adjustedDepositList.AddBillResponse;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelAutomaticBillPaymentRequest;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelBillRequest;
import com.renlelin.domain.model.payment.verifyCode.AddBillVerifyCodeRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.ui.backStack.BaseFragmentNew;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.adapters.AdjustedDepositAdapter;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.repeatDetailsSpinner.RepeatDetailSpinnerItem;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.repeatDetailsSpinner.RepeatDetailsSpinnerAdapter;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.viewHolders.AdjustedDepositViewHolder;
import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the adapter's click callbacks, so each row's buttons land in the on...ButtonClicked
 * methods below. As HasAndroidInjector it hands androidInjector to dagger.android when fragments
 * nested in it ask to be injected.
 */
public class AdjustedDepositListFragment extends BaseFragmentNew implements AdjustedDepositAdapter.OnItemClickListener, HasAndroidInjector {

    /**
     * These use cases are filled in during onAttach and disposed together in onDetach; each one
     * runs one server call and reports to the observer passed to execute.
     */
    @Inject
    GetAdjustableDepositsUseCase adjustableDepositsUseCase;
    @Inject
    DeleteAdjustedDepositUseCase deleteAdjustedDepositUseCase;
    @Inject
    DeleteAutomaticBillUseCase deleteAutomaticBillUseCase;
    @Inject
    AddBillUseCase addBillUseCase;
    @Inject
    GetRepeatDetailsUseCase repeatDetailsUseCase;
    @Inject
    AddBillVerifyCodeUseCase addBillVerifyCodeUseCase;
    @Inject
    AppLogger logger;

    /**
     * Returned unchanged by androidInjector().
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private RecyclerView accountRecyclerView;
    private AdjustedDepositAdapter adapter;
    /**
     * Assigned only in onResume, so the click and observer callbacks that use it rely on onResume
     * having run first.
     */
    private BankPaymentActivity activity;
    private LoadingButton buttonAddAccount;

    public static AdjustedDepositListFragment newInstance() {
        return new AdjustedDepositListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before any injected field is read; it fills them through
        // AdjustedDepositListFragment_MembersInjector.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_adjusted_deposit_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialUi(view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is always BankPaymentActivity; any other host throws
        // ClassCastException here.
        activity = (BankPaymentActivity) getActivity();
        // A new adapter is built from the activity's current list on every resume, so changes made
        // while another fragment was shown, such as an edit or a new account, appear when the user
        // comes back.
        adapter = new AdjustedDepositAdapter(activity.getUpdatedAdjustedList(), this);
        accountRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing stops pending calls from reaching observers that touch this fragment's views
        // after it has left its activity.
        deleteAdjustedDepositUseCase.dispose();
        deleteAutomaticBillUseCase.dispose();
        addBillUseCase.dispose();
        repeatDetailsUseCase.dispose();
        addBillVerifyCodeUseCase.dispose();
        adjustableDepositsUseCase.dispose();
    }

    private void initialUi(View view) {
        accountRecyclerView = view.findViewById(R.id.adjusted_deposit_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        accountRecyclerView.setLayoutManager(layoutManager);
        // Returning false lets the touch still reach the list for scrolling and row clicks; the
        // listener only closes the keyboard.
        accountRecyclerView.setOnTouchListener((v, event) -> {
            Utils.hideSoftInputKeyBoard(getActivity(), v);
            return false;
        });

        if (accountRecyclerView.computeVerticalScrollOffset() == 50) {

            Utils.hideSoftInputKeyBoard(getActivity(), getView());
        }

        buttonAddAccount = view.findViewById(R.id.button_add_account);
        buttonAddAccount.setOnClickListener(v -> {
            // The loading state is cleared in both onNext and onError of
            // AdjustableDepositsObserver.
            buttonAddAccount.showLoading();
            getDeposits();
        });
    }

    @Override
    public void onDepositDeleteButtonClicked(AutomaticBillPayment automaticBillPayment) {
        showDeleteDepositDialog(automaticBillPayment);
    }

    @Override
    public void onDepositEditButtonClicked(AutomaticBillPayment automaticBillPayment) {
        EditAdjustedDepositFragment editAdjustedDepositFragment = EditAdjustedDepositFragment.newInstance(automaticBillPayment);
        activity.showFragment(editAdjustedDepositFragment);
    }

    @Override
    public void onBillDeleteButtonClicked(int adapterPosition, AutomaticBill automaticBill) {
        showDeleteBillDialog(adapterPosition, automaticBill);
    }

    @Override
    public void onPhoneNumberAddButtonClicked(int adapterPosition, String phoneNumber, String associateDepositUniqueId) {
        // The spinner stays visible through both the repeat-details call and the add-bill call. It
        // is hidden only in sendVerificationCode's onNext or in either onError.
        showLoading(adapterPosition);
        getRepeatDetails(adapterPosition, phoneNumber, associateDepositUniqueId);
    }

    /**
     * First step of adding a number: the repeat options are fetched before anything is sent,
     * because the code dialog needs them for its spinner.
     */
    private void getRepeatDetails(int adapterPosition, String phoneNumber, String associateDepositUniqueId) {
        BaseObserver<List<RepeatDetail>> observer = new BaseObserver<List<RepeatDetail>>(logger) {
            @Override
            public void onNext(List<RepeatDetail> repeatDetails) {
                super.onNext(repeatDetails);
                sendVerificationCode(repeatDetails, adapterPosition, phoneNumber, associateDepositUniqueId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading(adapterPosition);
                Utils.hideSoftInputKeyBoard(getActivity(), getView());
                // The failure snack is posted 200 ms after the keyboard hide request, so it
                // appears once that request has been made.
                new Handler().postDelayed(() -> ENSnack.showFailure(getView(), e.getMessage(), true), 200);
            }
        };
        repeatDetailsUseCase.execute(observer);
    }

    private void showDeleteBillDialog(int adapterPosition, AutomaticBill automaticBill) {

        // Cancel only dismisses. Delete switches the dialog into loading and leaves it open until
        // deleteBill's observer dismisses it.
        EnDialog deleteBillDialog = new EnDialog.Builder(getContext())
                .setTitle(R.string.delete_dialog_title)
                .setMessage(getString(R.string.delete_bill_dialog_message, automaticBill.getPhoneNumber()))
                .setPrimaryButton(R.string.cancel, 5, Dialog::dismiss)
                .setSecondaryButton(R.string.button_delete, 1, dialog -> {
                    dialog.setPrimaryButtonLoading(true);
                    deleteBill(dialog, adapterPosition, automaticBill);
                })
                .build();
        deleteBillDialog.show();
    }

    private void deleteBill(EnDialog dialog, int adapterPosition, AutomaticBill automaticBill) {
        // The bill is identified by its automatic payment id together with its bill type.
        CancelBillRequest request = new CancelBillRequest(automaticBill.getAutomaticBillPaymentId(), automaticBill.getBillType());
        BaseCompletableObserver observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
                ENSnack.showSuccess(getView(), R.string.delete_bill_complete);
                // The activity's list is changed before the redraws so that the row's nested bill
                // list and the outer adapter both read the state after removal. The row is looked
                // up by the position captured when the button was pressed.
                activity.removeBillItem(adapterPosition, automaticBill);
                getViewHolderForAdapterPosition(adapterPosition).notifyBillDatasetChanged();
                adapter.notifyDataSetChanged();
                // The dialog is closed on both success and failure, so it never stays in loading.
                dialog.setPrimaryButtonLoading(false);
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getView(), e.getMessage(), true);
                dialog.setPrimaryButtonLoading(false);
                dialog.dismiss();
            }
        };
        deleteAutomaticBillUseCase.execute(observer, request);
    }

    private void showLoading(int adapterPosition) {
        getViewHolderForAdapterPosition(adapterPosition).showLoading();
    }

    /**
     * findViewHolderForAdapterPosition returns null when that position has no laid-out row, so
     * callers need the row to still be on screen when the reply arrives.
     */
    private AdjustedDepositViewHolder getViewHolderForAdapterPosition(int adapterPosition) {
        return (AdjustedDepositViewHolder) accountRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
    }


    /**
     * Second step: sends the number with bill type Mobile so the server can issue a verification
     * code. On success it opens the code dialog, carrying repeatDetails and the returned payment
     * along.
     */
    private void sendVerificationCode(List<RepeatDetail> repeatDetails, int adapterPosition, String phoneNumber, String associateDepositUniqueId) {
        BaseObserver<AddBillResponse> observer = new BaseObserver<AddBillResponse>(logger) {
            @Override
            public void onNext(AddBillResponse addBillResponse) {
                super.onNext(addBillResponse);
                hideLoading(adapterPosition);
                // The AutomaticBill from the response is the object later inserted into the
                // activity's list once the code is verified.
                showVerificationDialog(adapterPosition, addBillResponse.getAutomaticBillPayment(), phoneNumber, repeatDetails);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading(adapterPosition);
                Utils.hideSoftInputKeyBoard(getActivity(), getView());
                new Handler().postDelayed(() -> ENSnack.showFailure(getView(), e.getMessage(), true), 200);
            }
        };

        AddBillRequest addBillRequest = new AddBillRequest();
        addBillRequest.setAutomaticBillPaymentDepositUniqueId(associateDepositUniqueId);
        addBillRequest.setPhoneNumber(phoneNumber);
        addBillRequest.setBillType(BillType.Mobile.name());
        addBillUseCase.execute(observer, addBillRequest);
    }

    private void hideLoading(int adapterPosition) {
        getViewHolderForAdapterPosition(adapterPosition).hideLoading();
    }

    private void showVerificationDialog(int adapterPosition, AutomaticBill automaticBill, String phoneNumber, List<RepeatDetail> repeatDetails) {

        // The layout is inflated with a null root because EnDialog receives it through
        // setContentView.
        View dialogContent = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_repeat_verification, null, true);
        EnDialog verificationDialog = new EnDialog.Builder(getContext())
                .setContentView(dialogContent)
                .setPrimaryButton(R.string.button_re_send, 5, Dialog::dismiss)
                .setSecondaryButton(R.string.button_ok, 1, dialog -> {
                    Utils.hideSoftInputKeyBoard(getActivity(), getView());
                    verifyCode(dialog, automaticBill, adapterPosition);
                }).build();

        // The spinner and the message are filled in before show, so the dialog never appears
        // empty.
        setupVerificationCodeDialog(phoneNumber, repeatDetails, verificationDialog);

        verificationDialog.show();
    }

    private void setupVerificationCodeDialog(String phoneNumber, List<RepeatDetail> repeatDetails, EnDialog dialog) {
        TextView messageTextView = dialog.getContentView().findViewById(R.id.text_view_repeat_dialog_message);
        SpinnerInput spinnerInput = dialog.getContentView().findViewById(R.id.input_payment_repeat_info);
        // The spinner items are built from repeatDetails and the first one is selected, so
        // verifyCode reads a chosen RepeatDetail without the user touching the spinner.
        spinnerInput.setAdapter(new RepeatDetailsSpinnerAdapter(RepeatDetailSpinnerItem.createRepeatDetailSpinnerItemList(repeatDetails), getContext()));
        spinnerInput.setSelectedItem(0);
        // The format string receives the phone number passed in from the row.
        messageTextView.setText(String.format(getString(R.string.verification_dialog_message), phoneNumber));
    }

    /**
     * Third step: reads the typed code and the chosen repeat option from the dialog's own content
     * view.
     */
    private void verifyCode(EnDialog dialog, AutomaticBill automaticBill, int adapterPosition) {

        TextInput verifyCodeInput = dialog.getContentView().findViewById(R.id.input_verification_code);
        SpinnerInput spinnerInput = dialog.getContentView().findViewById(R.id.input_payment_repeat_info);

        String verificationCode = verifyCodeInput.getText().toString();
        RepeatDetail repeatDetail = ((RepeatDetailSpinnerItem) spinnerInput.getSelectedItem()).getRepeatDetail();

        // A code that is empty after trimming, for example three spaces, shows an error in the
        // input and sends no request; the dialog stays open.
        if (verificationCode.trim().isEmpty()) {
            verifyCodeInput.setError(R.string.invalid_verification_code_error_message, true);
        } else {
            dialog.setSecondaryButtonLoading(true);
            // The request joins the payment id from the add-bill response, the Mobile bill type,
            // the chosen repeat option's unique id and the code exactly as typed.
            AddBillVerifyCodeRequest request = new AddBillVerifyCodeRequest(automaticBill.getAutomaticBillPaymentId(), BillType.Mobile.name(), repeatDetail.getUniqueId(), verificationCode);
            callVerify(dialog, request, automaticBill, adapterPosition);
        }
    }

    /**
     * Last step: on success the new bill is put into the activity's list at the row's position,
     * and the row's number input is cleared.
     */
    private void callVerify(EnDialog dialog, AddBillVerifyCodeRequest request, AutomaticBill automaticBill, int adapterPosition) {
        BaseCompletableObserver observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
                // The dialog is dismissed before the list changes; the adapter is notified last,
                // after the row's nested list.
                dialog.dismiss();
                ((BankPaymentActivity) getActivity()).insertBillItemAt(adapterPosition, automaticBill);
                getViewHolderForAdapterPosition(adapterPosition).emptyPhoneNumberInput();
                getViewHolderForAdapterPosition(adapterPosition).notifyBillDatasetChanged();
                adapter.notifyDataSetChanged();
                Utils.hideSoftInputKeyBoard(getActivity(), getView());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the dialog stays open with the server message under the code input,
                // so the user can correct the code and press OK again.
                dialog.setSecondaryButtonLoading(false);
                TextInput verifyCodeInput = dialog.getContentView().findViewById(R.id.input_verification_code);
                verifyCodeInput.setError(e.getMessage(), true);
            }
        };

        addBillVerifyCodeUseCase.execute(observer, request);
    }

    private void showDeleteDepositDialog(AutomaticBillPayment automaticBillPayment) {
        EnDialog deleteDepositDialog = new EnDialog.Builder(getContext())
                .setTitle(R.string.delete_dialog_title)
                .setMessage(R.string.delete_deposit_note_message)
                .setSecondaryButton(R.string.button_delete, 1, dialog -> {
                    dialog.setPrimaryButtonLoading(true);
                    deleteDeposit(dialog, automaticBillPayment);
                })
                .setPrimaryButton(R.string.cancel, 5, Dialog::dismiss)
                .build();

        deleteDepositDialog.show();
    }

    private void deleteDeposit(EnDialog dialog, AutomaticBillPayment automaticBillPayment) {
        // The cancel request uses the deposit's automatic payment deposit id and the payment's
        // bill type.
        CancelAutomaticBillPaymentRequest request = new CancelAutomaticBillPaymentRequest(automaticBillPayment.getDeposit().getAutomaticBillPaymentDepositId(), automaticBillPayment.getBillType());
        BaseCompletableObserver observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
                ENSnack.showSuccess(getView(), R.string.deposit_deleted_successfully);
                // The whole payment entry, with all its bills, is removed from the activity's list
                // before the adapter redraws.
                activity.removeItem(automaticBillPayment);
                adapter.notifyDataSetChanged();
                dialog.setPrimaryButtonLoading(false);
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.setPrimaryButtonLoading(false);
                dialog.dismiss();
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        };
        deleteAdjustedDepositUseCase.execute(observer, request);
    }

    private void getDeposits() {
        // Each press creates a new observer; it reports back through the outer fragment's button,
        // activity and view.
        AdjustableDepositsObserver adjustableDepositsObserver = new AdjustableDepositsObserver();
        adjustableDepositsUseCase.execute(adjustableDepositsObserver);
    }

    @Override
    public String getTagName() {
        // Fixed tag returned through the BaseFragmentNew contract.
        return "AdjustedDepositListFrag";
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Handles the add-account request. Both paths clear the button's loading state before acting
     * on the result.
     */
    private class AdjustableDepositsObserver extends BaseObserver<List<AdjustableDeposit>> {

        public AdjustableDepositsObserver() {
            super(AdjustedDepositListFragment.this.logger);
        }

        @Override
        public void onNext(List<AdjustableDeposit> adjustableDeposits) {
            super.onNext(adjustableDeposits);
            buttonAddAccount.hideLoading();
            // An empty list keeps the user on this screen with a failure snack. Otherwise the
            // deposits are passed to SubmitNewAccountFragment; one deposit is enough to move on.
            if (adjustableDeposits.isEmpty()) {
                ENSnack.showFailure(getView(), R.string.one_adjusted_deposit_required, false);
            } else {
                SubmitNewAccountFragment submitNewAccountFragment = SubmitNewAccountFragment.newInstance(adjustableDeposits);
                activity.showFragment(submitNewAccountFragment);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            buttonAddAccount.hideLoading();
            ENSnack.showFailure(getView(), e.getMessage(), false);
        }
    }
}
