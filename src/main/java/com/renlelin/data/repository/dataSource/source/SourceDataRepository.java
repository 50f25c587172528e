/*
 * Serves lists of cards and deposits to the domain layer. Both methods follow the same path: they
 * obtain an online-first data source from the factory, call the matching fetch, and map each
 * emitted entity list with its own mapper, CardMapper for cards and DepositMapper for deposits.
 */
package com.renlelin.data.repository.dataSource.source;

import com.renlelin.data.mapper.source.CardMapper;
import com.renlelin.data.mapper.source.DepositMapper;
import com.renlelin.domain.model.source.Deposit;
import com.renlelin.domain.model.source.UserCard;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.source.SourceRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SourceDataRepository implements SourceRepository {

    private SourceDataSourceFactory sourceDataSourceFactory;
    private CardMapper cardMapper;
    private DepositMapper depositMapper;

    @Inject
    public SourceDataRepository(SourceDataSourceFactory sourceDataSourceFactory,
                                CardMapper cardMapper, DepositMapper depositMapper) {
        this.sourceDataSourceFactory = sourceDataSourceFactory;
        this.cardMapper = cardMapper;
        this.depositMapper = depositMapper;
    }

    @Override
    public Observable<List<UserCard>> getUserOwnedCard() {
        // Each call builds a fresh data source. The mapper runs only on lists the source emits,
        // and errors pass through unchanged.
        return
                sourceDataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                        .getUserOwnedCard()
                        .map(list -> cardMapper.toDomain(list));
    }

    @Override
    public Observable<List<Deposit>> getUserOwnedDeposits() {
        // Builds its own source instance, separate from the one used by getUserOwnedCard.
        return
                sourceDataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                        .getUserOwnedDeposits()
                        .map(list -> depositMapper.toDomain(list));
    }
}
