package com.renlelin.enbank.DI;
import androidx.lifecycle.ViewModel;
import com.renlelin.data.mapper.festival.FestivalItemResponseMapper_Factory;
import com.renlelin.data.mapper.media.MediaMapper;
import com.renlelin.data.mapper.menu.MenuMapper;
import com.renlelin.data.mapper.menu.MenuMapper_Factory;
import com.renlelin.data.mapper.menu.MenuRequestMapper;
import com.renlelin.data.mapper.menu.MenuRequestMapper_Factory;
import com.renlelin.data.mapper.partners.PartnersMapper;
import com.renlelin.data.mapper.partners.PartnersMapper_Factory;
import com.renlelin.data.mapper.profile.ProfileFormMapper;
import com.renlelin.data.mapper.profile.ProfileFormMapper_Factory;
import com.renlelin.data.mapper.profile.ProfileFormResponseMapper;
import com.renlelin.data.mapper.profile.ProfileFormResponseMapper_Factory;
import com.renlelin.data.mapper.profile.ProfileSectionMapper;
import com.renlelin.data.mapper.profile.ProfileSectionMapper_Factory;
import com.renlelin.data.mapper.profile.UpdateProfileRequestMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.DatePickerMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.DatePickerMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.DropDownMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.DropDownMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.ImageMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.ImageMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.MultiSelectorMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.MultiSelectorMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.ProfileFieldMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.ProfileFieldMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.SingleSelectorMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.TextFieldMapper_Factory;
import com.renlelin.data.mapper.profile.submitForm.SubmitFormResponseMapper_Factory;
import com.renlelin.data.mapper.profile.submitForm.SubmitProfileFormRequestMapper_Factory;
import com.renlelin.data.mapper.receipt.ReceiptThemeMapper_Factory;
import com.renlelin.data.mapper.reourceOrder.ResourceOrderMapper_Factory;
import com.renlelin.data.mapper.source.CardMapper;
import com.renlelin.data.mapper.source.CardMapper_Factory;
import com.renlelin.data.mapper.source.DepositMapper;
import com.renlelin.data.mapper.source.DepositMapper_Factory;
import com.renlelin.data.mapper.transaction.DeleteTransactionMapper_Factory;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSource.festival.FestivalDataRepository_Factory;
import com.renlelin.data.repository.dataSource.festival.FestivalDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.media.MediaDataRepository;
import com.renlelin.data.repository.dataSource.media.MediaDataRepository_Factory;
import com.renlelin.data.repository.dataSource.media.MediaDataSourceFactory;
import com.renlelin.data.repository.dataSource.menu.MenuDataRepository;
import com.renlelin.data.repository.dataSource.menu.MenuDataRepository_Factory;
import com.renlelin.data.repository.dataSource.menu.MenuDataSourceFactory;
import com.renlelin.data.repository.dataSource.menu.MenuDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.message.MessageDataRepository_Factory;
import com.renlelin.data.repository.dataSource.message.MessageDataSourceFactory;
import com.renlelin.data.repository.dataSource.message.MessageDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.partners.PartnersDataRepository;
import com.renlelin.data.repository.dataSource.partners.PartnersDataRepository_Factory;
import com.renlelin.data.repository.dataSource.partners.PartnersDataSourceFactory;
import com.renlelin.data.repository.dataSource.partners.PartnersDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.profile.ProfileDataRepository;
import com.renlelin.data.repository.dataSource.profile.ProfileDataRepository_Factory;
import com.renlelin.data.repository.dataSource.profile.ProfileDataSourceFactory;
import com.renlelin.data.repository.dataSource.profile.ProfileDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.receipt.ReceiptThemeDataRepository_Factory;
import com.renlelin.data.repository.dataSource.receipt.ReceiptThemeDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.resourceOrder.ResourceOrderDataRepository_Factory;
import com.renlelin.data.repository.dataSource.resourceOrder.ResourceOrderDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.source.SourceDataRepository_Factory;
import com.renlelin.data.repository.dataSource.source.SourceDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.transaction.DeleteTransActionDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.transaction.DeleteTransactionDataRepository_Factory;
import com.renlelin.data.repository.dataSourceImpl.menu.MenuOfflineDataSource;
import com.renlelin.data.repository.dataSourceImpl.menu.MenuOfflineDataSource_Factory;
import com.renlelin.domain.interactor.appThem.GetThemUseCase_Factory;
import com.renlelin.domain.interactor.festival.GetFestivalItemsUseCase_Factory;
import com.renlelin.domain.interactor.investment.GetInvestmentUseCase_Factory;
import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase_Factory;
import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase_Factory;
import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase_Factory;
import com.renlelin.domain.interactor.resourceOrder.ResourceOrderUseCase_Factory;
import com.renlelin.domain.interactor.settings.GetSettingsItemUseCase;
import com.renlelin.domain.interactor.settings.GetSettingsItemUseCase_Factory;
import com.renlelin.domain.interactor.source.GetCardSourceUseCase;
import com.renlelin.domain.interactor.source.GetCardSourceUseCase_Factory;
import com.renlelin.domain.interactor.source.GetDepositSourceUseCase;
import com.renlelin.domain.interactor.source.GetDepositSourceUseCase_Factory;
import com.renlelin.domain.interactor.transaction.DeleteTransactionUseCase_Factory;
import com.renlelin.domain.interactor.transaction.DeletedCountTransActionUseCase_Factory;
import com.renlelin.domain.repository.theme.ThemeRepository;
import com.renlelin.enbank.mvvm.base.ViewModelFactory_Factory;
import com.renlelin.enbank.mvvm.mapper.festival.FestivalPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.menu.MenuPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.menu.MenuPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSectionPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSectionPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.DatePickerPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.DatePickerPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.DropDownPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.DropDownPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ImagePresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ImagePresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.MultiSelectorPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.MultiSelectorPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ProfileFieldPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ProfileFieldPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.SingleSelectorPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.TextPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.receipt.ReceiptThemePresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.theme.ThemePresentationMapper_Factory;
import com.renlelin.enbank.mvvm.screens.festival.viewModel.FestivalViewModel;
import com.renlelin.enbank.mvvm.screens.festival.viewModel.FestivalViewModel_Factory;
import com.renlelin.enbank.mvvm.screens.investment.view.viewModel.InvestmentViewModel;
import com.renlelin.enbank.mvvm.screens.investment.view.viewModel.InvestmentViewModel_Factory;
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.AccountCycleViewModel;
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.AccountCycleViewModel_Factory;
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.FundInfoFragmentViewModel;
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.FundInfoFragmentViewModel_Factory;
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.InvestmentOrderListViewModel;
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.InvestmentOrderListViewModel_Factory;
import com.renlelin.enbank.mvvm.screens.theme.ThemeViewModel;
import com.renlelin.enbank.mvvm.screens.theme.ThemeViewModel_Factory;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardNDepositSettingViewModel;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardNDepositSettingViewModel_Factory;
import com.renlelin.enbank.ui.settings.transactionhistory.viewModel.DeleteTransActionViewModel;
import com.renlelin.enbank.ui.settings.transactionhistory.viewModel.DeleteTransActionViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Object graph for the application. Fields wrapped in DoubleCheck hand out one lazily built
 * instance for the life of this component. Bare factory fields build a new object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  private AccountCycleViewModel_Factory accountCycleViewModelProvider;
  private Provider<AuthorizationManager> authorizationManagerProvider;
  private Provider<CardMapper> cardMapperProvider;
  private CardNDepositSettingViewModel_Factory cardNDepositSettingViewModelProvider;
  private Provider<DatePickerMapper> datePickerMapperProvider;
  private Provider<DatePickerPresentationMapper> datePickerPresentationMapperProvider;
  private DeleteTransActionDataSourceFactory_Factory deleteTransActionDataSourceFactoryProvider;
  private DeleteTransActionViewModel_Factory deleteTransActionViewModelProvider;
  private DeleteTransactionDataRepository_Factory deleteTransactionDataRepositoryProvider;
  private DeleteTransactionUseCase_Factory deleteTransactionUseCaseProvider;
  private DeletedCountTransActionUseCase_Factory deletedCountTransActionUseCaseProvider;
  private Provider<DepositMapper> depositMapperProvider;
  private Provider<DropDownMapper> dropDownMapperProvider;
  private Provider<DropDownPresentationMapper> dropDownPresentationMapperProvider;
  private FestivalDataRepository_Factory festivalDataRepositoryProvider;
  private FestivalDataSourceFactory_Factory festivalDataSourceFactoryProvider;
  private FestivalViewModel_Factory festivalViewModelProvider;
  private FundInfoFragmentViewModel_Factory fundInfoFragmentViewModelProvider;
  private GetAccountCycleUseCase_Factory getAccountCycleUseCaseProvider;
  private Provider<GetCardSourceUseCase> getCardSourceUseCaseProvider;
  private Provider<GetDepositSourceUseCase> getDepositSourceUseCaseProvider;
  private GetFestivalItemsUseCase_Factory getFestivalItemsUseCaseProvider;
  private GetInvestmentInfoUseCase_Factory getInvestmentInfoUseCaseProvider;
  private GetInvestmentUseCase_Factory getInvestmentUseCaseProvider;
  private GetRequestListUseCase_Factory getRequestListUseCaseProvider;
  private Provider<GetSettingsItemUseCase> getSettingsItemUseCaseProvider;
  private GetThemUseCase_Factory getThemUseCaseProvider;
  private Provider<ImageMapper> imageMapperProvider;
  private Provider<ImagePresentationMapper> imagePresentationMapperProvider;
  private InvestmentOrderListViewModel_Factory investmentOrderListViewModelProvider;
  private Provider<InvestmentOrderPresentationMapper> investmentOrderPresentationMapperProvider;
  private Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider;
  private InvestmentViewModel_Factory investmentViewModelProvider;
  /**
   * Keyed by view model class. Each value is cast to a raw Provider because a
   * Provider<ThemeViewModel> is not a Provider<ViewModel> under Java generics.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
  private Provider<MediaDataRepository> mediaDataRepositoryProvider;
  private Provider<MediaDataSourceFactory> mediaDataSourceFactoryProvider;
  private Provider<MediaMapper> mediaMapperProvider;
  private Provider<MenuDataRepository> menuDataRepositoryProvider;
  private Provider<MenuDataSourceFactory> menuDataSourceFactoryProvider;
  private Provider<MenuMapper> menuMapperProvider;
  private Provider<MenuOfflineDataSource> menuOfflineDataSourceProvider;
  private Provider<MenuPresentationMapper> menuPresentationMapperProvider;
  private Provider<MenuRequestMapper> menuRequestMapperProvider;
  private MessageDataRepository_Factory messageDataRepositoryProvider;
  private Provider<MessageDataSourceFactory> messageDataSourceFactoryProvider;
  private Provider<MultiSelectorMapper> multiSelectorMapperProvider;
  private Provider<MultiSelectorPresentationMapper> multiSelectorPresentationMapperProvider;
  private Provider<PartnersDataRepository> partnersDataRepositoryProvider;
  private Provider<PartnersDataSourceFactory> partnersDataSourceFactoryProvider;
  private Provider<PartnersMapper> partnersMapperProvider;
  private Provider<PartnersPresentationMapper> partnersPresentationMapperProvider;
  private Provider<ProfileDataRepository> profileDataRepositoryProvider;
  private Provider<ProfileDataSourceFactory> profileDataSourceFactoryProvider;
  private Provider<ProfileFieldMapper> profileFieldMapperProvider;
  private Provider<ProfileFieldPresentationMapper> profileFieldPresentationMapperProvider;
  private Provider<ProfileFormMapper> profileFormMapperProvider;
  private Provider<ProfileFormPresentationMapper> profileFormPresentationMapperProvider;
  private Provider<ProfileFormResponseMapper> profileFormResponseMapperProvider;
  private Provider<ProfileSectionMapper> profileSectionMapperProvider;
  private Provider<ProfileSectionPresentationMapper> profileSectionPresentationMapperProvider;
  /**
   * Read by initialize2 but never assigned in it. It must already be set before that method runs,
   * or the theme use case would hold null.
   */
  private Provider<ThemeRepository> provideAppThemDataRepositoryProvider;

  // Wires the profile, partners, receipt, menu, theme, festival, investment,
  // transaction, message and source providers and the view model map.
  private void initialize2(final Builder builder) {

    // Factories keep the provider references they receive at create time, so every provider passed
    // in must be assigned first. The media source factory, the media mapper and the other
    // providers this method reads without assigning have to be set before initialize2 is called.
    // Otherwise null is captured in place of the provider.
    this.mediaDataRepositoryProvider =
        DoubleCheck.provider(
            MediaDataRepository_Factory.create(
                mediaDataSourceFactoryProvider, mediaMapperProvider));

    // The module method wraps the concrete repository. DoubleCheck keeps the first result, so
    // every consumer of this provider gets the same repository.
    this.providesMediaRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesMediaRepositoryFactory.create(
                builder.applicationModule, mediaDataRepositoryProvider));

    // The six field mappers take no dependencies, and each is kept as a single shared instance.
    // All six must exist before ProfileFieldMapper is built below.
    this.datePickerMapperProvider =
        DoubleCheck.provider(DatePickerMapper_Factory.create());

    this.dropDownMapperProvider =
        DoubleCheck.provider(DropDownMapper_Factory.create());

    this.imageMapperProvider =
        DoubleCheck.provider(ImageMapper_Factory.create());

    this.multiSelectorMapperProvider =
        DoubleCheck.provider(MultiSelectorMapper_Factory.create());

    this.singleSelectorMapperProvider =
        DoubleCheck.provider(SingleSelectorMapper_Factory.create());

    this.textFieldMapperProvider =
        DoubleCheck.provider(TextFieldMapper_Factory.create());

    // Arguments are positional and follow the factory's parameter order: date picker, drop-down,
    // image, multi-selector, single selector, text.
    this.profileFieldMapperProvider =
        DoubleCheck.provider(
            ProfileFieldMapper_Factory.create(
                datePickerMapperProvider,
                dropDownMapperProvider,
                imageMapperProvider,
                multiSelectorMapperProvider,
                singleSelectorMapperProvider,
                textFieldMapperProvider));

    // The chain runs field, then section, then form, then form response. Each mapper is built only
    // after the one it wraps has been assigned.
    this.profileSectionMapperProvider =
        DoubleCheck.provider(ProfileSectionMapper_Factory.create(profileFieldMapperProvider));

    this.profileFormMapperProvider =
        DoubleCheck.provider(
            ProfileFormMapper_Factory.create(profileSectionMapperProvider));

    this.profileFormResponseMapperProvider =
        DoubleCheck.provider(
            ProfileFormResponseMapper_Factory.create(profileFormMapperProvider));

    this.submitProfileFormRequestMapperProvider =
        DoubleCheck.provider(SubmitProfileFormRequestMapper_Factory.create());

    this.submitFormResponseMapperProvider =
        DoubleCheck.provider(SubmitFormResponseMapper_Factory.create());

    this.updateProfileRequestMapperProvider =
        DoubleCheck.provider(UpdateProfileRequestMapper_Factory.create());

    // This shares the one authorizationManagerProvider with the partners, receipt theme, festival,
    // resource order, delete transaction, message and source data source factories.
    this.profileDataSourceFactoryProvider =
        DoubleCheck.provider(
            ProfileDataSourceFactory_Factory.create(authorizationManagerProvider));

    // Five providers in the factory's positional order. The three request and response mappers and
    // the data source factory must all be assigned above this line.
    this.profileDataRepositoryProvider =
        DoubleCheck.provider(
            ProfileDataRepository_Factory.create(
                profileFormResponseMapperProvider,
                submitProfileFormRequestMapperProvider,
                submitFormResponseMapperProvider,
                updateProfileRequestMapperProvider,
                profileDataSourceFactoryProvider));

    this.providesProfileRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesProfileRepositoryFactory.create(
                builder.applicationModule, profileDataRepositoryProvider));

    // The presentation side mirrors the data side. Six field mappers feed
    // ProfileFieldPresentationMapper, which feeds the section and then the form presentation
    // mapper.
    this.datePickerPresentationMapperProvider =
        DoubleCheck.provider(DatePickerPresentationMapper_Factory.create());

    this.dropDownPresentationMapperProvider =
        DoubleCheck.provider(DropDownPresentationMapper_Factory.create());

    this.imagePresentationMapperProvider =
        DoubleCheck.provider(ImagePresentationMapper_Factory.create());

    this.multiSelectorPresentationMapperProvider =
        DoubleCheck.provider(MultiSelectorPresentationMapper_Factory.create());

    this.singleSelectorPresentationMapperProvider =
        DoubleCheck.provider(SingleSelectorPresentationMapper_Factory.create());

    this.textPresentationMapperProvider =
        DoubleCheck.provider(TextPresentationMapper_Factory.create());

    this.profileFieldPresentationMapperProvider =
        DoubleCheck.provider(
            ProfileFieldPresentationMapper_Factory.create(
                datePickerPresentationMapperProvider,
                dropDownPresentationMapperProvider,
                imagePresentationMapperProvider,
                multiSelectorPresentationMapperProvider,
                singleSelectorPresentationMapperProvider,
                textPresentationMapperProvider));

    this.profileSectionPresentationMapperProvider =
        DoubleCheck.provider(
            ProfileSectionPresentationMapper_Factory.create(
                profileFieldPresentationMapperProvider));

    this.profileFormPresentationMapperProvider =
        DoubleCheck.provider(
            ProfileFormPresentationMapper_Factory.create(
                profileSectionPresentationMapperProvider));

    this.partnersDataSourceFactoryProvider =
        DoubleCheck.provider(
            PartnersDataSourceFactory_Factory.create(authorizationManagerProvider));

    // The partners and receipt theme mappers both take mediaMapperProvider. They therefore share
    // whatever single media mapper instance it supplies.
    this.partnersMapperProvider =
        DoubleCheck.provider(PartnersMapper_Factory.create(mediaMapperProvider));

    this.partnersDataRepositoryProvider =
        DoubleCheck.provider(
            PartnersDataRepository_Factory.create(
                partnersDataSourceFactoryProvider, partnersMapperProvider));

    this.providesPartnersRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPartnersRepositoryFactory.create(
                builder.applicationModule, partnersDataRepositoryProvider));

    this.partnersPresentationMapperProvider =
        DoubleCheck.provider(PartnersPresentationMapper_Factory.create());

    this.receiptThemeDataSourceFactoryProvider =
        DoubleCheck.provider(
            ReceiptThemeDataSourceFactory_Factory.create(authorizationManagerProvider));

    this.receiptThemeMapperProvider =
        DoubleCheck.provider(ReceiptThemeMapper_Factory.create(mediaMapperProvider));

    this.receiptThemeDataRepositoryProvider =
        DoubleCheck.provider(
            ReceiptThemeDataRepository_Factory.create(
                receiptThemeDataSourceFactoryProvider, receiptThemeMapperProvider));

    this.providesReceiptThemeRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesReceiptThemeRepositoryFactory.create(
                builder.applicationModule, receiptThemeDataRepositoryProvider));

    this.receiptThemePresentationMapperProvider =
        DoubleCheck.provider(ReceiptThemePresentationMapper_Factory.create());

    // Menu data comes through a data source factory built only on the offline source. No
    // authorization manager is passed on this path.
    this.menuOfflineDataSourceProvider =
        DoubleCheck.provider(MenuOfflineDataSource_Factory.create());

    this.menuDataSourceFactoryProvider =
        DoubleCheck.provider(
            MenuDataSourceFactory_Factory.create(menuOfflineDataSourceProvider));

    this.menuMapperProvider =
        DoubleCheck.provider(MenuMapper_Factory.create());

    this.menuRequestMapperProvider =
        DoubleCheck.provider(MenuRequestMapper_Factory.create());

    this.menuDataRepositoryProvider =
        DoubleCheck.provider(
            MenuDataRepository_Factory.create(
                menuDataSourceFactoryProvider,
                menuMapperProvider,
                menuRequestMapperProvider));

    this.providesMenuRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesMenuRepositoryFactory.create(
                builder.applicationModule, menuDataRepositoryProvider));

    // Unlike the use cases further down, this one is scoped, so one GetSettingsItemUseCase
    // instance is shared by every injection point. The thread executor and post-execution thread
    // providers are read here but not assigned, so they must be set beforehand.
    this.getSettingsItemUseCaseProvider =
        DoubleCheck.provider(
            GetSettingsItemUseCase_Factory.create(
                providesMenuRepositoryProvider,
                providesThreadExecutorProvider,
                providesPostExecutionThreadProvider));

    this.menuPresentationMapperProvider =
        DoubleCheck.provider(MenuPresentationMapper_Factory.create());

    // Unscoped, so each get() builds a new use case. ThemeViewModel below receives this provider
    // rather than a fixed instance.
    this.getThemUseCaseProvider =
        GetThemUseCase_Factory.create(
            providesThreadExecutorProvider,
            providesPostExecutionThreadProvider,
            provideAppThemDataRepositoryProvider);

    // Takes the context provider and is kept as one instance for the component.
    this.themePresentationMapperProvider =
        DoubleCheck.provider(ThemePresentationMapper_Factory.create(provideContextProvider));

    // Unscoped: each get() creates a new ThemeViewModel with its own use case. The seven other
    // view models in the map below are wired the same way.
    this.themeViewModelProvider =
        ThemeViewModel_Factory.create(getThemUseCaseProvider, themePresentationMapperProvider);

    // The festival data source factory and repository stay unscoped. Only the module-level
    // repository provider below is DoubleCheck-wrapped, so the repository is still built once, on
    // the first get() through it.
    this.festivalDataSourceFactoryProvider =
        FestivalDataSourceFactory_Factory.create(authorizationManagerProvider);

    // The response mapper factory is passed inline with no field. No other provider in this
    // component can reach it.
    this.festivalDataRepositoryProvider =
        FestivalDataRepository_Factory.create(
            festivalDataSourceFactoryProvider, FestivalItemResponseMapper_Factory.create());

    this.providesFestivalRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesFestivalRepositoryFactory.create(
                builder.applicationModule, festivalDataRepositoryProvider));

    this.getFestivalItemsUseCaseProvider =
        GetFestivalItemsUseCase_Factory.create(
            providesThreadExecutorProvider,
            providesPostExecutionThreadProvider,
            providesFestivalRepositoryProvider);

    this.festivalViewModelProvider =
        FestivalViewModel_Factory.create(
            getFestivalItemsUseCaseProvider, FestivalPresentationMapper_Factory.create());

    // The investment, account cycle, fund info and request list use cases all read
    // providesInvestmentRepositoryProvider. This method never assigns it, so it must be set
    // earlier.
    this.getInvestmentUseCaseProvider =
        GetInvestmentUseCase_Factory.create(
            providesThreadExecutorProvider,
            providesPostExecutionThreadProvider,
            providesInvestmentRepositoryProvider);

    this.investmentPresentationMapperProvider =
        DoubleCheck.provider(InvestmentPresentationMapper_Factory.create());

    this.investmentViewModelProvider =
        InvestmentViewModel_Factory.create(getInvestmentUseCaseProvider,
                investmentPresentationMapperProvider);

    this.getAccountCycleUseCaseProvider = GetAccountCycleUseCase_Factory.create(
            providesThreadExecutorProvider, providesPostExecutionThreadProvider,
            providesInvestmentRepositoryProvider);

    // The presentation mapper factory is passed inline and unscoped. Each AccountCycleViewModel
    // gets a freshly built mapper.
    this.accountCycleViewModelProvider =
            AccountCycleViewModel_Factory.create(getAccountCycleUseCaseProvider,
                    InvestmentAccountCyclePresentationMapper_Factory.create());

    this.resourceOrderDataSourceFactoryProvider =
            ResourceOrderDataSourceFactory_Factory.create(authorizationManagerProvider);

    this.resourceOrderDataRepositoryProvider =
            ResourceOrderDataRepository_Factory.create(resourceOrderDataSourceFactoryProvider,
                    ResourceOrderMapper_Factory.create());

    // The resource order, delete transaction and message repositories follow the festival pattern:
    // an unscoped inner factory behind a DoubleCheck-wrapped module provider. Each still resolves
    // to one repository per component.
    this.providesResourceOrderDataRepositoryProvider =
            DoubleCheck.provider(
                    ApplicationModule_ProvidesResourceOrderDataRepositoryFactory.create(
                            builder.applicationModule, resourceOrderDataRepositoryProvider));

    this.resourceOrderUseCaseProvider =
            ResourceOrderUseCase_Factory.create(providesThreadExecutorProvider,
                    providesPostExecutionThreadProvider,
                    providesResourceOrderDataRepositoryProvider);

    // The only dependency is the resource order use case, itself unscoped, so every view model
    // gets its own use case over the shared repository.
    this.cardNDepositSettingViewModelProvider =
            CardNDepositSettingViewModel_Factory.create(resourceOrderUseCaseProvider);

    this.deleteTransActionDataSourceFactoryProvider =
            DeleteTransActionDataSourceFactory_Factory.create(authorizationManagerProvider);

    this.deleteTransactionDataRepositoryProvider =
            DeleteTransactionDataRepository_Factory.create(
                    deleteTransActionDataSourceFactoryProvider, DeleteTransactionMapper_Factory.create());

    this.providesDeleteTransactionDataRepositoryProvider =
            DoubleCheck.provider(ApplicationModule_ProvidesDeleteTransactionDataRepositoryFactory.create(
                    builder.applicationModule, deleteTransactionDataRepositoryProvider));

    // The delete and deleted-count use cases read the same scoped repository provider. Both act on
    // one repository instance.
    this.deleteTransactionUseCaseProvider =
            DeleteTransactionUseCase_Factory.create(providesThreadExecutorProvider,
                    providesPostExecutionThreadProvider,
                    providesDeleteTransactionDataRepositoryProvider);

    this.deletedCountTransActionUseCaseProvider =
            DeletedCountTransActionUseCase_Factory.create(providesThreadExecutorProvider,
                    providesPostExecutionThreadProvider,
                    providesDeleteTransactionDataRepositoryProvider);

    this.deleteTransActionViewModelProvider =
            DeleteTransActionViewModel_Factory.create(deleteTransactionUseCaseProvider,
                    deletedCountTransActionUseCaseProvider);

    this.getInvestmentInfoUseCaseProvider =
            GetInvestmentInfoUseCase_Factory.create(providesThreadExecutorProvider,
                    providesPostExecutionThreadProvider,
                    providesInvestmentRepositoryProvider);

    this.fundInfoFragmentViewModelProvider = FundInfoFragmentViewModel_Factory.create(
            getInvestmentInfoUseCaseProvider);

    this.getRequestListUseCaseProvider =
            GetRequestListUseCase_Factory.create(providesThreadExecutorProvider,
                    providesPostExecutionThreadProvider,
                    providesInvestmentRepositoryProvider);

    // Scoped, unlike the account cycle mapper above. Every InvestmentOrderListViewModel shares
    // this mapper.
    this.investmentOrderPresentationMapperProvider =
            DoubleCheck.provider(InvestmentOrderPresentationMapper_Factory.create());

    this.investmentOrderListViewModelProvider =
            InvestmentOrderListViewModel_Factory.create(getRequestListUseCaseProvider,
                    investmentOrderPresentationMapperProvider);

    // All eight view model providers must be assigned above this block, and it must come before
    // viewModelFactoryProvider, which captures it. The 8 passed to builder matches the eight put
    // calls; keep it in step when a view model is added. A view model class only has an entry here
    // if it is put here.
    this.mapOfClassOfAndProviderOfViewModelProvider =
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
                    .put(ThemeViewModel.class, (Provider) themeViewModelProvider)
                    .put(FestivalViewModel.class, (Provider) festivalViewModelProvider)
                    .put(InvestmentViewModel.class, (Provider) investmentViewModelProvider)
                    .put(AccountCycleViewModel.class, (Provider) accountCycleViewModelProvider)
                    .put(CardNDepositSettingViewModel.class,
                            (Provider) cardNDepositSettingViewModelProvider)
                    .put(DeleteTransActionViewModel.class,
                            (Provider) deleteTransActionViewModelProvider)
                    .put(FundInfoFragmentViewModel.class, (Provider) fundInfoFragmentViewModelProvider)
                    .put(InvestmentOrderListViewModel.class,
                            (Provider) investmentOrderListViewModelProvider)
                    .build();

    // One factory for the component. It holds the map provider built just above, so the map has to
    // be complete first.
    this.viewModelFactoryProvider =
            DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

    // No view model in the map depends on the message or source wiring, which is why it can follow
    // the map.
    this.messageDataSourceFactoryProvider =
            DoubleCheck.provider(MessageDataSourceFactory_Factory.create(authorizationManagerProvider));

    this.messageDataRepositoryProvider =
            MessageDataRepository_Factory.create(messageDataSourceFactoryProvider);

    this.providesMessageRepositoryProvider =
            DoubleCheck.provider(ApplicationModule_ProvidesMessageRepositoryFactory.create(
                    builder.applicationModule, messageDataRepositoryProvider));

    this.sourceDataSourceFactoryProvider =
            DoubleCheck.provider(SourceDataSourceFactory_Factory.create(authorizationManagerProvider));

    this.cardMapperProvider =
            DoubleCheck.provider(CardMapper_Factory.create());

    this.depositMapperProvider =
            DoubleCheck.provider(DepositMapper_Factory.create());

    // Positional order: data source factory, then card mapper, then deposit mapper. All three are
    // assigned just above.
    this.sourceDataRepositoryProvider =
            DoubleCheck.provider(SourceDataRepository_Factory.create(sourceDataSourceFactoryProvider,
                            cardMapperProvider, depositMapperProvider));

    this.provideSourceDataRepositoryProvider =
            DoubleCheck.provider(ApplicationModule_ProvideSourceDataRepositoryFactory.create(
                    builder.applicationModule, sourceDataRepositoryProvider));

    // Both source use cases are scoped, so each is a single shared instance. Both read the one
    // repository held by provideSourceDataRepositoryProvider.
    this.getCardSourceUseCaseProvider =
            DoubleCheck.provider(GetCardSourceUseCase_Factory.create(providesThreadExecutorProvider, providesPostExecutionThreadProvider,
                            provideSourceDataRepositoryProvider));

    this.getDepositSourceUseCaseProvider =
            DoubleCheck.provider(GetDepositSourceUseCase_Factory.create(providesThreadExecutorProvider, providesPostExecutionThreadProvider,
                            provideSourceDataRepositoryProvider));

  }

}
