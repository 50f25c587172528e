/*
 * Loads the list of investment orders for a request and publishes it through a LiveData as
 * loading, mapped data or error. It also builds two option lists from the raw orders. getOrderList
 * posts the loading state, runs the use case with the request and maps the result with the
 * presentation mapper on success. It rebuilds the order type and status lists only when filterMode
 * is false. Those lists are fields returned directly by their getters, so they hold the values
 * from the last successful unfiltered load and are empty before one.
 */
package com.renlelin.enbank.ui.services.investment.viewModel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase;
import com.renlelin.domain.model.investment.tabs.InvestmentOrder;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderList;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.order.OrderStatusValue;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvestmentOrderListCardViewModel extends ViewModel {

    private final GetRequestListUseCase useCase;
    private final InvestmentOrderPresentationMapper mapper;
    private final AppLogger logger;

    /**
     * Each emission carries the loading flag, the throwable or the mapped presentation list of the
     * latest request.
     */
    public MutableLiveData<MutableViewModelModel> requestList = new MutableLiveData<>();
    /**
     * Distinct order type values, in the order they first appear among the orders.
     */
    private List<String> orderTypes = new ArrayList<>();
    /**
     * A fixed first entry followed by the distinct values of each order's getFoStatusValue, in
     * first-seen order.
     */
    private List<String> statusList = new ArrayList<>();

    @Inject
    public InvestmentOrderListCardViewModel(GetRequestListUseCase useCase, InvestmentOrderPresentationMapper mapper,
                                            AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getOrderList(InvestmentOrderRequest request, boolean filterMode) {
        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        // The same object is later changed and posted again by a callback, so the view gets one
        // instance whose fields move from loading to result.
        requestList.postValue(value);
        useCase.execute(new BaseSingleObserver<InvestmentOrderList>(logger) {
            @Override
            public void onSuccess(InvestmentOrderList investmentOrderList) {
                super.onSuccess(investmentOrderList);
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(mapper.toPresentation(investmentOrderList));
                requestList.postValue(value);
                // Results loaded with filterMode true leave both lists as they were, so the
                // choices remain those of the last load made with filterMode false.
                if (!filterMode) {
                    createOrderTypeList(investmentOrderList);
                    createStatusList(investmentOrderList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                requestList.postValue(value);
            }
        }, request);
    }

    private void createOrderTypeList(InvestmentOrderList orderList) {
        // A null or empty order list keeps the earlier contents rather than clearing them. Orders
        // of types X, Y, X yield [X, Y].
        if (orderList.getInvestmentOrderList() != null && orderList.getInvestmentOrderList().size() > 0) {
            orderTypes.clear();
            for (InvestmentOrder investmentOrder : orderList.getInvestmentOrderList()) {
                if (!orderTypes.contains(investmentOrder.getOrderTypeValue())) {
                    orderTypes.add(investmentOrder.getOrderTypeValue());
                }
            }
        }
    }

    private void createStatusList(InvestmentOrderList orderList) {
        if (orderList.getInvestmentOrderList() != null && orderList.getInvestmentOrderList().size() > 0) {
            statusList.clear();
            // Inserted right after clear, so it always stays first. Statuses P, Q, P give the
            // fixed entry, P, Q.
            statusList.add("همه");
            for (InvestmentOrder investmentOrder : orderList.getInvestmentOrderList()) {
                if (!statusList.contains(investmentOrder.getFoStatusValue())) {
                    statusList.add(investmentOrder.getFoStatusValue());
                }
            }
        }
        OrderStatusValue orderStatusValue = new OrderStatusValue();
        orderStatusValue.setStatusList(statusList);
    }

    public List<String> getOrderTypes() {
        return orderTypes;
    }

    /**
     * Returns the list itself, so a caller sees it rebuilt when a later unfiltered load runs, and
     * can also change it.
     */
    public List<String> getStatusList() {
        return statusList;
    }
}
