/*
 * Ordered menu content holding MenuEntity rows, such as titles and items.
 */
package com.renlelin.data.entity.menu;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MenuListEntity {
    private List<MenuEntity> items;
}
