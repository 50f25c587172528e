/*
 * Hosts one tab page of a tabbed card as a fragment whose root view is a Card. Each Card button is
 * routed to an empty hook method that subclasses can override. setup hands in the owning card
 * controller, the stack controller and the shared variables, and the pager adapter calls it before
 * the page is shown. Loading calls disable the card and switch its loading state.
 */
package com.renlelin.enbank.ui.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.group.Card;

public class CardTabFragment extends BaseFragment {

    private Card mCard;
    private CardController mCardController;
    private StackController mStackController;
    private VariableManager mVariables;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new Card(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCard = (Card) view;
        // The background is cleared, so the page shows the tabbed card's own background behind it.
        mCard.setBackground(null);
        mCard.setOnPositiveButtonClickListener(v -> onPositiveButtonClicked());
        mCard.setOnSecondaryButtonClickListener(v -> onSecondaryButtonClicked());
        mCard.setOnNeutralButtonClickListener(v -> onNeutralButtonClicked());
        mCard.setOnHelpClickListener(v -> onHelpClicked());
        mCard.setOnActionButtonClickListener(v -> onActionButtonClicked());
    }

    /**
     * These values are not saved, so after recreation they are null until the adapter calls setup
     * again.
     */
    public void setup(CardController cardController, StackController stackController, VariableManager variableManager) {
        mCardController = cardController;
        mStackController = stackController;
        mVariables = variableManager;
    }

    public Card getCard() {
        return mCard;
    }

    public CardController getCardController() {
        return mCardController;
    }

    public StackController getStackController() {
        return mStackController;
    }

    public VariableManager getVariables() {
        return mVariables;
    }

    public void onLoadingStarted() {
        // getCard is null before onViewCreated, so loading calls need the view to exist.
        getCard().setEnabled(false);
        getCard().setLoading(true);
    }

    public void onLoadingFinished(boolean isSuccess) {
        getCard().setEnabled(true);
        getCard().setLoading(false);
    }

    public void onPositiveButtonClicked() {

    }

    public void onSecondaryButtonClicked() {

    }

    public void onNeutralButtonClicked() {

    }

    public void onHelpClicked() {

    }

    public void onActionButtonClicked() {

    }
}
