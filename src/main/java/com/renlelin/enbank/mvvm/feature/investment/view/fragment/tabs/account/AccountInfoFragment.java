/*
 * Shows the account-cycle list for one fund, inside a fragment built by getInstance with the fund
 * id as an argument. onViewCreated asks AccountCycleViewModel for the first page of data, and
 * setUpObserver turns each result into one of three screens: loading, error, or a list or empty
 * view. The date-filter sheet and the status popup report back through EventBus events, and each
 * event builds a new request that replaces lastRequest. The retry button sends lastRequest again,
 * so a retry repeats whichever filter was chosen last.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.adapter.tabs.AccountCycleAdapter;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleListPresentation;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.AccountCycleViewModel;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is registered with EventBus from onCreate until onDestroy, so filter events reach
 * it while its view is gone; both handlers use viewModel and the event at 297 also touches
 * stateFilterButton.
 */
public class AccountInfoFragment extends Fragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private AccountCycleViewModel viewModel;

    private RecyclerView accountCycleList;
    private LoadingButton filterButton;
    private LinearLayout viewError;
    private LoadingButton buttonRetry;
    private LinearLayout emptyListView;
    private ProgressBar loadingView;
    private AppCompatTextView errorMessage;
    private boolean filterMode = false;
    /**
     * Holds the request most recently sent, read only by the retry button.
     */
    private AccountCycleRequest lastRequest;
    private LoadingButton stateFilterButton;
    private AccountCycleAdapter accountCycleAdapter;
    private String fundUniqueId;
    private AccountCycleStatusFilterPopupFragment dialogFragment;

    /**
     * Build instances through this method, because onCreate reads the fund id from the arguments
     * it sets.
     */
    public static AccountInfoFragment getInstance(String fundUniqueId) {

        AccountInfoFragment accountInfoFragment = new AccountInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_request_id", fundUniqueId);
        accountInfoFragment.setArguments(bundle);
        return accountInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else, so viewModelFactory is set by the time
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        fundUniqueId = getArguments().getString("fund_request_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AccountCycleRequest request = new AccountCycleRequest();
        request.setFundUniqueId(fundUniqueId);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountCycleViewModel.class);
        lastRequest = request;
        // filterMode is still false here, so this first load is the unfiltered one.
        viewModel.getAccountList(request, filterMode);

        initUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        accountCycleList.setLayoutManager(linearLayoutManager);
        // The list's height is set by hand in setBestHeight, not by its contents.
        accountCycleList.setHasFixedSize(true);
    }

    private void setUpAdapter(List<AccountCycleItemPresentation> accountCycleItemPresentationList) {
        setUpRecyclerview();
        // Each non-empty result builds a fresh adapter and observer; earlier adapters are
        // replaced, not updated.
        accountCycleAdapter = new AccountCycleAdapter(accountCycleItemPresentationList);
        accountCycleList.setAdapter(accountCycleAdapter);
        accountCycleAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // A height of 0 means the list has not been laid out yet, and its width would also
                // be 0 for the measure in setBestHeight, so sizing waits for the next layout.
                if (accountCycleList.getHeight() > 0) {
                    setBestHeight();
                } else {
                    accountCycleList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // The listener removes itself so it runs for a single layout pass
                            // only.
                            accountCycleList.removeOnLayoutChangeListener(this);
                            setBestHeight();
                        }
                    });
                }
            }
        });
    }

    // Sizes the list to hold every item, measured from the first item's height
    private void setBestHeight() {
        int height = 0;
        if (accountCycleAdapter != null && accountCycleAdapter.getItemCount() > 0) {
            // Only one holder of view type 0 is measured, so every row is assumed to be as tall as
            // that row.
            RecyclerView.ViewHolder vh = accountCycleAdapter.createViewHolder(accountCycleList, 0);
            vh.itemView.measure(View.MeasureSpec.makeMeasureSpec(accountCycleList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // For example, a measured row of 72 px and 5 items gives 360 px; with no adapter or no
            // items the height stays 0.
            height = vh.itemView.getMeasuredHeight() * accountCycleAdapter.getItemCount();
        }
        accountCycleList.getLayoutParams().height = height;
        accountCycleList.requestLayout();
    }

    private void initUi(View view) {
        viewError = view.findViewById(R.id.view_error);
        accountCycleList = view.findViewById(R.id.account_cycle_list);
        loadingView = view.findViewById(R.id.pb_loading);
        errorMessage = viewError.findViewById(R.id.tv_error_message);
        buttonRetry = viewError.findViewById(R.id.b_retry);
        emptyListView = view.findViewById(R.id.layout_empty);
        AppCompatTextView emptyTextView = emptyListView.findViewById(R.id.tv_empty_message);
        emptyTextView.setText(getActivity().getString(R.string.no_close_account));
        // Nested scrolling is off and the list is made tall enough for every row, so the
        // surrounding layout does the scrolling.
        accountCycleList.setNestedScrollingEnabled(false);

        filterButton = view.findViewById(R.id.bside_filter_account_cycle);
        filterButton.setButtonIcon(R.drawable.ic_filter, DrawableDirection.DRAWABLE_RIGHT);
        filterButton.setOnClickListener(v -> showFilterBottomSheet());

        stateFilterButton = view.findViewById(R.id.bfilter_account_cycle_date);
        stateFilterButton.setButtonIcon(R.drawable.ic_arrow_down_gray, DrawableDirection.DRAWABLE_LEFT, ThemeUtil.getAttributeColor(getContext(), R.attr.colorOnSurface));
        stateFilterButton.setOnClickListener(v -> showHideSelectFilterPopUp());

        setUpObserver();
        onRetryClick();
    }

    private void showFilterBottomSheet() {
        AccountCycleSheet accountCycleSheet = AccountCycleSheet
                .newInstance(viewModel.getAccountCycleTypes());
        accountCycleSheet.show(getFragmentManager(), "AccountCycleSheet");


    }

    private void showHideSelectFilterPopUp() {

        // The first click creates and shows the popup; later clicks reuse that instance, closing
        // it when it is showing and showing it again when it is not.
        if (dialogFragment == null) {
            dialogFragment =
                    AccountCycleStatusFilterPopupFragment.newInstance(stateFilterButton, viewModel.getStatusList());
            dialogFragment.setCancelable(true);
            dialogFragment.show(getFragmentManager(), "AccountCycleStatusFilterPopupFragment");

        } else {
            if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                dialogFragment.dismiss();
                return;
            }
            dialogFragment.show(getFragmentManager(), "AccountCycleStatusFilterPopupFragment");
        }
    }

    private void onRetryClick() {
        buttonRetry.setOnClickListener((v) -> {

            // Without a network connection the retry only shows a failure snackbar and sends
            // nothing.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ENSnack.showFailure(getView(), R.string.error_network_disconnected, true);
                return;
            }
            // A retry sends the last request again, with its date or status choice and filterMode.
            viewModel.getAccountList(lastRequest, filterMode);

        });
    }

    private void setUpObserver() {

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // view fields set in initUi are never touched after that.
        viewModel.accountCycle.observe(getViewLifecycleOwner(), accountCycleListViewModelModel -> {
            if (accountCycleListViewModelModel.isLoading()) {
                showLoading();
                // hideEmptyView also makes the list visible again, undoing a GONE set by an
                // earlier empty or error result.
                hideEmptyView();
                hideErrorView();
            } else if (accountCycleListViewModelModel.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                showErrorView(accountCycleListViewModelModel.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();
                AccountCycleListPresentation accountCycleListPresentation = accountCycleListViewModelModel.getData();
                // An empty list shows the empty message instead of building an adapter.
                if (accountCycleListPresentation.getAccountCycleItemPresentationList().size() > 0) {
                    setUpAdapter(accountCycleListPresentation
                            .getAccountCycleItemPresentationList());
                } else {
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
        filterButton.setVisibility(View.VISIBLE);
        stateFilterButton.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    private void showErrorView(String message) {
        filterButton.setVisibility(View.GONE);
        stateFilterButton.setVisibility(View.GONE);
        accountCycleList.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }


    private void showEmptyView() {
        accountCycleList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        accountCycleList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    /**
     * POSTING runs this on whatever thread posts the event; unlike the status handler, it does not
     * call showLoading itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OnFilterChangedEvent onFilterChangedEvent) {
        Long fromDate = null;
        Long toDate = null;

        Iterator iterator = onFilterChangedEvent.getQueryList().entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();
            // Keys match by substring, so any key containing fromDate or toDate counts; an empty
            // value leaves that bound null, and a value that is not a whole number makes parseLong
            // throw.
            if (map.getKey().toString().contains("fromDate") && !map.getValue().toString().equals("")) {
                // For example, a map of fromDate to 1000 and toDate to an empty string gives
                // fromDate 1000 and toDate null.
                fromDate = Long.parseLong(map.getValue().toString());
            }
            if (map.getKey().toString().contains("toDate") && !map.getValue().toString().equals("")) {
                toDate = Long.parseLong(map.getValue().toString());
            }
        }

        // The new request has no order type, so choosing dates drops any status chosen before; the
        // status handler likewise drops the dates.
        AccountCycleRequest request = new AccountCycleRequest();
        request.setFundUniqueId(fundUniqueId);
        request.setFromDate(fromDate);
        request.setToDate(toDate);
        // filterMode becomes true on the first filter event and nothing here sets it back to
        // false.
        filterMode = true;
        lastRequest = request;

        viewModel.getAccountList(request, filterMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountCycleStatusSelectionEvent event) {
        AccountCycleRequest request = new AccountCycleRequest();
        request.setFundUniqueId(fundUniqueId);
        // When the chosen status equals the fixed label compared here, no order type is set, so
        // the request asks for every status.
        if (!event.getStatus().equals("همه"))
            request.setOrderType(event.getStatus());

        filterMode = true;
        lastRequest = request;
        // The loader is shown right away, before the view model reports a loading state.
        showLoading();
        viewModel.getAccountList(request, filterMode);
        // The button shows the chosen status, including the fixed label.
        stateFilterButton.setText(event.getStatus());
        // After recreation the field is empty, so the restored popup is looked up by its tag.
        if (dialogFragment == null)
            dialogFragment = (AccountCycleStatusFilterPopupFragment) getFragmentManager()
                    .findFragmentByTag("AccountCycleStatusFilterPopupFragment");
        if (dialogFragment != null)
            dialogFragment.dismiss();
    }


    /**
     * Carries the query map from the date filter to the handler at 270; the map is kept and
     * returned as the same reference.
     */
    public static class OnFilterChangedEvent {
        Map<String, String> queryMap;

        public OnFilterChangedEvent(Map<String, String> queryMap) {
            this.queryMap = queryMap;
        }

        public Map<String, String> getQueryList() {
            return queryMap;
        }
    }

}
