/*
 * Holds menu rows, which can mix MenuTitle and MenuItem entries through the Menu interface.
 */
package com.renlelin.domain.model.menu;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MenuList implements BaseDomainModel {
    private List<Menu> items;
}
