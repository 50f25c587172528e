/*
 * Filters destination deposits held in a DataHolder by a search query.
 */
package com.renlelin.enbank.model.destinationdeposit;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.data.dataholder.DataHolderDataProvider;
import com.renlelin.enbank.util.Utils;

import java.util.Locale;

public class DestinationDepositDataHolderDataProvider extends DataHolderDataProvider<DestinationDeposit> {
    public DestinationDepositDataHolderDataProvider(@NonNull DataHolder<DestinationDeposit> dataHolder) {
        super(dataHolder);
    }

    @Override
    protected boolean matchesWithQuery(DestinationDeposit element, String query) {
        String elementStr = element.getTitle().toLowerCase(Locale.US).concat(element.getDestinationResourceNumber());
        elementStr = Utils.toEnglishNumber(elementStr);
        query = Utils.toEnglishNumber(query.toLowerCase());
        return elementStr.contains(query);
    }
}
