package com.renlelin.enbank.data;

/**
 * A model whose stored rows belong to one Environment role; DataHolder and PagingData stamp and
 * query the "roleName" column.
 */
public interface RoledModel {
    String getRoleName();

    void setRoleName(String roleName);
}
