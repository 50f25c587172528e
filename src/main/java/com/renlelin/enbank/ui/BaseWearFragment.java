/*
 * Shared fragment base whose findHost lets a fragment reach a callback interface on whichever
 * ancestor implements it.
 */
package com.renlelin.enbank.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseWearFragment extends Fragment {

    /**
     * Checks parent fragments from the nearest outward and returns the first that is a T; the
     * activity is checked only when no parent is left, and null means nothing matched. Example: a
     * parent that isn't a T inside an activity that is makes the walk end at the activity.
     */
    public static <T> T findHost(Class<T> tClass, Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            if (tClass.isInstance(parentFragment))
                return (T) parentFragment;
            else
                return findHost(tClass, parentFragment);
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && tClass.isInstance(activity))
                return (T) activity;
            else
                return null;
        }
    }
}
