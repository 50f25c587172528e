package com.renlelin.enbank.model.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.renlelin.enbank.data.listener.StatedDataObserver;
import com.renlelin.enbank.data.pagingdata.PagingData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.renlelin.enbank.util.AsyncTask;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagePagingData extends PagingData<Message> {

    private static final String TAG = "MessagePagingData";

    private static final long LATEST_MESSAGES_TO_UPDATE = 5;
    private static final String KEY_DELETE_VERSION = "delete_version";
    private static final String PREFERENCES = "com.renlelin.enbank.model.message.MessagePagingData";

    private List<UnreadMessageChangeListener> mUnreadChangeListeners;

    public MessagePagingData(Context context, String roleName) {
        super(context, Message.class, roleName);
        mUnreadChangeListeners = new ArrayList<>();
    }

    @Override
    protected boolean syncBeginningInternal() {
        long deleteVersion = getDeleteVersion();
        Call<RestResponse<DeletedMessagesResponse>> call = ApiManager.get(getContext()).getDeletedMessages(deleteVersion);
        try {
            Response<RestResponse<DeletedMessagesResponse>> response = call.execute();
            if (!ServerResponseHandler.checkResponse(response)) {
                updateLatestErrorMessage(ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext()));
                return false;
            } else {
                DeletedMessagesResponse deletedMessagesResponse = response.body().getContent();
                List<Long> deletedIds = deletedMessagesResponse.getMessageIds();
                setDeleteVersion(deletedMessagesResponse.getDeleteVersion());
                getHandler().post(() -> {
                    DeleteBuilder<Message, Long> deleteBuilder = getDao().deleteBuilder();
                    try {
                        Where<Message, Long> where = deleteBuilder.where();
                        where.in("id", deletedIds);
                        deleteBuilder.setWhere(where);
                        deleteBuilder.delete();
                    } catch (SQLException ex) {
                        Log.e(TAG, "Failed to delete messages");
                        Crashlytics.logException(ex);
                    }
                });
                boolean contentChanged = deletedIds.size() > 0;
                requestReinitialization();
                contentChanged = contentChanged || super.syncBeginningInternal();
                notifyUnreadCountListeners();
                return contentChanged;
            }
        } catch (IOException ex) {
            updateLatestErrorMessage(ServerResponseHandler.getErrorMessage(ex, getContext()));
            return false;
        }
    }

    @Override
    protected void getDataFromServer(Long beforeId, Long afterId, int count, ServerResponseData<Message> data) {
        try {
            Response<RestResponse<MessageListServerResponse>> response = ApiManager.get(getContext()).getMessages(beforeId, afterId, count);

            if (!ServerResponseHandler.checkResponse(response)) {
                Log.e(TAG, "Failed to get messages from server with message: " + ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext()));
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                data.successful = false;
                data.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
            } else {
                MessageListServerResponse messageListServerResponse = response.body().getContent();
                data.successful = true;
                data.data = messageListServerResponse.getData();
                data.totalCount = messageListServerResponse.getRecordsTotal();
            }
        } catch (IOException ex) {
            Log.e(TAG, "Failed to get messages from server.", ex);
            data.successful = false;
            data.errorMessage = ServerResponseHandler.getErrorMessage(ex, getContext());
        }
    }

    @Override
    protected void prepareQueryForChangeableData(QueryBuilder<Message, Long> queryBuilder) {
        queryBuilder.orderBy("id", false).limit(LATEST_MESSAGES_TO_UPDATE);
    }

    @Override
    protected void getDataFromServer(Context context, List<Long> changeableIds, ServerResponseData<Message> data) {
        if (changeableIds.size() == 0) {
            data.successful = true;
            data.data = new ArrayList<>(0);
            data.totalCount = 0L;
        } else {
            long smallestId = Long.MAX_VALUE;
            long biggestId = Long.MIN_VALUE;
            for (long id : changeableIds) {
                if (id < smallestId) {
                    smallestId = id;
                }
                if (id > biggestId) {
                    biggestId = id;
                }
            }
            getDataFromServer(smallestId - 1, biggestId + 1, changeableIds.size(), data);
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        notifyUnreadCountListeners();
    }

    @Override
    protected void onAboutToPersistMoreData(List<Message> data) {
        for (Message message : data) {
            message.setRead(true);
        }
    }

    private void notifyUnreadCountListeners(){
        getUnreadMessagesCount((count) -> {
            int count_ = mUnreadChangeListeners.size();
            if (count_ > 0) {
                for (int i = 0; i < count_; ++i) {
                    mUnreadChangeListeners.get(i).onUnreadMessageChanged(count);
                }
            }
        });
    }

    public void setMessageAsRead(Message message) {
        message.setRead(true);
        AsyncTask<Void> task = new AsyncTask<Void>() {
            @Override
            protected Void doInBackground() {
                getDao().update(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                onDataChanged(false);
            }
        };
        task.execute(getExecutor());
    }

    public void setAllMessagesAsRead() {
        AsyncTask<Void> task = new AsyncTask<Void>() {
            @Override
            protected Void doInBackground() {

                try {
                    UpdateBuilder<Message, Long> b = getDao().updateBuilder();
                    b.where().eq("roleName", getRoleName());
                    b.updateColumnValue("read", true).update();
                } catch (SQLException ex) {
                    Log.e(TAG, "Failed to update messages as read.", ex);
                    Crashlytics.logException(ex);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                onDataChanged(true);
            }
        };
        task.execute(getExecutor());
    }

    public void registerUnreadMessagesCountChangeListener(UnreadMessageChangeListener listener) {
        mUnreadChangeListeners.add(listener);
    }

    public void unregisterUnreadMessagesCountChangeListener(UnreadMessageChangeListener listener) {
        mUnreadChangeListeners.remove(listener);
    }

    public void getUnreadMessagesCount(UnreadMessageChangeListener listener) {
        final boolean hasStateData = hasStates(STATE_LOADING_MORE);
        if (hasStateData) {
            registerDataObserver(new StatedDataObserver() {
                @Override
                public void onDataChanged() {
                    getUnreadMessagesCountInternal(listener);
                }

                @Override
                public void onStateChanged(int stateData) {

                }
            });
        } else {
            getUnreadMessagesCountInternal(listener);
        }
    }

    private void getUnreadMessagesCountInternal(UnreadMessageChangeListener listener) {
        try {
            QueryBuilder<Message, Long> builder = getDao().queryBuilder();
            Where<Message, Long> query = builder.where();
            query.eq("roleName", getRoleName());
            query.and();
            query.eq("read", false);
            listener.onUnreadMessageChanged((int) query.countOf());
        } catch (SQLException ex) {
            Log.e(TAG, "Failed to get unread messages count.", ex);
            Crashlytics.logException(ex);
        }
    }

    public Message findMessageById(long id) {
        List<Message> messages = getDao().queryForEq("id", id);
        if(messages != null && messages.size() > 0){
            return messages.get(0);
        } else {
            return null;
        }
    }

    protected void deleteMessage(Message message, Callback<RestResponse<DeleteMessageResponse>> callback) {
        ApiManager.get(getContext()).deleteMessage(message.getId(), new Callback<RestResponse<DeleteMessageResponse>>() {
            @Override
            public void onResponse(Call<RestResponse<DeleteMessageResponse>> call, Response<RestResponse<DeleteMessageResponse>> response) {
                if(ServerResponseHandler.checkResponse(response)){
                    setDeleteVersion(response.body().getContent().getDeleteVersion());
                    onMessageDeleted(message);
                }
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<RestResponse<DeleteMessageResponse>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    private void onMessageDeleted(Message message){
        AsyncTask<Void> task = new AsyncTask<Void>() {
            @Override
            protected Void doInBackground() {
                getDao().delete(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void result){
                requestReinitialization();
                onDataChanged(true);
            }
        };
        task.execute(getExecutor());
    }

    protected void deleteAllMessages(Callback<RestResponse<DeleteMessageResponse>> callback){
        ApiManager.get(getContext()).deleteAllMessages(new Callback<RestResponse<DeleteMessageResponse>>() {
            @Override
            public void onResponse(Call<RestResponse<DeleteMessageResponse>> call, Response<RestResponse<DeleteMessageResponse>> response) {
                if(ServerResponseHandler.checkResponse(response)){
                    setDeleteVersion(response.body().getContent().getDeleteVersion());
                    onAllMessagesDeleted();
                }
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<RestResponse<DeleteMessageResponse>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    public void onAllMessagesDeleted(){
        AsyncTask<Void> task = new AsyncTask<Void>() {
            @Override
            protected Void doInBackground() {
                try {
                    getDao().deleteBuilder().delete();
                } catch (SQLException e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result){
                requestReinitialization();
                onDataChanged(true);
            }
        };
        task.execute(getExecutor());
    }

    private void setDeleteVersion(long version){
        getPreferences().edit().putLong(KEY_DELETE_VERSION, version).commit();
    }

    private long getDeleteVersion(){
        return getPreferences().getLong(KEY_DELETE_VERSION, 0L);
    }

    private SharedPreferences getPreferences(){
        return getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void wipeData() {
        setDeleteVersion(0);
        super.wipeData();
    }

    public interface UnreadMessageChangeListener {
        void onUnreadMessageChanged(int count);
    }

}
