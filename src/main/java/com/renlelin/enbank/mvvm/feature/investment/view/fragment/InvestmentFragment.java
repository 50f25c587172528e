/*
 * Lists investments in a vertical RecyclerView and opens a details screen for the tapped item.
 * onViewCreated gets the ViewModel, asks it to load the list, then finds the views, registers the
 * observer and wires the retry button. The observer moves between loading, error (showing the
 * throwable's message with a retry button) and loaded states; a loaded list shows either the items
 * or an empty view. The last loaded list is kept in a field so onItemClick can read the name and
 * id at the tapped position.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.adapter.InvestmentAdapter;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentListPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentPresentation;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentDetailsActivity;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.InvestmentViewModel;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class InvestmentFragment extends BaseFragment implements InvestmentAdapter.onItemClickListener {

    /**
     * Null until the first successful load; onItemClick indexes into its list.
     */
    private InvestmentListPresentation data;

    private RecyclerView investmentList;
    private LinearLayout emptyListView;
    private ProgressBar loadingView;
    private LinearLayout viewError;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    private CoordinatorLayout coordinatorLayout;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private InvestmentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_investment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InvestmentViewModel.class);
        // The load is requested before the observer exists; LiveData hands the latest value to an
        // observer once it becomes active, so that earlier state is still shown.
        viewModel.getInvestmentList();
        initializeUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        investmentList.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to the adapter content do not change its own size.
        investmentList.setHasFixedSize(true);
    }

    /**
     * Each successful load sets the layout manager again and replaces any earlier adapter with a
     * new one built on the fresh list.
     */
    private void setUpAdapter(List<InvestmentPresentation> data) {
        setUpRecyclerview();
        InvestmentAdapter investmentAdapter = new InvestmentAdapter(data, this);
        investmentList.setAdapter(investmentAdapter);
    }

    private void initializeUi(View view) {
        viewError = view.findViewById(R.id.viewError);
        investmentList = view.findViewById(R.id.listInvestments);
        loadingView = view.findViewById(R.id.viewLoading);
        errorMessage = viewError.findViewById(R.id.txtError);
        buttonRetry = viewError.findViewById(R.id.buttonRetry);
        coordinatorLayout = view.findViewById(R.id.coordinator);
        emptyListView = view.findViewById(R.id.viewEmpty);
        AppCompatTextView emptyText = emptyListView.findViewById(R.id.txtEmpty);
        emptyText.setText(getActivity().getString(R.string.empty_investment));
        setUpObserver();
        onRetryClick();
    }

    private void onRetryClick() {
        buttonRetry.setOnClickListener(v -> {
            // When offline, a failure snack is shown and no request is made.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ENSnack.showFailure(coordinatorLayout, R.string.no_network, true);
            } else {
                viewModel.getInvestmentList();
            }
        });
    }

    private void setUpObserver() {
        viewModel.investment.observe(getViewLifecycleOwner(), model -> {
            if (model.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
            } else {
                if (model.getThrowable() != null) {
                    hideLoading();
                    // hideEmptyView makes the list visible, and showErrorView hides it again, so
                    // this order leaves only the error view on screen.
                    hideEmptyView();
                    showErrorView(model.getThrowable().getMessage());
                } else {
                    hideLoading();
                    hideErrorView();
                    data = (InvestmentListPresentation) model.getData();
                    // A list with one or more items fills the adapter; an empty list shows the
                    // empty view and hides the list.
                    if (data.getInvestmentPresentationList().size() > 0)
                        setUpAdapter(data.getInvestmentPresentationList());
                    else
                        showEmptyView();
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
        investmentList.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        investmentList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        // Showing the list is part of hiding the empty view, so the loading branch makes the list
        // visible again after an earlier empty or error state.
        investmentList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used on the same list that was given to the adapter, so it matches the
        // tapped row.
        startActivity(InvestmentDetailsActivity.getIntent(getContext(), data.getInvestmentPresentationList().get(position).getName(), data.getInvestmentPresentationList().get(position).getUniqueId()));
    }
}
