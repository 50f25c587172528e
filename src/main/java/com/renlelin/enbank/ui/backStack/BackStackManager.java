/*
 * Swaps BaseFragmentNew screens in an activity's fragmentContainer, records each on the back stack
 * under its getTagName() tag, and pops them by that tag. startFragment replaces what the container
 * holds and endFragment removes a fragment and pops its entry. getActiveFragment reads what the
 * container shows now, and hasFragmentInStack tells callers whether to pop a screen or close the
 * activity. All state lives in each activity's FragmentManager, not in this class.
 */
package com.renlelin.enbank.ui.backStack;

import android.os.Build;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import com.renlelin.enbank.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BackStackManager {

    @Inject
    public BackStackManager() {

    }

    /**
     * Always adds to the back stack; the flag only decides whether the commit runs at once or
     * waits for the main thread's next pass.
     */
    public void startFragment(FragmentActivity activity, BaseFragmentNew fragment, boolean executePendingTransactionsRightNow) {
        startFragment(activity, fragment, true, executePendingTransactionsRightNow);
    }

    private void startFragment(FragmentActivity activity, BaseFragmentNew fragment, boolean addToBackStack, boolean executePendingTransactionsRightNow) {
        try {
            FragmentManager manager = activity.getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            // The same tag names both the fragment and its back stack entry, which is what lets
            // endFragment pop it by name.
            transaction.replace(R.id.fragmentContainer, fragment, fragment.getTagName());
            if (addToBackStack)
                transaction.addToBackStack(fragment.getTagName());


            // Runs before commit so the fade is already set on the fragment when the transaction
            // executes.
            handleFragmentTransition(activity, fragment);

            // A commit after the activity has saved its state throws IllegalStateException; the
            // catch below logs it, and the transaction is not queued.
            transaction.commit();

            if (executePendingTransactionsRightNow) manager.executePendingTransactions();

        } catch (RuntimeException ex) {
            Log.e("BackStackManager", "startFragment() cannot perform after onSavedInstance ", ex);
        }
    }

    public void endFragment(FragmentActivity activity, BaseFragmentNew fragment) {
        try {
            FragmentManager manager = activity.getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment).commit();
            // Pops every entry above and including the one named by the tag, so the back stack
            // count drops along with the removed screen.
            manager.popBackStack(fragment.getTagName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

        } catch (Exception ex) {
            Log.e("BackStackManager", "endFragment() cannot perform after onSavedInstance ", ex);
        }
    }

    public BaseFragmentNew getActiveFragment(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment != null && fragment instanceof BaseFragmentNew)
            return (BaseFragmentNew) fragment;

        return null;

    }

    private void handleFragmentTransition(FragmentActivity activity, BaseFragmentNew fragment) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition exitFade = TransitionInflater.from(activity).inflateTransition(android.R.transition.fade);
            fragment.setEnterTransition(exitFade);
        }
    }

    /**
     * True only with two or more entries: after the first startFragment the count is 1, so callers
     * finish the activity rather than leave an empty container.
     */
    public boolean hasFragmentInStack(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount() > 1;
    }
}
