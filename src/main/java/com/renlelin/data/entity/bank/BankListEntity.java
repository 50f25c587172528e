/*
 * Wrapper whose only field maps the JSON key banksBaseInfo to the bank list.
 */
package com.renlelin.data.entity.bank;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class BankListEntity {
    @SerializedName("banksBaseInfo")
    private List<BankEntity> banks;
}
