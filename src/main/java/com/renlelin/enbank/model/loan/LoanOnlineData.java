/*
 * Fetches the current user's loans and fills ServerResponseData with either a success flag and the
 * loan list or a failure flag and an error message. The id, after and count arguments are ignored,
 * so each call returns every loan at once. Failures from a bad response and from an IOException
 * end in the same state and one log line.
 */
package com.renlelin.enbank.model.loan;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LoanOnlineData extends OnlineData<Long, Loan> {

    private static final String TAG = "LoanOnlineData";

    public LoanOnlineData(Context context, String name) {
        super(context, name);
    }

    @Override
    protected void getDataFromServer(Long id, final Long after, final int count,
            final OnlineData<Long, Loan>.ServerResponseData<Loan> serverResponseData) {
        try {
            // Retrofit's execute runs the request synchronously, blocking the calling thread until
            // the response or an IOException arrives.
            Response<RestResponse<List<Loan>>> response = ApiManager.get(getContext()).getUserLoans().execute();

            if (ServerResponseHandler.checkResponse(response)) {
                serverResponseData.successful = true;
                // Null content becomes an empty list, so callers can treat a successful fetch's
                // data as non-null.
                serverResponseData.data = response.body().getContent() != null ? new ArrayList<>(response.body().getContent()) : null;
                if (serverResponseData.data == null) {
                    serverResponseData.data = new ArrayList<>();
                }
            } else {
                serverResponseData.successful = false;
                serverResponseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }

        } catch (IOException e) {
            // Transport errors set the same failure fields as a rejected response, but skip
            // handleFailedResponse.
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        if (!serverResponseData.successful) {
            Log.e(TAG, "Failed to get user loans with message: " + serverResponseData.errorMessage);
        }
    }
}
