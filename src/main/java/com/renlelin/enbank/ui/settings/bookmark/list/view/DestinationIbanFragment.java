/*
 * IBAN page of the bookmark pager. It builds a DestinationIbanBookmarkAdapter from the bank models
 * and an environment-dependent provider, then sends each search query to that adapter.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.destinationshaba.DestinationIbanBookmarkAdapter;
import com.renlelin.enbank.model.destinationshaba.DestinationIbanDataHolderDataProvider;
import com.renlelin.enbank.model.destinationshaba.DestinationIbanOnlineDataDataProvider;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;

import java.util.List;

public class DestinationIbanFragment extends BaseDestinationFragment {

    private DestinationIbanBookmarkAdapter mAdapter;

    public DestinationIbanFragment() {
    }

    public static DestinationIbanFragment newInstance() {
        return new DestinationIbanFragment();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter(List<BankModel> initialList) {

        ListDataProvider listDataProvider;
        // Client mode gets the online provider and other environments get the data-holder
        // provider, each cast to the matching class.
        if (Environment.get().is("client"))
             listDataProvider = ((DestinationIbanOnlineDataDataProvider)
                     Environment.dataController(DestinationIban.class).newDataProvider());
        else
             listDataProvider = ((DestinationIbanDataHolderDataProvider)
                     Environment.dataController(DestinationIban.class).newDataProvider());

        // The fragment itself is passed to the adapter along with the initial bank model list.
        mAdapter = new DestinationIbanBookmarkAdapter(getContext(), listDataProvider, initialList,this);
        return mAdapter;
    }

    @Override
    protected void applyQuery(String query) {
        // Depends on createAdapter having set mAdapter before any query arrives.
        mAdapter.applySearchQuery(query);
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.placeholder_destinationIban);
    }

}
