/*
 * Turns saved domain charges into presentation objects. The list overload builds each
 * SavedChargePresentation from the charge's mobile number, operator, price and unique id. It also
 * rebuilds the charge's top-up type with the names copied over and an amount list that holds only
 * that price.
 */
package com.renlelin.enbank.mvvm.mapper.charge;

import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.enbank.model.charge.SavedChargePresentation;
import com.renlelin.enbank.model.directcharge.TopupType;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChargePresentationMapper implements PresentationLayerMapper<SavedChargePresentation, SavedCharge> {

    @Inject
    public ChargePresentationMapper() {
    }

    public List<SavedChargePresentation> toPresentation(List<SavedCharge> from) {
        List<SavedChargePresentation> items = new ArrayList<>();
        // Produces one item per charge in input order, so an empty input gives an empty result.
        for (SavedCharge item : from) {
            // Each charge gets a new list, so no two items share amounts. For a price of 50000,
            // the top-up type receives [50000].
            ArrayList<Long> amounts = new ArrayList<>();
            amounts.add(item.getPrice());
            items.add(new SavedChargePresentation(item.getMobileNo(), item.getMobileOperatorType(),
                    item.getPrice(),
                    new TopupType(item.getTopupType().getName(), item.getTopupType().getFarsiName(),
                            amounts),
                    item.getTopupUniqueId()));
        }

        return items;
    }

    @Override
    public SavedCharge toDomain(SavedChargePresentation from) {
        return null;
    }

    @Override
    public SavedChargePresentation toPresentation(SavedCharge from) {
        return null;
    }
}
