/*
 * An object that exposes an id of a generic type, used to find items.
 */
package com.renlelin.enbank.data.onlinedata;

public interface IdentifiableOnlineObject<Id> {
	public Id getId();
}
