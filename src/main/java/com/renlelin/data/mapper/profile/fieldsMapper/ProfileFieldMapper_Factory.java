/*
 * Builds ProfileFieldMapper instances from six Providers, one for each type-specific field mapper.
 * create stores the providers in a new factory, get forwards them to the static provideInstance,
 * and provideInstance pulls one instance from each provider and passes them to the constructor.
 * Nothing is fetched from any provider until a mapper is actually built.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFieldMapper_Factory implements Factory<ProfileFieldMapper> {
  /**
   * The provider fields are final and set once in the constructor, and they follow the same order
   * as the ProfileFieldMapper constructor parameters that provideInstance fills.
   */
  private final Provider<DatePickerMapper> datePickerMapperProvider;

  private final Provider<DropDownMapper> dropDownMapperProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<MultiSelectorMapper> multiSelectorMapperProvider;

  private final Provider<SingleSelectorMapper> singleSelectorMapperProvider;

  private final Provider<TextFieldMapper> textFieldMapperProvider;

  public ProfileFieldMapper_Factory(Provider<DatePickerMapper> datePickerMapperProvider,
      Provider<DropDownMapper> dropDownMapperProvider, Provider<ImageMapper> imageMapperProvider,
      Provider<MultiSelectorMapper> multiSelectorMapperProvider,
      Provider<SingleSelectorMapper> singleSelectorMapperProvider,
      Provider<TextFieldMapper> textFieldMapperProvider) {
    this.datePickerMapperProvider = datePickerMapperProvider;
    this.dropDownMapperProvider = dropDownMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.multiSelectorMapperProvider = multiSelectorMapperProvider;
    this.singleSelectorMapperProvider = singleSelectorMapperProvider;
    this.textFieldMapperProvider = textFieldMapperProvider;
  }

  @Override
  public ProfileFieldMapper get() {
    return provideInstance(datePickerMapperProvider, dropDownMapperProvider, imageMapperProvider, multiSelectorMapperProvider, singleSelectorMapperProvider, textFieldMapperProvider);
  }

  public static ProfileFieldMapper provideInstance(
      Provider<DatePickerMapper> datePickerMapperProvider,
      Provider<DropDownMapper> dropDownMapperProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<MultiSelectorMapper> multiSelectorMapperProvider,
      Provider<SingleSelectorMapper> singleSelectorMapperProvider,
      Provider<TextFieldMapper> textFieldMapperProvider) {
    // Each provider is called exactly once per mapper, in the order date picker, drop-down, image,
    // multi-selector, single-selector, text field. The parameter types all differ, so a mismatched
    // order fails to compile instead of wiring the wrong mapper.
    return new ProfileFieldMapper(datePickerMapperProvider.get(), dropDownMapperProvider.get(), imageMapperProvider.get(), multiSelectorMapperProvider.get(), singleSelectorMapperProvider.get(), textFieldMapperProvider.get());
  }

  public static ProfileFieldMapper_Factory create(Provider<DatePickerMapper> datePickerMapperProvider,
      Provider<DropDownMapper> dropDownMapperProvider, Provider<ImageMapper> imageMapperProvider,
      Provider<MultiSelectorMapper> multiSelectorMapperProvider,
      Provider<SingleSelectorMapper> singleSelectorMapperProvider,
      Provider<TextFieldMapper> textFieldMapperProvider) {
    // Returns a new factory on every call, unlike the dependency-free factories here that share
    // one static INSTANCE, because this factory holds the providers passed in.
    return new ProfileFieldMapper_Factory(datePickerMapperProvider, dropDownMapperProvider, imageMapperProvider, multiSelectorMapperProvider, singleSelectorMapperProvider, textFieldMapperProvider);
  }
}
