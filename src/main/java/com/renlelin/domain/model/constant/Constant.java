/*
 * Holds one keyed entry: a numeric id, a key, a key name and a string value. All four are set once
 * through the constructor, in that order.
 */
package com.renlelin.domain.model.constant;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Constant implements BaseDomainModel {
    private long id;
    private String key;
    private String keyName;
    private String value;
}
