/*
 * Fetches the list of receipt themes by forwarding to the ReceiptRetrofitService returned by
 * AbstractService's getService, and returns its Observable of theme entities untouched.
 */
package com.renlelin.data.network.api.receipt;

import com.renlelin.data.datasource.receipt.ReceiptThemeOnlineDataSource;
import com.renlelin.data.entity.receipt.ReceiptThemeEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.ReceiptRetrofitService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ReceiptThemeApiService extends AbstractService<ReceiptRetrofitService> implements ReceiptThemeOnlineDataSource {
    @Inject
    public ReceiptThemeApiService() {
        super(ReceiptRetrofitService.class);
    }

    @Override
    public Observable<List<ReceiptThemeEntity>> getReceiptList() {
        return getService().getReceiptList();
    }
}
