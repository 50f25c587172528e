/*
 * Lists the order statuses. ALL is declared first, so its ordinal is zero.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.tabs.order;

public enum OrderStatus {
    ALL,
    WAITING_FOR_APPROVE,
    APPROVED,
    SYSTEM_REJECT,
    REMOVED,
    DRAFT,
    MANAGER_REMOVE
}
