/*
 * Turns saved-bill domain records into presentation models. The list overload maps each bill
 * through the single-bill overload and wraps the results in a BillListPresentation. The
 * single-bill mapping resolves the bill type string into a BillType constant by exact name match.
 */
package com.renlelin.enbank.ui.presentaionMapper.bill;

import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.bill.BillListPresentation;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BillPresentationMapper implements PresentationLayerMapper<SavedBillPresentation, SavedBill> {

    @Inject
    public BillPresentationMapper() {
    }

    @Override
    public SavedBill toDomain(SavedBillPresentation data) {
        return null;
    }

    /**
     * Keeps input order; an empty list yields an empty presentation list.
     */
    public BillListPresentation toPresentation(List<SavedBill> data) {
        List<SavedBillPresentation> savedBillPresentations = new ArrayList<>();
        for (SavedBill savedBill : data) {
            savedBillPresentations.add(toPresentation(savedBill));
        }
        return new BillListPresentation(savedBillPresentations);
    }

    /**
     * Copies id, creation date, title and user unique id unchanged; only the type is converted.
     */
    @Override
    public SavedBillPresentation toPresentation(SavedBill data) {
        return new SavedBillPresentation(
                data.getBillId(),
                getBillType(data.getBillType()),
                data.getCreationDate(),
                data.getTitle(),
                data.getUserBillUniqueId());
    }

    /**
     * Compares the string with each constant's name, case-sensitively, so "Gas" gives BillType.Gas
     * while "gas", any other text or null gives null.
     */
    private BillType getBillType(String billTye) {
        if (BillType.Water.name().equals(billTye))
            return BillType.Water;
        else if (BillType.Electricity.name().equals(billTye))
            return BillType.Electricity;
        else if (BillType.Gas.name().equals(billTye))
            return BillType.Gas;
        else if (BillType.Telephone.name().equals(billTye))
            return BillType.Telephone;
        else if (BillType.Mobile.name().equals(billTye))
            return BillType.Mobile;
        else if (BillType.Municipality.name().equals(billTye))
            return BillType.Municipality;
        else if (BillType.Tax.name().equals(billTye))
            return BillType.Tax;
        else if (BillType.TrafficPenalties.name().equals(billTye))
            return BillType.TrafficPenalties;
        else if (BillType.Unknown.name().equals(billTye))
            return BillType.Unknown;
        // Reached when no constant name matched.
        return null;
    }
}
