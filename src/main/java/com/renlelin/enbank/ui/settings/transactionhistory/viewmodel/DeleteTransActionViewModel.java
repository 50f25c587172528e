/*
 * ViewModel that runs two use cases on a DeleteTransaction: deleting the matching transactions,
 * and counting them. Each reports through its own LiveData. Every call creates a fresh
 * MutableViewModelModel and posts it with loading true. The observer then changes that same object
 * and posts it again on completion or error, so observers see loading followed by either a result
 * or a throwable. Dagger sets the use cases after construction, so they are null until injection
 * has run.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseCompeletableObserver;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.transaction.DeleteTransactionUseCase;
import com.renlelin.domain.interactor.transaction.DeletedCountTransActionUseCase;
import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class DeleteTransActionViewModel extends ViewModel {

    /**
     * The empty constructor lets Dagger create the instance. Its Factory then fills the two
     * package-visible fields below.
     */
    @Inject
    public DeleteTransActionViewModel() {
    }

    @Inject
    DeleteTransactionUseCase deleteTransactionUseCase;
    @Inject
    DeletedCountTransActionUseCase countDeletedUseCase;
    /**
     * postValue allows posting from any thread. Several posts before the main thread runs collapse
     * into the last one, so an observer may see only the final state of the shared object.
     */
    public MutableLiveData<MutableViewModelModel<Object>> deleteTransactionLiveData = new MutableLiveData<>();
    public MutableLiveData<MutableViewModelModel<Object>> countLiveData = new MutableLiveData<>();

    public void deleteTransAction(DeleteTransaction deleteTransaction) {
        final MutableViewModelModel<Object> mutableViewModelModel = new MutableViewModelModel<>();
        mutableViewModelModel.setLoading(true);
        deleteTransactionLiveData.postValue(mutableViewModelModel);
        // A Completable brings no data, so success is marked only by loading false and a null
        // throwable. The data field is left untouched.
        deleteTransactionUseCase.execute(new BaseCompeletableObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                mutableViewModelModel.setLoading(false);
                mutableViewModelModel.setThrowable(null);
                deleteTransactionLiveData.postValue(mutableViewModelModel);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mutableViewModelModel.setLoading(false);
                mutableViewModelModel.setThrowable(throwable);
                // Clears data so an error state carries only the throwable.
                mutableViewModelModel.setData(null);
                deleteTransactionLiveData.postValue(mutableViewModelModel);
            }
        }, deleteTransaction);
    }

    public void countDeletedTransaction(DeleteTransaction deleteTransaction) {
        final MutableViewModelModel<Object> mutableViewModelModel = new MutableViewModelModel<>();
        mutableViewModelModel.setLoading(true);
        countLiveData.postValue(mutableViewModelModel);
        // The count arrives in onNext as a Number and becomes the model's data. Each emitted value
        // is posted in turn.
        countDeletedUseCase.execute(new BaseObserver<Number>() {
            @Override
            public void onNext(Number value) {
                super.onNext(value);
                mutableViewModelModel.setLoading(false);
                mutableViewModelModel.setThrowable(null);
                mutableViewModelModel.setData(value);
                countLiveData.postValue(mutableViewModelModel);
            }

            @Override
            public void onError(Throwable throwable) {
                // Resets data to null, so observers cannot mistake a failed count for an earlier
                // result.
                super.onError(throwable);
                mutableViewModelModel.setLoading(false);
                mutableViewModelModel.setThrowable(throwable);
                mutableViewModelModel.setData(null);
                countLiveData.postValue(mutableViewModelModel);
            }
        }, deleteTransaction);
    }
}
