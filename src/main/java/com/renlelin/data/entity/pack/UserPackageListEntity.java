/*
 * Gson wrapper reading the userPackages array into PackageEntity items; the getter returns that
 * list, or null when the key is absent.
 */
package com.renlelin.data.entity.pack;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPackageListEntity implements BaseEntity {
    @SerializedName("userPackages")
    private List<PackageEntity> packages;

    public List<PackageEntity> getPackages() {
        return packages;
    }
}
