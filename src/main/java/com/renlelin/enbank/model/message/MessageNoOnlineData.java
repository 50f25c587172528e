/*
 * Deprecated online source for messages. It fetches a page by id bounds and limit, marks every
 * received message read, and hands the page to the OnlineData base through ServerResponseData. A
 * failed response is logged, passed to the shared failure handler and recorded as an error
 * message. An IOException is logged and recorded the same way.
 */
package com.renlelin.enbank.model.message;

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

@Deprecated
public class MessageNoOnlineData extends OnlineData<Long, Message> {
    public static final String TAG = "MessageNoOnlineData";

    public MessageNoOnlineData(Context context, String role) {
        super(context, role);
    }

    @Override
    protected void getDataFromServer(Long highId, Long lowId, int limit, ServerResponseData<Message> serverResponse) {
        try {

            // getMessages gives back a Response rather than a Call, so no execute step is needed
            // before checking it.
            Response<RestResponse<MessageListServerResponse>> response = ApiManager.get(getContext()).
                    getMessages(highId, lowId, limit);
            if (ServerResponseHandler.checkResponse(response)) {
                MessageListServerResponse data = response.body().getContent();

                serverResponse.successful = true;

                // The server list is copied before it is marked read and returned. A null data
                // list makes the ArrayList constructor throw NullPointerException.
                List<Message> messages = new ArrayList<>(data.getData());
                // Every message from this source is stored as already read.
                setAllMessagesAsRead(messages);
                serverResponse.data = messages;
            } else {
                Log.e(TAG, "Failed to get messages from server with message: " + ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext()));
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                serverResponse.successful = false;
                serverResponse.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());

            }

        } catch (IOException e) {
            Log.e(TAG, "Failed to get messages from server.", e);
            serverResponse.successful = false;
            serverResponse.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
    }

    /**
     * Marks each message read in place; an empty list is left unchanged.
     */
    private void setAllMessagesAsRead(List<Message> messages) {
        for (Message message : messages) {
            message.setRead(true);
        }
    }
}
