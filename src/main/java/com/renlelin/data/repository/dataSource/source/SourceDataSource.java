/*
 * Contract for fetching card and deposit entity lists as separate Observables, each mapped to
 * domain objects by the repository.
 */
package com.renlelin.data.repository.dataSource.source;

import com.renlelin.data.entity.resource.DepositEntity;
import com.renlelin.data.entity.resource.UserCardEntity;

import io.reactivex.Observable;

import java.util.List;

public interface SourceDataSource {

    Observable<List<UserCardEntity>> getUserOwnedCard();

    Observable<List<DepositEntity>> getUserOwnedDeposits();
}
