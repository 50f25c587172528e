package com.renlelin.enbank.data;

/**
 * An interface to get the id of an object. This is used mostly by some data providers to get stable
 * ids and for hasStableIds() function.
 */
public interface Identifiable extends RoledModel {

  public static final String ID_COLUMN_NAME = "id";

  /**
   * @return a unique id that identifies the object. This can be used to get stable id from the data
   *         provider. If the id is null the data provider should use the position to generate the
   *         id and ignore the hasStableId.
   */
  Long getId();

}
