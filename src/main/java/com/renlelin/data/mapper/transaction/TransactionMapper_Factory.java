/*
 * Dagger factory for TransactionMapper. get delegates to newInstance, and create returns a shared
 * factory held in a nested class.
 */
package com.renlelin.data.mapper.transaction;

import dagger.internal.Factory;

public final class TransactionMapper_Factory implements Factory<TransactionMapper> {
  @Override
  public TransactionMapper get() {
    return newInstance();
  }

  public static TransactionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionMapper newInstance() {
    return new TransactionMapper();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the shared factory is created
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final TransactionMapper_Factory INSTANCE = new TransactionMapper_Factory();
  }
}
