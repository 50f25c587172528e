/*
 * Wraps the Message data controller from Environment as a paging data provider. The context
 * argument is not used.
 */
package com.renlelin.enbank.model.message;

import android.content.Context;

import com.renlelin.enbank.data.pagingdata.PagingData;
import com.renlelin.enbank.data.pagingdata.PagingDataDataProvider;
import com.renlelin.enbank.environment.Environment;

public class MessageDataProvider extends PagingDataDataProvider<Message> {
    public MessageDataProvider(Context context) {
        super((PagingData<Message>) Environment.dataController(Message.class));
    }
}
