/*
 * Row types for the profile form, each with a fixed integer key; a SparseArray filled once at
 * class load maps keys back to constants, so getByKey returns null for any key outside 0 to 6.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.types;

import android.util.SparseArray;

public enum ProfileItemType {
    TEXT(0),
    IBAN(1),
    IMAGE(2),
    DATE_PICKER(3),
    SINGLE_SELECTOR(4),
    MULTI_SELECTOR(5),
    DROP_DOWN(6);

    private static final SparseArray<ProfileItemType> map = new SparseArray<>();

    static {
        for (ProfileItemType type : ProfileItemType.values()) {
            map.put(type.key, type);
        }
    }

    private int key;

    ProfileItemType(int key) {
        this.key = key;
    }

    public static ProfileItemType getByKey(int key) {
        return map.get(key);
    }

    public int getKey() {
        return key;
    }
}
