/*
 * Declares two remote transaction operations that take the same request body: one performs the
 * deletion, the other emits a count as a Number.
 */
package com.renlelin.data.datasource.transaction.delete;

import com.renlelin.data.entity.transaction.TransactionBodyEntity;

import io.reactivex.Observable;

public interface DeleteTransactionOnlineDataSource {

    Observable<Object> deleteUserTransaction(TransactionBodyEntity body);

    Observable<Number> countDeleteUserTransaction(TransactionBodyEntity body);

}
