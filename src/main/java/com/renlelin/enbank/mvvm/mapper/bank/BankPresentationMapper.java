package com.renlelin.enbank.mvvm.mapper.bank;

import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BankPresentationMapper implements PresentationLayerMapper<BankModel, BankDomainModel> {

    @Inject
    public BankPresentationMapper() {
    }

    @Override
    public BankDomainModel toDomain(BankModel presentation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BankModel toPresentation(BankDomainModel domain) {
        // A new model is created on every call, so two calls with the same domain object give two
        // separate BankModel instances.
        BankModel model = new BankModel();
        model.setKey(domain.getKey());
        model.setName(domain.getName());
        model.setBins(domain.getBins());
        model.setPartner(domain.isPartner());
        model.setCapabilities(domain.getCapabilities());
        model.setBackgroundGradient1(domain.getBackgroundGradient1());
        model.setBackgroundGradient2(domain.getBackgroundGradient2());
        model.setTextColor(domain.getTextColor());
        model.setNumberColor(domain.getNumberColor());
        model.setBackgroundDegree(domain.getBackgroundDegree());
        model.setOrderId(domain.getOrderId());
        return model;
    }

    /**
     * Returns a new list with the same length and order as the input. An empty input gives an
     * empty list, and a null input throws NullPointerException when the loop starts.
     */
    public List<BankModel> toPresentationList(List<BankDomainModel> domains) {
        List<BankModel> models = new ArrayList<>();
        for (BankDomainModel domain : domains) {
            models.add(toPresentation(domain));
        }
        return models;
    }
}
