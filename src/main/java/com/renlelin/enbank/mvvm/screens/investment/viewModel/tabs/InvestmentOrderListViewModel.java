/*
 * Loads investment orders through an injected use case and publishes loading, success and error
 * states on one LiveData. getOrderList posts a loading state, then the observer fills the same
 * model with the mapped list or the throwable and posts it again. On an unfiltered success it also
 * rebuilds two lists of distinct strings: order type values, and status values behind a fixed
 * first entry. The getters hand these lists out.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase;
import com.renlelin.domain.model.investment.tabs.InvestmentOrder;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderList;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderRequest;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.order.OrderStatusValue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvestmentOrderListViewModel extends ViewModel {

    /**
     * Raw-typed LiveData carrying a MutableViewModelModel; each call posts one model instance
     * twice.
     */
    public MutableLiveData requestList = new MutableLiveData();
    /**
     * Distinct order type values in first-seen order; only unfiltered successful loads rebuild
     * this list and statusList.
     */
    private List<String> orderTypes = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    /**
     * Assigned by the members injector after construction; getOrderList throws a
     * NullPointerException if useCase or mapper is still null.
     */
    @Inject
    GetRequestListUseCase useCase;
    @Inject
    InvestmentOrderPresentationMapper mapper;

    @Inject
    public InvestmentOrderListViewModel() {

    }

    /**
     * With filterMode true the mapped result is posted but both string lists keep their earlier
     * contents, so a filtered load leaves the lists built from the unfiltered one unchanged.
     */
    public void getOrderList(InvestmentOrderRequest request, boolean filterMode) {

        final MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        requestList.postValue(value);

        useCase.execute(new BaseSingleObserver<InvestmentOrderList>() {
            @Override
            public void onSuccess(InvestmentOrderList list) {
                super.onSuccess(list);
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(mapper.toPresentation(list));
                requestList.postValue(value);
                if (filterMode == false) {
                    createOrderTypeList(list);
                    createStatusList(list);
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

    /**
     * Adds each order type value not already present; orders typed A, B, A give [A, B]. A null or
     * empty order list leaves the previous values in place.
     */
    private void createOrderTypeList(InvestmentOrderList list) {
        if (list.getInvestmentOrderList() != null && list.getInvestmentOrderList().size() > 0) {
            orderTypes.clear();
            for (InvestmentOrder investmentOrder : list.getInvestmentOrderList()) {
                if (!orderTypes.contains(investmentOrder.getOrderTypeValue()))
                    orderTypes.add(investmentOrder.getOrderTypeValue());
            }
        }
    }

    /**
     * Collects distinct status values behind a fixed first entry; statuses X, Y, X give [that
     * entry, X, Y]. A null or empty order list leaves statusList unchanged.
     */
    private void createStatusList(InvestmentOrderList list) {
        if (list.getInvestmentOrderList() != null && list.getInvestmentOrderList().size() > 0) {
            statusList.clear();
            statusList.add("همه");
            for (InvestmentOrder investmentOrder : list.getInvestmentOrderList()) {
                if (!statusList.contains(investmentOrder.getFoStatusValue()))
                    statusList.add(investmentOrder.getFoStatusValue());
            }
        }
        OrderStatusValue accountStatusValue = new OrderStatusValue();
        accountStatusValue.setStatusList(statusList);
    }

    /**
     * Returns the live field rather than a copy, so later rebuilds show through to the caller.
     */
    public List<String> getOrderTypes() {
        return orderTypes;
    }

    public List<String> getStatusList() {
        return statusList;
    }
}
