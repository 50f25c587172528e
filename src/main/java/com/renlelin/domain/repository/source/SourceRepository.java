/*
 * Declares two parameterless reactive fetches of the user's own sources: their cards and their
 * deposits.
 */
package com.renlelin.domain.repository.source;

import com.renlelin.domain.model.source.DepositDomainModel;
import com.renlelin.domain.model.source.UserCard;

import io.reactivex.Observable;

import java.util.List;

public interface SourceRepository {

    Observable<List<UserCard>> getUserOwnedCard();
    Observable<List<DepositDomainModel>> getUserOwnedDeposits();
}
