/*
 * Sets the fragment's DeleteAllMessagesUseCase field from a Dagger Provider. injectMembers asks
 * the provider for a value on each call. The static helper writes the field directly, which works
 * because the field is package-visible and this class shares the fragment's package.
 */
package com.renlelin.enbank.model.message;

import com.renlelin.domain.interactor.message.DeleteAllMessagesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<DeleteAllMessagesUseCase> deleteAllMessagesUseCaseProvider;

  public MessagesFragment_MembersInjector(
      Provider<DeleteAllMessagesUseCase> deleteAllMessagesUseCaseProvider) {
    this.deleteAllMessagesUseCaseProvider = deleteAllMessagesUseCaseProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<DeleteAllMessagesUseCase> deleteAllMessagesUseCaseProvider) {
    return new MessagesFragment_MembersInjector(deleteAllMessagesUseCaseProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectDeleteAllMessagesUseCase(instance, deleteAllMessagesUseCaseProvider.get());
  }

  public static void injectDeleteAllMessagesUseCase(MessagesFragment instance,
      DeleteAllMessagesUseCase deleteAllMessagesUseCase) {
    instance.deleteAllMessagesUseCase = deleteAllMessagesUseCase;
  }
}
