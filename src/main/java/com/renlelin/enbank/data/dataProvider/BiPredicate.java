/*
 * Two-argument test; ListDataProvider uses it to filter items against a query.
 */
package com.renlelin.enbank.data.dataProvider;

public interface BiPredicate<T, U> {

    boolean test(T t, U u);
}
