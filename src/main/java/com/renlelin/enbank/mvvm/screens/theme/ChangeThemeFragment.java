/*
 * Shows the available themes in a two-column grid and lets the user pick and save one. Once the
 * view exists, the fragment gets a ThemeViewModel, starts loading the list and observes appTheme,
 * switching between the loading, error, empty and list views. Tapping a cell updates the adapter
 * and stores the position in the view model. Save looks up the item at that stored position, saves
 * its key and offers to restart the app so the theme takes effect.
 */
package com.renlelin.enbank.mvvm.screens.theme;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.SplashActivity;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.presentationModel.theme.ThemeListPresentation;
import com.renlelin.enbank.mvvm.presentationModel.theme.ThemePresentation;
import com.renlelin.enbank.mvvm.screens.theme.adapter.ThemeAdapter;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class ChangeThemeFragment extends BaseFragment implements ThemeAdapter.OnThemCellSelectedListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ThemeViewModel viewModel;
    private LinearLayout viewError;
    private LoadingButton buttonRetry;
    private AppCompatTextView errorMessage;
    private NoContentView viewNoContent;
    private RecyclerView themeRecyclerview;
    /**
     * Stays null until the first non-empty list arrives; the Save handler relies on that to ignore
     * clicks before then.
     */
    private ThemeAdapter adapter;
    private LoadingButton decline, save;
    private LoadingView loadingView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is set before onViewCreated
        // asks for the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_theme, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
    }

    private void initializeUi(View view) {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ThemeViewModel.class);
        // The fetch starts before the views are found. Its state is only shown once setUpObserver
        // attaches at the end of this method, because LiveData then delivers the latest value.
        viewModel.getAppThemeList();
        viewError = view.findViewById(R.id.viewError);
        buttonRetry = viewError.findViewById(R.id.buttonRetry);
        errorMessage = viewError.findViewById(R.id.messageText);
        viewNoContent = view.findViewById(R.id.viewEmpty);
        themeRecyclerview = view.findViewById(R.id.themeRecyclerview);
        save = view.findViewById(R.id.save);
        decline = view.findViewById(R.id.decline);
        loadingView = view.findViewById(R.id.viewLoading);
        setUpOnclickEvent();
        setUpRecyclerview();
        setUpObserver();


    }

    private void setUpRecyclerview() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        themeRecyclerview.setLayoutManager(layoutManager);
    }

    private void setUpObserver() {
        // The checks run in order: loading wins over error, and data is read only when neither
        // applies, so the cast is reached only after a successful load. A list of zero themes
        // shows the empty view and leaves any earlier adapter in place.
        viewModel.appTheme.observe(this, (Observer<MutableViewModelModel>) model -> {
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
                ThemeListPresentation data = (ThemeListPresentation) model.getData();
                if (data.getThemes().size() > 0) {
                    setUpAdapter(data.getThemes());
                } else {
                    showEmptyView();
                }
            }


        });


    }

    private void showErrorView(String message) {
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        viewNoContent.setVisibility(View.VISIBLE);

    }

    private void hideEmptyView() {
        viewNoContent.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * A new adapter is built each time a non-empty list arrives, for example after Retry, and it
     * replaces the previous one.
     */
    private void setUpAdapter(List<ThemePresentation> themeToPresentation) {
        adapter = new ThemeAdapter(themeToPresentation, ChangeThemeFragment.this);
        themeRecyclerview.setAdapter(adapter);

    }

    private void setUpOnclickEvent() {

        save.setOnClickListener(view -> {
            if (adapter == null) {
                return;
            }
            // This reads the position last stored through updatePosition. That value is static in
            // the view model, so with no tap it is 0 or whatever an earlier screen stored. The key
            // is saved before the dialog appears, so choosing Later still keeps it.
            viewModel.SaveSelectedTheme(getContext(), adapter.getItemByPosition(viewModel.getPositionItem()).getKey());
            showConfirmationDialog();
        });
        // Decline leaves without saving by sending back to the hosting activity.
        decline.setOnClickListener(view -> getActivity().onBackPressed());
        // Retry reruns the fetch; the observer then passes through loading again and shows the new
        // outcome.
        buttonRetry.setOnClickListener(view -> viewModel.getAppThemeList());
    }

    private void showConfirmationDialog() {
        // Restart runs restartApp; Later only dismisses the dialog.
        new EnDialog.Builder(getContext())
                .setTitle(R.string.theme_action)
                .setMessage(R.string.theme_result)
                .setPrimaryButton(R.string.restart, 1, dialog -> restartApp())
                .setSecondaryButton(R.string.later, 5, Dialog::dismiss)
                .build()
                .show();
    }

    // Schedules the splash screen to start shortly, then ends the process so the new theme applies.
    private void restartApp() {
        Intent intent = SplashActivity.getIntent(getContext());
        // FLAG_CANCEL_CURRENT cancels any matching pending intent already held under this request
        // code before creating this one.
        PendingIntent restartIntent = PendingIntent.getActivity(getContext(), 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake the device. The alarm is held by the
        // system, so it outlives the process ended on the next line and fires about 500 ms later.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent);
        System.exit(0);

    }

    @Override
    public void onThemeSelectedListener(int position) {
        // Marks the tapped cell in the adapter, redraws every cell, then records the position that
        // Save will read.
        adapter.updateIteme(position);
        adapter.notifyDataSetChanged();
        viewModel.updatePosition(position);


    }
}
