package com.renlelin.enbank.DI;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.model.loan.PayLoanInstallmentCard;
import com.renlelin.enbank.mvvm.screens.etf.etfPurchase.EtfPurchaseInfoCard;
import com.renlelin.enbank.mvvm.screens.investment.view.issuance.InvestmentIssuanceConfirmationCard;
import com.renlelin.enbank.mvvm.screens.investment.view.issuance.InvestmentIssuanceInfoCard;
import com.renlelin.enbank.mvvm.screens.investment.view.revocation.InvestmentRevocationConfirmationCard;
import com.renlelin.enbank.mvvm.screens.login.EnterInvitationCodeCard;
import com.renlelin.enbank.mvvm.screens.login.LoginCard;
import com.renlelin.enbank.mvvm.screens.login.VerifyMobileNumberCard;
import com.renlelin.enbank.ui.paybyid.PayByIdCard;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard;
import com.renlelin.enbank.ui.services.transfer.AccountTransferVerificationCard;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, ApplicationModule.class,
        BuildersModule.class, ViewModelModule.class})
public interface ApplicationComponent {

    void inject(ENBankApplication application);

    // Cards are filled through these explicit members-injection methods. A new card type needs its
    // own inject overload here, or its fields stay unset.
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

    // The application arrives through @BindsInstance. It must be passed in before build(), and
    // provideContext in ApplicationModule depends on it.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(ENBankApplication application);

        ApplicationComponent build();
    }
}
