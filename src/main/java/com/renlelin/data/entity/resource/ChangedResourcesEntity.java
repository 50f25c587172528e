/*
 * Holds one resource's new position as an order number paired with its unique id. Gson writes
 * these under the keys order and resourceUniqueId when a list of them goes inside a resource
 * order.
 */
package com.renlelin.data.entity.resource;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class ChangedResourcesEntity implements BaseEntity {

    public ChangedResourcesEntity(int order, String resourceUniqueId) {
        this.order = order;
        this.resourceUniqueId = resourceUniqueId;
    }

    @SerializedName("order")
    private int order;

    @SerializedName("resourceUniqueId")
    private String resourceUniqueId;

    public int getOrder() {
        return order;
    }

    public String getResourceUniqueId() {
        return resourceUniqueId;
    }
}
