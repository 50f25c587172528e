/*
 * Parcelable contract for a destination: owner name, resource number and bank name have getters
 * and setters, while the resource type is read-only here.
 */
package com.renlelin.enbank.data.picker;

import android.os.Parcelable;

import com.renlelin.enbank.model.transaction.ResourceType;

public interface IDestinationModel extends Parcelable {
    String getDestinationResourceOwnerName();
    void setDestinationResourceOwnerName(String destinationResourceOwnerName);

    String getDestinationResourceNumber();
    void setDestinationResourceNumber(String destinationResourceNumber);
    ResourceType getResourceType();

    String getBankName();
    void setBankName(String bankName);
}
