/*
 * An Identifiable with a settable local id, which PagingData.update copies from stored rows.
 */
package com.renlelin.enbank.data.pagingdata;

import com.renlelin.enbank.data.Identifiable;

public interface VeryIdentifiable extends Identifiable
{
	public Long getLocalId ();
	public void setLocalId(long localId);
}
