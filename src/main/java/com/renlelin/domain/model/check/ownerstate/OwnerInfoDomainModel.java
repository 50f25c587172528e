/*
 * Domain record of one owner: id type, id code and name plus integer cleared and bounced values,
 * with Lombok accessors.
 */
package com.renlelin.domain.model.check.ownerstate;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OwnerInfoDomainModel {

    private String idType;
    private String idCode;
    private String name;
    private int cleared;
    private int bounced;
}
