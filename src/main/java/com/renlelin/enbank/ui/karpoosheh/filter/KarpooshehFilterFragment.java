/*
 * Shows a popup list of request-state filters and posts the chosen state on the default EventBus
 * as a filterSelectionEvent; the fragment neither closes itself nor remembers the choice.
 * onViewCreated gives the recycler a vertical layout manager and gives the card a popup
 * background. It then builds the fixed state list and an adapter that uses this fragment as its
 * click listener.
 */
package com.renlelin.enbank.ui.karpoosheh.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KarpooshehFilterFragment extends BaseFragment implements KarpooshehFilterAdapter.FilterClickListener {

    private LinearLayout mParentRecycler;
    private RecyclerView mFilterListView;
    private KarpooshehFilterAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment framework adds the
        // returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_karpoosheh_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFilterListView = view.findViewById(R.id.recycler_filters);
        mFilterListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Popup background aligned LTR, with its right-to-left triangle turned off.
        PopupBackgroundDrawable drawable = new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.LTR);
        drawable.drawTriangleRtl(false);
        mParentRecycler = view.findViewById(R.id.linear_layout_parent);

        CardView cardView = view.findViewById(R.id.card_view_parent);
        cardView.setBackground(drawable);

        List<KarpooshehState> filterList = initStateList();

        mAdapter = new KarpooshehFilterAdapter(filterList, this);
        mFilterListView.setAdapter(mAdapter);
    }

    /**
     * The insertion order is the display order, with ALL first, followed by the nine specific
     * states.
     */
    private List<KarpooshehState> initStateList() {

        List<KarpooshehState> filterlList = new ArrayList<>();

        filterlList.add(KarpooshehState.ALL);
        filterlList.add(KarpooshehState.WAITING_OR_CREATED);
        filterlList.add(KarpooshehState.CANCELLED);
        filterlList.add(KarpooshehState.APPROVED);
        filterlList.add(KarpooshehState.DENIED);
        filterlList.add(KarpooshehState.EXECUTE_ORDERED);
        filterlList.add(KarpooshehState.IN_PROGRESS);
        filterlList.add(KarpooshehState.SUCCESSFUL);
        filterlList.add(KarpooshehState.UNSUCCESSFUL);
        filterlList.add(KarpooshehState.EXPIRED);

        return filterlList;
    }


    @Override
    public void OnFilterClick(KarpooshehState request) {
        // Every subscriber to filterSelectionEvent gets the state; by EventBus default,
        // subscribers without another thread mode run on the posting thread, here the UI thread
        // handling the click.
        EventBus.getDefault().post(new filterSelectionEvent(request));
    }
}
