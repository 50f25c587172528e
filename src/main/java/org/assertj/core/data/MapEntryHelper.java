/*
 * Declares an empty public class with no fields, constructors or methods, so it holds no state or
 * behavior.
 */
package org.assertj.core.data;

public class MapEntryHelper {
}
