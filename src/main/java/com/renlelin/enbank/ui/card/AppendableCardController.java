/*
 * Card controller that wraps its Card in a vertical LinearLayoutCompat so subclasses can add views
 * around the card through getContainer(). It overrides create to build this container instead of
 * the bare card, so getCard returns the inner card while getView returns the outer container.
 */
package com.renlelin.enbank.ui.card;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renlelin.enbank.view.group.Card;

public class AppendableCardController extends CardController{
    private LinearLayoutCompat mContainer;
    private Card mCard;

    @Override
    protected void create(Context context, StackController stackController, VariableManager variables) {
        mContainer = new LinearLayoutCompat(context);
        // Lets child views, including the card, draw outside the container's bounds.
        mContainer.setClipChildren(false);
        mContainer.setOrientation(LinearLayoutCompat.VERTICAL);
        mCard = new Card(context);
        mContainer.addView(mCard);

        setStackController(stackController);
        setVariableManager(variables);
        // The tag goes on the container because it is the view handed to the host, while the base
        // create tags the card itself.
        mContainer.setTag(this);
        // Must run after mCard is assigned, because setClickListener reads getCard(), which this
        // class overrides to return mCard.
        setClickListener();
    }

    @Override
    public Card getCard() {
        return mCard;
    }

    @Override
    public View getView() {
        return mContainer;
    }

    protected LinearLayoutCompat getContainer(){
        return mContainer;
    }
}
