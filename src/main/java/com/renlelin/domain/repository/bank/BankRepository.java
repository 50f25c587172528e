package com.renlelin.domain.repository.bank;

import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.request.base.read.RequestType;

import io.reactivex.Maybe;

import java.util.List;

public interface BankRepository {
    /**
     * Completes empty when no bank list is available.
     */
    Maybe<List<BankDomainModel>> getBankList(RequestType requestType);
}
