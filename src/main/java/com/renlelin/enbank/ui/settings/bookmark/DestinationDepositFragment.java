/*
 * Shows the saved deposit destinations as a searchable list. createAdapter takes a provider from
 * the deposit data controller, with the expected provider class chosen by environment, and stores
 * the adapter for applyQuery.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDepositBookmarkAdapter;
import com.renlelin.enbank.model.destinationdeposit.DestinationDepositDataHolderDataProvider;
import com.renlelin.enbank.model.destinationdeposit.DestinationDepositOnlineDataDataProvider;

public class DestinationDepositFragment extends BaseDestinationFragment {

    DestinationDepositBookmarkAdapter mAdapter;


    public static DestinationDepositFragment newInstance() {
        return new DestinationDepositFragment();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        ListDataProvider dataProvider;
        if (Environment.get()
                .is("client")) {
            // In the client environment the provider must be the online one; otherwise it must be
            // the data-holder one. A mismatch fails at the cast.
            dataProvider = (DestinationDepositOnlineDataDataProvider) Environment.dataController(DestinationDeposit.class)
                    .newDataProvider();
        } else {
            dataProvider = (DestinationDepositDataHolderDataProvider) Environment.dataController(DestinationDeposit.class)
                    .newDataProvider();
        }

        mAdapter = new DestinationDepositBookmarkAdapter(getContext(), dataProvider, this);
        return mAdapter;
    }

    @Override
    protected void applyQuery(String query) {
        // Depends on createAdapter having set mAdapter first.
        mAdapter.applySearchQuery(query);
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.deposit_not_found);
    }
}
