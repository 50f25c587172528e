/*
 * Shows the user's cards in a list and lets them be reordered by drag and drop, then posts the new
 * order. getOwnedCardList runs the card use case, keeps a copy of the result, then waits for the
 * view model's bank list before it builds the adapter. The ordering button switches between
 * ordering and cancel modes, attaching a drag-enabled touch helper and showing the save button.
 * The save result comes back through the view model's liveData; its observer resets the mode,
 * marks the order as changed, posts a sticky ChangeOrderNotify and refreshes the stored card data.
 * initializeView must bind every view before any load or observer touches them.
 */
package com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.source.GetCardSourceUseCase;
import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;
import com.renlelin.domain.model.source.UserCard;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.ChangeOrderNotify;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.usercard.UserCardOnlineData;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.OnOwnedResourceClickListener;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.SourceCardAdapter;
import com.renlelin.enbank.ui.settings.depositSettings.popUpDialog.ShowChangeResourceDialog;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.adapter.itemTouchHelper.ItemTouchHelperCallback;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CardSettingFragment extends BaseFragment implements OnOwnedResourceClickListener,
        SourceCardAdapter.dragNDropTouchListener, ShowChangeResourceDialog.Listener {
    
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    GetCardSourceUseCase useCase;
    @Inject
    AppLogger logger;
    private CardNDepositSettingViewModel viewModel;
    private RecyclerView cardItemRecyclerView;
    private LoadingButton saveOrderButton;
    private LoadingButton orderingCardButton;
    private NoContentView viewNoContent;
    private AppCompatTextView errorMessage;
    private LinearLayout viewError;
    private LoadingView loadingView;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Set true after a save succeeds and cleared on each fresh load; cancel reads it to choose
     * between restoring preCardItems locally or reloading from the use case.
     */
    private boolean hasChangedOrder = false;
    private SourceCardAdapter mAdapter;
    /**
     * Copy of the last loaded list, so cancel can put back the order that was shown before
     * dragging began.
     */
    private List<UserCard> preCardItems;
    /**
     * Replaced on every enableDragNDrop call; it gets the adapter only while ordering mode is on.
     */
    ItemTouchHelper.Callback callback;

    public CardSettingFragment() {
    }

    public static Fragment newInstance() {
        CardSettingFragment instance = new CardSettingFragment();

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so factory, useCase and logger are set before any
        // later lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_setting_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, factory).get(CardNDepositSettingViewModel.class);
        initializeView(view);
        // Both buttons stay hidden until the list arrives; setOrientationButtonVisibility reveals
        // the ordering button once the adapter exists.
        orderingCardButton.setVisibility(View.INVISIBLE);
        saveOrderButton.setVisibility(View.INVISIBLE);
        getOwnedCardList();
    }


    public void getOwnedCardList() {

        orderingCardButton.setVisibility(View.INVISIBLE);
        saveOrderButton.setVisibility(View.INVISIBLE);
        showLoading();
        // On success the loading and error views are hidden and the changed flag is reset; on
        // failure the ordering button is hidden and the error message is shown.
        useCase.execute(new BaseObserver<List<UserCard>>(logger) {

            @Override
            public void onNext(List<UserCard> cardList) {
                super.onNext(cardList);
                hideLoading();
                hideErrorView();
                hasChangedOrder = false;
                if (cardItemRecyclerView != null) {
                    cardItemRecyclerView.setVisibility(View.VISIBLE);
                    getBankList(cardList);
                }
                // A new ArrayList is filled, so preCardItems is a separate list object from the
                // one handed on to getBankList.
                preCardItems = new ArrayList<>();
                preCardItems.addAll(cardList);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                orderingCardButton.setVisibility(View.INVISIBLE);
                hideLoading();
                showErrorView(e.getMessage());
            }
        }, "");
    }

    private void getBankList(final List<UserCard> cardList) {
        LiveData<MutableViewModelModel<List<BankModel>>> bankList = viewModel.getBankList();
        // The observer is only added when the bank list has no active observer, so repeated loads
        // do not stack observers on it.
        if (!bankList.hasActiveObservers()) {
            bankList.observe(this, bankModelListModel -> onBankListResult(cardList, bankModelListModel));
        }
    }

    private void onBankListResult(final List<UserCard> cardList, MutableViewModelModel<List<BankModel>> listModel) {
        // Only a finished, error-free, non-null result builds the adapter; loading and error
        // emissions are ignored here.
        if (!listModel.isLoading() && listModel.getThrowable() == null && listModel.getData() != null) {
            setUpAdapter(cardList, listModel.getData());
        }
    }

    private void initializeView(View view) {
        cardItemRecyclerView = view.findViewById(R.id.recycler_card_list);

        saveOrderButton = view.findViewById(R.id.loading_btn_save_order_card);
        saveOrderButton.setType(1);

        orderingCardButton = view.findViewById(R.id.btn_ordering_card);
        orderingCardButton.setType(5);

        loadingView = view.findViewById(R.id.loading_view_card_setting);

        viewNoContent = view.findViewById(R.id.empty_view_card_setting);

        viewError = view.findViewById(R.id.layout_error_card_setting);
        errorMessage = viewError.findViewById(R.id.txt_error_view);

        orderingCardButton.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.button_corner_background), R.color.white,
                ThemeUtil.getAttributeColor(getContext(), R.attr.button_corner_stroke_color));


        setUpClickListener();
        // setUpObserver uses getViewLifecycleOwner, so this must run from onViewCreated or later.
        setUpObserver();
    }

    private void setUpAdapter(List<UserCard> cardList, List<BankModel> bankList) {
        mAdapter = new SourceCardAdapter(cardList, bankList, this, this);
        cardItemRecyclerView.setAdapter(mAdapter);
        cardItemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setOrientationButtonVisibility();

    }

    public void setOrientationButtonVisibility() {
        // The count is read after a 10 ms post to the current thread's Handler. With 0 cards the
        // button is hidden and the empty view shown; with 1 card the button is hidden because
        // there is nothing to reorder; with 2 or more it is shown.
        new Handler().postDelayed(() -> {
            if (mAdapter.getItemCount() > 0) {
                if (mAdapter.getItemCount() == 1) {
                    orderingCardButton.setVisibility(View.GONE);
                } else {
                    orderingCardButton.setVisibility(View.VISIBLE);
                }
                hideEmptyView();
            } else {
                orderingCardButton.setVisibility(View.GONE);
                showEmptyView();
            }
        }, 10);
    }

    private void setUpClickListener() {
        orderingCardButton.setOnClickListener(v -> {
            // The button's text is the only mode state: "ordering" text enters ordering mode,
            // "cancel" text leaves it.
            if (orderingCardButton.getText().equals(getResources().getString(R.string.ordering))) {
                orderingCardButton.setText(R.string.cancel);
                saveOrderButton.setVisibility(View.VISIBLE);
                mAdapter.visibleMoveIcon(true);
                enableDragNDrop(true);

            } else if (orderingCardButton.getText().equals(getResources().getString(R.string.cancel))) {
                mAdapter.visibleMoveIcon(false);
                orderingCardButton.setText(R.string.ordering);
                saveOrderButton.setVisibility(View.GONE);
                if (!hasChangedOrder) {
                    // No save has happened since the last load, so the saved copy restores the old
                    // order without a network call.
                    mAdapter.updateListItems(preCardItems);
                } else {
                    // After a save, preCardItems still holds the pre-save order, so the list is
                    // reloaded instead.
                    getOwnedCardList();
                }
                enableDragNDrop(false);
            }

            // The save handler is set inside the ordering click, so it only exists after the first
            // click and is replaced on each later click.
            saveOrderButton.setOnClickListener(v1 -> {
                List<UserCard> dateItemList = mAdapter.getItemOrder();
                ArrayList<ChangeResource> changeCardOrders = new ArrayList<>();
                for (UserCard item : dateItemList) {
                    // Each card's position in the adapter's current order becomes its index; for
                    // an order [B, A] this builds ChangeResource(0, B's id) and ChangeResource(1,
                    // A's id).
                    int index = dateItemList.indexOf(item);
                    changeCardOrders.add(new ChangeResource(index, item.getUniqueId()));
                }
                showLoading();
                viewModel.postResourceOrder(new ResourceOrder(true, ResourceType.Card.name(), changeCardOrders));

            });
        });
    }

    private void setUpObserver() {
        // Handles the save request's three states: loading, error and success.
        viewModel.liveData.observe(getViewLifecycleOwner(), booleanModel -> {
            if (booleanModel.isLoading()) {
                orderingCardButton.setVisibility(View.INVISIBLE);
                saveOrderButton.setVisibility(View.INVISIBLE);
                showLoading();
                hideEmptyView();
            } else if (booleanModel.getThrowable() != null) {
                orderingCardButton.setVisibility(View.INVISIBLE);
                saveOrderButton.setVisibility(View.INVISIBLE);
                hideLoading();
                hideEmptyView();
                showErrorView(booleanModel.getThrowable().getMessage());
                // A failed save posts a sticky false notification.
                EventBus.getDefault().postSticky(new ChangeOrderNotify(false));
            } else {
                orderingCardButton.setVisibility(View.VISIBLE);
                hideEmptyView();
                enableDragNDrop(false);
                if (mAdapter != null) {
                    mAdapter.visibleMoveIcon(false);
                }
                orderingCardButton.setText(R.string.ordering);
                saveOrderButton.setVisibility(View.GONE);
                // Marks that the server order now differs from preCardItems, so a later cancel
                // reloads.
                hasChangedOrder = true;

                EventBus.getDefault().postSticky(new ChangeOrderNotify(true));
                // The online card data is refreshed only when an environment is present; the data
                // provider is renewed in either case.
                if (Environment.get() != null) {
                    UserCardOnlineData temp = new UserCardOnlineData(getContext(), Environment.get().getRoleName());
                    temp.refresh();
                }
                Environment.dataController(com.renlelin.enbank.model.usercard.UserCard.class).newDataProvider();
                hideLoading();
            }
        });

    }

    /**
     * An ItemTouchHelperCallback built with null is used to turn dragging off. The previous helper
     * is detached first, so two helpers never handle touches on the same RecyclerView.
     */
    private void enableDragNDrop(boolean isDrag) {
        if (isDrag) {
            callback = new ItemTouchHelperCallback(mAdapter);
        } else {
            callback = new ItemTouchHelperCallback(null);
        }
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(cardItemRecyclerView);

    }

    /**
     * Also hides the empty view, so the error and empty states never show together.
     */
    private void showErrorView(String error) {
        errorMessage.setText(error);
        viewError.setVisibility(View.VISIBLE);
        viewNoContent.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's layout space while loading.
        cardItemRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        cardItemRecyclerView.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.VISIBLE);
        viewNoContent.setText(R.string.msg_has_not_any_card);
    }

    private void hideEmptyView() {
        cardItemRecyclerView.setVisibility(View.VISIBLE);
        viewNoContent.setVisibility(View.GONE);
    }

    @Override
    public void onOwnedCardItemClickListener(Object object) {
        // A sticky true notification is posted before the change dialog opens.
        EventBus.getDefault().postSticky(new ChangeOrderNotify(true));
        UserCard item = (UserCard) object;
        ShowChangeResourceDialog<UserCard> showChangeResourceDialog = new ShowChangeResourceDialog<>();
        showChangeResourceDialog.showChangeDialog(this, item, ResourceType.Card, cardItemRecyclerView, loadingView, this);
    }

    @Override
    public void onItemDelete() {
        // A deletion reloads the whole list, which also rebuilds the adapter and resets the
        // buttons.
        getOwnedCardList();
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // The helper is only present after enableDragNDrop has run, which happens when ordering
        // mode is entered.
        if (viewHolder != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }
}
