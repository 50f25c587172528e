package com.renlelin.enbank.DI;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.Constant.GetConstantByKeyUseCase;
import com.renlelin.domain.interactor.bankPardakht.GetAdjustedDepositUseCase;
import com.renlelin.domain.interactor.bankPardakht.SubmitNewAccount.GetAdjustableDepositsUseCase;
import com.renlelin.domain.interactor.media.UploadMediaUseCase;
import com.renlelin.domain.interactor.partners.GetPartnerUseCase;
import com.renlelin.domain.interactor.profile.GetProfileFormUseCase;
import com.renlelin.domain.interactor.profile.SubmitProfileFormUseCase;
import com.renlelin.domain.interactor.profile.UpdateProfileUseCase;
import com.renlelin.domain.repository.BankPardakhtRepository;
import com.renlelin.domain.repository.ConstantRepository;
import com.renlelin.domain.repository.MediaRepository;
import com.renlelin.domain.repository.PartnersRepository;
import com.renlelin.domain.repository.ProfileRepository;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper;
import com.renlelin.enbank.mvvm.screens.inviteFriends.InviteFriendsActivity;
import com.renlelin.enbank.mvvm.screens.inviteFriends.InviteFriendsActivity_MembersInjector;
import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity;
import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity_MembersInjector;
import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity;
import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity_MembersInjector;
import com.renlelin.enbank.ui.advertisement.AdsShowManager;
import com.renlelin.enbank.ui.autotransfer.AddAutoTransferActivity;
import com.renlelin.enbank.ui.autotransfer.AddAutoTransferActivity_MembersInjector;
import com.renlelin.enbank.ui.backStack.BackStackManager;
import com.renlelin.enbank.ui.bankPardakht.BankPardakhtActivity;
import com.renlelin.enbank.ui.bankPardakht.BankPardakhtActivity_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment_MembersInjector;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.main.MainActivity_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.TransferMultiSignSecondPreviewActivity;
import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.TransferMultiSignSecondPreviewActivity_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated application component: subcomponent implementations and builders for the
 * activities and fragments, along with the application builder.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * These providers are read with get() only when inject runs, not when a subcomponent is built.
     * A binding is therefore resolved at the moment each activity or fragment is injected.
     */
    private Provider<BackStackManager> backStackManagerProvider;
    private Provider<PartnersPresentationMapper> partnersPresentationMapperProvider;
    private Provider<ProfileFormPresentationMapper> profileFormPresentationMapperProvider;
    private Provider<BankPardakhtRepository> providesBankPardakhtRepositoryProvider;
    private Provider<ConstantRepository> providesConstantRepositoryProvider;
    private Provider<MediaRepository> providesMediaRepositoryProvider;
    private Provider<PartnersRepository> providesPartnersRepositoryProvider;
    private Provider<PostExecutionThread> providesPostExecutionThreadProvider;
    private Provider<ProfileRepository> providesProfileRepositoryProvider;
    private Provider<ThreadExecutor> providesThreadExecutorProvider;
    private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

    /**
     * The application must be supplied before build. The module is optional and falls back to a
     * default.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        private ApplicationModule applicationModule;
        private ENBankApplication application;

        @Override
        public ApplicationComponent build() {
            // A missing module is replaced by a no-argument ApplicationModule rather than causing
            // a failure.
            if (this.applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            // The application has no default. Building without it throws IllegalStateException
            // naming the class, for example "com.renlelin.enbank.ENBankApplication must be
            // set".
            if (this.application == null) {
                throw new IllegalStateException(ENBankApplication.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        @Override
        public DaggerApplicationComponent.Builder application(ENBankApplication application) {
            // Passing null fails immediately in Preconditions.checkNotNull instead of surfacing
            // later in build. The builder is returned so calls can be chained.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * This is a non-static inner class, so it reaches the component's providers through
     * DaggerApplicationComponent.this. Each subcomponent holds a reference to the component that
     * created it.
     */
    private final class AdjustedDepositNoContentFragmentSubcomponentImpl implements BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent {
        /**
         * The builder is accepted but nothing is read from it. The seed instance only has to be
         * present for build to succeed.
         */
        private AdjustedDepositNoContentFragmentSubcomponentImpl(AdjustedDepositNoContentFragmentSubcomponentBuilder builder) {
        }

        /**
         * A fresh use case is built on each call. Whether the executor, post-execution thread and
         * repository are shared between use cases depends on the providers, not on this method.
         */
        private GetAdjustableDepositsUseCase getGetAdjustableDepositsUseCase() {
            // The executor comes first and the repository last, the reverse of
            // GetAdjustedDepositUseCase.
            return new GetAdjustableDepositsUseCase(DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get(), DaggerApplicationComponent.this.providesBankPardakhtRepositoryProvider.get());
        }

        /**
         * Returns the same instance it received after setting its fields, so callers can chain on
         * the result.
         */
        private AdjustedDepositNoContentFragment injectAdjustedDepositNoContentFragment(AdjustedDepositNoContentFragment instance) {
            AdjustedDepositNoContentFragment_MembersInjector.injectAdjustableDepositsUseCase(instance, getGetAdjustableDepositsUseCase());
            return instance;
        }

        /**
         * The public entry point returns nothing. The instance passed in has its fields set in
         * place.
         */
        @Override
        public void inject(AdjustedDepositNoContentFragment instance) {
            injectAdjustedDepositNoContentFragment(instance);
        }
    }

    /**
     * Builder for the fragment's subcomponent. build refuses to create it until seedInstance has
     * been called with a non-null fragment.
     */
    private final class AdjustedDepositNoContentFragmentSubcomponentBuilder extends BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.Builder {
        private AdjustedDepositNoContentFragment seedInstance;

        @Override
        public BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent build() {
            // If seedInstance was never called, this throws IllegalStateException with the
            // fragment's canonical class name.
            if (this.seedInstance == null) {
                throw new IllegalStateException(AdjustedDepositNoContentFragment.class.getCanonicalName() + " must be set");
            }
            return new AdjustedDepositNoContentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AdjustedDepositNoContentFragment instance) {
            // A null instance is rejected here, so seedInstance stays null only when it was never
            // called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * AddAutoTransferActivity needs only the TransactionRequestCreator, so no use case is built
     * here.
     */
    private final class AddAutoTransferActivitySubcomponentImpl implements BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent {
        private AddAutoTransferActivitySubcomponentImpl(AddAutoTransferActivitySubcomponentBuilder builder) {
        }

        private AddAutoTransferActivity injectAddAutoTransferActivity(AddAutoTransferActivity instance) {
            // AddAutoTransferActivity and TransferMultiSignSecondPreviewActivity both draw their
            // TransactionRequestCreator from this one provider. Changing its binding affects both
            // screens.
            AddAutoTransferActivity_MembersInjector.injectTransactionRequestCreator(instance, DaggerApplicationComponent.this.transactionRequestCreatorProvider.get());
            return instance;
        }

        @Override
        public void inject(AddAutoTransferActivity instance) {
            injectAddAutoTransferActivity(instance);
        }
    }

    /**
     * build throws IllegalStateException unless a non-null AddAutoTransferActivity was seeded
     * first.
     */
    private final class AddAutoTransferActivitySubcomponentBuilder extends BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent.Builder {
        private AddAutoTransferActivity seedInstance;

        @Override
        public BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(AddAutoTransferActivity.class.getCanonicalName() + " must be set");
            }
            return new AddAutoTransferActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddAutoTransferActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Gives BankPardakhtActivity both an application-level back stack manager and a newly built
     * use case for adjusted deposits.
     */
    private final class BankPardakhtActivitySubcomponentImpl implements BuildersModule_BindBankPardakhtActivity.BankPardakhtActivitySubcomponent {
        private BankPardakhtActivitySubcomponentImpl(BankPardakhtActivitySubcomponentBuilder builder) {
        }

        private GetAdjustedDepositUseCase getGetAdjustedDepositUseCase() {
            // The argument order differs from the other use cases: this constructor takes the
            // repository first and the two executors after it. Keep each call matched to its own
            // constructor's parameter order.
            return new GetAdjustedDepositUseCase(DaggerApplicationComponent.this.providesBankPardakhtRepositoryProvider.get(), DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get());
        }

        private BankPardakhtActivity injectBankPardakhtActivity(BankPardakhtActivity instance) {
            // The back stack manager is set before the use case. Reordering these calls changes
            // only the order in which the fields are assigned.
            BankPardakhtActivity_MembersInjector.injectBackStackManager(instance, DaggerApplicationComponent.this.backStackManagerProvider.get());
            BankPardakhtActivity_MembersInjector.injectGetAdjustedDepositUseCase(instance, getGetAdjustedDepositUseCase());
            return instance;
        }

        @Override
        public void inject(BankPardakhtActivity instance) {
            injectBankPardakhtActivity(instance);
        }
    }

    /**
     * Same seed rule as the other builders: build throws IllegalStateException until a non-null
     * BankPardakhtActivity has been seeded.
     */
    private final class BankPardakhtActivitySubcomponentBuilder extends BuildersModule_BindBankPardakhtActivity.BankPardakhtActivitySubcomponent.Builder {
        private BankPardakhtActivity seedInstance;

        @Override
        public BuildersModule_BindBankPardakhtActivity.BankPardakhtActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(BankPardakhtActivity.class.getCanonicalName() + " must be set");
            }
            return new BankPardakhtActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankPardakhtActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class EditProfileActivitySubcomponentImpl implements BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent {
        private EditProfileActivitySubcomponentImpl(EditProfileActivitySubcomponentBuilder builder) {
        }

        /**
         * Each of the four use cases for EditProfileActivity is created separately. They share no
         * instance through this class; any sharing comes only from what the providers return.
         */
        private UploadMediaUseCase getUploadMediaUseCase() {
            return new UploadMediaUseCase(DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get(), DaggerApplicationComponent.this.providesMediaRepositoryProvider.get());
        }

        private UpdateProfileUseCase getUpdateProfileUseCase() {
            return new UpdateProfileUseCase(DaggerApplicationComponent.this.providesProfileRepositoryProvider.get(), DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get());
        }

        private GetProfileFormUseCase getGetProfileFormUseCase() {
            return new GetProfileFormUseCase(DaggerApplicationComponent.this.providesProfileRepositoryProvider.get(), DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get());
        }

        private SubmitProfileFormUseCase getSubmitProfileFormUseCase() {
            return new SubmitProfileFormUseCase(DaggerApplicationComponent.this.providesProfileRepositoryProvider.get(), DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get());
        }

        /**
         * Fields are assigned in this order: upload, update, form fetch, form submit, then the
         * mapper.
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
            EditProfileActivity_MembersInjector.injectUploadMediaUseCase(instance, getUploadMediaUseCase());
            EditProfileActivity_MembersInjector.injectUpdateProfileUseCase(instance, getUpdateProfileUseCase());
            EditProfileActivity_MembersInjector.injectGetProfileFormUseCase(instance, getGetProfileFormUseCase());
            // The submit use case goes into the field injected by injectSubmitFormUseCase. The
            // injector method name differs from the use case class name.
            EditProfileActivity_MembersInjector.injectSubmitFormUseCase(instance, getSubmitProfileFormUseCase());
            // The mapper comes from the component's provider rather than being created here.
            EditProfileActivity_MembersInjector.injectProfileFormPresentationMapper(instance, DaggerApplicationComponent.this.profileFormPresentationMapperProvider.get());
            return instance;
        }

        @Override
        public void inject(EditProfileActivity instance) {
            injectEditProfileActivity(instance);
        }
    }

    /**
     * build throws IllegalStateException unless a non-null EditProfileActivity was seeded first.
     */
    private final class EditProfileActivitySubcomponentBuilder extends BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder {
        private EditProfileActivity seedInstance;

        @Override
        public BuildersModule_BindEditProfileActivity.EditProfileActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(EditProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new EditProfileActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EditProfileActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class InviteFriendsActivitySubcomponentImpl implements BuildersModule_BindInviteFriendsActivity.InviteFriendsActivitySubcomponent {
        private InviteFriendsActivitySubcomponentImpl(InviteFriendsActivitySubcomponentBuilder builder) {
        }

        /**
         * The executor comes first and the constant repository last.
         */
        private GetConstantByKeyUseCase getGetConstantByKeyUseCase() {
            return new GetConstantByKeyUseCase(DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get(), DaggerApplicationComponent.this.providesConstantRepositoryProvider.get());
        }

        private InviteFriendsActivity injectInviteFriendsActivity(InviteFriendsActivity instance) {
            InviteFriendsActivity_MembersInjector.injectConstantByKeyUseCase(instance, getGetConstantByKeyUseCase());
            return instance;
        }

        @Override
        public void inject(InviteFriendsActivity instance) {
            injectInviteFriendsActivity(instance);
        }
    }

    /**
     * build throws IllegalStateException unless a non-null InviteFriendsActivity was seeded first.
     */
    private final class InviteFriendsActivitySubcomponentBuilder extends BuildersModule_BindInviteFriendsActivity.InviteFriendsActivitySubcomponent.Builder {
        private InviteFriendsActivity seedInstance;

        @Override
        public BuildersModule_BindInviteFriendsActivity.InviteFriendsActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(InviteFriendsActivity.class.getCanonicalName() + " must be set");
            }
            return new InviteFriendsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(InviteFriendsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * MainActivity's only injected member is the ads manager, which is created directly rather
     * than taken from a provider.
     */
    private final class MainActivitySubcomponentImpl implements BuildersModule_BindMainActivity.MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            // A new AdsShowManager is constructed on every injection, so each MainActivity gets
            // its own instance rather than one shared across activities.
            MainActivity_MembersInjector.injectAdsShowManager(instance, new AdsShowManager());
            return instance;
        }

        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }
    }

    /**
     * build throws IllegalStateException unless a non-null MainActivity was seeded first.
     */
    private final class MainActivitySubcomponentBuilder extends BuildersModule_BindMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public BuildersModule_BindMainActivity.MainActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class PartnersActivitySubcomponentImpl implements BuildersModule_BindPartnersActivity.PartnersActivitySubcomponent {
        private PartnersActivitySubcomponentImpl(PartnersActivitySubcomponentBuilder builder) {
        }

        /**
         * The executor comes first and the partners repository last.
         */
        private GetPartnerUseCase getGetPartnerUseCase() {
            return new GetPartnerUseCase(DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get(), DaggerApplicationComponent.this.providesPartnersRepositoryProvider.get());
        }

        private PartnersActivity injectPartnersActivity(PartnersActivity instance) {
            // The use case is set before the mapper. Both are assigned in this single call to
            // inject.
            PartnersActivity_MembersInjector.injectGetPartnerUseCase(instance, getGetPartnerUseCase());
            PartnersActivity_MembersInjector.injectPartnersMapper(instance, DaggerApplicationComponent.this.partnersPresentationMapperProvider.get());
            return instance;
        }

        @Override
        public void inject(PartnersActivity instance) {
            injectPartnersActivity(instance);
        }
    }

    /**
     * build throws IllegalStateException unless a non-null PartnersActivity was seeded first.
     */
    private final class PartnersActivitySubcomponentBuilder extends BuildersModule_BindPartnersActivity.PartnersActivitySubcomponent.Builder {
        private PartnersActivity seedInstance;

        @Override
        public BuildersModule_BindPartnersActivity.PartnersActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(PartnersActivity.class.getCanonicalName() + " must be set");
            }
            return new PartnersActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PartnersActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Like the auto-transfer screen, TransferMultiSignSecondPreviewActivity needs only the
     * TransactionRequestCreator.
     */
    private final class TransferMultiSignSecondPreviewActivitySubcomponentImpl implements BuildersModule_BindTransferMultiSignSecondPreviewActivity.TransferMultiSignSecondPreviewActivitySubcomponent {
        private TransferMultiSignSecondPreviewActivitySubcomponentImpl(TransferMultiSignSecondPreviewActivitySubcomponentBuilder builder) {
        }

        private TransferMultiSignSecondPreviewActivity injectTransferMultiSignSecondPreviewActivity(TransferMultiSignSecondPreviewActivity instance) {
            TransferMultiSignSecondPreviewActivity_MembersInjector.injectTransactionRequestCreator(instance, DaggerApplicationComponent.this.transactionRequestCreatorProvider.get());
            return instance;
        }

        @Override
        public void inject(TransferMultiSignSecondPreviewActivity instance) {
            injectTransferMultiSignSecondPreviewActivity(instance);
        }
    }

    /**
     * build throws IllegalStateException unless a non-null TransferMultiSignSecondPreviewActivity
     * was seeded first.
     */
    private final class TransferMultiSignSecondPreviewActivitySubcomponentBuilder extends BuildersModule_BindTransferMultiSignSecondPreviewActivity.TransferMultiSignSecondPreviewActivitySubcomponent.Builder {
        private TransferMultiSignSecondPreviewActivity seedInstance;

        @Override
        public BuildersModule_BindTransferMultiSignSecondPreviewActivity.TransferMultiSignSecondPreviewActivitySubcomponent build() {
            if (this.seedInstance == null) {
                throw new IllegalStateException(TransferMultiSignSecondPreviewActivity.class.getCanonicalName() + " must be set");
            }
            return new TransferMultiSignSecondPreviewActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TransferMultiSignSecondPreviewActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }
}
