/*
 * Declares Single-returning insurance installment calls: list installments for a deposit, fetch
 * debits by code, pay a debit, and submit a payment transaction.
 */
package com.renlelin.domain.repository.installment;

import com.renlelin.domain.model.installment.InsuranceDebitResponse;
import com.renlelin.domain.model.installment.InsuranceList;
import com.renlelin.domain.model.installment.InsuranceTransactionRequest;
import com.renlelin.domain.model.installment.InsuranceTransactionResponse;
import com.renlelin.domain.model.installment.PayInsuranceRequest;
import com.renlelin.domain.model.installment.PayInsuranceResponse;

import io.reactivex.Single;

import java.util.List;

public interface InstallmentRepository {

    Single<InsuranceList> getInstallmentList(String depositNumber);

    /**
     * Emits a plain List of debits, while getInstallmentList emits an InsuranceList wrapper.
     */
    Single<List<InsuranceDebitResponse>> getInsuranceDebits(String insuranceDebitCode);

    /**
     * Request and response are dedicated model types, so this call's inputs travel as one object
     * rather than separate Strings.
     */
    Single<PayInsuranceResponse> payInsuranceDebit(PayInsuranceRequest payInsuranceRequest);

    Single<InsuranceTransactionResponse> transactionInsurancePayment(InsuranceTransactionRequest insuranceTransactionRequest);
}
