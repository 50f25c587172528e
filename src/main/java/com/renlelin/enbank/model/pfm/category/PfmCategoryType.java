/*
 * Category kind; PfmCategory parcels it by its constant name.
 */
package com.renlelin.enbank.model.pfm.category;

public enum PfmCategoryType {
    Income, Expense
}
