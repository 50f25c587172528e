/*
 * Generic ArrayList that also declares Serializable and adds no members.
 */
package com.renlelin.enbank.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializedList<E> extends ArrayList<E> implements Serializable {
}
