/*
 * Marker interface that lets titles and items share one menu list.
 */
package com.renlelin.data.entity.menu;

public interface MenuEntity {
}
