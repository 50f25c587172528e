package com.renlelin.data.cache.source.bank;

import android.content.Context;

import com.renlelin.data.cache.base.Converters;
import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.data.datasource.bank.BankCacheDataSource;
import com.renlelin.data.entity.bank.BankListEntity;

import io.reactivex.Maybe;

import javax.inject.Inject;

/**
 * Keeps the last fetched bank list as JSON in the app's preferences.
 */
public class BankCacheSource implements BankCacheDataSource {
    private static final String KEY = "bank_list";
    private final Context context;

    @Inject
    public BankCacheSource(Context context) {
        this.context = context;
    }

    @Override
    public Maybe<BankListEntity> getBankList() {
        // A missing key reads as "", which Gson turns into null, so the Maybe completes empty.
        return Maybe.fromCallable(() -> Converters.fromJson(SharedPrefsUtils.get(context, KEY), BankListEntity.class));
    }

    @Override
    public void saveBankList(BankListEntity bankList) {
        SharedPrefsUtils.write(context, KEY, Converters.toJson(bankList));
    }
}
