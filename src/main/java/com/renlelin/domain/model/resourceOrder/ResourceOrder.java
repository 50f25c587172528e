/*
 * Describes a change to resource ordering: a resource type, a Boolean ownership flag, and a list
 * of ChangeResource entries. Each entry pairs a resource id with an order value. All fields are
 * fixed by the constructor.
 */
package com.renlelin.domain.model.resourceOrder;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class ResourceOrder implements BaseDomainModel {
    /**
     * This is a boxed Boolean, so getBelongsToUser may return null. Unboxing that result directly
     * in a condition would throw NullPointerException.
     */
    private Boolean belongsToUser;
    private String resourceType;
    private List<ChangeResource> changedResources;

    public ResourceOrder(Boolean belongsToUser, String resourceType, List<ChangeResource> changedResources) {
        this.belongsToUser = belongsToUser;
        this.resourceType = resourceType;
        // The list is kept by reference, with no copy or null check.
        this.changedResources = changedResources;
    }

    public Boolean getBelongsToUser() {
        return belongsToUser;
    }

    public String getResourceType() {
        return resourceType;
    }

    public List<ChangeResource> getChangedResources() {
        return changedResources;
    }
}
