/*
 * Pops up a frameless dialog near an anchor view, listing status strings passed in the arguments.
 * Tapping one posts an AccountCycleStatusSelectionEvent carrying that string on the default
 * EventBus. The dialog window is positioned in onCreateView from the anchor's screen location, and
 * a touch outside cancels it. Selecting a status does not dismiss the dialog here.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account;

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
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.adapter.AccountCycleStatusAdapter;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountCycleStatusFilterPopupFragment extends DialogFragment implements AccountCycleStatusAdapter.FilterClickListener {

    /**
     * Set by newInstance and read when the view is created; an instance recreated by the system
     * has none and keeps the default placement.
     */
    private View anchorView;
    private RecyclerView mFilterListView;
    private AccountCycleStatusAdapter mAdapter;
    /**
     * Replaced in onCreate by the list from the arguments, which must be present, so instances
     * have to come from newInstance.
     */
    private List<String> statusList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusList = getArguments().getStringArrayList("status_list");
        // setStyle has to run in onCreate, before the dialog is created, for the frameless style
        // to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_popup_status_transaction_type_filter, container, false);
        // The dialog already exists when onCreateView runs, so its window can be positioned and
        // configured here.
        setDialogPosition();
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    ///////////////////////////////////////////////////////////////////////////
    // position
    ///////////////////////////////////////////////////////////////////////////
    private void setDialogPosition() {
        // Without an anchor the window keeps its default gravity and position.
        if (anchorView == null) {
            return;
        }
        int[] v_loc = new int[2];
        anchorView.getLocationOnScreen(v_loc);
        int x = v_loc[0];
        int y = v_loc[1];

        Window window = getDialog().getWindow();
        // TOP|LEFT gravity makes params.x and params.y offsets from the top-left corner, so the
        // anchor's screen coordinates can be used directly.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x; // default 0
        // Places the popup 16dp below the anchor's top edge; e.g. an anchor at y = 300 on a screen
        // density of 2.0 gives y = 300 + 32 = 332.
        params.y = y + dpToPx(16);

        window.setAttributes(params);
    }

    public int dpToPx(float dp) {
        // applyDimension returns a float and the cast truncates it; e.g. 16dp at density 2.625
        // gives 42.0, then 42. This needs the fragment to be attached to an activity.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFilterListView = view.findViewById(R.id.filterListView);
        mFilterListView.setLayoutManager(new LinearLayoutManager(getContext()));
        PopupBackgroundDrawable drawable = new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.LTR);
        drawable.drawTriangleRtl(false);
        CardView cardView = view.findViewById(R.id.container);
        cardView.setBackground(drawable);
        // The adapter reports taps back to this fragment through OnFilterClick.
        mAdapter = new AccountCycleStatusAdapter(statusList, this);
        mFilterListView.setAdapter(mAdapter);
    }

    @Override
    public void OnFilterClick(String filter) {
        // Only posts the choice for subscribers to handle; the popup itself stays open.
        EventBus.getDefault().post(new AccountCycleStatusSelectionEvent(filter));
    }

    public static AccountCycleStatusFilterPopupFragment newInstance(View anchorView, List<String> statusList) {
        AccountCycleStatusFilterPopupFragment accountCycleStatusFilterPopupFragment = new AccountCycleStatusFilterPopupFragment();
        accountCycleStatusFilterPopupFragment.anchorView = anchorView;
        Bundle statusBundle = new Bundle();
        statusBundle.putStringArrayList("status_list", new ArrayList<>(statusList));
        accountCycleStatusFilterPopupFragment.setArguments(statusBundle);
        return accountCycleStatusFilterPopupFragment;
    }
}
