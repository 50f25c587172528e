/*
 * Serves the bank list for the bookmark list screen by passing requests to an injected
 * GetBankListObservable. When the ViewModel is cleared, it clears that observable.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import java.util.List;

import javax.inject.Inject;

public class BookmarkViewModel extends ViewModel {


    private final GetBankListObservable getBankListObservable;

    @Inject
    public BookmarkViewModel(GetBankListObservable getBankListObservable) {
        this.getBankListObservable = getBankListObservable;
    }

    public MutableLiveData<MutableViewModelModel<List<BankModel>>> getBankList() {
        // Always passes RequestType.GET. The caller observes the returned LiveData, which wraps
        // the list in a MutableViewModelModel.
        return getBankListObservable.getBankList(RequestType.GET);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // onCleared runs once, when the owning screen is gone for good, so the observable is
        // cleared at the end of this ViewModel's life.
        getBankListObservable.clear();
    }
}
