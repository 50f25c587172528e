/*
 * Dagger Factory that builds ProfileFieldPresentationMapper from six providers, one for each
 * field-type mapper. create and the constructor only store the providers. get and provideInstance
 * resolve all six and pass them to the mapper's constructor in a fixed order that must match its
 * parameter list.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFieldPresentationMapper_Factory
    implements Factory<ProfileFieldPresentationMapper> {
  /**
   * The providers are kept unresolved, so each dependency is fetched only when a mapper is built.
   */
  private final Provider<DatePickerPresentationMapper> datePickerPresentationMapperProvider;

  private final Provider<DropDownPresentationMapper> dropDownPresentationMapperProvider;

  private final Provider<ImagePresentationMapper> imagePresentationMapperProvider;

  private final Provider<MultiSelectorPresentationMapper> multiSelectorPresentationMapperProvider;

  private final Provider<SingleSelectorPresentationMapper> singleSelectorPresentationMapperProvider;

  private final Provider<TextPresentationMapper> textPresentationMapperProvider;

  /**
   * Stores the six providers in this order: date picker, drop-down, image, multi selector, single
   * selector, text.
   */
  public ProfileFieldPresentationMapper_Factory(
      Provider<DatePickerPresentationMapper> datePickerPresentationMapperProvider,
      Provider<DropDownPresentationMapper> dropDownPresentationMapperProvider,
      Provider<ImagePresentationMapper> imagePresentationMapperProvider,
      Provider<MultiSelectorPresentationMapper> multiSelectorPresentationMapperProvider,
      Provider<SingleSelectorPresentationMapper> singleSelectorPresentationMapperProvider,
      Provider<TextPresentationMapper> textPresentationMapperProvider) {
    this.datePickerPresentationMapperProvider = datePickerPresentationMapperProvider;
    this.dropDownPresentationMapperProvider = dropDownPresentationMapperProvider;
    this.imagePresentationMapperProvider = imagePresentationMapperProvider;
    this.multiSelectorPresentationMapperProvider = multiSelectorPresentationMapperProvider;
    this.singleSelectorPresentationMapperProvider = singleSelectorPresentationMapperProvider;
    this.textPresentationMapperProvider = textPresentationMapperProvider;
  }

  /**
   * Builds a new ProfileFieldPresentationMapper on every call, since this class keeps no built
   * mapper.
   */
  @Override
  public ProfileFieldPresentationMapper get() {
    return provideInstance(
        datePickerPresentationMapperProvider,
        dropDownPresentationMapperProvider,
        imagePresentationMapperProvider,
        multiSelectorPresentationMapperProvider,
        singleSelectorPresentationMapperProvider,
        textPresentationMapperProvider);
  }

  /**
   * Calls each provider's get once, in parameter order, and passes the results by position. Each
   * argument has a distinct type, so a misordered argument is a compile error rather than a silent
   * mix-up.
   */
  public static ProfileFieldPresentationMapper provideInstance(
      Provider<DatePickerPresentationMapper> datePickerPresentationMapperProvider,
      Provider<DropDownPresentationMapper> dropDownPresentationMapperProvider,
      Provider<ImagePresentationMapper> imagePresentationMapperProvider,
      Provider<MultiSelectorPresentationMapper> multiSelectorPresentationMapperProvider,
      Provider<SingleSelectorPresentationMapper> singleSelectorPresentationMapperProvider,
      Provider<TextPresentationMapper> textPresentationMapperProvider) {
    // Whether each dependency is shared or new is decided by its provider; this method simply uses
    // what each provider returns.
    return new ProfileFieldPresentationMapper(
        datePickerPresentationMapperProvider.get(),
        dropDownPresentationMapperProvider.get(),
        imagePresentationMapperProvider.get(),
        multiSelectorPresentationMapperProvider.get(),
        singleSelectorPresentationMapperProvider.get(),
        textPresentationMapperProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without resolving any of them, so no mapper
   * exists until get is called.
   */
  public static ProfileFieldPresentationMapper_Factory create(
      Provider<DatePickerPresentationMapper> datePickerPresentationMapperProvider,
      Provider<DropDownPresentationMapper> dropDownPresentationMapperProvider,
      Provider<ImagePresentationMapper> imagePresentationMapperProvider,
      Provider<MultiSelectorPresentationMapper> multiSelectorPresentationMapperProvider,
      Provider<SingleSelectorPresentationMapper> singleSelectorPresentationMapperProvider,
      Provider<TextPresentationMapper> textPresentationMapperProvider) {
    return new ProfileFieldPresentationMapper_Factory(
        datePickerPresentationMapperProvider,
        dropDownPresentationMapperProvider,
        imagePresentationMapperProvider,
        multiSelectorPresentationMapperProvider,
        singleSelectorPresentationMapperProvider,
        textPresentationMapperProvider);
  }
}
