/*
 * Turns the server's bank entities into domain bank models. Each capability is copied into its own
 * domain object, and the key, name, bins, partner flag, colours, background degree and order id
 * are passed straight through.
 */
package com.renlelin.data.mapper.bank;

import com.renlelin.data.entity.bank.BankEntity;
import com.renlelin.domain.model.bank.BankCapabilityDomainModel;
import com.renlelin.domain.model.bank.BankDomainModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BankMapper {

    @Inject
    public BankMapper() {
    }

    /**
     * Keeps the server's order. A bank without bins or capabilities gets empty lists, since the
     * pan lookups loop over the bins.
     */
    public List<BankDomainModel> toDomain(List<BankEntity> entities) {
        List<BankDomainModel> banks = new ArrayList<>();
        // The entities list itself must be non-null; an empty list gives an empty result.
        for (BankEntity entity : entities) {
            List<BankCapabilityDomainModel> capabilities = new ArrayList<>();
            // Capabilities are copied one by one, in their original order, into a fresh list for
            // each bank.
            if (entity.getCapabilities() != null) {
                for (BankEntity.Capability capability : entity.getCapabilities()) {
                    capabilities.add(new BankCapabilityDomainModel(capability.isEnabled(), capability.getAppService()));
                }
            }
            // Only bins gets a null fallback; the other values, such as the colour strings, are
            // passed without a null check.
            banks.add(new BankDomainModel(entity.getKey(), entity.getName(),
                    entity.getBins() == null ? new ArrayList<>() : entity.getBins(), entity.isPartner(), capabilities,
                    entity.getBackgroundGradient1(), entity.getBackgroundGradient2(), entity.getTextColor(),
                    entity.getNumberColor(), entity.getBackgroundDegree(), entity.getOrderId()));
        }
        return banks;
    }
}
