/*
 * A menu row that holds only a title resource id.
 */
package com.renlelin.domain.model.menu;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MenuTitle implements Menu {
    private int titleResId;
}
