package com.renlelin.data.mapper.reourceOrder;

import com.renlelin.data.entity.resource.ChangedResourcesEntity;
import com.renlelin.data.entity.resource.ResourceOrderEntity;
import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResourceOrderMapper {

    @Inject
    public ResourceOrderMapper() {
    }

    public ResourceOrderEntity toEntity(ResourceOrder resourceOrder) {
        List<ChangedResourcesEntity> changed = new ArrayList<>();
        // Each changed resource keeps its order value and unique id, and list order is kept. An
        // empty list yields an entity with an empty list.
        for (ChangeResource resource : resourceOrder.getChangedResources()) {
            changed.add(new ChangedResourcesEntity(resource.getOrder(), resource.getResourceUniqueId()));
        }
        return new ResourceOrderEntity(resourceOrder.getBelongsToUser(), resourceOrder.getResourceType(), changed);
    }

    /**
     * Only the changed-resource list is mapped back, since owner and type are not part of this
     * input. An empty input gives an empty result.
     */
    public List<ChangeResource> toDomain(List<ChangedResourcesEntity> entities) {
        List<ChangeResource> resources = new ArrayList<>();
        for (ChangedResourcesEntity entity : entities) {
            resources.add(new ChangeResource(entity.getOrder(), entity.getResourceUniqueId()));
        }
        return resources;
    }
}
