/*
 * Sends feedback on one transaction and reduces the typed server reply to a bare Completable. The
 * request goes through the TransactionFeedbackRetrofitService from getService(), whose class the
 * constructor passes to the base class. Retrofit itself is injected by the matching factory after
 * construction.
 */
package com.renlelin.data.network.api.transaction.feedback;

import com.renlelin.data.datasource.transaction.feedback.TransactionFeedbackOnlineDataSource;
import com.renlelin.data.entity.transaction.feedback.TransactionFeedbackRequestEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.TransactionFeedbackRetrofitService;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import javax.inject.Inject;

public class TransactionFeedbackApiService extends AbstractService<TransactionFeedbackRetrofitService>
        implements TransactionFeedbackOnlineDataSource {

    @Inject
    public TransactionFeedbackApiService() {
        super(TransactionFeedbackRetrofitService.class);
    }

    @Override
    public Completable createTransactionFeedback(String itemUniqueId, TransactionFeedbackRequestEntity entity) {
        // The response entity is dropped: each success becomes a CompletableSource that calls
        // onComplete on its observer at once. Callers see only completion or the request's error.
        return getService().submitTransactionFeedback(itemUniqueId, entity)
                .flatMapCompletable(responseEntity -> CompletableObserver::onComplete);
    }
}
