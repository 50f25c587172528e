/*
 * Plain holder with getters and setters; id is a primitive that defaults to 0, while the other
 * numbers may be null.
 */
package com.renlelin.data.entity.action;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UsefulActionEntity {
    private long id;
    private Long actionId;
    private String description;
    private Long countOfTransaction;
    private String sourceType;
}
