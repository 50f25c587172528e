/*
 * Carries a single Gson-exposed count, stored as a boxed Integer but read and written through
 * int-typed accessors.
 */
package com.renlelin.enbank.model.karpoosheh;

import com.google.gson.annotations.Expose;

public class KarpoosheBadgeCountResponse {

    @Expose
    private Integer count;

    public KarpoosheBadgeCountResponse(int count){this.count = count;}


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
