/*
 * One fragment serves three inquiries, and the CheckServiceType stored in its arguments picks
 * which one. On submit it reads both required fields and stops if either is null. Otherwise it
 * builds a person request with a null third value, shows loading on the button and calls the
 * matching view model method. The activity's observeResult is given the submit button to handle
 * the response.
 */
package com.renlelin.enbank.mvvm.feature.check.inquiry.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckForm;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceType;
import com.renlelin.enbank.view.button.LoadingButton;

/**
 * The holder, issuer and transfer inquiries: the Sayad id and the customer's national code in, the
 * cheque's state out.
 */
public class CheckInquiryFragment extends Fragment {

    /**
     * Arguments key for the serialized service type; newInstance writes it and inquire reads it
     * back.
     */
    private static final String ARG_SERVICE = "service";

    private CheckServiceViewModel viewModel;
    private LoadingButton submit;

    /**
     * The only path that sets the arguments. A fragment made with the plain constructor has null
     * arguments, so inquire would throw a NullPointerException when it reads the type.
     */
    public static CheckInquiryFragment newInstance(CheckServiceType service) {
        CheckInquiryFragment fragment = new CheckInquiryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SERVICE, service);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_inquiry, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckServiceActivity activity = (CheckServiceActivity) requireActivity();
        viewModel = activity.getViewModel();
        submit = view.findViewById(R.id.check_submit);
        submit.setOnClickListener(v -> inquire(view));
        activity.observeResult(this, view, submit);
    }

    private void inquire(View view) {
        String sayadId = CheckForm.required(view, R.id.check_sayad_id);
        String idCode = CheckForm.required(view, R.id.check_person_code);
        // Both helpers run before this check, so each field is examined on every click even when
        // the first one is empty.
        if (sayadId == null || idCode == null) return;
        CheckPersonRequest person = CheckForm.person(sayadId, idCode, null);
        submit.showLoading();
        switch ((CheckServiceType) getArguments().getSerializable(ARG_SERVICE)) {
            case HOLDER_INQUIRY:
                viewModel.holderInquiry(person);
                break;
            case ISSUER_INQUIRY:
                viewModel.issuerInquiry(person);
                break;
            // Every type other than the two named cases lands here. TRANSFER_INQUIRY does, and so
            // would any other constant passed to newInstance, each sending a transfer inquiry.
            default:
                viewModel.transferInquiry(person);
        }
    }
}
