/*
 * Filters IBAN destinations held in a DataHolder by a free-text query over title and IBAN.
 */
package com.renlelin.enbank.model.destinationshaba;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.data.dataholder.DataHolderDataProvider;
import com.renlelin.enbank.util.Utils;

import java.util.Locale;

public class DestinationIbanDataHolderDataProvider extends DataHolderDataProvider<DestinationIban> {
    public DestinationIbanDataHolderDataProvider(@NonNull DataHolder<DestinationIban> dataHolder) {
        super(dataHolder);
    }

    @Override
    protected boolean matchesWithQuery(DestinationIban destinationIban, String query) {
        String concat = destinationIban.getTitle().toLowerCase(Locale.US).concat(destinationIban.getDestinationResourceNumber().toLowerCase());
        return Utils.toEnglishNumber(concat).contains(Utils.toEnglishNumber(query.toLowerCase()));
    }
}
