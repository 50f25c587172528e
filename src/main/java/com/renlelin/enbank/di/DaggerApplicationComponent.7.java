package com.renlelin.enbank.DI;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.bankPardakht.DeleteAdjustedDepositUseCase;
import com.renlelin.domain.interactor.bankPardakht.DeleteAutomaticBillUseCase;
import com.renlelin.domain.interactor.bankPardakht.EditAdjustedDepositUseCase;
import com.renlelin.domain.interactor.bankPardakht.SubmitNewAccount.GetAdjustableDepositsUseCase;
import com.renlelin.domain.interactor.bankPardakht.SubmitNewAccount.SubmitNewAccountUseCase;
import com.renlelin.domain.interactor.bankPardakht.addBill.AddBillUseCase;
import com.renlelin.domain.interactor.bankPardakht.addBill.AddBillVerifyCodeUseCase;
import com.renlelin.domain.interactor.bankPardakht.addBill.GetRepeatDetailsUseCase;
import com.renlelin.domain.interactor.receipt.GetOccasionalReceiptsUseCase;
import com.renlelin.domain.interactor.settings.GetSettingsItemUseCase;
import com.renlelin.domain.repository.BankPardakhtRepository;
import com.renlelin.domain.repository.ReceiptThemeRepository;
import com.renlelin.enbank.mvvm.base.ViewModelFactory;
import com.renlelin.enbank.mvvm.mapper.menu.MenuPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.receipt.ReceiptThemePresentationMapper;
import com.renlelin.enbank.mvvm.screens.inviteFriends.ShareInviteCodeViaSmsFragment;
import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog;
import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog_MembersInjector;
import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeFragment;
import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeFragment_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment;
import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment_MembersInjector;
import com.renlelin.enbank.ui.services.ServicesFragment;
import com.renlelin.enbank.ui.settings.SettingsFragment;
import com.renlelin.enbank.ui.settings.SettingsFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {

  // Shared providers read by every subcomponent. They must be assigned before any inject() call,
  // since each inject dereferences them directly.
  private Provider<BankPardakhtRepository> providesBankPardakhtRepositoryProvider;

  private Provider<PostExecutionThread> providesPostExecutionThreadProvider;

  private Provider<ThreadExecutor> providesThreadExecutorProvider;

  private Provider<ReceiptThemeRepository> providesReceiptThemeRepositoryProvider;

  private Provider<MenuPresentationMapper> menuPresentationMapperProvider;

  private Provider<ReceiptThemePresentationMapper> receiptThemePresentationMapperProvider;

  private Provider<GetSettingsItemUseCase> getSettingsItemUseCaseProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Builder for the invite-by-SMS fragment. It follows the same seed-then-build contract as the
  // other builders here.
  private final class ShareInviteCodeViaSmsFragmentSubcomponentBuilder extends BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent.Builder {
    private ShareInviteCodeViaSmsFragment seedInstance;

    @Override
    public BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent build() {
      // build() refuses to run without a seed. Calling build() before seedInstance() throws
      // IllegalStateException naming the fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(ShareInviteCodeViaSmsFragment.class.getCanonicalName() + " must be set");
      }
      return new ShareInviteCodeViaSmsFragmentSubcomponentImpl(this);
    }

    /**
     * A null seed is rejected here with NullPointerException, so the check in build() only catches
     * a seed that was never set at all.
     */
    @Override
    public void seedInstance(ShareInviteCodeViaSmsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ServicesFragmentSubcomponentBuilder extends BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent.Builder {
    private ServicesFragment seedInstance;

    @Override
    public BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ServicesFragment.class.getCanonicalName() + " must be set");
      }
      return new ServicesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ServicesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // The seed only gates build(). The fragment to populate arrives again as the argument of
  // inject(), not from the builder.
  private final class ServicesFragmentSubcomponentImpl implements BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent {
    private ServicesFragmentSubcomponentImpl(ServicesFragmentSubcomponentBuilder builder) {

    }

    /**
     * Injects nothing, so ServicesFragment gets no members from this component. Adding an injected
     * field to it requires a member injector call here.
     */
    @Override
    public void inject(ServicesFragment instance) {
    }
  }

  private final class ChangeThemeFragmentSubcomponentBuilder extends BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Builder {
    private ChangeThemeFragment seedInstance;

    @Override
    public BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeThemeFragment.class.getCanonicalName() + " must be set");
      }
      return new ChangeThemeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeThemeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChangeThemeFragmentSubcomponentImpl implements BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent {
    private ChangeThemeFragmentSubcomponentImpl(ChangeThemeFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ChangeThemeFragment fragment) {
      injectChangeThemeFragment(fragment);
    }

    /**
     * Returns the same instance it was given. The return value is not used by inject().
     */
    private ChangeThemeFragment injectChangeThemeFragment(ChangeThemeFragment instance) {
      // The factory is fetched from the provider on every injection. Whether callers share one
      // factory depends on how that provider was bound.
      ChangeThemeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentBuilder extends BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Each call fills two members, the settings use case and the menu mapper, in that order. Both
     * come from component-level providers.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectGetSettingsItemUseCase(instance, getSettingsItemUseCaseProvider.get());
      SettingsFragment_MembersInjector.injectSettingsMapper(instance, menuPresentationMapperProvider.get());
      return instance;
    }
  }

  private final class ReceiptThemeChooserSheetDialogSubcomponentBuilder extends BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent.Builder {
    private ReceiptThemeChooserSheetDialog seedInstance;

    @Override
    public BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReceiptThemeChooserSheetDialog.class.getCanonicalName() + " must be set");
      }
      return new ReceiptThemeChooserSheetDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReceiptThemeChooserSheetDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Unlike the settings screen, the use case here is built fresh per injection rather than taken
  // from a component-level provider.
  private final class ReceiptThemeChooserSheetDialogSubcomponentImpl implements BuildersModule_BindReceiptThemeChooserSheetDialog.ReceiptThemeChooserSheetDialogSubcomponent {
    private ReceiptThemeChooserSheetDialogSubcomponentImpl(ReceiptThemeChooserSheetDialogSubcomponentBuilder builder) {

    }

    /**
     * A new GetOccasionalReceiptsUseCase is built per call. Two inject() calls give two use-case
     * objects, though their repository and threads come from the shared providers.
     */
    private GetOccasionalReceiptsUseCase getGetOccasionalReceiptsUseCase() {
      // The argument order is repository, executor, post-execution thread, matching this use
      // case's constructor. The edit/submit/add-bill use cases take the repository last instead.
      return new GetOccasionalReceiptsUseCase(providesReceiptThemeRepositoryProvider.get(), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get());
    }

    @Override
    public void inject(ReceiptThemeChooserSheetDialog dialog) {
      injectReceiptThemeChooserSheetDialog(dialog);
    }

    /**
     * The use case is injected before the mapper, and both must be present before the dialog uses
     * them.
     */
    private ReceiptThemeChooserSheetDialog injectReceiptThemeChooserSheetDialog(ReceiptThemeChooserSheetDialog instance) {
      ReceiptThemeChooserSheetDialog_MembersInjector.injectUseCase(instance, getGetOccasionalReceiptsUseCase());
      ReceiptThemeChooserSheetDialog_MembersInjector.injectMapper(instance, receiptThemePresentationMapperProvider.get());
      return instance;
    }
  }

  private final class EditAdjustedDepositFragmentSubcomponentBuilder extends BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.Builder {
    private EditAdjustedDepositFragment seedInstance;

    @Override
    public BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditAdjustedDepositFragment.class.getCanonicalName() + " must be set");
      }
      return new EditAdjustedDepositFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditAdjustedDepositFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditAdjustedDepositFragmentSubcomponentImpl implements BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent {
    private EditAdjustedDepositFragmentSubcomponentImpl(EditAdjustedDepositFragmentSubcomponentBuilder builder) {

    }

    /**
     * A fresh use case is built per injection. The executor and post-execution thread come first
     * and the repository last, as this constructor expects.
     */
    private EditAdjustedDepositUseCase getEditAdjustedDepositUseCase() {
      return new EditAdjustedDepositUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesBankPardakhtRepositoryProvider.get());
    }

    @Override
    public void inject(EditAdjustedDepositFragment fragment) {
      injectEditAdjustedDepositFragment(fragment);
    }

    private EditAdjustedDepositFragment injectEditAdjustedDepositFragment(EditAdjustedDepositFragment instance) {
      EditAdjustedDepositFragment_MembersInjector.injectEditAdjustedDepositUseCase(instance, getEditAdjustedDepositUseCase());
      return instance;
    }
  }

  private final class SubmitNewAccountFragmentSubcomponentBuilder extends BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent.Builder {
    private SubmitNewAccountFragment seedInstance;

    @Override
    public BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SubmitNewAccountFragment.class.getCanonicalName() + " must be set");
      }
      return new SubmitNewAccountFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SubmitNewAccountFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SubmitNewAccountFragmentSubcomponentImpl implements BuildersModule_BindSubmitNewAccountFragment.SubmitNewAccountFragmentSubcomponent {
    private SubmitNewAccountFragmentSubcomponentImpl(SubmitNewAccountFragmentSubcomponentBuilder builder) {

    }

    /**
     * Same construction pattern as the edit use case: a new instance per call, with the repository
     * last.
     */
    private SubmitNewAccountUseCase getSubmitNewAccountUseCase() {
      return new SubmitNewAccountUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesBankPardakhtRepositoryProvider.get());
    }

    @Override
    public void inject(SubmitNewAccountFragment fragment) {
      injectSubmitNewAccountFragment(fragment);
    }

    private SubmitNewAccountFragment injectSubmitNewAccountFragment(SubmitNewAccountFragment instance) {
      SubmitNewAccountFragment_MembersInjector.injectSubmitNewAccountUseCase(instance, getSubmitNewAccountUseCase());
      return instance;
    }
  }

  private final class AdjustedDepositListFragmentSubcomponentBuilder extends BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.Builder {
    private AdjustedDepositListFragment seedInstance;

    @Override
    public BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AdjustedDepositListFragment.class.getCanonicalName() + " must be set");
      }
      return new AdjustedDepositListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdjustedDepositListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Supplies the deposit list screen with six separate use cases, all backed by the same
  // bank-pardakht repository provider.
  private final class AdjustedDepositListFragmentSubcomponentImpl implements BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent {
    private AdjustedDepositListFragmentSubcomponentImpl(AdjustedDepositListFragmentSubcomponentBuilder builder) {

    }

    /**
     * Both delete use cases take the repository first. The remaining four take it last, so each
     * call follows its own constructor's order.
     */
    private DeleteAdjustedDepositUseCase getDeleteAdjustedDepositUseCase() {
      return new DeleteAdjustedDepositUseCase(providesBankPardakhtRepositoryProvider.get(), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get());
    }

    private DeleteAutomaticBillUseCase getDeleteAutomaticBillUseCase() {
      return new DeleteAutomaticBillUseCase(providesBankPardakhtRepositoryProvider.get(), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get());
    }

    private AddBillUseCase getAddBillUseCase() {
      return new AddBillUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesBankPardakhtRepositoryProvider.get());
    }

    private GetRepeatDetailsUseCase getGetRepeatDetailsUseCase() {
      return new GetRepeatDetailsUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesBankPardakhtRepositoryProvider.get());
    }

    private AddBillVerifyCodeUseCase getAddBillVerifyCodeUseCase() {
      return new AddBillVerifyCodeUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesBankPardakhtRepositoryProvider.get());
    }

    private GetAdjustableDepositsUseCase getGetAdjustableDepositsUseCase() {
      return new GetAdjustableDepositsUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesBankPardakhtRepositoryProvider.get());
    }

    @Override
    public void inject(AdjustedDepositListFragment fragment) {
      injectAdjustedDepositListFragment(fragment);
    }

    /**
     * Every use case is constructed anew on each inject(), so re-injecting a fragment replaces all
     * six objects. The order of these calls has no dependency between them because each getter is
     * independent.
     */
    private AdjustedDepositListFragment injectAdjustedDepositListFragment(AdjustedDepositListFragment instance) {
      AdjustedDepositListFragment_MembersInjector.injectDeleteAdjustedDepositUseCase(instance, getDeleteAdjustedDepositUseCase());
      AdjustedDepositListFragment_MembersInjector.injectDeleteAutomaticBillUseCase(instance, getDeleteAutomaticBillUseCase());
      AdjustedDepositListFragment_MembersInjector.injectAddBillUseCase(instance, getAddBillUseCase());
      AdjustedDepositListFragment_MembersInjector.injectRepeatDetailsUseCase(instance, getGetRepeatDetailsUseCase());
      AdjustedDepositListFragment_MembersInjector.injectAddBillVerifyCodeUseCase(instance, getAddBillVerifyCodeUseCase());
      AdjustedDepositListFragment_MembersInjector.injectAdjustableDepositsUseCase(instance, getGetAdjustableDepositsUseCase());
      return instance;
    }
  }
}
