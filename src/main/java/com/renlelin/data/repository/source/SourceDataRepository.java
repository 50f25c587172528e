/*
 * Reads the user's owned cards and owned deposits from the online data source, each through its
 * own mapper, and exposes them as domain lists. The two methods are independent and each returns
 * its own Observable; they share no state beyond the injected collaborators.
 */
package com.renlelin.data.repository.source;

import com.renlelin.data.datasource.source.SourceOnlineDataSource;
import com.renlelin.data.mapper.source.CardMapper;
import com.renlelin.data.mapper.source.DepositMapper;
import com.renlelin.domain.model.source.DepositDomainModel;
import com.renlelin.domain.model.source.UserCard;
import com.renlelin.domain.repository.source.SourceRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SourceDataRepository implements SourceRepository {
    private final SourceOnlineDataSource onlineDataSource;
    private final CardMapper cardMapper;
    private final DepositMapper depositMapper;

    @Inject
    public SourceDataRepository(SourceOnlineDataSource onlineDataSource, CardMapper cardMapper, DepositMapper depositMapper) {
        this.onlineDataSource = onlineDataSource;
        this.cardMapper = cardMapper;
        this.depositMapper = depositMapper;
    }

    @Override
    public Observable<List<UserCard>> getUserOwnedCard() {
        // CardMapper converts each list the data source emits; errors pass to the subscriber
        // without reaching the mapper.
        return onlineDataSource.getUserOwnedCard()
                .map(cardMapper::toDomain);
    }

    @Override
    public Observable<List<DepositDomainModel>> getUserOwnedDeposits() {
        // Follows the same pattern as the card query, but DepositMapper does the conversion.
        return onlineDataSource.getUserOwnedDeposits()
                .map(depositMapper::toDomain);
    }
}
