/*
 * Shows the user's saved package purchases in a list and lets them pick one. Fields are injected
 * in onCreate and views are found in onViewCreated. getList then runs the use case with a
 * cache-first strategy, and its observer switches between the loading, list, empty and error
 * states. A tapped item is posted as a sticky EventBus event before back navigation closes the
 * host, so a subscriber that registers afterwards still receives it.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.saved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.pack.GetSavedPurchasePackageUseCase;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.feature.internetpackage.saved.adapter.SavedPurchasedPackageAdapter;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import kotlin.KotlinNullPointerException;

import org.greenrobot.eventbus.EventBus;

public class SavedPurchaseFragment extends BaseFragment implements SavedPurchasedPackageAdapter.OnItemClickListener {

    //UI
    private RecyclerView savedChargeLit;
    private LinearLayout viewError;
    private LoadingView loadingView;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    private SavedPurchasedPackageAdapter adapter;
    private NoContentView emptyListView;
    //data
    @Inject
    AppLogger logger;
    @Inject
    GetSavedPurchasePackageUseCase getSavedPurchasePackageUseCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so logger and the use case are already set when
        // onViewCreated calls getList.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_purchase, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
        // initializeUi must run first, because getList touches the loading, empty and error views
        // at once.
        getList();
    }

    private void getList() {
        // Resets the screen before the request: the spinner is shown, and the empty and error
        // views are hidden.
        showLoading();
        hideEmptyView();
        hideErrorView();
        getSavedPurchasePackageUseCase.execute(new BaseObserver<List<PackageResponse>>(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(List<PackageResponse> packageResponse) {
                super.onNext(packageResponse);
                hideLoading();
                hideErrorView();
                // A null list and an empty list both lead to the empty view; only a list with at
                // least one entry gets an adapter.
                if (packageResponse != null && packageResponse.size() > 0) {
                    hideEmptyView();
                    // Each emission builds a new adapter, so if onNext fires more than once the
                    // later list replaces the earlier one.
                    setUpAdapter(packageResponse);
                } else {
                    showEmptyView();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                hideEmptyView();
                String message = e.getMessage();
                // Null-pointer failures, including Kotlin's own type, show the no_results_found
                // text; any other error shows e.getMessage(), which can be null.
                if (e instanceof NullPointerException || e instanceof KotlinNullPointerException)
                    message = getString(R.string.no_results_found);
                showErrorView(message);
            }
        }, CacheStrategy.CACHE_FIRST);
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

    private void showErrorView(String message) {
        savedChargeLit.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
        // The retry button inside the error view stays invisible, so it keeps its space but cannot
        // be tapped.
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

    private void setUpRecyclerview() {
        // A vertical, non-reversed list; setHasFixedSize tells RecyclerView that item changes
        // won't change its own size.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        savedChargeLit.setLayoutManager(linearLayoutManager);
        savedChargeLit.setHasFixedSize(true);
    }

    private void setUpAdapter(List<PackageResponse> packageResponseList) {
        setUpRecyclerview();
        adapter = new SavedPurchasedPackageAdapter(packageResponseList, this);
        savedChargeLit.setAdapter(adapter);
    }

    private void initializeUi(View view) {
        savedChargeLit = view.findViewById(R.id.saved_chargrslist);
        viewError = view.findViewById(R.id.error_view);
        loadingView = view.findViewById(R.id.loading_view);
        errorMessage = viewError.findViewById(R.id.error_view_message);
        buttonRetry = viewError.findViewById(R.id.button_retry);
        emptyListView = view.findViewById(R.id.empty_item);
        // The empty view's text is set once here and reused for every empty result.
        emptyListView.setText(getActivity().getString(R.string.no_saved_result));
    }


    @Override
    public void onItemClick(PackageResponse packageResponse) {
        // Null items are ignored. postSticky keeps the last PackageResponse in EventBus, so a
        // subscriber that registers after this screen closes still gets it.
        if (packageResponse != null) {
            EventBus.getDefault().postSticky(packageResponse);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onItemLongClick(PackageResponse packageResponse, int position) {

    }
}
