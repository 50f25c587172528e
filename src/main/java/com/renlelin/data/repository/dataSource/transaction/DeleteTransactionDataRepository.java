/*
 * Carries transaction deletion requests from the domain to the network layer. Each method turns a
 * domain DeleteTransaction into a TransactionBodyEntity with DeleteTransactionMapper, asks
 * DeleteTransActionDataSourceFactory for a source under ONLINE_FIRST, and returns that source's
 * Observable without mapping the result back.
 */
package com.renlelin.data.repository.dataSource.transaction;

import com.renlelin.data.mapper.transaction.DeleteTransactionMapper;
import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.transaction.DeleteTransActionRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DeleteTransactionDataRepository implements DeleteTransActionRepository {

    private DeleteTransActionDataSourceFactory deleteTransActionDataSourceFactory;
    private DeleteTransactionMapper mapper;

    @Inject
    public DeleteTransactionDataRepository(DeleteTransActionDataSourceFactory deleteTransActionDataSourceFactory, DeleteTransactionMapper mapper) {
        this.deleteTransActionDataSourceFactory = deleteTransActionDataSourceFactory;
        this.mapper = mapper;
    }

    @Override
    public Observable<Object> deleteTransAction(DeleteTransaction transaction) {
        // toEntity runs when this method is called, before any subscription, so a mapper exception
        // is thrown to the caller directly instead of arriving as onError.
        return deleteTransActionDataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .deleteUserTransaction(mapper.toEntity(transaction));
    }

    @Override
    public Observable<Number> countDeleteUserTransaction(DeleteTransaction transaction) {
        // Sends the same mapped body as the deletion call; the count comes back as a raw Number,
        // and the caller picks the numeric type it needs.
        return deleteTransActionDataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .countDeleteUserTransaction(mapper.toEntity(transaction));
    }
}
