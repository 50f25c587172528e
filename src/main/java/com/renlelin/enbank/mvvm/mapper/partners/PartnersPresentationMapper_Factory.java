/*
 * Dagger factory for PartnersPresentationMapper: create() hands back one lazily built shared
 * factory, while get() and newInstance() construct a fresh mapper on each call.
 */
package com.renlelin.enbank.mvvm.mapper.partners;

import dagger.internal.Factory;

public final class PartnersPresentationMapper_Factory implements Factory<PartnersPresentationMapper> {
  @Override
  public PartnersPresentationMapper get() {
    return newInstance();
  }

  public static PartnersPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnersPresentationMapper newInstance() {
    return new PartnersPresentationMapper();
  }

  /**
   * Built on first access to create(), once, through class initialisation.
   */
  private static final class InstanceHolder {
    private static final PartnersPresentationMapper_Factory INSTANCE = new PartnersPresentationMapper_Factory();
  }
}
