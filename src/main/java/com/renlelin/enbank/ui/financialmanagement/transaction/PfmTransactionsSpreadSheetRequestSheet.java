/*
 * Bottom sheet that asks the server to email a spreadsheet of personal finance transactions for
 * the month, year and resource held in a Filter. newInstance puts the filter in the arguments.
 * onViewCreated reads it back, writes the month name into both description texts, and prefills the
 * email stored earlier. validate and request override hooks of the base sheet. request saves the
 * email, shows loading, calls the export API, and on success shows a snack whose callback
 * dismisses the sheet.
 */
package com.renlelin.enbank.ui.financialmanagement.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseSpreadSheetRequestSheet;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.input.TextInput;

public class PfmTransactionsSpreadSheetRequestSheet extends BaseSpreadSheetRequestSheet {

    /**
     * Argument key shared by newInstance and onViewCreated.
     */
    private static final String KEY_FILTER = "key_filter";

    private TextInput mInputEmail;
    private Filter mFilter;

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_spreadsheet_transactions;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments and the filter are set only when the sheet is created through newInstance.
        mFilter = getArguments().getParcelable(KEY_FILTER);

        mInputEmail = view.findViewById(R.id.input_email);
        mInputEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard Done action clicks the base sheet's request button, so it takes the
                // same path as a tap.
                mButtonRequest.performClick();
                return true;
            }
            return false;
        });

        AppCompatTextView textDescription = view.findViewById(R.id.text_description);
        AppCompatTextView textDescriptionFooter = view.findViewById(R.id.text_description_footer);

        String[] monthsJalali = getResources().getStringArray(R.array.array_months);
        // The filter's month counts from 1 and the array from 0, so month 1 reads the first name.
        String month = monthsJalali[mFilter.getMonth() - 1];
        textDescription.setText(getString(R.string.spreadsheet_description, month));
        textDescriptionFooter.setText(getString(R.string.filter_description_with_month, month));

        mInputEmail.setText(getStoredEmail());
    }

    @Override
    protected boolean validate() {
        String enteredEmail = mInputEmail.getText().toString();
        // An empty field gets its own message before the format check runs.
        if (TextUtils.isEmpty(enteredEmail)) {
            mInputEmail.setError(R.string.spreadsheet_error_empty_email, false);
            return false;
        }

        // Patterns.EMAIL_ADDRESS must match the entire text, not just part of it.
        if (!Patterns.EMAIL_ADDRESS.matcher(enteredEmail).matches()) {
            mInputEmail.setError(R.string.spreadsheet_error_invalid_email, true);
            return false;
        }
        return true;
    }

    @Override
    protected void request() {
        mInputEmail.removeError();
        String email = mInputEmail.getText().toString();
        // The email is stored before the call, so the next opening prefills it even if the request
        // fails.
        storeEmail(email);
        showLoading(true);

        ApiManager.get(getContext()).requestPfmTransactionsSpreadsheetExport(
                mFilter.getMonth(),
                mFilter.getYear(),
                mFilter.getPfmResourceId(),
                email,
                new EnCallback<>(getContext(), this, mInputEmail)
                        .onLoadingFinished(success -> showLoading(false))
                        .onSuccess(result -> {
                            String message = getString(R.string.spreadsheet_success);
                            // The snack callback can run after the sheet has already closed, so
                            // dismiss is called only while it is still open.
                            ENSnack.showSnack(mInputEmail, 0, message, () -> {
                                if (isStillOpen()) {
                                    dismiss();
                                }
                            });
                        })
        );
    }

    /**
     * Creates the sheet with the filter in its arguments. This is the form onViewCreated expects.
     */
    public static PfmTransactionsSpreadSheetRequestSheet newInstance(Filter filter) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_FILTER, filter);

        PfmTransactionsSpreadSheetRequestSheet sheet = new PfmTransactionsSpreadSheetRequestSheet();
        sheet.setArguments(args);
        return sheet;
    }

}
