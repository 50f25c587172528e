/*
 * Supplies ProfileViewModel instances for Dagger from four Providers, one for each helper the
 * ViewModel takes. get fetches one instance from each provider in constructor order and passes
 * them to newInstance, which calls the @Inject constructor. create is a static shortcut that
 * builds the factory itself. Adding or reordering a ProfileViewModel constructor parameter needs
 * the same change in the fields, in both constructors' parameter lists and in the get call, or the
 * arguments no longer line up.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetProfileSummaryObservable> getProfileSummaryObservableProvider;

  private final Provider<UpdateProfilePictureObservable> updateProfilePictureObservableProvider;

  private final Provider<UpdateProfileInvitationObservable> updateProfileInvitationObservableProvider;

  private final Provider<UpdateProfileSuggestionAnswerSeenObservable> updateProfileSuggestionAnswerSeenObservableProvider;

  public ProfileViewModel_Factory(Provider<GetProfileSummaryObservable> getProfileSummaryObservableProvider,
      Provider<UpdateProfilePictureObservable> updateProfilePictureObservableProvider,
      Provider<UpdateProfileInvitationObservable> updateProfileInvitationObservableProvider,
      Provider<UpdateProfileSuggestionAnswerSeenObservable> updateProfileSuggestionAnswerSeenObservableProvider) {
    this.getProfileSummaryObservableProvider = getProfileSummaryObservableProvider;
    this.updateProfilePictureObservableProvider = updateProfilePictureObservableProvider;
    this.updateProfileInvitationObservableProvider = updateProfileInvitationObservableProvider;
    this.updateProfileSuggestionAnswerSeenObservableProvider = updateProfileSuggestionAnswerSeenObservableProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are queried again on every get, and newInstance always constructs a new
    // ProfileViewModel. Each result therefore holds whatever helper instances the providers hand
    // out at that moment.
    return newInstance(getProfileSummaryObservableProvider.get(), updateProfilePictureObservableProvider.get(), updateProfileInvitationObservableProvider.get(), updateProfileSuggestionAnswerSeenObservableProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<GetProfileSummaryObservable> getProfileSummaryObservableProvider,
      Provider<UpdateProfilePictureObservable> updateProfilePictureObservableProvider,
      Provider<UpdateProfileInvitationObservable> updateProfileInvitationObservableProvider,
      Provider<UpdateProfileSuggestionAnswerSeenObservable> updateProfileSuggestionAnswerSeenObservableProvider) {
    return new ProfileViewModel_Factory(getProfileSummaryObservableProvider, updateProfilePictureObservableProvider, updateProfileInvitationObservableProvider, updateProfileSuggestionAnswerSeenObservableProvider);
  }

  /**
   * Builds a ProfileViewModel directly from already-built helpers. This is the same path that get
   * uses.
   */
  public static ProfileViewModel newInstance(GetProfileSummaryObservable getProfileSummaryObservable,
      UpdateProfilePictureObservable updateProfilePictureObservable,
      UpdateProfileInvitationObservable updateProfileInvitationObservable,
      UpdateProfileSuggestionAnswerSeenObservable updateProfileSuggestionAnswerSeenObservable) {
    return new ProfileViewModel(getProfileSummaryObservable, updateProfilePictureObservable, updateProfileInvitationObservable, updateProfileSuggestionAnswerSeenObservable);
  }
}
