package com.renlelin.enbank.environment;

import android.content.Context;

/**
 * A class to setup an environment as {@code client}.
 */
public class ClientEnvironment extends Environment {

    /**
     * Constructor.
     *
     * @param context   application's {@link Context}
     * @param authToken the client's authentication token
     */
    protected ClientEnvironment(Context context, String authToken) {
        // The role name "client" selects the online-first controller lookup order and the
        // client-only refreshes in Environment.
        super(context, "client", authToken);
    }
}
