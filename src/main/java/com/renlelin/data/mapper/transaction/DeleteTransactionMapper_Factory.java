/*
 * Dagger factory for DeleteTransactionMapper. create returns one static factory, and get builds a
 * fresh mapper each time.
 */
package com.renlelin.data.mapper.transaction;

import dagger.internal.Factory;

public final class DeleteTransactionMapper_Factory implements Factory<DeleteTransactionMapper> {
  private static final DeleteTransactionMapper_Factory INSTANCE = new DeleteTransactionMapper_Factory();

  @Override
  public DeleteTransactionMapper get() {
    return new DeleteTransactionMapper();
  }

  public static DeleteTransactionMapper_Factory create() {
    return INSTANCE;
  }
}
