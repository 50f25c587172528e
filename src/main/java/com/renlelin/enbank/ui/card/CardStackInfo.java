/*
 * Ordered list of CardController class names that describes a card stack and can be passed in an
 * Intent as a Parcelable. Classes are stored by name and resolved back through a ClassLoader that
 * the caller supplies. Only the name list is parcelled, so an instance read from a Parcel has no
 * listeners. addCardController notifies registered listeners after each append.
 */
package com.renlelin.enbank.ui.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.listener.ListenerHandler;

import java.util.ArrayList;

public class CardStackInfo implements Parcelable {
    private ArrayList<String> mCardControllers = new ArrayList<>();
    private ListenerHandler<OnCardStackChangedListener> mOnCardStackChangedListeners = new ListenerHandler<>(2);

    public CardStackInfo() {
    }

    protected CardStackInfo(Parcel in) {
        // Reads into the list created by the field initializer, which runs before this constructor
        // body.
        in.readStringList(mCardControllers);
    }

    public void registerOnCardStackChangedListener(OnCardStackChangedListener listener) {
        mOnCardStackChangedListeners.register(listener);
    }

    public void unregisterOnCardStackChangedListener(OnCardStackChangedListener listener) {
        mOnCardStackChangedListeners.unregister(listener);
    }

    public void addCardController(Class<? extends CardController> cardControllerClass) {
        // Duplicates are allowed; the same class may appear several times in the stack.
        mCardControllers.add(cardControllerClass.getName());
        notifyCardStackChanged();
    }

    /**
     * Returns the first match after baseIndex if there is one, otherwise the last match at or
     * before baseIndex, otherwise -1. A class matches when it is cardControllerClass or a subclass
     * of it. Names the loader cannot resolve are skipped. Example: for stack [A, B, A, C, A], a
     * search for A with baseIndex 3 sets nearestIndexBefore to 2, then stops at 4 and returns 4;
     * with baseIndex 1 and stack [A, B, C], it returns 0.
     */
    public int findCardController(Class cardControllerClass, ClassLoader classLoader, int baseIndex) {
        int nearestIndexBefore = -1;
        int nearestIndexAfter = -1;
        for (int i = 0; i < mCardControllers.size(); i++) {
            String cardControllerClassName = mCardControllers.get(i);
            Class cardControllerClassInList;
            try {
                cardControllerClassInList = classLoader.loadClass(cardControllerClassName);
            } catch (ClassNotFoundException e) {
                continue;
            }

            if (cardControllerClass.isAssignableFrom(cardControllerClassInList)) {
                if (i <= baseIndex)
                    nearestIndexBefore = i;
                else if (i > baseIndex) {
                    nearestIndexAfter = i;
                    break;
                }
            }
        }

        // Any index found after baseIndex is always larger than one found before it, so max picks
        // the forward match when one exists.
        return Math.max(nearestIndexBefore, nearestIndexAfter);
    }

    public void notifyCardStackChanged() {
        for (OnCardStackChangedListener listener : mOnCardStackChangedListeners.getListeners())
            listener.onCardStackChanged();
    }

    public Class<? extends CardController> getCardController(int index, ClassLoader classLoader) {
        try {
            // An unresolvable name becomes a RuntimeException; an index outside the list throws
            // IndexOutOfBoundsException.
            return (Class<? extends CardController>) classLoader.loadClass(mCardControllers.get(index));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("CardController class with name '" + mCardControllers.get(index) + "' not found.", e);
        }
    }

    public int getCardControllersCount() {
        return mCardControllers.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only class names are written; registered listeners are not carried across.
        dest.writeStringList(mCardControllers);
    }

    public static final Creator<CardStackInfo> CREATOR = new Creator<CardStackInfo>() {
        @Override
        public CardStackInfo createFromParcel(Parcel in) {
            return new CardStackInfo(in);
        }

        @Override
        public CardStackInfo[] newArray(int size) {
            return new CardStackInfo[size];
        }
    };
}
