/*
 * Contract for a source exposing one call, deleteAllMessages, that emits an untyped result.
 */
package com.renlelin.data.repository.dataSource.message;

import io.reactivex.Observable;

public interface MessageDataSource {

    Observable<Object> deleteAllMessages();
}
