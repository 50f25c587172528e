/*
 * Dagger factory for TransactionFeedbackMapper. create returns one static factory, and every get
 * builds a new mapper.
 */
package com.renlelin.data.mapper.transaction.feedback;

import dagger.internal.Factory;

public final class TransactionFeedbackMapper_Factory implements Factory<TransactionFeedbackMapper> {
  private static final TransactionFeedbackMapper_Factory INSTANCE = new TransactionFeedbackMapper_Factory();

  @Override
  public TransactionFeedbackMapper get() {
    return new TransactionFeedbackMapper();
  }

  public static TransactionFeedbackMapper_Factory create() {
    return INSTANCE;
  }
}
