package com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsuranceDetailFragment_MembersInjector implements MembersInjector<InsuranceDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InsuranceDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InsuranceDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InsuranceDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InsuranceDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail.InsuranceDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(InsuranceDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
