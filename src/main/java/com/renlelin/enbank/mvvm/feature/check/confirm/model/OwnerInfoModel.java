/*
 * Presentation-layer twin of OwnerInfoDomainModel with the same five fields and Lombok getters and
 * setters.
 */
package com.renlelin.enbank.mvvm.feature.check.confirm.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OwnerInfoModel {

    private String idType;
    private String idCode;
    private String name;
    private int cleared;
    private int bounced;
}
