/*
 * Loads the installments of one loan from the server and reports the outcome through
 * ServerResponseData: a success flag with a list, or a failure with an error message. The loan
 * comes from setLoan, which must be called before a fetch, because the request dereferences mLoan.
 * The id, after and count arguments are not used, so each fetch asks for the whole installment
 * list of that loan.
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

import retrofit2.Response;

public class LoanInstallmentOnlineData extends OnlineData<Long, LoanInstallment>{

    private static final String TAG = "InstallmentOnlineData";
    private Loan mLoan;

    public LoanInstallmentOnlineData(Context context, String name) {
        super(context, name);
    }

    public void setLoan(Loan loan){
        mLoan = loan;
    }

    @Override
    protected void getDataFromServer(Long id, final Long after, final int count,
            final OnlineData<Long, LoanInstallment>.ServerResponseData<LoanInstallment> serverResponseData) {
        try {
            // The API method returns the Response itself, so no separate execute step appears
            // here, and the call finishes before the checks below.
            Response<RestResponse<LoanInstallment.LoanInstallmentList>> response =
                    ApiManager.get(getContext()).getUserLoanInstallments(mLoan.getLoanNumber());

            if (ServerResponseHandler.checkResponse(response)) {
                serverResponseData.successful = true;
                // A successful response always yields a non-null list: missing content becomes an
                // empty list, otherwise the installments are copied into a new ArrayList.
                serverResponseData.data = response.body().getContent() != null ?
                        new ArrayList<>(response.body().getContent().getInstallments()) : null;
                if (serverResponseData.data == null) {
                    serverResponseData.data = new ArrayList<>();
                }
            } else {
                serverResponseData.successful = false;
                serverResponseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }

        } catch (IOException e) {
            // A network IOException is reported as a failure with a message built from the
            // exception instead of propagating.
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        // Only failures are logged; success leaves no log entry.
        if (!serverResponseData.successful) {
            Log.e(TAG, "Failed to get loan installments with message: " + serverResponseData.errorMessage);
        }
    }
}
