/*
 * Menu list row that carries only an int title id.
 */
package com.renlelin.data.entity.menu;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MenuTitleEntity implements MenuEntity {
    private int titleResId;
}
