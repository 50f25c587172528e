package com.renlelin.enbank.mvvm.feature.bill.mobile.model;

/**
 * Constants are sent to the bill inquiry by name(), so their names must stay exactly as written.
 */
public enum BillTermType {
    /**
     * بدهي مياني خدمات پس پرداخت
     */
    midTerm,
    /**
     * بدهي پايان خدمات پس پرداخت
     */
    endTerm;

}
