/*
 * Sends message requests to the server through the MessageRetrofitService held in the inherited
 * service field. The constructor passes the authorization manager and that interface class to
 * AbstractService.
 */
package com.renlelin.data.repository.dataSourceImpl.message;

import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.MessageRetrofitService;
import com.renlelin.data.repository.dataSource.message.MessageDataSource;

import io.reactivex.Observable;

public class MessageOnlineDataSource extends AbstractService<MessageRetrofitService>
    implements MessageDataSource {

  public MessageOnlineDataSource(AuthorizationManager authorizationManager) {
    super(authorizationManager, MessageRetrofitService.class);
  }

  @Override
  public Observable<Object> deleteAllMessages() {
    // Returns the service's Observable unchanged, adding no threading, retry or mapping here.
    return service.deleteAllMessages();
  }
}
