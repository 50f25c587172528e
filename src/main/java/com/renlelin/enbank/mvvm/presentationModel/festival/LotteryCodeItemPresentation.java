/*
 * Mutable pair of a lottery code and its target text, set and read through plain accessors.
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class LotteryCodeItemPresentation implements PresentationModel {

    /**
     * Both fields start null until their setters run.
     */
    private String code;

    private String targetText;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

}
