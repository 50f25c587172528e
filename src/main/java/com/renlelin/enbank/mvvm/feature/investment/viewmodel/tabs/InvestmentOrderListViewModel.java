package com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs;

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

public class InvestmentOrderListViewModel extends ViewModel {

    public MutableLiveData<MutableViewModelModel> requestList = new MutableLiveData<>();
    private List<String> orderTypes = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();

    private final GetRequestListUseCase useCase;
    private final InvestmentOrderPresentationMapper mapper;
    private final AppLogger logger;

    @Inject
    public InvestmentOrderListViewModel(GetRequestListUseCase useCase,
                                        InvestmentOrderPresentationMapper mapper,
                                        AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getOrderList(InvestmentOrderRequest model , boolean queryParamsMode){
        // Both callbacks capture this raw-typed value, so each call's states are written into one
        // object that observers see change.
        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        requestList.postValue(value);

        useCase.execute(new BaseSingleObserver<InvestmentOrderList>(logger){
            @Override
            public void onSuccess(InvestmentOrderList data) {
                super.onSuccess(data);

                value.setLoading(false);
                value.setThrowable(null);
                value.setData(mapper.toPresentation(data));
                requestList.postValue(value);

                // Skipping this on a query-mode load keeps the filter choices from the last full
                // load instead of narrowing them to the filtered result.
                if (!queryParamsMode){
                    createOrderTypeList(data);
                    createStatusList(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                value.setLoading(false);
                value.setThrowable(throwable);
                value.setData(null);
                requestList.postValue(value);
            }
        } , model);
    }

    /**
     * Keeps each distinct order type value once, in first-seen order. A null or empty order list
     * leaves the previous types as they were.
     */
    private void createOrderTypeList(InvestmentOrderList order){
        if (order.getInvestmentOrderList() != null &&
                order.getInvestmentOrderList().size() > 0){

            orderTypes.clear();
            for (InvestmentOrder item : order.getInvestmentOrderList()){
                if (!orderTypes.contains(item.getOrderTypeValue()))
                    orderTypes.add(item.getOrderTypeValue());
            }
        }
    }

    private void createStatusList (InvestmentOrderList order){
        if (order.getInvestmentOrderList() != null &&
                order.getInvestmentOrderList().size() > 0){

            statusList.clear();
            // The fixed entry goes first, followed by the distinct status values: for statuses X,
            // Y, X the list is [fixed entry, X, Y].
            statusList.add("همه");

            for (InvestmentOrder item : order.getInvestmentOrderList()){
                if (!statusList.contains(item.getFoStatusValue()))
                    statusList.add(item.getFoStatusValue());
            }
        }
        // This is called even when the list was not rebuilt, so an empty response passes on the
        // previous statuses.
        new OrderStatusValue().setStatusList(statusList);
    }

    public List<String> getOrderTypes(){
        return orderTypes;
    }

    /**
     * Returns the internal list, not a copy, so readers see later rebuilds.
     */
    public List<String> getStatusList() {
        return statusList;
    }
}
