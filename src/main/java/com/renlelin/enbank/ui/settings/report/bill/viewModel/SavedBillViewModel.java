/*
 * Loads the saved bills and deletes a single one, publishing each operation's progress through its
 * own LiveData. Each call creates a fresh MutableViewModelModel, posts it in the loading state,
 * then changes that same object in the use case callback and posts it again with either data or a
 * throwable. The list is mapped to a BillListPresentation before it is posted, and a deletion
 * reports true on completion. selectedPosition is only stored here for the view to read back.
 */
package com.renlelin.enbank.ui.settings.report.bill.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.bill.DeleteSavedBillUseCase;
import com.renlelin.domain.interactor.bill.GetSavedBillsUseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionMapper.bill.BillPresentationMapper;
import com.renlelin.enbank.ui.presentaionModel.bill.BillListPresentation;

import java.util.List;

import javax.inject.Inject;

public class SavedBillViewModel extends ViewModel {

    private final GetSavedBillsUseCase useCase;

    private final BillPresentationMapper mapper;

    private final AppLogger logger;

    /**
     * List load state: observers see loading, then either mapped data with a null throwable or a
     * throwable with null data.
     */
    public MutableLiveData<MutableViewModelModel<BillListPresentation>> bill = new MutableLiveData<>();

    /**
     * -1 means no row is selected; the value is never checked against the list size.
     */
    private int selectedPosition = -1;
    private final DeleteSavedBillUseCase deleteSavedBillUseCase;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Delete state: data is true only after the delete completes, and null after a failure.
     */
    public MutableLiveData<MutableViewModelModel<Boolean>> deleted = new MutableLiveData<>();

    @Inject
    public SavedBillViewModel(GetSavedBillsUseCase useCase, DeleteSavedBillUseCase deleteSavedBillUseCase, BillPresentationMapper mapper, AppLogger logger) {
        this.useCase = useCase;
        this.deleteSavedBillUseCase = deleteSavedBillUseCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getBillList() {

        // One model object serves both the loading post and the result post, so observers receive
        // the same instance updated in place.
        MutableViewModelModel<BillListPresentation> model = new MutableViewModelModel<>();
        model.setLoading(true);
        // postValue hands the value to the main thread; if several posts happen before it runs,
        // observers get only the latest.
        bill.postValue(model);

        BaseObserver<List<SavedBill>> observer = new BaseObserver<List<SavedBill>>(logger) {

            @Override
            public void onNext(List<SavedBill> savedBillList) {
                super.onNext(savedBillList);
                model.setLoading(false);
                model.setThrowable(null);
                model.setData(mapper.toPresentation(savedBillList));
                bill.postValue(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("SavedBillViewModel", "Get savedBillList : " + e.getMessage());
                model.setLoading(false);
                model.setThrowable(e);
                model.setData(null);
                bill.postValue(model);
            }
        };
        useCase.execute(observer, CacheStrategy.CACHE_FIRST);
    }


    public void deleteSavedBill(String billId) {

        MutableViewModelModel<Boolean> model = new MutableViewModelModel<>();
        model.setLoading(true);
        deleted.postValue(model);



        BaseCompletableObserver observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
                model.setLoading(false);
                model.setThrowable(null);
                model.setData(true);
                deleted.postValue(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                model.setLoading(false);
                model.setThrowable(e);
                model.setData(null);
                deleted.postValue(model);
            }
        };

        // The bill id is passed through unchanged, and the list is not reloaded here, so
        // getBillList has to be called again for fresh rows.
        deleteSavedBillUseCase.execute(observer, billId);
    }
}
