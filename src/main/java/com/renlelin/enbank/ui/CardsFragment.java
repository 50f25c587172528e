/*
 * Tab for cards that inflates fragment_cards, limits a child container's height to a share of the
 * screen height, and adds a ServicesFragment into its own container only once.
 */
package com.renlelin.enbank.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.services.view.ServicesFragment;
import com.renlelin.enbank.ui.content.TabContentFragment;

public class CardsFragment extends TabContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentContainerView fragmentContainer =
                view.findViewById(R.id.cards_fragment_container);
        // The full display height is used, not the parent's height. On a 2000-pixel display, the
        // container stays between 400 and 800 pixels tall.
        int height = getResources().getDisplayMetrics().heightPixels;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragmentContainer.getLayoutParams();
        // the container takes between 20% and 40% of the screen height
        params.matchConstraintMaxHeight = (int) (height * 0.4);
        params.matchConstraintMinHeight = (int) (height * 0.2);
        // constrainedHeight makes the layout apply the min and max bounds. requestLayout then lays
        // the container out again with the changed parameters.
        params.constrainedHeight = true;
        fragmentContainer.requestLayout();
        // After recreation, the child fragment manager has already restored the ServicesFragment,
        // so a new one is added only when none is found.
        if (getChildFragmentManager().findFragmentById(R.id.cards_services_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.cards_services_container, ServicesFragment.getInstance(false)).commit();
        }
    }

    @Override
    public CharSequence getTitle(Resources resources) {
        return resources.getString(R.string.cards_fragment_title);
    }
}
