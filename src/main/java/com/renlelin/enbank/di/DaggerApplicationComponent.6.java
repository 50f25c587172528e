package com.renlelin.enbank.DI;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.etf.RegisterETFUseCase;
import com.renlelin.domain.interactor.investment.FundUserRegisterUseCase;
import com.renlelin.domain.interactor.message.DeleteAllMessagesUseCase;
import com.renlelin.domain.interactor.user.InviteFriendsUseCase;
import com.renlelin.domain.repository.EtfRepository;
import com.renlelin.domain.repository.UserRepository;
import com.renlelin.domain.repository.investment.InvestmentRepository;
import com.renlelin.domain.repository.message.MessageRepository;
import com.renlelin.enbank.model.message.MessagesFragment;
import com.renlelin.enbank.model.message.MessagesFragment_MembersInjector;
import com.renlelin.enbank.mvvm.base.ViewModelFactory;
import com.renlelin.enbank.mvvm.screens.etf.EtfInquiryAndBuyFragment;
import com.renlelin.enbank.mvvm.screens.etf.EtfInquiryAndBuyFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.festival.view.FestivalFragment;
import com.renlelin.enbank.mvvm.screens.festival.view.FestivalFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.inviteFriends.EnterInviteCodeFragment;
import com.renlelin.enbank.mvvm.screens.inviteFriends.EnterInviteCodeFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.inviteFriends.ShareInviteCodeViaSmsFragment;
import com.renlelin.enbank.mvvm.screens.inviteFriends.ShareInviteCodeViaSmsFragment_MembersInjector;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet_MembersInjector;
import com.renlelin.enbank.ui.settings.transactionhistory.BaseHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.BaseHistoryFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.transactionhistory.CardHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.DepositHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.IbanHistoryFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the screens below. Each nested Builder/Impl pair serves one fragment or sheet
 * type. The Impl pulls shared dependencies from the provider fields of this outer instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are read on every inject call by the subcomponents below. Each must be
   * assigned before the first injection, or that call fails with a NullPointerException.
   */
  private Provider<InvestmentRepository> providesInvestmentRepositoryProvider;

  private Provider<ThreadExecutor> providesThreadExecutorProvider;

  private Provider<PostExecutionThread> providesPostExecutionThreadProvider;

  private Provider<UserRepository> providesUserRepositoryProvider;

  private Provider<MessageRepository> providesMessageRepositoryProvider;

  private Provider<EtfRepository> providesEtfRepositoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the share-invite fragment with a use case built from the user repository and the two
   * thread objects.
   */
  private final class ShareInviteCodeViaSmsFragmentSubcomponentImpl implements BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent {
    /**
     * The builder is accepted but nothing is read from it, so any seeded fragment is not kept.
     * Injection acts only on the object passed to inject.
     */
    private ShareInviteCodeViaSmsFragmentSubcomponentImpl(ShareInviteCodeViaSmsFragmentSubcomponentBuilder builder) {

    }

    /**
     * A new use case is built on every call, so each injected fragment gets its own instance.
     * Argument order here is repository first, then executor, then post-execution thread, unlike
     * the other use cases in this class.
     */
    private InviteFriendsUseCase getInviteFriendsUseCase() {
      return new InviteFriendsUseCase(providesUserRepositoryProvider.get(), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get());
    }

    @Override
    public void inject(ShareInviteCodeViaSmsFragment fragment) {
      injectShareInviteCodeViaSmsFragment(fragment);
    }

    /**
     * Returns the same instance it was given, so callers can chain. The inject override ignores
     * the return value.
     */
    private ShareInviteCodeViaSmsFragment injectShareInviteCodeViaSmsFragment(
        ShareInviteCodeViaSmsFragment instance) {
      ShareInviteCodeViaSmsFragment_MembersInjector.injectInviteFriendsUseCase(instance, getInviteFriendsUseCase());
      return instance;
    }
  }

  /**
   * Collects the fragment before building its subcomponent. seedInstance must be called before
   * build.
   */
  private final class EnterInviteCodeFragmentSubcomponentBuilder extends BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent.Builder {
    private EnterInviteCodeFragment seedInstance;

    @Override
    public BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent build() {
      // A builder that was never seeded fails here rather than producing a subcomponent without
      // its fragment.
      if (seedInstance == null) {
        throw new IllegalStateException(EnterInviteCodeFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterInviteCodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterInviteCodeFragment instance) {
      // A null fragment is rejected at seeding time, so build only sees a null seed if
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets only the invitation-code validation use case. No other member of the fragment is touched
   * here.
   */
  private final class EnterInviteCodeFragmentSubcomponentImpl implements BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent {
    private EnterInviteCodeFragmentSubcomponentImpl(EnterInviteCodeFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(EnterInviteCodeFragment fragment) {
      injectEnterInviteCodeFragment(fragment);
    }

    /**
     * Returns the same instance it was given. The inject override ignores the return value.
     */
    private EnterInviteCodeFragment injectEnterInviteCodeFragment(
        EnterInviteCodeFragment instance) {
      EnterInviteCodeFragment_MembersInjector.injectValidateInvitationCodeUseCase(instance, getValidateInvitationCodeUseCase());
      return instance;
    }
  }

  /**
   * Same seeding rule as the other builders: build throws IllegalStateException until a non-null
   * fragment has been seeded.
   */
  private final class EtfInquiryAndBuyFragmentSubcomponentBuilder extends BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Builder {
    private EtfInquiryAndBuyFragment seedInstance;

    @Override
    public BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EtfInquiryAndBuyFragment.class.getCanonicalName() + " must be set");
      }
      return new EtfInquiryAndBuyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EtfInquiryAndBuyFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Supplies the ETF inquiry-and-buy screen with a registration use case.
   */
  private final class EtfInquiryAndBuyFragmentSubcomponentImpl implements BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent {
    private EtfInquiryAndBuyFragmentSubcomponentImpl(EtfInquiryAndBuyFragmentSubcomponentBuilder builder) {

    }

    /**
     * A new use case is built per injection. The argument order is executor, post-execution
     * thread, then the ETF repository.
     */
    private RegisterETFUseCase getRegisterETFUseCase() {
      return new RegisterETFUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesEtfRepositoryProvider.get());
    }

    @Override
    public void inject(EtfInquiryAndBuyFragment fragment) {
      injectEtfInquiryAndBuyFragment(fragment);
    }

    private EtfInquiryAndBuyFragment injectEtfInquiryAndBuyFragment(
        EtfInquiryAndBuyFragment instance) {
      EtfInquiryAndBuyFragment_MembersInjector.injectRegisterETFUseCase(instance, getRegisterETFUseCase());
      return instance;
    }
  }

  /**
   * Builder for the base history screen. Seeding and build rules match the other builders.
   */
  private final class BaseHistoryFragmentSubcomponentBuilder extends BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent.Builder {
    private BaseHistoryFragment seedInstance;

    @Override
    public BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseHistoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets only the view model factory. The fragment gets no use case directly.
   */
  private final class BaseHistoryFragmentSubcomponentImpl implements BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent {
    private BaseHistoryFragmentSubcomponentImpl(BaseHistoryFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BaseHistoryFragment fragment) {
      injectBaseHistoryFragment(fragment);
    }

    private BaseHistoryFragment injectBaseHistoryFragment(BaseHistoryFragment instance) {
      // The factory is taken from the shared provider on each injection, not held by this
      // subcomponent.
      BaseHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the IBAN history screen. It must be seeded with a non-null fragment before build.
   */
  private final class IbanHistoryFragmentSubcomponentBuilder extends BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent.Builder {
    private IbanHistoryFragment seedInstance;

    @Override
    public BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IbanHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new IbanHistoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IbanHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IbanHistoryFragmentSubcomponentImpl implements BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent {
    private IbanHistoryFragmentSubcomponentImpl(IbanHistoryFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(IbanHistoryFragment fragment) {
      injectIbanHistoryFragment(fragment);
    }

    /**
     * Goes through the base history injector, so only the view model factory member is set. A
     * member declared on the IBAN fragment itself would need its own call here.
     */
    private IbanHistoryFragment injectIbanHistoryFragment(IbanHistoryFragment instance) {
      BaseHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the card history screen, with the same seeding rules as the others.
   */
  private final class CardHistoryFragmentSubcomponentBuilder extends BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent.Builder {
    private CardHistoryFragment seedInstance;

    @Override
    public BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CardHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new CardHistoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CardHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CardHistoryFragmentSubcomponentImpl implements BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent {
    private CardHistoryFragmentSubcomponentImpl(CardHistoryFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CardHistoryFragment fragment) {
      injectCardHistoryFragment(fragment);
    }

    /**
     * Uses the base history injector, so only the shared view model factory is set on the card
     * fragment.
     */
    private CardHistoryFragment injectCardHistoryFragment(CardHistoryFragment instance) {
      BaseHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the deposit history screen, with the same seeding rules as the others.
   */
  private final class DepositHistoryFragmentSubcomponentBuilder extends BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent.Builder {
    private DepositHistoryFragment seedInstance;

    @Override
    public BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DepositHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new DepositHistoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DepositHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DepositHistoryFragmentSubcomponentImpl implements BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent {
    private DepositHistoryFragmentSubcomponentImpl(DepositHistoryFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(DepositHistoryFragment fragment) {
      injectDepositHistoryFragment(fragment);
    }

    /**
     * Uses the base history injector, so only the shared view model factory is set on the deposit
     * fragment.
     */
    private DepositHistoryFragment injectDepositHistoryFragment(DepositHistoryFragment instance) {
      BaseHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the messages screen. A missing seed fails at build, a null seed fails at
   * seedInstance.
   */
  private final class MessagesFragmentSubcomponentBuilder extends BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent.Builder {
    private MessagesFragment seedInstance;

    @Override
    public BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MessagesFragment.class.getCanonicalName() + " must be set");
      }
      return new MessagesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessagesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MessagesFragmentSubcomponentImpl implements BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent {
    private MessagesFragmentSubcomponentImpl(MessagesFragmentSubcomponentBuilder builder) {

    }

    /**
     * A new delete-all use case is built per injection. The order is executor, post-execution
     * thread, then the message repository.
     */
    private DeleteAllMessagesUseCase getDeleteAllMessagesUseCase() {
      return new DeleteAllMessagesUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesMessageRepositoryProvider.get());
    }

    @Override
    public void inject(MessagesFragment fragment) {
      injectMessagesFragment(fragment);
    }

    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      MessagesFragment_MembersInjector.injectDeleteAllMessagesUseCase(instance, getDeleteAllMessagesUseCase());
      return instance;
    }
  }

  /**
   * Builder for the festival screen, with the same seeding rules as the others.
   */
  private final class FestivalFragmentSubcomponentBuilder extends BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder {
    private FestivalFragment seedInstance;

    @Override
    public BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalFragment.class.getCanonicalName() + " must be set");
      }
      return new FestivalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FestivalFragmentSubcomponentImpl implements BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent {
    private FestivalFragmentSubcomponentImpl(FestivalFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(FestivalFragment fragment) {
      injectFestivalFragment(fragment);
    }

    /**
     * The festival fragment receives only the view model factory through its own injector.
     */
    private FestivalFragment injectFestivalFragment(FestivalFragment instance) {
      FestivalFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the cash-desk enrolment sheet, with the same seeding rules as the fragment
   * builders.
   */
  private final class EnrollCashDeskSheetSubcomponentBuilder extends BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent.Builder {
    private EnrollCashDeskSheet seedInstance;

    @Override
    public BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnrollCashDeskSheet.class.getCanonicalName() + " must be set");
      }
      return new EnrollCashDeskSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnrollCashDeskSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnrollCashDeskSheetSubcomponentImpl implements BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent {
    private EnrollCashDeskSheetSubcomponentImpl(EnrollCashDeskSheetSubcomponentBuilder builder) {

    }

    /**
     * A new fund-registration use case is built per injection, backed by the investment repository
     * provider.
     */
    private FundUserRegisterUseCase getFundUserRegisterUseCase() {
      return new FundUserRegisterUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesInvestmentRepositoryProvider.get());
    }

    @Override
    public void inject(EnrollCashDeskSheet sheet) {
      injectEnrollCashDeskSheet(sheet);
    }

    /**
     * The sheet's injector method is named injectUseCase. The value passed is the
     * fund-registration use case built above.
     */
    private EnrollCashDeskSheet injectEnrollCashDeskSheet(EnrollCashDeskSheet instance) {
      EnrollCashDeskSheet_MembersInjector.injectUseCase(instance, getFundUserRegisterUseCase());
      return instance;
    }
  }

  /**
   * Builder for the investment screen, with the same seeding rules as the others.
   */
  private final class InvestmentFragmentSubcomponentBuilder extends BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent.Builder {
    private InvestmentFragment seedInstance;

    @Override
    public BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InvestmentFragment.class.getCanonicalName() + " must be set");
      }
      return new InvestmentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InvestmentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class InvestmentFragmentSubcomponentImpl implements BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent {
    private InvestmentFragmentSubcomponentImpl(InvestmentFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(InvestmentFragment fragment) {
      injectInvestmentFragment(fragment);
    }

    /**
     * The investment fragment receives only the view model factory, fetched from the shared
     * provider on each injection.
     */
    private InvestmentFragment injectInvestmentFragment(InvestmentFragment instance) {
      InvestmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
