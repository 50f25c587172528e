/*
 * Lets cards work on the stack that holds them: they can move between cards, find other cards'
 * controllers, report loading and launch activities or permission requests whose results come back
 * to the asking card.
 */
package com.renlelin.enbank.ui.card;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renlelin.enbank.ui.Closeable;

public interface StackController extends Closeable {

    Context getContext();

    FragmentActivity getActivity();

    View getContentView();

    @Override
    boolean isStillOpen();

    void moveForward();

    void moveBackward();

    /**
     * Switches to the card whose controller has this class. If the class is not in the stack,
     * nothing happens.
     */
    void switchToCard(Class controller);

    <T> T findCardController(Class<T> controller);

    void onLoadingStarted();

    void onLoadingFinished(boolean isSuccess);

    void startActivityForResult(CardController cardController, Intent intent, int requestCode);

    void requestPermissions(CardController cardController, String[] permissions, int requestCode);
}
