/*
 * Shows one fund's investment orders in a card and reloads them when a filter changes. On view
 * creation it asks the view model for the unfiltered list, and one LiveData observer switches
 * between the loading, error, empty and list states. Two filter paths come back through EventBus:
 * the bottom sheet posts OnFilterChangedEvent and the status popup posts
 * OrderStatusSelectionCardEvent. Each handler builds a fresh request from the fund id plus its own
 * fields and stores it as lastRequest, so the retry button repeats the latest request. The
 * fragment stays registered on EventBus from onCreate until onDestroy.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.investment.tabs.InvestmentOrderRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentOrderPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentRequestListPresentation;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.services.investment.adapter.tabs.InvestmentOrderListAdapter;
import com.renlelin.enbank.ui.services.investment.view.tabs.orders.OrderStatusFilterPopupCardFragment;
import com.renlelin.enbank.ui.services.investment.view.tabs.orders.OrderStatusSelectionCardEvent;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.InvestmentOrderListCardViewModel;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListCardFragment extends Fragment {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private InvestmentOrderListCardViewModel viewModel;
    private RecyclerView requestList;
    private ProgressBar loadingView;
    private LoadingButton filterButton;
    private LoadingButton stateFilterButton;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    private LinearLayout viewError, emptyListView;
    /**
     * Kept so the status button can toggle the same popup instance instead of creating a new one
     * on each tap.
     */
    private OrderStatusFilterPopupCardFragment dialogFragment;
    private InvestmentOrderListAdapter investmentAdapter;
    private String fundUniqueId;
    /**
     * Passed to every getOrderList call; it becomes true at the first filter event and is never
     * reset.
     */
    private boolean filterMode = false;
    /**
     * Whatever was last sent to the view model; retry resends it.
     */
    private InvestmentOrderRequest lastRequest;

    public static OrderListCardFragment getInstance(String fundUniqueId) {
        OrderListCardFragment orderCardFragment = new OrderListCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_request_id", fundUniqueId);
        orderCardFragment.setArguments(bundle);
        return orderCardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so viewModelFactory is set before any later lifecycle step
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        fundUniqueId = getArguments().getString("fund_request_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Carries only the fund id, so the first load has no type, date or status filter.
        final InvestmentOrderRequest investmentOrderRequest = new InvestmentOrderRequest();
        investmentOrderRequest.setFundUniqueId(fundUniqueId);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InvestmentOrderListCardViewModel.class);
        // filterMode is false on first creation. After any filter event it stays true for this
        // load, even though this request carries only the fund id.
        lastRequest = investmentOrderRequest;
        viewModel.getOrderList(investmentOrderRequest, filterMode);

        // initUi runs after the load is started; it also installs the observer that shows the
        // result.
        initUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        requestList.setLayoutManager(mLayoutManager);
        // Each new adapter gets a fresh vertical layout manager.
        requestList.setHasFixedSize(true);
    }

    /**
     * Called for every non-empty result, so each load replaces the adapter instead of updating it.
     */
    private void setUpAdapter(List<InvestmentOrderPresentation> investmentOrderPresentations) {
        setUpRecyclerview();
        investmentAdapter = new InvestmentOrderListAdapter(investmentOrderPresentations);
        requestList.setAdapter(investmentAdapter);
        investmentAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Measuring needs the list's width, so the resize waits for layout when the list
                // has no height yet.
                if (requestList.getHeight() > 0)
                    setBestHeight();
                else
                    requestList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Removed first, so the resize runs once per change rather than on
                            // every later layout.
                            requestList.removeOnLayoutChangeListener(this);
                            setBestHeight();
                        }
                    });
            }
        });
    }

    // Sizes the list to hold all items, based on the measured height of one item
    private void setBestHeight() {
        int height = 0;
        // With a null or empty adapter the height stays 0.
        if (investmentAdapter != null && investmentAdapter.getItemCount() > 0) {
            // A throwaway holder of view type 0 is measured at the list's exact width with
            // unbounded height, and that one height is used for every row. For example, a 120 px
            // row and 5 items give a 600 px list.
            View itemView = investmentAdapter.createViewHolder(requestList, 0).itemView;
            itemView.measure(View.MeasureSpec.makeMeasureSpec(requestList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = itemView.getMeasuredHeight();
            height *= investmentAdapter.getItemCount();
        }
        requestList.getLayoutParams().height = height;
        requestList.requestLayout();
    }

    private void initUi(View view) {
        viewError = view.findViewById(R.id.view_error);
        requestList = view.findViewById(R.id.orderList_request_recyclerView);
        loadingView = view.findViewById(R.id.pbLoading_card_order_list);
        errorMessage = viewError.findViewById(R.id.error_message);
        buttonRetry = viewError.findViewById(R.id.retry_button);
        emptyListView = view.findViewById(R.id.orderList_emptyView);
        ((AppCompatTextView) emptyListView.findViewById(R.id.emptyError_title_view)).setText(Objects.requireNonNull(getActivity()).getString(R.string.no_order_list));

        // The list is sized to all its rows in setBestHeight, and it does not take part in nested
        // scrolling.
        requestList.setNestedScrollingEnabled(false);

        //button filter
        filterButton = view.findViewById(R.id.orderList_filterButton);
        filterButton.setButtonIcon(R.drawable.ic_filter, DrawableDirection.DRAWABLE_RIGHT);
        filterButton.setOnClickListener(v -> showFilterBottomSheet());

        //state filter
        stateFilterButton = view.findViewById(R.id.orderList_stateFilterButton);
        stateFilterButton.setButtonIcon(R.drawable.ic_arrow_drop_down_24px, DrawableDirection.DRAWABLE_LEFT, ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary));
        stateFilterButton.setOnClickListener(v -> showHideSelectFilterPopUp());
        // Both need the views found above, so they run last.
        setUpObserver();
        onRetryClick();
    }


    private void showFilterBottomSheet() {
        // The sheet answers through OnFilterChangedEvent, not through a return value.
        OrderFilterCardSheet.newInstance(viewModel.getOrderTypes()).show(getFragmentManager(), "OrderFilterSheet");
    }

    private void showHideSelectFilterPopUp() {
        // The popup is created once, anchored to the status button, with the status list read at
        // that moment. Later taps close it if its dialog is showing, or show the same instance
        // again.
        if (dialogFragment == null) {
            dialogFragment = OrderStatusFilterPopupCardFragment.newInstance(stateFilterButton, viewModel.getStatusList());
            dialogFragment.setCancelable(true);
            dialogFragment.show(getFragmentManager(), "orderStatusFilterPopupFragment");
        } else {
            if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                dialogFragment.dismiss();
            } else {
                dialogFragment.show(getFragmentManager(), "orderStatusFilterPopupFragment");
            }
        }
    }

    private void onRetryClick() {
        buttonRetry.setOnClickListener(v -> {
            // Without a network only a failure snackbar is shown; otherwise lastRequest is sent
            // again with the current filterMode, so a retry keeps the last applied filter.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ENSnack.showFailure(getView(), R.string.error_request, true);

            } else {
                viewModel.getOrderList(lastRequest, filterMode);
            }
        });
    }

    private void setUpObserver() {
        viewModel.requestList.observe(getViewLifecycleOwner(), mutableViewModelModel -> {
            // Loading is checked before the error, so a state that is still loading never shows
            // the error view.
            if (mutableViewModelModel.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
            } else if (mutableViewModelModel.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                showErrorView(mutableViewModelModel.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();
                // In the success state the data is cast to the list presentation; any other type
                // would fail here.
                InvestmentRequestListPresentation investmentRequestListPresentation = (InvestmentRequestListPresentation) mutableViewModelModel.getData();
                // An empty list shows the empty view and leaves the previous adapter attached but
                // hidden.
                if (investmentRequestListPresentation.getInvestmentOrderPresentationList().size() > 0) {
                    setUpAdapter(investmentRequestListPresentation.getInvestmentOrderPresentationList());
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
        // The filter buttons come back whenever the error view is hidden.
        filterButton.setVisibility(View.VISIBLE);
        stateFilterButton.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    private void showErrorView(String error) {
        // Hiding both filter buttons and the list leaves only the retry button while in error.
        filterButton.setVisibility(View.GONE);
        stateFilterButton.setVisibility(View.GONE);
        requestList.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        errorMessage.setText(error);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        // The list and the empty view are always toggled together, so only one of them is visible.
        requestList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        requestList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread, so it can touch views and the view model directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnFilterChangedEvent event) {

        Long fromDate = null;
        Long toDate = null;

        String orderType = "";


        // Keys are matched with contains and empty values are skipped, so an unset date stays null
        // and an unset type stays empty. For example, {fromDate="", toDate="86399000",
        // orderType=""} gives fromDate null and toDate 86399000. Values come from String.valueOf
        // in the sheet, so parseLong gets digits.
        for (Map.Entry<String, String> filter : event.getQueryList().entrySet()) {

            if (filter.getKey().contains("fromDate"))
                if (!filter.getValue().equals(""))
                    fromDate = Long.parseLong(filter.getValue());

            if (filter.getKey().contains("toDate"))
                if (!filter.getValue().equals(""))
                    toDate = Long.parseLong(filter.getValue());

            if (filter.getKey().contains("orderType"))
                if (!filter.getValue().equals(""))
                    orderType = filter.getValue();

        }

        // Built from scratch, so a status picked earlier in the popup is not carried into this
        // request.
        InvestmentOrderRequest filterRequest = new InvestmentOrderRequest();
        filterRequest.setFundUniqueId(fundUniqueId);
        filterRequest.setOrderType(orderType);
        filterRequest.setFromDate(fromDate);
        filterRequest.setToDate(toDate);

        filterMode = true;
        lastRequest = filterRequest;
        // Passes true directly; filterMode was just set to the same value.
        viewModel.getOrderList(filterRequest, true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderStatusSelectionCardEvent event) {
        InvestmentOrderRequest filterRequest = new InvestmentOrderRequest();
        filterRequest.setFundUniqueId(fundUniqueId);
        // When the chosen status equals this literal, no status value is set and the request has
        // no status filter. Type and date filters from the sheet are also not carried over.
        if (!event.getStatus().equals("همه"))
            filterRequest.setFoStatusValue(event.getStatus());
        filterMode = true;
        lastRequest = filterRequest;
        // The spinner is shown at once, before the view model reports its loading state.
        showLoading();
        viewModel.getOrderList(filterRequest, filterMode);
        // The button shows the chosen status as its label.
        this.stateFilterButton.setText(event.getStatus());
        // After recreation the field is empty, so the restored popup is looked up by its tag.
        if (dialogFragment == null)
            dialogFragment = (OrderStatusFilterPopupCardFragment) getFragmentManager()
                    .findFragmentByTag("orderStatusFilterPopupFragment");
        if (dialogFragment != null)
            dialogFragment.dismiss();
    }


    /**
     * Carries the sheet's key-to-value map by reference; keys and meanings are set by
     * OrderFilterCardSheet.filter.
     */
    public static class OnFilterChangedEvent {
        Map<String, String> queryMap;

        public OnFilterChangedEvent(Map<String, String> queryList) {
            queryMap = queryList;
        }

        public Map<String, String> getQueryList() {
            return queryMap;
        }
    }

}
