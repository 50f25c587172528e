/*
 * Shows a sheet that asks for a from/to date range and an email address, then asks the server to
 * send one deposit's statement as a spreadsheet to that address. newInstance puts the deposit's
 * unique id in the fragment arguments, and onViewCreated reads it back. validate and request
 * override hooks of BaseSpreadSheetRequestSheet, which also supplies the request button, the
 * stored-email helpers, showLoading and isStillOpen.
 */
package com.renlelin.enbank.model.deposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseSpreadSheetRequestSheet;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.TextInput;

import java.util.concurrent.TimeUnit;

public class DepositStatementSpreadSheetRequestSheet extends BaseSpreadSheetRequestSheet {

    /**
     * This is the upper bound, in whole days, on the gap between the two dates; validate rejects
     * only gaps strictly greater than this.
     */
    public static final int LIMIT_DAYS = 31;
    private static final String KEY_DEPOSIT_UNIQUE_ID = "deposit_unique_id";
    private TextInput mInputEmail;
    private PersianDateInputField fromDate, toDate;
    private String mDepositUniqueId;

    public static DepositStatementSpreadSheetRequestSheet newInstance(String depositUniqueId) {
        Bundle args = new Bundle();
        args.putString(KEY_DEPOSIT_UNIQUE_ID, depositUniqueId);
        DepositStatementSpreadSheetRequestSheet sheet = new DepositStatementSpreadSheetRequestSheet();
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sheet_deposit_spreadsheet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the id that newInstance stored; request sends it to the server.
        mDepositUniqueId = getArguments().getString(KEY_DEPOSIT_UNIQUE_ID);

        ViewGroup contentRoot = view.findViewById(R.id.content_root);

        contentRoot.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorSurface),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorDialogOverlay),
                getResources().getDimensionPixelSize(R.dimen.sheet_radius)));

        mInputEmail = view.findViewById(R.id.input_email);

        fromDate = view.findViewById(R.id.deposit_statement_spread_sheet_from_date);
        toDate = view.findViewById(R.id.deposit_statement_spread_sheet_to_date);

        fromDate.setMinDate(-1L);
        fromDate.setMaxDate(0L);

        toDate.setMinDate(-1L);
        toDate.setMaxDate(0L);


        mInputEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done on the keyboard runs the same path as tapping the request button.
                mButtonRequest.performClick();
                return true;
            }
            return false;
        });

        AppCompatTextView title = view.findViewById(R.id.title);
        AppCompatTextView message = view.findViewById(R.id.message);
        title.setText(getString(R.string.deposit_statement_request_spread_sheet_title));
        message.setText(getString(R.string.deposit_statement_request_spread_sheet_message));
        // Prefills the email field from getStoredEmail; request saves each address it sends
        // through storeEmail.
        mInputEmail.setText(getStoredEmail());
    }

    @Override
    protected boolean validate() {

        Long fDate = fromDate.getSelectedDate();
        Long tDate = toDate.getSelectedDate();
        // The date checks record failure in this flag instead of returning, so both date fields
        // show their errors in one pass.
        boolean validate = true;

        // check from-date is empty
        if (fromDate.hasError() || fDate == null) {
            fromDate.setError(getString(R.string.error_from_date_empty));
            validate = false;
        } else {
            fromDate.removeError();
        }

        // check to-date is empty
        if (toDate.hasError() || tDate == null) {
            toDate.setError(getString(R.string.error_to_date_empty));
            validate = false;
        } else {
            // check to-date is before from-date.
            if (fDate != null && tDate < fDate) {
                toDate.setError(getString(R.string.deposit_statement_error_to_date_before_from_date));
                validate = false;
            } else {
                // the range may span at most LIMIT_DAYS days
                long differenceInMillis = fDate == null ? 0 : Math.abs(tDate - fDate);
                // DAYS.convert truncates, so a gap of 31 days and 23 hours counts as 31 and
                // passes, while 32 full days fails. With no from-date the gap is 0, so the to-date
                // error is cleared, but the from-date error still fails validation.
                long differenceInDays = TimeUnit.DAYS.convert(differenceInMillis, TimeUnit.MILLISECONDS);
                if (differenceInDays > LIMIT_DAYS) {
                    toDate.setError(getString(R.string.error_statement_limit_days));
                    validate = false;
                } else {
                    toDate.removeError();
                }
            }
        }

        // validate email
        String email = mInputEmail.getText().toString();

        // Email errors return at once, but by then the date errors above have already been set.
        if (TextUtils.isEmpty(email)) {
            mInputEmail.setError(R.string.empty_email_error, false);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mInputEmail.setError(R.string.wrong_email_error, true);
            return false;
        } else {
            mInputEmail.removeError();
        }

        // Reached only with a valid email, so the result then rests on the date checks alone.
        return validate;
    }

    @Override
    protected void request() {
        final String email = mInputEmail.getText().toString();
        // The address is stored before the server answers, so it is kept even when the request
        // fails.
        storeEmail(email);
        showLoading(true);

        // onLoadingFinished clears the loading state whether or not the call failed; on success, a
        // snack confirms the send.
        ApiManager.get(getContext()).demandDepositSpreadSheet(mDepositUniqueId, email, fromDate.getSelectedDate(), toDate.getSelectedDate(),
                new EnCallback<>(getContext(), this, mInputEmail)
                        .onLoadingFinished(hasError -> showLoading(false))
                        .onSuccess(response -> {
                            String message = getString(R.string.spreadsheet_sent_successfully);
                            ENSnack.showSnack(mInputEmail, 0, message, () -> {
                                // The sheet is dismissed only if it is still open when the snack's
                                // callback runs.
                                if (isStillOpen())
                                    dismiss();
                            });
                        }));
    }
}
