/*
 * Shows the saved IBAN destinations as a searchable list. createAdapter gets a provider from the
 * IBAN data controller, with the expected provider class picked by environment, and keeps the
 * adapter so applyQuery can filter it.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.destinationshaba.DestinationIbanBookmarkAdapter;
import com.renlelin.enbank.model.destinationshaba.DestinationIbanDataHolderDataProvider;
import com.renlelin.enbank.model.destinationshaba.DestinationIbanOnlineDataDataProvider;

public class DestinationIbanFragment extends BaseDestinationFragment {

    private DestinationIbanBookmarkAdapter mAdapter;

    public static DestinationIbanFragment newInstance() {
        return new DestinationIbanFragment();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        ListDataProvider dataProvider;
        if (Environment.get()
                .is("client")) {
            // The cast fixes the expected provider class for each environment; any other type
            // throws ClassCastException.
            dataProvider = (DestinationIbanOnlineDataDataProvider) Environment.dataController(DestinationIban.class)
                    .newDataProvider();
        } else {
            dataProvider = (DestinationIbanDataHolderDataProvider) Environment.dataController(DestinationIban.class)
                    .newDataProvider();
        }

        mAdapter = new DestinationIbanBookmarkAdapter(getContext(), dataProvider, this);
        return mAdapter;
    }

    @Override
    protected void applyQuery(String query) {
        // mAdapter is null until createAdapter runs, so queries must arrive after that.
        mAdapter.applySearchQuery(query);
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.iban_not_found);
    }
}
