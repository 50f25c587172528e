/*
 * Names the four actions that can be requested on an item, each paired with a Persian display
 * label returned by getPersianText.
 */
package com.renlelin.enbank.model.karpoosheh;

public enum KarpooshehChangeStateEnum {
    APPROVE("تایید"),
    EXECUTE("اجرا"),
    DENY("رد"),
    CANCEL("لغو");


    private String persianText;

    KarpooshehChangeStateEnum(String persianText) {

        this.persianText = persianText;
    }

    public String getPersianText() {
        return persianText;
    }
}
