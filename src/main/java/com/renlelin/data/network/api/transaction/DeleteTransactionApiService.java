/*
 * Deletes a user transaction, or asks how many transactions a delete would affect, by forwarding
 * the same TransactionBodyEntity to the TransActionRetrofitService from the inherited
 * getService(). The constructor passes that interface's class to the base class, and
 * DeleteTransactionApiService_Factory injects Retrofit after construction.
 */
package com.renlelin.data.network.api.transaction;

import com.renlelin.data.datasource.transaction.delete.DeleteTransactionOnlineDataSource;
import com.renlelin.data.entity.transaction.TransactionBodyEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.TransActionRetrofitService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DeleteTransactionApiService extends AbstractService<TransActionRetrofitService>
        implements DeleteTransactionOnlineDataSource {

    @Inject
    public DeleteTransactionApiService() {
        super(TransActionRetrofitService.class);
    }

    @Override
    public Observable<Object> deleteUserTransaction(TransactionBodyEntity transactionBodyEntity) {
        // The server's reply is passed on as an untyped Object Observable with no mapping.
        return getService().deleteUserTransaction(transactionBodyEntity);
    }

    @Override
    public Observable<Number> countDeleteUserTransaction(TransactionBodyEntity transactionBodyEntity) {
        // Uses the same request body as the delete call but yields a Number, letting callers get
        // the count before or apart from the delete itself.
        return getService().countDeleteUserTransaction(transactionBodyEntity);
    }

}
