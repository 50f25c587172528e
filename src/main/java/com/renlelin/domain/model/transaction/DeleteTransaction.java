package com.renlelin.domain.model.transaction;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Which transactions of one resource to delete: the listed ids, or, with reverseDelete, all in the
 * date range except the listed ids.
 */
@Getter
@AllArgsConstructor
public class DeleteTransaction implements BaseDomainModel {
    private Boolean reverseDelete;
    private List<Long> transActionId;
    private Long fromDateTimestamp;
    private Long toDateTimestamp;
    private String resourceType;
}
