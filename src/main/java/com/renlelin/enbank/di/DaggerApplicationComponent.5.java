package com.renlelin.enbank.DI;

import com.renlelin.domain.interactor.source.GetCardSourceUseCase;
import com.renlelin.domain.interactor.source.GetDepositSourceUseCase;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.ENBankApplication_MembersInjector;
import com.renlelin.enbank.model.loan.PayLoanInstallmentCard;
import com.renlelin.enbank.model.loan.PayLoanInstallmentCard_MembersInjector;
import com.renlelin.enbank.mvvm.base.ViewModelFactory;
import com.renlelin.enbank.mvvm.mapper.investment.revocation.RevokeResponsePresentationMapper;
import com.renlelin.enbank.mvvm.screens.etf.etfPurchase.EtfPurchaseInfoCard;
import com.renlelin.enbank.mvvm.screens.etf.etfPurchase.EtfPurchaseInfoCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentDetailsFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentDetailsFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.FundInfoFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.FundInfoFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account.AccountInfoFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account.AccountInfoFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.orders.OrderListFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.orders.OrderListFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.issuance.InvestmentIssuanceConfirmationCard;
import com.renlelin.enbank.mvvm.screens.investment.view.issuance.InvestmentIssuanceConfirmationCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.issuance.InvestmentIssuanceInfoCard;
import com.renlelin.enbank.mvvm.screens.investment.view.issuance.InvestmentIssuanceInfoCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.investment.view.revocation.InvestmentRevocationConfirmationCard;
import com.renlelin.enbank.mvvm.screens.investment.view.revocation.InvestmentRevocationConfirmationCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.login.EnterInvitationCodeCard;
import com.renlelin.enbank.mvvm.screens.login.EnterInvitationCodeCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.login.LoginCard;
import com.renlelin.enbank.mvvm.screens.login.LoginCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.login.VerifyMobileNumberCard;
import com.renlelin.enbank.mvvm.screens.login.VerifyMobileNumberCard_MembersInjector;
import com.renlelin.enbank.ui.paybyid.PayByIdCard;
import com.renlelin.enbank.ui.paybyid.PayByIdCard_MembersInjector;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.AuthenticationCard_MembersInjector;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.AccountTransferVerificationCard;
import com.renlelin.enbank.ui.services.transfer.AccountTransferVerificationCard_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardSettingFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fills injectable members of objects it did not create: the application, several cards, and,
 * through the nested subcomponents, fragments. Nested classes are inner classes, so they reach
 * this component's providers and share them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Read only by the card settings subcomponent; each injection calls get() once.
     */
    private Provider<GetCardSourceUseCase> getCardSourceUseCaseProvider;
    /**
     * Read only by the deposit settings subcomponent; each injection calls get() once.
     */
    private Provider<GetDepositSourceUseCase> getDepositSourceUseCaseProvider;
    /**
     * Shared by every card that builds transaction requests. Each injection calls get() once, so
     * whether those cards hold one creator or separate ones depends on how this provider was
     * bound.
     */
    private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;
    /**
     * Read by every fragment subcomponent below. A fragment receives whatever get() returns at its
     * own injection time, not a value fixed when this component was set up.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The caller must invoke this before anything reads the application's injected fields, because
     * nothing here constructs the application itself.
     */
    @Override
    public void inject(ENBankApplication application) {
        injectENBankApplication(application);
    }

    /**
     * Members are filled at call time. A card used before this call still has its injectable
     * fields unset.
     */
    @Override
    public void inject(LoginCard loginCard) {
        injectLoginCard(loginCard);
    }

    @Override
    public void inject(AuthenticationCard authenticationCard) {
        injectAuthenticationCard(authenticationCard);
    }

    @Override
    public void inject(BillStepTwoCard billStepTwoCard) {
        injectBillStepTwoCard(billStepTwoCard);
    }

    @Override
    public void inject(PayByIdCard payByIdCard) {
        injectPayByIdCard(payByIdCard);
    }

    @Override
    public void inject(PayLoanInstallmentCard payLoanInstallmentCard) {
        injectPayLoanInstallmentCard(payLoanInstallmentCard);
    }

    @Override
    public void inject(AccountTransferVerificationCard accountTransferVerificationCard) {
        injectAccountTransferVerificationCard(accountTransferVerificationCard);
    }

    @Override
    public void inject(VerifyMobileNumberCard verifyMobileNumberCard) {
        injectVerifyMobileNumberCard(verifyMobileNumberCard);
    }

    @Override
    public void inject(EnterInvitationCodeCard enterInvitationCodeCard) {
        injectEnterInvitationCodeCard(enterInvitationCodeCard);
    }

    @Override
    public void inject(EtfPurchaseInfoCard etfPurchaseInfoCard) {
        injectEtfPurchaseInfoCard(etfPurchaseInfoCard);
    }

    @Override
    public void inject(InvestmentIssuanceInfoCard investmentIssuanceInfoCard) {
        injectInvestmentIssuanceInfoCard(investmentIssuanceInfoCard);
    }

    @Override
    public void inject(InvestmentIssuanceConfirmationCard investmentIssuanceConfirmationCard) {
        injectInvestmentIssuanceConfirmationCard(investmentIssuanceConfirmationCard);
    }

    @Override
    public void inject(InvestmentRevocationConfirmationCard investmentRevocationConfirmationCard) {
        injectInvestmentRevocationConfirmationCard(investmentRevocationConfirmationCard);
    }

    /**
     * Hands the application one dispatcher for activities and one for fragments. The fragment
     * subcomponents below are reached through the fragment dispatcher, not through this
     * component's inject methods.
     */
    private ENBankApplication injectENBankApplication(ENBankApplication instance) {
        ENBankApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        ENBankApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
    }

    private LoginCard injectLoginCard(LoginCard instance) {
        // Two use cases go into the login card and nothing else; this card gets no transaction
        // request creator.
        LoginCard_MembersInjector.injectConstantsUseCase(instance, getGetAllConstantsUseCase());
        LoginCard_MembersInjector.injectGetThemUseCase(instance, getGetThemUseCase());
        return instance;
    }

    private AuthenticationCard injectAuthenticationCard(AuthenticationCard instance) {
        // One get() per card instance. Injecting the same card twice can replace its creator with
        // a different object if the provider is unscoped.
        AuthenticationCard_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
        return instance;
    }

    private BillStepTwoCard injectBillStepTwoCard(BillStepTwoCard instance) {
        BillStepTwoCard_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
        return instance;
    }

    private PayByIdCard injectPayByIdCard(PayByIdCard instance) {
        PayByIdCard_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
        return instance;
    }

    private PayLoanInstallmentCard injectPayLoanInstallmentCard(PayLoanInstallmentCard instance) {
        PayLoanInstallmentCard_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
        return instance;
    }

    private AccountTransferVerificationCard injectAccountTransferVerificationCard(AccountTransferVerificationCard instance) {
        AccountTransferVerificationCard_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
        return instance;
    }

    /**
     * Mobile number verification only receives the validate user use case.
     */
    private VerifyMobileNumberCard injectVerifyMobileNumberCard(VerifyMobileNumberCard instance) {
        VerifyMobileNumberCard_MembersInjector.injectValidateUserUseCase(instance, getValidateUserUseCase());
        return instance;
    }

    /**
     * Invitation code entry only receives the validate invitation code use case.
     */
    private EnterInvitationCodeCard injectEnterInvitationCodeCard(EnterInvitationCodeCard instance) {
        EnterInvitationCodeCard_MembersInjector.injectValidateInvitationCodeUseCase(instance, getValidateInvitationCodeUseCase());
        return instance;
    }

    /**
     * The ETF purchase info card receives only the complete ETF use case, not a transaction
     * request creator.
     */
    private EtfPurchaseInfoCard injectEtfPurchaseInfoCard(EtfPurchaseInfoCard instance) {
        EtfPurchaseInfoCard_MembersInjector.injectCompleteETFUseCase(instance, getCompleteETFUseCase());
        return instance;
    }

    /**
     * The issuance info card submits the issuance, while the confirmation card below builds the
     * transaction request. These are the two steps of issuance.
     */
    private InvestmentIssuanceInfoCard injectInvestmentIssuanceInfoCard(InvestmentIssuanceInfoCard instance) {
        InvestmentIssuanceInfoCard_MembersInjector.injectSubmitIssuanceUseCase(instance, getSubmitIssuanceUseCase());
        return instance;
    }

    private InvestmentIssuanceConfirmationCard injectInvestmentIssuanceConfirmationCard(InvestmentIssuanceConfirmationCard instance) {
        InvestmentIssuanceConfirmationCard_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
        return instance;
    }

    /**
     * The revocation confirmation card is the only card injected with both a use case and a
     * mapper.
     */
    private InvestmentRevocationConfirmationCard injectInvestmentRevocationConfirmationCard(InvestmentRevocationConfirmationCard instance) {
        InvestmentRevocationConfirmationCard_MembersInjector.injectSubmitRevokeUseCase(instance, getSubmitRevokeUseCase());
        // A new mapper is made per injection and is never shared. Two revocation cards never hold
        // the same mapper object.
        InvestmentRevocationConfirmationCard_MembersInjector.injectMapper(instance, new RevokeResponsePresentationMapper());
        return instance;
    }

    private final class InvestmentFragmentSubcomponentImpl implements BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent {
        private InvestmentFragmentSubcomponentImpl(InvestmentFragmentSubcomponentBuilder builder) {

        }
    }

    /**
     * The fragment itself comes in through inject(). The constructor keeps nothing from the
     * builder.
     */
    private final class AccountInfoFragmentSubcomponentImpl implements BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent {
        private AccountInfoFragmentSubcomponentImpl(AccountInfoFragmentSubcomponentBuilder builder) {

        }

        @Override
        public void inject(AccountInfoFragment fragment) {
            injectAccountInfoFragment(fragment);
        }

        private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
            // The factory is fetched when the fragment is injected, so a recreated fragment gets a
            // fresh get() call.
            AccountInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * build() requires seedInstance() first. Reusing a builder after build() keeps the old seed,
     * so a second build() succeeds without a new seed.
     */
    private final class AccountInfoFragmentSubcomponentBuilder extends BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Builder {
        private AccountInfoFragment seedInstance;

        @Override
        public BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent build() {
            // Fails fast with the fragment's canonical class name, so a missing seed names the
            // screen at fault.
            if (seedInstance == null) {
                throw new IllegalStateException(AccountInfoFragment.class.getCanonicalName() + " must be set");
            }
            return new AccountInfoFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountInfoFragment fragment) {
            // A null fragment throws NullPointerException here, leaving any earlier seed in place.
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Serves the fragment bound under the investment request list name; it injects only the view
     * model factory.
     */
    private final class OrderListFragmentSubcomponentImpl implements BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent {
        private OrderListFragmentSubcomponentImpl(OrderListFragmentSubcomponentBuilder builder) {

        }

        @Override
        public void inject(OrderListFragment fragment) {
            injectOrderListFragment(fragment);
        }

        private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
            OrderListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Same seed rule as the other builders: build() throws IllegalStateException until a non-null
     * fragment has been seeded.
     */
    private final class OrderListFragmentSubcomponentBuilder extends BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent.Builder {
        private OrderListFragment seedInstance;

        @Override
        public BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(OrderListFragment.class.getCanonicalName() + " must be set");
            }
            return new OrderListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderListFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Investment details get only the view model factory. The tab fragments have their own
     * subcomponents rather than being injected through this one.
     */
    private final class InvestmentDetailsFragmentSubcomponentImpl implements BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent {
        private InvestmentDetailsFragmentSubcomponentImpl(InvestmentDetailsFragmentSubcomponentBuilder builder) {

        }

        @Override
        public void inject(InvestmentDetailsFragment fragment) {
            injectInvestmentDetailsFragment(fragment);
        }

        private InvestmentDetailsFragment injectInvestmentDetailsFragment(InvestmentDetailsFragment instance) {
            InvestmentDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class InvestmentDetailsFragmentSubcomponentBuilder extends BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent.Builder {
        private InvestmentDetailsFragment seedInstance;

        @Override
        public BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(InvestmentDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new InvestmentDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(InvestmentDetailsFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Fund info tab subcomponent. The fragment's only dependency is the shared view model factory.
     */
    private final class FundInfoFragmentSubcomponentImpl implements BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent {
        private FundInfoFragmentSubcomponentImpl(FundInfoFragmentSubcomponentBuilder builder) {

        }

        @Override
        public void inject(FundInfoFragment fragment) {
            injectFundInfoFragment(fragment);
        }

        private FundInfoFragment injectFundInfoFragment(FundInfoFragment instance) {
            FundInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class FundInfoFragmentSubcomponentBuilder extends BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent.Builder {
        private FundInfoFragment seedInstance;

        @Override
        public BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FundInfoFragment.class.getCanonicalName() + " must be set");
            }
            return new FundInfoFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FundInfoFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class DepositNCardSettingFragmentSubcomponentImpl implements BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent {
        private DepositNCardSettingFragmentSubcomponentImpl(DepositNCardSettingFragmentSubcomponentBuilder builder) {

        }

        @Override
        public void inject(DepositNCardSettingFragment fragment) {
        }
    }

    /**
     * build() still enforces a seed, even though this subcomponent's inject() sets nothing on the
     * fragment.
     */
    private final class DepositNCardSettingFragmentSubcomponentBuilder extends BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.Builder {
        private DepositNCardSettingFragment seedInstance;

        @Override
        public BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DepositNCardSettingFragment.class.getCanonicalName() + " must be set");
            }
            return new DepositNCardSettingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DepositNCardSettingFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class DepositSettingFragmentSubcomponentImpl implements BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent {
        private DepositSettingFragmentSubcomponentImpl(DepositSettingFragmentSubcomponentBuilder builder) {

        }

        @Override
        public void inject(DepositSettingFragment fragment) {
            injectDepositSettingFragment(fragment);
        }

        /**
         * Two members are set, and neither reads the other. The factory comes from the shared
         * provider, and the use case from the deposit source provider.
         */
        private DepositSettingFragment injectDepositSettingFragment(DepositSettingFragment instance) {
            DepositSettingFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            DepositSettingFragment_MembersInjector.injectUseCase(instance, getDepositSourceUseCaseProvider.get());
            return instance;
        }
    }

    /**
     * Deposit settings tab builder. The seed is only checked, and the fragment reaches the
     * subcomponent again through inject().
     */
    private final class DepositSettingFragmentSubcomponentBuilder extends BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent.Builder {
        private DepositSettingFragment seedInstance;

        @Override
        public BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DepositSettingFragment.class.getCanonicalName() + " must be set");
            }
            return new DepositSettingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DepositSettingFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class CardSettingFragmentSubcomponentImpl implements BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent {
        private CardSettingFragmentSubcomponentImpl(CardSettingFragmentSubcomponentBuilder builder) {

        }

        @Override
        public void inject(CardSettingFragment fragment) {
            injectCardSettingFragment(fragment);
        }

        /**
         * Mirrors the deposit settings injection, but with the card source use case in place of
         * the deposit one.
         */
        private CardSettingFragment injectCardSettingFragment(CardSettingFragment instance) {
            CardSettingFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            CardSettingFragment_MembersInjector.injectUseCase(instance, getCardSourceUseCaseProvider.get());
            return instance;
        }
    }

    /**
     * Card settings tab builder; build() throws IllegalStateException if no fragment was seeded.
     */
    private final class CardSettingFragmentSubcomponentBuilder extends BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent.Builder {
        private CardSettingFragment seedInstance;

        @Override
        public BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CardSettingFragment.class.getCanonicalName() + " must be set");
            }
            return new CardSettingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardSettingFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }
}
