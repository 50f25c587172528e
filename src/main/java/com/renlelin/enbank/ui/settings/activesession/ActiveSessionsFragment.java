/*
 * Loads the user's active sessions from the server when its view is created and shows them in a
 * RecyclerView. If the call fails or returns nothing, it shows a no-content view instead. Tapping
 * any row but the first asks for confirmation and then asks the server to expire that session. On
 * success, the same list instance the adapter reads is trimmed and the adapter is notified. The
 * progress bar also works as a busy flag: while it is visible, taps are ignored.
 */
package com.renlelin.enbank.ui.settings.activesession;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.user.ActiveSession;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;

import java.util.List;

public class ActiveSessionsFragment extends BaseFragment implements ActiveSessionsAdapter.ClickListener {

    private ProgressBar mProgressbar;
    private RecyclerView mList;
    private View mNoContentView;

    /**
     * This list is shared with the adapter by reference, so removals here change what the adapter
     * shows.
     */
    private List<ActiveSession> mSessions;

    private ActiveSessionsAdapter mAdapter;

    public static ActiveSessionsFragment instantiate() {
        return new ActiveSessionsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_session, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressbar = view.findViewById(R.id.fragmentActiveSession_progress);
        mList = view.findViewById(R.id.activeSession_listRnnigItem);
        mNoContentView = view.findViewById(R.id.fragment_active_session_no_content);

        // The fetch starts each time the view is created, including after the view is recreated.
        ApiManager.get(getContext()).getActiveSessions(new EnCallback<List<ActiveSession>>(getContext(), ActiveSessionsFragment.this, mProgressbar)
                .onFailure((failerCallback -> {
                    mProgressbar.setVisibility(View.INVISIBLE);
                    mNoContentView.setVisibility(View.VISIBLE);
                }))
                .onSuccess((enCallback) -> {

                    mSessions = enCallback.getResponse().body().getContent();

                    // An empty or missing result stops here, so the list stays hidden and no
                    // adapter is created.
                    if (mSessions == null || mSessions.size() <= 0) {
                        mNoContentView.setVisibility(View.VISIBLE);
                        return;
                    }

                    mAdapter = new ActiveSessionsAdapter(getContext(), mSessions, ActiveSessionsFragment.this);
                    mList.setAdapter(mAdapter);

                    mNoContentView.setVisibility(View.GONE);

                    showList(true);

                }));

    }

    private void showList(boolean show) {

        // Passing true fades from the progress bar to the list; false does the reverse.
        View ownerView = show ? mProgressbar : mList;
        View targetView = show ? mList : mProgressbar;

        // The outgoing view is left at alpha 0, which is why expireSession resets the progress
        // bar's alpha before showing it again.
        ownerView.animate().alpha(0f).setDuration(150).start();
        ownerView.setVisibility(View.INVISIBLE);

        targetView.animate().alpha(1f).setDuration(200).setStartDelay(100).start();
        targetView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemClicked(int position) {

        // the first item is the current session and cannot be expired
        if (position == 0 || mProgressbar.getVisibility() == View.VISIBLE) {
            return;
        }

        // The session is expired only from the primary button; the secondary button just dismisses
        // the dialog.
        new EnDialog.Builder(getContext())
                .setTitle(R.string.activeSession_dialog_expire_title)
                .setMessage(R.string.activeSession_dialog_expire_message)
                .setPrimaryButton(R.string.activeSession_dialog_expire_button, 2, dialog -> {
                    // The primary action goes on only when UserActionTracker.isUserAct() returns
                    // true; otherwise the dialog stays open.
                    if (!UserActionTracker.isUserAct()) return;
                    expireSession(position);
                    dialog.dismiss();
                })
                .setSecondaryButton(R.string.activeSession_dialog_cancel_button, 5, Dialog::dismiss)
                .build()
                .show();

    }

    private void expireSession(int position) {

        mProgressbar.setVisibility(View.VISIBLE);
        // showList left the progress bar at alpha 0, so setting visibility alone would not make it
        // appear.
        mProgressbar.setAlpha(1f);

        // The id is read at the position captured when the row was tapped.
        String uniqueId = mSessions.get(position).getUniqueId();

        ApiManager.get(getContext()).expireSession(uniqueId, new EnCallback<Void>(getContext(), ActiveSessionsFragment.this, mList)
                .onFailure(failerCallback -> mProgressbar.setVisibility(View.INVISIBLE))
                .onSuccess(callback -> {

                    mProgressbar.setVisibility(View.INVISIBLE);

                    ENSnack.showSuccess(mProgressbar, R.string.activeSession_dialog_expire_success_message);

                    // The local list drops the expired session.
                    mSessions.remove(position);

                    // Removing row 1 moves a new item into the heading slot, and notifyItemRemoved
                    // would not rebind that item, so the whole list is rebound. Example: with
                    // sessions A, B, C, expiring B makes C row 1, and C now needs the heading.
                    if (position == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRemoved(position);
                    }

                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references once the view is destroyed, so the fragment does not hold the
        // old view hierarchy.
        mProgressbar = null;
        mList = null;
    }


}
