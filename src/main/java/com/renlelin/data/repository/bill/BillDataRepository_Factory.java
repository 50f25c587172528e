/*
 * Builds a BillDataRepository from eight providers: the online and cache bill sources, five
 * mappers and a Context. get asks each provider for one value and hands them to newInstance in the
 * constructor's order, so every call makes a new repository. The Context passed through here is
 * the one the repository uses to draw the request sequence number for each bill payment.
 */
package com.renlelin.data.repository.bill;

import android.content.Context;
import com.renlelin.data.datasource.bill.BillCacheDataSource;
import com.renlelin.data.datasource.bill.BillOnlineDataSource;
import com.renlelin.data.mapper.bill.BillTypeMapper;
import com.renlelin.data.mapper.bill.MobileBillInfoMapper;
import com.renlelin.data.mapper.bill.PayBillRequestMapper;
import com.renlelin.data.mapper.bill.SavedBillMapper;
import com.renlelin.data.mapper.transaction.TransactionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDataRepository_Factory implements Factory<BillDataRepository> {
  /**
   * Providers are only stored here and are not read until get, so building the factory resolves
   * nothing.
   */
  private final Provider<BillOnlineDataSource> onlineDataSourceProvider;
  private final Provider<BillCacheDataSource> cacheDataSourceProvider;
  private final Provider<SavedBillMapper> savedBillMapperProvider;
  private final Provider<BillTypeMapper> billTypeMapperProvider;
  private final Provider<MobileBillInfoMapper> mobileBillInfoMapperProvider;
  private final Provider<PayBillRequestMapper> payBillRequestMapperProvider;
  private final Provider<TransactionMapper> transactionMapperProvider;
  /**
   * Supplies the Context that payBill passes to RequestSequenceHandler for the next request
   * sequence number.
   */
  private final Provider<Context> contextProvider;

  public BillDataRepository_Factory(Provider<BillOnlineDataSource> onlineDataSourceProvider, Provider<BillCacheDataSource> cacheDataSourceProvider, Provider<SavedBillMapper> savedBillMapperProvider, Provider<BillTypeMapper> billTypeMapperProvider, Provider<MobileBillInfoMapper> mobileBillInfoMapperProvider, Provider<PayBillRequestMapper> payBillRequestMapperProvider, Provider<TransactionMapper> transactionMapperProvider, Provider<Context> contextProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.savedBillMapperProvider = savedBillMapperProvider;
    this.billTypeMapperProvider = billTypeMapperProvider;
    this.mobileBillInfoMapperProvider = mobileBillInfoMapperProvider;
    this.payBillRequestMapperProvider = payBillRequestMapperProvider;
    this.transactionMapperProvider = transactionMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillDataRepository get() {
    // Each of the eight providers is read once per call, in constructor order. Their types all
    // differ, so swapped arguments would fail to compile.
    return newInstance(onlineDataSourceProvider.get(), cacheDataSourceProvider.get(), savedBillMapperProvider.get(), billTypeMapperProvider.get(), mobileBillInfoMapperProvider.get(), payBillRequestMapperProvider.get(), transactionMapperProvider.get(), contextProvider.get());
  }

  public static BillDataRepository_Factory create(Provider<BillOnlineDataSource> onlineDataSourceProvider, Provider<BillCacheDataSource> cacheDataSourceProvider, Provider<SavedBillMapper> savedBillMapperProvider, Provider<BillTypeMapper> billTypeMapperProvider, Provider<MobileBillInfoMapper> mobileBillInfoMapperProvider, Provider<PayBillRequestMapper> payBillRequestMapperProvider, Provider<TransactionMapper> transactionMapperProvider, Provider<Context> contextProvider) {
    return new BillDataRepository_Factory(onlineDataSourceProvider, cacheDataSourceProvider, savedBillMapperProvider, billTypeMapperProvider, mobileBillInfoMapperProvider, payBillRequestMapperProvider, transactionMapperProvider, contextProvider);
  }

  /**
   * Builds a repository from instances the caller already holds, passing them straight to the
   * constructor in the same order as get.
   */
  public static BillDataRepository newInstance(BillOnlineDataSource onlineDataSource, BillCacheDataSource cacheDataSource, SavedBillMapper savedBillMapper, BillTypeMapper billTypeMapper, MobileBillInfoMapper mobileBillInfoMapper, PayBillRequestMapper payBillRequestMapper, TransactionMapper transactionMapper, Context context) {
    return new BillDataRepository(onlineDataSource, cacheDataSource, savedBillMapper, billTypeMapper, mobileBillInfoMapper, payBillRequestMapper, transactionMapper, context);
  }
}
