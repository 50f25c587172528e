/*
 * Holds one useful-action entry for the view: a description, a transaction count, a source type
 * and an action id. Only the action id has a getter, so the other three fields can be set here but
 * not read back.
 */
package com.renlelin.enbank.ui.presentaionModel.action;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class UsefulActionItemModel implements PresentationModel {
    private String description;
    /**
     * Boxed Long, so this stays null until setCountOfTransaction is called.
     */
    private Long countOfTransaction;
    private String sourceType;
    private Long actionId;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCountOfTransaction(Long countOfTransaction) {
        this.countOfTransaction = countOfTransaction;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
