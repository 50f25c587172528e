/*
 * Shows the user's own installment records. As soon as the view exists, it asks the view model for
 * the list with a null ID. It then finds its views, subscribes to the installment LiveData and
 * wires up the retry button. Each emission switches between the progress bar, the error panel with
 * its message, the empty-state panel and the list of rows.
 */
package com.renlelin.enbank.ui.services.installment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceListPresentation;
import com.renlelin.enbank.ui.services.installment.adapter.InstallmentAdapter;
import com.renlelin.enbank.ui.services.installment.viewModel.InstallmentViewModel;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class InstallmentPersonalFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private InstallmentViewModel viewModel;
    private InsuranceListPresentation data;
    private ProgressBar loadingView;
    private LoadingButton buttonRetry;
    private LinearLayout viewError, emptyListView;
    private AppCompatTextView errorMessage;
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView investmentList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the factory is set before onViewCreated uses
        // it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installment_personal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        viewModel = viewModelProvider.get(InstallmentViewModel.class);
        // The request is sent before initializeUi registers the observer. LiveData delivers its
        // latest value to a new observer, so a result that is already posted is not lost.
        viewModel.getInstallmentList(null);
        initializeUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        investmentList.setLayoutManager(linearLayoutManager);
        // Fixed size lets the RecyclerView skip a full relayout when items change.
        investmentList.setHasFixedSize(true);
    }

    /**
     * Runs on every non-empty result and installs a new layout manager and adapter each time, so
     * only the latest rows are shown.
     */
    private void setUpAdapter(List<InsuranceItemPresentation> listd) {
        setUpRecyclerview();
        InstallmentAdapter installmentAdapter = new InstallmentAdapter(listd);
        investmentList.setAdapter(installmentAdapter);
    }

    private void initializeUi(View view) {
        viewError = view.findViewById(R.id.view_error);
        investmentList = view.findViewById(R.id.investment_list);
        loadingView = view.findViewById(R.id.loading_view);
        errorMessage = viewError.findViewById(R.id.text_message);
        // Here the retry button is looked up inside the error panel, so it is reachable only while
        // that panel is visible.
        buttonRetry = viewError.findViewById(R.id.button_retry);
        coordinatorLayout = view.findViewById(R.id.coordinator_container);
        emptyListView = view.findViewById(R.id.empty_view);
        AppCompatTextView textView = emptyListView.findViewById(R.id.text_important);
        // getActivity needs the fragment to be attached. initializeUi runs from onViewCreated,
        // where it is.
        textView.setText(getActivity().getString(R.string.empty_list_insurance_installment));
        // Both calls use views found above, so they must come after those lookups.
        setUpObserver();
        onRetryClick();
    }

    private void onRetryClick() {
        buttonRetry.setOnClickListener(v -> {
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                // The snackbar is anchored to the coordinator layout rather than the fragment's
                // root view.
                ENSnack.showFailure(coordinatorLayout, R.string.error_network_disconnected, true);
            } else {
                // Retry repeats the same null-ID request as the first load.
                viewModel.getInstallmentList(null);
            }
        });
    }

    private void setUpObserver() {
        // Tied to the view lifecycle, so updates stop after onDestroyView and a recreated view
        // does not stack observers. Loading shows the spinner and the list, with the other panels
        // hidden. An error hides the list and shows the message. Data either binds the rows or,
        // with zero rows, shows the empty panel. getData is cast to InsuranceListPresentation, so
        // a data emission of any other type fails.
        viewModel.installment.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) model -> {
            if (model.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
            } else {
                if (model.getThrowable() != null) {
                    hideLoading();
                    hideEmptyView();
                    showErrorView(model.getThrowable().getMessage());
                } else {
                    hideLoading();
                    hideErrorView();
                    data = (InsuranceListPresentation) model.getData();
                    if (data.getUserInsurances().size() > 0) {
                        setUpAdapter(data.getUserInsurances());
                    } else {
                        showEmptyView();
                    }
                }
            }
        });

    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    private void showErrorView(String message) {
        // In the error branch, hideEmptyView has already made the list visible, and this line
        // hides it again, so the order of those calls matters.
        investmentList.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        investmentList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list as a side effect, which showEmptyView or showErrorView undo.
     */
    private void hideEmptyView() {
        investmentList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }
}
