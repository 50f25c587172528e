/*
 * Describes one partner entry: id, title, description, url, active flag and icon Media. The
 * constructor takes them in that order.
 */
package com.renlelin.domain.model.partners;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.model.media.Media;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Partner implements BaseDomainModel {
    private String id;
    private String title;
    private String description;
    private String url;
    private boolean active;
    private Media icon;
}
