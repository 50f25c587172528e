/*
 * Shows the saved card destinations as a searchable list, one of the bookmark pages. createAdapter
 * picks a data provider from the data controller by environment and keeps the adapter so
 * applyQuery can filter it. An optional card listener, supplied through the second factory method,
 * takes item clicks away from the base fragment's default handling.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationcard.DestinationCardBookmarkAdapter;
import com.renlelin.enbank.model.destinationcard.DestinationCardDataHolderDataProvider;
import com.renlelin.enbank.model.destinationcard.DestinationCardOnlineDataDataProvider;
import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectPagerAdapter;

public class DestinationCardFragment extends BaseDestinationFragment {

    DestinationCardBookmarkAdapter mAdapter;
    /**
     * Stays null when the fragment is built with the no-argument factory;
     * onDestinationCardItemClicked falls back to the base behaviour in that case.
     */
    MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener;

    public void setDestinationCard(MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener) {
        this.destinationCardListener = destinationCardListener;
    }

    public static DestinationCardFragment newInstance() {
        return new DestinationCardFragment();
    }

    public static DestinationCardFragment newInstance(MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener) {
        DestinationCardFragment fragment = new DestinationCardFragment();
        fragment.setDestinationCard(destinationCardListener);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        ListDataProvider dataProvider = null;
        if (Environment.get()
                .is("client")) {
            // The cast states which provider class the controller is expected to return in each
            // environment; any other class throws ClassCastException here.
            dataProvider = (DestinationCardOnlineDataDataProvider) Environment.dataController(DestinationCard.class)
                    .newDataProvider();
        } else {
            dataProvider = (DestinationCardDataHolderDataProvider) Environment.dataController(DestinationCard.class)
                    .newDataProvider();
        }

        // Kept in a field because applyQuery filters through it, so createAdapter has to run
        // before any query is applied.
        mAdapter = new DestinationCardBookmarkAdapter(getContext(), dataProvider, this);
        return mAdapter;
    }

    @Override
    protected void applyQuery(String query) {
        mAdapter.applySearchQuery(query);
    }

    @Override
    protected String getPlaceHolderText() {
        // Requires the fragment to be attached, since getContext is dereferenced directly.
        return getContext().getString(R.string.card_not_found);
    }

    @Override
    public void onDestinationCardItemClicked(DestinationCard destinationCard) {
        // A registered listener receives the selected card instead of the base fragment's
        // handling.
        if (destinationCardListener == null) {
            super.onDestinationCardItemClicked(destinationCard);
        } else {
            destinationCardListener.onCardSelected(destinationCard);
        }
    }
}
