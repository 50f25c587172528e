/*
 * Declares identifiable models that carry a unique id string and a float sort order, with the
 * column names that store them.
 */
package com.renlelin.enbank.data.dataholder;

import com.renlelin.enbank.data.Identifiable;

public interface Orderable extends Identifiable {
    String COLUMN_ORDER = "order";
    String COLUMN_UNIQUE_ID = "uniqueId";

    String getUniqueId();
    void setOrder(float value);
    float getOrder();
}
