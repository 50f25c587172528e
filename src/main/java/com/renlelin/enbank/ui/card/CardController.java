/*
 * Base class for one card screen hosted by a StackController. create() builds a Card, stores the
 * StackController and shared VariableManager, tags the card with this controller and routes the
 * card's button and help clicks to overridable hooks. Context, activity, activity results,
 * permission requests and open state all go through the StackController, so create must run before
 * any of them. The loading methods pair the stack's loading state with disabling the card and
 * switching it into loading mode.
 */
package com.renlelin.enbank.ui.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.Closeable;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.group.Card;

public abstract class CardController implements Closeable {
    private StackController mStackController;
    private VariableManager mVariables;
    private Card mCard;

    /**
     * Defaults to allowing back navigation; subclasses may override it.
     */
    public boolean canGoBack() {
        return true;
    }

    protected void create(Context context, StackController stackController, VariableManager variables) {
        Card card = new Card(context);
        setStackController(stackController);
        setVariableManager(variables);
        // The tag lets code that holds only the view get back to its controller through getTag().
        card.setTag(this);
        setCard(card);
        // Comes after setCard because setClickListener reads the card through getCard().
        setClickListener();
    }

    /**
     * Package-private so that same-package subclasses with their own create, such as
     * AppendableCardController, can wire clicks once their card exists. Each listener calls the
     * matching overridable hook.
     */
    void setClickListener() {
        Card card = getCard();
        card.setOnPositiveButtonClickListener(v -> onPositiveButtonClicked());
        card.setOnSecondaryButtonClickListener(v -> onSecondaryButtonClicked());
        card.setOnNeutralButtonClickListener(v -> onNeutralButtonClicked());
        card.setOnHelpClickListener(v -> onHelpClicked());
        card.setOnActionButtonClickListener(v -> onActionButtonClicked());
    }

    void setVariableManager(VariableManager mVariables) {
        this.mVariables = mVariables;
    }

    /**
     * This method is called when card is first time created.
     * It is the best place if you want to initialize card from CardController.getCard().
     */
    public void onCreate() {
    }

    public Card getCard() {
        return mCard;
    }
    public void setCard(Card mCard) {
        this.mCard = mCard;
    }

    public View getView(){
        return getCard();
    }


    public void onResume() {
    }

    public void onPause() {
    }

    public StackController getStackController() {
        return mStackController;
    }

    void setStackController(StackController mStackController) {
        this.mStackController = mStackController;
    }

    public VariableManager getVariables() {
        return mVariables;
    }

    public void onPositiveButtonClicked() {
        // Casts the stack's context to BaseActivity; any other context type throws
        // ClassCastException.
        Utils.hideSoftInputKeyBoard((BaseActivity) getContext(), getCard());
    }

    public void onSecondaryButtonClicked() {
    }

    public void onNeutralButtonClicked() {
    }

    public void onHelpClicked() {
    }

    public void onActionButtonClicked() {
    }

    /**
     * The card is disabled while loading so its buttons cannot fire again until onLoadingFinished
     * re-enables it.
     */
    public void onLoadingStarted() {
        getStackController().onLoadingStarted();
        getCard().setEnabled(false);
        getCard().setLoading(true);
    }

    public void onLoadingFinished(boolean needBlur) {
        // needBlur is passed unchanged to the stack controller; the card itself only toggles
        // enabled and loading.
        getStackController().onLoadingFinished(needBlur);
        getCard().setEnabled(true);
        getCard().setLoading(false);
    }

    public Context getContext() {
        // Reads the field directly, so calling this before create() throws NullPointerException.
        return mStackController.getContext();
    }

    public void startActivity(Intent intent) {
        getContext().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Passes this controller so the stack can send the result back to it.
        getStackController().startActivityForResult(this, intent, requestCode);
    }

    @Override
    public boolean isStillOpen() {
        return getStackController().isStillOpen();
    }

    public String getString(@StringRes int stringRes) {
        // Resources come from the card view, so a card must already be set.
        return getCard().getResources().getString(stringRes);
    }

    public String getString(@StringRes int stringRes, Object... formatArgs) {
        return getCard().getResources().getString(stringRes, formatArgs);
    }

    public Activity getActivity() {
        // Like getContext, this needs the stack controller that create() stores.
        return mStackController.getActivity();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected final void requestPermissions(String[] permissions, int requestCode) {
        // Passes this controller so the stack can send the permission result back to it.
        getStackController().requestPermissions(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
