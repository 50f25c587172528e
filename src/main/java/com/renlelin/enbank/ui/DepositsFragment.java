/*
 * Tab for deposits that hosts a BookletFragment and a ServicesFragment as child fragments. It
 * fades the services area out or in whenever the booklet switches tabs. The booklet reports each
 * switch through onTabChanged, and this fragment registers as its listener in onViewCreated.
 */
package com.renlelin.enbank.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.services.view.ServicesFragment;
import com.renlelin.enbank.ui.booklet.BookletFragment;
import com.renlelin.enbank.ui.content.TabContentFragment;

public class DepositsFragment extends TabContentFragment implements BookletFragment.BookletTabChangeListener {

    private FrameLayout mViewServices;

    public DepositsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_deposits, container, false);
        // Kept for onTabChanged to animate. It is the same container that the ServicesFragment is
        // added to below.
        mViewServices = rootView.findViewById(R.id.services_fragment_container);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        // A booklet restored by the child fragment manager after recreation is reused instead of
        // adding a second one. The lookup result is also needed to set the tab listener.
        BookletFragment bookletFragment = (BookletFragment) fragmentManager.findFragmentById(R.id.booklet_fragment_container);
        if (bookletFragment == null) {
            bookletFragment = BookletFragment.getInstance();
            fragmentManager.beginTransaction().add(R.id.booklet_fragment_container, bookletFragment).commit();
        }

        // The ServicesFragment is added only when the container is empty, which covers recreation
        // as well.
        if (fragmentManager.findFragmentById(R.id.services_fragment_container) == null) {
            fragmentManager.beginTransaction().add(R.id.services_fragment_container, ServicesFragment.getInstance(true)).commit();
        }
        // commit() is asynchronous and the booklet may not be attached yet, so the listener is set
        // directly on the instance.
        bookletFragment.setTabChangeListener(this);
    }

    @Override
    public void onTabChanged(boolean bankAccount) {
        // On the bank-account tab the services fade to alpha 0 over 300 ms and are then made
        // INVISIBLE, so they keep their space in the layout.
        if (bankAccount) {
            mViewServices.animate()
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(() -> mViewServices.setVisibility(View.INVISIBLE))
                    .start();
        } else {
            // VISIBLE is set before the fade-in, because a view that is still INVISIBLE would not
            // show the animation.
            mViewServices.setVisibility(View.VISIBLE);
            mViewServices.animate()
                    .alpha(1)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
    }
}
