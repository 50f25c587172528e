/*
 * A frameless dialog that lists the status strings from its arguments in a RecyclerView. Through
 * AccountCycleStatusAdapter it acts as the listener for item taps and posts each tapped status as
 * an AccountCycleStatusSelectionEvent on the default EventBus; OnFilterClick itself does not close
 * the dialog. When an anchor view was given, the window is placed at the anchor's left edge, 16dp
 * below its top. Tapping outside the dialog cancels it.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account.adapter.AccountCycleStatusAdapter;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountCycleStatusFilterPopupFragment extends DialogFragment implements AccountCycleStatusAdapter.FilterClickListener {

    private AccountCycleStatusAdapter mAdapter;
    private RecyclerView mFilterListView;

    /**
     * Set by newInstance on this instance only; a recreated fragment has none. When it is null the
     * dialog keeps its default position.
     */
    private View anchorView;
    /**
     * This empty list is replaced in onCreate by the list from the arguments.
     */
    private List<String> statusList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusList = getArguments().getStringArrayList("status_list");
        // This removes the dialog frame and keeps the fragment's current theme.
        setStyle(STYLE_NO_FRAME, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter_popup, container, false);
        // The dialog already exists at this point, so its window can be moved and configured here.
        setDialogPosition();
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }

    private void setDialogPosition() {
        if (anchorView == null) {
            return;
        }
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorLeft = anchorLoc[0];
        final int anchorTop = anchorLoc[1];

        final Window dialogWindow = getDialog().getWindow();

        // Top-left gravity makes x and y offsets from the window's top-left corner. With the
        // anchor at (40, 300) and a density of 2, the dialog lands at x 40, y 332.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = anchorLeft;
        layoutParams.y = anchorTop + dpToPx(16);
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * applyDimension multiplies dp by the display density and the cast truncates: 16dp at density
     * 2.75 gives 44.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFilterListView = view.findViewById(R.id.dialog_filter_popup_rv_list);

        mFilterListView.setLayoutManager(new LinearLayoutManager(getContext()));
        PopupBackgroundDrawable popupBackgroundDrawable = new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.LTR);
        popupBackgroundDrawable.drawTriangleRtl(false);
        ((CardView) view.findViewById(R.id.dialog_filter_popup_container)).setBackground(popupBackgroundDrawable);
        // The fragment passes itself as the click listener, so each item tap reaches
        // OnFilterClick.
        mAdapter = new AccountCycleStatusAdapter(statusList, this);
        mFilterListView.setAdapter(mAdapter);
    }

    @Override
    public void OnFilterClick(String type) {
        EventBus.getDefault().post(new AccountCycleStatusSelectionEvent(type));
    }

    public static AccountCycleStatusFilterPopupFragment newInstance(View anchor, List<String> statusList) {
        AccountCycleStatusFilterPopupFragment fragment = new AccountCycleStatusFilterPopupFragment();
        fragment.anchorView = anchor;
        Bundle args = new Bundle();
        // The list is copied into an ArrayList for the Bundle. The anchor is stored only in the
        // field, not in the arguments.
        ArrayList<String> temp = new ArrayList<>(statusList);
        args.putStringArrayList("status_list", temp);
        fragment.setArguments(args);
        return fragment;
    }
}
