/*
 * Contract for ETF backends. Each call takes a request entity and returns an Observable of the
 * matching response entity, which the repository maps to a domain object.
 */
package com.renlelin.data.repository.dataSource.etf;

import com.renlelin.data.entity.etf.complete.CompleteETFRequestEntity;
import com.renlelin.data.entity.etf.complete.CompleteETFResponseEntity;
import com.renlelin.data.entity.etf.register.RegisterETFRequestEntity;
import com.renlelin.data.entity.etf.register.RegisterETFResponseEntity;

import io.reactivex.Observable;

public interface EtfDataSource {

    Observable<RegisterETFResponseEntity> registerETF(RegisterETFRequestEntity registerETFRequest);

    Observable<CompleteETFResponseEntity> completeETF(CompleteETFRequestEntity completeETFRequest);
}
