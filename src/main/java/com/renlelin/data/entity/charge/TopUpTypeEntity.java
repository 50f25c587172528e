/*
 * Pair of names for a top-up type, built by its constructor or filled by Gson using the field
 * names as keys.
 */
package com.renlelin.data.entity.charge;

public class TopUpTypeEntity {

    private String farsiName;
    private String name;

    /**
     * The order is farsiName then name, so swapping the arguments mislabels both values.
     */
    public TopUpTypeEntity(String farsiName, String name) {
        this.farsiName = farsiName;
        this.name = name;
    }

    public String getFarsiName() {
        return farsiName;
    }

    public String getName() {
        return name;
    }
}
