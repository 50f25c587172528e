/*
 * Declares one operation that deletes all messages and emits an untyped result.
 */
package com.renlelin.domain.repository.message;

import io.reactivex.Observable;

public interface MessageRepository {
    Observable<Object> deleteAllMessages();
}
