/*
 * Groups actions into two lists, card items and deposit items. The constructor takes both, in that
 * order.
 */
package com.renlelin.domain.model.action;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class UsefulActionList implements BaseDomainModel {
    private List<UsefulAction> cardItems;
    private List<UsefulAction> depositItems;
}
