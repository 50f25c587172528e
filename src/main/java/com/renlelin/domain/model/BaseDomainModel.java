package com.renlelin.domain.model;

/**
 * Marker for domain models.
 */
public interface BaseDomainModel {
}
