/*
 * Declares registerETF and completeETF. Each takes its own request type and emits its own response
 * type through an RxJava Observable. The interface itself imposes no order between the two calls.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.etf.complete.CompleteETFRequest;
import com.renlelin.domain.model.etf.complete.CompleteETFResponse;
import com.renlelin.domain.model.etf.register.RegisterETFRequest;
import com.renlelin.domain.model.etf.register.RegisterETFResponse;

import io.reactivex.Observable;

public interface EtfRepository {
    Observable<CompleteETFResponse> completeETF(CompleteETFRequest req);

    Observable<RegisterETFResponse> registerETF(RegisterETFRequest req);
}
