/*
 * Lists the user's investments. On view creation it asks the view model for the list, then binds
 * the views, registers the observer and wires the retry button. The observer maps loading, error
 * and success states onto a progress bar, an error panel, and either the list or an empty view.
 * Each success keeps the result in data, and item clicks index into data to open the details
 * screen with that item's name and unique id. Retry only asks again when the network is connected;
 * otherwise it shows a failure snackbar.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.investment.InvestmentListPresentation;
import com.renlelin.enbank.mvvm.presentationModel.investment.InvestmentPresentation;
import com.renlelin.enbank.mvvm.screens.investment.adapter.InvestmentAdapter;
import com.renlelin.enbank.mvvm.screens.investment.view.activity.InvestmentDetailsActivity;
import com.renlelin.enbank.mvvm.screens.investment.view.viewModel.InvestmentViewModel;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class InvestmentFragment extends BaseFragment implements InvestmentAdapter.onItemClickListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private InvestmentViewModel viewModel;
    private RecyclerView investmentList;
    private LoadingButton buttonRetry;
    private LinearLayout viewError;
    private ProgressBar loadingView;
    private LinearLayout emptyListView;
    private CoordinatorLayout coordinatorLayout;
    private AppCompatTextView errorMessage;
    /**
     * The last successful result. Click positions index into its list, which is the same list the
     * adapter was built from.
     */
    private InvestmentListPresentation data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InvestmentViewModel.class);
        // The request starts before initializeUi registers the observer. LiveData hands its
        // current value to a new active observer, so the latest state is still rendered.
        viewModel.getInvestmentList();
        initializeUi(view);

    }

    private void setUpRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        investmentList.setLayoutManager(manager);
        // Tells the recycler that item changes do not change its own size.
        investmentList.setHasFixedSize(true);
    }

    /**
     * Runs on each non-empty success: it resets the layout manager and replaces any earlier
     * adapter with one built on the new list.
     */
    private void setUpAdapter(List<InvestmentPresentation> investmentPresentationList) {
        setUpRecyclerview();
        InvestmentAdapter adapter = new InvestmentAdapter(investmentPresentationList, this);
        investmentList.setAdapter(adapter);
    }

    private void initializeUi(View view) {
        viewError = view.findViewById(R.id.view_error);
        investmentList = view.findViewById(R.id.investment_list);
        loadingView = view.findViewById(R.id.loading_view);
        // The message text and the retry button are looked up inside the error panel.
        errorMessage = viewError.findViewById(R.id.tv_message_body);
        buttonRetry = viewError.findViewById(R.id.btn_try_again);
        coordinatorLayout = view.findViewById(R.id.coordinator);
        emptyListView = view.findViewById(R.id.empty_list_view);
        AppCompatTextView emptyView = emptyListView.findViewById(R.id.txt_empty_view);
        emptyView.setText(getActivity().getString(R.string.empty_view_investment_text));

        setUpObserver();
        onRetryClick();
    }

    private void onRetryClick() {
        buttonRetry.setOnClickListener(v -> {
            // When offline, only the snackbar is shown and no request is made.
            if (!NetworkUtil.isNetworkConnected(getActivity())){
                ENSnack.showFailure(coordinatorLayout, R.string.no_network_connection, true);
            }
            else
                viewModel.getInvestmentList();

        });

    }

    private void setUpObserver() {

        viewModel.investment.observe(this, listMutableViewModelModel -> {
            if (listMutableViewModelModel.isLoading()) {
                showLoading();
                // hideEmptyView also makes the list visible again while loading.
                hideEmptyView();
                hideErrorView();
            } else {
                if (listMutableViewModelModel.getThrowable() != null) {
                    hideLoading();
                    // hideEmptyView makes the list visible, and then showErrorView hides it again,
                    // so only the error panel remains.
                    hideEmptyView();
                    showErrorView(listMutableViewModelModel.getThrowable().getMessage());
                } else {
                    hideLoading();
                    hideErrorView();
                     data = listMutableViewModelModel.getData();
                     // A list with at least one item gets an adapter; a list of zero items shows
                     // the empty view instead.
                     if (data.getInvestmentPresentationList().size()>0)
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

    /**
     * Hides the list so the error panel is shown on its own.
     */
    private void showErrorView(String message) {
        investmentList.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        investmentList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    /**
     * Also makes the list visible, which the loading and success paths rely on.
     */
    private void hideEmptyView() {
        investmentList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    /**
     * The position indexes data's list. For example, position 2 opens the details screen with the
     * third item's name and unique id.
     */
    @Override
    public void onItemClick(View view, int position) {
        startActivity(InvestmentDetailsActivity.getIntent(getContext(),data.getInvestmentPresentationList().get(position).getName(),data.getInvestmentPresentationList().get(position).getUniqueId()));
    }
}
