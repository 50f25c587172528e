/*
 * Wraps the RequestType with which bill types are read, the type BillRepository.getBillTypes
 * takes.
 */
package com.renlelin.domain.request.bill;

import com.renlelin.domain.request.base.read.RequestType;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class GetBillTypesRequest {
    private RequestType requestType;
}
