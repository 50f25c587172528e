/*
 * Loads and shows the user's list of investment funds. onViewCreated gets InvestmentCardViewModel
 * from the injected factory, starts a load, then finds the views and subscribes to the view
 * model's investment stream. Each emitted state switches among the loading, error, empty and list
 * views. Tapping a card opens InvestmentCardDetailsActivity with that fund's name and id, read
 * from the data field the observer last stored. The retry button reloads only when the network is
 * connected.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentListPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentPresentation;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.services.investment.adapter.InvestmentAdapter;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardDetailsActivity;
import com.renlelin.enbank.ui.services.investment.viewModel.InvestmentCardViewModel;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class InvestmentCardFragment extends BaseFragment implements InvestmentAdapter.onItemClickListener {

    /**
     * Set by InvestmentCardFragment_MembersInjector during the injection in onCreate; it must be
     * set before onViewCreated builds the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private InvestmentCardViewModel viewModel;
    private RecyclerView investmentList;
    /**
     * Holds the last successful result; onItemClick indexes into its list, so it must be the same
     * list the current adapter was built from.
     */
    private InvestmentListPresentation data;
    private ProgressBar loadingView;
    private LinearLayout emptyListView;
    private LoadingButton buttonRetry;
    private AppCompatTextView errorMessage;
    private LinearLayout viewError;
    private CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is ready before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_investment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so the same instance is returned after a
        // configuration change instead of a new one.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InvestmentCardViewModel.class);

        // Starts the first load; its loading, error and success states reach the screen through
        // the observer registered later in initializeUi.
        viewModel.getInvestmentList();

        initializeUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        investmentList.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the adapter's contents do not change its own size, so
        // it can skip a full layout pass on updates.
        investmentList.setHasFixedSize(true);
    }

    /**
     * A new adapter is built for each successful result, so a reload replaces the list contents
     * rather than merging into them.
     */
    private void setUpAdapter(List<InvestmentPresentation> data) {
        setUpRecyclerview();
        InvestmentAdapter adapter = new InvestmentAdapter(data, this);
        investmentList.setAdapter(adapter);
    }

    private void initializeUi(View view) {
        viewError = view.findViewById(R.id.layout_view_error);
        investmentList = view.findViewById(R.id.recyclerview_investment);
        loadingView = view.findViewById(R.id.loading_view);
        // The error text and retry button are looked up inside the error layout, so their ids only
        // need to be unique within it.
        errorMessage = viewError.findViewById(R.id.textview_error);
        buttonRetry = viewError.findViewById(R.id.button_retry);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);

        emptyListView = view.findViewById(R.id.layout_empty);
        AppCompatTextView titleEmptyView = emptyListView.findViewById(R.id.textview_empty_title);
        titleEmptyView.setText(getActivity().getString(R.string.investments_empty_title));

        // Both the observer and the retry listener use the views found above, so these calls must
        // stay after the lookups.
        setUpObserver();
        onRetryClick();
    }

    private void onRetryClick() {
        buttonRetry.setOnClickListener(v -> {
            // With no connection, only a failure snackbar is shown and no request is made;
            // otherwise the same load as on first display runs again, and its states arrive
            // through the observer.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ENSnack.showFailure(coordinatorLayout, R.string.fail_internet_connection, true);
            } else {
                viewModel.getInvestmentList();
            }
        });
    }

    private void setUpObserver() {
        // Observing with the view lifecycle owner ties the subscription to the view, so it stops
        // when the view is destroyed and a re-created view does not receive a second observer.
        viewModel.investment.observe(getViewLifecycleOwner(), (MutableViewModelModel<InvestmentListPresentation> model) -> {
            // States are checked in order: loading first, then failure when a throwable is
            // present, and otherwise success with data.
            if (model.isLoading()) {
                showLoading();
                // hideEmptyView also makes the list visible, so while loading, the list area and
                // the spinner are both shown.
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
                    data = model.getData();
                    // For example, a result with zero funds shows the empty view and hides the
                    // list, while a result with one or more funds builds a fresh adapter over that
                    // list.
                    if (data.getInvestmentPresentationList().size() > 0) {
                        setUpAdapter(data.getInvestmentPresentationList());
                    } else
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
        // Both the error view and the empty view hide the list; only hideEmptyView, called in the
        // loading state, shows it again.
        investmentList.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        investmentList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        investmentList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter position indexes data's list, which is the same list handed to the adapter
        // in setUpAdapter.
        startActivity(InvestmentCardDetailsActivity.getIntent(
                getContext(),
                data.getInvestmentPresentationList().get(position).getName(),
                data.getInvestmentPresentationList().get(position).getUniqueId()));
    }

}
