/*
 * Sets the two injected fields of a ServicesFragment through Dagger's MembersInjector contract.
 * The two providers are captured at construction, either directly or through create().
 * injectMembers then takes one value from each provider and hands it to a static setter, which
 * writes the fragment's field directly. For that to compile, those fields must be reachable from
 * this package rather than private. Each injectMembers call asks both providers again, so whether
 * a fragment receives a shared or a fresh instance depends on how the providers were bound.
 */
package com.renlelin.enbank.mvvm.feature.services.view;

import com.renlelin.domain.interactor.action.GetUsefulActionsUseCase;
import com.renlelin.enbank.ui.presentaionMapper.action.UsefulActionPresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<GetUsefulActionsUseCase> getUsefulActionsUseCaseProvider;

  private final Provider<UsefulActionPresentationMapper> usefulActionPresentationMapperProvider;

  public ServicesFragment_MembersInjector(
      Provider<GetUsefulActionsUseCase> getUsefulActionsUseCaseProvider,
      Provider<UsefulActionPresentationMapper> usefulActionPresentationMapperProvider) {
    this.getUsefulActionsUseCaseProvider = getUsefulActionsUseCaseProvider;
    this.usefulActionPresentationMapperProvider = usefulActionPresentationMapperProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<GetUsefulActionsUseCase> getUsefulActionsUseCaseProvider,
      Provider<UsefulActionPresentationMapper> usefulActionPresentationMapperProvider) {
    return new ServicesFragment_MembersInjector(getUsefulActionsUseCaseProvider, usefulActionPresentationMapperProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    injectGetUsefulActionsUseCase(instance, getUsefulActionsUseCaseProvider.get());
    injectUsefulActionPresentationMapper(instance, usefulActionPresentationMapperProvider.get());
  }

  /**
   * Static, so a component can assign an already resolved value to a fragment without holding an
   * injector instance.
   */
  public static void injectGetUsefulActionsUseCase(ServicesFragment instance,
      GetUsefulActionsUseCase getUsefulActionsUseCase) {
    instance.getUsefulActionsUseCase = getUsefulActionsUseCase;
  }

  public static void injectUsefulActionPresentationMapper(ServicesFragment instance,
      UsefulActionPresentationMapper usefulActionPresentationMapper) {
    instance.usefulActionPresentationMapper = usefulActionPresentationMapper;
  }
}
