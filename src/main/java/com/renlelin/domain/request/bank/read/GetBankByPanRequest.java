/*
 * Carries a card pan string, used for looking up the bank behind it.
 */
package com.renlelin.domain.request.bank.read;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class GetBankByPanRequest {
    private String pan;
}
