/*
 * Dagger factory that builds DeleteTransActionViewModel. get delegates to the static
 * provideInstance, which calls the no-argument constructor and then sets both use case fields
 * through the members injector's static methods. Each provider is asked once per built instance.
 * create only wraps the two providers; the factory holds no other state.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import com.renlelin.domain.interactor.transaction.DeleteTransactionUseCase;
import com.renlelin.domain.interactor.transaction.DeletedCountTransActionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTransActionViewModel_Factory implements Factory<DeleteTransActionViewModel> {
  private final Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider;

  private final Provider<DeletedCountTransActionUseCase> countDeletedUseCaseProvider;

  public DeleteTransActionViewModel_Factory(
      Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider,
      Provider<DeletedCountTransActionUseCase> countDeletedUseCaseProvider) {
    this.deleteTransactionUseCaseProvider = deleteTransactionUseCaseProvider;
    this.countDeletedUseCaseProvider = countDeletedUseCaseProvider;
  }

  @Override
  public DeleteTransActionViewModel get() {
    // Each call builds a new view model, so any reuse has to come from the caller, not from this
    // factory.
    return provideInstance(deleteTransactionUseCaseProvider, countDeletedUseCaseProvider);
  }

  public static DeleteTransActionViewModel provideInstance(
          Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider,
          Provider<DeletedCountTransActionUseCase> countDeletedUseCaseProvider) {
    // The instance must exist before the fields can be assigned. Until the two lines below run,
    // both use cases are null.
    DeleteTransActionViewModel instance = new DeleteTransActionViewModel();
    // Calls the static helpers rather than creating an injector, filling the same fields that
    // injectMembers would.
    DeleteTransActionViewModel_MembersInjector.injectDeleteTransactionUseCase(instance, deleteTransactionUseCaseProvider.get());
    DeleteTransActionViewModel_MembersInjector.injectCountDeletedUseCase(instance, countDeletedUseCaseProvider.get());
    return instance;
  }

  public static DeleteTransActionViewModel_Factory create(
          Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider,
          Provider<DeletedCountTransActionUseCase> countDeletedUseCaseProvider) {
    return new DeleteTransActionViewModel_Factory(deleteTransactionUseCaseProvider, countDeletedUseCaseProvider);
  }
}
