/*
 * Declares one DELETE call that removes all messages and reads the reply as a plain Object.
 */
package com.renlelin.data.network.retrofit;

import io.reactivex.Observable;

import retrofit2.http.DELETE;

public interface MessageRetrofitService {

    @DELETE("en/api/v1/messages")
    Observable<Object> deleteAllMessages();
}
