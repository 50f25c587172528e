package com.renlelin.enbank.mvvm.mapper.investment;

import com.renlelin.domain.model.investment.Investment;
import com.renlelin.domain.model.investment.InvestmentList;
import com.renlelin.enbank.mvvm.feature.investment.model.IconPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentListPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentPresentation;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvestmentPresentationMapper implements PresentationLayerMapper<InvestmentPresentation, Investment> {

    @Inject
    public InvestmentPresentationMapper() {
    }

    @Override
    public Investment toDomain(InvestmentPresentation presentation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public InvestmentPresentation toPresentation(Investment domain) {
        // Only the icon's download URL is kept. A null icon gives a null IconPresentation rather
        // than one that wraps a null URL.
        IconPresentation icon = domain.getIcon() == null ? null : new IconPresentation(domain.getIcon().getDownloadUrl());
        return new InvestmentPresentation(domain.getFundType(), icon, domain.getName(), domain.isEnable(),
                domain.getUniqueId(), domain.getDescription());
    }

    public InvestmentListPresentation toPresentation(InvestmentList domain) {
        List<InvestmentPresentation> list = new ArrayList<>();
        // A null investment list in the domain object throws NullPointerException here. An empty
        // list gives an empty presentation list.
        for (Investment investment : domain.getInvestments()) {
            list.add(toPresentation(investment));
        }
        return new InvestmentListPresentation(list);
    }
}
