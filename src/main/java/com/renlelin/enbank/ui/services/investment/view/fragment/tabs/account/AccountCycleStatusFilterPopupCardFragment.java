/*
 * Frameless dialog that shows status strings as a popup card placed just below an anchor view and
 * publishes the tapped status on the EventBus. newInstance puts the list in the arguments and the
 * anchor in a field. onCreate reads the list and sets the style, onCreateView positions the window
 * against the anchor, and onViewCreated builds the card background and the adapter. Taps return
 * through OnFilterClick, which posts an AccountCycleStatusSelectionCardEvent; the popup does not
 * dismiss itself, the receiver does.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.adapter.AccountCycleStatusCardAdapter;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountCycleStatusFilterPopupCardFragment extends DialogFragment implements AccountCycleStatusCardAdapter.FilterClickListener {

    private RecyclerView mFilterListView;
    /**
     * Set by newInstance on this instance only; an instance recreated by the system has none.
     */
    private View anchorView;
    private AccountCycleStatusCardAdapter mAdapter;
    /**
     * Replaced in onCreate by the list from the arguments; the empty list only covers use before
     * that point.
     */
    private List<String> statusList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusList = (List<String>) getArguments().getStringArrayList("status_list");
        // Called in onCreate, before the dialog is built, so the no-frame style takes effect;
        // getTheme keeps the current theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_popup_filter_card_view, container, false);
        // The dialog window already exists when a DialogFragment reaches onCreateView, so its
        // position can be set here.
        setDialogPosition();
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    private void setDialogPosition() {
        // With no anchor the window keeps its default placement.
        if (null == anchorView) {
            return;
        } else {

            final int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int anchorViewX = location[0];
            int anchorViewY = location[1];

            Window window = getDialog().getWindow();
            // TOP + LEFT equals TOP | LEFT because the two flags share no bits, so x and y below
            // act as offsets from the screen's top-left corner.
            window.setGravity(Gravity.TOP + Gravity.LEFT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = anchorViewX;
            // The left edge matches the anchor's and the top sits 16 dp below the anchor's top; at
            // density 2.0 that is 32 px, so an anchor at (100, 400) places the window at (100,
            // 432).
            params.y = anchorViewY + dpToPx(16);
            window.setAttributes(params);
        }
    }

    /**
     * applyDimension multiplies by the display density and the cast truncates toward zero, so 16
     * dp at density 0.75 gives 12.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFilterListView = (RecyclerView) view.findViewById(R.id.filterListView);
        mFilterListView.setLayoutManager(new LinearLayoutManager(getContext()));

        PopupBackgroundDrawable background = new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.LTR);
        background.drawTriangleRtl(false);
        CardView cardView = view.findViewById(R.id.filterCardView);
        cardView.setBackground(background);

        // This fragment is the click listener, so taps on list items arrive in OnFilterClick.
        mAdapter = new AccountCycleStatusCardAdapter(statusList, this);
        mFilterListView.setAdapter(mAdapter);

    }

    @Override
    public void OnFilterClick(String orderType) {
        EventBus.getDefault().post(new AccountCycleStatusSelectionCardEvent(orderType));
    }

    public static AccountCycleStatusFilterPopupCardFragment newInstance(View view, List<String> list) {
        // The anchor is kept in a field rather than the Bundle, so it is not restored when the
        // fragment is recreated.
        AccountCycleStatusFilterPopupCardFragment fragment = new AccountCycleStatusFilterPopupCardFragment();
        fragment.anchorView = view;
        Bundle bundle = new Bundle();
        // Stored under the key that onCreate reads back.
        bundle.putStringArrayList("status_list",new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

}
