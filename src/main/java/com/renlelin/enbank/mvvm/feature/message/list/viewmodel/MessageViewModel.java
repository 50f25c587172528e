/*
 * Wraps the message store of the current Environment in LiveData. Each method looks up the store
 * afresh and returns a new LiveData. removeDeletedMessages and getMessages start in the loading
 * state and are filled later from store callbacks. getMessage answers at once from the messages
 * the store already holds.
 */
package com.renlelin.enbank.mvvm.feature.message.list.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.data.listener.StatedDataObserver;
import com.renlelin.enbank.data.listener.States;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.message.Message;
import com.renlelin.enbank.model.message.MessagePagingData;
import com.renlelin.enbank.mvvm.feature.message.list.view.GetMessagesErrorEvent;
import com.renlelin.enbank.mvvm.feature.message.model.MessageListModel;
import com.renlelin.enbank.mvvm.feature.message.model.MessageModel;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Reads the user's messages from the message store of the current Environment.
 */
public class MessageViewModel extends ViewModel {

    @Inject
    public MessageViewModel() {
    }

    /**
     * Syncs the newest messages; the sync also drops the messages deleted on the server.
     * Reports true once the sync has ended, whether or not it succeeded; a failure is also posted
     * as a GetMessagesErrorEvent.
     */
    public LiveData<MutableViewModelModel<Boolean>> removeDeletedMessages() {
        // Created with the loading value, so observers see in-progress before the sync reports
        // anything.
        MutableLiveData<MutableViewModelModel<Boolean>> liveData = new MutableLiveData<>(new MutableViewModelModel<>(true, null, null));
        MessagePagingData messages = getMessageData();
        // Registered before syncBeginning starts the sync, so the state change that ends the sync
        // cannot be missed.
        messages.registerDataObserver(new StatedDataObserver() {
            @Override
            public void onDataChanged() {
            }

            @Override
            public void onStateChanged(int state) {
                // The state is a bit set. Any state that still has STATE_SYNCING_BEGINNING set
                // keeps waiting, whatever other flags it has, and the first state without that bit
                // ends the wait.
                if ((state & States.STATE_SYNCING_BEGINNING) == 0) {
                    // Removing itself first makes the observer one-shot, so later state changes of
                    // the shared store do not write to this LiveData again.
                    messages.unregisterDataObserver(this);
                    if (messages.getLatestErrorMessage() != null) EventBus.getDefault().post(new GetMessagesErrorEvent());
                    // setValue requires the main thread, so this relies on the store calling
                    // onStateChanged there. getMessages uses postValue instead.
                    liveData.setValue(new MutableViewModelModel<>(false, true, null));
                }
            }
        });
        messages.syncBeginning();
        return liveData;
    }

    public LiveData<MutableViewModelModel<MessageListModel>> getMessages() {
        MutableLiveData<MutableViewModelModel<MessageListModel>> liveData = new MutableLiveData<>(new MutableViewModelModel<>(true, null, null));
        // postValue lets the count callback come from any thread. MessageListModel turns the count
        // into the badge flag: 3 unread shows it, 0 hides it.
        getMessageData().getUnreadMessagesCount(count -> liveData.postValue(new MutableViewModelModel<>(false, new MessageListModel(count), null)));
        return liveData;
    }

    public LiveData<MutableViewModelModel<MessageModel>> getMessage(long messageId) {
        // A synchronous lookup among the messages the store already holds. An id that is not found
        // gives the error result at once, never a loading state.
        Message message = getMessageData().findMessageById(messageId);
        return new MutableLiveData<>(message != null
                ? new MutableViewModelModel<>(false, new MessageModel(message), null)
                : new MutableViewModelModel<>(false, null, new IllegalArgumentException("no message " + messageId)));
    }

    private MessagePagingData getMessageData() {
        // The cast requires the Environment's controller for Message to be a MessagePagingData;
        // any other type throws ClassCastException here.
        return (MessagePagingData) Environment.dataController(Message.class);
    }
}
