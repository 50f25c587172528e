/*
 * Remote contract for insurance installments, where every call returns a Single that gives one
 * result or an error. Lists are keyed by a national code and debits by an insurance code. Paying a
 * debit and recording its transaction each take their own request entity and return a matching
 * response entity. No call takes another call's output directly, so any link between the steps is
 * left to the caller.
 */
package com.renlelin.data.datasource.installment;

import com.renlelin.data.entity.installment.InsuranceDebitsEntity;
import com.renlelin.data.entity.installment.InsuranceListEntity;
import com.renlelin.data.entity.installment.InsuranceTransactionRequestEntity;
import com.renlelin.data.entity.installment.InsuranceTransactionResponseEntity;
import com.renlelin.data.entity.installment.PayInsuranceRequestEntity;
import com.renlelin.data.entity.installment.PayInsuranceResponseEntity;

import io.reactivex.Single;

public interface InstallmentOnlineDataSource {

    Single<InsuranceListEntity> getInstallmentsList(String nationalCode);

    Single<InsuranceDebitsEntity> getInsuranceDebits(String insuranceCode);

    Single<PayInsuranceResponseEntity> payInsuranceDebit(PayInsuranceRequestEntity insuranceRequest);

    Single<InsuranceTransactionResponseEntity> transactionInsurancePayment(InsuranceTransactionRequestEntity insuranceRequest);
}
