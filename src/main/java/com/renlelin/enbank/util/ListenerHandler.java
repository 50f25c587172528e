package com.renlelin.enbank.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds listeners, each once. getListeners returns a copy, so listeners may unregister while it
 * is iterated.
 */
public class ListenerHandler<T> {

    private final List<T> mListeners;

    public ListenerHandler(int initialCapacity) {
        mListeners = new ArrayList<>(initialCapacity);
    }

    public synchronized void registerListener(T listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unregisterListener(T listener) {
        mListeners.remove(listener);
    }

    public synchronized List<T> getListeners() {
        return new ArrayList<>(mListeners);
    }
}
