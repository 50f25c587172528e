/*
 * Two-way conversion contract between entity type E and domain type D.
 */
package com.renlelin.data.mapper;

public interface DataLayerMapper<E, D> {

    D toDomain(E entity);

    E toEntity(D domain);
}
