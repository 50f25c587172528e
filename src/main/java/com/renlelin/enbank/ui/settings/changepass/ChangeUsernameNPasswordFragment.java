/*
 * Shows tabs for changing the password and, when the username is of the new type, the username.
 * Once the view exists, initializeUi adds tab labels and may show a blocking warning dialog. It
 * then plugs a ViewPagerAdapter into a ViewPager2 and ties the two together with a
 * TabLayoutMediator. The mediator's labels follow the adapter's item count, so the tabs finally
 * shown depend on the adapter's check of the stored customer number.
 */
package com.renlelin.enbank.ui.settings.changepass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.changepass.adapter.ViewPagerAdapter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dagger.android.support.AndroidSupportInjection;

public class ChangeUsernameNPasswordFragment extends BaseFragment {
    /**
     * Used as the pager's off-screen page limit, so both pages stay built once created.
     */
    private static int TABS_COUNT = 2;

    private ViewPagerAdapter viewPagerAdapter;
    private TabLayout tabLayout;

    private ViewPager2 viewPager;

    public static Fragment newInstance() {
        return new ChangeUsernameNPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are set before the base class
        // and any restored state use them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_username_n_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeUi(view);
    }

    private void initializeUi(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        tabLayout.setBackground(new BottomDividerDrawable(getContext()));

        // The password tab is always added, and the username tab only when AppStatus reports the
        // new username type.
        tabLayout.addTab(tabLayout.newTab().setText(Utils.getSpannable(getContext(), getString(R.string.change_password))));
        if (AppStatus.isUsernameNewType(requireContext())) {
            tabLayout.addTab(tabLayout.newTab().setText(Utils.getSpannable(getContext(), getString(R.string.change_username))));
            showChangeUsernameWarningDialog();
        }

        viewPagerAdapter = new ViewPagerAdapter(getActivity());
        viewPager.setAdapter(viewPagerAdapter);
        // attach rebuilds the tabs from the adapter, labelling position 0 change password and
        // every other position change username.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0)
                tab.setText(getString(R.string.change_password));
            else
                tab.setText(getString(R.string.change_username));
        }).attach();

        viewPager.setOffscreenPageLimit(TABS_COUNT);

    }

    /**
     * The dialog can't be cancelled, so the user must pick a button: dismiss closes only the
     * dialog, while OK also finishes the host activity.
     */
    private void showChangeUsernameWarningDialog() {
        EnDialog dialog = new EnDialog.Builder(getContext())
                .setMessage(R.string.dialog_old_customer_num_change_username)
                .setSecondaryButton(R.string.dialog_dismiss, 1, Dialog::dismiss)
                .setPrimaryButton(R.string.ok, 5, dialog12 -> {
                    dialog12.dismiss();
                    // getActivity returns null once the fragment is detached, and finish is
                    // skipped then.
                    if (getActivity() != null)
                        getActivity().finish();
                })
                .setCancelable(false)
                .build();

        dialog.show();
    }
}
