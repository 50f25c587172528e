package com.renlelin.enbank.model.deposit;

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

/**
 * Loads the user's owned deposits in one synchronous server call and records the outcome in the
 * ServerResponseData passed in: success with a list, or failure with an error message.
 * hasMultiplePage returns false, so the whole list arrives as a single page.
 */
public class DepositOnlineData extends OnlineData<Long, Deposit> {

	private static final String TAG = "DepositOnlineData";

	public DepositOnlineData(Context context, String identifier) {
		super(context, identifier);
	}

	@Override
	protected void getDataFromServer(Long fromKey, Long toKey, int size, ServerResponseData<Deposit> result) {

		try {

			// execute() blocks the calling thread until the response arrives, so on Android this
			// must run off the main thread.
			Response<RestResponse<List<Deposit>>> response = ApiManager.get(getContext()).getUserOwnedDeposits().execute();
			if (ServerResponseHandler.checkResponse(response)) {

				result.successful = true;
				result.data = response.body().getContent() != null ? new ArrayList<>(response.body().getContent()) : null;

				// On success data is never null: missing content becomes an empty list.
				if (result.data == null) result.data = new ArrayList<>();
			} else {

				result.successful = false;
				result.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
				ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
			}
		} catch (IOException e) {

			// Only IOException is caught; other runtime exceptions reach the caller with result
			// left unset.
			result.successful = false;
			result.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
		}

		if (!result.successful) Log.e(TAG, "Failed to get user owned deposits with message: " + result.errorMessage);
	}

	@Override
	public boolean hasMultiplePage() {
		return false;
	}

}
