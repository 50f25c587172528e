/*
 * Contract for a financial-management tab that accepts a Filter to apply.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import com.renlelin.enbank.model.filter.Filter;

public interface FilterablePfmTab {
    void setFilter(Filter filter);
}
