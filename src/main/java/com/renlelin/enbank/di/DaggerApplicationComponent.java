package com.renlelin.enbank.di;

import com.renlelin.data.cache.base.CacheDataBase_Factory;
import com.renlelin.data.cache.internetpackage.internetpackage.AvailableInternetPackageImp_Factory;
import com.renlelin.data.cache.internetpackage.operator.AvailableInternetPackageOperatorsImp_Factory;
import com.renlelin.data.cache.internetpackage.purchasedPackage.PurchasedPackageImp_Factory;
import com.renlelin.data.cache.source.internetpackage.AvailableInternetPackageCache_Factory;
import com.renlelin.data.mapper.pack.AvailableOperatorMapper_Factory;
import com.renlelin.data.mapper.pack.PackageResponseMapper_Factory;
import com.renlelin.data.network.api.internetpackage.AvailableInternetPackageApiService_Factory;
import com.renlelin.data.repository.internetpackage.AvailableInternetPackageDataRepository;
import com.renlelin.data.repository.internetpackage.AvailableInternetPackageDataRepository_Factory;
import com.renlelin.domain.interactor.appThem.GetThemeUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageOperatorUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageUseCase;
import com.renlelin.domain.interactor.pack.GetSavedPurchasePackageUseCase;
import com.renlelin.enbank.ui.services.pincharge.PinChargeApproveCard;
import com.renlelin.enbank.ui.services.pincharge.PinChargeApproveCard_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.revocation.InvestmentRevocationConfirmationBYCard;
import com.renlelin.enbank.ui.services.investment.view.revocation.InvestmentRevocationConfirmationBYCard_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceInfoByCard;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceInfoByCard_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceConfirmationByCard;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceConfirmationByCard_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferApproveCard;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferApproveCard_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferCard;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferCard_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.AccountTransferStepOneCard;
import com.renlelin.enbank.ui.services.transfer.AccountTransferStepOneCard_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.InterBankTransferStepOneCard;
import com.renlelin.enbank.ui.services.transfer.InterBankTransferStepOneCard_MembersInjector;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeApproveCard;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeApproveCard_MembersInjector;
import com.renlelin.enbank.ui.usercard.AddEditUserCardCard;
import com.renlelin.enbank.ui.usercard.AddEditUserCardCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesCard;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesConfirmationCard;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesConfirmationCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.login.EnterMobileNumberCard;
import com.renlelin.enbank.mvvm.feature.login.EnterMobileNumberCard_MembersInjector;
import com.renlelin.domain.interactor.pack.HasItemPurchasePackageUseCase;
import com.renlelin.domain.interactor.pack.SavePurchasedPackageUseCase;
import com.renlelin.data.cache.report.bill.SavedBillCacheImpl;
import com.renlelin.data.cache.source.bank.BankCacheSource;
import com.renlelin.data.cache.source.bill.BillCacheSource;
import com.renlelin.data.cache.source.profile.ProfileSummaryCacheSource;
import com.renlelin.data.mapper.bank.BankMapper;
import com.renlelin.data.mapper.bill.BillTypeMapper;
import com.renlelin.data.mapper.bill.MobileBillInfoMapper;
import com.renlelin.data.mapper.bill.PayBillRequestMapper;
import com.renlelin.data.mapper.bill.SavedBillMapper;
import com.renlelin.data.mapper.profile.ProfileSummaryMapper;
import com.renlelin.data.mapper.transaction.TransactionMapper;
import com.renlelin.data.network.api.bank.BankApiService;
import com.renlelin.data.network.api.bank.BankApiService_Factory;
import com.renlelin.data.network.api.bill.BillApiService;
import com.renlelin.data.network.api.bill.BillApiService_Factory;
import com.renlelin.data.network.api.profile.ProfileSummaryApiService;
import com.renlelin.data.network.api.profile.ProfileSummaryApiService_Factory;
import com.renlelin.data.repository.bank.BankDataRepository;
import com.renlelin.data.repository.bill.BillDataRepository;
import com.renlelin.data.repository.profile.ProfileSummaryDataRepository;
import com.renlelin.domain.interactor.bank.read.GetBankListUseCase;
import com.renlelin.domain.interactor.bill.GetSavedBillsUseCase;
import com.renlelin.domain.interactor.profile.GetProfileFormUseCase;
import com.renlelin.domain.interactor.profile.SubmitProfileFormUseCase;
import com.renlelin.domain.interactor.profile.read.GetProfileSummaryUseCase;
import com.renlelin.domain.interactor.profile.update.UpdateProfileInvitationUseCase;
import com.renlelin.domain.interactor.profile.update.UpdateProfilePictureUseCase;
import com.renlelin.domain.interactor.profile.update.UpdateProfileSuggestionAnswerSeenUseCase;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.CheckShouldDisplaySurveyObservable;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.FormViewModel;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.GetFormObservable;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.SaveDisplayedSurveyObservable;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.SubmitFormObservable;
import com.renlelin.enbank.mvvm.feature.message.list.viewmodel.MessageViewModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.GetProfileSummaryObservable;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.UpdateProfileInvitationObservable;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.UpdateProfilePictureObservable;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.UpdateProfileSuggestionAnswerSeenObservable;
import com.renlelin.enbank.mvvm.mapper.bank.BankPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSummaryPresentationMapper;
import com.renlelin.enbank.mvvm.operation.initialization.InitializeOperation;
import com.renlelin.enbank.mvvm.operation.initialization.InitializeOperationProcessor;
import com.renlelin.enbank.model.usercard.UserCardListFragment;
import com.renlelin.enbank.model.usercard.UserCardListFragment_MembersInjector;
import com.renlelin.enbank.model.usercard.viewmodel.UserCardViewModel;
import com.renlelin.enbank.model.version.AppReleaseNote;
import com.renlelin.enbank.model.version.OptionalUpdateSheet;
import com.renlelin.enbank.mvvm.feature.check.management.CheckManagementTabFragment;
import com.renlelin.enbank.mvvm.feature.check.management.CheckManagementTabFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.check.management.view.provider.CheckManagementItemProvider;
import com.renlelin.enbank.mvvm.feature.check.management.viewmodel.CheckManagementViewModel;
import com.renlelin.data.mapper.check.CheckMapper_Factory;
import com.renlelin.data.network.api.check.CheckApiService_Factory;
import com.renlelin.data.repository.check.CheckDataRepository;
import com.renlelin.data.repository.check.CheckDataRepository_Factory;
import com.renlelin.domain.interactor.check.CheckHolderInquiryUseCase;
import com.renlelin.domain.interactor.check.CheckIssuerInquiryUseCase;
import com.renlelin.domain.interactor.check.CheckTransferInquiryUseCase;
import com.renlelin.domain.interactor.check.ConfirmCheckUseCase;
import com.renlelin.domain.interactor.check.GetCheckCartableDetailUseCase;
import com.renlelin.domain.interactor.check.GetCheckCartableListUseCase;
import com.renlelin.domain.interactor.check.IssueCheckUseCase;
import com.renlelin.domain.interactor.check.SubmitCheckCartableActionUseCase;
import com.renlelin.domain.interactor.check.TransferCheckUseCase;
import com.renlelin.domain.interactor.check.read.OwnerStateUseCase;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.mvvm.feature.check.confirm.mapper.OwnerStatePresentationMapper;
import com.renlelin.enbank.mvvm.feature.survey.SurveySheet;
import com.renlelin.enbank.mvvm.feature.survey.SurveySheet_MembersInjector;
import com.renlelin.enbank.ui.karpoosheh.KarpooshehFragment;
import com.renlelin.enbank.ui.karpoosheh.KarpooshehFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.SettingActivity;
import com.renlelin.enbank.ui.settings.SettingActivity_MembersInjector;
import com.renlelin.data.cache.ach.SaveAchReasonCacheImpl;
import com.renlelin.data.cache.report.charge.SavedChargeCacheImpl;
import com.renlelin.data.cache.source.ach.AchReasonCache;
import com.renlelin.data.cache.source.charge.ChargeCacheSource;
import com.renlelin.data.mapper.ach.AchReasonMapper;
import com.renlelin.data.mapper.charge.SavedChargeMapper;
import com.renlelin.data.network.api.ach.AchReasonApiService;
import com.renlelin.data.network.api.ach.AchReasonApiService_Factory;
import com.renlelin.data.network.api.charge.ChargeApiService;
import com.renlelin.data.network.api.charge.ChargeApiService_Factory;
import com.renlelin.data.repository.ach.AchReasonDataRepository;
import com.renlelin.data.repository.charge.ChargeDataRepository;
import com.renlelin.domain.interactor.ach.GetAchReasonUseCase;
import com.renlelin.domain.interactor.charge.GetSavedChargesUseCase;
import com.renlelin.domain.interactor.user.LogoutUseCase;
import com.renlelin.enbank.mvvm.feature.common.reason.viewmodel.GetAchReasonObservable;
import com.renlelin.enbank.mvvm.feature.login.viewmodel.LoginViewModel;
import com.renlelin.enbank.mvvm.mapper.reason.AchReasonPresentationMapper;
import com.renlelin.data.cache.constant.ConstantCache;
import com.renlelin.data.cache.constant.ConstantCacheImpl_Factory;
import com.renlelin.data.executor.JobExecutor;
import com.renlelin.data.mapper.investment.InvestmentMapper;
import com.renlelin.data.mapper.investment.issuance.IssuanceRequestMapper;
import com.renlelin.data.mapper.investment.issuance.IssuanceResponseMapper;
import com.renlelin.data.mapper.investment.tabs.InvestmentOrderMapper;
import com.renlelin.data.mapper.user.inviteFriends.InvitationResultMapper;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsRequestMapper;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsResponseMapper;
import com.renlelin.data.repository.dataSource.etf.EtfDataSourceFactory;
import com.renlelin.data.executor.JobExecutor_Factory;
import com.renlelin.data.mapper.payment.addBill.AddBillRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillRequestMapper_Factory;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeRequestMapper_Factory;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeResponseMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeResponseMapper_Factory;
import com.renlelin.data.mapper.payment.AdjustableDepositMapper;
import com.renlelin.data.mapper.payment.AdjustableDepositMapper_Factory;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AddBillResponseMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AddBillResponseMapper_Factory;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AdjustedDepositMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AdjustedDepositMapper_Factory;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AutomaticBillMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AutomaticBillMapper_Factory;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AutomaticBillPaymentMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AutomaticBillPaymentMapper_Factory;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper_Factory;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper_Factory;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.RepeatDetailMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.RepeatDetailMapper_Factory;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositRequestMapper_Factory;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositResponseMapper;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositResponseMapper_Factory;
import com.renlelin.data.mapper.payment.RepeatDetailsListMapper;
import com.renlelin.data.mapper.payment.RepeatDetailsListMapper_Factory;
import com.renlelin.data.mapper.payment.SubmitNewAccount.AdjustNewDepositRequestMapper;
import com.renlelin.data.mapper.payment.SubmitNewAccount.AdjustNewDepositRequestMapper_Factory;
import com.renlelin.data.mapper.ConstantEntityMapper;
import com.renlelin.data.mapper.ConstantEntityMapper_Factory;
import com.renlelin.data.mapper.etf.complete.CompleteETFRequestMapper;
import com.renlelin.data.mapper.etf.complete.CompleteETFRequestMapper_Factory;
import com.renlelin.data.mapper.etf.complete.CompleteETFResponseMapper;
import com.renlelin.data.mapper.etf.complete.CompleteETFResponseMapper_Factory;
import com.renlelin.data.mapper.etf.register.RegisterETFRequestMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFRequestMapper_Factory;
import com.renlelin.data.mapper.etf.register.RegisterETFResponseMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFResponseMapper_Factory;
import com.renlelin.data.mapper.festival.FestivalItemResponseMapper_Factory;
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
import com.renlelin.data.mapper.media.MediaMapper;
import com.renlelin.data.mapper.media.MediaMapper_Factory;
import com.renlelin.data.mapper.menu.MenuMapper;
import com.renlelin.data.mapper.menu.MenuMapper_Factory;
import com.renlelin.data.mapper.menu.MenuRequestMapper;
import com.renlelin.data.mapper.menu.MenuRequestMapper_Factory;
import com.renlelin.data.mapper.partners.PartnersMapper;
import com.renlelin.data.mapper.partners.PartnersMapper_Factory;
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
import com.renlelin.data.mapper.profile.fieldsMapper.SingleSelectorMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.SingleSelectorMapper_Factory;
import com.renlelin.data.mapper.profile.fieldsMapper.TextFieldMapper;
import com.renlelin.data.mapper.profile.fieldsMapper.TextFieldMapper_Factory;
import com.renlelin.data.mapper.profile.ProfileFormMapper;
import com.renlelin.data.mapper.profile.ProfileFormMapper_Factory;
import com.renlelin.data.mapper.profile.ProfileFormResponseMapper;
import com.renlelin.data.mapper.profile.ProfileFormResponseMapper_Factory;
import com.renlelin.data.mapper.profile.ProfileSectionMapper;
import com.renlelin.data.mapper.profile.ProfileSectionMapper_Factory;
import com.renlelin.data.mapper.profile.submitForm.SubmitFormResponseMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitFormResponseMapper_Factory;
import com.renlelin.data.mapper.profile.submitForm.SubmitProfileFormRequestMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitProfileFormRequestMapper_Factory;
import com.renlelin.data.mapper.profile.UpdateProfileRequestMapper;
import com.renlelin.data.mapper.profile.UpdateProfileRequestMapper_Factory;
import com.renlelin.data.mapper.receipt.ReceiptThemeMapper;
import com.renlelin.data.mapper.receipt.ReceiptThemeMapper_Factory;
import com.renlelin.data.mapper.reourceOrder.ResourceOrderMapper_Factory;
import com.renlelin.data.mapper.source.CardMapper;
import com.renlelin.data.mapper.source.CardMapper_Factory;
import com.renlelin.data.mapper.source.DepositMapper;
import com.renlelin.data.mapper.source.DepositMapper_Factory;
import com.renlelin.data.mapper.theme.ThemeMapper;
import com.renlelin.data.mapper.theme.ThemeMapper_Factory;
import com.renlelin.data.mapper.transaction.DeleteTransactionMapper_Factory;
import com.renlelin.data.mapper.user.invitationCode.ValidateInvitationCodeRequestMapper;
import com.renlelin.data.mapper.user.invitationCode.ValidateInvitationCodeRequestMapper_Factory;
import com.renlelin.data.mapper.user.inviteFriends.InvitationResultMapper_Factory;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsRequestMapper_Factory;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsResponseMapper_Factory;
import com.renlelin.data.mapper.user.SignUpRequestMapper;
import com.renlelin.data.mapper.user.SignUpRequestMapper_Factory;
import com.renlelin.data.mapper.user.UserMapper;
import com.renlelin.data.mapper.user.UserMapper_Factory;
import com.renlelin.data.mapper.user.ValidateUserRequestMapper;
import com.renlelin.data.mapper.user.ValidateUserRequestMapper_Factory;
import com.renlelin.data.mapper.user.ValidationResponseMapper;
import com.renlelin.data.mapper.user.ValidationResponseMapper_Factory;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.base.AuthorizationManager_Factory;
import com.renlelin.data.datasource.payment.PaymentOnlineDataSource;
import com.renlelin.data.datasource.receipt.ReceiptThemeOnlineDataSource;
import com.renlelin.data.datasource.resourceorder.ResourceOrderOnlineDataSource;
import com.renlelin.data.datasource.source.SourceOnlineDataSource;
import com.renlelin.data.datasource.transaction.delete.DeleteTransactionOnlineDataSource;
import com.renlelin.data.network.api.payment.PaymentApiService_Factory;
import com.renlelin.data.network.api.receipt.ReceiptThemeApiService_Factory;
import com.renlelin.data.network.api.resourceorder.ResourceOrderApiService_Factory;
import com.renlelin.data.network.api.source.SourceApiService_Factory;
import com.renlelin.data.network.api.transaction.DeleteTransactionApiService_Factory;
import com.renlelin.data.repository.payment.PaymentDataRepository;
import com.renlelin.data.repository.payment.PaymentDataRepository_Factory;
import com.renlelin.data.repository.dataSource.constant.ConstantDataRepository;
import com.renlelin.data.repository.dataSource.constant.ConstantDataRepository_Factory;
import com.renlelin.data.repository.dataSource.constant.ConstantDataSourceFactory;
import com.renlelin.data.repository.dataSource.constant.ConstantDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.etf.EtfDataRepository_Factory;
import com.renlelin.data.repository.dataSource.etf.EtfDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.festival.FestivalDataRepository_Factory;
import com.renlelin.data.repository.dataSource.festival.FestivalDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.investment.InvestmentDataRepository_Factory;
import com.renlelin.data.repository.dataSource.investment.InvestmentDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSource.media.MediaDataRepository;
import com.renlelin.data.repository.dataSource.media.MediaDataRepository_Factory;
import com.renlelin.data.repository.dataSource.media.MediaDataSourceFactory;
import com.renlelin.data.repository.dataSource.media.MediaDataSourceFactory_Factory;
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
import com.renlelin.data.repository.receipt.ReceiptThemeDataRepository;
import com.renlelin.data.repository.receipt.ReceiptThemeDataRepository_Factory;
import com.renlelin.data.repository.resourceorder.ResourceOrderDataRepository_Factory;
import com.renlelin.data.repository.source.SourceDataRepository;
import com.renlelin.data.repository.source.SourceDataRepository_Factory;
import com.renlelin.data.repository.dataSource.theme.ThemeDataRepository;
import com.renlelin.data.repository.dataSource.theme.ThemeDataRepository_Factory;
import com.renlelin.data.repository.dataSource.theme.ThemeDataSourceFactory;
import com.renlelin.data.repository.dataSource.theme.ThemeDataSourceFactory_Factory;
import com.renlelin.data.repository.transaction.DeleteTransactionDataRepository_Factory;
import com.renlelin.data.repository.dataSource.user.UserDataRepository;
import com.renlelin.data.repository.dataSource.user.UserDataRepository_Factory;
import com.renlelin.data.repository.dataSource.user.UserDataSourceFactory;
import com.renlelin.data.repository.dataSource.user.UserDataSourceFactory_Factory;
import com.renlelin.data.repository.dataSourceImpl.menu.MenuOfflineDataSource;
import com.renlelin.data.repository.dataSourceImpl.menu.MenuOfflineDataSource_Factory;
import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.appThem.GetThemUseCase;
import com.renlelin.domain.interactor.appThem.GetThemUseCase_Factory;
import com.renlelin.domain.interactor.payment.addBill.AddBillUseCase;
import com.renlelin.domain.interactor.payment.addBill.AddBillVerifyCodeUseCase;
import com.renlelin.domain.interactor.payment.addBill.GetRepeatDetailsUseCase;
import com.renlelin.domain.interactor.payment.DeleteAdjustedDepositUseCase;
import com.renlelin.domain.interactor.payment.DeleteAutomaticBillUseCase;
import com.renlelin.domain.interactor.payment.EditAdjustedDepositUseCase;
import com.renlelin.domain.interactor.payment.GetAdjustedDepositUseCase;
import com.renlelin.domain.interactor.payment.SubmitNewAccount.GetAdjustableDepositsUseCase;
import com.renlelin.domain.interactor.payment.SubmitNewAccount.SubmitNewAccountUseCase;
import com.renlelin.domain.interactor.Constant.GetAllConstantsUseCase;
import com.renlelin.domain.interactor.Constant.GetConstantByKeyUseCase;
import com.renlelin.domain.interactor.etf.CompleteETFUseCase;
import com.renlelin.domain.interactor.etf.RegisterETFUseCase;
import com.renlelin.domain.interactor.festival.GetFestivalItemsUseCase_Factory;
import com.renlelin.domain.interactor.investment.FundUserRegisterUseCase;
import com.renlelin.domain.interactor.investment.GetInvestmentUseCase_Factory;
import com.renlelin.domain.interactor.investment.SubmitIssuanceUseCase;
import com.renlelin.domain.interactor.investment.SubmitRevokeUseCase;
import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase_Factory;
import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase_Factory;
import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase_Factory;
import com.renlelin.domain.interactor.media.UploadMediaUseCase;
import com.renlelin.domain.interactor.message.DeleteAllMessagesUseCase;
import com.renlelin.domain.interactor.partners.GetPartnerUseCase;
import com.renlelin.domain.interactor.profile.GetProfileFormUseCase;
import com.renlelin.domain.interactor.profile.SubmitProfileFormUseCase;
import com.renlelin.domain.interactor.profile.UpdateProfileUseCase;
import com.renlelin.domain.interactor.receipt.GetOccasionalReceiptsUseCase;
import com.renlelin.domain.interactor.resourceOrder.ResourceOrderUseCase_Factory;
import com.renlelin.domain.interactor.settings.GetSettingsItemUseCase;
import com.renlelin.domain.interactor.settings.GetSettingsItemUseCase_Factory;
import com.renlelin.domain.interactor.source.GetCardSourceUseCase;
import com.renlelin.domain.interactor.source.GetCardSourceUseCase_Factory;
import com.renlelin.domain.interactor.source.GetDepositSourceUseCase;
import com.renlelin.domain.interactor.source.GetDepositSourceUseCase_Factory;
import com.renlelin.domain.interactor.transaction.DeletedCountTransActionUseCase_Factory;
import com.renlelin.domain.interactor.transaction.DeleteTransactionUseCase_Factory;
import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.domain.interactor.user.InviteFriendsUseCase;
import com.renlelin.domain.interactor.user.ValidateUserUseCase;
import com.renlelin.domain.repository.PaymentRepository;
import com.renlelin.domain.repository.ConstantRepository;
import com.renlelin.domain.repository.EtfRepository;
import com.renlelin.domain.repository.festival.FestivalRepository;
import com.renlelin.domain.repository.investment.InvestmentRepository;
import com.renlelin.domain.repository.MediaRepository;
import com.renlelin.domain.repository.MenuRepository;
import com.renlelin.domain.repository.message.MessageRepository;
import com.renlelin.domain.repository.PartnersRepository;
import com.renlelin.domain.repository.ProfileRepository;
import com.renlelin.domain.repository.ReceiptThemeRepository;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;
import com.renlelin.domain.repository.source.SourceRepository;
import com.renlelin.domain.repository.theme.ThemeRepository;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;
import com.renlelin.domain.repository.UserRepository;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.ENBankApplication_MembersInjector;
import com.renlelin.enbank.executors.UIThread;
import com.renlelin.enbank.executors.UIThread_Factory;
import com.renlelin.enbank.model.loan.PayLoanInstallmentCard;
import com.renlelin.enbank.model.loan.PayLoanInstallmentCard_MembersInjector;
import com.renlelin.enbank.model.message.MessagesFragment;
import com.renlelin.enbank.model.message.MessagesFragment_MembersInjector;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.common.SecondLevelCache_Factory;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.base.ViewModelFactory;
import com.renlelin.enbank.mvvm.base.ViewModelFactory_Factory;
import com.renlelin.enbank.mvvm.mapper.festival.FestivalPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.investment.revocation.RevokeResponsePresentationMapper;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.menu.MenuPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.menu.MenuPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper_Factory;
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
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.SingleSelectorPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.SingleSelectorPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.TextPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.TextPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSectionPresentationMapper;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSectionPresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.receipt.ReceiptThemePresentationMapper;
import com.renlelin.enbank.mvvm.mapper.receipt.ReceiptThemePresentationMapper_Factory;
import com.renlelin.enbank.mvvm.mapper.theme.ThemePresentationMapper;
import com.renlelin.enbank.mvvm.mapper.theme.ThemePresentationMapper_Factory;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfInquiryAndBuyFragment;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfInquiryAndBuyFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.etf.purchase.EtfPurchaseInfoCard;
import com.renlelin.enbank.mvvm.feature.etf.purchase.EtfPurchaseInfoCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.festival.view.FestivalFragment;
import com.renlelin.enbank.mvvm.screens.festival.view.FestivalFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.festival.viewModel.FestivalViewModel;
import com.renlelin.enbank.mvvm.screens.festival.viewModel.FestivalViewModel_Factory;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentDetailsFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentDetailsFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.AccountInfoFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.AccountInfoFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.FundInfoFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.FundInfoFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.orders.OrderListFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.orders.OrderListFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceConfirmationCard;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceConfirmationCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceInfoCard;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceInfoCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.revocation.InvestmentRevocationConfirmationCard;
import com.renlelin.enbank.mvvm.feature.investment.view.revocation.InvestmentRevocationConfirmationCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.InvestmentViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.InvestmentViewModel_Factory;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.AccountCycleViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.AccountCycleViewModel_Factory;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.FundInfoFragmentViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.FundInfoFragmentViewModel_Factory;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.InvestmentOrderListViewModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.InvestmentOrderListViewModel_Factory;
import com.renlelin.enbank.mvvm.feature.invite.view.EnterInviteCodeFragment;
import com.renlelin.enbank.mvvm.feature.invite.view.EnterInviteCodeFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.invite.view.InviteFriendsActivity;
import com.renlelin.enbank.mvvm.feature.invite.view.InviteFriendsActivity_MembersInjector;
import com.renlelin.enbank.mvvm.feature.invite.view.ShareInviteCodeViaSmsFragment;
import com.renlelin.enbank.mvvm.feature.invite.view.ShareInviteCodeViaSmsFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.login.EnterInvitationCodeCard;
import com.renlelin.enbank.mvvm.feature.login.EnterInvitationCodeCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.login.LoginCard;
import com.renlelin.enbank.mvvm.feature.login.LoginCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.login.VerifyMobileNumberCard;
import com.renlelin.enbank.mvvm.screens.login.VerifyMobileNumberCard_MembersInjector;
import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity;
import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity_MembersInjector;
import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity;
import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity_MembersInjector;
import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog;
import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog_MembersInjector;
import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeFragment;
import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeFragment_MembersInjector;
import com.renlelin.enbank.mvvm.screens.theme.ThemeViewModel;
import com.renlelin.enbank.mvvm.screens.theme.ThemeViewModel_Factory;
import com.renlelin.enbank.ui.advertisement.AdsShowManager;
import com.renlelin.enbank.ui.autotransfer.AddAutoTransferActivity;
import com.renlelin.enbank.ui.autotransfer.AddAutoTransferActivity_MembersInjector;
import com.renlelin.enbank.ui.backStack.BackStackManager;
import com.renlelin.enbank.ui.backStack.BackStackManager_Factory;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment;
import com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit.EditAdjustedDepositFragment_MembersInjector;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment_MembersInjector;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet_MembersInjector;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.main.MainActivity_MembersInjector;
import com.renlelin.enbank.ui.paybyid.PayByIdCard;
import com.renlelin.enbank.ui.paybyid.PayByIdCard_MembersInjector;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.AuthenticationCard_MembersInjector;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard_MembersInjector;
import com.renlelin.enbank.mvvm.feature.services.view.ServicesFragment;
import com.renlelin.enbank.mvvm.feature.services.view.ServicesFragment_MembersInjector;
import com.renlelin.data.repository.action.ActionDataRepository;
import com.renlelin.data.repository.action.ActionDataRepository_Factory;
import com.renlelin.domain.interactor.action.GetUsefulActionsUseCase;
import com.renlelin.enbank.ui.presentaionMapper.action.UsefulActionPresentationMapper;
import com.renlelin.enbank.ui.services.transfer.AccountTransferVerificationCard;
import com.renlelin.enbank.ui.services.transfer.AccountTransferVerificationCard_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.TransferMultiSignSecondPreviewActivity;
import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.TransferMultiSignSecondPreviewActivity_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator_Factory;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardNDepositSettingViewModel;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardNDepositSettingViewModel_Factory;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardSettingFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.SettingsFragment;
import com.renlelin.enbank.ui.settings.SettingsFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.transactionhistory.BaseHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.BaseHistoryFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.transactionhistory.CardHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.DepositHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.IbanHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.viewmodel.DeleteTransActionViewModel;
import com.renlelin.enbank.ui.settings.transactionhistory.viewmodel.DeleteTransActionViewModel_Factory;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

