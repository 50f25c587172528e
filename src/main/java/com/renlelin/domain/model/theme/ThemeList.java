/*
 * Wraps a list of Theme entries as one domain model.
 */
package com.renlelin.domain.model.theme;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ThemeList implements BaseDomainModel {
    private List<Theme> themes;
}
