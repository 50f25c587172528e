/*
 * Data provider that exposes an OnlineData of PfmResource keyed by Long to list views, adding no
 * behaviour of its own.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;

public class PfmResourceOnlineDataProvider extends OnlineDataDataProvider<Long, PfmResource> {

    public PfmResourceOnlineDataProvider(OnlineData<Long, PfmResource> onlineData) {
        super(onlineData);
    }
}
