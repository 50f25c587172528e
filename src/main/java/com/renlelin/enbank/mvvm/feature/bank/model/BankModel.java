/*
 * Holds one bank's display data for the presentation layer and decides whether a card number
 * belongs to the bank by matching its start against the bank's bin list. The convenience
 * constructor fills in a partner bank with an empty capability list and up to two gradient colors;
 * the no-argument constructor plus the Lombok setters serve other builders. Equality and hashing
 * both use the key alone and ignore case, so two instances whose keys differ only in case count as
 * the same bank in sets and maps.
 */
package com.renlelin.enbank.mvvm.feature.bank.model;

import com.renlelin.domain.model.bank.BankCapabilityDomainModel;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

public class BankModel implements PresentationModel {
    @Setter
    @Getter
    private String key;
    @Setter
    @Getter
    private String name;
    @Setter
    @Getter
    private List<String> bins;
    @Setter
    @Getter
    private boolean partner;
    @Setter
    @Getter
    private List<BankCapabilityDomainModel> capabilities;
    @Setter
    @Getter
    private String backgroundGradient1;
    @Setter
    @Getter
    private String backgroundGradient2;
    @Setter
    @Getter
    private String textColor;
    @Setter
    @Getter
    private String numberColor;
    @Setter
    @Getter
    private int backgroundDegree;
    @Setter
    @Getter
    private int orderId;

    public BankModel() {}

    /**
     * Marks the bank as a partner and starts capabilities as an empty list. Only the first two
     * gradients are read: passing none leaves both background colors null, and passing one leaves
     * the second null.
     */
    public BankModel(String key, List<String> bins, String name, String textColor, String numberColor,
                     int backgroundDegree, String... gradients) {
        this.key = key;
        this.bins = bins;
        this.name = name;
        partner = true;
        capabilities = new ArrayList<>();
        this.textColor = textColor;
        this.numberColor = numberColor;
        this.backgroundDegree = backgroundDegree;
        if (gradients != null && gradients.length > 0) {
            backgroundGradient1 = gradients[0];
            if (gradients.length > 1) {
                backgroundGradient2 = gradients[1];
            }
        }
    }

    /**
     * Returns a two-element array in gradient order; either entry may be null when the constructor
     * got fewer than two colors.
     */
    public String[] getBackgroundColors() {
        return new String[]{backgroundGradient1, backgroundGradient2};
    }

    /**
     * Dashes are stripped before matching, so "1234-5678" is tested as "12345678" and matches a
     * bin "1234". A null pan matches nothing and returns false.
     */
    public boolean matchesWithPan(String pan) {
        if (pan != null)
            pan = pan.replace("-", "");

        for (String bin : this.bins) {
            if (pan != null && pan.startsWith(bin))
                return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (!(object instanceof BankModel))
            return false;

        return key.equalsIgnoreCase(((BankModel) object).getKey());
    }

    @Override
    public int hashCode() {
        // Folds case to upper and then lower with the root locale, so keys that differ only in
        // case hash alike on any device locale. A null key hashes to zero.
        return key == null ? 0 : key.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }
}
