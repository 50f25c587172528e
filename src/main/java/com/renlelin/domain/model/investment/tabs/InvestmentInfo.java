/*
 * Mutable fund details with setters. They cover the fund's identity and manager, a calculation
 * date, several NAV and amount figures, the user's stock count, and Boolean flags for
 * registration, revoke and issue. The class is Serializable, so any new field must also be
 * serializable.
 */
package com.renlelin.domain.model.investment.tabs;

import com.renlelin.domain.model.BaseDomainModel;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InvestmentInfo implements BaseDomainModel, Serializable {
    private String uniqueId;
    private String name;
    private String fundType;
    private String managerName;
    private String calculationDate;
    private Long statisticsNavAmount;
    private Long fundCapital;
    private Long purchaseNav;
    private Long saleNav;
    private Long assetAmount;
    private Long yearlyProfitAmount;
    private Long userStocksCount;
    private Boolean userRegistered;
    private Boolean revokeEnabled;
    private Boolean issueEnabled;
}
