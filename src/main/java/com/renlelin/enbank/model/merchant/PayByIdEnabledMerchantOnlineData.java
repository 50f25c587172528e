/*
 * Fetches every merchant that supports payment by ID and hands the result to OnlineData through
 * the ServerResponseData argument. One blocking Retrofit request retrieves the whole list. Success
 * copies the merchants array out of the RestResponse envelope. An unsuccessful response or an
 * IOException marks the record failed and stores an error message, which is then logged.
 */
package com.renlelin.enbank.model.merchant;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PayByIdEnabledMerchantOnlineData extends OnlineData<Long, PayByIdEnabledMerchant> {

    private static final String TAG = "PayByIdEnabledMerchantO";

    public PayByIdEnabledMerchantOnlineData(Context context, String name) {
        super(context, name);
    }

    @Override
    protected void getDataFromServer(Long highId, Long lowId, int size,
                                     ServerResponseData<PayByIdEnabledMerchant> serverResponseData) {
        Call<RestResponse<MerchantResponseDto<PayByIdEnabledMerchant>>> call =
                ApiManager.get(getContext()).getAllPaymentByIdEnabledMerchants();
        try {
            // Blocks the caller until the server answers or the connection fails, since execute()
            // is synchronous.
            Response<RestResponse<MerchantResponseDto<PayByIdEnabledMerchant>>> response = call.execute();
            if (ServerResponseHandler.checkResponse(response)) {
                serverResponseData.successful = true;
                List<PayByIdEnabledMerchant> sourceDeposits = response.body().getContent().getMerchants();
                // An absent merchants array yields an empty list, so a successful result never
                // carries null data.
                if (sourceDeposits == null) {
                    sourceDeposits = new ArrayList<>();
                }
                serverResponseData.data = sourceDeposits;
            } else {
                serverResponseData.successful = false;
                serverResponseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
        // Runs after both failure paths, so HTTP errors and I/O exceptions are logged alike.
        if (!serverResponseData.successful) {
            Log.e(TAG, "Failed to get destination deposits with message: " + serverResponseData.errorMessage);
        }
    }
}
