/*
 * Supplies BillTypeDto records to the generic DataHolder. It fetches them with the ApiManager
 * bill-types call and unwraps the list from a RestResponse body.
 */
package com.renlelin.enbank.model.bill;

import android.content.Context;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BillTypeDtoDataHolder extends DataHolder<BillTypeDto> {
    public BillTypeDtoDataHolder(Context context, String fileName) {
        super(context, BillTypeDto.class, fileName);
    }
    @Override
    protected List<BillTypeDto> getDataFromCallResponse(Response response) {
        // Unchecked cast: the body must be a RestResponse wrapping a list, otherwise a
        // ClassCastException is thrown.
        return ((RestResponse<List<BillTypeDto>>) response.body()).getContent();
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getBillTypes();
    }

    @Override
    protected boolean prepareQuery(Where<BillTypeDto, Long> where, QueryBuilder<BillTypeDto, Long> queryBuilder) throws SQLException {
        // Adds no conditions to the where clause and returns false.
        return false;
    }
}
