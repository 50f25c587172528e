/*
 * Holds one reason code with its title and type. The values are set once through the all-arguments
 * constructor, and the class has no setters.
 */
package com.renlelin.domain.model.ach;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class AchReasonCode implements BaseDomainModel {
    private String reasonCode;
    private String reasonTitle;
    private String type;
}
