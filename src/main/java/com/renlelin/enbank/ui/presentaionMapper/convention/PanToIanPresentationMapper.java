/*
 * Maps card-to-deposit conversion results from the domain into presentation models. It copies
 * owner name, IBAN and deposit number for each entry and collects all entries of a PanResponse
 * into a PanResponsePresentation.
 */
package com.renlelin.enbank.ui.presentaionMapper.convention;

import com.renlelin.domain.model.conversion.Pan;
import com.renlelin.domain.model.conversion.PanResponse;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.convention.PanPresentation;
import com.renlelin.enbank.ui.presentaionModel.convention.PanResponsePresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PanToIanPresentationMapper implements PresentationLayerMapper<PanPresentation, Pan> {

    @Inject
    public PanToIanPresentationMapper() {
    }

    @Override
    public Pan toDomain(PanPresentation data) {
        return null;
    }

    /**
     * Passes owner name, IBAN and deposit number, in that order, to the PanPresentation
     * constructor.
     */
    @Override
    public PanPresentation toPresentation(Pan data) {
        return new PanPresentation(data.getDepositOwnerName(), data.getIban(), data.getDepositNumber());
    }

    /**
     * Entries keep the order returned by getCardDepositAndIbans().
     */
    public PanResponsePresentation toPresentation(PanResponse response) {
        List<PanPresentation> panPresentations = new ArrayList<>();
        for (Pan pan : response.getCardDepositAndIbans()) {
            panPresentations.add(toPresentation(pan));
        }
        return new PanResponsePresentation(panPresentations);
    }
}
