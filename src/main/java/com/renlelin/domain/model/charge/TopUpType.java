/*
 * Pairs a Farsi display name with a plain name for one top-up kind; the constructor fixes both and
 * the getters only read them.
 */
package com.renlelin.domain.model.charge;

public class TopUpType {
    private String farsiName;
    private String name;

    public TopUpType(String farsiName, String name) {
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
