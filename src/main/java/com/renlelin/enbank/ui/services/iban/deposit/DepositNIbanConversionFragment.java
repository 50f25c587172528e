/*
 * Shows the conversion screen's tab strip and pager. After the view is inflated, it finds the
 * TabLayout and the pager, gives the tab strip a bottom-divider background, and binds both to a
 * DepositNIbanAdapter built on the child fragment manager. Selecting a tab moves the pager,
 * re-measures the chosen page and closes the soft keyboard.
 */
package com.renlelin.enbank.ui.services.iban.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.services.iban.deposit.viewPagerAdapter.DepositNIbanAdapter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.google.android.material.tabs.TabLayout;

import dagger.android.support.AndroidSupportInjection;

public class DepositNIbanConversionFragment extends BaseFragment {

    private TabLayout tabLayout;
    private WrappedHeightTabbedCardViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, following the dagger-android order for support
        // fragments.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deposit_n_iban_conversion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
    }

    private void initializeUi(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPagerMain);
        BottomDividerDrawable bottomDividerDrawable = new BottomDividerDrawable(getActivity());
        tabLayout.setBackground(bottomDividerDrawable);
        setupViewPager();
    }

    private void setupViewPager() {
        // Page fragments are held by this fragment's child manager; their getActivity() is
        // still the host activity they cast to.
        DepositNIbanAdapter adapter = new DepositNIbanAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The pager opens on index 1; setupWithViewPager then rebuilds the tabs from the adapter
        // and follows the pager's current item.
        viewPager.setCurrentItem(1);
        tabLayout.selectTab(tabLayout.getTabAt(1));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The pager switches first and only then calls reMeasureCurrentPage with that
                // position, so the measuring sees the selected page as current.
                viewPager.reMeasureCurrentPage(tab.getPosition());
                // Hides the keyboard so that an input left open on the previous page does not stay
                // over the new one.
                Utils.hideSoftInputKeyBoard(getActivity(), getView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


}
