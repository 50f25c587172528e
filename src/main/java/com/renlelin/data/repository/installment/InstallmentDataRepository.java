/*
 * Serves installment and insurance-debit reads and payments by forwarding each call to the online
 * data source. Each direction of conversion has its own mapper. The two reads take a national code
 * and map the reply to a domain model. The two writes first turn the domain request into an
 * entity, send it, then map the reply entity back. Every call returns a Single, so it yields one
 * value or one error, and an error skips the mapping step.
 */
package com.renlelin.data.repository.installment;

import com.renlelin.data.datasource.installment.InstallmentOnlineDataSource;
import com.renlelin.data.mapper.installment.InstallmentListMapper;
import com.renlelin.data.mapper.installment.InsuranceDebitsMapper;
import com.renlelin.data.mapper.installment.InsuranceTransactionRequestMapper;
import com.renlelin.data.mapper.installment.InsuranceTransactionResponseMapper;
import com.renlelin.data.mapper.installment.PayInsuranceRequestMapper;
import com.renlelin.data.mapper.installment.PayInsuranceResponseMapper;
import com.renlelin.domain.model.installment.InsuranceDebitResponse;
import com.renlelin.domain.model.installment.InsuranceList;
import com.renlelin.domain.model.installment.InsuranceTransactionRequest;
import com.renlelin.domain.model.installment.InsuranceTransactionResponse;
import com.renlelin.domain.model.installment.PayInsuranceRequest;
import com.renlelin.domain.model.installment.PayInsuranceResponse;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class InstallmentDataRepository implements InstallmentRepository {

    private final InstallmentOnlineDataSource onlineDataSource;
    private final InstallmentListMapper installmentListMapper;
    private final InsuranceDebitsMapper insuranceDebitsMapper;
    private final PayInsuranceResponseMapper payInsuranceResponseMapper;
    private final PayInsuranceRequestMapper payInsuranceRequestMapper;
    private final InsuranceTransactionRequestMapper insuranceTransactionRequestMapper;
    private final InsuranceTransactionResponseMapper insuranceTransactionResponseMapper;

    @Inject
    public InstallmentDataRepository(InstallmentOnlineDataSource onlineDataSource, InstallmentListMapper installmentListMapper, InsuranceDebitsMapper insuranceDebitsMapper, PayInsuranceResponseMapper payInsuranceResponseMapper, PayInsuranceRequestMapper payInsuranceRequestMapper, InsuranceTransactionRequestMapper insuranceTransactionRequestMapper, InsuranceTransactionResponseMapper insuranceTransactionResponseMapper) {
        this.onlineDataSource = onlineDataSource;
        this.installmentListMapper = installmentListMapper;
        this.insuranceDebitsMapper = insuranceDebitsMapper;
        this.payInsuranceResponseMapper = payInsuranceResponseMapper;
        this.payInsuranceRequestMapper = payInsuranceRequestMapper;
        this.insuranceTransactionRequestMapper = insuranceTransactionRequestMapper;
        this.insuranceTransactionResponseMapper = insuranceTransactionResponseMapper;
    }

    @Override
    public Single<InsuranceList> getInstallmentList(String nationalCode) {
        return onlineDataSource.getInstallmentsList(nationalCode)
                .map(installmentListMapper::toDomain);
    }

    @Override
    public Single<List<InsuranceDebitResponse>> getInsuranceDebits(String nationalCode) {
        return onlineDataSource.getInsuranceDebits(nationalCode).map(insuranceDebitsMapper::toDomainModel);
    }

    @Override
    public Single<PayInsuranceResponse> payInsuranceDebit(PayInsuranceRequest payInsuranceRequest) {
        // The request is mapped while the call's arguments are evaluated, before any subscription.
        // A failure inside toEntity therefore throws straight from payInsuranceDebit instead of
        // arriving as a Single error.
        return onlineDataSource.payInsuranceDebit(payInsuranceRequestMapper.toEntity(payInsuranceRequest))
                .map(payInsuranceResponseMapper::toDomain);
    }

    @Override
    public Single<InsuranceTransactionResponse> transactionInsurancePayment(InsuranceTransactionRequest insuranceTransactionRequest) {
        // As with payInsuranceDebit, toEntity runs eagerly at call time. Only the online reply
        // passes through the response mapper.
        return onlineDataSource.transactionInsurancePayment(insuranceTransactionRequestMapper.toEntity(insuranceTransactionRequest))
                .map(insuranceTransactionResponseMapper::toDomain);
    }
}
