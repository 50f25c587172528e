/*
 * Pairs a resource unique id with an int order value. ResourceOrder groups a list of these for one
 * resource type.
 */
package com.renlelin.domain.model.resourceOrder;

import com.renlelin.domain.model.BaseDomainModel;

public class ChangeResource implements BaseDomainModel {
    private int order;

    private String resourceUniqueId;

    /**
     * The order value is stored as given, with no range check, so negative or repeated values pass
     * through unchanged.
     */
    public ChangeResource(int order, String resourceUniqueId) {
        this.order = order;
        this.resourceUniqueId = resourceUniqueId;
    }

    public int getOrder() {
        return order;
    }

    public String getResourceUniqueId() {
        return resourceUniqueId;
    }
}
