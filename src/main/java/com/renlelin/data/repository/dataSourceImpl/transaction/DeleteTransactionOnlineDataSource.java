/*
 * Deletes user transactions and requests a count for the same request body. Both calls hand a
 * TransactionBodyEntity straight to the inherited TransActionRetrofitService and return its
 * Observable unchanged.
 */
package com.renlelin.data.repository.dataSourceImpl.transaction;

import com.renlelin.data.entity.transaction.TransactionBodyEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.TransActionRetrofitService;
import com.renlelin.data.repository.dataSource.transaction.DeleteTransactionDataSource;

import io.reactivex.Observable;

public class DeleteTransactionOnlineDataSource extends AbstractService<TransActionRetrofitService> implements DeleteTransactionDataSource {

    public DeleteTransactionOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, TransActionRetrofitService.class);
    }

    @Override
    public Observable<Object> deleteUserTransaction(TransactionBodyEntity entity) {
        // The result is untyped Object, so callers can rely only on success or error, not on its
        // content.
        return service.deleteUserTransaction(entity);
    }

    @Override
    public Observable<Number> countDeleteUserTransaction(TransactionBodyEntity entity) {
        // Takes the same body type as the delete call, so one entity can serve both. The count
        // arrives as a Number rather than a fixed integer type.
        return service.countDeleteUserTransaction(entity);
    }
}
