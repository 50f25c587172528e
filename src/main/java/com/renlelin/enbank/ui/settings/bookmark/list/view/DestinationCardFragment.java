/*
 * Card page of the bookmark pager, which also works as a card picker when built with a
 * DestinationCardListener. It builds its list adapter from an environment-dependent data provider
 * and forwards search queries to that adapter. On an item click it either hands the card to the
 * listener or falls back to the base class behaviour.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationcard.DestinationCardBookmarkAdapter;
import com.renlelin.enbank.model.destinationcard.DestinationCardDataHolderDataProvider;
import com.renlelin.enbank.model.destinationcard.DestinationCardOnlineDataDataProvider;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectPagerAdapter;

import java.util.List;

public class DestinationCardFragment extends BaseDestinationFragment {

    DestinationCardBookmarkAdapter mAdapter;
    /**
     * Null when the fragment is built with the no-argument newInstance, as PagerAdapter does, and
     * clicks then go to the base class.
     */
    MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener;

    public void setDestinationCard(MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener) {
        this.destinationCardListener = destinationCardListener;
    }

    public DestinationCardFragment() {
    }

    public static DestinationCardFragment newInstance() {
        return new DestinationCardFragment();
    }

    public static DestinationCardFragment newInstance(MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener) {
        DestinationCardFragment destinationCardFragment =  new DestinationCardFragment();
        destinationCardFragment.setDestinationCard(destinationCardListener);
        return destinationCardFragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter(List<BankModel> bankModels) {

        ListDataProvider listDataProvider;
        // Client mode gets the online provider and any other environment gets the data-holder one.
        // Each branch casts to the class the controller is expected to return in that environment.
        if (Environment.get().is("client"))
             listDataProvider = ((DestinationCardOnlineDataDataProvider)
                     Environment.dataController(DestinationCard.class).newDataProvider());
        else
             listDataProvider = ((DestinationCardDataHolderDataProvider)
                     Environment.dataController(DestinationCard.class).newDataProvider());

        // The adapter is kept in mAdapter so applyQuery can reach it. It also receives the bank
        // models and this fragment.
        mAdapter = new DestinationCardBookmarkAdapter(getContext(), listDataProvider, bankModels,this);
        return mAdapter;
    }

    @Override
    protected void applyQuery(String query) {
        // Assumes createAdapter has already run, since mAdapter is null until then.
        mAdapter.applySearchQuery(query);
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.placeholder_destinationCard);
    }

    @Override
    public void onDestinationCardItemClicked(DestinationCard destinationCard) {
        if(destinationCardListener != null)
            destinationCardListener.onCardSelected(destinationCard);
        else
            super.onDestinationCardItemClicked(destinationCard);
    }
}
