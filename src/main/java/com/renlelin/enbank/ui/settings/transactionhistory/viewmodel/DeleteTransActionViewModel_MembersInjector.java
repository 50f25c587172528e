/*
 * Dagger members injector for DeleteTransActionViewModel. injectMembers pulls one value from each
 * provider and writes both package-visible fields through the static inject methods. The Factory
 * calls these methods directly right after constructing the view model. Because the fields are
 * assigned directly, they must stay non-private and this class must stay in the view model's
 * package.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import com.renlelin.domain.interactor.transaction.DeleteTransactionUseCase;
import com.renlelin.domain.interactor.transaction.DeletedCountTransActionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteTransActionViewModel_MembersInjector implements MembersInjector<DeleteTransActionViewModel> {
  private Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider;

  private Provider<DeletedCountTransActionUseCase> countDeletedUseCaseProvider;

  public DeleteTransActionViewModel_MembersInjector(
      Provider<DeleteTransactionUseCase> deleteTransactionUseCaseProvider,
      Provider<DeletedCountTransActionUseCase> countDeletedUseCaseProvider) {
    this.deleteTransactionUseCaseProvider = deleteTransactionUseCaseProvider;
    this.countDeletedUseCaseProvider = countDeletedUseCaseProvider;
  }

  @Override
  public void injectMembers(DeleteTransActionViewModel instance) {
    // The two fields are independent, so their order does not matter. Each provider is asked once
    // per call.
    injectDeleteTransactionUseCase(instance, deleteTransactionUseCaseProvider.get());
    injectCountDeletedUseCase(instance, countDeletedUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check. Whatever the provider returns is stored as is.
   */
  public static void injectDeleteTransactionUseCase(DeleteTransActionViewModel instance,
      DeleteTransactionUseCase deleteTransactionUseCase) {
    instance.deleteTransactionUseCase = deleteTransactionUseCase;
  }

  public static void injectCountDeletedUseCase(DeleteTransActionViewModel instance,
      DeletedCountTransActionUseCase countDeletedUseCase) {
    instance.countDeletedUseCase = countDeletedUseCase;
  }
}
