/*
 * Deposit page of the bookmark pager. It builds a DestinationDepositBookmarkAdapter over an
 * environment-dependent provider and sends search queries to it.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDepositBookmarkAdapter;
import com.renlelin.enbank.model.destinationdeposit.DestinationDepositDataHolderDataProvider;
import com.renlelin.enbank.model.destinationdeposit.DestinationDepositOnlineDataDataProvider;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;

import java.util.List;

public class DestinationDepositFragment extends BaseDestinationFragment {

    /**
     * Kept from createAdapter so that applyQuery filters the same list.
     */
    DestinationDepositBookmarkAdapter mAdapter;

    public DestinationDepositFragment() {
    }

    public static DestinationDepositFragment newInstance() {
        return new DestinationDepositFragment();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter(List<BankModel> bankModels) {

        ListDataProvider listDataProvider;
        // Client mode uses the online provider, and other environments use the data-holder
        // provider.
        if (Environment.get().is("client"))
             listDataProvider = ((DestinationDepositOnlineDataDataProvider)
                     Environment.dataController(DestinationDeposit.class).newDataProvider());
        else
           listDataProvider = ((DestinationDepositDataHolderDataProvider)
                   Environment.dataController(DestinationDeposit.class).newDataProvider());

        // Unlike the card and IBAN pages, this page does not pass the incoming bank models to its
        // adapter.
        mAdapter = new DestinationDepositBookmarkAdapter(getContext(),listDataProvider,this);

        return mAdapter;
    }

    @Override
    protected void applyQuery(String query) {
        // Needs createAdapter to have run first, because mAdapter is unset until then.
        mAdapter.applySearchQuery(query);
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.placeholder_desposit);
    }

}
