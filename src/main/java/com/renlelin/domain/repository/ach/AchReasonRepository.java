/*
 * Declares one reactive lookup of ACH reason codes, with the caller's CacheStrategy deciding how
 * cached data is used.
 */
package com.renlelin.domain.repository.ach;

import com.renlelin.domain.model.ach.AchReasonCode;
import com.renlelin.domain.repository.CacheStrategy;

import io.reactivex.Observable;

import java.util.List;

public interface AchReasonRepository {

	Observable<List<AchReasonCode>> getAchReasonCode(CacheStrategy cacheStretegy);
}
