/*
 * An Environment with the fixed role name "guest", taking its auth token from the AppStatus for
 * the given context.
 */
package com.renlelin.enbank.environment;

import android.content.Context;

import com.renlelin.enbank.AppStatus;

public class GuestEnvironment extends Environment {
    protected GuestEnvironment(Context context) {
        super(context, "guest", AppStatus.getInstance(context).getAuthToken());
    }
}
