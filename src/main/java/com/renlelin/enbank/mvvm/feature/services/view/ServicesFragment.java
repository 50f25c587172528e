/*
 * Builds the services menu once the stored useful actions load. onCreate reads the menu kind and
 * the theme. onViewCreated sets up the list and starts the use case, whose callback calls
 * showServices. showServices flattens the provider's groups into rows, a title row followed by one
 * item row per tile. A tapped row's id is the tile key's enum name, which onMenuItemSelected turns
 * back into a key for ActionUtil. onActivityResult forwards every result to ActionUtil, so the
 * merchant-picking tiles can finish.
 */
package com.renlelin.enbank.mvvm.feature.services.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.data.entity.menu.ServicesItemKey;
import com.renlelin.domain.interactor.action.GetUsefulActionsUseCase;
import com.renlelin.domain.model.action.UsefulActionList;
import com.renlelin.domain.model.action.request.GetUsefulActionsRequest;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.menu.adapter.MenuAdapter;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuItemPresentation;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuPresentation;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuTitlePresentation;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.mvvm.feature.services.util.ActionUtil;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.presentaionMapper.action.UsefulActionPresentationMapper;
import com.renlelin.enbank.ui.presentaionModel.action.UsefulActionItemModel;
import com.renlelin.enbank.ui.presentaionModel.action.UsefulActionListModel;
import com.renlelin.enbank.ui.services.provider.card.CardServiceProvider;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;
import com.renlelin.enbank.ui.services.provider.deposit.DepositServiceProvider;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The services menu of the Deposits tab (isClient) or the Cards tab: the groups that
 * DepositServiceProvider or CardServiceProvider builds, each shown as its title and then its
 * tiles. A group without tiles is not shown. The useful-services group comes from the stored
 * useful actions.
 */
public class ServicesFragment extends BaseFragment implements MenuAdapter.OnMenuItemSelectedListener {

    /**
     * Field-injected by AndroidSupportInjection in onCreate, so both fields are null before then.
     */
    @Inject
    GetUsefulActionsUseCase getUsefulActionsUseCase;
    @Inject
    UsefulActionPresentationMapper usefulActionPresentationMapper;

    /**
     * Stays false when arguments are missing, which selects the card menu.
     */
    private boolean isClient = false;
    private String theme;
    private RecyclerView servicesRecyclerView;

    public ServicesFragment() {
    }

    /**
     * The flag goes into arguments rather than a field so that it survives fragment recreation;
     * onCreate reads it back under the same "account" key.
     */
    public static ServicesFragment getInstance(boolean isClient) {
        ServicesFragment fragment = new ServicesFragment();
        Bundle args = new Bundle();
        args.putBoolean("account", isClient);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isClient = getArguments().getBoolean("account");
        }
        // Read once per fragment instance, so a theme change reaches the tiles only when the
        // fragment is created again.
        theme = AppStatus.getInstance(getContext()).getSelectedTheme();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_services, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        servicesRecyclerView = view.findViewById(R.id.serviceRecyclerView);
        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Runs on every view creation, so a fragment that gets a new view, for example after
        // leaving the back stack, loads the useful actions again.
        getUsefulActionsUseCase.execute(new DisposableSingleObserver<UsefulActionList>() {
            @Override
            public void onSuccess(UsefulActionList usefulActionList) {
                UsefulActionListModel usefulActions = usefulActionPresentationMapper.toPresentationList(usefulActionList);
                // Takes the deposit list for the deposit menu and the card list otherwise, so the
                // useful tiles match the menu being shown.
                showServices(isClient ? usefulActions.getDepositItems() : usefulActions.getCardItems());
            }

            @Override
            public void onError(Throwable e) {
                // Without the stored useful actions the menu still shows, without that group.
                showServices(new ArrayList<>());
            }
        }, new GetUsefulActionsRequest());
    }

    private void showServices(List<UsefulActionItemModel> usefulActions) {
        // The callback can arrive after the view is destroyed. With no view, the recycler field
        // points to a discarded view, so nothing is built.
        if (getView() == null) return;
        // A new provider per build carries the theme captured in onCreate.
        HomeActionItemProvider homeActionItemProvider = new HomeActionItemProvider(getContext(), theme);
        Environment environment = Environment.get();
        List<HomeActionGroup> groups = isClient
                ? new DepositServiceProvider(getContext(), environment, homeActionItemProvider).getDepositServices(usefulActions)
                : new CardServiceProvider(getContext(), environment, homeActionItemProvider).getCardServices(usefulActions);

        // A non-empty group with two tiles yields three rows: its title row, then two item rows
        // whose ids are key names such as "CARD_TRANSFER".
        List<MenuPresentation> items = new ArrayList<>();
        for (HomeActionGroup group : groups) {
            if (group.getActions().isEmpty()) continue;
            items.add(new MenuTitlePresentation(group.getTitle()));
            for (HomeAction action : group.getActions()) {
                // The id must stay the exact enum name, because onMenuItemSelected converts it
                // back with valueOf, which throws IllegalArgumentException for any other string.
                items.add(new MenuItemPresentation(action.getId().name(), action.getTitle(), action.getDrawableRes()));
            }
        }
        // Each build replaces the adapter with a new one and registers this fragment as the
        // selection listener.
        servicesRecyclerView.setAdapter(new MenuAdapter(items, this, true));
    }

    @Override
    public void onMenuItemSelected(String menuItemId) {
        ActionUtil.startAction(this, ServicesItemKey.valueOf(menuItemId), isClient);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; ActionUtil acts only on RESULT_OK with request code 333 or
        // 666.
        ActionUtil.onActionResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Disposed in onDestroy, not onDestroyView, so a result that arrives between the two is
        // caught by the getView check in showServices.
        getUsefulActionsUseCase.dispose();
        super.onDestroy();
    }
}
