/*
 * Deletes a user transaction, or counts deletions, by turning the domain DeleteTransaction into an
 * entity with DeleteTransactionMapper and passing it to the online data source. Neither method
 * maps the response back into domain form.
 */
package com.renlelin.data.repository.transaction;

import com.renlelin.data.datasource.transaction.delete.DeleteTransactionOnlineDataSource;
import com.renlelin.data.mapper.transaction.DeleteTransactionMapper;
import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DeleteTransactionDataRepository implements DeleteTransactionRepository {

    private final DeleteTransactionOnlineDataSource onlineDataSource;
    private final DeleteTransactionMapper mapper;

    @Inject
    public DeleteTransactionDataRepository(DeleteTransactionOnlineDataSource onlineDataSource, DeleteTransactionMapper mapper) {
        this.onlineDataSource = onlineDataSource;
        this.mapper = mapper;
    }

    @Override
    public Observable<Object> deleteTransAction(DeleteTransaction transaction) {
        // Returns the data source's Observable<Object> as it is; the delete result gets no domain
        // mapping.
        return onlineDataSource.deleteUserTransaction(mapper.toEntity(transaction));
    }

    @Override
    public Observable<Number> countDeleteUserTransaction(DeleteTransaction transaction) {
        // Calls toEntity again here, so the transaction is converted separately for each method
        // call.
        return onlineDataSource.countDeleteUserTransaction(mapper.toEntity(transaction));
    }
}
