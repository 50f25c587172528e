/*
 * Describes one bank by key, name, bins, partner flag and list of capabilities. It also holds
 * display fields: two background gradients, text and number colors, a background degree and an
 * order id. The constructor takes all eleven fields in field order.
 */
package com.renlelin.domain.model.bank;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class BankDomainModel implements BaseDomainModel {
    private String key;
    private String name;
    private List<String> bins;
    private boolean partner;
    private List<BankCapabilityDomainModel> capabilities;
    private String backgroundGradient1;
    private String backgroundGradient2;
    private String textColor;
    private String numberColor;
    private int backgroundDegree;
    private int orderId;
}
