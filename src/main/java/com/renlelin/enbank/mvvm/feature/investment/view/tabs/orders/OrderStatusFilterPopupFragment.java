/*
 * A frameless popup dialog that lists order statuses just below an anchor view. When a status is
 * tapped, it posts an OrderStatusSelectionEvent on the default EventBus, so listeners receive the
 * choice without holding a reference to the dialog. newInstance copies the status list into the
 * arguments and keeps the anchor as a field. onCreate reads the list back, onCreateView positions
 * the window under the anchor, and onViewCreated builds the list with its popup background. If the
 * system recreates the dialog, the list survives through the arguments but the anchor does not,
 * and the dialog keeps the window's default position.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders;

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
import com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders.adapters.OrderStatusAdapter;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderStatusFilterPopupFragment extends DialogFragment implements OrderStatusAdapter.FilterClickListener {

    /**
     * Kept as a field because a View cannot go into the arguments Bundle. Each instance uses the
     * anchor passed to its own newInstance call; an instance recreated by the system has none.
     */
    private View anchorView;
    private RecyclerView mFilterListView;
    private OrderStatusAdapter mAdapter;
    /**
     * The empty list is only a placeholder. onCreate replaces it with the list taken from the
     * arguments.
     */
    private List<String> statusList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusList = getArguments().getStringArrayList("status_list");
        // No frame, so the card view from the layout with its custom background is the only
        // visible chrome.
        setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_project_list_filter_popup, container, false);
        // The dialog already exists by the time onCreateView runs, so its window can be positioned
        // here.
        setDialogPosition();
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    private void setDialogPosition() {
        // With no anchor, the window's default placement is kept.
        if (anchorView == null) return;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorViewX = location[0];
        int anchorViewY = location[1];

        Window window = getDialog().getWindow();
        // With TOP and LEFT gravity, the x and y values below act as offsets from the screen's
        // top-left corner.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = anchorViewX;
        // The popup sits 16 dp below the anchor's top edge. For example, an anchor at y = 300 px
        // on a density-2 screen gives 300 + 32 = 332 px.
        windowParams.y = (anchorViewY + dpToPx(16));
        window.setAttributes(windowParams);
    }

    public int dpToPx(float dps) {
        // Converts dp to pixels using the activity's display density, truncating toward zero. For
        // example, 16 dp at density 3 gives 48 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mFilterListView = (RecyclerView) view.findViewById(R.id.fragment_project_order_filter_list);

        mFilterListView.setLayoutManager(new LinearLayoutManager((getContext())));
        PopupBackgroundDrawable backgroundDrawable = new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.LTR);
        backgroundDrawable.drawTriangleRtl(false);
        CardView popupHolder = (CardView) view.findViewById(R.id.popup_holder);
        popupHolder.setBackground(backgroundDrawable);

        // The adapter calls back into this fragment through FilterClickListener when a row is
        // tapped.
        mAdapter = new OrderStatusAdapter(statusList, this);
        mFilterListView.setAdapter(mAdapter);
    }

    @Override
    public void OnFilterClick(String status) {
        OrderStatusSelectionEvent orderStatusSelectionEvent = new OrderStatusSelectionEvent(status);
        // The event goes to whatever is subscribed on the default bus.
        EventBus.getDefault().post(orderStatusSelectionEvent);
    }

    public static OrderStatusFilterPopupFragment newInstance(View anchorView, List<String> statusList) {

        OrderStatusFilterPopupFragment f = new OrderStatusFilterPopupFragment();
        f.anchorView = anchorView;
        Bundle bundle = new Bundle();
        // A copy is made because the Bundle needs an ArrayList, while callers may pass any List.
        bundle.putStringArrayList("status_list", new ArrayList<>(statusList));
        f.setArguments(bundle);
        return f;
    }
}
