package com.renlelin.enbank.data.dataProvider;

/**
 * An interface for IDataProviders that need search capability. You need to implement
 * {@link #setQuery(String)} to let the provider know when and how to query.
 *
 * The provider Notifies dataChanged when done with reloading the Data based on the new filter.
 *
 * Use {@link IDataProvider#notifyDataChanged()} in order to notify the adapter that the data is changed and the new filtered
 * result are available via {@link IDataProvider#getItemAtPosition(int)}.
 */
public interface Searchable {

    /**
     * @return the filter/query that tells which data return by the data provider.
     */
    String getQuery();

    /**
     * This method is called when the query change.
     *
     * @param query
     *            the filter/query that tells which data return by the data provider.
     */
    void setQuery(String query);

}
