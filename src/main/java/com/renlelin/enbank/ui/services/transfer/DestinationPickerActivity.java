/*
 * Shows a searchable list of transfer destinations and returns the one the user taps as the
 * "destination" extra of an OK result. getIntent packs a model class name, a title and placeholder
 * text; onCreate injects dependencies, obtains the TransferViewModel, sets up the list card, loads
 * the named class and then observes the bank list. Only after a usable bank list arrives are the
 * data provider and adapter built, so mDataProvider stays null until then. Taps travel from
 * DestinationPickerViewHolder through DestinationPickerAdapter to onPickerItemClicked, which ends
 * the activity.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.services.transfer.viewmodel.TransferViewModel;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.view.group.ListCard;
import com.renlelin.enbank.view.input.SearchInput;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class DestinationPickerActivity
        extends ToolbarActivity
        implements DestinationPickerViewHolder.OnPickerItemClickListener {

    private ListCard mListPicker;

    private SearchInput mInputSearch;

    /**
     * Null until the first usable bank list arrives; both the search listener and setPickerAdapter
     * read it.
     */
    private IDataProvider<? extends IDestinationModel> mDataProvider;

    /**
     * Class loaded by name from the launch intent and handed to Environment.dataController to
     * decide which data provider the list uses.
     */
    private Class mDestinationModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private TransferViewModel viewModel;


    /**
     * destinationPickerModel must be a class name that this activity's class loader can load, or
     * onCreate finishes at once. The placeholder resource is resolved to text here with the
     * caller's context, so the extra carries a string rather than an id.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull String destinationPickerModel, @NonNull String destinationName, @StringRes int noTitleTextResId) {

        Intent intent = new Intent(context, DestinationPickerActivity.class);
        intent.putExtra("destinationpickermodel", destinationPickerModel);
        intent.putExtra("title", destinationName);
        intent.putExtra("noTitleText", context.getString(noTitleTextResId));

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the ViewModelProvider call below, which needs viewModelFactory to be
        // set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(TransferViewModel.class);

        setContentView(R.layout.activity_destinationpicker_picker);

        String title = getIntent().getStringExtra("title");
        String noTitleText = getIntent().getStringExtra("noTitleText");

        mInputSearch = findViewById(R.id.input_destinationPicker);
        mListPicker = findViewById(R.id.manager_destinationpicker);

        mInputSearch.setOnQueryChangedListener(newQuery -> {

            // The provider does not exist until the bank list loads, and only a ListDataProvider
            // accepts a query, so any query typed before then or for other providers is dropped.
            if (mDataProvider instanceof ListDataProvider) {
                ((ListDataProvider) mDataProvider).setQuery(newQuery);
            }
        });

        mListPicker.setTitle(title);
        mListPicker.removeHelpButton();
        mListPicker.removeDescription();
        mListPicker.setPlaceHolderText(noTitleText);

        String className = getIntent().getStringExtra("destinationpickermodel");

        Log.i("DestinationPickerActivi", "onCreate: class name: " + className);

        try {
            // On failure the exception is logged locally and through AppLogger, and the early
            // return skips setting the title and requesting banks.
            mDestinationModel = getClass().getClassLoader().loadClass(className);

        } catch (ClassNotFoundException e) {

            String errorMessage = getString(R.string.msg_caught_exception_while_cast_input) + className + "'.";
            Log.e("DestinationPickerActivi", errorMessage, e);
            AppLogger.logCaughtException(new Exception(errorMessage, e));

            finish();
            return;
        }

        setTitle(getIntent().getStringExtra("title"));
        setRightAction(R.drawable.ic_back);

        getBankList();
    }

    /**
     * Registers the activity-scoped observer only when the LiveData has no active observer, so
     * results reach onBankListResult without a second callback being added.
     */
    private void getBankList() {
        LiveData<MutableViewModelModel<List<BankModel>>> liveData = viewModel.getBankList();
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this, this::onBankListResult);
        }
    }

    private void onBankListResult(@NonNull final MutableViewModelModel<List<BankModel>> bankListResult) {
        // Emissions that are still loading, carry an error or have null data are ignored and leave
        // the list unchanged.
        if (!bankListResult.isLoading() && bankListResult.getThrowable() == null && bankListResult.getData() != null) {
            setPickerAdapter(bankListResult.getData());
        }
    }

    @SuppressWarnings("unchecked")
    private void setPickerAdapter(@NonNull final List<BankModel> bankListResult) {
        // Every accepted emission builds a new provider and adapter, replacing any earlier ones on
        // the list card. The search field is hidden when the provider cannot take a query.
        mDataProvider = Environment.dataController(mDestinationModel).newDataProvider();

        if (!(mDataProvider instanceof ListDataProvider)) {
            mInputSearch.setVisibility(View.GONE);
        }

        final DestinationPickerAdapter defaultAdapter = new DestinationPickerAdapter(this, mDataProvider, bankListResult, this);
        defaultAdapter.bindData();

        mListPicker.setAdapter(defaultAdapter);
    }


    @Override
    public void onPickerItemClicked(IDestinationModel destinationModel) {
        // Returns without setting a result when UserActionTracker.isUserAct() is false, so the
        // picker stays open.
        if (!UserActionTracker.isUserAct()) {
            return;
        }
        Intent intent = new Intent();
        // The caller reads the picked destination back under the "destination" key.
        intent.putExtra("destination", destinationModel);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onRightActionClicked(@NonNull View view) {
        super.onRightActionClicked(view);
        finish();
    }

}
