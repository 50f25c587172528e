/*
 * Forms a request body for reordering resources, which Gson serializes under the annotated keys.
 * The constructor sets the resource type, whether the resources belong to the user, and the list
 * of ChangedResourcesEntity positions. There are no getters, so the object is only written out.
 * The list is stored as passed, not copied.
 */
package com.renlelin.data.entity.resource;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceOrderEntity implements BaseEntity {

    @SerializedName("resourceType")
    private String resourceType;

    @SerializedName("belongsToUser")
    private Boolean belongsToUser;

    @SerializedName("changedResources")
    private List<ChangedResourcesEntity> changedResources;

    public ResourceOrderEntity(Boolean belongsToUser, String resourceType, List<ChangedResourcesEntity> changedResources) {
        this.belongsToUser = belongsToUser;
        this.resourceType = resourceType;
        this.changedResources = changedResources;
    }
}
