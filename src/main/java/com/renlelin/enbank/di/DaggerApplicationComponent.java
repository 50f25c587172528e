package com.renlelin.enbank.DI;

import android.app.Activity;
import com.renlelin.data.cache.constant.ConstantCache;
import com.renlelin.data.mapper.bankPardakht.RepeatDetailsListMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.RepeatDetailMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFRequestMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFResponseMapper;
import com.renlelin.data.mapper.partners.PartnersMapper;
import com.renlelin.data.mapper.profile.ProfileFormMapper;
import com.renlelin.data.mapper.profile.ProfileFormResponseMapper;
import com.renlelin.data.mapper.profile.ProfileSectionMapper;
import com.renlelin.data.mapper.profile.UpdateProfileRequestMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.ProfileFieldMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.SingleSelectorMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.TextFieldMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitFormResponseMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitProfileFormRequestMapper;
import com.renlelin.data.mapper.receipt.ReceiptThemeMapper;
import com.renlelin.data.mapper.theme.ThemeMapper;
import com.renlelin.data.mapper.user.SignUpRequestMapper;
import com.renlelin.data.mapper.user.UserMapper;
import com.renlelin.data.mapper.user.ValidateUserRequestMapper;
import com.renlelin.data.mapper.user.ValidationResponseMapper;
import com.renlelin.data.mapper.user.invitationCode.ValidateInvitationCodeRequestMapper;
import com.renlelin.data.repository.dataSource.profile.ProfileDataRepository;
import com.renlelin.data.repository.dataSource.profile.ProfileDataSourceFactory;
import com.renlelin.data.repository.dataSource.receipt.ReceiptThemeDataRepository;
import com.renlelin.data.repository.dataSource.receipt.ReceiptThemeDataSourceFactory;
import com.renlelin.data.repository.dataSource.resourceOrder.ResourceOrderDataRepository_Factory;
import com.renlelin.data.repository.dataSource.resourceOrder.ResourceOrderDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.source.SourceDataRepository;
import com.renlelin.data.repository.dataSource.source.SourceDataSourceFactory;
import com.renlelin.data.repository.dataSource.theme.ThemeDataRepository;
import com.renlelin.data.repository.dataSource.theme.ThemeDataSourceFactory;
import com.renlelin.data.repository.dataSource.user.UserDataRepository;
import com.renlelin.data.repository.dataSource.user.UserDataSourceFactory;
import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.resourceOrder.ResourceOrderUseCase_Factory;
import com.renlelin.domain.repository.BankPardakhtRepository;
import com.renlelin.domain.repository.ConstantRepository;
import com.renlelin.domain.repository.EtfRepository;
import com.renlelin.domain.repository.MediaRepository;
import com.renlelin.domain.repository.MenuRepository;
import com.renlelin.domain.repository.PartnersRepository;
import com.renlelin.domain.repository.ProfileRepository;
import com.renlelin.domain.repository.ReceiptThemeRepository;
import com.renlelin.domain.repository.UserRepository;
import com.renlelin.domain.repository.festival.FestivalRepository;
import com.renlelin.domain.repository.investment.InvestmentRepository;
import com.renlelin.domain.repository.message.MessageRepository;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;
import com.renlelin.domain.repository.source.SourceRepository;
import com.renlelin.domain.repository.theme.ThemeRepository;
import com.renlelin.domain.repository.transaction.DeleteTransActionRepository;
import com.renlelin.enbank.executors.UIThread;
import com.renlelin.enbank.mvvm.base.ViewModelFactory;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSectionPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ProfileFieldPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.SingleSelectorPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.TextPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.receipt.ReceiptThemePresentationMapper;
import com.renlelin.enbank.mvvm.mapper.theme.ThemePresentationMapper;
import com.renlelin.enbank.mvvm.screens.inviteFriends.InviteFriendsActivity;
import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity;
import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity;
import com.renlelin.enbank.mvvm.screens.theme.ThemeViewModel_Factory;
import com.renlelin.enbank.ui.autotransfer.AddAutoTransferActivity;
import com.renlelin.enbank.ui.bankPardakht.BankPardakhtActivity;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.TransferMultiSignSecondPreviewActivity;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide object graph. It holds one Provider per binding and hands out activity
 * injectors through a class-keyed map. Fields are only assigned during construction, so a
 * half-built instance is never visible to callers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each Bind* builder provider creates a fresh subcomponent builder for one screen type. Only
     * the seven activity builders below are registered in the activity map. The fragment and
     * sheet-dialog builders are held here but never reach that map.
     */
    private Provider<BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent.Builder> addAutoTransferActivitySubcomponentBuilderProvider;

    private Provider<BuildersModule_BindBankPardakhtActivity.BankPardakhtActivitySubcomponent.Builder> bankPardakhtActivitySubcomponentBuilderProvider;

    private Provider<BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;

    private Provider<BuildersModule_BindInviteFriendsActivity.InviteFriendsActivitySubcomponent.Builder> inviteFriendsActivitySubcomponentBuilderProvider;

    private Provider<BuildersModule_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<BuildersModule_BindPartnersActivity.PartnersActivitySubcomponent.Builder> partnersActivitySubcomponentBuilderProvider;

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

    private Provider<ThemeRepository> provideAppThemDataRepositoryProvider;

    /**
     * These fields are typed as their concrete factory classes rather than Provider. Code that
     * reads them gets the factory type, so changing one to Provider<T> means checking its readers.
     */
    private ApplicationModule_ProvideContextFactory provideContextProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<SourceRepository> provideSourceDataRepositoryProvider;

    private Provider<BankPardakhtRepository> providesBankPardakhtRepositoryProvider;

    private Provider<ConstantCache> providesConstantCacheProvider;

    private Provider<ConstantRepository> providesConstantRepositoryProvider;

    private Provider<DeleteTransActionRepository> providesDeleteTransactionDataRepositoryProvider;

    private Provider<EtfRepository> providesEtfRepositoryProvider;

    private Provider<FestivalRepository> providesFestivalRepositoryProvider;

    private Provider<InvestmentRepository> providesInvestmentRepositoryProvider;

    private Provider<MediaRepository> providesMediaRepositoryProvider;

    private Provider<MenuRepository> providesMenuRepositoryProvider;

    private Provider<MessageRepository> providesMessageRepositoryProvider;

    private Provider<PartnersRepository> providesPartnersRepositoryProvider;

    private Provider<PostExecutionThread> providesPostExecutionThreadProvider;

    private Provider<ProfileRepository> providesProfileRepositoryProvider;

    private Provider<ReceiptThemeRepository> providesReceiptThemeRepositoryProvider;

    private Provider<ResourceOrderRepository> providesResourceOrderDataRepositoryProvider;

    private Provider<ThreadExecutor> providesThreadExecutorProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    /**
     * This provider and the ones at 189, 191, 193 and 207 are for a fragment or a sheet dialog,
     * not an activity. The activity injector cannot serve those types.
     */
    private Provider<BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent.Builder> receiptThemeChooserSheetDialogSubcomponentBuilderProvider;

    private Provider<ReceiptThemeDataRepository> receiptThemeDataRepositoryProvider;

    private Provider<ReceiptThemeDataSourceFactory> receiptThemeDataSourceFactoryProvider;

    private Provider<ReceiptThemeMapper> receiptThemeMapperProvider;

    private Provider<ReceiptThemePresentationMapper> receiptThemePresentationMapperProvider;

    private Provider<RegisterETFRequestMapper> registerETFRequestMapperProvider;

    private Provider<RegisterETFResponseMapper> registerETFResponseMapperProvider;

    private Provider<RepeatDetailMapper> repeatDetailMapperProvider;

    private Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider;

    private ResourceOrderDataRepository_Factory resourceOrderDataRepositoryProvider;

    private ResourceOrderDataSourceFactory_Factory resourceOrderDataSourceFactoryProvider;

    private ResourceOrderUseCase_Factory resourceOrderUseCaseProvider;

    private Provider<BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent.Builder> servicesFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent.Builder> shareInviteCodeViaSmsFragmentSubcomponentBuilderProvider;

    private Provider<SignUpRequestMapper> signUpRequestMapperProvider;

    private Provider<SingleSelectorMapper> singleSelectorMapperProvider;

    private Provider<SingleSelectorPresentationMapper> singleSelectorPresentationMapperProvider;

    private Provider<SourceDataRepository> sourceDataRepositoryProvider;

    private Provider<SourceDataSourceFactory> sourceDataSourceFactoryProvider;

    private Provider<SubmitFormResponseMapper> submitFormResponseMapperProvider;

    private Provider<BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent.Builder> submitNewAccountFragmentSubcomponentBuilderProvider;

    private Provider<SubmitProfileFormRequestMapper> submitProfileFormRequestMapperProvider;

    private Provider<TextFieldMapper> textFieldMapperProvider;

    private Provider<TextPresentationMapper> textPresentationMapperProvider;

    private Provider<ThemeDataRepository> themeDataRepositoryProvider;

    private Provider<ThemeDataSourceFactory> themeDataSourceFactoryProvider;

    private Provider<ThemeMapper> themeMapperProvider;

    private Provider<ThemePresentationMapper> themePresentationMapperProvider;

    private ThemeViewModel_Factory themeViewModelProvider;

    private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

    private Provider<BuildersModule_BindTransferMultiSignSecondPreviewActivity.TransferMultiSignSecondPreviewActivitySubcomponent.Builder> transferMultiSignSecondPreviewActivitySubcomponentBuilderProvider;

    private Provider<UIThread> uIThreadProvider;

    private Provider<UpdateProfileRequestMapper> updateProfileRequestMapperProvider;

    private Provider<UserDataRepository> userDataRepositoryProvider;

    private Provider<UserDataSourceFactory> userDataSourceFactoryProvider;

    private Provider<UserMapper> userMapperProvider;

    private Provider<ValidateInvitationCodeRequestMapper> validateInvitationCodeRequestMapperProvider;

    private Provider<ValidateUserRequestMapper> validateUserRequestMapperProvider;

    private Provider<ValidationResponseMapper> validationResponseMapperProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Private so the only way in is builder(). Both initialize passes run before the constructor
     * returns, so every Provider field is set before any getter can read it.
     */
    private DaggerApplicationComponent(Builder builder) {
        // initialize runs first and initialize2 after it. Keep this order when moving a binding
        // from one pass to the other, in case the second pass reads a field the first one sets.
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Returns a new Builder on each call. Nothing is shared between builders until one of them
     * builds a component.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The unchecked and rawtypes warnings are suppressed only for the Provider casts in the map
     * below.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The size hint 7 matches the seven put calls. Adding an activity means adding a put and
        // raising the hint, or the map has to grow. Each raw (Provider) cast drops the
        // compile-time check that the subcomponent builder is an AndroidInjector.Factory for its
        // activity. If a builder is paired with the wrong class, no error appears here; it only
        // fails when that activity is injected. Keys are exact Class objects, so a subclass of one
        // of these activities does not match its parent's entry. A duplicate key would be rejected
        // when the map is built.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(7).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(BankPardakhtActivity.class, (Provider) bankPardakhtActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider).put(InviteFriendsActivity.class, (Provider) inviteFriendsActivitySubcomponentBuilderProvider).put(PartnersActivity.class, (Provider) partnersActivitySubcomponentBuilderProvider).put(AddAutoTransferActivity.class, (Provider) addAutoTransferActivitySubcomponentBuilderProvider).put(TransferMultiSignSecondPreviewActivity.class, (Provider) transferMultiSignSecondPreviewActivitySubcomponentBuilderProvider).build();
    }

    /**
     * A new map and a new DispatchingAndroidInjector are built on every call. Callers that inject
     * often pay that cost each time unless they keep the result.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // The injector only knows the seven activity classes in the map. Injecting any other
        // activity finds no factory, and the library throws for a class with no entry.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

}
