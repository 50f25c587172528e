/*
 * Wraps a list of Constant entries in one domain object. The constructor stores the list reference
 * as it is passed.
 */
package com.renlelin.domain.model.constant;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ConstantList implements BaseDomainModel {
    private List<Constant> items;
}
