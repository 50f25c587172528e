/*
 * Shows the check-services tab: a header with the user's name, shahab id and customer number, and
 * a grid of check services that opens CheckServiceActivity for the chosen service. After injection
 * in onAttach, onViewCreated gets the view model, binds the header views, requests the profile
 * summary cache first and lays out the features from the injected item provider. Header data
 * arrives through LiveData observed on the view lifecycle, and an error or an empty shahab id from
 * the cached read brings one further ONLINE_FIRST request. The grid's column count and cell size
 * are worked out from the screen width and dimension resources.
 */
package com.renlelin.enbank.mvvm.feature.check.management;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.RTLGridItemDecoration;
import com.renlelin.enbank.data.adapter.RtlGridLayoutManager;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.management.adapter.CheckServiceAdapter;
import com.renlelin.enbank.mvvm.feature.check.management.adapter.CheckServiceAdapterListener;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceModel;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceType;
import com.renlelin.enbank.mvvm.feature.check.management.view.provider.CheckManagementItemProvider;
import com.renlelin.enbank.mvvm.feature.check.management.viewmodel.CheckManagementViewModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class CheckManagementTabFragment extends TabContentFragment implements CheckServiceAdapterListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    CheckManagementItemProvider itemProvider;
    private CheckManagementViewModel viewModel;
    private RecyclerView featureList;
    private TextView name;
    private TextView shahabId;
    private AppCompatImageView shahabCopyIcon;
    private TextView customerNumber;
    private View rootView;
    /**
     * Strategy of the latest profile-summary request; setHeaderData reads it to decide whether an
     * online follow-up is still allowed.
     */
    private CacheStrategy profileSummaryStrategy;
    /**
     * Last shahab id received, read by the copy icon's click listener; it stays null until header
     * data with an id arrives.
     */
    private String userShahabId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs here, so viewModelFactory and itemProvider are set before onViewCreated
        // reads them.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_check_management_tab, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment, so the same CheckManagementViewModel is
        // returned across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CheckManagementViewModel.class);
        initView(view);
        // The header starts from cache; setHeaderData may follow up with ONLINE_FIRST.
        getHeaderData(CacheStrategy.CACHE_FIRST);
        displayFeatures(itemProvider.getCheckFeatures());

    }

    private void initView(View view) {
        featureList = view.findViewById(R.id.recyclerList);
        name = view.findViewById(R.id.tv_name);
        shahabId = view.findViewById(R.id.tv_shahab);
        customerNumber = view.findViewById(R.id.tv_customer_no);
        shahabCopyIcon = view.findViewById(R.id.icon_copy_shahab);
        // Tints the copy icon with the theme's bg_flavor colour; SRC_IN keeps the icon's shape and
        // replaces its colour.
        shahabCopyIcon.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.bg_flavor), PorterDuff.Mode.SRC_IN);
        // userShahabId is read when the icon is clicked, not when the listener is set, so the
        // latest header value is copied.
        shahabCopyIcon.setOnClickListener(v -> Utils.copyText(getContext(), getString(R.string.shahab_id), userShahabId));
    }

    private void getHeaderData(CacheStrategy strategy) {
        // Stored before the request so the result callback knows which strategy produced it.
        profileSummaryStrategy = strategy;
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> profileSummary = viewModel.getProfileSummary(strategy);
        // The observer is added only when the returned LiveData has none. If the view model
        // returns the same LiveData for a repeat call, this stops a second observer from handling
        // each update twice.
        if (!profileSummary.hasActiveObservers()) {
            profileSummary.observe(getViewLifecycleOwner(), this::setHeaderData);
        }
    }

    private void setHeaderData(MutableViewModelModel<ProfileSummaryPresentationModel> model) {
        // Loading states are skipped; only a finished result carrying a throwable or data changes
        // the screen.
        if (!model.isLoading()) {
            if (model.getThrowable() != null) {
                ENSnack.showFailure(rootView, model.getThrowable().getMessage(), true);
                // Only a CACHE_FIRST failure retries with ONLINE_FIRST. An ONLINE_FIRST failure
                // just shows the snackbar, so there is at most one extra request.
                if (profileSummaryStrategy == CacheStrategy.CACHE_FIRST) {
                    getHeaderData(CacheStrategy.ONLINE_FIRST);
                }
            } else if (model.getData() != null) {
                ProfileSummaryPresentationModel profileSummary = model.getData();
                name.setText(profileSummary.getFullName(getContext()));
                userShahabId = profileSummary.getShahabId();
                shahabId.setText(userShahabId);
                if (!TextUtils.isEmpty(userShahabId)) {
                    shahabCopyIcon.setVisibility(View.VISIBLE);
                } else {
                    shahabCopyIcon.setVisibility(View.GONE);
                    // An empty id from the cache leads to one ONLINE_FIRST request; an online
                    // result with no id only hides the copy icon.
                    if (profileSummaryStrategy == CacheStrategy.CACHE_FIRST) {
                        getHeaderData(CacheStrategy.ONLINE_FIRST);
                    }
                }
                // The customer number is set in both branches, even when an online refresh
                // follows.
                customerNumber.setText(profileSummary.getCustomerNumber());
            }
        }
    }

    public void displayFeatures(List<CheckServiceModel> services) {
        int itemPadding = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        // The span count is computed first because the item size given to the adapter and the
        // layout manager both depend on it.
        int spanCount = calculateSpanCount(itemPadding);
        CheckServiceAdapter adapter = getAdapter(services, itemPadding, spanCount);

        featureList.setAdapter(adapter);
        featureList.setLayoutManager(getLayoutManager(spanCount));
        // The decoration is added once only; without this check, each further displayFeatures call
        // would stack another spacing decoration and widen the gaps.
        if (featureList.getItemDecorationCount() == 0) {
            featureList.addItemDecoration(getItemDecoration(spanCount, itemPadding));
        }
    }

    @NonNull
    private RTLGridItemDecoration getItemDecoration(int spanCount, int itemPadding) {
        return new RTLGridItemDecoration(spanCount, itemPadding, true);
    }

    private CheckServiceAdapter getAdapter(List<CheckServiceModel> services, int itemPadding, int spanCount) {
        Pair<Integer, Integer> itemSize = getItemSize(itemPadding, spanCount);
        CheckServiceAdapter adapter = new CheckServiceAdapter(services, itemSize.first, itemSize.second, itemPadding);
        adapter.setAdapterItemClickListener(this);
        return adapter;
    }

    @NonNull
    private RtlGridLayoutManager getLayoutManager(int spanCount) {
        return new RtlGridLayoutManager(getContext(), spanCount);
    }

    private Pair<Integer, Integer> getItemSize(int itemPadding, int spanCount) {
        int containerWidth = getResources().getDisplayMetrics().widthPixels;
        // This padding uses content_item_padding, while calculateSpanCount uses
        // feature_grid_item_base_padding_left_or_right, so the two widths can differ.
        int containerPadding = getResources().getDimensionPixelSize(R.dimen.content_padding) + 2 * getResources().getDimensionPixelSize(R.dimen.content_item_padding);
        int featureGridWidthRatio = getResources().getDimensionPixelSize(R.dimen.feature_grid_width_ratio);
        int featureGridHeightRatio = getResources().getDimensionPixelSize(R.dimen.feature_grid_height_ratio);
        // Example: width 1080, containerPadding 48, itemPadding 16 and spanCount 4 give (1080 - 48
        // - 16 * 5) / 4 = 238 px, because there are spanCount + 1 gaps.
        int itemWidth = (containerWidth - containerPadding - itemPadding * (spanCount + 1)) / spanCount;
        // Multiplying before dividing keeps integer precision: with ratios 100 wide and 120 high,
        // 238 * 120 / 100 = 285.
        int itemHeight = (itemWidth * featureGridHeightRatio) / (featureGridWidthRatio);
        return Pair.create(itemWidth, itemHeight);
    }

    private int calculateSpanCount(int itemPadding) {
        int maxSpanCount = 4;
        int containerWidth = getResources().getDisplayMetrics().widthPixels;
        int containerPadding = getResources().getDimensionPixelSize(R.dimen.content_padding) + 2 * getResources().getDimensionPixelSize(R.dimen.feature_grid_item_base_padding_left_or_right);
        int featureGridWidthRatio = getResources().getDimensionPixelSize(R.dimen.feature_grid_width_ratio);
        // Counts how many cells of width featureGridWidthRatio plus one gap fit after the
        // container padding and a leading gap, capped at maxSpanCount. For example, (1080 - 48 -
        // 16) / (16 + 200) = 4 after integer truncation.
        int spanCount = Math.min((containerWidth - containerPadding - itemPadding) / (itemPadding + featureGridWidthRatio), maxSpanCount);
        return spanCount;
    }

    @Override
    public void routeToService(CheckServiceType service) {
        startActivity(CheckServiceActivity.getIntent(getContext(), service));
    }
}
