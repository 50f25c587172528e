/*
 * Callback for a tapped service tile; it receives the tapped tile's service type.
 */
package com.renlelin.enbank.mvvm.feature.check.management.adapter;

import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceType;

public interface CheckServiceAdapterListener {

    void routeToService(CheckServiceType service);
}
