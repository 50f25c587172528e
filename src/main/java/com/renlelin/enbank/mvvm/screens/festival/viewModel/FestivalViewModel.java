/*
 * Loads festival items through an injected use case and publishes each stage of the request on one
 * LiveData. Each value is a model that carries a loading flag, an error and mapped data. Observers
 * first see a loading state, then either the mapped presentation data or the error from the
 * callback. Both collaborators are set by field injection after construction, so getFestivalList
 * must not run before injection has finished. A separate method keeps its own copy of a
 * presentation list.
 */
package com.renlelin.enbank.mvvm.screens.festival.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.festival.GetFestivalItemsUseCase;
import com.renlelin.domain.model.festival.FestivalResponse;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.mapper.festival.FestivalPresentationMapper;
import com.renlelin.enbank.mvvm.presentationModel.festival.FestivalItemsPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FestivalViewModel extends ViewModel {
    /**
     * Raw LiveData: every value posted here is a MutableViewModelModel. postValue lets callbacks
     * on any thread publish a value. If several values are posted before the main thread runs,
     * observers get only the latest one.
     */
    public MutableLiveData festival = new MutableLiveData();

    @Inject
    GetFestivalItemsUseCase useCase;
    @Inject
    FestivalPresentationMapper festivalPresentationMapper;
    private ArrayList<FestivalItemsPresentation> festivalItems;

    @Inject
    FestivalViewModel() {

    }

    /**
     * Posts a loading state first. A new model object is then filled and posted from the
     * callback, so a posted object is never changed after observers receive it.
     */
    public void getFestivalList() {
        MutableViewModelModel value = new MutableViewModelModel();
        value.setLoading(true);
        festival.postValue(value);
        useCase.execute(new BaseObserver<FestivalResponse>() {
            @Override
            public void onNext(FestivalResponse festivalResponse) {
                super.onNext(festivalResponse);
                MutableViewModelModel value = new MutableViewModelModel();
                value.setLoading(false);
                value.setThrowable(null);
                // The mapper turns the domain response into presentation data. The error is set to
                // null so a success value carries no throwable.
                value.setData(festivalPresentationMapper.toPresentation(festivalResponse));
                festival.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MutableViewModelModel value = new MutableViewModelModel();
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                festival.postValue(value);
            }
        }, "");
    }

    public void setProgressiveFestivalItem(List<FestivalItemsPresentation> festivalItemsPresentationList) {
        // Builds a fresh list on every call, so items from an earlier call are dropped. Later
        // changes to the caller's list do not reach this copy. A null argument fails when the loop
        // starts.
        festivalItems = new ArrayList<>();
        for (FestivalItemsPresentation presentation :
                festivalItemsPresentationList) {
            festivalItems.add(presentation);
        }

    }
}
