/*
 * Declares two reactive remote reads for the current user, the cards and the deposits they hold,
 * each emitted as a list.
 */
package com.renlelin.data.datasource.source;

import com.renlelin.data.entity.resource.DepositEntity;
import com.renlelin.data.entity.resource.UserCardEntity;

import io.reactivex.Observable;

import java.util.List;

public interface SourceOnlineDataSource {

    Observable<List<UserCardEntity>> getUserOwnedCard();

    Observable<List<DepositEntity>> getUserOwnedDeposits();
}
