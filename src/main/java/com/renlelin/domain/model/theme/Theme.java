/*
 * Holds a theme's id, key and name as strings. All three are set once through the constructor.
 */
package com.renlelin.domain.model.theme;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Theme implements BaseDomainModel {
    private String id;
    private String key;
    private String name;
}
