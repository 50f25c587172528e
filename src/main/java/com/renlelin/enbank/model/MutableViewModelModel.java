package com.renlelin.enbank.model;

/**
 * What a ViewModel posts to its LiveData: whether a request is running, and its data or error.
 */
public class MutableViewModelModel<T> {
    private boolean loading;
    private T data;
    private Throwable throwable;

    public MutableViewModelModel() {
    }

    public MutableViewModelModel(boolean loading, T data, Throwable throwable) {
        this.loading = loading;
        this.data = data;
        this.throwable = throwable;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
