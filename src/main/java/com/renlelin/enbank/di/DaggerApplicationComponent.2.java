package com.renlelin.enbank.DI;

import androidx.fragment.app.Fragment;
import com.renlelin.domain.interactor.Constant.GetAllConstantsUseCase;
import com.renlelin.domain.interactor.appThem.GetThemUseCase;
import com.renlelin.domain.interactor.etf.CompleteETFUseCase;
import com.renlelin.domain.interactor.investment.SubmitIssuanceUseCase;
import com.renlelin.domain.interactor.investment.SubmitRevokeUseCase;
import com.renlelin.domain.interactor.user.ValidateUserUseCase;
import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.domain.repository.ConstantRepository;
import com.renlelin.enbank.model.message.MessagesFragment;
import com.renlelin.enbank.mvvm.screens.etf.EtfInquiryAndBuyFragment;
import com.renlelin.enbank.mvvm.screens.festival.view.FestivalFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentDetailsFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.FundInfoFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account.AccountInfoFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.orders.OrderListFragment;
import com.renlelin.enbank.mvvm.screens.inviteFriends.EnterInviteCodeFragment;
import com.renlelin.enbank.mvvm.screens.inviteFriends.ShareInviteCodeViaSmsFragment;
import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog;
import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;
import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;
import com.renlelin.enbank.ui.services.ServicesFragment;
import com.renlelin.enbank.ui.settings.SettingsFragment;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.BaseHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.CardHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.DepositHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.IbanHistoryFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Applies to the whole class because of the raw Provider casts used when filling the fragment
 * injector map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
    // Read only by getGetAllConstantsUseCase. It must be set before that method is first called.
    private Provider<ConstantRepository> providesConstantRepositoryProvider;

    // A new use case object is built on each call. The executor, post-execution thread and
    // repository are read from their providers at call time, so those providers must be assigned
    // before the first call.
    private ValidateUserUseCase getValidateUserUseCase() {
        return new ValidateUserUseCase(
                providesThreadExecutorProvider.get(),
                providesPostExecutionThreadProvider.get(),
                providesUserRepositoryProvider.get());
    }

    // This is the only use case here that reads providesConstantRepositoryProvider.
    private GetAllConstantsUseCase getGetAllConstantsUseCase() {
        return new GetAllConstantsUseCase(
                providesThreadExecutorProvider.get(),
                providesPostExecutionThreadProvider.get(),
                providesConstantRepositoryProvider.get());
    }

    private GetThemUseCase getGetThemUseCase() {
        return new GetThemUseCase(
                providesThreadExecutorProvider.get(),
                providesPostExecutionThreadProvider.get(),
                provideAppThemDataRepositoryProvider.get());
    }


    // Takes its repository from the same provider as ValidateUserUseCase. Whether both get one
    // shared instance depends on that provider's scope.
    private ValidateInvitationCodeUseCase getValidateInvitationCodeUseCase() {
        return new ValidateInvitationCodeUseCase(
                providesThreadExecutorProvider.get(),
                providesPostExecutionThreadProvider.get(),
                providesUserRepositoryProvider.get());
    }

    // Uses the ETF repository provider. The same threading pair is passed as in every other use
    // case in this class.
    private CompleteETFUseCase getCompleteETFUseCase() {
        return new CompleteETFUseCase(
                providesThreadExecutorProvider.get(),
                providesPostExecutionThreadProvider.get(),
                providesEtfRepositoryProvider.get());
    }

    // Shares the investment repository provider with SubmitRevokeUseCase. Like the other use cases
    // here, it is built fresh on each call.
    private SubmitIssuanceUseCase getSubmitIssuanceUseCase() {
        return new SubmitIssuanceUseCase(
                providesThreadExecutorProvider.get(),
                providesPostExecutionThreadProvider.get(),
                providesInvestmentRepositoryProvider.get());
    }

    // Same arguments as SubmitIssuanceUseCase. Only the use case type differs.
    private SubmitRevokeUseCase getSubmitRevokeUseCase() {
        return new SubmitRevokeUseCase(
                providesThreadExecutorProvider.get(),
                providesPostExecutionThreadProvider.get(),
                providesInvestmentRepositoryProvider.get());
    }

    // Fragments: maps each fragment class to the builder of its injector subcomponent
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf2() {
        // The presize of 26 matches the number of put calls below. Keep the two in step when
        // adding or removing a fragment. A key put twice replaces the earlier entry without any
        // error, so each fragment class must appear once.
        return MapBuilder
                .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                        newMapBuilder(26)
                .put(AdjustedDepositNoContentFragment.class, (Provider) adjustedDepositNoContentFragmentSubcomponentBuilderProvider)
                .put(AdjustedDepositListFragment.class, (Provider) adjustedDepositListFragmentSubcomponentBuilderProvider)
                .put(SubmitNewAccountFragment.class, (Provider) submitNewAccountFragmentSubcomponentBuilderProvider)
                .put(EditAdjustedDepositFragment.class, (Provider) editAdjustedDepositFragmentSubcomponentBuilderProvider)
                .put(ReceiptThemeChooserSheetDialog.class, (Provider) receiptThemeChooserSheetDialogSubcomponentBuilderProvider)
                .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
                .put(ChangeThemeFragment.class, (Provider) changeThemeFragmentSubcomponentBuilderProvider)
                .put(ServicesFragment.class, (Provider) servicesFragmentSubcomponentBuilderProvider)
                .put(ShareInviteCodeViaSmsFragment.class, (Provider) shareInviteCodeViaSmsFragmentSubcomponentBuilderProvider)
                .put(EnterInviteCodeFragment.class, (Provider) enterInviteCodeFragmentSubcomponentBuilderProvider)
                .put(EtfInquiryAndBuyFragment.class, (Provider) etfInquiryAndBuyFragmentSubcomponentBuilderProvider)
                .put(BaseHistoryFragment.class, (Provider) baseHistoryFragmentSubcomponentBuilderProvider)
                .put(IbanHistoryFragment.class, (Provider) ibanHistoryFragmentSubcomponentBuilderProvider)
                .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentSubcomponentBuilderProvider)
                .put(DepositHistoryFragment.class, (Provider) depositHistoryFragmentSubcomponentBuilderProvider)
                .put(MessagesFragment.class, (Provider) messagesFragmentSubcomponentBuilderProvider)
                .put(FestivalFragment.class, (Provider) festivalFragmentSubcomponentBuilderProvider)
                .put(EnrollCashDeskSheet.class, (Provider) enrollCashDeskSheetSubcomponentBuilderProvider)
                .put(InvestmentFragment.class, (Provider) investmentFragmentSubcomponentBuilderProvider)
                .put(CardSettingFragment.class, (Provider) cardSettingFragmentSubcomponentBuilderProvider)
                .put(DepositSettingFragment.class, (Provider) depositSettingFragmentSubcomponentBuilderProvider)
                .put(DepositNCardSettingFragment.class, (Provider) depositNCardSettingFragmentSubcomponentBuilderProvider)
                .put(FundInfoFragment.class, (Provider) fundInfoFragmentSubcomponentBuilderProvider)
                .put(InvestmentDetailsFragment.class, (Provider) investmentDetailsFragmentSubcomponentBuilderProvider)
                .put(OrderListFragment.class, (Provider) orderListFragmentSubcomponentBuilderProvider)
                .put(AccountInfoFragment.class, (Provider) accountInfoFragmentSubcomponentBuilderProvider)
                .build();
    }

    // A new map and a new injector are built on every call. Nothing here caches the result.
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        // DispatchingAndroidInjector looks up the fragment's exact runtime class. A fragment whose
        // class is not a key in the map gets no injector, even if a superclass has one. That is
        // why BaseHistoryFragment and each of its history fragments have their own entries.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    // Each builder provider below appears in the fragment injector map exactly once. A provider
    // added here without a matching put is never reached by fragment injection.
    private Provider<BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Builder> accountInfoFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.Builder> adjustedDepositListFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.Builder> adjustedDepositNoContentFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent.Builder> baseHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent.Builder> cardHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent.Builder> cardSettingFragmentSubcomponentBuilderProvider;

    // Registered in the map under ChangeThemeFragment.class.
    private Provider<BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Builder> changeThemeFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent.Builder> depositHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.Builder> depositNCardSettingFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent.Builder> depositSettingFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.Builder> editAdjustedDepositFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent.Builder> enrollCashDeskSheetSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent.Builder> enterInviteCodeFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Builder> etfInquiryAndBuyFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder> festivalFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent.Builder> fundInfoFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent.Builder> ibanHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent.Builder> investmentDetailsFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent.Builder> investmentFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent.Builder> messagesFragmentSubcomponentBuilderProvider;

    // The builder name and the fragment name differ here. The map key that uses this provider is
    // OrderListFragment.class.
    private Provider<BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent.Builder> orderListFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent.Builder> receiptThemeChooserSheetDialogSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent.Builder> servicesFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent.Builder> shareInviteCodeViaSmsFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent.Builder> submitNewAccountFragmentSubcomponentBuilderProvider;
}
