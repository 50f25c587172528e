/*
 * Marker interface with no members; adjustNewDepositRequestEntity implements it.
 */
package com.renlelin.data.entity;

public interface BaseEntity {
}
