/*
 * Sets AuthenticationCard's injected field: injectMembers takes a TransactionRequestCreator from
 * the provider on each call and assigns it directly to the package-visible field.
 */
package com.renlelin.enbank.ui.services;

import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationCard_MembersInjector implements MembersInjector<AuthenticationCard> {
    private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

    /**
     * The provider is stored and queried only when injectMembers runs.
     */
    public AuthenticationCard_MembersInjector(Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
        this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
    }

    public static MembersInjector<AuthenticationCard> create(Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
        return new AuthenticationCard_MembersInjector(transactionRequestCreatorProvider);
    }

    @Override
    public void injectMembers(AuthenticationCard instance) {
        injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
    }

    /**
     * Direct field assignment, which works because the field has package access.
     */
    public static void injectTransactionRequestCreator(AuthenticationCard instance, TransactionRequestCreator transactionRequestCreator) {
        instance.transactionRequestCreator = transactionRequestCreator;
    }
}
