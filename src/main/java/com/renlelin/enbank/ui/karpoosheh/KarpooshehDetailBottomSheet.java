/*
 * Shows a bottom sheet that lists status entries for a detail response. newInstance stores the
 * response in the arguments under "arg-key". onViewCreated reads it back once the view exists.
 * Only when the key is present and the value has the expected type does initUi pair two parallel
 * lists from it into row items and give them to an adapter on the recycler view.
 */
package com.renlelin.enbank.ui.karpoosheh;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDetailResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehSheetDetailItem;
import com.renlelin.enbank.view.sheet.Sheet;

import java.util.ArrayList;
import java.util.List;

public class KarpooshehDetailBottomSheet extends Sheet {
    private RecyclerView recyclerView;
    /**
     * Holds the argument read in onViewCreated; initUi casts it, so initUi must only run after the
     * instanceof check.
     */
    private Parcelable parcelable;

    /**
     * The response is kept in the fragment arguments, which the framework restores when it
     * recreates the fragment.
     */
    public static KarpooshehDetailBottomSheet newInstance(KarpooshehDetailResponse destinationResource) {
        Bundle args = new Bundle();
        args.putParcelable("arg-key", destinationResource);
        KarpooshehDetailBottomSheet fragment = new KarpooshehDetailBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.karpoosheh_new_design_status_bottom_sheet_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.karpoosheh_status_states);
        recyclerView = view.findViewById(R.id.karpooshehBottomSheetRecyclerView);
        Bundle bundle = getArguments();
        // With no arguments, a missing key or a value of another type, the sheet keeps its title
        // and shows an empty list.
        if (bundle != null) {
            if (!bundle.containsKey("arg-key"))
                return;

            parcelable = bundle.getParcelable("arg-key");
            if (!(parcelable instanceof KarpooshehDetailResponse))
                return;

            initUi();
        }
    }

    private void initUi() {
        KarpooshehDetailResponse detailResponse = (KarpooshehDetailResponse) parcelable;
        List<KarpooshehSheetDetailItem> items = new ArrayList<>();

        // The loop length comes from getDestinationResource, and the owner-name list is read with
        // the same index, so it must be at least as long or get throws; three times and three
        // names give three items, pairing name[i] with time[i].
        for (int i = 0; i < detailResponse.getDestinationResource().size(); i++) {
            String time = detailResponse.getDestinationResource().get(i);
            String name = detailResponse.getDestinationResourceOwnerName().get(i);
            // The constructor takes the name first; the entry from getDestinationResource is used
            // as the time.
            KarpooshehSheetDetailItem karpooshehSheetDetailItem = new KarpooshehSheetDetailItem(name, time);
            items.add(karpooshehSheetDetailItem);
        }

        KarpooshehBottomSheetAdapter adapter = new KarpooshehBottomSheetAdapter(items);
        recyclerView.setAdapter(adapter);
    }
}
