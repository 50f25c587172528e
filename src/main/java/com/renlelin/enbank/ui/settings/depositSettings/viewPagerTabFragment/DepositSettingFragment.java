/*
 * Shows the user's deposits in a list where each one can be shown or hidden, and where their order
 * can be changed by drag and drop and saved. Loading goes through the injected use case: its
 * result fills a new adapter and decides which buttons appear. The ordering button's label holds
 * the mode: it switches between browsing and ordering. A save posts a ResourceOrder through the
 * view model, and the liveData observer then ends ordering mode. Visibility switches call
 * ApiManager directly and update the cached Deposit data controller and the counter. Injection in
 * onAttach must come before onViewCreated, and initializeUi must bind the views before
 * getOwnedDepositList touches them.
 */
package com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.source.GetDepositSourceUseCase;
import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;
import com.renlelin.domain.model.source.DepositDomainModel;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.DataController;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositOnlineData;
import com.renlelin.enbank.model.deposit.DepositOwnerType;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.DepositVisibilityViewHolder;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.OnOwnedResourceClickListener;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.SourceDepositAdapter;
import com.renlelin.enbank.ui.settings.depositSettings.popUpDialog.ShowChangeResourceDialog;
import com.renlelin.enbank.util.TypefaceSpan;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.adapter.itemTouchHelper.ItemTouchHelperCallback;
import com.renlelin.enbank.view.button.LoadingButton;
import com.google.android.gms.common.util.CollectionUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DepositSettingFragment extends BaseFragment implements DepositVisibilityViewHolder.DepositVisibilityChangeListener, OnOwnedResourceClickListener {

    /**
     * Set true by the observer after a successful save and reset to false on every fresh load;
     * Cancel reads it to choose between restoring the list locally and reloading it.
     */
    private boolean hasChangedOrder = false;


    /**
     * A snapshot of the last loaded order, kept in its own list separate from the one handed to
     * the adapter, so Cancel can put back the loaded order.
     */
    private List<DepositDomainModel> preDepositItems;
    @Inject
    ViewModelProvider.Factory factory;
    private CardNDepositSettingViewModel viewModel;

    private RecyclerView mList;
    private SourceDepositAdapter mAdapter;
    private LoadingButton orderingCardButton, saveOrderButton;
    private NoContentView mViewNoContent;
    private AppCompatTextView mTextCounterValue, showStatus, errorMessage;
    private LinearLayout viewError;
    private ConstraintLayout containerTop;
    private LoadingView loadingView;

    /**
     * Replaced on each enableDragNDrop call and used by startDrag, so it stays null until ordering
     * mode has been entered or left once.
     */
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper.Callback callback;

    @Inject
    GetDepositSourceUseCase useCase;

    @Inject
    AppLogger logger;

    public static Fragment newInstance() {
        return new DepositSettingFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fills factory, useCase and logger, which onViewCreated and getOwnedDepositList need, so
        // it must run before the view is created.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_setting_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model and its liveData survive view recreation
        // while the fragment lives.
        viewModel = new ViewModelProvider(this, factory).get(CardNDepositSettingViewModel.class);
        initializeUi(view);

        // Both buttons stay hidden until the load result shows whether there is anything to
        // reorder.
        orderingCardButton.setVisibility(View.INVISIBLE);
        saveOrderButton.setVisibility(View.INVISIBLE);
        getOwnedDepositList();
    }

    /**
     * Shows the loader, then lets the observer set the list, buttons and empty or error views from
     * the use case result; also used by Cancel to reload after a saved reordering.
     */
    public void getOwnedDepositList() {

        orderingCardButton.setVisibility(View.INVISIBLE);
        saveOrderButton.setVisibility(View.INVISIBLE);
        showLoading();

        useCase.execute(


                new BaseObserver<List<DepositDomainModel>>(logger) {
                    @Override
                    public void onNext(List<DepositDomainModel> depositDomainModels) {
                        super.onNext(depositDomainModels);

                        hideErrorView();
                        hideLoading();

                        mList.setVisibility(View.VISIBLE);

                        // A fresh load already reflects the server order, so the flag from an
                        // earlier save no longer applies.
                        hasChangedOrder = false;

                        preDepositItems = new ArrayList<>();
                        preDepositItems.addAll(depositDomainModels);
                        if (!depositDomainModels.isEmpty()) {

                            showNoContent(false);

                            // Reordering needs at least two deposits; with exactly one, both the
                            // ordering and save buttons are removed.
                            if (depositDomainModels.size() > 1) {
                                orderingCardButton.setVisibility(View.VISIBLE);
                            } else
                                {
                                orderingCardButton.setVisibility(View.GONE);
                                saveOrderButton.setVisibility(View.GONE);
                            }

                            // Builds a new adapter each time, replacing mAdapter and the adapter's
                            // earlier order.
                            setRecyclerView(depositDomainModels);

                        } else {
                            orderingCardButton.setVisibility(View.GONE);
                            showNoContent(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without a list there is nothing to order, so the ordering button is
                        // removed along with the loader.
                        orderingCardButton.setVisibility(View.GONE);
                        hideLoading();
                        showErrorView(e.getMessage());
                    }
                }
                , "");
    }

    private void initializeUi(View view) {

        orderingCardButton = view.findViewById(R.id.ordering_card);
        orderingCardButton.setType(5);

        mTextCounterValue = view.findViewById(R.id.text_counter);

        mList = view.findViewById(R.id.list);
        mViewNoContent = view.findViewById(R.id.nocontent);


        saveOrderButton = view.findViewById(R.id.save_order_btn);
        saveOrderButton.setType(1);
        viewError = view.findViewById(R.id.error_view);
        errorMessage = viewError.findViewById(R.id.error_message);
        loadingView = view.findViewById(R.id.loading_view);
        showStatus = view.findViewById(R.id.text_show);
        containerTop = view.findViewById(R.id.container_top);

        orderingCardButton.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.primaryColorLight),
                R.color.color_text_app_primary_light,
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccent));

        // The counter is computed from the cached Deposit data controller, not from the use case
        // result, and is left unset when that cache is null or empty.
        List<Deposit> dataControllerAll = ((DepositOnlineData) Environment.dataController(Deposit.class)).getAll();

        if(!CollectionUtils.isEmpty(dataControllerAll)){
            setCounter(dataControllerAll);
        }

        setUpClickListener();
        // Registered once per view, tied to the view lifecycle so updates stop when the view is
        // destroyed.
        setUpObserver();

    }

    public void showNoContent(boolean show) {
        if (show) {
            mViewNoContent.setVisibility(View.VISIBLE);
            if (getContext() != null) {
                mViewNoContent.setText(getContext().getString(R.string.wallet_without_deposit_source));
            }
        } else {
            mViewNoContent.setVisibility(View.GONE);
        }
    }

    private void setUpClickListener() {

        // The mode is read from the button text, so the labels compared here must match the ones
        // set below and in the observer.
        orderingCardButton.setOnClickListener(v -> {
            if (orderingCardButton.getText().equals(getResources().getString(R.string.action_order_cards))) {
                orderingCardButton.setText(R.string.cancel);
                saveOrderButton.setVisibility(View.VISIBLE);
                mTextCounterValue.setVisibility(View.GONE);
                mAdapter.visibleMoveIcon(true);
                showStatus.setVisibility(View.INVISIBLE);

                // Attaches a touch helper built on the current adapter so rows can be dragged.
                enableDragNDrop(true);

            } else if (orderingCardButton.getText().equals(getResources().getString(R.string.cancel))) {
                showStatus.setVisibility(View.VISIBLE);
                orderingCardButton.setText(R.string.action_order_cards);
                saveOrderButton.setVisibility(View.GONE);
                mTextCounterValue.setVisibility(View.VISIBLE);

                enableDragNDrop(false);

                mAdapter.visibleMoveIcon(false);
                // An unsaved reordering is reverted locally; after a saved one the list is reloaded
                if (!hasChangedOrder) {
                    mAdapter.updateListItems(preDepositItems);
                } else {
                    getOwnedDepositList();
                }

            }


            // The save listener is assigned inside this click handler, so the save button gets no
            // listener until the ordering button has been clicked once, and each click replaces
            // it.
            saveOrderButton.setOnClickListener(v1 -> {
                List<DepositDomainModel> orderList = mAdapter.getItemOrder();

                ArrayList<ChangeResource> changeResources = new ArrayList<>();
                for (DepositDomainModel model : orderList) {
                    // indexOf returns the first match, so for A, B, C the positions are 0, 1, 2;
                    // an element equal to an earlier one would get the earlier index.
                    int position = orderList.indexOf(model);
                    ChangeResource changeResource = new ChangeResource(position, model.getUniqueId());
                    changeResources.add(changeResource);
                }

                showLoading();
                // The result comes back through the liveData observer, which hides the loader.
                viewModel.postResourceOrder(new ResourceOrder(true, ResourceType.Deposit.name(), changeResources));

            });

        });


    }

    /**
     * Detaches any previous helper first so only one can act on the list; disabling leaves a new,
     * unattached helper in mItemTouchHelper.
     */
    private void enableDragNDrop(boolean enable) {

        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        if (enable) {
            callback = new ItemTouchHelperCallback(mAdapter);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(mList);
        } else {
            callback = new ItemTouchHelperCallback(null);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(null);
        }
    }


    private void setUpObserver() {

        // Each emission is one of three states: loading, failed with a throwable, or a finished
        // save.
        viewModel.liveData.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) mutableViewModelModel -> {

            if (mutableViewModelModel.isLoading()) {
                showLoading();
                return;
            }
            if (mutableViewModelModel.getThrowable() != null) {
                hideLoading();
                showErrorView(mutableViewModelModel.getThrowable().getMessage());
                return;
            }

            mList.setVisibility(View.VISIBLE);
            // The list now shows the saved order, while preDepositItems still holds the order from
            // before the save, so a later Cancel must reload instead of restoring it.
            hasChangedOrder = true;
            enableDragNDrop(false);
            orderingCardButton.setText(R.string.action_order_cards);
            saveOrderButton.setVisibility(View.GONE);
            showStatus.setVisibility(View.VISIBLE);
            mTextCounterValue.setVisibility(View.VISIBLE);
            // Refreshes the cached deposits so other users of the data controller see the new
            // order.
            Environment.dataController(Deposit.class).refresh();
            // The adapter exists only after a non-empty load, so a null check is needed here.
            if (mAdapter != null) {
                mAdapter.visibleMoveIcon(false);
            }

            hideLoading();

        });


    }

    /**
     * The whole top area is hidden so the error replaces the list, and the empty view is hidden so
     * the two never overlap.
     */
    private void showErrorView(String e) {
        containerTop.setVisibility(View.INVISIBLE);
        errorMessage.setText(e);
        viewError.setVisibility(View.VISIBLE);
        mViewNoContent.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        containerTop.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its space while loading.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        mViewNoContent.setVisibility(View.GONE);
        mList.setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        mViewNoContent.setVisibility(View.GONE);
    }

    /**
     * Counts the deposits flagged visible and formats them against the total; with 5 deposits of
     * which 3 are visible, number_of_cards gets 3 and 5.
     */
    private void setCounter(List<Deposit> list) {

        int visibleSize = 0;

        int listSize = 0;
        if(!CollectionUtils.isEmpty(list)){
            listSize = list.size();
        }

        for (int i = 0; i < listSize; i++) {
            if (list.get(i).isVisible()) {
                visibleSize++;
            }
        }

        String format = getString(R.string.number_of_cards, visibleSize, listSize);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);

        // Styles the leading part of the text, up to the first space after the visible count
        int length = spannableStringBuilder.toString().indexOf(' ', String.valueOf(visibleSize).length() + 1);

        // With visibleSize 12, the search for a space starts at index 3, and the text before that
        // space gets the larger size and the numeric font.
        TypefaceSpan typefaceSpan = new TypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.faraz_fa_num_medium));
        // The true flag makes 18 a size in density-independent pixels.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(typefaceSpan, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mTextCounterValue.setText(spannableStringBuilder);
    }

    private void setRecyclerView(List<DepositDomainModel> depositDomainModels) {
        // A new layout manager and adapter are set on every load, so any earlier drag state tied
        // to the old adapter is dropped.
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SourceDepositAdapter(depositDomainModels, this);
        mList.setAdapter(mAdapter);
        // After 10 ms, the ordering button is set again from the adapter's own item count: it is
        // shown only when there are two or more items.
        new Handler().postDelayed(() -> {
            if (mAdapter.getItemCount() > 0) {

                if (mAdapter.getItemCount() == 1) {
                    orderingCardButton.setVisibility(View.GONE);
                } else {
                    orderingCardButton.setVisibility(View.VISIBLE);
                }
            } else {
                orderingCardButton.setVisibility(View.GONE);
            }
        }, 10);
    }

    @Override
    public void onOwnedCardItemClickListener(Object item) {
        // The listener is given a plain Object, and this cast assumes it is a Deposit.
        Deposit deposit = (Deposit) item;
        new ShowChangeResourceDialog<>().showChangeDialog(this, deposit, ResourceType.Deposit, mList, loadingView, null);
    }

    @Override
    public void onDepositVisibilityChanged(CompoundButton buttonView, DepositDomainModel depositDomainModel, boolean isChecked) {
        // Sends the new visibility to the server. On success, the change is copied into the cached
        // deposit, field by field, and the counter is recounted; on failure, the switch is set
        // back.
        ApiManager.get(getContext()).changeDepositVisibility(depositDomainModel.getUniqueId(), isChecked,
                new EnCallback<Void>(requireContext(), this, mList)
                        .onSuccess(callback -> {
                            DataController<Deposit> dataController = Environment.dataController(Deposit.class);
                            // The cache is updated only when the controller is the online deposit
                            // store, which is the only type with hotUpdate.
                            if (dataController instanceof DepositOnlineData) {
                                depositDomainModel.setVisible(isChecked);
                                Deposit deposit = new Deposit();
                                deposit.setUniqueId(depositDomainModel.getUniqueId());
                                deposit.setDepositType(depositDomainModel.getDepositType());
                                // Enum valueOf throws IllegalArgumentException when the owner type
                                // string matches no DepositOwnerType constant.
                                deposit.setDepositOwnerType(DepositOwnerType.valueOf(depositDomainModel.getDepositOwnerType()));
                                deposit.setDepositNumber(depositDomainModel.getDepositNumber());
                                deposit.setDepositIban(depositDomainModel.getDepositIban());
                                deposit.setBranchName(depositDomainModel.getBranchName());
                                deposit.setBalance(depositDomainModel.getBalance());
                                deposit.setAvailableBalance(depositDomainModel.getAvailableBalance());
                                deposit.setBlockedAmount(depositDomainModel.getBlockedAmount());
                                deposit.setExpireDate(depositDomainModel.getExpireDate());
                                deposit.setInaugurationDate(depositDomainModel.getInaugurationDate());
                                deposit.setVisible(depositDomainModel.isVisible());
                                deposit.setTitle(depositDomainModel.getTitle());

                                ((DepositOnlineData) dataController).hotUpdate(deposit);
                                // Recounts from the updated cache so the visible count shown
                                // includes this change at once.
                                setCounter(dataController.getAll());
                            }
                        })
                        .onFailure(s -> {
                            ENSnack.showFailure(mList, s, true);
                            // Puts the switch back to its state before the tap, since the server
                            // kept the old visibility.
                            buttonView.setChecked(!isChecked);
                        }));
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            // Lets the adapter start a drag from a handle; it depends on mItemTouchHelper having
            // been created by enableDragNDrop.
            mItemTouchHelper.startDrag(viewHolder);
        }
    }
}
