/*
 * Copies an investment info entity into a new InvestmentInfo through its setters, field by field,
 * and keeps no state between calls.
 */
package com.renlelin.data.mapper.investment.tabs;

import com.renlelin.data.entity.investment.tabs.InvestmentInfoEntity;
import com.renlelin.domain.model.investment.tabs.InvestmentInfo;

import javax.inject.Inject;

public class InvestmentInfoMapper {

    @Inject
    public InvestmentInfoMapper() {
    }

    /**
     * Fifteen values are copied unchanged, from the unique id to the issue flag; nothing is
     * computed or defaulted here, and a null entity throws NullPointerException at the first
     * getter.
     */
    public InvestmentInfo toDomain(InvestmentInfoEntity e) {
        InvestmentInfo info = new InvestmentInfo();
        info.setUniqueId(e.getUniqueId());
        info.setName(e.getName());
        info.setFundType(e.getFundType());
        info.setManagerName(e.getManagerName());
        info.setCalculationDate(e.getCalculationDate());
        info.setStatisticsNavAmount(e.getStatisticsNavAmount());
        info.setFundCapital(e.getFundCapital());
        info.setPurchaseNav(e.getPurchaseNav());
        info.setSaleNav(e.getSaleNav());
        info.setAssetAmount(e.getAssetAmount());
        info.setYearlyProfitAmount(e.getYearlyProfitAmount());
        info.setUserStocksCount(e.getUserStocksCount());
        info.setUserRegistered(e.getUserRegistered());
        info.setRevokeEnabled(e.getRevokeEnabled());
        info.setIssueEnabled(e.getIssueEnabled());
        return info;
    }
}
