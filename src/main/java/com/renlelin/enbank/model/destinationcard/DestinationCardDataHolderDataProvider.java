/*
 * Filters held cards with a case-insensitive substring search over each card's title joined to its
 * destination number, after both sides pass through Utils.toEnglishNumber.
 */
package com.renlelin.enbank.model.destinationcard;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.data.dataholder.DataHolderDataProvider;
import com.renlelin.enbank.util.Utils;

import java.util.Locale;

public class DestinationCardDataHolderDataProvider extends DataHolderDataProvider<DestinationCard> {
    public DestinationCardDataHolderDataProvider(DataHolder<DestinationCard> dataHolder) {
        super(dataHolder);
    }

    @Override
    protected boolean matchesWithQuery(DestinationCard destinationCard, String q) {
        // For example, title "Home" and number "6219..." give "home6219...", so "ME62" matches
        // across the join, and an empty query matches every card.
        String destinationCardNumber = Utils.toEnglishNumber(destinationCard.getTitle().toLowerCase(Locale.US).concat(destinationCard.getDestinationResourceNumber()));
        q = Utils.toEnglishNumber(q.toLowerCase());
        return destinationCardNumber.contains(q);
    }
}
