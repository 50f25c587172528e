/*
 * Deletes all messages by delegating to the message data source chosen for online-first access and
 * passing its result straight through, with no mapping.
 */
package com.renlelin.data.repository.dataSource.message;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.message.MessageRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MessageDataRepository implements MessageRepository {

    private MessageDataSourceFactory messageDataSourceFactory;

    @Inject
    public MessageDataRepository(MessageDataSourceFactory messageDataSourceFactory) {
        this.messageDataSourceFactory = messageDataSourceFactory;
    }

    @Override
    public Observable<Object> deleteAllMessages() {
        // The Observable emits whatever untyped response the data source gives.
        return messageDataSourceFactory.create(CacheStrategy.ONLINE_FIRST).deleteAllMessages();
    }
}
