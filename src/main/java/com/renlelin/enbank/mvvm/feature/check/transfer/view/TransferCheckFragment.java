/*
 * Reads the cheque id and receiver rows, and stops without a request if either is missing.
 * Otherwise it builds a TransferCheckRequest with the optional IBAN and description, shows loading
 * on the submit button and calls transfer on the activity's shared view model. The activity's
 * observeResult, given the submit button, handles the result.
 */
package com.renlelin.enbank.mvvm.feature.check.transfer.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.model.check.request.TransferCheckRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckForm;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.view.button.LoadingButton;

import java.util.List;

/**
 * Transfers a Sayad cheque the customer holds to a receiver given by national code.
 */
public class TransferCheckFragment extends Fragment {

    private CheckServiceViewModel viewModel;
    private LoadingButton submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_transfer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckServiceActivity activity = (CheckServiceActivity) requireActivity();
        viewModel = activity.getViewModel();
        submit = view.findViewById(R.id.check_submit);
        submit.setOnClickListener(v -> transfer(view));
        activity.observeResult(this, view, submit);
    }

    private void transfer(View view) {
        String sayadId = CheckForm.required(view, R.id.check_sayad_id);
        List<CheckPersonRequest> receivers = CheckForm.receivers(view);
        // Both inputs are read before this check, so one click examines the id and the receivers
        // together.
        if (sayadId == null || receivers == null) return;
        TransferCheckRequest request = new TransferCheckRequest();
        request.setSayadId(sayadId);
        request.setReceivers(receivers);
        request.setIban(CheckForm.text(view, R.id.check_receiver_iban));
        request.setDescription(CheckForm.text(view, R.id.check_description));
        // Loading starts only once the request is complete, so a failed validation leaves the
        // button clickable.
        submit.showLoading();
        viewModel.transfer(request);
    }
}
