/*
 * Saves the current environment's role name, auth token and action list into an Android Bundle,
 * and rebuilds an environment from those entries later. saveEnvironmentInstance writes the three
 * entries. retainEnvironmentFromBundle reads them back, picks a guest or client environment by
 * role name, and installs it through Environment.set. When the bundle, the role name or, for a
 * non-guest role, the token is missing, nothing is installed and the global environment already
 * set stays in place.
 */
package com.renlelin.enbank.environment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.renlelin.enbank.action.Action;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentRetainer {
    /**
     * Bundle keys shared by the save and restore methods; each value must be read under the same
     * key it was written with.
     */
    private static String SAVED_INSTANCE_ENV_ROLE_NAME = "saved-instance-env-role-name";
    private static String SAVED_INSTANCE_ENV_AUTH_TOKEN = "saved-instance-env-auth-token";
    private static String SAVED_INSTANCE_ENV_ACTIONS_LIST = "saved-instance-env-actions-list";

    public static void retainEnvironmentFromBundle(Bundle savedInstanceState, Context context) {
        if (savedInstanceState == null)
            return;

        // The environment built below is given the application context rather than the caller's
        // context, which may be an activity.
        context = context.getApplicationContext();

        String roleName = savedInstanceState.getString(SAVED_INSTANCE_ENV_ROLE_NAME);
        String authToken = savedInstanceState.getString(SAVED_INSTANCE_ENV_AUTH_TOKEN);
        List<Action> actions = savedInstanceState.getParcelableArrayList(SAVED_INSTANCE_ENV_ACTIONS_LIST);

        Log.i("EnvironmentRetainer", "retainEnvironmentFromBundle: Restoring with role name " + roleName);

        // saveEnvironmentInstance writes no role name when it has no environment, so such a bundle
        // restores nothing.
        if (TextUtils.isEmpty(roleName)) {
            return;
        }

        Log.i("EnvironmentRetainer", "retainEnvironmentFromBundle: Role name is not Empty");

        Environment environment = null;

        // "guest" is the role name GuestEnvironment passes to its superclass, so a saved guest
        // comes back as a guest; any other role name is rebuilt as a client.
        if (roleName.equals("guest")) {
            environment = instantiateGuestEnvironment(context, actions);
        } else {
            Log.i("EnvironmentRetainer", "retainEnvironmentFromBundle: Restoring with client auth");

            // A non-guest role with an empty or missing token leaves environment null, so
            // Environment.set is skipped.
            if (!TextUtils.isEmpty(authToken))
                environment = instantiateClientEnvironment(context, authToken, actions);
        }

        if (environment != null) {
            Environment.set(environment);
        }
    }

    public static void saveEnvironmentInstance(Environment environment, Bundle outState) {
        Log.i("EnvironmentRetainer", "onSaveInstanceState: Environment is saving with instance of " + Environment.get());

        if (environment == null)
            return;

        String roleName = environment.getRoleName();
        String authToken = environment.getAuthToken();
        outState.putString(SAVED_INSTANCE_ENV_ROLE_NAME, roleName);
        outState.putString(SAVED_INSTANCE_ENV_AUTH_TOKEN, authToken);

        // The actions are stored as a parcelable list, so getActions must return an ArrayList of
        // Parcelable actions for this cast to succeed.
        outState.putParcelableArrayList(SAVED_INSTANCE_ENV_ACTIONS_LIST, (ArrayList<? extends Parcelable>) environment.getActions());

        Log.i("EnvironmentRetainer", "saveEnvironmentInstance: bundling values: " + roleName);
    }

    private static Environment instantiateGuestEnvironment(Context context, List<Action> actions) {
        Log.i("EnvironmentRetainer", "retainEnvironmentFromBundle: Initializing guest environment");

        Environment environment = new GuestEnvironment(context);
        environment.setActions(actions);
        return environment;
    }

    private static Environment instantiateClientEnvironment(Context context, String authToken, List<Action> actions) {
        ClientEnvironment environment = new ClientEnvironment(context, authToken);
        environment.setActions(actions);
        return environment;
    }
}
