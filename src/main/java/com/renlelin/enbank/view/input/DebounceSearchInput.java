package com.renlelin.enbank.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Search field whose queries come as an observable that waits for typing to pause.
 */
public class DebounceSearchInput extends SearchInput {
    private static final long DEBOUNCE_MILLIS = 500;
    private final PublishSubject<String> mQueries = PublishSubject.create();

    public DebounceSearchInput(Context context) {
        super(context);
    }

    public DebounceSearchInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DebounceSearchInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onQueryChanged(String query) {
        super.onQueryChanged(query);
        if (mQueries != null) mQueries.onNext(query);
    }

    /**
     * Each query once typing has paused for half a second, repeated queries left out.
     */
    public Observable<String> getQueryObservable() {
        return mQueries.debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).distinctUntilChanged();
    }
}
