/*
 * Builds one Room database file named cache_database from the application context, so no Activity
 * is held, and returns that same instance from every getDataBase call.
 */
package com.renlelin.data.cache.base;

import android.content.Context;

import androidx.room.Room;

import javax.inject.Inject;

public class CacheDataBase {

    private final AppDataBase dataBase;

    @Inject
    public CacheDataBase(Context context) {
        dataBase = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "cache_database").build();
    }

    public AppDataBase getDataBase() {
        return dataBase;
    }
}
