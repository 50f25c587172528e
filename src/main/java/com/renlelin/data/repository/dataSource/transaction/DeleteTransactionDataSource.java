/*
 * Contract for deleting a user transaction and for the count call; both take a
 * TransactionBodyEntity and return Observables.
 */
package com.renlelin.data.repository.dataSource.transaction;

import com.renlelin.data.entity.transaction.TransactionBodyEntity;

import io.reactivex.Observable;

public interface DeleteTransactionDataSource {

    Observable<Object> deleteUserTransaction(TransactionBodyEntity request);

    Observable<Number> countDeleteUserTransaction(TransactionBodyEntity request);

}
