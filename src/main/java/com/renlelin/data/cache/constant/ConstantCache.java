/*
 * Cache contract for ConstantListEntity with no members beyond BaseCache's.
 */
package com.renlelin.data.cache.constant;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.constant.ConstantListEntity;

public interface ConstantCache extends BaseCache<ConstantListEntity> {
}
