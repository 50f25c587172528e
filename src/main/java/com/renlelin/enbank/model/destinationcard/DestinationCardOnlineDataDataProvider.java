/*
 * Filters cards from the online data by the same rule as the data-holder provider: the query,
 * lowercased and passed through Utils.toEnglishNumber, must occur within the card's lowercased
 * title joined to its destination number.
 */
package com.renlelin.enbank.model.destinationcard;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.util.Utils;

import java.util.Locale;

public class DestinationCardOnlineDataDataProvider extends OnlineDataDataProvider<Long, DestinationCard> {
    public DestinationCardOnlineDataDataProvider(OnlineData<Long, DestinationCard> onlineData) {
        super(onlineData);
    }

    @Override
    protected boolean matchesWithQuery(DestinationCard destinationCard, String q) {
        // The title is lowercased with Locale.US, while the query is lowercased with the default
        // locale.
        String destinationCardNumber = Utils.toEnglishNumber(destinationCard.getTitle().toLowerCase(Locale.US).concat(destinationCard.getDestinationResourceNumber()));
        q = Utils.toEnglishNumber(q.toLowerCase());
        return destinationCardNumber.contains(q);
    }
}