import retrofit2.Retrofit;
import com.renlelin.data.mapper.billCompanies.BillCompaniesMapper;
import com.renlelin.data.mapper.billCompanies.BillCompaniesMapper_Factory;
import com.renlelin.data.mapper.convention.PanToIbanMapper;
import com.renlelin.data.mapper.convention.PanToIbanMapper_Factory;
import com.renlelin.data.mapper.installment.InstallmentListMapper;
import com.renlelin.data.mapper.installment.InstallmentListMapper_Factory;
import com.renlelin.data.mapper.installment.InsuranceDebitsMapper;
import com.renlelin.data.mapper.installment.InsuranceDebitsMapper_Factory;
import com.renlelin.data.mapper.installment.InsuranceTransactionRequestMapper;
import com.renlelin.data.mapper.installment.InsuranceTransactionRequestMapper_Factory;
import com.renlelin.data.mapper.installment.InsuranceTransactionResponseMapper;
import com.renlelin.data.mapper.installment.InsuranceTransactionResponseMapper_Factory;
import com.renlelin.data.mapper.installment.PayInsuranceRequestMapper;
import com.renlelin.data.mapper.installment.PayInsuranceRequestMapper_Factory;
import com.renlelin.data.mapper.installment.PayInsuranceResponseMapper;
import com.renlelin.data.mapper.installment.PayInsuranceResponseMapper_Factory;
import com.renlelin.data.network.api.billcompany.BillCompaniesApiService;
import com.renlelin.data.network.api.billcompany.BillCompaniesApiService_Factory;
import com.renlelin.data.network.api.conversion.ConversionApiService;
import com.renlelin.data.network.api.conversion.ConversionApiService_Factory;
import com.renlelin.data.network.api.installment.InstallmentApiService;
import com.renlelin.data.network.api.installment.InstallmentApiService_Factory;
import com.renlelin.data.network.api.pfm.PfmApiService;
import com.renlelin.data.network.api.pfm.PfmApiService_Factory;
import com.renlelin.data.repository.bill.companies.BillCompaniesDataRepository;
import com.renlelin.data.repository.bill.companies.BillCompaniesDataRepository_Factory;
import com.renlelin.data.repository.conversion.ConversionDataRepository;
import com.renlelin.data.repository.conversion.ConversionDataRepository_Factory;
import com.renlelin.data.repository.installment.InstallmentDataRepository;
import com.renlelin.data.repository.installment.InstallmentDataRepository_Factory;
import com.renlelin.data.repository.pfm.PfmDataRepository;
import com.renlelin.data.repository.pfm.PfmDataRepository_Factory;
import com.renlelin.domain.interactor.bank.read.GetBankByKeyUseCase;
import com.renlelin.domain.interactor.bank.read.GetBankByPanUseCase;
import com.renlelin.domain.interactor.bill.DeleteSavedBillUseCase;
import com.renlelin.domain.interactor.bill.UpdateBillUseCase;
import com.renlelin.domain.interactor.bill.companies.BillCompaniesUseCase;
import com.renlelin.domain.interactor.charge.CheckItemExistUseCase;
import com.renlelin.domain.interactor.charge.DeleteSavedChargeUseCase;
import com.renlelin.domain.interactor.charge.SavedTopUpUseCase;
import com.renlelin.domain.interactor.conversion.ConvertDepositToIbanUseCase;
import com.renlelin.domain.interactor.conversion.ConvertIbanToDepositUseCase;
import com.renlelin.domain.interactor.conversion.ConvertPanToIbanUseCase;
import com.renlelin.domain.interactor.installment.GetInstallmentListUseCase;
import com.renlelin.domain.interactor.installment.GetInsuranceDebitsUseCase;
import com.renlelin.domain.interactor.installment.PayInsuranceUseCase;
import com.renlelin.domain.interactor.installment.TransactionInsurancePaymentUseCase;
import com.renlelin.domain.interactor.pack.DeletePurchasePackageUseCase;
import com.renlelin.domain.interactor.pfm.SetDefaultPfmResourceUseCase;
import com.renlelin.domain.interactor.user.ChangeUsernameUseCase;
import com.renlelin.enbank.di.feature.bill.bookmark.BillBookmarkFragmentsModule_BindSavedBillFragment;
import com.renlelin.enbank.di.feature.bill.bookmark.BillBookmarkFragmentsModule_BindSavedChargeFragment;
import com.renlelin.enbank.di.feature.bill.bookmark.BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment;
import com.renlelin.enbank.di.feature.conversion.DepositNIbanConversionFragmentsModule_BindDepositIbanFragment;
import com.renlelin.enbank.di.feature.conversion.DepositNIbanConversionFragmentsModule_BindDepositNumberFragment;
import com.renlelin.enbank.di.feature.conversion.DepositNIbanConversionFragmentsModule_BindIbanNumberFragment;
import com.renlelin.enbank.di.feature.conversion.PanToIbanFragmentsModule_PanToIbanFragment;
import com.renlelin.enbank.di.feature.destination.DestinationFragmentsModule_BindsBaseDestinationFragment;
import com.renlelin.enbank.di.feature.destination.DestinationFragmentsModule_BindsDestinationCardFragment;
import com.renlelin.enbank.di.feature.destination.DestinationFragmentsModule_BindsDestinationContactFragment;
import com.renlelin.enbank.di.feature.destination.DestinationFragmentsModule_BindsDestinationDepositFragment;
import com.renlelin.enbank.di.feature.destination.DestinationFragmentsModule_BindsDestinationIbanFragment;
import com.renlelin.enbank.di.feature.installment.InstallmentFragmentsModule_InstallmentFragment;
import com.renlelin.enbank.di.feature.installment.InstallmentFragmentsModule_InstallmentOtherIndividualFragment;
import com.renlelin.enbank.di.feature.investment.card.InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment;
import com.renlelin.enbank.di.feature.investment.card.InvestmentCardDetailsFragmentsModule_FundInfoCardFragment;
import com.renlelin.enbank.di.feature.investment.card.InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment;
import com.renlelin.enbank.di.feature.investment.card.InvestmentCardDetailsFragmentsModule_OrderListCardFragment;
import com.renlelin.enbank.di.feature.transfer.AutoTransferListFragmentsModule_BindAutoTransferListFragment;
import com.renlelin.enbank.model.deposit.DepositActivity;
import com.renlelin.enbank.model.deposit.DepositActivity_MembersInjector;
import com.renlelin.enbank.model.deposit.viewmodel.DepositViewModel;
import com.renlelin.enbank.model.usercard.BlockUserCardActivity;
import com.renlelin.enbank.model.usercard.BlockUserCardActivity_MembersInjector;
import com.renlelin.enbank.model.usercard.UserCardFragment;
import com.renlelin.enbank.model.usercard.UserCardFragment_MembersInjector;
import com.renlelin.enbank.model.usercard.viewmodel.BlockUserCardViewModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity_MembersInjector;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfActivity;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfActivity_MembersInjector;
import com.renlelin.enbank.mvvm.feature.festival.view.FestivalActivity;
import com.renlelin.enbank.mvvm.feature.festival.view.FestivalActivity_MembersInjector;
import com.renlelin.enbank.mvvm.feature.internetpackage.saved.SavedPurchaseFragment;
import com.renlelin.enbank.mvvm.feature.internetpackage.saved.SavedPurchaseFragment_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentActivity_MembersInjector;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentDetailsActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentDetailsActivity_MembersInjector;
import com.renlelin.enbank.mvvm.feature.invite.view.ShareInviteCodeViaSocialNetworksFragment;
import com.renlelin.enbank.mvvm.feature.invite.view.ShareInviteCodeViaSocialNetworksFragment_MembersInjector;
import com.renlelin.enbank.mvvm.mapper.charge.ChargePresentationMapper;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;
import com.renlelin.enbank.ui.autotransfer.AutoTransferDetailsActivity;
import com.renlelin.enbank.ui.autotransfer.AutoTransferDetailsActivity_MembersInjector;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListActivity;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListActivity_MembersInjector;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListFragment;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListFragment_MembersInjector;
import com.renlelin.enbank.ui.autotransfer.viewmodel.AddAutoTransferViewModel;
import com.renlelin.enbank.ui.financialmanagement.FinancialDepositSheet;
import com.renlelin.enbank.ui.financialmanagement.FinancialDepositSheet_MembersInjector;
import com.renlelin.enbank.ui.karpoosheh.KarpooshehDetailActivity;
import com.renlelin.enbank.ui.karpoosheh.KarpooshehDetailActivity_MembersInjector;
import com.renlelin.enbank.ui.presentaionMapper.bill.BillPresentationMapper;
import com.renlelin.enbank.ui.presentaionMapper.bill.companies.BillCompaniesMapperPresentation;
import com.renlelin.enbank.ui.presentaionMapper.convention.PanToIanPresentationMapper;
import com.renlelin.enbank.ui.presentaionMapper.installment.InstallmentMapperPresentation;
import com.renlelin.enbank.ui.presentaionMapper.installment.InsuranceDetailMapperPresentation;
import com.renlelin.enbank.ui.presentaionMapper.installment.PayInsuranceRequestMapperPresentation;
import com.renlelin.enbank.ui.services.bill.BillActivity;
import com.renlelin.enbank.ui.services.bill.BillActivity_MembersInjector;
import com.renlelin.enbank.ui.services.bill.UtilityBillFragment;
import com.renlelin.enbank.ui.services.bill.UtilityBillFragment_MembersInjector;
import com.renlelin.enbank.ui.services.bill.savedBillList.SavedBillListActivity;
import com.renlelin.enbank.ui.services.bill.savedBillList.SavedBillListActivity_MembersInjector;
import com.renlelin.enbank.ui.services.bill.savedBillList.SavedBillListViewModel;
import com.renlelin.enbank.ui.services.billCompanies.BillCompaniesViewModel;
import com.renlelin.enbank.ui.services.directcharge.savedChargeList.SavedChargeListFragment;
import com.renlelin.enbank.ui.services.directcharge.savedChargeList.SavedChargeListFragment_MembersInjector;
import com.renlelin.enbank.ui.services.directcharge.savedChargeList.SavedChargeListViewModel;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionActivity;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionActivity_MembersInjector;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionFragment;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNumberConversionFragment;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNumberConversionFragment_MembersInjector;
import com.renlelin.enbank.ui.services.iban.deposit.IbanNumberConversionFragment;
import com.renlelin.enbank.ui.services.iban.deposit.IbanNumberConversionFragment_MembersInjector;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.ConversionViewModel;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.ConversionViewModel_Factory;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanActivity;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanActivity_MembersInjector;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanFragment;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanFragment_MembersInjector;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanViewModel;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentActivity;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentActivity_MembersInjector;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentOtherIndividualFragment;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentOtherIndividualFragment_MembersInjector;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentPersonalFragment;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentPersonalFragment_MembersInjector;
import com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail.InsuranceDetailFragment;
import com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail.InsuranceDetailFragment_MembersInjector;
import com.renlelin.enbank.ui.services.installment.ui.approvedPage.ApprovePayInsuranceFragment;
import com.renlelin.enbank.ui.services.installment.ui.approvedPage.ApprovePayInsuranceFragment_MembersInjector;
import com.renlelin.enbank.ui.services.installment.viewModel.InstallmentViewModel;
import com.renlelin.enbank.ui.services.installment.viewModel.InsuranceDebitsViewModel;
import com.renlelin.enbank.ui.services.installment.viewModel.PayInsuranceViewModel;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardDetailsActivity;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardDetailsActivity_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentCardFragment;
import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentCardFragment_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentDetailsCardFragment;
import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentDetailsCardFragment_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.FundInfoCardFragment;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.FundInfoCardFragment_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.AccountInfoCardFragment;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.AccountInfoCardFragment_MembersInjector;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders.OrderListCardFragment;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders.OrderListCardFragment_MembersInjector;
import com.renlelin.enbank.ui.services.investment.viewModel.InvestmentCardViewModel;
import com.renlelin.enbank.ui.services.investment.viewModel.InvestmentCardViewModel_Factory;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.AccountCycleCardViewModel;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.FundInfoFragmentCardViewModel;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.InvestmentOrderListCardViewModel;
import com.renlelin.enbank.ui.services.transfer.CardPickerActivity;
import com.renlelin.enbank.ui.services.transfer.CardPickerActivity_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.DestinationContactFragment;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectorActivity;
import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectorActivity_MembersInjector;
import com.renlelin.enbank.ui.services.transfer.viewmodel.TransferViewModel;
import com.renlelin.enbank.ui.settings.SupportActivity;
import com.renlelin.enbank.ui.settings.SupportActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.bookmark.add.view.BookmarkAddActivity;
import com.renlelin.enbank.ui.settings.bookmark.add.view.BookmarkAddActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.bookmark.add.viewmodel.AddBookmarkViewModel;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BaseDestinationFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BaseDestinationFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BookmarkActivity;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BookmarkActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationCardFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationDepositFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationIbanFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.viewmodel.BookmarkViewModel;
import com.renlelin.enbank.ui.settings.changepass.ChangePasswordFragment;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameFragment;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameNPasswordActivity;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameNPasswordActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameNPasswordFragment;
import com.renlelin.enbank.ui.settings.changepass.viewModel.ChangeUsernameViewModel;
import com.renlelin.enbank.ui.settings.changepass.viewModel.ChangeUsernameViewModel_Factory;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingActivity;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.report.BillBookmarkActivity;
import com.renlelin.enbank.ui.settings.report.BillBookmarkActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.report.bill.ui.SavedBillsFragment;
import com.renlelin.enbank.ui.settings.report.bill.ui.SavedBillsFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.report.bill.ui.updateBill.UpdateBillActivity;
import com.renlelin.enbank.ui.settings.report.bill.ui.updateBill.UpdateBillActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.report.bill.viewModel.SavedBillViewModel;
import com.renlelin.enbank.ui.settings.report.charges.ui.SavedChargesFragment;
import com.renlelin.enbank.ui.settings.report.charges.ui.SavedChargesFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.CheckItemExistObservable;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.DeleteSavedChargeObservable;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.GetSavedChargesObservable;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.SaveTopUpObservable;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.SavedChargesViewModel;
import com.renlelin.enbank.ui.settings.report.internetPackage.SavedPurchasePackageListFragment;
import com.renlelin.enbank.ui.settings.report.internetPackage.SavedPurchasePackageListFragment_MembersInjector;
import com.renlelin.enbank.ui.settings.transactionhistory.TransactionHistoryActivity;
import com.renlelin.enbank.ui.settings.transactionhistory.TransactionHistoryActivity_MembersInjector;
import com.renlelin.enbank.ui.settings.transactionhistory.viewmodel.CountDeleteTransactionObservable;
import com.renlelin.enbank.ui.settings.transactionhistory.viewmodel.DeleteTransactionObservable;
import com.renlelin.enbank.ui.settings.transactionhistory.viewmodel.TransactionHistoryViewModel;
import com.renlelin.enbank.ui.usercard.viewmodel.AddEditUserCardViewModel;

