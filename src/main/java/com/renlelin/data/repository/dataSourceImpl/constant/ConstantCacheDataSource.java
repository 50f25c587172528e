/*
 * Reads constants from a ConstantCache and writes new constant lists into it.
 */
package com.renlelin.data.repository.dataSourceImpl.constant;

import com.renlelin.data.cache.constant.ConstantCache;
import com.renlelin.data.entity.constant.ConstantListEntity;
import com.renlelin.data.repository.dataSource.constant.ConstantDataSource;

import io.reactivex.Observable;

public class ConstantCacheDataSource implements ConstantDataSource {

    private ConstantCache constantCache;

    public ConstantCacheDataSource(ConstantCache constantCache) {
        this.constantCache = constantCache;
    }

    public Observable<ConstantListEntity> getConstants() {
        return this.constantCache.getData();
    }

    public void saveConstants(ConstantListEntity response) {
        // An empty item list clears the cache instead of saving, and blockingAwait holds the
        // calling thread until that delete finishes; a null item list throws here.
        if (response.getItems().isEmpty())
            this.constantCache.deleteCache().blockingAwait();
        else
            this.constantCache.saveData(response);
    }
}
