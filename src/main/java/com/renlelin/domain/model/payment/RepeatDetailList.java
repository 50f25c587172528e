/*
 * Wraps a list of RepeatDetail items, set by the constructor and returned as the same list
 * reference.
 */
package com.renlelin.domain.model.payment;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class RepeatDetailList implements BaseDomainModel {

    private List<RepeatDetail> repeatDetails;

    public RepeatDetailList(List<RepeatDetail> repeatDetails) {
        this.repeatDetails = repeatDetails;
    }

    public List<RepeatDetail> getRepeatDetails() {
        return repeatDetails;
    }
}
