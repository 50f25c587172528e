/*
 * Names the role and theme whose settings menu is requested. Both are fixed at construction.
 */
package com.renlelin.domain.model.menu;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MenuRequest implements BaseDomainModel {
    private String role;
    private String theme;
}
