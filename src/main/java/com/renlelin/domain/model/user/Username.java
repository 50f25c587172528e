/*
 * Holds a national code paired with a new username; there are no setters, so both values come only
 * from the constructor.
 */
package com.renlelin.domain.model.user;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class Username implements BaseDomainModel {
    private String nationalCode;
    private String newUsername;
}
