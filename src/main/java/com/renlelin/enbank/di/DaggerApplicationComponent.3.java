package com.renlelin.enbank.DI;

import com.renlelin.data.cache.base.CacheDataBase_Factory;
import com.renlelin.data.cache.constant.ConstantCacheImpl_Factory;
import com.renlelin.data.executor.JobExecutor_Factory;
import com.renlelin.data.mapper.ConstantEntityMapper;
import com.renlelin.data.mapper.ConstantEntityMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.AdjustableDepositMapper;
import com.renlelin.data.mapper.bankPardakht.AdjustableDepositMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.RepeatDetailsListMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.SubmitNewAccount.AdjustNewDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.SubmitNewAccount.AdjustNewDepositRequestMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillRequestMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeRequestMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeResponseMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeResponseMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AddBillResponseMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AddBillResponseMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AdjustedDepositMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AdjustedDepositMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AutomaticBillMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AutomaticBillMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.RepeatDetailMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestMapper_Factory;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseMapper;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseMapper_Factory;
import com.renlelin.data.mapper.etf.complete.CompleteETFRequestMapper;
import com.renlelin.data.mapper.etf.complete.CompleteETFRequestMapper_Factory;
import com.renlelin.data.mapper.etf.complete.CompleteETFResponseMapper;
import com.renlelin.data.mapper.etf.complete.CompleteETFResponseMapper_Factory;
import com.renlelin.data.mapper.etf.register.RegisterETFRequestMapper_Factory;
import com.renlelin.data.mapper.etf.register.RegisterETFResponseMapper_Factory;
import com.renlelin.data.mapper.investment.InvestmentMapper_Factory;
import com.renlelin.data.mapper.investment.issuance.IssuanceRequestMapper_Factory;
import com.renlelin.data.mapper.investment.issuance.IssuanceResponseMapper_Factory;
import com.renlelin.data.mapper.investment.revocation.RevokeRequestMapper_Factory;
import com.renlelin.data.mapper.investment.revocation.RevokeResponseMapper_Factory;
import com.renlelin.data.mapper.investment.tabs.AccountCycleMapper;
import com.renlelin.data.mapper.investment.tabs.AccountCycleMapper_Factory;
import com.renlelin.data.mapper.investment.tabs.AccountCycleRequestMapper_Factory;
import com.renlelin.data.mapper.investment.tabs.InvestmentInfoMapper_Factory;
import com.renlelin.data.mapper.investment.tabs.InvestmentOrderMapper_Factory;
import com.renlelin.data.mapper.investment.tabs.InvestmentOrderRequestMapper_Factory;
import com.renlelin.data.mapper.media.MediaMapper_Factory;
import com.renlelin.data.mapper.theme.ThemeMapper_Factory;
import com.renlelin.data.mapper.user.SignUpRequestMapper_Factory;
import com.renlelin.data.mapper.user.UserMapper_Factory;
import com.renlelin.data.mapper.user.ValidateUserRequestMapper_Factory;
import com.renlelin.data.mapper.user.ValidationResponseMapper_Factory;
import com.renlelin.data.mapper.user.invitationCode.ValidateInvitationCodeRequestMapper_Factory;
import com.renlelin.data.mapper.user.inviteFriends.InvitationResultMapper_Factory;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsRequestMapper_Factory;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsResponseMapper_Factory;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.base.AuthorizationManager_Factory;
import com.renlelin.data.repository.dataSource.bankPardakht.BankPardakhtDataRepository;
import com.renlelin.data.repository.dataSource.bankPardakht.BankPardakhtDataRepository_Factory;
import com.renlelin.data.repository.dataSource.bankPardakht.BankPardakhtDataSourceFactory;
import com.renlelin.data.repository.dataSource.bankPardakht.BankPardakhtDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.constant.ConstantDataRepository;
import com.renlelin.data.repository.dataSource.constant.ConstantDataRepository_Factory;
import com.renlelin.data.repository.dataSource.constant.ConstantDataSourceFactory;
import com.renlelin.data.repository.dataSource.constant.ConstantDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.etf.EtfDataRepository_Factory;
import com.renlelin.data.repository.dataSource.etf.EtfDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.investment.InvestmentDataRepository_Factory;
import com.renlelin.data.repository.dataSource.investment.InvestmentDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.media.MediaDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.theme.ThemeDataRepository_Factory;
import com.renlelin.data.repository.dataSource.theme.ThemeDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.user.UserDataRepository_Factory;
import com.renlelin.data.repository.dataSource.user.UserDataSourceFactory_Factory;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.executors.UIThread_Factory;
import com.renlelin.enbank.ui.backStack.BackStackManager;
import com.renlelin.enbank.ui.backStack.BackStackManager_Factory;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dependency graph for the whole application. Each field holds a Provider for one binding. Fields
 * are filled once by initialize(), and nothing shown here reassigns them afterwards.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AccountCycleMapper> accountCycleMapperProvider;

    /**
     * The subcomponent builder fields are set in initialize() to anonymous Providers, so each
     * get() returns a new, unconfigured builder and no builder state is shared between screens.
     */
    private Provider<BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Builder>
            accountInfoFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent.Builder>
            addAutoTransferActivitySubcomponentBuilderProvider;

    private Provider<AddBillRequestMapper> addBillRequestMapperProvider;

    private Provider<AddBillResponseMapper> addBillResponseMapperProvider;

    private Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider;

    private Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider;

    private Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider;

    private Provider<AdjustableDepositMapper> adjustableDepositMapperProvider;

    private Provider<BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.Builder>
            adjustedDepositListFragmentSubcomponentBuilderProvider;

    private Provider<AdjustedDepositMapper> adjustedDepositMapperProvider;

    private Provider<BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.Builder>
            adjustedDepositNoContentFragmentSubcomponentBuilderProvider;

    /**
     * Holds the application instance handed to the Builder, so every consumer of this provider
     * receives that one object.
     */
    private Provider<ENBankApplication> applicationProvider;

    private Provider<AuthorizationManager> authorizationManagerProvider;

    private Provider<AutomaticBillMapper> automaticBillMapperProvider;

    private Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider;

    private Provider<BackStackManager> backStackManagerProvider;

    private Provider<BuildersModule_BindBankPardakhtActivity.BankPardakhtActivitySubcomponent.Builder>
            bankPardakhtActivitySubcomponentBuilderProvider;

    private Provider<BankPardakhtDataRepository> bankPardakhtDataRepositoryProvider;

    private Provider<BankPardakhtDataSourceFactory> bankPardakhtDataSourceFactoryProvider;

    private Provider<BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent.Builder>
            baseHistoryFragmentSubcomponentBuilderProvider;

    /**
     * Typed as the raw factory rather than a DoubleCheck-wrapped Provider, so this field caches
     * nothing. Each get() goes straight to the factory. Its only consumer shown here is
     * constantCacheImplProvider.
     */
    private CacheDataBase_Factory cacheDataBaseProvider;

    private Provider<BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent.Builder>
            cardHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent.Builder>
            cardSettingFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Builder>
            changeThemeFragmentSubcomponentBuilderProvider;

    private Provider<CompleteETFRequestMapper> completeETFRequestMapperProvider;

    private Provider<CompleteETFResponseMapper> completeETFResponseMapperProvider;

    /**
     * Also unwrapped. A single instance only results because providesConstantCacheProvider, its
     * consumer, is wrapped in DoubleCheck and so calls get() on this once.
     */
    private ConstantCacheImpl_Factory constantCacheImplProvider;

    private Provider<ConstantDataRepository> constantDataRepositoryProvider;

    private Provider<ConstantDataSourceFactory> constantDataSourceFactoryProvider;

    private Provider<ConstantEntityMapper> constantEntityMapperProvider;

    private Provider<DeleteAdjustedAutomaticBillRequestMapper>
            deleteAdjustedAutomaticBillRequestMapperProvider;

    private Provider<DeleteAdjustedDepositRequestMapper>
            deleteAdjustedDepositRequestMapperProvider;

    private Provider<BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent.Builder>
            depositHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.Builder>
            depositNCardSettingFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent.Builder>
            depositSettingFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.Builder>
            editAdjustedDepositFragmentSubcomponentBuilderProvider;

    private Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider;

    private Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider;

    private Provider<BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder>
            editProfileActivitySubcomponentBuilderProvider;

    /**
     * Unwrapped factory. The ETF repository is shared only through providesEtfRepositoryProvider.
     * Calling get() on this field directly would construct a separate repository with the same
     * dependencies.
     */
    private EtfDataRepository_Factory etfDataRepositoryProvider;

    /**
     * Wires every provider from the builder's module and application. Order matters: each create()
     * call receives the current value of the fields passed to it. A provider assigned after its
     * dependents would therefore hand them null. Keep every assignment below the assignments of
     * all the providers it takes. The Builder must already hold applicationModule and application,
     * since both are read here.
     */
    private void initialize(final DaggerApplicationComponent.Builder builder) {
        // Each subcomponent builder provider hands out a fresh builder on every call.
        this.mainActivitySubcomponentBuilderProvider =
                new Provider<BuildersModule_BindMainActivity.MainActivitySubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindMainActivity.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        this.bankPardakhtActivitySubcomponentBuilderProvider =
                new Provider<BuildersModule_BindBankPardakhtActivity.BankPardakhtActivitySubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindBankPardakhtActivity.BankPardakhtActivitySubcomponent.Builder get() {
                        return new BankPardakhtActivitySubcomponentBuilder();
                    }
                };
        this.editProfileActivitySubcomponentBuilderProvider =
                new Provider<BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder get() {
                        return new EditProfileActivitySubcomponentBuilder();
                    }
                };
        this.inviteFriendsActivitySubcomponentBuilderProvider =
                new Provider<BuildersModule_BindInviteFriendsActivity.InviteFriendsActivitySubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindInviteFriendsActivity.InviteFriendsActivitySubcomponent.Builder get() {
                        return new InviteFriendsActivitySubcomponentBuilder();
                    }
                };
        this.partnersActivitySubcomponentBuilderProvider =
                new Provider<BuildersModule_BindPartnersActivity.PartnersActivitySubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindPartnersActivity.PartnersActivitySubcomponent.Builder get() {
                        return new PartnersActivitySubcomponentBuilder();
                    }
                };
        this.addAutoTransferActivitySubcomponentBuilderProvider =
                new Provider<BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent.Builder get() {
                        return new AddAutoTransferActivitySubcomponentBuilder();
                    }
                };
        this.transferMultiSignSecondPreviewActivitySubcomponentBuilderProvider =
                new Provider<BuildersModule_BindTransferMultiSignSecondPreviewActivity.TransferMultiSignSecondPreviewActivitySubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindTransferMultiSignSecondPreviewActivity.TransferMultiSignSecondPreviewActivitySubcomponent.Builder get() {
                        return new TransferMultiSignSecondPreviewActivitySubcomponentBuilder();
                    }
                };
        this.adjustedDepositNoContentFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.Builder get() {
                        return new AdjustedDepositNoContentFragmentSubcomponentBuilder();
                    }
                };
        this.adjustedDepositListFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.Builder get() {
                        return new AdjustedDepositListFragmentSubcomponentBuilder();
                    }
                };
        this.submitNewAccountFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent.Builder get() {
                        return new SubmitNewAccountFragmentSubcomponentBuilder();
                    }
                };
        this.editAdjustedDepositFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.Builder get() {
                        return new EditAdjustedDepositFragmentSubcomponentBuilder();
                    }
                };
        this.receiptThemeChooserSheetDialogSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent.Builder get() {
                        return new ReceiptThemeChooserSheetDialogSubcomponentBuilder();
                    }
                };
        this.settingsFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
                        return new SettingsFragmentSubcomponentBuilder();
                    }
                };
        this.changeThemeFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Builder get() {
                        return new ChangeThemeFragmentSubcomponentBuilder();
                    }
                };
        this.servicesFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent.Builder get() {
                        return new ServicesFragmentSubcomponentBuilder();
                    }
                };
        this.shareInviteCodeViaSmsFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent.Builder get() {
                        return new ShareInviteCodeViaSmsFragmentSubcomponentBuilder();
                    }
                };
        this.enterInviteCodeFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent.Builder get() {
                        return new EnterInviteCodeFragmentSubcomponentBuilder();
                    }
                };
        this.etfInquiryAndBuyFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Builder get() {
                        return new EtfInquiryAndBuyFragmentSubcomponentBuilder();
                    }
                };
        this.baseHistoryFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent.Builder get() {
                        return new BaseHistoryFragmentSubcomponentBuilder();
                    }
                };
        this.ibanHistoryFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent.Builder get() {
                        return new IbanHistoryFragmentSubcomponentBuilder();
                    }
                };
        this.cardHistoryFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent.Builder get() {
                        return new CardHistoryFragmentSubcomponentBuilder();
                    }
                };
        this.depositHistoryFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent.Builder get() {
                        return new DepositHistoryFragmentSubcomponentBuilder();
                    }
                };
        this.messagesFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent.Builder get() {
                        return new MessagesFragmentSubcomponentBuilder();
                    }
                };
        this.festivalFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder get() {
                        return new FestivalFragmentSubcomponentBuilder();
                    }
                };
        this.enrollCashDeskSheetSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent.Builder get() {
                        return new EnrollCashDeskSheetSubcomponentBuilder();
                    }
                };
        this.investmentFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent.Builder get() {
                        return new InvestmentFragmentSubcomponentBuilder();
                    }
                };
        this.cardSettingFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent.Builder get() {
                        return new CardSettingFragmentSubcomponentBuilder();
                    }
                };
        this.depositSettingFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent.Builder get() {
                        return new DepositSettingFragmentSubcomponentBuilder();
                    }
                };
        this.depositNCardSettingFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.Builder get() {
                        return new DepositNCardSettingFragmentSubcomponentBuilder();
                    }
                };
        this.fundInfoFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent.Builder get() {
                        return new FundInfoFragmentSubcomponentBuilder();
                    }
                };
        this.investmentDetailsFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent.Builder get() {
                        return new InvestmentDetailsFragmentSubcomponentBuilder();
                    }
                };
        this.orderListFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent.Builder get() {
                        return new OrderListFragmentSubcomponentBuilder();
                    }
                };
        this.accountInfoFragmentSubcomponentBuilderProvider =
                new Provider<BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Builder>() {
                    @Override
                    public BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Builder get() {
                        return new AccountInfoFragmentSubcomponentBuilder();
                    }
                };
        // DoubleCheck makes the first get() build the instance and every later get() return it.
        // The JobExecutor is therefore created at most once and only when first requested. It must
        // be assigned before providesThreadExecutorProvider, which captures it.
        this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
        // The module's thread-executor binding is also wrapped in DoubleCheck. Every consumer,
        // including the constant cache, shares the one executor the module returns for the single
        // JobExecutor.
        this.providesThreadExecutorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesThreadExecutorFactory.create(
                                builder.applicationModule, jobExecutorProvider));
        // One UIThread instance, created lazily. It must exist before the post-execution-thread
        // binding below captures it.
        this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
        // Shared post-execution thread. As with the thread executor, the module method runs at
        // most once.
        this.providesPostExecutionThreadProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesPostExecutionThreadFactory.create(
                                builder.applicationModule, uIThreadProvider));
        // InstanceFactory wraps an object that already exists. get() returns builder.application
        // itself, and create() rejects a null application. This must run before
        // provideContextProvider, which depends on it.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // Not wrapped in DoubleCheck, so the module's context method runs on every get(). Whether
        // callers see the same context depends on what the module returns. Several bindings below
        // take this provider: the authorization manager, the cache database and the location
        // client.
        this.provideContextProvider =
                ApplicationModule_ProvideContextFactory.create(
                        builder.applicationModule, applicationProvider);
        // A single AuthorizationManager is shared by every data source factory built below:
        // constant, theme, user, ETF, investment, bank-pardakht and media. Removing DoubleCheck
        // here would give each of them its own instance.
        this.authorizationManagerProvider =
                DoubleCheck.provider(AuthorizationManager_Factory.create(provideContextProvider));
        // Plain factory with no caching. Each get() builds a new CacheDataBase from the context.
        this.cacheDataBaseProvider = CacheDataBase_Factory.create(provideContextProvider);
        // Needs both the cache database and the shared thread executor, so it must follow both
        // assignments.
        this.constantCacheImplProvider =
                ConstantCacheImpl_Factory.create(cacheDataBaseProvider, providesThreadExecutorProvider);
        // Wrapping the module binding in DoubleCheck means ConstantCacheImpl and its CacheDataBase
        // are built at most once, even though the two providers beneath it are unwrapped.
        this.providesConstantCacheProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesConstantCacheFactory.create(
                                builder.applicationModule, constantCacheImplProvider));
        // Combines the shared AuthorizationManager with the single constant cache. Both must
        // already be assigned.
        this.constantDataSourceFactoryProvider =
                DoubleCheck.provider(
                        ConstantDataSourceFactory_Factory.create(
                                authorizationManagerProvider, providesConstantCacheProvider));
        // Stateless-looking mappers are still wrapped in DoubleCheck here, so each is created at
        // most once and reused by every repository that takes it.
        this.constantEntityMapperProvider = DoubleCheck.provider(ConstantEntityMapper_Factory.create());
        // The repository takes the data source factory and the mapper, so both assignments above
        // must come first.
        this.constantDataRepositoryProvider =
                DoubleCheck.provider(
                        ConstantDataRepository_Factory.create(
                                constantDataSourceFactoryProvider, constantEntityMapperProvider));
        // Module-level binding over the single ConstantDataRepository instance. It is created at
        // most once.
        this.providesConstantRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesConstantRepositoryFactory.create(
                                builder.applicationModule, constantDataRepositoryProvider));
        // The theme data source factory shares the application-wide AuthorizationManager.
        this.themeDataSourceFactoryProvider =
                DoubleCheck.provider(ThemeDataSourceFactory_Factory.create(authorizationManagerProvider));
        // Must be assigned before themeMapperProvider, which captures it.
        this.mediaMapperProvider = DoubleCheck.provider(MediaMapper_Factory.create());
        this.themeMapperProvider = DoubleCheck.provider(ThemeMapper_Factory.create(mediaMapperProvider));
        // Depends on both the theme data source factory and the theme mapper above.
        this.themeDataRepositoryProvider =
                DoubleCheck.provider(
                        ThemeDataRepository_Factory.create(themeDataSourceFactoryProvider, themeMapperProvider));
        // One theme repository binding for the whole application, created on first use.
        this.provideAppThemDataRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideAppThemDataRepositoryFactory.create(
                                builder.applicationModule, themeDataRepositoryProvider));
        // At most one location client is created, from the context provider, and only when first
        // requested.
        this.provideFusedLocationProviderClientProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideFusedLocationProviderClientFactory.create(
                                builder.applicationModule, provideContextProvider));
        // TransactionRequestCreator is a single instance that keeps the one location client above.
        this.transactionRequestCreatorProvider =
                DoubleCheck.provider(
                        TransactionRequestCreator_Factory.create(provideFusedLocationProviderClientProvider));
        // The user data source factory shares the application-wide AuthorizationManager.
        this.userDataSourceFactoryProvider =
                DoubleCheck.provider(UserDataSourceFactory_Factory.create(authorizationManagerProvider));
        this.userMapperProvider = DoubleCheck.provider(UserMapper_Factory.create());
        this.signUpRequestMapperProvider = DoubleCheck.provider(SignUpRequestMapper_Factory.create());
        this.validationResponseMapperProvider =
                DoubleCheck.provider(ValidationResponseMapper_Factory.create());
        this.validateUserRequestMapperProvider =
                DoubleCheck.provider(ValidateUserRequestMapper_Factory.create());
        this.inviteFriendsRequestMapperProvider =
                DoubleCheck.provider(InviteFriendsRequestMapper_Factory.create());
        // Must come before inviteFriendsResponseMapperProvider, which is built from it.
        this.invitationResultMapperProvider =
                DoubleCheck.provider(InvitationResultMapper_Factory.create());
        this.inviteFriendsResponseMapperProvider =
                DoubleCheck.provider(InviteFriendsResponseMapper_Factory.create(invitationResultMapperProvider));
        this.validateInvitationCodeRequestMapperProvider =
                DoubleCheck.provider(ValidateInvitationCodeRequestMapper_Factory.create());
        // Takes eight providers, and all of them must be assigned above. Because each is a
        // DoubleCheck, the single repository and any other consumer of the same mappers share
        // mapper instances.
        this.userDataRepositoryProvider =
                DoubleCheck.provider(
                        UserDataRepository_Factory.create(
                                userDataSourceFactoryProvider,
                                userMapperProvider,
                                signUpRequestMapperProvider,
                                validationResponseMapperProvider,
                                validateUserRequestMapperProvider,
                                inviteFriendsRequestMapperProvider,
                                inviteFriendsResponseMapperProvider,
                                validateInvitationCodeRequestMapperProvider));
        // Module binding over the user repository, created at most once.
        this.providesUserRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesUserRepositoryFactory.create(
                                builder.applicationModule, userDataRepositoryProvider));
        // The ETF data source factory is a single instance that shares the AuthorizationManager.
        this.etfDataSourceFactoryProvider =
                DoubleCheck.provider(EtfDataSourceFactory_Factory.create(authorizationManagerProvider));
        this.completeETFRequestMapperProvider =
                DoubleCheck.provider(CompleteETFRequestMapper_Factory.create());
        this.completeETFResponseMapperProvider =
                DoubleCheck.provider(CompleteETFResponseMapper_Factory.create());
        this.registerETFRequestMapperProvider =
                DoubleCheck.provider(RegisterETFRequestMapper_Factory.create());
        this.registerETFResponseMapperProvider =
                DoubleCheck.provider(RegisterETFResponseMapper_Factory.create());
        // Left unwrapped, so each get() builds a new EtfDataRepository. The mappers and the data
        // source factory it receives are the shared DoubleCheck instances.
        this.etfDataRepositoryProvider =
                EtfDataRepository_Factory.create(
                        etfDataSourceFactoryProvider,
                        completeETFRequestMapperProvider,
                        completeETFResponseMapperProvider,
                        registerETFRequestMapperProvider,
                        registerETFResponseMapperProvider);
        // DoubleCheck here is what limits the ETF repository to one instance on this path. The
        // module method runs once and reads etfDataRepositoryProvider a single time.
        this.providesEtfRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesEtfRepositoryFactory.create(
                                builder.applicationModule, etfDataRepositoryProvider));
        // Unwrapped. Every InvestmentDataRepository built gets its own data source factory,
        // although all of them share the one AuthorizationManager.
        this.investmentDataSourceFactoryProvider =
                InvestmentDataSourceFactory_Factory.create(authorizationManagerProvider);
        this.investmentMapperProvider = DoubleCheck.provider(InvestmentMapper_Factory.create());
        this.investmentOrderMapperProvider = DoubleCheck.provider(InvestmentOrderMapper_Factory.create());
        this.issuanceResponseMapperProvider = DoubleCheck.provider(IssuanceResponseMapper_Factory.create());
        this.issuanceRequestMapperProvider = DoubleCheck.provider(IssuanceRequestMapper_Factory.create());
        this.accountCycleMapperProvider = DoubleCheck.provider(AccountCycleMapper_Factory.create());
        // Unwrapped repository factory. The four factories created inline here are held by no
        // field and are not wrapped in DoubleCheck. A new mapper of each of those types therefore
        // comes with every repository built. The other mappers passed in are shared single
        // instances.
        this.investmentDataRepositoryProvider =
                InvestmentDataRepository_Factory.create(
                        investmentDataSourceFactoryProvider,
                        investmentMapperProvider,
                        InvestmentInfoMapper_Factory.create(),
                        investmentOrderMapperProvider,
                        InvestmentOrderRequestMapper_Factory.create(),
                        issuanceResponseMapperProvider,
                        issuanceRequestMapperProvider,
                        RevokeResponseMapper_Factory.create(),
                        RevokeRequestMapper_Factory.create(),
                        accountCycleMapperProvider,
                        AccountCycleRequestMapper_Factory.create());
        // The only shown consumer of investmentDataRepositoryProvider. Because this binding is
        // memoized, the repository and its unshared mappers are built once on this path.
        this.providesInvestmentRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesInvestmentRepositoryFactory.create(
                                builder.applicationModule, investmentDataRepositoryProvider));
        // One BackStackManager for the whole application, created lazily on first get().
        this.backStackManagerProvider = DoubleCheck.provider(BackStackManager_Factory.create());
        this.adjustNewDepositRequestMapperProvider =
                DoubleCheck.provider(AdjustNewDepositRequestMapper_Factory.create());
        this.adjustableDepositMapperProvider =
                DoubleCheck.provider(AdjustableDepositMapper_Factory.create());
        // repeatDetailMapperProvider feeds both automaticBillMapperProvider and
        // repeatDetailsListMapperProvider, so it must be assigned before either of them. Both then
        // hold the same mapper instance.
        this.repeatDetailMapperProvider = DoubleCheck.provider(RepeatDetailMapper_Factory.create());
        // The same AutomaticBillMapper instance reaches both automaticBillPaymentMapperProvider
        // and addBillResponseMapperProvider, so this assignment must precede both.
        this.automaticBillMapperProvider =
                DoubleCheck.provider(AutomaticBillMapper_Factory.create(repeatDetailMapperProvider));
        // Shared twice. It is passed to automaticBillPaymentMapperProvider and again directly to
        // the bank-pardakht repository, and both receive the same instance.
        this.adjustedDepositMapperProvider =
                DoubleCheck.provider(AdjustedDepositMapper_Factory.create());
        // Needs the automatic bill mapper and the adjusted deposit mapper, which are both assigned
        // just above.
        this.automaticBillPaymentMapperProvider =
                DoubleCheck.provider(
                        AutomaticBillPaymentMapper_Factory.create(
                                automaticBillMapperProvider, adjustedDepositMapperProvider));
        this.editAdjustedDepositResponseMapperProvider =
                DoubleCheck.provider(EditAdjustedDepositResponseMapper_Factory.create());
        this.editAdjustedDepositRequestMapperProvider =
                DoubleCheck.provider(EditAdjustedDepositRequestMapper_Factory.create());
        this.deleteAdjustedAutomaticBillRequestMapperProvider =
                DoubleCheck.provider(DeleteAdjustedAutomaticBillRequestMapper_Factory.create());
        this.deleteAdjustedDepositRequestMapperProvider =
                DoubleCheck.provider(DeleteAdjustedDepositRequestMapper_Factory.create());
        this.addBillRequestMapperProvider = DoubleCheck.provider(AddBillRequestMapper_Factory.create());
        // Built from the same AutomaticBillMapper used by automaticBillPaymentMapperProvider.
        this.addBillResponseMapperProvider =
                DoubleCheck.provider(AddBillResponseMapper_Factory.create(automaticBillMapperProvider));
        // The bank-pardakht data source factory is a single instance that shares the
        // AuthorizationManager.
        this.bankPardakhtDataSourceFactoryProvider =
                DoubleCheck.provider(BankPardakhtDataSourceFactory_Factory.create(authorizationManagerProvider));
        // Reuses the single RepeatDetailMapper that automaticBillMapperProvider already holds.
        this.repeatDetailsListMapperProvider =
                DoubleCheck.provider(RepeatDetailsListMapper_Factory.create(repeatDetailMapperProvider));
        this.addBillVerifyCodeRequestMapperProvider =
                DoubleCheck.provider(AddBillVerifyCodeRequestMapper_Factory.create());
        this.addBillVerifyCodeResponseMapperProvider =
                DoubleCheck.provider(AddBillVerifyCodeResponseMapper_Factory.create());
        // Fourteen dependencies, all assigned above this point. The repository itself is wrapped
        // in DoubleCheck, so it is built at most once whichever binding asks for it first.
        this.bankPardakhtDataRepositoryProvider =
                DoubleCheck.provider(
                        BankPardakhtDataRepository_Factory.create(
                                adjustNewDepositRequestMapperProvider,
                                adjustableDepositMapperProvider,
                                automaticBillPaymentMapperProvider,
                                editAdjustedDepositResponseMapperProvider,
                                editAdjustedDepositRequestMapperProvider,
                                deleteAdjustedAutomaticBillRequestMapperProvider,
                                deleteAdjustedDepositRequestMapperProvider,
                                addBillRequestMapperProvider,
                                addBillResponseMapperProvider,
                                bankPardakhtDataSourceFactoryProvider,
                                repeatDetailsListMapperProvider,
                                addBillVerifyCodeRequestMapperProvider,
                                addBillVerifyCodeResponseMapperProvider,
                                adjustedDepositMapperProvider));
        // Module binding over the single bank-pardakht repository, created lazily.
        this.providesBankPardakhtRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesBankPardakhtRepositoryFactory.create(
                                builder.applicationModule, bankPardakhtDataRepositoryProvider));
        // The media data source factory is a single instance that shares the application-wide
        // AuthorizationManager.
        this.mediaDataSourceFactoryProvider =
                DoubleCheck.provider(MediaDataSourceFactory_Factory.create(authorizationManagerProvider));
    }

}
