/*
 * Collects the issue form and submits it through the activity's shared view model. issue checks
 * the selected deposit first and stops there when none is chosen. Otherwise it reads every other
 * required input, sets or clears the due-date error, and returns without a request if any input is
 * missing. A complete form becomes an IssueCheckRequest, the submit button shows loading, and the
 * activity's observeResult receives the outcome.
 */
package com.renlelin.enbank.mvvm.feature.check.issue.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.model.check.request.IssueCheckRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckForm;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.view.button.LoadingButton;

import java.util.List;

/**
 * Issues a Sayad cheque: a sheet of one of the customer's deposits (its Sayad id, series and serial),
 * the amount, the due date from the Persian date picker and the receiver by national code.
 */
public class IssueCheckFragment extends Fragment {

    private CheckServiceViewModel viewModel;
    private SourceDepositInput deposit;
    private PersianDateInputField dueDate;
    private LoadingButton submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_issue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckServiceActivity activity = (CheckServiceActivity) requireActivity();
        viewModel = activity.getViewModel();
        deposit = view.findViewById(R.id.check_issue_deposit);
        dueDate = view.findViewById(R.id.check_due_date);
        submit = view.findViewById(R.id.check_submit);
        submit.setOnClickListener(v -> issue(view));
        activity.observeResult(this, view, submit);
    }

    private void issue(View view) {
        Deposit source = deposit.getSelectedSource();
        // An unselected deposit returns at once, so none of the other fields are checked until a
        // deposit is picked.
        if (source == null) {
            deposit.setError(getString(R.string.sayad_required), true);
            return;
        }
        deposit.removeError();
        // The required inputs are all read before the single null check below, so one click
        // examines every one of them rather than stopping at the first missing value.
        String sayadId = CheckForm.required(view, R.id.check_sayad_id);
        String amount = CheckForm.required(view, R.id.check_amount);
        Long date = dueDate.getSelectedDate();
        // The due-date error is set or cleared on each click, so a date chosen after a failed
        // attempt removes the old error.
        if (date == null) dueDate.setError(getString(R.string.sayad_required));
        else dueDate.removeError();
        List<CheckPersonRequest> receivers = CheckForm.receivers(view);
        // A null receivers list also blocks the request, together with any other missing required
        // input.
        if (sayadId == null || amount == null || date == null || receivers == null) return;
        IssueCheckRequest request = new IssueCheckRequest();
        // The chosen deposit is identified only by its unique id in the request.
        request.setResourceId(source.getUniqueId());
        request.setSayadId(sayadId);
        // Series number, serial number, IBAN and description are read as plain text and are not
        // part of the required check.
        request.setSeriesNumber(CheckForm.text(view, R.id.check_series_no));
        request.setSerialNumber(CheckForm.text(view, R.id.check_serial_no));
        // Long.valueOf accepts only a whole decimal number, so text such as "1,000" or "12.5"
        // throws NumberFormatException here. The required check only rules out null.
        request.setAmount(Long.valueOf(amount));
        request.setDueDate(date);
        request.setReceivers(receivers);
        request.setIban(CheckForm.text(view, R.id.check_receiver_iban));
        request.setDescription(CheckForm.text(view, R.id.check_description));
        submit.showLoading();
        viewModel.issue(request);
    }
}
