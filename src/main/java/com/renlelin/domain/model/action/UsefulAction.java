/*
 * Carries one action's id, transaction count, description and source type. These are set only
 * through the constructor, whose argument order follows the field order.
 */
package com.renlelin.domain.model.action;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class UsefulAction implements BaseDomainModel {
    private Long actionId;
    private Long countOfTransaction;
    private String description;
    private String sourceType;
}
