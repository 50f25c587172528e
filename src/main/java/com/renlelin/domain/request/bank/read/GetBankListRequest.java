/*
 * Wraps the RequestType under which the bank list is read; BankRepository.getBankList takes that
 * same type.
 */
package com.renlelin.domain.request.bank.read;

import com.renlelin.domain.request.base.read.RequestType;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class GetBankListRequest {
    private RequestType requestType;
}
