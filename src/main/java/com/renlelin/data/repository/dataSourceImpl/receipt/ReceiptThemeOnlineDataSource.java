/*
 * Loads the list of receipt themes from the server via the ReceiptRetrofitService in the inherited
 * service field. The constructor supplies that interface class to AbstractService together with
 * the authorization manager.
 */
package com.renlelin.data.repository.dataSourceImpl.receipt;

import com.renlelin.data.entity.receipt.ReceiptThemeEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.ReceiptRetrofitService;
import com.renlelin.data.repository.dataSource.receipt.ReceiptThemeDataSource;

import io.reactivex.Observable;

import java.util.List;

public class ReceiptThemeOnlineDataSource extends AbstractService<ReceiptRetrofitService>
    implements ReceiptThemeDataSource {

  public ReceiptThemeOnlineDataSource(AuthorizationManager authorizationManager) {
    super(authorizationManager, ReceiptRetrofitService.class);
  }

  @Override
  public Observable<List<ReceiptThemeEntity>> getReceiptList() {
    // Returns the service's Observable of the whole list unchanged; nothing here filters or caches
    // it.
    return service.getReceiptList();
  }
}
