/*
 * Keeps a list of weak references to listeners, without duplicates, under one lock. Registering,
 * unregistering and reading all prune references whose listener has been collected, so
 * getListeners returns only live listeners, as a new list.
 */
package com.renlelin.enbank.data.listener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds listeners weakly, so a registered listener does not outlive its owner; collected ones are
 * dropped when the list is read.
 */
public class WeakListenerHandler<L> {
    private final ArrayList<WeakReference<L>> mListeners;

    public WeakListenerHandler(int initialCapacity) {
        mListeners = new ArrayList<>(initialCapacity);
    }

    public synchronized void registerListener(L listener) {
        // Duplicates are found with equals on the live listeners, and this call also prunes. It
        // re-enters the lock already held, which Java monitors allow.
        if (!getListeners().contains(listener)) {
            mListeners.add(new WeakReference<>(listener));
        }
    }

    public synchronized void unregisterListener(L listener) {
        Iterator<WeakReference<L>> iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            L l = iterator.next().get();
            // Matches by identity, unlike the equals check used when registering, and removes
            // collected entries in the same pass.
            if (l == null || l == listener) {
                iterator.remove();
            }
        }
    }

    public synchronized ArrayList<L> getListeners() {
        ArrayList<L> listeners = new ArrayList<>(mListeners.size());
        Iterator<WeakReference<L>> iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            L l = iterator.next().get();
            if (l == null) {
                iterator.remove();
            } else {
                listeners.add(l);
            }
        }
        return listeners;
    }
}