/**
 * Application-wide object graph. It holds one Provider per binding and hands out activity
 * injectors through a class-keyed map. Fields are only assigned during construction, so a
 * half-built instance is never visible to callers.
 * Applies to the whole class because of the raw Provider casts used when filling the fragment
 * injector map.
 * Dependency graph for the whole application. Each field holds a Provider for one binding. Fields
 * are filled once by initialize(), and nothing shown here reassigns them afterwards.
 * Object graph for the application. Fields wrapped in DoubleCheck hand out one lazily built
 * instance for the life of this component. Bare factory fields build a new object on every get().
 * Fills injectable members of objects it did not create: the application, several cards, and,
 * through the nested subcomponents, fragments. Nested classes are inner classes, so they reach
 * this component's providers and share them.
 * Root component for the screens below. Each nested Builder/Impl pair serves one fragment or sheet
 * type. The Impl pulls shared dependencies from the provider fields of this outer instance.
 * Generated application component: subcomponent implementations and builders for the
 * activities and fragments, along with the application builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Each Bind* builder provider creates a fresh subcomponent builder for one screen type. Only
     * the seven activity builders below are registered in the activity map. The fragment and
     * sheet-dialog builders are held here but never reach that map.
     */
    private Provider<BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent.Builder> addAutoTransferActivitySubcomponentBuilderProvider;

    private Provider<BuildersModule_BindBankPaymentActivity.BankPaymentActivitySubcomponent.Factory> bankPardakhtActivitySubcomponentBuilderProvider;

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

    /**
     * Read by initialize2 but never assigned in it. It must already be set before that method runs,
     * or the theme use case would hold null.
     */
    private Provider<ThemeRepository> provideAppThemDataRepositoryProvider;

    /**
     * These fields are typed as their concrete factory classes rather than Provider. Code that
     * reads them gets the factory type, so changing one to Provider<T> means checking its readers.
     */
    private ApplicationModule_ProvideContextFactory provideContextProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<SourceRepository> provideSourceDataRepositoryProvider;

    // Shared providers read by every subcomponent. They must be assigned before any inject() call,
    // since each inject dereferences them directly.
    private Provider<PaymentRepository> providesBankPardakhtRepositoryProvider;

    private Provider<ConstantCache> providesConstantCacheProvider;

    // Read only by getGetAllConstantsUseCase. It must be set before that method is first called.
    private Provider<ConstantRepository> providesConstantRepositoryProvider;

    private Provider<DeleteTransactionRepository> providesDeleteTransactionDataRepositoryProvider;

    private Provider<EtfRepository> providesEtfRepositoryProvider;

    private Provider<FestivalRepository> providesFestivalRepositoryProvider;

    /**
     * These provider fields are read on every inject call by the subcomponents below. Each must be
     * assigned before the first injection, or that call fails with a NullPointerException.
     */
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

    private Provider<ReceiptThemeOnlineDataSource> receiptThemeDataSourceFactoryProvider;

    private Provider<ReceiptThemeMapper> receiptThemeMapperProvider;

    private Provider<ReceiptThemePresentationMapper> receiptThemePresentationMapperProvider;

    private Provider<RegisterETFRequestMapper> registerETFRequestMapperProvider;

    private Provider<RegisterETFResponseMapper> registerETFResponseMapperProvider;

    private Provider<RepeatDetailMapper> repeatDetailMapperProvider;

    private Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider;

    private ResourceOrderDataRepository_Factory resourceOrderDataRepositoryProvider;

    private Provider<ResourceOrderOnlineDataSource> resourceOrderDataSourceFactoryProvider;

    private ResourceOrderUseCase_Factory resourceOrderUseCaseProvider;

    private Provider<BuildersModule_BindServicesFragment.ServicesFragmentSubcomponent.Builder> servicesFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindShareInviteCodeViaSmsFragment.ShareInviteCodeViaSmsFragmentSubcomponent.Builder> shareInviteCodeViaSmsFragmentSubcomponentBuilderProvider;

    private Provider<SignUpRequestMapper> signUpRequestMapperProvider;

    private Provider<SingleSelectorMapper> singleSelectorMapperProvider;

    private Provider<SingleSelectorPresentationMapper> singleSelectorPresentationMapperProvider;

    private Provider<SourceDataRepository> sourceDataRepositoryProvider;

    private Provider<SourceOnlineDataSource> sourceDataSourceFactoryProvider;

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

    /**
     * Shared by every card that builds transaction requests. Each injection calls get() once, so
     * whether those cards hold one creator or separate ones depends on how this provider was
     * bound.
     */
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

    /**
     * Read by every fragment subcomponent below. A fragment receives whatever get() returns at its
     * own injection time, not a value fixed when this component was set up.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    // Each builder provider below appears in the fragment injector map exactly once. A provider
    // added here without a matching put is never reached by fragment injection.
    /**
     * The subcomponent builder fields are set in initialize() to anonymous Providers, so each
     * get() returns a new, unconfigured builder and no builder state is shared between screens.
     */
    private Provider<BuildersModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Builder> accountInfoFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindAdjustedDepositListFragment.AdjustedDepositListFragmentSubcomponent.Builder> adjustedDepositListFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindAdjustedDepositNoContentFragment.AdjustedDepositNoContentFragmentSubcomponent.Builder> adjustedDepositNoContentFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsBaseHistoryFragment.BaseHistoryFragmentSubcomponent.Builder> baseHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsCardHistoryFragment.CardHistoryFragmentSubcomponent.Builder> cardHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindCardSettingFragment.CardSettingFragmentSubcomponent.Builder> cardSettingFragmentSubcomponentBuilderProvider;

    // Registered in the map under ChangeThemeFragment.class.
    private Provider<BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Factory> changeThemeFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsDepositHistoryFragment.DepositHistoryFragmentSubcomponent.Builder> depositHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindDepositNCardSettingFragment.DepositNCardSettingFragmentSubcomponent.Builder> depositNCardSettingFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindDepositSettingFragment.DepositSettingFragmentSubcomponent.Builder> depositSettingFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindEditAdjustedDepositFragment.EditAdjustedDepositFragmentSubcomponent.Builder> editAdjustedDepositFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindEnrollCashDeskSheet.EnrollCashDeskSheetSubcomponent.Builder> enrollCashDeskSheetSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsEnterInviteCodeFragment.EnterInviteCodeFragmentSubcomponent.Builder> enterInviteCodeFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Factory> etfInquiryAndBuyFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder> festivalFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindFundInfoFragment.FundInfoFragmentSubcomponent.Builder> fundInfoFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindsIbanHistoryFragment.IbanHistoryFragmentSubcomponent.Builder> ibanHistoryFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent.Builder> investmentDetailsFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindInvestmentFragment.InvestmentFragmentSubcomponent.Builder> investmentFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindMessagesFragment.MessagesFragmentSubcomponent.Builder> messagesFragmentSubcomponentBuilderProvider;

    // The builder name and the fragment name differ here. The map key that uses this provider is
    // OrderListFragment.class.
    private Provider<BuildersModule_BindInvestmentRequestListFragment.OrderListFragmentSubcomponent.Builder> orderListFragmentSubcomponentBuilderProvider;

    private Provider<AccountCycleMapper> accountCycleMapperProvider;

    private Provider<AddBillRequestMapper> addBillRequestMapperProvider;

    private Provider<AddBillResponseMapper> addBillResponseMapperProvider;

    private Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider;

    private Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider;

    private Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider;

    private Provider<AdjustableDepositMapper> adjustableDepositMapperProvider;

    private Provider<AdjustedDepositMapper> adjustedDepositMapperProvider;

    /**
     * Holds the application instance handed to the Builder, so every consumer of this provider
     * receives that one object.
     */
    private Provider<ENBankApplication> applicationProvider;

    private Provider<AuthorizationManager> authorizationManagerProvider;

    private Provider<AutomaticBillMapper> automaticBillMapperProvider;

    private Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider;

    /**
     * These providers are read with get() only when inject runs, not when a subcomponent is built.
     * A binding is therefore resolved at the moment each activity or fragment is injected.
     */
    private Provider<BackStackManager> backStackManagerProvider;

    private Provider<PaymentDataRepository> bankPardakhtDataRepositoryProvider;

    private Provider<PaymentOnlineDataSource> bankPardakhtDataSourceFactoryProvider;

    /**
     * Typed as the raw factory rather than a DoubleCheck-wrapped Provider, so this field caches
     * nothing. Each get() goes straight to the factory. Its only consumer shown here is
     * constantCacheImplProvider.
     */
    private CacheDataBase_Factory cacheDataBaseProvider;
    private Provider<ActionDataRepository> actionDataRepositoryProvider;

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

    private Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider;

    private Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider;

    /**
     * Unwrapped factory. The ETF repository is shared only through providesEtfRepositoryProvider.
     * Calling get() on this field directly would construct a separate repository with the same
     * dependencies.
     */
    private EtfDataRepository_Factory etfDataRepositoryProvider;

    private Provider<JobExecutor> jobExecutorProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AppLogger> appLoggerProvider;

    private Provider<SecondLevelCache> secondLevelCacheProvider;

    private Provider<AchReasonDataRepository> achReasonDataRepositoryProvider;

    private Provider<AchReasonApiService> achReasonApiServiceProvider;

    private Provider<AchReasonCache> achReasonCacheProvider;

    private Provider<SaveAchReasonCacheImpl> saveAchReasonCacheImplProvider;

    private Provider<ChargeDataRepository> chargeDataRepositoryProvider;

    private Provider<ChargeApiService> chargeApiServiceProvider;

    private Provider<ChargeCacheSource> chargeCacheSourceProvider;

    private Provider<SavedChargeCacheImpl> savedChargeCacheImplProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<CheckManagementViewModel> checkManagementViewModelProvider;

    private Provider<UserCardViewModel> userCardViewModelProvider;

    private Provider<BuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

    private Provider<BuildersModule_BindAppReleaseNote.AppReleaseNoteSubcomponent.Builder> appReleaseNoteSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindOptionalUpdateSheet.OptionalUpdateSheetSubcomponent.Builder> optionalUpdateSheetSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindSurveySheet.SurveySheetSubcomponent.Builder> surveySheetSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindCheckManagementTabFragment.CheckManagementTabFragmentSubcomponent.Builder> checkManagementTabFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindKarpooshehFragment.KarpooshehFragmentSubcomponent.Builder> karpooshehFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindUserCardListFragment.UserCardListFragmentSubcomponent.Builder> userCardListFragmentSubcomponentBuilderProvider;

    private Provider<BuildersModule_BindDepositActivity.DepositActivitySubcomponent.Factory> depositActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBlockUserCardActivity.BlockUserCardActivitySubcomponent.Factory> blockUserCardActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindUserCardFragment.UserCardFragmentSubcomponent.Factory> userCardFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindCheckServiceActivity.CheckServiceActivitySubcomponent.Factory> checkServiceActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindEtfActivity.EtfActivitySubcomponent.Factory> etfActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Factory> festivalActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindSavedPurchaseFragment.SavedPurchaseFragmentSubcomponent.Factory> savedPurchaseFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindInvestmentActivity.InvestmentActivitySubcomponent.Factory> investmentActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindInvestmentDetailsActivity.InvestmentDetailsActivitySubcomponent.Factory> investmentDetailsActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindShareInviteCodeViaSocialNetworksFragment.ShareInviteCodeViaSocialNetworksFragmentSubcomponent.Factory> shareInviteCodeViaSocialNetworksFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindAutoTransferDetailsActivity.AutoTransferDetailsActivitySubcomponent.Factory> autoTransferDetailsActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindAutoTransferListActivity.AutoTransferListActivitySubcomponent.Factory> autoTransferListActivitySubcomponentFactoryProvider;

    private Provider<AutoTransferListFragmentsModule_BindAutoTransferListFragment.AutoTransferListFragmentSubcomponent.Factory> autoTransferListFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindFinancialDepositSheet.FinancialDepositSheetSubcomponent.Factory> financialDepositSheetSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindKarpooshehDetailActivity.KarpooshehDetailActivitySubcomponent.Factory> karpooshehDetailActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBillActivity.BillActivitySubcomponent.Factory> billActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindUtilityBillFragment.UtilityBillFragmentSubcomponent.Factory> utilityBillFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindSavedBillListActivity.SavedBillListActivitySubcomponent.Factory> savedBillListActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindSavedChargeListFragment.SavedChargeListFragmentSubcomponent.Factory> savedChargeListFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindDepositNIbanConversionActivity.DepositNIbanConversionActivitySubcomponent.Factory> depositNIbanConversionActivitySubcomponentFactoryProvider;

    private Provider<DepositNIbanConversionFragmentsModule_BindDepositIbanFragment.DepositNIbanConversionFragmentSubcomponent.Factory> depositNIbanConversionFragmentSubcomponentFactoryProvider;

    private Provider<DepositNIbanConversionFragmentsModule_BindDepositNumberFragment.DepositNumberConversionFragmentSubcomponent.Factory> depositNumberConversionFragmentSubcomponentFactoryProvider;

    private Provider<DepositNIbanConversionFragmentsModule_BindIbanNumberFragment.IbanNumberConversionFragmentSubcomponent.Factory> ibanNumberConversionFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindPanToIbanActivity.PanToIbanActivitySubcomponent.Factory> panToIbanActivitySubcomponentFactoryProvider;

    private Provider<PanToIbanFragmentsModule_PanToIbanFragment.PanToIbanFragmentSubcomponent.Factory> panToIbanFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindInstallmentActivity.InstallmentActivitySubcomponent.Factory> installmentActivitySubcomponentFactoryProvider;

    private Provider<InstallmentFragmentsModule_InstallmentOtherIndividualFragment.InstallmentOtherIndividualFragmentSubcomponent.Factory> installmentOtherIndividualFragmentSubcomponentFactoryProvider;

    private Provider<InstallmentFragmentsModule_InstallmentFragment.InstallmentPersonalFragmentSubcomponent.Factory> installmentPersonalFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_InsuranceDetailFragment.InsuranceDetailFragmentSubcomponent.Factory> insuranceDetailFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_ApprovePayInsuranceFragment.ApprovePayInsuranceFragmentSubcomponent.Factory> approvePayInsuranceFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindInvestmentCardDetailsActivity.InvestmentCardDetailsActivitySubcomponent.Factory> investmentCardDetailsActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_InvestmentCardFragment.InvestmentCardFragmentSubcomponent.Factory> investmentCardFragmentSubcomponentFactoryProvider;

    private Provider<InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment.InvestmentDetailsCardFragmentSubcomponent.Factory> investmentDetailsCardFragmentSubcomponentFactoryProvider;

    private Provider<InvestmentCardDetailsFragmentsModule_FundInfoCardFragment.FundInfoCardFragmentSubcomponent.Factory> fundInfoCardFragmentSubcomponentFactoryProvider;

    private Provider<InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment.AccountInfoCardFragmentSubcomponent.Factory> accountInfoCardFragmentSubcomponentFactoryProvider;

    private Provider<InvestmentCardDetailsFragmentsModule_OrderListCardFragment.OrderListCardFragmentSubcomponent.Factory> orderListCardFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindCardPickerActivity.CardPickerActivitySubcomponent.Factory> cardPickerActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindDestinationPickerActivity.DestinationPickerActivitySubcomponent.Factory> destinationPickerActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindMultipleDestinationTypeSelectorActivity.MultipleDestinationTypeSelectorActivitySubcomponent.Factory> multipleDestinationTypeSelectorActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindSupportActivity.SupportActivitySubcomponent.Factory> supportActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBookmarkAddActivity.BookmarkAddActivitySubcomponent.Factory> bookmarkAddActivitySubcomponentFactoryProvider;

    private Provider<DestinationFragmentsModule_BindsBaseDestinationFragment.BaseDestinationFragmentSubcomponent.Factory> baseDestinationFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBookmarkActivity.BookmarkActivitySubcomponent.Factory> bookmarkActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory> changeUsernameFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindChangeUsernameNPasswordActivity.ChangeUsernameNPasswordActivitySubcomponent.Factory> changeUsernameNPasswordActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindChangeUsernameNPasswordFragment.ChangeUsernameNPasswordFragmentSubcomponent.Factory> changeUsernameNPasswordFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindDepositNCardSettingActivity.DepositNCardSettingActivitySubcomponent.Factory> depositNCardSettingActivitySubcomponentFactoryProvider;

    private Provider<BuildersModule_BindBillBookmarkActivity.BillBookmarkActivitySubcomponent.Factory> billBookmarkActivitySubcomponentFactoryProvider;

    private Provider<BillBookmarkFragmentsModule_BindSavedBillFragment.SavedBillsFragmentSubcomponent.Factory> savedBillsFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindUpdateBillActivity.UpdateBillActivitySubcomponent.Factory> updateBillActivitySubcomponentFactoryProvider;

    private Provider<BillBookmarkFragmentsModule_BindSavedChargeFragment.SavedChargesFragmentSubcomponent.Factory> savedChargesFragmentSubcomponentFactoryProvider;

    private Provider<BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment.SavedPurchasePackageListFragmentSubcomponent.Factory> savedPurchasePackageListFragmentSubcomponentFactoryProvider;

    private Provider<BuildersModule_BindTransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory> transactionHistoryActivitySubcomponentFactoryProvider;

    private Provider<DestinationFragmentsModule_BindsDestinationCardFragment.DestinationCardFragmentSubcomponent.Factory> destinationCardFragmentSubcomponentFactoryProvider;

    private Provider<DestinationFragmentsModule_BindsDestinationContactFragment.DestinationContactFragmentSubcomponent.Factory> destinationContactFragmentSubcomponentFactoryProvider;

    private Provider<DestinationFragmentsModule_BindsDestinationDepositFragment.DestinationDepositFragmentSubcomponent.Factory> destinationDepositFragmentSubcomponentFactoryProvider;

    private Provider<DestinationFragmentsModule_BindsDestinationIbanFragment.DestinationIbanFragmentSubcomponent.Factory> destinationIbanFragmentSubcomponentFactoryProvider;

    private Provider<PfmDataRepository> pfmDataRepositoryProvider;

    private Provider<ConversionDataRepository> conversionDataRepositoryProvider;
    private Provider<CheckDataRepository> checkDataRepositoryProvider;
    private Provider<CheckServiceViewModel> checkServiceViewModelProvider;

    private Provider<InstallmentDataRepository> installmentDataRepositoryProvider;

    private Provider<BillCompaniesDataRepository> billCompaniesDataRepositoryProvider;

    private Provider<GetBankByPanObservable> getBankByPanObservableProvider;

    private Provider<GetBankByKeyObservable> getBankByKeyObservableProvider;

    private Provider<GetAchReasonObservable> getAchReasonObservableProvider;

    private Provider<AccountCycleCardViewModel> accountCycleCardViewModelProvider;

    private Provider<AddAutoTransferViewModel> addAutoTransferViewModelProvider;

    private Provider<AddBookmarkViewModel> addBookmarkViewModelProvider;

    private Provider<AddEditUserCardViewModel> addEditUserCardViewModelProvider;

    private Provider<BillCompaniesViewModel> billCompaniesViewModelProvider;

    private Provider<BlockUserCardViewModel> blockUserCardViewModelProvider;

    private Provider<BookmarkViewModel> bookmarkViewModelProvider;

    private Provider<ChangeUsernameViewModel> changeUsernameViewModelProvider;

    private Provider<ConversionViewModel> conversionViewModelProvider;

    private Provider<DepositViewModel> depositViewModelProvider;

    private Provider<FundInfoFragmentCardViewModel> fundInfoFragmentCardViewModelProvider;

    private Provider<InstallmentViewModel> installmentViewModelProvider;

    private Provider<InsuranceDebitsViewModel> insuranceDebitsViewModelProvider;

    private Provider<InvestmentCardViewModel> investmentCardViewModelProvider;

    private Provider<InvestmentOrderListCardViewModel> investmentOrderListCardViewModelProvider;

    private Provider<PanToIbanViewModel> panToIbanViewModelProvider;

    private Provider<PayInsuranceViewModel> payInsuranceViewModelProvider;

    private Provider<SavedBillListViewModel> savedBillListViewModelProvider;

    private Provider<SavedBillViewModel> savedBillViewModelProvider;

    private Provider<SavedChargeListViewModel> savedChargeListViewModelProvider;

    private Provider<SavedChargesViewModel> savedChargesViewModelProvider;

    private Provider<TransactionHistoryViewModel> transactionHistoryViewModelProvider;

    private Provider<TransferViewModel> transferViewModelProvider;

    private Provider<ProfileSummaryDataRepository> profileSummaryDataRepositoryProvider;

    private Provider<ProfileSummaryApiService> profileSummaryApiServiceProvider;

    private Provider<ProfileSummaryCacheSource> profileSummaryCacheSourceProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<FormViewModel> formViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<BillDataRepository> billDataRepositoryProvider;

    private Provider<BillApiService> billApiServiceProvider;

    private Provider<BillCacheSource> billCacheSourceProvider;

    private Provider<SavedBillCacheImpl> savedBillCacheImplProvider;

    private Provider<GetSavedBillsUseCase> getSavedBillsUseCaseProvider;

    private Provider<BankDataRepository> bankDataRepositoryProvider;

    private Provider<BankApiService> bankApiServiceProvider;

    private Provider<BankCacheSource> bankCacheSourceProvider;

    private Provider<GetBankListObservable> getBankListObservableProvider;

    private Provider<AvailableInternetPackageDataRepository> availableInternetPackageDataRepositoryProvider;

    private Provider<EtfDataSourceFactory> etfDataSourceFactoryProvider;

    private InvestmentDataSourceFactory_Factory investmentDataSourceFactoryProvider;

    private Provider<InvestmentMapper> investmentMapperProvider;

    private Provider<InvestmentOrderMapper> investmentOrderMapperProvider;

    private Provider<IssuanceResponseMapper> issuanceResponseMapperProvider;

    private Provider<IssuanceRequestMapper> issuanceRequestMapperProvider;

    private InvestmentDataRepository_Factory investmentDataRepositoryProvider;

    private Provider<InviteFriendsRequestMapper> inviteFriendsRequestMapperProvider;

    private Provider<InvitationResultMapper> invitationResultMapperProvider;

    private Provider<InviteFriendsResponseMapper> inviteFriendsResponseMapperProvider;

  private AccountCycleViewModel_Factory accountCycleViewModelProvider;

  private Provider<CardMapper> cardMapperProvider;

  private CardNDepositSettingViewModel_Factory cardNDepositSettingViewModelProvider;

  private Provider<DatePickerMapper> datePickerMapperProvider;

  private Provider<DatePickerPresentationMapper> datePickerPresentationMapperProvider;

  private Provider<DeleteTransactionOnlineDataSource> deleteTransActionDataSourceFactoryProvider;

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

  /**
   * Read only by the card settings subcomponent; each injection calls get() once.
   */
  private Provider<GetCardSourceUseCase> getCardSourceUseCaseProvider;

  /**
   * Read only by the deposit settings subcomponent; each injection calls get() once.
   */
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
        // The size hint 35 matches the 35 put calls. Adding an activity means adding a put and
        // raising the hint, or the map has to grow. Each raw (Provider) cast drops the
        // compile-time check that the subcomponent builder is an AndroidInjector.Factory for its
        // activity. If a builder is paired with the wrong class, no error appears here; it only
        // fails when that activity is injected. Keys are exact Class objects, so a subclass of one
        // of these activities does not match its parent's entry. A duplicate key would be rejected
        // when the map is built.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(35).put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(BankPaymentActivity.class, (Provider) bankPardakhtActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider).put(InviteFriendsActivity.class, (Provider) inviteFriendsActivitySubcomponentBuilderProvider).put(PartnersActivity.class, (Provider) partnersActivitySubcomponentBuilderProvider).put(AddAutoTransferActivity.class, (Provider) addAutoTransferActivitySubcomponentBuilderProvider).put(TransferMultiSignSecondPreviewActivity.class, (Provider) transferMultiSignSecondPreviewActivitySubcomponentBuilderProvider).put(DepositActivity.class, (Provider) depositActivitySubcomponentFactoryProvider).put(BlockUserCardActivity.class, (Provider) blockUserCardActivitySubcomponentFactoryProvider).put(CheckServiceActivity.class, (Provider) checkServiceActivitySubcomponentFactoryProvider).put(EtfActivity.class, (Provider) etfActivitySubcomponentFactoryProvider).put(FestivalActivity.class, (Provider) festivalActivitySubcomponentFactoryProvider).put(InvestmentActivity.class, (Provider) investmentActivitySubcomponentFactoryProvider).put(InvestmentDetailsActivity.class, (Provider) investmentDetailsActivitySubcomponentFactoryProvider).put(AutoTransferDetailsActivity.class, (Provider) autoTransferDetailsActivitySubcomponentFactoryProvider).put(AutoTransferListActivity.class, (Provider) autoTransferListActivitySubcomponentFactoryProvider).put(KarpooshehDetailActivity.class, (Provider) karpooshehDetailActivitySubcomponentFactoryProvider).put(BillActivity.class, (Provider) billActivitySubcomponentFactoryProvider).put(SavedBillListActivity.class, (Provider) savedBillListActivitySubcomponentFactoryProvider).put(DepositNIbanConversionActivity.class, (Provider) depositNIbanConversionActivitySubcomponentFactoryProvider).put(PanToIbanActivity.class, (Provider) panToIbanActivitySubcomponentFactoryProvider).put(InstallmentActivity.class, (Provider) installmentActivitySubcomponentFactoryProvider).put(InvestmentCardDetailsActivity.class, (Provider) investmentCardDetailsActivitySubcomponentFactoryProvider).put(CardPickerActivity.class, (Provider) cardPickerActivitySubcomponentFactoryProvider).put(DestinationPickerActivity.class, (Provider) destinationPickerActivitySubcomponentFactoryProvider).put(MultipleDestinationTypeSelectorActivity.class, (Provider) multipleDestinationTypeSelectorActivitySubcomponentFactoryProvider).put(SupportActivity.class, (Provider) supportActivitySubcomponentFactoryProvider).put(BookmarkAddActivity.class, (Provider) bookmarkAddActivitySubcomponentFactoryProvider).put(BookmarkActivity.class, (Provider) bookmarkActivitySubcomponentFactoryProvider).put(ChangeUsernameNPasswordActivity.class, (Provider) changeUsernameNPasswordActivitySubcomponentFactoryProvider).put(DepositNCardSettingActivity.class, (Provider) depositNCardSettingActivitySubcomponentFactoryProvider).put(BillBookmarkActivity.class, (Provider) billBookmarkActivitySubcomponentFactoryProvider).put(UpdateBillActivity.class, (Provider) updateBillActivitySubcomponentFactoryProvider).put(TransactionHistoryActivity.class, (Provider) transactionHistoryActivitySubcomponentFactoryProvider).build();
    }

    /**
     * A new map and a new DispatchingAndroidInjector are built on every call. Callers that inject
     * often pay that cost each time unless they keep the result.
     */
    /**
     * Serves the fragments of an activity that implements HasAndroidInjector itself.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // The injector only knows the activity classes in the map. Injecting any other
        // activity finds no factory, and the library throws for a class with no entry.
        return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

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

    private GetThemeUseCase getGetThemeUseCase() {
        return new GetThemeUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), provideAppThemDataRepositoryProvider.get());
    }

    private GetAvailableInternetPackageOperatorUseCase getGetAvailableInternetPackageOperatorUseCase() {
        return new GetAvailableInternetPackageOperatorUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), availableInternetPackageDataRepositoryProvider.get());
    }

    private GetAvailableInternetPackageUseCase getGetAvailableInternetPackageUseCase() {
        return new GetAvailableInternetPackageUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), availableInternetPackageDataRepositoryProvider.get());
    }

    private GetSavedPurchasePackageUseCase getGetSavedPurchasePackageUseCase() {
        return new GetSavedPurchasePackageUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), availableInternetPackageDataRepositoryProvider.get());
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

    private SetDefaultPfmResourceUseCase getSetDefaultPfmResourceUseCase() {
        return new SetDefaultPfmResourceUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), pfmDataRepositoryProvider.get());
    }

    private UpdateBillUseCase getUpdateBillUseCase() {
        return new UpdateBillUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), billDataRepositoryProvider.get());
    }

    private DeletePurchasePackageUseCase getDeletePurchasePackageUseCase() {
        return new DeletePurchasePackageUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), availableInternetPackageDataRepositoryProvider.get());
    }

    // Fragments: maps each fragment class to the builder of its injector subcomponent
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf2() {
        // The presize of 63 matches the number of put calls below. Keep the two in step when
        // adding or removing a fragment. A key put twice replaces the earlier entry without any
        // error, so each fragment class must appear once.
        return MapBuilder
                .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                        newMapBuilder(63)
                .put(AppReleaseNote.class, (Provider) appReleaseNoteSubcomponentBuilderProvider)
                .put(OptionalUpdateSheet.class, (Provider) optionalUpdateSheetSubcomponentBuilderProvider)
                .put(SurveySheet.class, (Provider) surveySheetSubcomponentBuilderProvider)
                .put(CheckManagementTabFragment.class, (Provider) checkManagementTabFragmentSubcomponentBuilderProvider)
                .put(KarpooshehFragment.class, (Provider) karpooshehFragmentSubcomponentBuilderProvider)
                .put(UserCardListFragment.class, (Provider) userCardListFragmentSubcomponentBuilderProvider)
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
                .put(UserCardFragment.class, (Provider) userCardFragmentSubcomponentFactoryProvider)
                .put(SavedPurchaseFragment.class, (Provider) savedPurchaseFragmentSubcomponentFactoryProvider)
                .put(ShareInviteCodeViaSocialNetworksFragment.class, (Provider) shareInviteCodeViaSocialNetworksFragmentSubcomponentFactoryProvider)
                .put(AutoTransferListFragment.class, (Provider) autoTransferListFragmentSubcomponentFactoryProvider)
                .put(FinancialDepositSheet.class, (Provider) financialDepositSheetSubcomponentFactoryProvider)
                .put(UtilityBillFragment.class, (Provider) utilityBillFragmentSubcomponentFactoryProvider)
                .put(SavedChargeListFragment.class, (Provider) savedChargeListFragmentSubcomponentFactoryProvider)
                .put(DepositNIbanConversionFragment.class, (Provider) depositNIbanConversionFragmentSubcomponentFactoryProvider)
                .put(DepositNumberConversionFragment.class, (Provider) depositNumberConversionFragmentSubcomponentFactoryProvider)
                .put(IbanNumberConversionFragment.class, (Provider) ibanNumberConversionFragmentSubcomponentFactoryProvider)
                .put(PanToIbanFragment.class, (Provider) panToIbanFragmentSubcomponentFactoryProvider)
                .put(InstallmentOtherIndividualFragment.class, (Provider) installmentOtherIndividualFragmentSubcomponentFactoryProvider)
                .put(InstallmentPersonalFragment.class, (Provider) installmentPersonalFragmentSubcomponentFactoryProvider)
                .put(InsuranceDetailFragment.class, (Provider) insuranceDetailFragmentSubcomponentFactoryProvider)
                .put(ApprovePayInsuranceFragment.class, (Provider) approvePayInsuranceFragmentSubcomponentFactoryProvider)
                .put(InvestmentCardFragment.class, (Provider) investmentCardFragmentSubcomponentFactoryProvider)
                .put(InvestmentDetailsCardFragment.class, (Provider) investmentDetailsCardFragmentSubcomponentFactoryProvider)
                .put(FundInfoCardFragment.class, (Provider) fundInfoCardFragmentSubcomponentFactoryProvider)
                .put(AccountInfoCardFragment.class, (Provider) accountInfoCardFragmentSubcomponentFactoryProvider)
                .put(OrderListCardFragment.class, (Provider) orderListCardFragmentSubcomponentFactoryProvider)
                .put(BaseDestinationFragment.class, (Provider) baseDestinationFragmentSubcomponentFactoryProvider)
                .put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentFactoryProvider)
                .put(ChangeUsernameFragment.class, (Provider) changeUsernameFragmentSubcomponentFactoryProvider)
                .put(ChangeUsernameNPasswordFragment.class, (Provider) changeUsernameNPasswordFragmentSubcomponentFactoryProvider)
                .put(SavedBillsFragment.class, (Provider) savedBillsFragmentSubcomponentFactoryProvider)
                .put(SavedChargesFragment.class, (Provider) savedChargesFragmentSubcomponentFactoryProvider)
                .put(SavedPurchasePackageListFragment.class, (Provider) savedPurchasePackageListFragmentSubcomponentFactoryProvider)
                .put(DestinationCardFragment.class, (Provider) destinationCardFragmentSubcomponentFactoryProvider)
                .put(DestinationContactFragment.class, (Provider) destinationContactFragmentSubcomponentFactoryProvider)
                .put(DestinationDepositFragment.class, (Provider) destinationDepositFragmentSubcomponentFactoryProvider)
                .put(DestinationIbanFragment.class, (Provider) destinationIbanFragmentSubcomponentFactoryProvider)
                .build();
    }

    // A new map and a new injector are built on every call. Nothing here caches the result.
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        // DispatchingAndroidInjector looks up the fragment's exact runtime class. A fragment whose
        // class is not a key in the map gets no injector, even if a superclass has one. That is
        // why BaseHistoryFragment and each of its history fragments have their own entries.
        return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
    }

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
                new Provider<BuildersModule_BindBankPaymentActivity.BankPaymentActivitySubcomponent.Factory>() {
                    @Override
                    public BuildersModule_BindBankPaymentActivity.BankPaymentActivitySubcomponent.Factory get() {
                        return new BankPaymentActivitySubcomponentFactory();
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
                new Provider<BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Factory>() {
                    @Override
                    public BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Factory get() {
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
                new Provider<BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Factory>() {
                    @Override
                    public BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Factory get() {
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
        this.retrofitProvider = () -> builder.applicationModule.provideRetrofit(authorizationManagerProvider.get());
        this.appLoggerProvider = AppLogger::new;
        this.secondLevelCacheProvider = DoubleCheck.provider(SecondLevelCache_Factory.create());
        this.settingActivitySubcomponentBuilderProvider = SettingActivitySubcomponentBuilder::new;
        this.appReleaseNoteSubcomponentBuilderProvider = AppReleaseNoteSubcomponentBuilder::new;
        this.optionalUpdateSheetSubcomponentBuilderProvider = OptionalUpdateSheetSubcomponentBuilder::new;
        this.surveySheetSubcomponentBuilderProvider = SurveySheetSubcomponentBuilder::new;
        this.checkManagementTabFragmentSubcomponentBuilderProvider = CheckManagementTabFragmentSubcomponentBuilder::new;
        this.karpooshehFragmentSubcomponentBuilderProvider = KarpooshehFragmentSubcomponentBuilder::new;
        this.userCardListFragmentSubcomponentBuilderProvider = UserCardListFragmentSubcomponentBuilder::new;
        this.depositActivitySubcomponentFactoryProvider = DepositActivitySubcomponentFactory::new;
        this.blockUserCardActivitySubcomponentFactoryProvider = BlockUserCardActivitySubcomponentFactory::new;
        this.userCardFragmentSubcomponentFactoryProvider = UserCardFragmentSubcomponentFactory::new;
        this.checkServiceActivitySubcomponentFactoryProvider = CheckServiceActivitySubcomponentFactory::new;
        this.etfActivitySubcomponentFactoryProvider = EtfActivitySubcomponentFactory::new;
        this.festivalActivitySubcomponentFactoryProvider = FestivalActivitySubcomponentFactory::new;
        this.savedPurchaseFragmentSubcomponentFactoryProvider = SavedPurchaseFragmentSubcomponentFactory::new;
        this.investmentActivitySubcomponentFactoryProvider = InvestmentActivitySubcomponentFactory::new;
        this.investmentDetailsActivitySubcomponentFactoryProvider = InvestmentDetailsActivitySubcomponentFactory::new;
        this.shareInviteCodeViaSocialNetworksFragmentSubcomponentFactoryProvider = ShareInviteCodeViaSocialNetworksFragmentSubcomponentFactory::new;
        this.autoTransferDetailsActivitySubcomponentFactoryProvider = AutoTransferDetailsActivitySubcomponentFactory::new;
        this.autoTransferListActivitySubcomponentFactoryProvider = AutoTransferListActivitySubcomponentFactory::new;
        this.autoTransferListFragmentSubcomponentFactoryProvider = AutoTransferListFragmentSubcomponentFactory::new;
        this.financialDepositSheetSubcomponentFactoryProvider = FinancialDepositSheetSubcomponentFactory::new;
        this.karpooshehDetailActivitySubcomponentFactoryProvider = KarpooshehDetailActivitySubcomponentFactory::new;
        this.billActivitySubcomponentFactoryProvider = BillActivitySubcomponentFactory::new;
        this.utilityBillFragmentSubcomponentFactoryProvider = UtilityBillFragmentSubcomponentFactory::new;
        this.savedBillListActivitySubcomponentFactoryProvider = SavedBillListActivitySubcomponentFactory::new;
        this.savedChargeListFragmentSubcomponentFactoryProvider = SavedChargeListFragmentSubcomponentFactory::new;
        this.depositNIbanConversionActivitySubcomponentFactoryProvider = DepositNIbanConversionActivitySubcomponentFactory::new;
        this.depositNIbanConversionFragmentSubcomponentFactoryProvider = DepositNIbanConversionFragmentSubcomponentFactory::new;
        this.depositNumberConversionFragmentSubcomponentFactoryProvider = DepositNumberConversionFragmentSubcomponentFactory::new;
        this.ibanNumberConversionFragmentSubcomponentFactoryProvider = IbanNumberConversionFragmentSubcomponentFactory::new;
        this.panToIbanActivitySubcomponentFactoryProvider = PanToIbanActivitySubcomponentFactory::new;
        this.panToIbanFragmentSubcomponentFactoryProvider = PanToIbanFragmentSubcomponentFactory::new;
        this.installmentActivitySubcomponentFactoryProvider = InstallmentActivitySubcomponentFactory::new;
        this.installmentOtherIndividualFragmentSubcomponentFactoryProvider = InstallmentOtherIndividualFragmentSubcomponentFactory::new;
        this.installmentPersonalFragmentSubcomponentFactoryProvider = InstallmentPersonalFragmentSubcomponentFactory::new;
        this.insuranceDetailFragmentSubcomponentFactoryProvider = InsuranceDetailFragmentSubcomponentFactory::new;
        this.approvePayInsuranceFragmentSubcomponentFactoryProvider = ApprovePayInsuranceFragmentSubcomponentFactory::new;
        this.investmentCardDetailsActivitySubcomponentFactoryProvider = InvestmentCardDetailsActivitySubcomponentFactory::new;
        this.investmentCardFragmentSubcomponentFactoryProvider = InvestmentCardFragmentSubcomponentFactory::new;
        this.investmentDetailsCardFragmentSubcomponentFactoryProvider = InvestmentDetailsCardFragmentSubcomponentFactory::new;
        this.fundInfoCardFragmentSubcomponentFactoryProvider = FundInfoCardFragmentSubcomponentFactory::new;
        this.accountInfoCardFragmentSubcomponentFactoryProvider = AccountInfoCardFragmentSubcomponentFactory::new;
        this.orderListCardFragmentSubcomponentFactoryProvider = OrderListCardFragmentSubcomponentFactory::new;
        this.cardPickerActivitySubcomponentFactoryProvider = CardPickerActivitySubcomponentFactory::new;
        this.destinationPickerActivitySubcomponentFactoryProvider = DestinationPickerActivitySubcomponentFactory::new;
        this.multipleDestinationTypeSelectorActivitySubcomponentFactoryProvider = MultipleDestinationTypeSelectorActivitySubcomponentFactory::new;
        this.supportActivitySubcomponentFactoryProvider = SupportActivitySubcomponentFactory::new;
        this.bookmarkAddActivitySubcomponentFactoryProvider = BookmarkAddActivitySubcomponentFactory::new;
        this.baseDestinationFragmentSubcomponentFactoryProvider = BaseDestinationFragmentSubcomponentFactory::new;
        this.bookmarkActivitySubcomponentFactoryProvider = BookmarkActivitySubcomponentFactory::new;
        this.changePasswordFragmentSubcomponentFactoryProvider = ChangePasswordFragmentSubcomponentFactory::new;
        this.changeUsernameFragmentSubcomponentFactoryProvider = ChangeUsernameFragmentSubcomponentFactory::new;
        this.changeUsernameNPasswordActivitySubcomponentFactoryProvider = ChangeUsernameNPasswordActivitySubcomponentFactory::new;
        this.changeUsernameNPasswordFragmentSubcomponentFactoryProvider = ChangeUsernameNPasswordFragmentSubcomponentFactory::new;
        this.depositNCardSettingActivitySubcomponentFactoryProvider = DepositNCardSettingActivitySubcomponentFactory::new;
        this.billBookmarkActivitySubcomponentFactoryProvider = BillBookmarkActivitySubcomponentFactory::new;
        this.savedBillsFragmentSubcomponentFactoryProvider = SavedBillsFragmentSubcomponentFactory::new;
        this.updateBillActivitySubcomponentFactoryProvider = UpdateBillActivitySubcomponentFactory::new;
        this.savedChargesFragmentSubcomponentFactoryProvider = SavedChargesFragmentSubcomponentFactory::new;
        this.savedPurchasePackageListFragmentSubcomponentFactoryProvider = SavedPurchasePackageListFragmentSubcomponentFactory::new;
        this.transactionHistoryActivitySubcomponentFactoryProvider = TransactionHistoryActivitySubcomponentFactory::new;
        this.destinationCardFragmentSubcomponentFactoryProvider = DestinationCardFragmentSubcomponentFactory::new;
        this.destinationContactFragmentSubcomponentFactoryProvider = DestinationContactFragmentSubcomponentFactory::new;
        this.destinationDepositFragmentSubcomponentFactoryProvider = DestinationDepositFragmentSubcomponentFactory::new;
        this.destinationIbanFragmentSubcomponentFactoryProvider = DestinationIbanFragmentSubcomponentFactory::new;
        // Plain factory with no caching. Each get() builds a new CacheDataBase from the context.
        this.cacheDataBaseProvider = CacheDataBase_Factory.create(provideContextProvider);
        this.actionDataRepositoryProvider = ActionDataRepository_Factory.create(cacheDataBaseProvider);
        this.availableInternetPackageDataRepositoryProvider =
                DoubleCheck.provider(AvailableInternetPackageDataRepository_Factory.create(
                        (Provider) AvailableInternetPackageApiService_Factory.create(retrofitProvider),
                        (Provider) AvailableInternetPackageCache_Factory.create(
                                (Provider) AvailableInternetPackageOperatorsImp_Factory.create(providesThreadExecutorProvider, cacheDataBaseProvider),
                                (Provider) AvailableInternetPackageImp_Factory.create(providesThreadExecutorProvider, cacheDataBaseProvider),
                                (Provider) PurchasedPackageImp_Factory.create(providesThreadExecutorProvider, cacheDataBaseProvider)),
                        PackageResponseMapper_Factory.create(), AvailableOperatorMapper_Factory.create()));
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
                DoubleCheck.provider((Provider) PaymentApiService_Factory.create(retrofitProvider));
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
                        PaymentDataRepository_Factory.create(
                                bankPardakhtDataSourceFactoryProvider,
                                adjustNewDepositRequestMapperProvider,
                                adjustableDepositMapperProvider,
                                automaticBillPaymentMapperProvider,
                                editAdjustedDepositResponseMapperProvider,
                                editAdjustedDepositRequestMapperProvider,
                                deleteAdjustedAutomaticBillRequestMapperProvider,
                                deleteAdjustedDepositRequestMapperProvider,
                                addBillRequestMapperProvider,
                                addBillResponseMapperProvider,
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
            (Provider) ReceiptThemeApiService_Factory.create(retrofitProvider));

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

    // Kept as one instance for the component.
    this.themePresentationMapperProvider =
        DoubleCheck.provider(ThemePresentationMapper_Factory.create());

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
                investmentPresentationMapperProvider, appLoggerProvider);

    this.getAccountCycleUseCaseProvider = GetAccountCycleUseCase_Factory.create(
            providesThreadExecutorProvider, providesPostExecutionThreadProvider,
            providesInvestmentRepositoryProvider);

    // The presentation mapper factory is passed inline and unscoped. Each AccountCycleViewModel
    // gets a freshly built mapper.
    this.accountCycleViewModelProvider =
            AccountCycleViewModel_Factory.create(getAccountCycleUseCaseProvider,
                    InvestmentAccountCyclePresentationMapper_Factory.create(), appLoggerProvider);

    this.resourceOrderDataSourceFactoryProvider =
            (Provider) ResourceOrderApiService_Factory.create(retrofitProvider);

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
            CardNDepositSettingViewModel_Factory.create(() -> getBankListObservableProvider.get(), resourceOrderUseCaseProvider, appLoggerProvider);

    this.deleteTransActionDataSourceFactoryProvider =
            (Provider) DeleteTransactionApiService_Factory.create(retrofitProvider);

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
            getInvestmentInfoUseCaseProvider, appLoggerProvider);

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
                    investmentOrderPresentationMapperProvider, appLoggerProvider);

    // All view model providers must be assigned above this block, and it must come before
    // viewModelFactoryProvider, which captures it. The 37 passed to builder matches the 37 put
    // calls; keep it in step when a view model is added. A view model class only has an entry here
    // if it is put here.
    this.profileSummaryApiServiceProvider = DoubleCheck.provider(ProfileSummaryApiService_Factory.create(retrofitProvider));
    this.profileSummaryCacheSourceProvider = DoubleCheck.provider((Provider<ProfileSummaryCacheSource>) () -> new ProfileSummaryCacheSource(provideContextProvider.get()));
    this.profileSummaryDataRepositoryProvider = DoubleCheck.provider((Provider<ProfileSummaryDataRepository>) () -> new ProfileSummaryDataRepository(profileSummaryApiServiceProvider.get(), profileSummaryCacheSourceProvider.get(), new ProfileSummaryMapper()));
    this.profileViewModelProvider = () -> new ProfileViewModel(new GetProfileSummaryObservable(new GetProfileSummaryUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), profileSummaryDataRepositoryProvider.get()), new AppLogger(), new ProfileSummaryPresentationMapper()), new UpdateProfilePictureObservable(new UpdateProfilePictureUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), profileSummaryDataRepositoryProvider.get()), new AppLogger()), new UpdateProfileInvitationObservable(new UpdateProfileInvitationUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), profileSummaryDataRepositoryProvider.get()), new AppLogger()), new UpdateProfileSuggestionAnswerSeenObservable(new UpdateProfileSuggestionAnswerSeenUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), profileSummaryDataRepositoryProvider.get()), new AppLogger()));
    this.formViewModelProvider = () -> new FormViewModel(new GetFormObservable(new GetProfileFormUseCase(providesProfileRepositoryProvider.get(), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get()), profileFieldPresentationMapperProvider.get(), new AppLogger()), new SubmitFormObservable(new SubmitProfileFormUseCase(providesProfileRepositoryProvider.get(), providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get()), new AppLogger()), new CheckShouldDisplaySurveyObservable(provideContextProvider.get()), new SaveDisplayedSurveyObservable(provideContextProvider.get()));
    this.messageViewModelProvider = () -> new MessageViewModel();
    this.billApiServiceProvider = DoubleCheck.provider(BillApiService_Factory.create(retrofitProvider));
    this.savedBillCacheImplProvider = DoubleCheck.provider((Provider<SavedBillCacheImpl>) () -> new SavedBillCacheImpl(providesThreadExecutorProvider.get(), cacheDataBaseProvider.get()));
    this.billCacheSourceProvider = DoubleCheck.provider((Provider<BillCacheSource>) () -> new BillCacheSource(savedBillCacheImplProvider.get(), provideContextProvider.get()));
    this.billDataRepositoryProvider = DoubleCheck.provider((Provider<BillDataRepository>) () -> new BillDataRepository(billApiServiceProvider.get(), billCacheSourceProvider.get(), new SavedBillMapper(), new BillTypeMapper(), new MobileBillInfoMapper(), new PayBillRequestMapper(), new TransactionMapper(), provideContextProvider.get()));
    this.getSavedBillsUseCaseProvider = () -> new GetSavedBillsUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), billDataRepositoryProvider.get());
    this.bankApiServiceProvider = DoubleCheck.provider(BankApiService_Factory.create(retrofitProvider));
    this.bankCacheSourceProvider = DoubleCheck.provider((Provider<BankCacheSource>) () -> new BankCacheSource(provideContextProvider.get()));
    this.bankDataRepositoryProvider = DoubleCheck.provider((Provider<BankDataRepository>) () -> new BankDataRepository(bankApiServiceProvider.get(), bankCacheSourceProvider.get(), new BankMapper()));
    this.getBankListObservableProvider = () -> new GetBankListObservable(new GetBankListUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), bankDataRepositoryProvider.get()), new BankPresentationMapper(), new AppLogger());

    this.checkManagementViewModelProvider = () -> new CheckManagementViewModel(new GetProfileSummaryObservable(new GetProfileSummaryUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), profileSummaryDataRepositoryProvider.get()), new AppLogger(), new ProfileSummaryPresentationMapper()));
    this.userCardViewModelProvider = () -> new UserCardViewModel(getBankListObservableProvider.get());

    this.achReasonApiServiceProvider = DoubleCheck.provider(AchReasonApiService_Factory.create(retrofitProvider));
    this.saveAchReasonCacheImplProvider = DoubleCheck.provider((Provider<SaveAchReasonCacheImpl>) () -> new SaveAchReasonCacheImpl(providesThreadExecutorProvider.get(), cacheDataBaseProvider.get()));
    this.achReasonCacheProvider = DoubleCheck.provider((Provider<AchReasonCache>) () -> new AchReasonCache(saveAchReasonCacheImplProvider.get()));
    this.achReasonDataRepositoryProvider = DoubleCheck.provider((Provider<AchReasonDataRepository>) () -> new AchReasonDataRepository(achReasonApiServiceProvider.get(), achReasonCacheProvider.get(), new AchReasonMapper()));
    this.chargeApiServiceProvider = DoubleCheck.provider(ChargeApiService_Factory.create(retrofitProvider));
    this.savedChargeCacheImplProvider = DoubleCheck.provider((Provider<SavedChargeCacheImpl>) () -> new SavedChargeCacheImpl(providesThreadExecutorProvider.get(), cacheDataBaseProvider.get()));
    this.chargeCacheSourceProvider = DoubleCheck.provider((Provider<ChargeCacheSource>) () -> new ChargeCacheSource(savedChargeCacheImplProvider.get()));
    this.chargeDataRepositoryProvider = DoubleCheck.provider((Provider<ChargeDataRepository>) () -> new ChargeDataRepository(chargeApiServiceProvider.get(), chargeCacheSourceProvider.get(), new SavedChargeMapper(), savedChargeCacheImplProvider.get()));
    this.loginViewModelProvider = () -> new LoginViewModel(new GetProfileSummaryObservable(new GetProfileSummaryUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), profileSummaryDataRepositoryProvider.get()), new AppLogger(), new ProfileSummaryPresentationMapper()), new GetAchReasonObservable(new GetAchReasonUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), achReasonDataRepositoryProvider.get()), new AchReasonPresentationMapper(), new AppLogger()), new GetSavedChargesUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), chargeDataRepositoryProvider.get()), new GetBankListUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), bankDataRepositoryProvider.get()), new LogoutUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesUserRepositoryProvider.get()), new AppLogger());

    this.pfmDataRepositoryProvider = PfmDataRepository_Factory.create((Provider) PfmApiService_Factory.create(retrofitProvider));
    this.conversionDataRepositoryProvider = ConversionDataRepository_Factory.create((Provider) ConversionApiService_Factory.create(retrofitProvider), PanToIbanMapper_Factory.create());
    this.checkDataRepositoryProvider = CheckDataRepository_Factory.create((Provider) CheckApiService_Factory.create(retrofitProvider), CheckMapper_Factory.create());
    this.checkServiceViewModelProvider = () -> new CheckServiceViewModel(new IssueCheckUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new TransferCheckUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new ConfirmCheckUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new CheckHolderInquiryUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new CheckIssuerInquiryUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new CheckTransferInquiryUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new GetCheckCartableListUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new GetCheckCartableDetailUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new SubmitCheckCartableActionUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new OwnerStateUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), checkDataRepositoryProvider.get()), new OwnerStatePresentationMapper(), new AppLogger());
    this.installmentDataRepositoryProvider = InstallmentDataRepository_Factory.create((Provider) InstallmentApiService_Factory.create(retrofitProvider), InstallmentListMapper_Factory.create(), InsuranceDebitsMapper_Factory.create(), PayInsuranceResponseMapper_Factory.create(), PayInsuranceRequestMapper_Factory.create(), InsuranceTransactionRequestMapper_Factory.create(), InsuranceTransactionResponseMapper_Factory.create());
    this.billCompaniesDataRepositoryProvider = BillCompaniesDataRepository_Factory.create((Provider) BillCompaniesApiService_Factory.create(retrofitProvider), BillCompaniesMapper_Factory.create());
    this.getBankByPanObservableProvider = () -> new GetBankByPanObservable(new GetBankByPanUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), bankDataRepositoryProvider.get()), new BankPresentationMapper(), new AppLogger());
    this.getBankByKeyObservableProvider = () -> new GetBankByKeyObservable(new GetBankByKeyUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), bankDataRepositoryProvider.get()), new BankPresentationMapper(), new AppLogger());
    this.getAchReasonObservableProvider = () -> new GetAchReasonObservable(new GetAchReasonUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), achReasonDataRepositoryProvider.get()), new AchReasonPresentationMapper(), new AppLogger());
    this.accountCycleCardViewModelProvider = () -> new AccountCycleCardViewModel(getAccountCycleUseCaseProvider.get(), new InvestmentAccountCyclePresentationMapper(), new AppLogger());
    this.addAutoTransferViewModelProvider = () -> new AddAutoTransferViewModel(getAchReasonObservableProvider.get(), getBankByKeyObservableProvider.get());
    this.addBookmarkViewModelProvider = () -> new AddBookmarkViewModel(getBankByPanObservableProvider.get());
    this.addEditUserCardViewModelProvider = () -> new AddEditUserCardViewModel(getBankByPanObservableProvider.get());
    this.billCompaniesViewModelProvider = () -> new BillCompaniesViewModel(new BillCompaniesMapperPresentation(), new BillCompaniesUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), billCompaniesDataRepositoryProvider.get()), new AppLogger());
    this.blockUserCardViewModelProvider = () -> new BlockUserCardViewModel(getBankByPanObservableProvider.get());
    this.bookmarkViewModelProvider = () -> new BookmarkViewModel(getBankListObservableProvider.get());
    this.changeUsernameViewModelProvider = () -> ChangeUsernameViewModel_Factory.newInstance(new ChangeUsernameUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesUserRepositoryProvider.get()), new AppLogger());
    this.conversionViewModelProvider = () -> ConversionViewModel_Factory.newInstance(new ConvertDepositToIbanUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), conversionDataRepositoryProvider.get()), new ConvertIbanToDepositUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), conversionDataRepositoryProvider.get()), new AppLogger());
    this.depositViewModelProvider = () -> new DepositViewModel(getBankListObservableProvider.get());
    this.fundInfoFragmentCardViewModelProvider = () -> new FundInfoFragmentCardViewModel(getInvestmentInfoUseCaseProvider.get(), new AppLogger());
    this.installmentViewModelProvider = () -> new InstallmentViewModel(new InstallmentMapperPresentation(), new GetInstallmentListUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), installmentDataRepositoryProvider.get()), new AppLogger());
    this.insuranceDebitsViewModelProvider = () -> new InsuranceDebitsViewModel(new GetInsuranceDebitsUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), installmentDataRepositoryProvider.get()), new InsuranceDetailMapperPresentation(), new AppLogger());
    this.investmentCardViewModelProvider = () -> InvestmentCardViewModel_Factory.newInstance(getInvestmentUseCaseProvider.get(), investmentPresentationMapperProvider.get(), new AppLogger());
    this.investmentOrderListCardViewModelProvider = () -> new InvestmentOrderListCardViewModel(getRequestListUseCaseProvider.get(), investmentOrderPresentationMapperProvider.get(), new AppLogger());
    this.panToIbanViewModelProvider = () -> new PanToIbanViewModel(getBankByPanObservableProvider.get(), new ConvertPanToIbanUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), conversionDataRepositoryProvider.get()), new PanToIanPresentationMapper(), new AppLogger());
    this.payInsuranceViewModelProvider = () -> new PayInsuranceViewModel(new PayInsuranceUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), installmentDataRepositoryProvider.get()), new TransactionInsurancePaymentUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), installmentDataRepositoryProvider.get()), new PayInsuranceRequestMapperPresentation(), new AppLogger());
    this.savedBillListViewModelProvider = () -> new SavedBillListViewModel(getSavedBillsUseCaseProvider.get(), new BillPresentationMapper(), new AppLogger());
    this.savedBillViewModelProvider = () -> new SavedBillViewModel(getSavedBillsUseCaseProvider.get(), new DeleteSavedBillUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), billDataRepositoryProvider.get()), new BillPresentationMapper(), new AppLogger());
    this.savedChargeListViewModelProvider = () -> new SavedChargeListViewModel(new GetSavedChargesUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), chargeDataRepositoryProvider.get()), new ChargePresentationMapper(), new AppLogger());
    this.savedChargesViewModelProvider = () -> new SavedChargesViewModel(new GetSavedChargesObservable(new GetSavedChargesUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), chargeDataRepositoryProvider.get()), new com.renlelin.enbank.ui.presentaionMapper.charge.ChargePresentationMapper(), new AppLogger()), new DeleteSavedChargeObservable(new DeleteSavedChargeUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), chargeDataRepositoryProvider.get()), new AppLogger()), new SaveTopUpObservable(new SavedTopUpUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), chargeDataRepositoryProvider.get()), new AppLogger()), new CheckItemExistObservable(new CheckItemExistUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), chargeDataRepositoryProvider.get()), new AppLogger()));
    this.transactionHistoryViewModelProvider = () -> new TransactionHistoryViewModel(getBankByKeyObservableProvider.get(), new DeleteTransactionObservable(deleteTransactionUseCaseProvider.get(), new AppLogger()), new CountDeleteTransactionObservable(deletedCountTransActionUseCaseProvider.get(), new AppLogger()));
    this.transferViewModelProvider = () -> new TransferViewModel(getBankByKeyObservableProvider.get(), getAchReasonObservableProvider.get(), getBankByPanObservableProvider.get(), getBankListObservableProvider.get());

    this.mapOfClassOfAndProviderOfViewModelProvider =
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(38)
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
                    .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                    .put(FormViewModel.class, (Provider) formViewModelProvider)
                    .put(MessageViewModel.class, (Provider) messageViewModelProvider)
                    .put(CheckManagementViewModel.class, (Provider) checkManagementViewModelProvider)
                    .put(CheckServiceViewModel.class, (Provider) checkServiceViewModelProvider)
                    .put(UserCardViewModel.class, (Provider) userCardViewModelProvider)
                    .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                    .put(AccountCycleCardViewModel.class, (Provider) accountCycleCardViewModelProvider)
                    .put(AddAutoTransferViewModel.class, (Provider) addAutoTransferViewModelProvider)
                    .put(AddBookmarkViewModel.class, (Provider) addBookmarkViewModelProvider)
                    .put(AddEditUserCardViewModel.class, (Provider) addEditUserCardViewModelProvider)
                    .put(BillCompaniesViewModel.class, (Provider) billCompaniesViewModelProvider)
                    .put(BlockUserCardViewModel.class, (Provider) blockUserCardViewModelProvider)
                    .put(BookmarkViewModel.class, (Provider) bookmarkViewModelProvider)
                    .put(ChangeUsernameViewModel.class, (Provider) changeUsernameViewModelProvider)
                    .put(ConversionViewModel.class, (Provider) conversionViewModelProvider)
                    .put(DepositViewModel.class, (Provider) depositViewModelProvider)
                    .put(FundInfoFragmentCardViewModel.class, (Provider) fundInfoFragmentCardViewModelProvider)
                    .put(InstallmentViewModel.class, (Provider) installmentViewModelProvider)
                    .put(InsuranceDebitsViewModel.class, (Provider) insuranceDebitsViewModelProvider)
                    .put(InvestmentCardViewModel.class, (Provider) investmentCardViewModelProvider)
                    .put(InvestmentOrderListCardViewModel.class, (Provider) investmentOrderListCardViewModelProvider)
                    .put(PanToIbanViewModel.class, (Provider) panToIbanViewModelProvider)
                    .put(PayInsuranceViewModel.class, (Provider) payInsuranceViewModelProvider)
                    .put(SavedBillListViewModel.class, (Provider) savedBillListViewModelProvider)
                    .put(SavedBillViewModel.class, (Provider) savedBillViewModelProvider)
                    .put(SavedChargeListViewModel.class, (Provider) savedChargeListViewModelProvider)
                    .put(SavedChargesViewModel.class, (Provider) savedChargesViewModelProvider)
                    .put(TransactionHistoryViewModel.class, (Provider) transactionHistoryViewModelProvider)
                    .put(TransferViewModel.class, (Provider) transferViewModelProvider)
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
            DoubleCheck.provider((Provider) SourceApiService_Factory.create(retrofitProvider));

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
        LoginCard_MembersInjector.injectGetThemeUseCase(instance, getGetThemeUseCase());
        LoginCard_MembersInjector.injectGetAvailableOperatorUseCase(instance, getGetAvailableInternetPackageOperatorUseCase());
        LoginCard_MembersInjector.injectGetAvailableInternetPackageUseCase(instance, getGetAvailableInternetPackageUseCase());
        LoginCard_MembersInjector.injectGetSavedPurchasePackageUseCase(instance, getGetSavedPurchasePackageUseCase());
        LoginCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        LoginCard_MembersInjector.injectLogger(instance, new AppLogger());
        LoginCard_MembersInjector.injectGetSavedBillsUseCase(instance, getSavedBillsUseCaseProvider.get());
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
        BillStepTwoCard_MembersInjector.injectCheckBillItemExistUseCase(instance, new com.renlelin.domain.interactor.bill.CheckBillItemExistUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), billDataRepositoryProvider.get()));
        BillStepTwoCard_MembersInjector.injectSaveBillUseCase(instance, new com.renlelin.domain.interactor.bill.SaveBillUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), billDataRepositoryProvider.get()));
        BillStepTwoCard_MembersInjector.injectLogger(instance, new AppLogger());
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
        AccountTransferVerificationCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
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
        EnterInvitationCodeCard_MembersInjector.injectLogger(instance, new AppLogger());
        return instance;
    }

    /**
     * The ETF purchase info card receives only the complete ETF use case, not a transaction
     * request creator.
     */
    private EtfPurchaseInfoCard injectEtfPurchaseInfoCard(EtfPurchaseInfoCard instance) {
        EtfPurchaseInfoCard_MembersInjector.injectCompleteETFUseCase(instance, getCompleteETFUseCase());
        EtfPurchaseInfoCard_MembersInjector.injectLogger(instance, new AppLogger());
        return instance;
    }

    /**
     * The issuance info card submits the issuance, while the confirmation card below builds the
     * transaction request. These are the two steps of issuance.
     */
    private InvestmentIssuanceInfoCard injectInvestmentIssuanceInfoCard(InvestmentIssuanceInfoCard instance) {
        InvestmentIssuanceInfoCard_MembersInjector.injectSubmitIssuanceUseCase(instance, getSubmitIssuanceUseCase());
        InvestmentIssuanceInfoCard_MembersInjector.injectLogger(instance, new AppLogger());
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
    @Override
    public void inject(PinChargeApproveCard pinChargeApproveCard) {
        injectPinChargeApproveCard(pinChargeApproveCard);
    }

    @Override
    public void inject(InvestmentRevocationConfirmationBYCard investmentRevocationConfirmationBYCard) {
        injectInvestmentRevocationConfirmationBYCard(investmentRevocationConfirmationBYCard);
    }

    @Override
    public void inject(InvestmentIssuanceInfoByCard investmentIssuanceInfoByCard) {
        injectInvestmentIssuanceInfoByCard(investmentIssuanceInfoByCard);
    }

    @Override
    public void inject(InvestmentIssuanceConfirmationByCard investmentIssuanceConfirmationByCard) {
        injectInvestmentIssuanceConfirmationByCard(investmentIssuanceConfirmationByCard);
    }

    @Override
    public void inject(UserCardTransferApproveCard userCardTransferApproveCard) {
        injectUserCardTransferApproveCard(userCardTransferApproveCard);
    }

    @Override
    public void inject(UserCardTransferCard userCardTransferCard) {
        injectUserCardTransferCard(userCardTransferCard);
    }

    @Override
    public void inject(AccountTransferStepOneCard accountTransferStepOneCard) {
        injectAccountTransferStepOneCard(accountTransferStepOneCard);
    }

    @Override
    public void inject(InterBankTransferStepOneCard interBankTransferStepOneCard) {
        injectInterBankTransferStepOneCard(interBankTransferStepOneCard);
    }

    @Override
    public void inject(DirectChargeApproveCard directChargeApproveCard) {
        injectDirectChargeApproveCard(directChargeApproveCard);
    }

    @Override
    public void inject(AddEditUserCardCard addEditUserCardCard) {
        injectAddEditUserCardCard(addEditUserCardCard);
    }

    @Override
    public void inject(PackagesCard packagesCard) {
        injectPackagesCard(packagesCard);
    }

    @Override
    public void inject(PackagesConfirmationCard packagesConfirmationCard) {
        injectPackagesConfirmationCard(packagesConfirmationCard);
    }

    @Override
    public void inject(EnterMobileNumberCard enterMobileNumberCard) {
        injectEnterMobileNumberCard(enterMobileNumberCard);
    }

    private PinChargeApproveCard injectPinChargeApproveCard(PinChargeApproveCard instance) {
        PinChargeApproveCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private InvestmentRevocationConfirmationBYCard injectInvestmentRevocationConfirmationBYCard(InvestmentRevocationConfirmationBYCard instance) {
        InvestmentRevocationConfirmationBYCard_MembersInjector.injectSubmitRevokeUseCase(instance, getSubmitRevokeUseCase());
        InvestmentRevocationConfirmationBYCard_MembersInjector.injectMapper(instance, new RevokeResponsePresentationMapper());
        InvestmentRevocationConfirmationBYCard_MembersInjector.injectLogger(instance, new AppLogger());
        return instance;
    }

    private InvestmentIssuanceInfoByCard injectInvestmentIssuanceInfoByCard(InvestmentIssuanceInfoByCard instance) {
        InvestmentIssuanceInfoByCard_MembersInjector.injectSubmitIssuanceUseCase(instance, getSubmitIssuanceUseCase());
        InvestmentIssuanceInfoByCard_MembersInjector.injectLogger(instance, new AppLogger());
        return instance;
    }

    private InvestmentIssuanceConfirmationByCard injectInvestmentIssuanceConfirmationByCard(InvestmentIssuanceConfirmationByCard instance) {
        InvestmentIssuanceConfirmationByCard_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
        return instance;
    }

    private UserCardTransferApproveCard injectUserCardTransferApproveCard(UserCardTransferApproveCard instance) {
        UserCardTransferApproveCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private UserCardTransferCard injectUserCardTransferCard(UserCardTransferCard instance) {
        UserCardTransferCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private AccountTransferStepOneCard injectAccountTransferStepOneCard(AccountTransferStepOneCard instance) {
        AccountTransferStepOneCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private InterBankTransferStepOneCard injectInterBankTransferStepOneCard(InterBankTransferStepOneCard instance) {
        InterBankTransferStepOneCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private DirectChargeApproveCard injectDirectChargeApproveCard(DirectChargeApproveCard instance) {
        DirectChargeApproveCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private AddEditUserCardCard injectAddEditUserCardCard(AddEditUserCardCard instance) {
        AddEditUserCardCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private PackagesCard injectPackagesCard(PackagesCard instance) {
        PackagesCard_MembersInjector.injectGetAvailableOperatorUseCase(instance, getGetAvailableInternetPackageOperatorUseCase());
        PackagesCard_MembersInjector.injectGetAvailableInternetPackageUseCase(instance, getGetAvailableInternetPackageUseCase());
        PackagesCard_MembersInjector.injectLogger(instance, new AppLogger());
        return instance;
    }

    private PackagesConfirmationCard injectPackagesConfirmationCard(PackagesConfirmationCard instance) {
        PackagesConfirmationCard_MembersInjector.injectSavePurchasedPackageUseCase(instance, new SavePurchasedPackageUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), availableInternetPackageDataRepositoryProvider.get()));
        PackagesConfirmationCard_MembersInjector.injectHasItemPurchasePackageUseCase(instance, new HasItemPurchasePackageUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), availableInternetPackageDataRepositoryProvider.get()));
        PackagesConfirmationCard_MembersInjector.injectLogger(instance, new AppLogger());
        return instance;
    }

    private EnterMobileNumberCard injectEnterMobileNumberCard(EnterMobileNumberCard instance) {
        EnterMobileNumberCard_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private InvestmentRevocationConfirmationCard injectInvestmentRevocationConfirmationCard(InvestmentRevocationConfirmationCard instance) {
        InvestmentRevocationConfirmationCard_MembersInjector.injectSubmitRevokeUseCase(instance, getSubmitRevokeUseCase());
        // A new mapper is made per injection and is never shared. Two revocation cards never hold
        // the same mapper object.
        InvestmentRevocationConfirmationCard_MembersInjector.injectMapper(instance, new RevokeResponsePresentationMapper());
        InvestmentRevocationConfirmationCard_MembersInjector.injectLogger(instance, new AppLogger());
        return instance;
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
            DepositSettingFragment_MembersInjector.injectLogger(instance, new AppLogger());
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
            CardSettingFragment_MembersInjector.injectLogger(instance, new AppLogger());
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
      return new InviteFriendsUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesUserRepositoryProvider.get());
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
      ShareInviteCodeViaSmsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ShareInviteCodeViaSmsFragment_MembersInjector.injectLogger(instance, new AppLogger());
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
      EnterInviteCodeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EnterInviteCodeFragment_MembersInjector.injectLogger(instance, new AppLogger());
      return instance;
    }
  }

  /**
   * Same seeding rule as the other builders: build throws IllegalStateException until a non-null
   * fragment has been seeded.
   */
  private final class EtfInquiryAndBuyFragmentSubcomponentBuilder implements BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent.Factory {
    private EtfInquiryAndBuyFragment seedInstance;

    public BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EtfInquiryAndBuyFragment.class.getCanonicalName() + " must be set");
      }
      return new EtfInquiryAndBuyFragmentSubcomponentImpl(this);
    }

    public void seedInstance(EtfInquiryAndBuyFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindsEtfInquiryAndBuyFragment.EtfInquiryAndBuyFragmentSubcomponent create(EtfInquiryAndBuyFragment instance) {
      seedInstance(instance);
      return build();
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
      EnrollCashDeskSheet_MembersInjector.injectLogger(instance, new AppLogger());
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
     * A new useful-actions use case is built per injection, over the cache database's action table.
     */
    private GetUsefulActionsUseCase getGetUsefulActionsUseCase() {
      return new GetUsefulActionsUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), actionDataRepositoryProvider.get());
    }

    @Override
    public void inject(ServicesFragment instance) {
      ServicesFragment_MembersInjector.injectGetUsefulActionsUseCase(instance, getGetUsefulActionsUseCase());
      ServicesFragment_MembersInjector.injectUsefulActionPresentationMapper(instance, new UsefulActionPresentationMapper());
    }
  }

  private final class ChangeThemeFragmentSubcomponentBuilder implements BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent.Factory {
    private ChangeThemeFragment seedInstance;

    public BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeThemeFragment.class.getCanonicalName() + " must be set");
      }
      return new ChangeThemeFragmentSubcomponentImpl(this);
    }

    public void seedInstance(ChangeThemeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindChangeThemFragment.ChangeThemeFragmentSubcomponent create(ChangeThemeFragment instance) {
      seedInstance(instance);
      return build();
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
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SettingsFragment_MembersInjector.injectLogger(instance, new AppLogger());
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
      return new GetOccasionalReceiptsUseCase(providesThreadExecutorProvider.get(), providesPostExecutionThreadProvider.get(), providesReceiptThemeRepositoryProvider.get());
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
      EditAdjustedDepositFragment_MembersInjector.injectLogger(instance, new AppLogger());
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
      SubmitNewAccountFragment_MembersInjector.injectLogger(instance, new AppLogger());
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
      AdjustedDepositListFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AdjustedDepositListFragment_MembersInjector.injectLogger(instance, new AppLogger());
      return instance;
    }
  }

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
            AdjustedDepositNoContentFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            AdjustedDepositNoContentFragment_MembersInjector.injectLogger(instance, new AppLogger());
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
            AddAutoTransferActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            AddAutoTransferActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            AddAutoTransferActivity_MembersInjector.injectLogger(instance, new AppLogger());
            AddAutoTransferActivity_MembersInjector.injectSecondLevelCache(instance, secondLevelCacheProvider.get());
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
     * Gives BankPaymentActivity both an application-level back stack manager and a newly built
     * use case for adjusted deposits, and the fragment injector its fragments are injected from.
     */
    private final class BankPaymentActivitySubcomponentImpl implements BuildersModule_BindBankPaymentActivity.BankPaymentActivitySubcomponent {
        private BankPaymentActivitySubcomponentImpl(BankPaymentActivity instance) {
        }

        private GetAdjustedDepositUseCase getGetAdjustedDepositUseCase() {
            // The argument order differs from the other use cases: this constructor takes the
            // repository first and the two executors after it. Keep each call matched to its own
            // constructor's parameter order.
            return new GetAdjustedDepositUseCase(DaggerApplicationComponent.this.providesBankPardakhtRepositoryProvider.get(), DaggerApplicationComponent.this.providesThreadExecutorProvider.get(), DaggerApplicationComponent.this.providesPostExecutionThreadProvider.get());
        }

        private BankPaymentActivity injectBankPaymentActivity(BankPaymentActivity instance) {
            BankPaymentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            // The back stack manager is set before the use case. Reordering these calls changes
            // only the order in which the fields are assigned.
            BankPaymentActivity_MembersInjector.injectBackStackManager(instance, DaggerApplicationComponent.this.backStackManagerProvider.get());
            BankPaymentActivity_MembersInjector.injectGetAdjustedDepositUseCase(instance, getGetAdjustedDepositUseCase());
            BankPaymentActivity_MembersInjector.injectLogger(instance, new AppLogger());
            return instance;
        }

        @Override
        public void inject(BankPaymentActivity instance) {
            injectBankPaymentActivity(instance);
        }
    }

    private final class BankPaymentActivitySubcomponentFactory implements BuildersModule_BindBankPaymentActivity.BankPaymentActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindBankPaymentActivity.BankPaymentActivitySubcomponent create(BankPaymentActivity instance) {
            return new BankPaymentActivitySubcomponentImpl(Preconditions.checkNotNull(instance));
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
            InviteFriendsActivity_MembersInjector.injectLogger(instance, new AppLogger());
            InviteFriendsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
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
            MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            MainActivity_MembersInjector.injectInjectInitializeOperationProcessor(instance, new InitializeOperationProcessor(Collections.<InitializeOperation>emptySet()));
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
            TransferMultiSignSecondPreviewActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            TransferMultiSignSecondPreviewActivity_MembersInjector.injectSecondLevelCache(instance, secondLevelCacheProvider.get());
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
    private final class SettingActivitySubcomponentBuilder extends BuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
        private SettingActivity seedInstance;

        @Override
        public BuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivitySubcomponentImpl();
        }

        @Override
        public void seedInstance(SettingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class SettingActivitySubcomponentImpl implements BuildersModule_BindSettingActivity.SettingActivitySubcomponent {
        @Override
        public void inject(SettingActivity instance) {
            SettingActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class AppReleaseNoteSubcomponentBuilder extends BuildersModule_BindAppReleaseNote.AppReleaseNoteSubcomponent.Builder {
        private AppReleaseNote seedInstance;

        @Override
        public BuildersModule_BindAppReleaseNote.AppReleaseNoteSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AppReleaseNote.class.getCanonicalName() + " must be set");
            }
            return new AppReleaseNoteSubcomponentImpl();
        }

        @Override
        public void seedInstance(AppReleaseNote instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class AppReleaseNoteSubcomponentImpl implements BuildersModule_BindAppReleaseNote.AppReleaseNoteSubcomponent {
        @Override
        public void inject(AppReleaseNote instance) {
        }
    }

    private final class OptionalUpdateSheetSubcomponentBuilder extends BuildersModule_BindOptionalUpdateSheet.OptionalUpdateSheetSubcomponent.Builder {
        private OptionalUpdateSheet seedInstance;

        @Override
        public BuildersModule_BindOptionalUpdateSheet.OptionalUpdateSheetSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(OptionalUpdateSheet.class.getCanonicalName() + " must be set");
            }
            return new OptionalUpdateSheetSubcomponentImpl();
        }

        @Override
        public void seedInstance(OptionalUpdateSheet instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class OptionalUpdateSheetSubcomponentImpl implements BuildersModule_BindOptionalUpdateSheet.OptionalUpdateSheetSubcomponent {
        @Override
        public void inject(OptionalUpdateSheet instance) {
        }
    }

    private final class SurveySheetSubcomponentBuilder extends BuildersModule_BindSurveySheet.SurveySheetSubcomponent.Builder {
        private SurveySheet seedInstance;

        @Override
        public BuildersModule_BindSurveySheet.SurveySheetSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SurveySheet.class.getCanonicalName() + " must be set");
            }
            return new SurveySheetSubcomponentImpl();
        }

        @Override
        public void seedInstance(SurveySheet instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class SurveySheetSubcomponentImpl implements BuildersModule_BindSurveySheet.SurveySheetSubcomponent {
        @Override
        public void inject(SurveySheet instance) {
            SurveySheet_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class CheckManagementTabFragmentSubcomponentBuilder extends BuildersModule_BindCheckManagementTabFragment.CheckManagementTabFragmentSubcomponent.Builder {
        private CheckManagementTabFragment seedInstance;

        @Override
        public BuildersModule_BindCheckManagementTabFragment.CheckManagementTabFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CheckManagementTabFragment.class.getCanonicalName() + " must be set");
            }
            return new CheckManagementTabFragmentSubcomponentImpl();
        }

        @Override
        public void seedInstance(CheckManagementTabFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class CheckManagementTabFragmentSubcomponentImpl implements BuildersModule_BindCheckManagementTabFragment.CheckManagementTabFragmentSubcomponent {
        @Override
        public void inject(CheckManagementTabFragment instance) {
            CheckManagementTabFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            CheckManagementTabFragment_MembersInjector.injectItemProvider(instance, new CheckManagementItemProvider());
        }
    }

    private final class KarpooshehFragmentSubcomponentBuilder extends BuildersModule_BindKarpooshehFragment.KarpooshehFragmentSubcomponent.Builder {
        private KarpooshehFragment seedInstance;

        @Override
        public BuildersModule_BindKarpooshehFragment.KarpooshehFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(KarpooshehFragment.class.getCanonicalName() + " must be set");
            }
            return new KarpooshehFragmentSubcomponentImpl();
        }

        @Override
        public void seedInstance(KarpooshehFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class KarpooshehFragmentSubcomponentImpl implements BuildersModule_BindKarpooshehFragment.KarpooshehFragmentSubcomponent {
        @Override
        public void inject(KarpooshehFragment instance) {
            KarpooshehFragment_MembersInjector.injectSecondLevelCache(instance, secondLevelCacheProvider.get());
        }
    }

    private final class UserCardListFragmentSubcomponentBuilder extends BuildersModule_BindUserCardListFragment.UserCardListFragmentSubcomponent.Builder {
        private UserCardListFragment seedInstance;

        @Override
        public BuildersModule_BindUserCardListFragment.UserCardListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UserCardListFragment.class.getCanonicalName() + " must be set");
            }
            return new UserCardListFragmentSubcomponentImpl();
        }

        @Override
        public void seedInstance(UserCardListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class UserCardListFragmentSubcomponentImpl implements BuildersModule_BindUserCardListFragment.UserCardListFragmentSubcomponent {
        @Override
        public void inject(UserCardListFragment instance) {
            UserCardListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class DepositActivitySubcomponentFactory implements BuildersModule_BindDepositActivity.DepositActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindDepositActivity.DepositActivitySubcomponent create(DepositActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DepositActivitySubcomponentImpl();
        }
    }

    private final class DepositActivitySubcomponentImpl implements BuildersModule_BindDepositActivity.DepositActivitySubcomponent {
        @Override
        public void inject(DepositActivity instance) {
            DepositActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            DepositActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class BlockUserCardActivitySubcomponentFactory implements BuildersModule_BindBlockUserCardActivity.BlockUserCardActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindBlockUserCardActivity.BlockUserCardActivitySubcomponent create(BlockUserCardActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BlockUserCardActivitySubcomponentImpl();
        }
    }

    private final class BlockUserCardActivitySubcomponentImpl implements BuildersModule_BindBlockUserCardActivity.BlockUserCardActivitySubcomponent {
        @Override
        public void inject(BlockUserCardActivity instance) {
            BlockUserCardActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            BlockUserCardActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class UserCardFragmentSubcomponentFactory implements BuildersModule_BindUserCardFragment.UserCardFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindUserCardFragment.UserCardFragmentSubcomponent create(UserCardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new UserCardFragmentSubcomponentImpl();
        }
    }

    private final class UserCardFragmentSubcomponentImpl implements BuildersModule_BindUserCardFragment.UserCardFragmentSubcomponent {
        @Override
        public void inject(UserCardFragment instance) {
            UserCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class CheckServiceActivitySubcomponentFactory implements BuildersModule_BindCheckServiceActivity.CheckServiceActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindCheckServiceActivity.CheckServiceActivitySubcomponent create(CheckServiceActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CheckServiceActivitySubcomponentImpl();
        }
    }

    private final class CheckServiceActivitySubcomponentImpl implements BuildersModule_BindCheckServiceActivity.CheckServiceActivitySubcomponent {
        @Override
        public void inject(CheckServiceActivity instance) {
            CheckServiceActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            CheckServiceActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class EtfActivitySubcomponentFactory implements BuildersModule_BindEtfActivity.EtfActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindEtfActivity.EtfActivitySubcomponent create(EtfActivity instance) {
            Preconditions.checkNotNull(instance);
            return new EtfActivitySubcomponentImpl();
        }
    }

    private final class EtfActivitySubcomponentImpl implements BuildersModule_BindEtfActivity.EtfActivitySubcomponent {
        @Override
        public void inject(EtfActivity instance) {
            EtfActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class FestivalActivitySubcomponentFactory implements BuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindFestivalActivity.FestivalActivitySubcomponent create(FestivalActivity instance) {
            Preconditions.checkNotNull(instance);
            return new FestivalActivitySubcomponentImpl();
        }
    }

    private final class FestivalActivitySubcomponentImpl implements BuildersModule_BindFestivalActivity.FestivalActivitySubcomponent {
        @Override
        public void inject(FestivalActivity instance) {
            FestivalActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class SavedPurchaseFragmentSubcomponentFactory implements BuildersModule_BindSavedPurchaseFragment.SavedPurchaseFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindSavedPurchaseFragment.SavedPurchaseFragmentSubcomponent create(SavedPurchaseFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SavedPurchaseFragmentSubcomponentImpl();
        }
    }

    private final class SavedPurchaseFragmentSubcomponentImpl implements BuildersModule_BindSavedPurchaseFragment.SavedPurchaseFragmentSubcomponent {
        @Override
        public void inject(SavedPurchaseFragment instance) {
            SavedPurchaseFragment_MembersInjector.injectGetSavedPurchasePackageUseCase(instance, getGetSavedPurchasePackageUseCase());
            SavedPurchaseFragment_MembersInjector.injectLogger(instance, new AppLogger());
        }
    }

    private final class InvestmentActivitySubcomponentFactory implements BuildersModule_BindInvestmentActivity.InvestmentActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindInvestmentActivity.InvestmentActivitySubcomponent create(InvestmentActivity instance) {
            Preconditions.checkNotNull(instance);
            return new InvestmentActivitySubcomponentImpl();
        }
    }

    private final class InvestmentActivitySubcomponentImpl implements BuildersModule_BindInvestmentActivity.InvestmentActivitySubcomponent {
        @Override
        public void inject(InvestmentActivity instance) {
            InvestmentActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class InvestmentDetailsActivitySubcomponentFactory implements BuildersModule_BindInvestmentDetailsActivity.InvestmentDetailsActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindInvestmentDetailsActivity.InvestmentDetailsActivitySubcomponent create(InvestmentDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new InvestmentDetailsActivitySubcomponentImpl();
        }
    }

    private final class InvestmentDetailsActivitySubcomponentImpl implements BuildersModule_BindInvestmentDetailsActivity.InvestmentDetailsActivitySubcomponent {
        @Override
        public void inject(InvestmentDetailsActivity instance) {
            InvestmentDetailsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class ShareInviteCodeViaSocialNetworksFragmentSubcomponentFactory implements BuildersModule_BindShareInviteCodeViaSocialNetworksFragment.ShareInviteCodeViaSocialNetworksFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindShareInviteCodeViaSocialNetworksFragment.ShareInviteCodeViaSocialNetworksFragmentSubcomponent create(ShareInviteCodeViaSocialNetworksFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ShareInviteCodeViaSocialNetworksFragmentSubcomponentImpl();
        }
    }

    private final class ShareInviteCodeViaSocialNetworksFragmentSubcomponentImpl implements BuildersModule_BindShareInviteCodeViaSocialNetworksFragment.ShareInviteCodeViaSocialNetworksFragmentSubcomponent {
        @Override
        public void inject(ShareInviteCodeViaSocialNetworksFragment instance) {
            ShareInviteCodeViaSocialNetworksFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class AutoTransferDetailsActivitySubcomponentFactory implements BuildersModule_BindAutoTransferDetailsActivity.AutoTransferDetailsActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindAutoTransferDetailsActivity.AutoTransferDetailsActivitySubcomponent create(AutoTransferDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AutoTransferDetailsActivitySubcomponentImpl();
        }
    }

    private final class AutoTransferDetailsActivitySubcomponentImpl implements BuildersModule_BindAutoTransferDetailsActivity.AutoTransferDetailsActivitySubcomponent {
        @Override
        public void inject(AutoTransferDetailsActivity instance) {
            AutoTransferDetailsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            AutoTransferDetailsActivity_MembersInjector.injectSecondLevelCache(instance, secondLevelCacheProvider.get());
        }
    }

    private final class AutoTransferListActivitySubcomponentFactory implements BuildersModule_BindAutoTransferListActivity.AutoTransferListActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindAutoTransferListActivity.AutoTransferListActivitySubcomponent create(AutoTransferListActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AutoTransferListActivitySubcomponentImpl();
        }
    }

    private final class AutoTransferListActivitySubcomponentImpl implements BuildersModule_BindAutoTransferListActivity.AutoTransferListActivitySubcomponent {
        @Override
        public void inject(AutoTransferListActivity instance) {
            AutoTransferListActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class AutoTransferListFragmentSubcomponentFactory implements AutoTransferListFragmentsModule_BindAutoTransferListFragment.AutoTransferListFragmentSubcomponent.Factory {
        @Override
        public AutoTransferListFragmentsModule_BindAutoTransferListFragment.AutoTransferListFragmentSubcomponent create(AutoTransferListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new AutoTransferListFragmentSubcomponentImpl();
        }
    }

    private final class AutoTransferListFragmentSubcomponentImpl implements AutoTransferListFragmentsModule_BindAutoTransferListFragment.AutoTransferListFragmentSubcomponent {
        @Override
        public void inject(AutoTransferListFragment instance) {
            AutoTransferListFragment_MembersInjector.injectSecondLevelCache(instance, secondLevelCacheProvider.get());
        }
    }

    private final class FinancialDepositSheetSubcomponentFactory implements BuildersModule_BindFinancialDepositSheet.FinancialDepositSheetSubcomponent.Factory {
        @Override
        public BuildersModule_BindFinancialDepositSheet.FinancialDepositSheetSubcomponent create(FinancialDepositSheet instance) {
            Preconditions.checkNotNull(instance);
            return new FinancialDepositSheetSubcomponentImpl();
        }
    }

    private final class FinancialDepositSheetSubcomponentImpl implements BuildersModule_BindFinancialDepositSheet.FinancialDepositSheetSubcomponent {
        @Override
        public void inject(FinancialDepositSheet instance) {
            FinancialDepositSheet_MembersInjector.injectSetDefaultPfmResourceUseCase(instance, getSetDefaultPfmResourceUseCase());
            FinancialDepositSheet_MembersInjector.injectLogger(instance, new AppLogger());
        }
    }

    private final class KarpooshehDetailActivitySubcomponentFactory implements BuildersModule_BindKarpooshehDetailActivity.KarpooshehDetailActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindKarpooshehDetailActivity.KarpooshehDetailActivitySubcomponent create(KarpooshehDetailActivity instance) {
            Preconditions.checkNotNull(instance);
            return new KarpooshehDetailActivitySubcomponentImpl();
        }
    }

    private final class KarpooshehDetailActivitySubcomponentImpl implements BuildersModule_BindKarpooshehDetailActivity.KarpooshehDetailActivitySubcomponent {
        @Override
        public void inject(KarpooshehDetailActivity instance) {
            KarpooshehDetailActivity_MembersInjector.injectSecondLevelCache(instance, secondLevelCacheProvider.get());
            KarpooshehDetailActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class BillActivitySubcomponentFactory implements BuildersModule_BindBillActivity.BillActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindBillActivity.BillActivitySubcomponent create(BillActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BillActivitySubcomponentImpl();
        }
    }

    private final class BillActivitySubcomponentImpl implements BuildersModule_BindBillActivity.BillActivitySubcomponent {
        @Override
        public void inject(BillActivity instance) {
            BillActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class UtilityBillFragmentSubcomponentFactory implements BuildersModule_BindUtilityBillFragment.UtilityBillFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindUtilityBillFragment.UtilityBillFragmentSubcomponent create(UtilityBillFragment instance) {
            Preconditions.checkNotNull(instance);
            return new UtilityBillFragmentSubcomponentImpl();
        }
    }

    private final class UtilityBillFragmentSubcomponentImpl implements BuildersModule_BindUtilityBillFragment.UtilityBillFragmentSubcomponent {
        @Override
        public void inject(UtilityBillFragment instance) {
            UtilityBillFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class SavedBillListActivitySubcomponentFactory implements BuildersModule_BindSavedBillListActivity.SavedBillListActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindSavedBillListActivity.SavedBillListActivitySubcomponent create(SavedBillListActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SavedBillListActivitySubcomponentImpl();
        }
    }

    private final class SavedBillListActivitySubcomponentImpl implements BuildersModule_BindSavedBillListActivity.SavedBillListActivitySubcomponent {
        @Override
        public void inject(SavedBillListActivity instance) {
            SavedBillListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class SavedChargeListFragmentSubcomponentFactory implements BuildersModule_BindSavedChargeListFragment.SavedChargeListFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindSavedChargeListFragment.SavedChargeListFragmentSubcomponent create(SavedChargeListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SavedChargeListFragmentSubcomponentImpl();
        }
    }

    private final class SavedChargeListFragmentSubcomponentImpl implements BuildersModule_BindSavedChargeListFragment.SavedChargeListFragmentSubcomponent {
        @Override
        public void inject(SavedChargeListFragment instance) {
            SavedChargeListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class DepositNIbanConversionActivitySubcomponentFactory implements BuildersModule_BindDepositNIbanConversionActivity.DepositNIbanConversionActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindDepositNIbanConversionActivity.DepositNIbanConversionActivitySubcomponent create(DepositNIbanConversionActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DepositNIbanConversionActivitySubcomponentImpl();
        }
    }

    private final class DepositNIbanConversionActivitySubcomponentImpl implements BuildersModule_BindDepositNIbanConversionActivity.DepositNIbanConversionActivitySubcomponent {
        @Override
        public void inject(DepositNIbanConversionActivity instance) {
            DepositNIbanConversionActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class DepositNIbanConversionFragmentSubcomponentFactory implements DepositNIbanConversionFragmentsModule_BindDepositIbanFragment.DepositNIbanConversionFragmentSubcomponent.Factory {
        @Override
        public DepositNIbanConversionFragmentsModule_BindDepositIbanFragment.DepositNIbanConversionFragmentSubcomponent create(DepositNIbanConversionFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DepositNIbanConversionFragmentSubcomponentImpl();
        }
    }

    private final class DepositNIbanConversionFragmentSubcomponentImpl implements DepositNIbanConversionFragmentsModule_BindDepositIbanFragment.DepositNIbanConversionFragmentSubcomponent {
        @Override
        public void inject(DepositNIbanConversionFragment instance) {
        }
    }

    private final class DepositNumberConversionFragmentSubcomponentFactory implements DepositNIbanConversionFragmentsModule_BindDepositNumberFragment.DepositNumberConversionFragmentSubcomponent.Factory {
        @Override
        public DepositNIbanConversionFragmentsModule_BindDepositNumberFragment.DepositNumberConversionFragmentSubcomponent create(DepositNumberConversionFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DepositNumberConversionFragmentSubcomponentImpl();
        }
    }

    private final class DepositNumberConversionFragmentSubcomponentImpl implements DepositNIbanConversionFragmentsModule_BindDepositNumberFragment.DepositNumberConversionFragmentSubcomponent {
        @Override
        public void inject(DepositNumberConversionFragment instance) {
            DepositNumberConversionFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class IbanNumberConversionFragmentSubcomponentFactory implements DepositNIbanConversionFragmentsModule_BindIbanNumberFragment.IbanNumberConversionFragmentSubcomponent.Factory {
        @Override
        public DepositNIbanConversionFragmentsModule_BindIbanNumberFragment.IbanNumberConversionFragmentSubcomponent create(IbanNumberConversionFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IbanNumberConversionFragmentSubcomponentImpl();
        }
    }

    private final class IbanNumberConversionFragmentSubcomponentImpl implements DepositNIbanConversionFragmentsModule_BindIbanNumberFragment.IbanNumberConversionFragmentSubcomponent {
        @Override
        public void inject(IbanNumberConversionFragment instance) {
            IbanNumberConversionFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class PanToIbanActivitySubcomponentFactory implements BuildersModule_BindPanToIbanActivity.PanToIbanActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindPanToIbanActivity.PanToIbanActivitySubcomponent create(PanToIbanActivity instance) {
            Preconditions.checkNotNull(instance);
            return new PanToIbanActivitySubcomponentImpl();
        }
    }

    private final class PanToIbanActivitySubcomponentImpl implements BuildersModule_BindPanToIbanActivity.PanToIbanActivitySubcomponent {
        @Override
        public void inject(PanToIbanActivity instance) {
            PanToIbanActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            PanToIbanActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class PanToIbanFragmentSubcomponentFactory implements PanToIbanFragmentsModule_PanToIbanFragment.PanToIbanFragmentSubcomponent.Factory {
        @Override
        public PanToIbanFragmentsModule_PanToIbanFragment.PanToIbanFragmentSubcomponent create(PanToIbanFragment instance) {
            Preconditions.checkNotNull(instance);
            return new PanToIbanFragmentSubcomponentImpl();
        }
    }

    private final class PanToIbanFragmentSubcomponentImpl implements PanToIbanFragmentsModule_PanToIbanFragment.PanToIbanFragmentSubcomponent {
        @Override
        public void inject(PanToIbanFragment instance) {
            PanToIbanFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class InstallmentActivitySubcomponentFactory implements BuildersModule_BindInstallmentActivity.InstallmentActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindInstallmentActivity.InstallmentActivitySubcomponent create(InstallmentActivity instance) {
            Preconditions.checkNotNull(instance);
            return new InstallmentActivitySubcomponentImpl();
        }
    }

    private final class InstallmentActivitySubcomponentImpl implements BuildersModule_BindInstallmentActivity.InstallmentActivitySubcomponent {
        @Override
        public void inject(InstallmentActivity instance) {
            InstallmentActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class InstallmentOtherIndividualFragmentSubcomponentFactory implements InstallmentFragmentsModule_InstallmentOtherIndividualFragment.InstallmentOtherIndividualFragmentSubcomponent.Factory {
        @Override
        public InstallmentFragmentsModule_InstallmentOtherIndividualFragment.InstallmentOtherIndividualFragmentSubcomponent create(InstallmentOtherIndividualFragment instance) {
            Preconditions.checkNotNull(instance);
            return new InstallmentOtherIndividualFragmentSubcomponentImpl();
        }
    }

    private final class InstallmentOtherIndividualFragmentSubcomponentImpl implements InstallmentFragmentsModule_InstallmentOtherIndividualFragment.InstallmentOtherIndividualFragmentSubcomponent {
        @Override
        public void inject(InstallmentOtherIndividualFragment instance) {
            InstallmentOtherIndividualFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class InstallmentPersonalFragmentSubcomponentFactory implements InstallmentFragmentsModule_InstallmentFragment.InstallmentPersonalFragmentSubcomponent.Factory {
        @Override
        public InstallmentFragmentsModule_InstallmentFragment.InstallmentPersonalFragmentSubcomponent create(InstallmentPersonalFragment instance) {
            Preconditions.checkNotNull(instance);
            return new InstallmentPersonalFragmentSubcomponentImpl();
        }
    }

    private final class InstallmentPersonalFragmentSubcomponentImpl implements InstallmentFragmentsModule_InstallmentFragment.InstallmentPersonalFragmentSubcomponent {
        @Override
        public void inject(InstallmentPersonalFragment instance) {
            InstallmentPersonalFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class InsuranceDetailFragmentSubcomponentFactory implements BuildersModule_InsuranceDetailFragment.InsuranceDetailFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_InsuranceDetailFragment.InsuranceDetailFragmentSubcomponent create(InsuranceDetailFragment instance) {
            Preconditions.checkNotNull(instance);
            return new InsuranceDetailFragmentSubcomponentImpl();
        }
    }

    private final class InsuranceDetailFragmentSubcomponentImpl implements BuildersModule_InsuranceDetailFragment.InsuranceDetailFragmentSubcomponent {
        @Override
        public void inject(InsuranceDetailFragment instance) {
            InsuranceDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class ApprovePayInsuranceFragmentSubcomponentFactory implements BuildersModule_ApprovePayInsuranceFragment.ApprovePayInsuranceFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_ApprovePayInsuranceFragment.ApprovePayInsuranceFragmentSubcomponent create(ApprovePayInsuranceFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ApprovePayInsuranceFragmentSubcomponentImpl();
        }
    }

    private final class ApprovePayInsuranceFragmentSubcomponentImpl implements BuildersModule_ApprovePayInsuranceFragment.ApprovePayInsuranceFragmentSubcomponent {
        @Override
        public void inject(ApprovePayInsuranceFragment instance) {
            ApprovePayInsuranceFragment_MembersInjector.injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
            ApprovePayInsuranceFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class InvestmentCardDetailsActivitySubcomponentFactory implements BuildersModule_BindInvestmentCardDetailsActivity.InvestmentCardDetailsActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindInvestmentCardDetailsActivity.InvestmentCardDetailsActivitySubcomponent create(InvestmentCardDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new InvestmentCardDetailsActivitySubcomponentImpl();
        }
    }

    private final class InvestmentCardDetailsActivitySubcomponentImpl implements BuildersModule_BindInvestmentCardDetailsActivity.InvestmentCardDetailsActivitySubcomponent {
        @Override
        public void inject(InvestmentCardDetailsActivity instance) {
            InvestmentCardDetailsActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class InvestmentCardFragmentSubcomponentFactory implements BuildersModule_InvestmentCardFragment.InvestmentCardFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_InvestmentCardFragment.InvestmentCardFragmentSubcomponent create(InvestmentCardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new InvestmentCardFragmentSubcomponentImpl();
        }
    }

    private final class InvestmentCardFragmentSubcomponentImpl implements BuildersModule_InvestmentCardFragment.InvestmentCardFragmentSubcomponent {
        @Override
        public void inject(InvestmentCardFragment instance) {
            InvestmentCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class InvestmentDetailsCardFragmentSubcomponentFactory implements InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment.InvestmentDetailsCardFragmentSubcomponent.Factory {
        @Override
        public InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment.InvestmentDetailsCardFragmentSubcomponent create(InvestmentDetailsCardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new InvestmentDetailsCardFragmentSubcomponentImpl();
        }
    }

    private final class InvestmentDetailsCardFragmentSubcomponentImpl implements InvestmentCardDetailsFragmentsModule_InvestmentDetailsCardFragment.InvestmentDetailsCardFragmentSubcomponent {
        @Override
        public void inject(InvestmentDetailsCardFragment instance) {
            InvestmentDetailsCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class FundInfoCardFragmentSubcomponentFactory implements InvestmentCardDetailsFragmentsModule_FundInfoCardFragment.FundInfoCardFragmentSubcomponent.Factory {
        @Override
        public InvestmentCardDetailsFragmentsModule_FundInfoCardFragment.FundInfoCardFragmentSubcomponent create(FundInfoCardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FundInfoCardFragmentSubcomponentImpl();
        }
    }

    private final class FundInfoCardFragmentSubcomponentImpl implements InvestmentCardDetailsFragmentsModule_FundInfoCardFragment.FundInfoCardFragmentSubcomponent {
        @Override
        public void inject(FundInfoCardFragment instance) {
            FundInfoCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class AccountInfoCardFragmentSubcomponentFactory implements InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment.AccountInfoCardFragmentSubcomponent.Factory {
        @Override
        public InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment.AccountInfoCardFragmentSubcomponent create(AccountInfoCardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new AccountInfoCardFragmentSubcomponentImpl();
        }
    }

    private final class AccountInfoCardFragmentSubcomponentImpl implements InvestmentCardDetailsFragmentsModule_AccountInfoCardFragment.AccountInfoCardFragmentSubcomponent {
        @Override
        public void inject(AccountInfoCardFragment instance) {
            AccountInfoCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class OrderListCardFragmentSubcomponentFactory implements InvestmentCardDetailsFragmentsModule_OrderListCardFragment.OrderListCardFragmentSubcomponent.Factory {
        @Override
        public InvestmentCardDetailsFragmentsModule_OrderListCardFragment.OrderListCardFragmentSubcomponent create(OrderListCardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new OrderListCardFragmentSubcomponentImpl();
        }
    }

    private final class OrderListCardFragmentSubcomponentImpl implements InvestmentCardDetailsFragmentsModule_OrderListCardFragment.OrderListCardFragmentSubcomponent {
        @Override
        public void inject(OrderListCardFragment instance) {
            OrderListCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class CardPickerActivitySubcomponentFactory implements BuildersModule_BindCardPickerActivity.CardPickerActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindCardPickerActivity.CardPickerActivitySubcomponent create(CardPickerActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CardPickerActivitySubcomponentImpl();
        }
    }

    private final class CardPickerActivitySubcomponentImpl implements BuildersModule_BindCardPickerActivity.CardPickerActivitySubcomponent {
        @Override
        public void inject(CardPickerActivity instance) {
            CardPickerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class DestinationPickerActivitySubcomponentFactory implements BuildersModule_BindDestinationPickerActivity.DestinationPickerActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindDestinationPickerActivity.DestinationPickerActivitySubcomponent create(DestinationPickerActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DestinationPickerActivitySubcomponentImpl();
        }
    }

    private final class DestinationPickerActivitySubcomponentImpl implements BuildersModule_BindDestinationPickerActivity.DestinationPickerActivitySubcomponent {
        @Override
        public void inject(DestinationPickerActivity instance) {
            DestinationPickerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class MultipleDestinationTypeSelectorActivitySubcomponentFactory implements BuildersModule_BindMultipleDestinationTypeSelectorActivity.MultipleDestinationTypeSelectorActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindMultipleDestinationTypeSelectorActivity.MultipleDestinationTypeSelectorActivitySubcomponent create(MultipleDestinationTypeSelectorActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MultipleDestinationTypeSelectorActivitySubcomponentImpl();
        }
    }

    private final class MultipleDestinationTypeSelectorActivitySubcomponentImpl implements BuildersModule_BindMultipleDestinationTypeSelectorActivity.MultipleDestinationTypeSelectorActivitySubcomponent {
        @Override
        public void inject(MultipleDestinationTypeSelectorActivity instance) {
            MultipleDestinationTypeSelectorActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class SupportActivitySubcomponentFactory implements BuildersModule_BindSupportActivity.SupportActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindSupportActivity.SupportActivitySubcomponent create(SupportActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SupportActivitySubcomponentImpl();
        }
    }

    private final class SupportActivitySubcomponentImpl implements BuildersModule_BindSupportActivity.SupportActivitySubcomponent {
        @Override
        public void inject(SupportActivity instance) {
            SupportActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class BookmarkAddActivitySubcomponentFactory implements BuildersModule_BindBookmarkAddActivity.BookmarkAddActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindBookmarkAddActivity.BookmarkAddActivitySubcomponent create(BookmarkAddActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BookmarkAddActivitySubcomponentImpl();
        }
    }

    private final class BookmarkAddActivitySubcomponentImpl implements BuildersModule_BindBookmarkAddActivity.BookmarkAddActivitySubcomponent {
        @Override
        public void inject(BookmarkAddActivity instance) {
            BookmarkAddActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            BookmarkAddActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class BaseDestinationFragmentSubcomponentFactory implements DestinationFragmentsModule_BindsBaseDestinationFragment.BaseDestinationFragmentSubcomponent.Factory {
        @Override
        public DestinationFragmentsModule_BindsBaseDestinationFragment.BaseDestinationFragmentSubcomponent create(BaseDestinationFragment instance) {
            Preconditions.checkNotNull(instance);
            return new BaseDestinationFragmentSubcomponentImpl();
        }
    }

    private final class BaseDestinationFragmentSubcomponentImpl implements DestinationFragmentsModule_BindsBaseDestinationFragment.BaseDestinationFragmentSubcomponent {
        @Override
        public void inject(BaseDestinationFragment instance) {
            BaseDestinationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class BookmarkActivitySubcomponentFactory implements BuildersModule_BindBookmarkActivity.BookmarkActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindBookmarkActivity.BookmarkActivitySubcomponent create(BookmarkActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BookmarkActivitySubcomponentImpl();
        }
    }

    private final class BookmarkActivitySubcomponentImpl implements BuildersModule_BindBookmarkActivity.BookmarkActivitySubcomponent {
        @Override
        public void inject(BookmarkActivity instance) {
            BookmarkActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class ChangePasswordFragmentSubcomponentFactory implements BuildersModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent create(ChangePasswordFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ChangePasswordFragmentSubcomponentImpl();
        }
    }

    private final class ChangePasswordFragmentSubcomponentImpl implements BuildersModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent {
        @Override
        public void inject(ChangePasswordFragment instance) {
        }
    }

    private final class ChangeUsernameFragmentSubcomponentFactory implements BuildersModule_BindChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindChangeUsernameFragment.ChangeUsernameFragmentSubcomponent create(ChangeUsernameFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ChangeUsernameFragmentSubcomponentImpl();
        }
    }

    private final class ChangeUsernameFragmentSubcomponentImpl implements BuildersModule_BindChangeUsernameFragment.ChangeUsernameFragmentSubcomponent {
        @Override
        public void inject(ChangeUsernameFragment instance) {
            ChangeUsernameFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class ChangeUsernameNPasswordActivitySubcomponentFactory implements BuildersModule_BindChangeUsernameNPasswordActivity.ChangeUsernameNPasswordActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindChangeUsernameNPasswordActivity.ChangeUsernameNPasswordActivitySubcomponent create(ChangeUsernameNPasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ChangeUsernameNPasswordActivitySubcomponentImpl();
        }
    }

    private final class ChangeUsernameNPasswordActivitySubcomponentImpl implements BuildersModule_BindChangeUsernameNPasswordActivity.ChangeUsernameNPasswordActivitySubcomponent {
        @Override
        public void inject(ChangeUsernameNPasswordActivity instance) {
            ChangeUsernameNPasswordActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class ChangeUsernameNPasswordFragmentSubcomponentFactory implements BuildersModule_BindChangeUsernameNPasswordFragment.ChangeUsernameNPasswordFragmentSubcomponent.Factory {
        @Override
        public BuildersModule_BindChangeUsernameNPasswordFragment.ChangeUsernameNPasswordFragmentSubcomponent create(ChangeUsernameNPasswordFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ChangeUsernameNPasswordFragmentSubcomponentImpl();
        }
    }

    private final class ChangeUsernameNPasswordFragmentSubcomponentImpl implements BuildersModule_BindChangeUsernameNPasswordFragment.ChangeUsernameNPasswordFragmentSubcomponent {
        @Override
        public void inject(ChangeUsernameNPasswordFragment instance) {
        }
    }

    private final class DepositNCardSettingActivitySubcomponentFactory implements BuildersModule_BindDepositNCardSettingActivity.DepositNCardSettingActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindDepositNCardSettingActivity.DepositNCardSettingActivitySubcomponent create(DepositNCardSettingActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DepositNCardSettingActivitySubcomponentImpl();
        }
    }

    private final class DepositNCardSettingActivitySubcomponentImpl implements BuildersModule_BindDepositNCardSettingActivity.DepositNCardSettingActivitySubcomponent {
        @Override
        public void inject(DepositNCardSettingActivity instance) {
            DepositNCardSettingActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class BillBookmarkActivitySubcomponentFactory implements BuildersModule_BindBillBookmarkActivity.BillBookmarkActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindBillBookmarkActivity.BillBookmarkActivitySubcomponent create(BillBookmarkActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BillBookmarkActivitySubcomponentImpl();
        }
    }

    private final class BillBookmarkActivitySubcomponentImpl implements BuildersModule_BindBillBookmarkActivity.BillBookmarkActivitySubcomponent {
        @Override
        public void inject(BillBookmarkActivity instance) {
            BillBookmarkActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class SavedBillsFragmentSubcomponentFactory implements BillBookmarkFragmentsModule_BindSavedBillFragment.SavedBillsFragmentSubcomponent.Factory {
        @Override
        public BillBookmarkFragmentsModule_BindSavedBillFragment.SavedBillsFragmentSubcomponent create(SavedBillsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SavedBillsFragmentSubcomponentImpl();
        }
    }

    private final class SavedBillsFragmentSubcomponentImpl implements BillBookmarkFragmentsModule_BindSavedBillFragment.SavedBillsFragmentSubcomponent {
        @Override
        public void inject(SavedBillsFragment instance) {
            SavedBillsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class UpdateBillActivitySubcomponentFactory implements BuildersModule_BindUpdateBillActivity.UpdateBillActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindUpdateBillActivity.UpdateBillActivitySubcomponent create(UpdateBillActivity instance) {
            Preconditions.checkNotNull(instance);
            return new UpdateBillActivitySubcomponentImpl();
        }
    }

    private final class UpdateBillActivitySubcomponentImpl implements BuildersModule_BindUpdateBillActivity.UpdateBillActivitySubcomponent {
        @Override
        public void inject(UpdateBillActivity instance) {
            UpdateBillActivity_MembersInjector.injectUpdateBillUseCase(instance, getUpdateBillUseCase());
            UpdateBillActivity_MembersInjector.injectLogger(instance, new AppLogger());
        }
    }

    private final class SavedChargesFragmentSubcomponentFactory implements BillBookmarkFragmentsModule_BindSavedChargeFragment.SavedChargesFragmentSubcomponent.Factory {
        @Override
        public BillBookmarkFragmentsModule_BindSavedChargeFragment.SavedChargesFragmentSubcomponent create(SavedChargesFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SavedChargesFragmentSubcomponentImpl();
        }
    }

    private final class SavedChargesFragmentSubcomponentImpl implements BillBookmarkFragmentsModule_BindSavedChargeFragment.SavedChargesFragmentSubcomponent {
        @Override
        public void inject(SavedChargesFragment instance) {
            SavedChargesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class SavedPurchasePackageListFragmentSubcomponentFactory implements BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment.SavedPurchasePackageListFragmentSubcomponent.Factory {
        @Override
        public BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment.SavedPurchasePackageListFragmentSubcomponent create(SavedPurchasePackageListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SavedPurchasePackageListFragmentSubcomponentImpl();
        }
    }

    private final class SavedPurchasePackageListFragmentSubcomponentImpl implements BillBookmarkFragmentsModule_BindSavedPurchasePackageListFragment.SavedPurchasePackageListFragmentSubcomponent {
        @Override
        public void inject(SavedPurchasePackageListFragment instance) {
            SavedPurchasePackageListFragment_MembersInjector.injectGetSavedPurchasePackageUseCase(instance, getGetSavedPurchasePackageUseCase());
            SavedPurchasePackageListFragment_MembersInjector.injectDeletePurchasePackageUseCase(instance, getDeletePurchasePackageUseCase());
            SavedPurchasePackageListFragment_MembersInjector.injectLogger(instance, new AppLogger());
        }
    }

    private final class TransactionHistoryActivitySubcomponentFactory implements BuildersModule_BindTransactionHistoryActivity.TransactionHistoryActivitySubcomponent.Factory {
        @Override
        public BuildersModule_BindTransactionHistoryActivity.TransactionHistoryActivitySubcomponent create(TransactionHistoryActivity instance) {
            Preconditions.checkNotNull(instance);
            return new TransactionHistoryActivitySubcomponentImpl();
        }
    }

    private final class TransactionHistoryActivitySubcomponentImpl implements BuildersModule_BindTransactionHistoryActivity.TransactionHistoryActivitySubcomponent {
        @Override
        public void inject(TransactionHistoryActivity instance) {
            TransactionHistoryActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        }
    }

    private final class DestinationCardFragmentSubcomponentFactory implements DestinationFragmentsModule_BindsDestinationCardFragment.DestinationCardFragmentSubcomponent.Factory {
        @Override
        public DestinationFragmentsModule_BindsDestinationCardFragment.DestinationCardFragmentSubcomponent create(DestinationCardFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DestinationCardFragmentSubcomponentImpl();
        }
    }

    private final class DestinationCardFragmentSubcomponentImpl implements DestinationFragmentsModule_BindsDestinationCardFragment.DestinationCardFragmentSubcomponent {
        @Override
        public void inject(DestinationCardFragment instance) {
            BaseDestinationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class DestinationContactFragmentSubcomponentFactory implements DestinationFragmentsModule_BindsDestinationContactFragment.DestinationContactFragmentSubcomponent.Factory {
        @Override
        public DestinationFragmentsModule_BindsDestinationContactFragment.DestinationContactFragmentSubcomponent create(DestinationContactFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DestinationContactFragmentSubcomponentImpl();
        }
    }

    private final class DestinationContactFragmentSubcomponentImpl implements DestinationFragmentsModule_BindsDestinationContactFragment.DestinationContactFragmentSubcomponent {
        @Override
        public void inject(DestinationContactFragment instance) {
            BaseDestinationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class DestinationDepositFragmentSubcomponentFactory implements DestinationFragmentsModule_BindsDestinationDepositFragment.DestinationDepositFragmentSubcomponent.Factory {
        @Override
        public DestinationFragmentsModule_BindsDestinationDepositFragment.DestinationDepositFragmentSubcomponent create(DestinationDepositFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DestinationDepositFragmentSubcomponentImpl();
        }
    }

    private final class DestinationDepositFragmentSubcomponentImpl implements DestinationFragmentsModule_BindsDestinationDepositFragment.DestinationDepositFragmentSubcomponent {
        @Override
        public void inject(DestinationDepositFragment instance) {
            BaseDestinationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }

    private final class DestinationIbanFragmentSubcomponentFactory implements DestinationFragmentsModule_BindsDestinationIbanFragment.DestinationIbanFragmentSubcomponent.Factory {
        @Override
        public DestinationFragmentsModule_BindsDestinationIbanFragment.DestinationIbanFragmentSubcomponent create(DestinationIbanFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DestinationIbanFragmentSubcomponentImpl();
        }
    }

    private final class DestinationIbanFragmentSubcomponentImpl implements DestinationFragmentsModule_BindsDestinationIbanFragment.DestinationIbanFragmentSubcomponent {
        @Override
        public void inject(DestinationIbanFragment instance) {
            BaseDestinationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        }
    }
}
