/*
 * Holds the bank list, fetched through ApiManager's getBanks call and unwrapped from a
 * RestResponse of BankListDto. Construction localizes the shared unknown bank's name and then
 * loads stored data from the database.
 */
package com.renlelin.enbank.model.bank;

import android.content.Context;
import android.os.Parcelable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankDataHolder extends DataHolder<Bank> {
    public BankDataHolder(Context context, String dataKey) {
        super(context, Bank.class, dataKey);

        // UNKNOWN_BANK is static, so each new holder rewrites its name in the language of the
        // given context.
        Bank.UNKNOWN_BANK.setName(context.getString(R.string.unknown));

        loadDataFromDatabase();
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getBanks();
    }

    @Override
    protected List<Bank> getDataFromCallResponse(Response response) {
        // Unchecked cast: the body must be a RestResponse wrapping a BankListDto, whose
        // banksBaseInfo field holds the list.
        RestResponse<BankListDto> restResponse = (RestResponse<BankListDto>) response.body();
        return restResponse.getContent().banksBaseInfo;
    }

    @Override
    protected boolean prepareQuery(Where<Bank, Long> where, QueryBuilder<Bank, Long> queryBuilder) throws SQLException {
        return false;
    }

    public static class BankListDto extends BaseModel implements Parcelable {
        @Expose
        public List<Bank> banksBaseInfo;
    }
}
