/*
 * Wraps the list of Investment entries so the list can be passed around as one domain model.
 */
package com.renlelin.domain.model.investment;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class InvestmentList implements BaseDomainModel {
    private List<Investment> investments;
}
