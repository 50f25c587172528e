/*
 * Converts saved mobile top-up charges from the domain layer into presentation models. The list
 * overload maps each charge through the single-charge overload, in order, and wraps them in a
 * ChargeListPresentation.
 */
package com.renlelin.enbank.ui.presentaionMapper.charge;

import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.charge.ChargeListPresentation;
import com.renlelin.enbank.ui.presentaionModel.charge.SavedChargePresentation;
import com.renlelin.enbank.ui.presentaionModel.charge.TopUpTypePresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChargePresentationMapper implements PresentationLayerMapper<SavedChargePresentation, SavedCharge> {

    @Inject
    public ChargePresentationMapper() {
    }

    @Override
    public SavedCharge toDomain(SavedChargePresentation data) {
        return null;
    }

    /**
     * Copies unique id, mobile number, operator type and price, and rebuilds the top-up type as a
     * presentation object from its Farsi name and name; getTopupType() must not return null, or
     * this throws.
     */
    @Override
    public SavedChargePresentation toPresentation(SavedCharge data) {
        return new SavedChargePresentation(
                data.getTopupUniqueId(),
                data.getMobileNo(),
                data.getMobileOperatorType(),
                data.getPrice(),
                new TopUpTypePresentation(
                        data.getTopupType().getFarsiName(),
                        data.getTopupType().getName()));
    }

    /**
     * An empty list yields an empty ChargeListPresentation.
     */
    public ChargeListPresentation toPresentation(List<SavedCharge> data) {
        List<SavedChargePresentation> savedChargePresentations = new ArrayList<>();
        for (SavedCharge datum : data) {
            savedChargePresentations.add(toPresentation(datum));
        }
        return new ChargeListPresentation(savedChargePresentations);
    }
}
