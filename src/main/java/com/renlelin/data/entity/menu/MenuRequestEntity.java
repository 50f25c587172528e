/*
 * Plain holder that pairs a role name with a selected theme string.
 */
package com.renlelin.data.entity.menu;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MenuRequestEntity {
    private String roleName;
    private String selectedTheme;
}
