/*
 * Shows the user's messages in a vertical list, with a placeholder when the list is empty, a
 * button that deletes every message after confirmation, and a long-press dialog that deletes a
 * single message. The list adapter reports loading changes back through onLoadingChanged, which
 * decides which of the list, the placeholder and the delete button are visible. The delete calls
 * also use it to hide the button while a request runs and to restore the view afterwards. Message
 * data and deletion go through the MessagePagingData controller taken from Environment, while the
 * adapter's data is bound in onStart and released in onStop.
 */
package com.renlelin.enbank.model.message;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.message.DeleteAllMessagesUseCase;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.dialog.TwoButtonDialog;
import com.renlelin.enbank.ui.message.SingleMessageActivity;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class MessagesFragment extends BaseFragment implements MessageAdapter.MessageAdapterListener, OnlineMessageAdapter.MessageAdapterListener {

    private RecyclerView mMessagesListView;
    private View mPlaceHolder;
    private PagingRecyclerAdapter mAdapter;
    private LoadingButton buttonDeleteAll;
    /**
     * Kept in a field so that the accept handler can dismiss it once the delete request finishes.
     */
    private EnDialog deleteDialog;


    /**
     * Filled by the members injector during onCreate; it is package-visible so the injector can
     * set it directly.
     */
    @Inject
    DeleteAllMessagesUseCase deleteAllMessagesUseCase;

    public static MessagesFragment instantiate() {
        return new MessagesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected field is set before any lifecycle
        // code of the base class runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated but not attached, because the fragment manager adds it to the
        // container.
        LayoutInflater inf = LayoutInflater.from(getContext());
        View v = inf.inflate(R.layout.fragment_messages, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonDeleteAll = view.findViewById(R.id.buttonDeleteAll);
        mMessagesListView = view.findViewById(R.id.messages);
        mPlaceHolder = view.findViewById(R.id.placeholder);

        String emptyMessage = getContext().getString(R.string.empty_message_list);
        TextView txtEmptyMessage = mPlaceHolder.findViewById(R.id.txtEmptyMessage);
        txtEmptyMessage.setText(emptyMessage);



        Drawable deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_delete);
        // SRC_IN keeps the icon's shape and paints it in the theme's action bar text color.
        deleteIcon.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.defaultActionBarTextColor), PorterDuff.Mode.SRC_IN);
        buttonDeleteAll.setButtonIcon(deleteIcon);
        buttonDeleteAll.setOnClickListener((v) -> showDeleteDialog());

        mMessagesListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mMessagesListView.addItemDecoration(divider);
        // Although the field has the PagingRecyclerAdapter type, the list uses MessageAdapter,
        // with this fragment as its click and loading listener.
        mAdapter = new MessageAdapter(getContext(), this);
        mMessagesListView.setAdapter(mAdapter);


    }

    private void showDeleteDialog(){
        // The accept button only starts the deletion; the dialog stays open until the request
        // finishes and the callback in deleteAll dismisses it.
        deleteDialog = new EnDialog.Builder(getContext())
                .setTitle(R.string.label_delete_all_messages_title)
                .setMessage(R.string.label_delete_all_messages_message)
                .setPrimaryButton(R.string.label_delete_all_messages_accept, 2, (dialog) -> deleteAll())
                .setSecondaryButton(R.string.label_delete_all_messages_cancel, 5, Dialog::dismiss)
                .build();
        deleteDialog.show();

    }

    private void deleteAll(){
        MessagePagingData dataController = (MessagePagingData) Environment.dataController(Message.class);
        dataController.deleteAllMessages(new EnCallback<>(getContext(), this, mMessagesListView)
                .onLoadingFinished((successful) -> {
                    deleteDialog.dismiss();
                    // The view is first reset from the adapter's count. On success, the button and
                    // placeholder are then forced to the empty state, which overrides the reset if
                    // the count has not yet dropped to zero.
                    onLoadingChanged(false);
                    if (successful) {
                        buttonDeleteAll.setVisibility(View.GONE);
                        mPlaceHolder.setVisibility(View.VISIBLE);
                    }
                }));
    }

    @Override
    public void onMessageClicked(int position, Message message) {
        // The message is marked as read before its own screen opens.
        MessagePagingData dataController = (MessagePagingData) Environment.dataController(Message.class);
        dataController.setMessageAsRead(message);
        startActivity(SingleMessageActivity.getIntent(getContext(), message));
    }

    @Override
    public void onMessageLongClicked(int position, Message message) {
        TwoButtonDialog dialog = new TwoButtonDialog(getContext());
        dialog.setTitle(R.string.delete_message_dialog_title);
        dialog.setDescription(R.string.delete_message_dialog_message);
        // Confirming starts the deletion and closes the dialog right away; progress is then shown
        // through onLoadingChanged, not through the dialog.
        dialog.setPrimaryButton(R.string.label_accept, 2, (d) -> {
            requestDeleteMessage(message);
            dialog.dismiss();
        });
        dialog.setSecondaryButton(R.string.label_cancel, 1, Dialog::dismiss);
        dialog.show();
    }

    private void requestDeleteMessage(Message message) {
        // Loading mode hides the placeholder and the delete button until the callback switches it
        // off again.
        onLoadingChanged(true);
        MessagePagingData dataController = (MessagePagingData) Environment.dataController(Message.class);
        dataController.deleteMessage(message, new EnCallback<>(getContext(), this, mMessagesListView)
                .onLoadingFinished((successful) -> {
                    onLoadingChanged(false);
                }));
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // There are three states: loading shows only the list; idle with items shows the list and
        // the delete button; idle and empty shows the placeholder and hides the button, leaving
        // the list's own visibility unchanged.
        int size = mAdapter.getItemCount();
        if (loading){
            mPlaceHolder.setVisibility(View.GONE);
            mMessagesListView.setVisibility(View.VISIBLE);
            buttonDeleteAll.setVisibility(View.GONE);
        } else if (size > 0){
            mPlaceHolder.setVisibility(View.GONE);
            mMessagesListView.setVisibility(View.VISIBLE);
            buttonDeleteAll.setVisibility(View.VISIBLE);
        } else {
            mPlaceHolder.setVisibility(View.VISIBLE);
            buttonDeleteAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop keeps the adapter attached to its data only while
        // the fragment is started.
        mAdapter.bindData();
        // data loaded before the list opened reports no loading change, so the list takes its state here
        onLoadingChanged(mAdapter.isLoading());
    }

    @Override
    public void onStop() {
        super.onStop();
        mAdapter.unbindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed; onViewCreated sets them again.
        mMessagesListView = null;
        mPlaceHolder = null;
    }

}
