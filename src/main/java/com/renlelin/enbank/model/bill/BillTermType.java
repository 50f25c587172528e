/*
 * Two constants that tell mid-term bills from end-term bills; they carry no data.
 */
package com.renlelin.enbank.model.bill;

public enum BillTermType {
    midTerm(), endTerm();
}
