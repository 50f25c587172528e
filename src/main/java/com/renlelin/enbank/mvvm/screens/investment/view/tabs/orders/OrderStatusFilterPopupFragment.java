/*
 * Frameless popup dialog that lists order status strings. It is placed just below an anchor view
 * and reports a tap by posting an OrderStatusSelectionEvent on the default EventBus. newInstance
 * puts a copy of the list in the arguments and keeps the anchor only as a field. onCreate restores
 * the list, onCreateView places the window, and onViewCreated binds the list to an adapter that
 * calls back into this fragment.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.tabs.orders;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.investment.view.tabs.orders.adapters.OrderStatusAdapter;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderStatusFilterPopupFragment extends DialogFragment
        implements OrderStatusAdapter.FilterClickListener {
    /**
     * Set by newInstance on this instance only. It is not in the arguments bundle, so a recreated
     * fragment has no anchor.
     */
    private View anchorView;
    private RecyclerView mFilterListView;
    private OrderStatusAdapter mAdapter;
    /**
     * This starts empty but is replaced in onCreate by the list from the arguments bundle.
     */
    private List<String> statusList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is expected to be the one set by newInstance, under the same "status_list"
        // key.
        statusList = getArguments().getStringArrayList("status_list");
        setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_status_filter_popup, container, false);
        // The dialog already exists when onCreateView runs, so its window can be placed here.
        setDialogPosition();
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    private void setDialogPosition() {
        // With no anchor, for example after the fragment is recreated, the dialog keeps its
        // default position.
        if (anchorView == null) {
            return;
        }

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Window window = getDialog().getWindow();
        // With TOP|LEFT gravity, wlp.x and wlp.y act as offsets from the top-left of the screen.
        // For example, an anchor at (40, 300) at density 2 gives y = 300 + 32 = 332.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.x = x;
        wlp.y = y + dpToPx(16f);
        window.setAttributes(wlp);
    }

    /**
     * The cast truncates the result; for example, 16dp at density 2.75 gives 44px.
     */
    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFilterListView = view.findViewById(R.id.filter_list);
        mFilterListView.setLayoutManager(new LinearLayoutManager(getContext()));
        PopupBackgroundDrawable popupBackgroundDrawable = new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.LTR);
        popupBackgroundDrawable.drawTriangleRtl(false);
        ((CardView) view.findViewById(R.id.root_layout)).setBackground(popupBackgroundDrawable);
        // The fragment is passed as the listener, so taps reach OnFilterClick.
        mAdapter = new OrderStatusAdapter(statusList, this);
        mFilterListView.setAdapter(mAdapter);
    }

    @Override
    public void OnFilterClick(String status) {
        EventBus.getDefault().post(new OrderStatusSelectionEvent(status));
    }

    public static OrderStatusFilterPopupFragment newInstance(View anchor, List<String> statusList) {
        OrderStatusFilterPopupFragment orderStatusFilterPopupFragment = new OrderStatusFilterPopupFragment();
        orderStatusFilterPopupFragment.anchorView = anchor;
        Bundle list = new Bundle();
        // The list is copied because putStringArrayList needs an ArrayList, so later changes to
        // the caller's list are not seen.
        list.putStringArrayList("status_list", new ArrayList<>(statusList));
        orderStatusFilterPopupFragment.setArguments(list);
        return orderStatusFilterPopupFragment;
    }
}
