/*
 * Builds a screen that shows a single list card. onCreateView inflates the layout, sets the card's
 * title, hides its description and adds a help button that opens a dialog with the description
 * text. onViewCreated then fixes the card's height.
 */
package com.renlelin.enbank.model.peyvand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.ListCard;

public class PeyvandFragment extends BaseFragment {
    private ListCard listCard;

    /**
     * Factory with no arguments, so the fragment carries no Bundle state.
     */
    public static PeyvandFragment instantiate(){
        return new PeyvandFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_peyvand_fragment, container, false);

        listCard = view.findViewById(R.id.peyvand_listCard);
        listCard.setTitle(R.string.peyvand);
        listCard.removeDescription();
        listCard.setHelpButton();
        listCard.setOnHelpClickListener(v -> {
            HelpDialog.showHelpDialog(getContext(),0,R.string.peyvand_description,0,0);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, which must already have assigned listCard.
        listCard.setFixedHeight(true);
    }
}
