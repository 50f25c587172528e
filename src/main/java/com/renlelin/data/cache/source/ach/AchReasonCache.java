/*
 * Adapts SaveAchReasonCache to AchReasonCacheDataSource. Reads pass straight through, and a save
 * replaces the stored ACH reasons as a whole.
 */
package com.renlelin.data.cache.source.ach;

import com.renlelin.data.cache.ach.SaveAchReasonCache;
import com.renlelin.data.datasource.ach.AchReasonCacheDataSource;
import com.renlelin.data.entity.ach.AchReasonEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AchReasonCache implements AchReasonCacheDataSource {
    private final SaveAchReasonCache saveAchReasonCache;

    @Inject
    public AchReasonCache(SaveAchReasonCache saveAchReasonCache) {
        this.saveAchReasonCache = saveAchReasonCache;
    }

    @Override
    public Observable<AchReasonEntity> getAchReasons() {
        return saveAchReasonCache.getData();
    }

    @Override
    public void saveAchReason(AchReasonEntity entity) {
        // A null item list leaves the stored reasons alone. An empty list only clears the table. A
        // non-empty list clears the table and then saves the entity, so the new reasons replace
        // the old ones rather than adding to them.
        if (entity.getAchReasonItemEntities() != null) {
            if (entity.getAchReasonItemEntities().isEmpty()) {
                saveAchReasonCache.nukeTable();
            } else {
                saveAchReasonCache.nukeTable();
                saveAchReasonCache.saveData(entity);
            }
        }
    }
}
