/*
 * Searchable provider over DestinationDepositOnlineData, the type the bookmark adapter casts to in
 * the client environment.
 */
package com.renlelin.enbank.model.destinationdeposit;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.util.Utils;

import java.util.Locale;

public class DestinationDepositOnlineDataDataProvider extends OnlineDataDataProvider<Long, DestinationDeposit> {

    public DestinationDepositOnlineDataDataProvider(OnlineData<Long,
            DestinationDeposit> onlineData) {
        super(onlineData);
    }

    @Override
    protected boolean matchesWithQuery(DestinationDeposit element, String query) {
        String elementStr = element.getTitle().toLowerCase(Locale.US).concat(element.getDestinationResourceNumber());
        elementStr = Utils.toEnglishNumber(elementStr);
        query = Utils.toEnglishNumber(query.toLowerCase());
        return elementStr.contains(query);
    }
}
