/*
 * Shows one cartable cheque, fetched by the request id in its arguments, and lets the customer
 * accept or reject it. It takes the shared CheckServiceViewModel from the hosting
 * CheckServiceActivity and renders cartableDetail through CheckFields. Each button is shown only
 * when the detail allows that action. A button sends its action through the view model, whose
 * answer arrives on the shared result LiveData. The activity observes that LiveData to stop the
 * buttons' loading and open the result step or show the error.
 */
package com.renlelin.enbank.mvvm.feature.check.cartable.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckFields;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.view.button.LoadingButton;

/**
 * A cartable cheque's detail with its accept (when approvable) and reject (when cancellable).
 */
public class CheckCartableDetailFragment extends Fragment {

    private static final String ARG_REQUEST_ID = "requestId";
    /**
     * Passed unchanged to submitCartableAction, which puts them into the action request as its
     * action type.
     */
    public static final String ACTION_ACCEPT = "ACCEPT", ACTION_REJECT = "REJECT";

    private CheckServiceViewModel viewModel;
    private LoadingButton accept, reject;

    public static CheckCartableDetailFragment newInstance(String requestId) {
        CheckCartableDetailFragment fragment = new CheckCartableDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUEST_ID, requestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_cartable_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException under any other host activity; the fragment needs
        // that activity's view model and its error and result helpers.
        CheckServiceActivity activity = (CheckServiceActivity) requireActivity();
        viewModel = activity.getViewModel();
        // The id comes only from the arguments that newInstance sets, so a fragment built without
        // newInstance throws here.
        String requestId = getArguments().getString(ARG_REQUEST_ID);
        accept = view.findViewById(R.id.check_accept);
        reject = view.findViewById(R.id.check_reject);
        // The loading state is cleared by observeResult once result posts a finished answer or an
        // error.
        accept.setOnClickListener(v -> {
            accept.showLoading();
            viewModel.submitCartableAction(ACTION_ACCEPT, requestId);
        });
        reject.setOnClickListener(v -> {
            reject.showLoading();
            viewModel.submitCartableAction(ACTION_REJECT, requestId);
        });
        // Null and loading states are skipped, so fields and buttons change only on a finished
        // answer. An error leaves any fields already shown as they were.
        viewModel.cartableDetail.observe(getViewLifecycleOwner(), model -> {
            if (model == null || model.isLoading()) return;
            if (model.getThrowable() != null) {
                activity.showError(view, model.getThrowable());
                return;
            }
            CheckFields.show(view.findViewById(R.id.check_fields), CheckFields.of(getContext(), model.getData()));
            // Hidden buttons use GONE, so a cheque that allows neither action shows no buttons and
            // takes no space for them.
            accept.setVisibility(model.getData().isApprovable() ? View.VISIBLE : View.GONE);
            reject.setVisibility(model.getData().isCancellable() ? View.VISIBLE : View.GONE);
        });
        activity.observeResult(this, view, accept, reject);
        // The fetch runs on every view creation, including a return from the back stack, after
        // both observers are registered.
        viewModel.getCartableDetail(requestId);
    }
}
