/*
 * Declares a count and a delete over transactions, both driven by one DeleteTransaction model.
 */
package com.renlelin.domain.repository.transaction;

import com.renlelin.domain.model.transaction.DeleteTransaction;

import io.reactivex.Observable;

public interface DeleteTransactionRepository {

	Observable<Number> countDeleteUserTransaction(DeleteTransaction destinationTransaction);

	Observable<Object> deleteTransAction(DeleteTransaction destinationTransaction);
	
}
