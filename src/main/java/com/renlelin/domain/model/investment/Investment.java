/*
 * Describes one investment fund entry: fund type, icon Media, name, enable flag, unique id and
 * description. The constructor takes them in that order.
 */
package com.renlelin.domain.model.investment;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.model.media.Media;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class Investment implements BaseDomainModel {
    private String fundType;
    private Media icon;
    private String name;
    private boolean enable;
    private String uniqueId;
    private String description;
}
