package com.renlelin.enbank.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * isStillOpen treats a fragment as closed once it has no activity, is being removed, is detached,
 * or has saved its state.
 */
public class BaseFragment extends Fragment implements Closeable{
    public BaseFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Searches for a fragment or an activity which has attached this fragment
     * and is an instance of the specified class.
     *
     * @param c The class this certain host must implement
     * @param <T> This type will be returned by the method
     * @return the object casted if possible, null otherwise
     *
     * @see #findHost(Class, Fragment)
     */
    @SuppressWarnings("unused")
    protected <T> T findHost(Class<T> c) {
        return findHost(c, this);
    }

    /**
     * Searches for a fragment or an activity which has attached the given fragment
     * and is an instance of the specified class.
     *
     * @param c The class this certain host must implement
     * @param fragment The fragment whose host is searched
     * @param <T> This type will be returned by the method
     * @return the object casted if possible, null otherwise
     */
    public static <T> T findHost(Class<T> c, Fragment fragment) {
        // Ancestor fragments are searched nearest first. The activity is tested only after the
        // top-level fragment, so a matching fragment wins over a matching activity. Returns null
        // when nothing matches or no activity is attached.
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            if (c.isInstance(parentFragment)) {
                @SuppressWarnings("unchecked") T castedParentFragment = (T) parentFragment;
                return castedParentFragment;
            } else {
                return findHost(c, parentFragment);
            }
        }

        FragmentActivity activity = fragment.getActivity();
        if (activity != null && c.isInstance(activity)) {
            @SuppressWarnings("unchecked") T castedActivity = (T) activity;
            return castedActivity;
        }
        return null;
    }

    /**
     * Assume this returns true if it has a toolbar that is inside the parent
     *
     * @return true if there is a toolbar inside.
     */
    public boolean isToolbarInset(){
        // Defaults to true. Subclasses override it when their toolbar is not inside the parent.
        return true;
    }

    @Override
    public boolean isStillOpen() {
        // After the state is saved, FragmentTransaction.commit() throws, so such a fragment also
        // counts as closed.
        boolean isRemoving = getActivity() == null;
        isRemoving |= isRemoving();
        boolean isDetached = isDetached();
        boolean stateSaved = isStateSaved();
        return !isRemoving && !isDetached && !stateSaved;
    }
}
