/*
 * Contract for converting between a presentation type P and a domain type D.
 */
package com.renlelin.enbank.mvvm.mapper;

public interface PresentationLayerMapper<P, D> {

    D toDomain(P presentation);

    P toPresentation(D domain);
}
