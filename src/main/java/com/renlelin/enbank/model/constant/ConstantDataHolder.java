/*
 * Plugs Constant into the generic DataHolder. It supplies the REST call that fetches all constants
 * and unwraps the list from that call's response. It also looks up a single constant by key in the
 * data already held.
 */
package com.renlelin.enbank.model.constant;

import android.content.Context;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.network.ApiClient;
import com.renlelin.enbank.network.ApiResponse;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ConstantDataHolder extends DataHolder<Constant> {

    public ConstantDataHolder(Context context, String globalId) {
        super(context, Constant.class, globalId);
    }

    @Override
    protected Call<ApiResponse<Constant.ConstantList>> createCallToGetAll(Context applicationContext) {
        return ApiClient.getInstance(applicationContext).getConstants();
    }

    @Override
    protected List<Constant> getDataFromCallResponse(Response body) {
        // The unchecked cast assumes this response came from the call built in createCallToGetAll,
        // whose body wraps a ConstantList.
        return ((ApiResponse<Constant.ConstantList>) body.body()).getBody().getParamResponseDtos();
    }

    @Override
    protected boolean prepareQuery(Where<Constant, Long> where, QueryBuilder<Constant, Long> queryBuilder) throws SQLException {
        return false;
    }

    /**
     * Scans the list from getDataImmediately and returns the first item whose key equals the
     * enum's name, case included; for example ConstantKey.maxInvitationCount matches key
     * "maxInvitationCount". Returns null when there is no list or no match, and the argument must
     * not be null.
     */
    public Constant getConstant(ConstantKey constantKeyEnum) {
        List<Constant> constants = getDataImmediately();
        if (constants != null) {
            for (Constant item : constants) {
                if (constantKeyEnum.name().equals(item.getKey())) {
                    return item;
                }
            }
        }
        return null;
    }

}
