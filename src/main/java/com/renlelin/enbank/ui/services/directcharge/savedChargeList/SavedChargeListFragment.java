/*
 * Fragment that shows the saved charges and hands a chosen one back to the previous screen. After
 * injection, it gets a SavedChargeListViewModel from the injected factory and starts the load. It
 * then observes the view model's LiveData and switches between the loading, error, empty and list
 * states according to each MutableViewModelModel it receives. A tapped row is posted as a sticky
 * EventBus event before the host goes back, so the screen that receives it can pick it up after
 * resuming.
 */
package com.renlelin.enbank.ui.services.directcharge.savedChargeList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.charge.SavedChargePresentation;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.services.directcharge.adapter.SavedChargeListAdapter;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SavedChargeListFragment extends BaseFragment implements SavedChargeListAdapter.OnItemClickListener {

    /**
     * Recycler that shows the rows; the empty and error states hide it, and hideEmptyView shows it
     * again.
     */
    private RecyclerView savedChargeLit;
    private LinearLayout viewError;
    private LoadingView loadingView;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    private NoContentView emptyListView;

    private SavedChargeListViewModel savedChargesViewModel;
    private SavedChargeListAdapter adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills viewModelFactory, which onViewCreated needs before it can build the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_charges_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's store lives.
        savedChargesViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(SavedChargeListViewModel.class);
        // The load starts before the observer is attached. LiveData keeps its latest value and
        // delivers it once the observer becomes active, so the current state is still shown.
        savedChargesViewModel.getChargeList();
        initializeUi(view);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        savedChargeLit.setLayoutManager(layoutManager);
        savedChargeLit.setHasFixedSize(true);
    }

    /**
     * Also re-applies the layout manager, so every data delivery fully rebinds the recycler with a
     * new adapter.
     */
    private void setUpAdapter(List<SavedChargePresentation> data) {
        setUpRecyclerview();
        adapter = new SavedChargeListAdapter(data, this);
        savedChargeLit.setAdapter(adapter);
    }

    private void initializeUi(View view) {
        savedChargeLit = view.findViewById(R.id.rcvSavedChargeList);
        viewError = view.findViewById(R.id.viewError);
        loadingView = view.findViewById(R.id.loadingView);
        errorMessage = viewError.findViewById(R.id.txtError);
        buttonRetry = viewError.findViewById(R.id.retryButton);
        emptyListView = view.findViewById(R.id.noContentView);
        emptyListView.setText(getActivity().getString(R.string.there_is_no_saved_items_in_list));
        setUpObserver();
    }

    private void setUpObserver() {
        // Tied to the view's lifecycle owner, so updates stop when the view is destroyed. The cast
        // is needed because the view model exposes a raw MutableLiveData.
        savedChargesViewModel.charge.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) model -> {
            // Loading takes precedence: while it is set, any throwable or data on the same model
            // is ignored. Next comes the error, and only then the data.
            if (model.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
            } else if (model.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                showErrorView(model.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();
                // Unchecked cast; the view model stores either the mapped presentation list or
                // null here.
                List<SavedChargePresentation> data = (List<SavedChargePresentation>) model.getData();
                // Null and empty data both lead to the empty view. Any non-empty list gets a new
                // adapter.
                if (data != null && data.size() > 0) {
                    setUpAdapter(data);
                } else {
                    showEmptyView();
                }
            }
        });
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the message panel; the callers handle the loading and empty views.
     */
    private void showErrorView(String message) {
        savedChargeLit.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
        buttonRetry.setVisibility(View.INVISIBLE);
    }

    private void showEmptyView() {
        savedChargeLit.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        savedChargeLit.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(SavedChargePresentation savedChargePresentation) {
        if (savedChargePresentation != null) {
            // Sticky, so EventBus keeps the event and a subscriber that registers later, such as
            // the screen returned to, still receives it.
            EventBus.getDefault().postSticky(savedChargePresentation);
            // Leaves through the host activity's back handling once the item has been posted.
            getActivity().onBackPressed();
        }
    }
}
