/*
 * Wrapper for the packages array; the constructor stores the given list as is, and Gson fills the
 * same field from JSON under the key packages.
 */
package com.renlelin.data.entity.pack;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListEntity implements BaseEntity {

    public PackageListEntity(List<PackageEntity> packages) {
        this.packages = packages;
    }
    @SerializedName("packages")
    private List<PackageEntity> packages;

    public List<PackageEntity> getPackages() {
        return packages;
    }
}
