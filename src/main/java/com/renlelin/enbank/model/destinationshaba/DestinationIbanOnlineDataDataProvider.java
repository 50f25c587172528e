/*
 * Filters IBAN destinations served from OnlineData, using the same title-plus-IBAN search as the
 * DataHolder provider.
 */
package com.renlelin.enbank.model.destinationshaba;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.util.Utils;

import java.util.Locale;

public class DestinationIbanOnlineDataDataProvider extends OnlineDataDataProvider <Long, DestinationIban> {
    public DestinationIbanOnlineDataDataProvider(@NonNull OnlineData<Long, DestinationIban> onlineData) {

        super(onlineData);
    }

    @Override
    protected boolean matchesWithQuery(DestinationIban destinationIban, String query) {
        // Keep this identical to DestinationIbanDataHolderDataProvider so both sources match a
        // query the same way. An empty query matches all items, and a null title or IBAN throws.
        String concat = destinationIban.getTitle().toLowerCase(Locale.US).concat(destinationIban.getDestinationResourceNumber().toLowerCase());
        return Utils.toEnglishNumber(concat).contains(Utils.toEnglishNumber(query.toLowerCase()));
    }
}
