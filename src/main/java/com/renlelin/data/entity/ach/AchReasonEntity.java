/*
 * Wraps the list read from the JSON key "reasons".
 */
package com.renlelin.data.entity.ach;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AchReasonEntity {
    /**
     * Transient, so Gson neither reads nor writes it.
     */
    private transient Long id;
    @SerializedName("reasons")
    private List<AchReasonItemEntity> achReasonItemEntities;
}
