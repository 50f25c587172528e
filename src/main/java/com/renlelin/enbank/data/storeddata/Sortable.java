package com.renlelin.enbank.data.storeddata;

import com.renlelin.enbank.data.Identifiable;

/**
 * A row kept only on the device by a StoredData; it is given its place in the list when stored.
 */
public interface Sortable extends Identifiable {
    void setId(long id);

    void setSortOrder(int sortOrder);
}
