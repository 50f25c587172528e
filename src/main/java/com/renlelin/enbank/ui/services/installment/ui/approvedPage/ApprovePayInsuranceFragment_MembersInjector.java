package com.renlelin.enbank.ui.services.installment.ui.approvedPage;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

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
public final class ApprovePayInsuranceFragment_MembersInjector implements MembersInjector<ApprovePayInsuranceFragment> {
  private final Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ApprovePayInsuranceFragment_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ApprovePayInsuranceFragment> create(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ApprovePayInsuranceFragment_MembersInjector(transactionRequestCreatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ApprovePayInsuranceFragment instance) {
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.renlelin.enbank.ui.services.installment.ui.approvedPage.ApprovePayInsuranceFragment.transactionRequestCreator")
  public static void injectTransactionRequestCreator(ApprovePayInsuranceFragment instance,
      TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }

  @InjectedFieldSignature("com.renlelin.enbank.ui.services.installment.ui.approvedPage.ApprovePayInsuranceFragment.viewModelFactory")
  public static void injectViewModelFactory(ApprovePayInsuranceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
