/*
 * Known mobile operators, each tied to a string key, with lookup by key and a drawable icon chosen
 * per operator.
 */
package com.renlelin.enbank.model.operator;

import com.renlelin.enbank.R;

public enum OperatorType {
    Irancell("irancell"),
    HamrahAval("hamrahAval"),
    Rightel("rightel"),
    Taliya("taliya"),
    Espadan("espadan"),
    Kish("kish"),
    Irancell_TDLTE("irancell_tdlte"),
    Samantel("saman"),
    Uptel("uptel"),
    ShatelMobile("shatel mobile"),
    Unknown("unknown");

    private String key;

    OperatorType(String key) {
        this.key = key;
    }

    /**
     * Linear, case-sensitive search; a null or unmatched key, such as "Rightel", returns Unknown
     * rather than null.
     */
    public static OperatorType getByKey(String key) {
        for (OperatorType operatorType : values()) {
            if (operatorType.key.equals(key)) {
                return operatorType;
            }
        }
        return Unknown;
    }

    /**
     * Irancell and Irancell_TDLTE share one icon; Espadan, Kish, Samantel, Uptel and Unknown fall
     * to the generic SIM icon.
     */
    public int getIconResource() {
        switch (this) {
            case Irancell:
            case Irancell_TDLTE:
                return R.drawable.ic_mtn;

            case HamrahAval:
                return R.drawable.ic_mci;

            case Rightel:
                return R.drawable.ic_rightel;

            case Taliya:
                return R.drawable.ic_taliya;

            case ShatelMobile:
                return R.drawable.ic_shatel_mobile;

            default:
                return R.drawable.ic_sim;
        }
    }
}
