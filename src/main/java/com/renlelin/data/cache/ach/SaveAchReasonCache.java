/*
 * Cache contract for AchReasonEntity that adds a table wipe which runs at once.
 */
package com.renlelin.data.cache.ach;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.ach.AchReasonEntity;

public interface SaveAchReasonCache extends BaseCache<AchReasonEntity> {
    void nukeTable();
}
