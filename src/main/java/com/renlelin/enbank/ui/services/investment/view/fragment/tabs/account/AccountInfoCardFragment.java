/*
 * Shows the account cycle records of one fund and lets the user narrow them by date range or by
 * status. The fund id comes from the arguments. onViewCreated builds a first request, asks the
 * view model to load it, then wires the views; the observer switches between the loading, error,
 * empty and list states. Both filter screens report back over the EventBus: the date sheet posts
 * OnFilterChangedEvent and the status popup posts AccountCycleStatusSelectionCardEvent. Each
 * handler builds a fresh request, stores it in lastRequest for retry and reloads.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleListPresentation;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.services.investment.adapter.tabs.AccountCycleAdapter;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.AccountCycleCardViewModel;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoCardFragment extends Fragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private AccountCycleCardViewModel viewModel;
    private RecyclerView accountCycleList;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    private ProgressBar loadingView;
    private LinearLayout viewError;
    private LinearLayout emptyListView;
    private AccountCycleAdapter accountCycleAdapter;
    private String fundUniqueId;
    private LoadingButton filterButton;
    private LoadingButton stateFilterButton;
    /**
     * Becomes true on the first filter event and stays true; it is passed to the view model on
     * every later load, including retries.
     */
    private boolean filterMode = false;
    /**
     * The request last sent to the view model; the retry button sends it again.
     */
    private AccountCycleRequest lastRequest;
    /**
     * Kept so that later taps on the status button can dismiss or re-show the same popup instead
     * of creating a new one.
     */
    private AccountCycleStatusFilterPopupCardFragment dialogFragment;

    public AccountInfoCardFragment() {
    }

    public static AccountInfoCardFragment getInstance(String id) {
        AccountInfoCardFragment fragment = new AccountInfoCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_request_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so viewModelFactory is set before any state restored
        // there is processed.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The check avoids EventBus's exception on registering the same object twice; registration
        // lasts from here until onDestroy, not just while the view exists.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        fundUniqueId = getArguments().getString("fund_request_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_cycle_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccountCycleRequest orderAndStatusRequest = new AccountCycleRequest();
        orderAndStatusRequest.setFundUniqueId(fundUniqueId);
        // Scoped to this fragment through the injected factory; the load below starts before
        // initUi attaches the observer.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountCycleCardViewModel.class);
        lastRequest = orderAndStatusRequest;
        viewModel.getAccountList(orderAndStatusRequest, filterMode);
        initUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        accountCycleList.setLayoutManager(layoutManager);
        // Fixed size goes with setBestHeight, which sets the list height from the item count.
        accountCycleList.setHasFixedSize(true);
    }

    /**
     * Each successful non-empty load builds a new adapter that replaces the previous one.
     */
    private void setUpAdapter(List<AccountCycleItemPresentation> fundCycleRequestList) {
        setUpRecyclerview();
        accountCycleAdapter = new AccountCycleAdapter(fundCycleRequestList);
        accountCycleList.setAdapter(accountCycleAdapter);
        //-------------------------determine list height---------------//
        accountCycleAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // On a full data change the height is set at once if the list has already been
                // laid out; otherwise it waits for the next layout pass.
                if (accountCycleList.getHeight() > 0) setBestHeight();
                else {
                    accountCycleList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                            // The listener removes itself before doing its work, so it runs at
                            // most once per registration.
                            accountCycleList.removeOnLayoutChangeListener(this);
                            setBestHeight();
                        }
                    });
                }
            }
        });
        //-------------------------determine list height---------------//
    }

    /**
     * The height is the item count times the measured height of one newly created, unbound view
     * holder of type 0, so every row is assumed to be that tall; 5 items at 120 px give 600 px.
     * With no adapter or no items the height becomes 0.
     */
    private void setBestHeight() {
        int totalHeight = 0;
        if (accountCycleAdapter != null && accountCycleAdapter.getItemCount() > 0) {
            RecyclerView.ViewHolder holder = accountCycleAdapter.createViewHolder(accountCycleList, 0);
            View child = holder.itemView;
            // Width is fixed to the list's width and height is left unconstrained, so the measured
            // value is the row's natural height.
            child.measure(View.MeasureSpec.makeMeasureSpec(accountCycleList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            totalHeight = accountCycleAdapter.getItemCount() * childHeight;
        }
        ViewGroup.LayoutParams params = accountCycleList.getLayoutParams();
        params.height = totalHeight;
        accountCycleList.requestLayout();
    }

    private void initUi(View view) {
        viewError = (LinearLayout) view.findViewById(R.id.layoutError);
        accountCycleList = (RecyclerView) view.findViewById(R.id.accountCycleList);
        loadingView = (ProgressBar) view.findViewById(R.id.loadingView);
        errorMessage = (AppCompatTextView) viewError.findViewById(R.id.errorMessage);
        buttonRetry = (LoadingButton) viewError.findViewById(R.id.buttonRetry);
        emptyListView = (LinearLayout) view.findViewById(R.id.layoutNoResult);
        AppCompatTextView noResultText = emptyListView.findViewById(R.id.noResultText);
        noResultText.setText(getActivity().getString(R.string.no_buying_yet));
        // The list does not take part in nested scrolling, so its fitted height decides how much
        // of it is shown.
        accountCycleList.setNestedScrollingEnabled(false);

        //------------filter button-----------
        filterButton = view.findViewById(R.id.filterButton);
        filterButton.setButtonIcon(R.drawable.ic_sortas, DrawableDirection.DRAWABLE_RIGHT);
        filterButton.setOnClickListener(v -> showFilterBottomSheet());

        //-------------status filter button------
        stateFilterButton = view.findViewById(R.id.stateFilterButton);
        stateFilterButton.setButtonIcon(R.drawable.ic_date, DrawableDirection.DRAWABLE_LEFT, ThemeUtil.getAttributeColor(getContext(), R.attr.fund_type));
        stateFilterButton.setOnClickListener(v -> showHideSelectFilterPopUp());

        setUpObserver();
        // Only installs the retry listener; the first load has already started in onViewCreated.
        onRetryClick();
    }

    private void showFilterBottomSheet() {
        // The sheet receives the view model's type list as it stands at the time of the tap.
        AccountCycleCardSheet accountCycleCardSheet = AccountCycleCardSheet.newInstance(viewModel.getAccountCycleTypes());
        accountCycleCardSheet.show(getFragmentManager(), "AccountCycleSheet");
    }

    /**
     * Toggles the popup: the first tap creates and shows it, and later taps dismiss it if its
     * dialog is showing or show it again if not.
     */
    private void showHideSelectFilterPopUp() {
        if (dialogFragment == null) {
            // The status button is the anchor, so the popup opens just below it.
            dialogFragment = AccountCycleStatusFilterPopupCardFragment.newInstance(stateFilterButton, viewModel.getStatusList());
            dialogFragment.setCancelable(true);
            dialogFragment.show(getFragmentManager(), "AccountCycleStatusFilterPopupFragment");
        } else {
            if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                dialogFragment.dismiss();
            } else {
                dialogFragment.show(getFragmentManager(), "AccountCycleStatusFilterPopupFragment");
            }
        }
    }

    private void onRetryClick() {
        buttonRetry.setOnClickListener(v -> {
            // Reloads only when a network is available, sending the last request again with
            // filterMode.
            if (!NetworkUtil.isNetworkConnected(getActivity())) ENSnack.showFailure(getView(), R.string.networkException, true);
            else {
                viewModel.getAccountList(lastRequest, filterMode);
            }
        });
    }

    private void setUpObserver() {
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view observes anew.
        viewModel.accountCycle.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) model -> {
            // Loading wins over an error and an error wins over data; hideEmptyView makes the list
            // visible while loading so it is already shown when rows arrive.
            if (model.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
            } else if (model.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                showErrorView(model.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();
                // The data is cast to AccountCycleListPresentation; an empty list shows the empty
                // view and leaves the current adapter alone.
                AccountCycleListPresentation a = (AccountCycleListPresentation) model.getData();
                if (a.getAccountCycleItemPresentationList().size() > 0) setUpAdapter(a.getAccountCycleItemPresentationList());
                else showEmptyView();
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

    /**
     * Hides both filter buttons and the list so only the error layout and retry remain;
     * hideErrorView restores the buttons, and the list returns through hideEmptyView.
     */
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
     * POSTING runs the handler on the poster's thread, which is the sheet's apply click. Only keys
     * containing fromDate or toDate are read, and an empty value leaves that bound null.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccountInfoCardFragment.OnFilterChangedEvent event) {

        Long fromDate = null;
        Long toDate = null;
        for (Map.Entry<String, String> entry : event.getQueryList().entrySet()) {
            if (entry.getKey().contains("fromDate") && !entry.getValue().equals("")) fromDate = Long.parseLong(entry.getValue());
            if (entry.getKey().contains("toDate") && !entry.getValue().equals("")) toDate = Long.parseLong(entry.getValue());
        }
        AccountCycleRequest requestSave = new AccountCycleRequest();
        requestSave.setFundUniqueId(fundUniqueId);
        requestSave.setFromDate(fromDate);
        requestSave.setToDate(toDate);
        // Stored in lastRequest so that retry sends this filtered request again.
        filterMode = true;
        lastRequest = requestSave;
        viewModel.getAccountList(requestSave, true);
    }

    /**
     * MAIN delivery because this handler updates views; a post from the main thread runs it
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountCycleStatusSelectionCardEvent event) {
        AccountCycleRequest requestSave = new AccountCycleRequest();
        requestSave.setFundUniqueId(fundUniqueId);
        // A status equal to this literal leaves the order type unset, so the request filters by
        // fund only; any other status becomes the order type. Dates from an earlier date filter
        // are not carried into this new request.
        if (!event.getStatus().equals("همه")) requestSave.setOrderType(event.getStatus());
        filterMode = true;
        lastRequest = requestSave;
        showLoading();
        viewModel.getAccountList(requestSave, filterMode);
        stateFilterButton.setText(event.getStatus());
        // After recreation the field is empty, so the restored popup is looked up by its tag.
        if (dialogFragment == null)
            dialogFragment = (AccountCycleStatusFilterPopupCardFragment) getFragmentManager()
                    .findFragmentByTag("AccountCycleStatusFilterPopupFragment");
        // If neither the field nor the tag lookup finds the popup, nothing is dismissed.
        if (dialogFragment != null)
            dialogFragment.dismiss();
    }

    /**
     * Wraps the map the sheet builds; the fromDate and toDate values are millisecond strings or
     * empty strings.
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
