package com.renlelin.data.repository.ach;

import com.google.gson.Gson;
import com.renlelin.data.datasource.ach.AchReasonCacheDataSource;
import com.renlelin.data.entity.ach.AchReasonEntity;
import com.renlelin.data.mapper.ach.AchReasonMapper;
import com.renlelin.domain.model.ach.AchReasonCode;
import com.renlelin.domain.repository.CacheStrategy;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class AchReasonDataRepositoryTest {

    private final AchReasonEntity online = reasons("{\"reasons\":[{\"reasonCode\":\"1\",\"reasonTitle\":\"rent\",\"type\":\"ACH\"}]}");
    private final AchReasonEntity cached = reasons("{\"reasons\":[{\"reasonCode\":\"2\",\"reasonTitle\":\"loan\",\"type\":\"ACH\"}]}");
    private final List<AchReasonEntity> saved = new ArrayList<>();
    private int onlineCalls;

    private final AchReasonCacheDataSource cache = new AchReasonCacheDataSource() {
        @Override
        public Observable<AchReasonEntity> getAchReasons() {
            return Observable.just(cached);
        }

        @Override
        public void saveAchReason(AchReasonEntity request) {
            saved.add(request);
        }
    };

    private static AchReasonEntity reasons(String json) {
        return new Gson().fromJson(json, AchReasonEntity.class);
    }

    private AchReasonDataRepository repository(Observable<AchReasonEntity> network) {
        return new AchReasonDataRepository(() -> {
            onlineCalls++;
            return network;
        }, cache, new AchReasonMapper());
    }

    @Test
    public void cacheFirstReadsOnlyTheCache() {
        List<AchReasonCode> codes = repository(Observable.just(online))
                .getAchReasonCode(CacheStrategy.CACHE_FIRST).blockingFirst();

        assertEquals("2", codes.get(0).getReasonCode());
        assertEquals(0, onlineCalls);
    }

    @Test
    public void onlineFirstReturnsAndCachesTheServerAnswer() {
        List<AchReasonCode> codes = repository(Observable.just(online))
                .getAchReasonCode(CacheStrategy.ONLINE_FIRST).blockingFirst();

        assertEquals("rent", codes.get(0).getReasonTitle());
        assertEquals(1, saved.size());
        assertSame(online, saved.get(0));
    }

    @Test
    public void onlineFirstFallsBackToTheCacheWhenTheServerFails() {
        List<AchReasonCode> codes = repository(Observable.error(new IOException("offline")))
                .getAchReasonCode(CacheStrategy.ONLINE_FIRST).blockingFirst();

        assertEquals("loan", codes.get(0).getReasonTitle());
        assertEquals(0, saved.size());
    }
}
