/*
 * Pairs a media unique id with its download URL, both fixed at construction.
 */
package com.renlelin.domain.model.media;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Media implements BaseDomainModel {
    private String uniqueId;
    private String downloadUrl;
}
