/*
 * Names the order states a listing can use, ALL among them.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.tabs.order;

public enum  OrderStatus {
    
    ALL,WAITING_FOR_APPROVE,APPROVED,SYSTEM_REJECT,REMOVED,DRAFT,MANAGER_REMOVE

}
