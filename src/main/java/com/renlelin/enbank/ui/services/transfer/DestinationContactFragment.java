/*
 * Page of the destination-type picker that lists device contacts and passes a tapped contact to
 * the listener given to newInstance. BaseDestinationFragment calls createAdapter, applyQuery and
 * getPlaceHolderText. The bank list it supplies is not used by this page.
 */
package com.renlelin.enbank.ui.services.transfer;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.contact.ContactsProvider;
import com.renlelin.enbank.model.destinationContact.DestinationContactAdapter;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BaseDestinationFragment;

import java.util.List;

public class DestinationContactFragment extends BaseDestinationFragment {

    /**
     * Set only in createAdapter, so applyQuery depends on the base fragment having built the
     * adapter first.
     */
    DestinationContactAdapter mAdapter;
    MultipleDestinationTypeSelectPagerAdapter.DestinationContactListener destinationContactListener;


    public void setDestinationContactListener(MultipleDestinationTypeSelectPagerAdapter.DestinationContactListener destinationContactListener) {
        this.destinationContactListener = destinationContactListener;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter(List<BankModel> bankModels) {
        ContactsProvider cardProvider = new ContactsProvider(getContext());
        mAdapter = new DestinationContactAdapter(getContext(),
                cardProvider, this);
        return mAdapter;
    }

    @Override
    protected void applyQuery(String query) {
        mAdapter.applySearchQuery(query);
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.placeholder_no_contact_to_show);
    }

    @Override
    public void onDestinationContactItemClicked(Contact contact) {
        // The listener is supplied only through setDestinationContactListener, normally by
        // newInstance, and it must be set before any click arrives.
        destinationContactListener.onContactSelected(contact);
    }

    /**
     * Builds the fragment and attaches the listener in one step, so pages made here are ready to
     * report a selection.
     */
    public static DestinationContactFragment newInstance(MultipleDestinationTypeSelectPagerAdapter.DestinationContactListener destinationContactListener) {
        DestinationContactFragment fragment = new DestinationContactFragment();
        fragment.setDestinationContactListener(destinationContactListener);
        return fragment;
    }
}
