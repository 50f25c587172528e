/*
 * Wraps a list of RepeatDetail values; the list reference passed in is the one returned, not a
 * copy.
 */
package com.renlelin.domain.model.bankPardakht;

import java.util.List;

public class RepeatDetailList {
    private List<RepeatDetail> repeatDetails;

    public RepeatDetailList(List<RepeatDetail> repeatDetails) {
        this.repeatDetails = repeatDetails;
    }

    public List<RepeatDetail> getRepeatDetails() {
        return repeatDetails;
    }
}
