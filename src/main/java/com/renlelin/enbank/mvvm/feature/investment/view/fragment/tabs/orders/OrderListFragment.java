/*
 * Shows the orders of one fund and reacts to two kinds of filter. The fund id comes from the
 * arguments. onViewCreated asks the view model for the unfiltered list, then initUi binds the
 * views and attaches one observer to viewModel.requestList that switches between the loading,
 * error, empty and list states. The filter sheet and the status popup report back through the
 * default EventBus. Each event builds a fresh InvestmentOrderRequest, stores it in lastRequest and
 * sets filterMode before asking the view model again, and the retry button sends lastRequest
 * again.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.orders;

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
import com.renlelin.enbank.mvvm.feature.investment.adapter.tabs.InvestmentOrderListAdapter;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentOrderPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentRequestListPresentation;
import com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders.OrderStatusFilterPopupFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders.OrderStatusSelectionEvent;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.InvestmentOrderListViewModel;
import com.renlelin.enbank.network.NetworkUtil;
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

public class OrderListFragment extends Fragment {

    private RecyclerView requestList;
    private InvestmentOrderListAdapter investmentAdapter;
    private InvestmentOrderListViewModel viewModel;
    private ProgressBar loadingView;
    private LinearLayout viewError;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    private LoadingButton filterButton;
    private LoadingButton stateFilterButton;
    /**
     * Starts false for the first load and becomes true on either filter event. Nothing sets it
     * back, and it is passed with every request.
     */
    private boolean filterMode = false;
    /**
     * The request sent most recently, which retry repeats with the same filters.
     */
    private InvestmentOrderRequest lastRequest;
    private LinearLayout emptyListView;
    /**
     * Kept after the first click so that later clicks toggle the same popup instead of creating a
     * new one.
     */
    private OrderStatusFilterPopupFragment dialogFragment;
    private String fundUniqueId;

    /**
     * Assigned by OrderListFragment_MembersInjector, so it must stay non-private. onViewCreated
     * needs it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * onCreate reads the id back under this key. A fragment made with the empty constructor and no
     * arguments fails there, because getArguments() returns null.
     */
    public static OrderListFragment getInstance(String fundUniqueId) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fund_request_id", fundUniqueId);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    public OrderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory is already set when
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fundUniqueId = getArguments().getString("fund_request_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed instance stops receiving filter
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final InvestmentOrderRequest request = new InvestmentOrderRequest();
        request.setFundUniqueId(fundUniqueId);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InvestmentOrderListViewModel.class);
        lastRequest = request;
        viewModel.getOrderList(request, filterMode);
        initUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        requestList.setLayoutManager(layoutManager);
        requestList.setHasFixedSize(true);
    }

    private void setUpAdapter(List<InvestmentOrderPresentation> data) {
        setUpRecyclerview();
        investmentAdapter = new InvestmentOrderListAdapter(data);
        requestList.setAdapter(investmentAdapter);
        // A new adapter and a new observer are created for every non-empty result. The observer
        // resizes the list whenever the adapter reports a full data change.
        investmentAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // A height of zero means the list has not been laid out and its width is not known
                // yet. The listener waits for the first layout and removes itself, so it runs only
                // once.
                if (requestList.getHeight() > 0) {
                    setBestHeight();
                } else {
                    requestList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            requestList.removeOnLayoutChangeListener(this);
                            setBestHeight();
                        }
                    });
                }
            }
        });
    }

    // sizes the list to show all items, measured from the first item's height
    private void setBestHeight() {
        // Measures a fresh, unbound holder of view type 0 and assumes every row has its height.
        // Example: a row measuring 120 px at the list's width with 5 items sets the list to 600
        // px. With no adapter or no items the height becomes 0.
        int height = 0;
        if (investmentAdapter != null && investmentAdapter.getItemCount() > 0) {
            final RecyclerView.ViewHolder viewHolder = investmentAdapter.createViewHolder(requestList, 0);
            final View view = viewHolder.itemView;
            // The width is fixed to the list's width and the height is left unspecified, so the
            // row reports its natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(requestList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight() * investmentAdapter.getItemCount();
        }
        requestList.getLayoutParams().height = height;
        requestList.requestLayout();
    }

    private void initUi(View view) {
        viewError = view.findViewById(R.id.item_connection_error_layout);
        requestList = view.findViewById(R.id.rv_investment_request);
        loadingView = view.findViewById(R.id.loading_view);
        errorMessage = viewError.findViewById(R.id.txt_error_connection);
        buttonRetry = viewError.findViewById(R.id.btn_retry);
        emptyListView = view.findViewById(R.id.empty_investment_list);
        AppCompatTextView txtTitle = emptyListView.findViewById(R.id.txt_title);
        assert getActivity() != null;
        txtTitle.setText(getActivity().getString(R.string.your_transaction_is_empty));
        // Nested scrolling is off and setBestHeight sizes the list to hold all its rows.
        requestList.setNestedScrollingEnabled(false);
        filterButton = view.findViewById(R.id.txt_filter);
        filterButton.setButtonIcon(R.drawable.ic_arrow_down_filter, DrawableDirection.DRAWABLE_RIGHT);
        filterButton.setOnClickListener(v -> showFilterBottomSheet());

        stateFilterButton = view.findViewById(R.id.txt_filter_state);
        stateFilterButton.setButtonIcon(R.drawable.ic_down_arrow, DrawableDirection.DRAWABLE_LEFT, ThemeUtil.getAttributeColor(getContext(), R.attr.general_color));
        stateFilterButton.setOnClickListener(v -> showHideSelectFilterPopUp());

        setUpObserver();
        // Only attaches the retry click handler; no request is sent here.
        onRetryClick();

    }

    private void showFilterBottomSheet() {
        // The answer comes back through onEvent(OnFilterChangedEvent), not as a result of this
        // call.
        OrderFilterSheet.newInstance(viewModel.getOrderTypes())
                .show(getFragmentManager(), "OrderFilterSheet");
    }

    private void showHideSelectFilterPopUp() {
        // Built once and anchored to stateFilterButton. Later clicks dismiss it while its dialog
        // is showing and show the same instance again otherwise.
        if (dialogFragment == null) {
            dialogFragment = OrderStatusFilterPopupFragment.newInstance(stateFilterButton, viewModel.getStatusList());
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
        // Retry checks connectivity first. It then sends the last request again, with its filter
        // criteria and filterMode.
        buttonRetry.setOnClickListener(v -> {
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ENSnack.showFailure(getView(), R.string.no_network_connection, true);
            } else {
                viewModel.getOrderList(lastRequest, filterMode);
            }
        });
    }

    private void setUpObserver() {
        viewModel.requestList.observe(getViewLifecycleOwner(), mutableViewModelModel -> {
            // Loading is checked first, then the error, then the data, so a model that is not
            // loading but carries a throwable shows the error.
            if (mutableViewModelModel.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
            } else if (mutableViewModelModel.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                // The throwable's message becomes the text. The filter buttons stay hidden until a
                // later state calls hideErrorView.
                showErrorView(mutableViewModelModel.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();

                // Unchecked cast: the data must be an InvestmentRequestListPresentation whenever
                // the model is neither loading nor failed.
                final InvestmentRequestListPresentation listPresentation = (InvestmentRequestListPresentation) mutableViewModelModel.getData();
                if (listPresentation.getInvestmentOrderPresentationList().size() > 0) {
                    setUpAdapter(listPresentation.getInvestmentOrderPresentationList());
                } else {
                    // The previous adapter stays attached, but the list is hidden behind the empty
                    // view.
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
        // Brings back the filter buttons that showErrorView hid.
        filterButton.setVisibility(View.VISIBLE);
        stateFilterButton.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    private void showErrorView(String message) {
        filterButton.setVisibility(View.GONE);
        stateFilterButton.setVisibility(View.GONE);
        requestList.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);

    }

    private void showEmptyView() {
        requestList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        // The only call that makes the list visible again after the error or empty view has hidden
        // it.
        requestList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnFilterChangedEvent event) {
        // Keys are matched with contains and empty values are skipped, so an unset field stays
        // null or empty. Example: an empty fromDate with a set toDate gives a request with only an
        // upper bound. A status chosen in the popup is not copied into this request.
        Long fromDate = null, toDate = null;
        String orderType = "";
        for (Map.Entry<String, String> entry : event.getQueryList().entrySet()) {
            if (entry.getKey().contains("fromDate") && !entry.getValue().equals("")) {
                fromDate = Long.parseLong(entry.getValue());
            }
            if (entry.getKey().contains("toDate") && !entry.getValue().equals("")) {
                toDate = Long.parseLong(entry.getValue());
            }
            if (entry.getKey().contains("orderType") && !entry.getValue().equals("")) {
                orderType = entry.getValue();
            }
        }
        final InvestmentOrderRequest request = new InvestmentOrderRequest();
        request.setFundUniqueId(fundUniqueId);
        request.setOrderType(orderType);
        request.setFromDate(fromDate);
        request.setToDate(toDate);
        filterMode = true;
        lastRequest = request;
        viewModel.getOrderList(request, filterMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderStatusSelectionEvent event) {
        // The request carries only the fund id and, unless the status equals the literal checked
        // below, that status. Date and type filters are dropped.
        final InvestmentOrderRequest request = new InvestmentOrderRequest();
        request.setFundUniqueId(fundUniqueId);
        if (!event.getStatus().equals("همه"))
            request.setFoStatusValue(event.getStatus());
        filterMode = true;
        lastRequest = request;
        // The spinner is shown at once here, before the view model reports its loading state.
        showLoading();
        viewModel.getOrderList(request, filterMode);
        // The chosen status becomes the button label, even when it is the literal for which no
        // status is set.
        stateFilterButton.setText(event.getStatus());
        // After recreation the field is empty, so the restored popup is looked up by its tag.
        if (dialogFragment == null)
            dialogFragment = (OrderStatusFilterPopupFragment) getFragmentManager()
                    .findFragmentByTag("orderStatusFilterPopupFragment");
        if (dialogFragment != null)
            dialogFragment.dismiss();
    }


    /**
     * Carries the sheet's filter map to onEvent. The keys are orderType, fromDate and toDate, and
     * an empty string marks an unset value.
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
