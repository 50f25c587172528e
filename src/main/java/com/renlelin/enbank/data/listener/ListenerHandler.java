package com.renlelin.enbank.data.listener;

import java.util.ArrayList;

/**
 * Holds listeners strongly; getListeners() returns a copy, so listeners may be added or removed
 * while it is iterated.
 */
public class ListenerHandler<L> {
    private final ArrayList<L> mListeners;

    public ListenerHandler(int initialCapacity) {
        mListeners = new ArrayList<>(initialCapacity);
    }

    public synchronized void register(L listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unregister(L listener) {
        mListeners.remove(listener);
    }

    public synchronized ArrayList<L> getListeners() {
        return new ArrayList<>(mListeners);
    }

    public synchronized void clear() {
        mListeners.clear();
    }
}
