/*
 * Converts domain useful-action records into presentation models for the UI. toPresentation copies
 * the fields of one action, and toPresentationList applies it to the card group and the deposit
 * group separately, keeping each group's order. Mapping in the other direction is not supported.
 */
package com.renlelin.enbank.ui.presentaionMapper.action;

import com.renlelin.domain.model.action.UsefulAction;
import com.renlelin.domain.model.action.UsefulActionList;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.action.UsefulActionItemModel;
import com.renlelin.enbank.ui.presentaionModel.action.UsefulActionListModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UsefulActionPresentationMapper implements PresentationLayerMapper<UsefulActionItemModel, UsefulAction> {

    @Inject
    public UsefulActionPresentationMapper() {
    }

    /**
     * Only domain-to-presentation mapping exists, so any call here throws.
     */
    @Override
    public UsefulAction toDomain(UsefulActionItemModel data) {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies action id, transaction count, description and source type onto a new model; no other
     * field is set.
     */
    @Override
    public UsefulActionItemModel toPresentation(UsefulAction data) {
        UsefulActionItemModel presentation = new UsefulActionItemModel();

        presentation.setActionId(data.getActionId());
        presentation.setCountOfTransaction(data.getCountOfTransaction());
        presentation.setDescription(data.getDescription());
        presentation.setSourceType(data.getSourceType());

        return presentation;
    }

    /**
     * Builds two new lists so card and deposit items stay apart; for example, two card actions and
     * one deposit action give lists of sizes 2 and 1.
     */
    public UsefulActionListModel toPresentationList(UsefulActionList usefulActionList) {
        UsefulActionListModel presentation = new UsefulActionListModel();

        List<UsefulActionItemModel> cardItemsPresentation = new ArrayList<>();
        List<UsefulActionItemModel> depositItemsPresentation = new ArrayList<>();

        for (UsefulAction item : usefulActionList.getCardItems()) {
            cardItemsPresentation.add(toPresentation(item));
        }
        for (UsefulAction item : usefulActionList.getDepositItems()) {
            depositItemsPresentation.add(toPresentation(item));
        }

        presentation.setCardItems(cardItemsPresentation);
        presentation.setDepositItems(depositItemsPresentation);
        return presentation;
    }
}
