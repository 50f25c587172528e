/*
 * Dialog that hosts the messages fragment in a child container and places its window just below an
 * anchor view. newInstance keeps the anchor and the dismiss listener in plain fields, not in
 * arguments. When the system recreates the fragment, both fields are null: the dialog then keeps
 * its default position, and dismissing it notifies no one.
 */
package com.renlelin.enbank.mvvm.feature.message.list.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.message.MessagesFragment;

/**
 * Popup under the toolbar's message button that lists the user's messages.
 */
public class MessageDialogFragment extends DialogFragment {

    private View anchorView;
    private OnDismissListener onDismissListener;

    public static MessageDialogFragment newInstance(View anchorView, OnDismissListener onDismissListener) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.anchorView = anchorView;
        fragment.onDismissListener = onDismissListener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_messages, container, false);
        // Tapping outside dismisses the dialog, which runs onDismiss and the listener.
        getDialog().setCanceledOnTouchOutside(true);
        // The dialog exists before onCreateView runs, so its window can already be placed here.
        setDialogPosition();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added only on first creation. After recreation, the child fragment manager restores the
        // existing MessagesFragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.messages_container, MessagesFragment.instantiate()).commit();
        }
    }

    private void setDialogPosition() {
        // Without an anchor, the window keeps its default placement.
        if (anchorView == null) return;
        int[] location = new int[2];
        // getLocationOnScreen fills the anchor's top-left corner in screen pixels. With TOP|START
        // gravity in a left-to-right layout, an anchor at (900, 48) that is 56 px tall puts the
        // dialog's corner at (900, 104), just under the anchor.
        anchorView.getLocationOnScreen(location);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = location[0];
        params.y = location[1] + anchorView.getHeight();
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null when no listener was given, or after recreation, because the field is not restored.
        if (onDismissListener != null) onDismissListener.onDismiss();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
