/*
 * Wraps a list of InvestmentOrder entries as one domain model. The getter returns the list as it
 * was stored.
 */
package com.renlelin.domain.model.investment.tabs;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class InvestmentOrderList implements BaseDomainModel {
    private List<InvestmentOrder> investmentOrderList;
}
