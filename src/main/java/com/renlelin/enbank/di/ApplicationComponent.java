/*
 * Declares the application-wide object graph, built from the Android support injection module and
 * the application, builders and view-model modules. It has an inject method for the application
 * and one for each card type whose fields the graph fills. The application instance goes in
 * through the builder before build(). It then becomes the binding that
 * ApplicationModule.provideContext consumes. Because the component carries @Singleton, each
 * @Singleton binding in its modules exists once per built component.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.model.loan.PayLoanInstallmentCard;
import com.renlelin.enbank.mvvm.feature.etf.purchase.EtfPurchaseInfoCard;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceConfirmationCard;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceInfoCard;
import com.renlelin.enbank.mvvm.feature.investment.view.revocation.InvestmentRevocationConfirmationCard;
import com.renlelin.enbank.mvvm.feature.login.EnterInvitationCodeCard;
import com.renlelin.enbank.mvvm.feature.login.LoginCard;
import com.renlelin.enbank.mvvm.screens.login.VerifyMobileNumberCard;
import com.renlelin.enbank.ui.paybyid.PayByIdCard;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard;
import com.renlelin.enbank.ui.services.transfer.AccountTransferVerificationCard;
import com.renlelin.enbank.ui.services.pincharge.PinChargeApproveCard;
import com.renlelin.enbank.ui.services.investment.view.revocation.InvestmentRevocationConfirmationBYCard;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceInfoByCard;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceConfirmationByCard;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferApproveCard;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferCard;
import com.renlelin.enbank.ui.services.transfer.AccountTransferStepOneCard;
import com.renlelin.enbank.ui.services.transfer.InterBankTransferStepOneCard;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeApproveCard;
import com.renlelin.enbank.ui.usercard.AddEditUserCardCard;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesCard;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesConfirmationCard;
import com.renlelin.enbank.mvvm.feature.login.EnterMobileNumberCard;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, ApplicationModule.class,
        BuildersModule.class, ViewModelModule.class})
public interface ApplicationComponent {

    // Call this with the running application so its activity and fragment injectors are set
    // through the matching members injector.
    void inject(ENBankApplication application);

    // Each card overload fills that card's injected fields from this graph. The static type at the
    // call site picks the overload, so a subclass passed as its parent type only gets the parent's
    // fields.
    void inject(PayLoanInstallmentCard card);

    void inject(EtfPurchaseInfoCard card);

    void inject(InvestmentIssuanceConfirmationCard card);

    void inject(InvestmentIssuanceInfoCard card);

    void inject(InvestmentRevocationConfirmationCard card);

    void inject(EnterInvitationCodeCard card);

    void inject(LoginCard card);

    void inject(VerifyMobileNumberCard card);

    void inject(PayByIdCard card);

    void inject(AuthenticationCard card);

    void inject(BillStepTwoCard card);

    void inject(AccountTransferVerificationCard card);

    void inject(PinChargeApproveCard card);

    void inject(InvestmentRevocationConfirmationBYCard card);

    void inject(InvestmentIssuanceInfoByCard card);

    void inject(InvestmentIssuanceConfirmationByCard card);

    void inject(UserCardTransferApproveCard card);

    void inject(UserCardTransferCard card);

    void inject(AccountTransferStepOneCard card);

    void inject(InterBankTransferStepOneCard card);

    void inject(DirectChargeApproveCard card);

    void inject(AddEditUserCardCard card);

    void inject(PackagesCard card);

    void inject(PackagesConfirmationCard card);

    void inject(EnterMobileNumberCard card);

    // build() fails if application(...) was not called first, because the bound application is a
    // required input of the graph.
    @Component.Builder
    interface Builder {

        /**
         * Binds the passed object as ENBankApplication in the graph, which provideContext turns
         * into the application Context.
         */
        @BindsInstance
        Builder application(ENBankApplication application);

        ApplicationComponent build();
    }
}
