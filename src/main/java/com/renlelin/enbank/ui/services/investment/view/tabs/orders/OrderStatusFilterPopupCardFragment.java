/*
 * Shows a frameless popup list of order statuses placed just below an anchor view, and posts each
 * tapped status as an OrderStatusSelectionCardEvent on the default EventBus. Statuses travel
 * through the arguments Bundle, while the anchor is a plain field set by newInstance, so
 * positioning happens only when that field is set. The adapter reports taps back through
 * OnFilterClick. The popup itself neither dismisses nor keeps the selection.
 */
package com.renlelin.enbank.ui.services.investment.view.tabs.orders;

import android.os.Bundle;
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
import com.renlelin.enbank.ui.services.investment.view.tabs.orders.adapters.OrderStatusAdapter;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderStatusFilterPopupCardFragment extends DialogFragment implements OrderStatusAdapter.FilterClickListener {
    /**
     * A field because a View cannot go into the arguments Bundle; each instance uses the anchor
     * from its own newInstance call, and an instance recreated by the system has none.
     */
    private View anchorView;

    private RecyclerView mFilterListView;
    private OrderStatusAdapter mAdapter;
    /**
     * Replaced in onCreate by the list from the arguments.
     */
    private List<String> statusList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusList = getArguments().getStringArrayList("status_list");

        // No frame, so the CardView's own popup drawable is the visible background.
        setStyle(STYLE_NO_FRAME, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_profile_multi_selector_option, container, false);
        // Without an anchor the dialog keeps its default window position.
        setDialogPosition();
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    private void setDialogPosition() {

        if (anchorView == null)
            return;

        int xOffset = 0;
        int yOffset = dpToPx(16);
        int gravity = Gravity.TOP | Gravity.LEFT;

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int saveXLocation = location[0];
        int saveYLocation = location[1];
        Window window = getDialog().getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner. An anchor
        // at (100, 400) on a density-2 screen puts the popup at x 100 and y 432, which is 16 dp
        // below the anchor's top edge.
        layoutParams.x = saveXLocation + xOffset;
        layoutParams.y = saveYLocation + yOffset;
        window.setAttributes(layoutParams);
    }

    /**
     * Scales dp by the display density and truncates: 16 dp at density 1.5 gives 24 px.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFilterListView = view.findViewById(R.id.filter_list);
        mFilterListView.setLayoutManager(new LinearLayoutManager(getContext()));

        PopupBackgroundDrawable ppdDrawable = new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.LTR);
        ppdDrawable.drawTriangleRtl(false);
        CardView cardView = view.findViewById(R.id.popup);
        cardView.setBackground(ppdDrawable);

        mAdapter = new OrderStatusAdapter(statusList, this);

        mFilterListView.setAdapter(mAdapter);

    }

    @Override
    public void OnFilterClick(String status) {
        EventBus.getDefault().post(new OrderStatusSelectionCardEvent(status));
    }

    public static OrderStatusFilterPopupCardFragment newInstance(View popUpAnchorView, List<String> statusList) {
        OrderStatusFilterPopupCardFragment fragment = new OrderStatusFilterPopupCardFragment();
        fragment.anchorView = popUpAnchorView;
        Bundle args = new Bundle();
        // Copied into a new ArrayList because the Bundle only accepts an ArrayList; a null list
        // would throw here.
        args.putStringArrayList("status_list", new ArrayList<>(statusList));
        fragment.setArguments(args);
        return fragment;
    }
}
