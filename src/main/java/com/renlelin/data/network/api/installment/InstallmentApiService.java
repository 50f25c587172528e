/*
 * Serves the installment and insurance calls of InstallmentOnlineDataSource by forwarding each
 * argument to the Retrofit interface from getService(). Each method returns a Single, so a caller
 * gets one result or one error per subscription. A debt is paid with payInsuranceDebit, and
 * transactionInsurancePayment then handles the transaction for that payment, using whatever its
 * request entity carries.
 */
package com.renlelin.data.network.api.installment;

import com.renlelin.data.datasource.installment.InstallmentOnlineDataSource;
import com.renlelin.data.entity.installment.InsuranceDebitsEntity;
import com.renlelin.data.entity.installment.InsuranceListEntity;
import com.renlelin.data.entity.installment.InsuranceTransactionRequestEntity;
import com.renlelin.data.entity.installment.InsuranceTransactionResponseEntity;
import com.renlelin.data.entity.installment.PayInsuranceRequestEntity;
import com.renlelin.data.entity.installment.PayInsuranceResponseEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.InstallmentRetrofitService;

import io.reactivex.Single;

import javax.inject.Inject;

public class InstallmentApiService extends AbstractService<InstallmentRetrofitService> implements InstallmentOnlineDataSource {

    @Inject
    public InstallmentApiService() {
        super(InstallmentRetrofitService.class);
    }

    @Override
    public Single<InsuranceListEntity> getInstallmentsList(String nationalCode) {
        // The national code is sent as given. The interface method is named getInstallmentList,
        // without the plural "s".
        return getService().getInstallmentList(nationalCode);
    }

    @Override
    public Single<InsuranceDebitsEntity> getInsuranceDebits(String token) {
        // The token is sent unchanged, so any format check is left to the server.
        return getService().getInsuranceDebits(token);
    }

    @Override
    public Single<PayInsuranceResponseEntity> payInsuranceDebit(PayInsuranceRequestEntity payInsuranceRequestEntity) {
        // The request entity goes through unchanged, and the response is returned just as the
        // interface emits it.
        return this.getService().payInsuranceDebit(payInsuranceRequestEntity);
    }

    @Override
    public Single<InsuranceTransactionResponseEntity> transactionInsurancePayment(InsuranceTransactionRequestEntity requestEntity) {
        // This is the transaction step of an insurance payment. It forwards the request entity
        // without looking at it.
        return this.getService().transactionInsurancePayment(requestEntity);
    }
}
