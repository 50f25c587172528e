/*
 * Bottom sheet for renaming a transaction's label. getInstance stores the request id and current
 * label as arguments, and onViewCreated restores them into fields and wires the input and buttons.
 * setLabel sends the new text to the server, then refreshes the cached history data and tells the
 * host on success.
 */
package com.renlelin.enbank.ui.receipt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryIbanOnlineData;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.sheet.Sheet;

public class TransactionLabelSheet extends Sheet {

    /**
     * Implemented by the host that findHost resolves; it receives the label returned by the
     * server, not the typed text.
     */
    public interface OnLabelChangeListener {
        void onLabelChanged(String newLabel);
    }

    private String mRequestUniqueId;
    /**
     * Last label known to the server: setLabel rejects input equal to it and replaces it after a
     * successful save.
     */
    private String mLabel;

    private TextInput mInputLabel;

    /**
     * Values go into the fragment arguments rather than fields, and onViewCreated reads them back
     * from getArguments().
     */
    public static TransactionLabelSheet getInstance(String requestUniqueId, String label) {
        TransactionLabelSheet transactionLabelSheet = new TransactionLabelSheet();
        Bundle bundle = new Bundle();
        bundle.putString("request_unique_id", requestUniqueId);
        bundle.putString("label", label);
        transactionLabelSheet.setArguments(bundle);
        return transactionLabelSheet;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_transaction_label;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRequestUniqueId = getArguments().getString("request_unique_id");
        mLabel = getArguments().getString("label");

        mInputLabel = view.findViewById(R.id.input_tasnaction_label);
        // The keyboard's Done action runs the same save path as the Save button; returning true
        // consumes the action.
        mInputLabel.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setLabel();
                return true;
            }
            return false;
        });
        // Prefill only when a label was supplied; otherwise the input is left as it is.
        if (mLabel != null)
            mInputLabel.setText(mLabel);

        addButton(getString(R.string.general_button_save), 1, v -> setLabel());
        addButton(getString(R.string.general_button_cancel), 1, v -> dismiss());
        setTitle(R.string.transaction_label_dialog_title);
    }

    private void setLabel() {
        String label = mInputLabel.getText().toString();
        // TextUtils.equals is null-safe, but null and empty text differ, so submitting empty input
        // when no label existed still sends the request.
        if (TextUtils.equals(mLabel, label)) {
            mInputLabel.setError(R.string.transaction_label_same_as_before, true);
            return;
        }

        // Keyboard, error and loading state are reset before the call; onLoadingFinished turns
        // loading off again.
        hideSoftKeyboard();
        mInputLabel.removeError();
        showLoading(true);
        ApiManager.get(getContext()).setTransactionLabel(mRequestUniqueId, label,
                new EnCallback<RestResponse<Transaction>>(getContext(), this, mInputLabel)
                        .onLoadingFinished(message -> showLoading(false))
                        .onSuccess(callback -> {
                            // Updating mLabel makes a repeated save of the same text hit the "same
                            // as before" error.
                            TransactionLabelSheet.this.mLabel = label;
                            ENSnack.showSnack(mInputLabel, 0, R.string.general_operation_success,
                                    () -> {
                                        // The snack callback may run after the sheet has already
                                        // closed, so dismiss is guarded.
                                        if (isStillOpen())
                                            TransactionLabelSheet.this.dismiss();
                                    });
                            //hot update the cached history tabs with the relabeled transaction
                            Transaction transaction = callback.getResponse().body().getContent();
                            HistoryCardOnlineData.getInstance(getContext()).hotUpdate(transaction.getId(), transaction);
                            HistoryDepositOnlineData.getInstance(getContext()).hotUpdate(transaction.getId(), transaction);
                            HistoryIbanOnlineData.getInstance(getContext()).hotUpdate(transaction.getId(), transaction);

                            //notify the host about the new label
                            findHost(OnLabelChangeListener.class,this).onLabelChanged(transaction.getLabel());
                        }));
    }
}
