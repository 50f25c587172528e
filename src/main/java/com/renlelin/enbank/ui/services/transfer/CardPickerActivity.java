/*
 * Activity that lists destination-card bookmarks under a search box and returns the tapped card to
 * its caller. The caller passes the extras "title", "noTitleText" and "destinationpickermodel". If
 * the named class cannot be loaded, the activity logs the error and finishes. The list adapter is
 * built only after TransferViewModel delivers the bank list. Its data provider is chosen by the
 * Environment "client" flag. A tap sends back RESULT_OK with the card under "destination".
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationcard.DestinationCardBookmarkAdapter;
import com.renlelin.enbank.model.destinationcard.DestinationCardBookmarkViewHolder;
import com.renlelin.enbank.model.destinationcard.DestinationCardDataHolderDataProvider;
import com.renlelin.enbank.model.destinationcard.DestinationCardOnlineDataDataProvider;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.services.transfer.viewmodel.TransferViewModel;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.view.group.ListCard;
import com.renlelin.enbank.view.input.SearchInput;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class CardPickerActivity extends ToolbarActivity implements DestinationCardBookmarkViewHolder.OnDestinationCardItemClickListener {

    private SearchInput mInputSearch;
    private ListCard mListPicker;
    private DestinationCardBookmarkAdapter mAdapter;
    /**
     * Stays null until the bank list arrives, and it is held through the interface type. A search
     * query filters only when the provider is a ListDataProvider, so queries typed earlier have no
     * effect.
     */
    private IDataProvider<? extends IDestinationModel> mDataProvider;
    /**
     * Loaded from the "destinationpickermodel" extra. If loading fails, the activity closes before
     * any list is requested.
     */
    private Class mDestinationModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TransferViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that viewModelFactory is set when the
        // ViewModelProvider below uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this,viewModelFactory).get(TransferViewModel.class);
        setContentView(R.layout.activity_picker);
        String title = getIntent().getStringExtra("title");
        String noItem = getIntent().getStringExtra("noTitleText");
        mInputSearch = findViewById(R.id.input_picker_search);
        mListPicker = findViewById(R.id.list_picker);
        // Each query change is passed to the current provider, if it supports queries.
        mInputSearch.setOnQueryChangedListener(query -> {
            if (mDataProvider instanceof ListDataProvider)
                ((ListDataProvider<? extends IDestinationModel>) mDataProvider).setQuery(query);
        });
        mListPicker.setTitle(title);
        mListPicker.removeHelpButton();
        mListPicker.removeDescription();
        mListPicker.setPlaceHolderText(noItem);
        String modelClassName = getIntent().getStringExtra("destinationpickermodel");
        Log.i("CardPickerActivity", "onCreate: class name: " + modelClassName);
        try {
            mDestinationModel = getClass().getClassLoader().loadClass(modelClassName);
        } catch (ClassNotFoundException e) {
            String exception = getString(R.string.err_sorry_enbank_encountered_error_report) + modelClassName + "'.";
            Log.e("CardPickerActivity", exception, e);
            AppLogger.logCaughtException(new Exception(exception, e));
            // The return keeps getBankList from running for an activity that is already finishing.
            finish();
            return;
        }
        setTitle(getIntent().getStringExtra("title"));
        setRightAction(R.drawable.ic_clear);

        getBankList();
    }


    private void getBankList() {
        LiveData<MutableViewModelModel<List<BankModel>>> liveData = viewModel.getBankList();
        // The guard prevents duplicate observers. This observer is never removed, so every later
        // finished result rebuilds the adapter.
        if (!liveData.hasActiveObservers())
            liveData.observe(this, this::onBankListResult);
    }

    /**
     * Only a finished, error-free, non-null list builds the adapter. Loading states and failures
     * leave the list empty.
     */
    private void onBankListResult(MutableViewModelModel<List<BankModel>> mutableViewModelModel) {
        if (!mutableViewModelModel.isLoading()) {
            if (mutableViewModelModel.getThrowable() == null) {
                if (mutableViewModelModel.getData() != null) {
                    List<BankModel> bankModelList = mutableViewModelModel.getData();
                        setPickerAdapter(bankModelList);
                }
            }
        }
    }


    private void setPickerAdapter(List<BankModel> bankModelList){
        DestinationCardOnlineDataDataProvider destinationCardOnlineDataDataProvider = null;
        DestinationCardDataHolderDataProvider destinationCardDataHolderDataProvider = null;
        // The "client" flag selects the online data provider, and otherwise the data-holder
        // provider. Each result is cast to the type expected in that mode.
        boolean is = Environment.get().is("client");
        if(is){
            destinationCardOnlineDataDataProvider = (DestinationCardOnlineDataDataProvider) Environment.dataController(DestinationCard.class)
                    .newDataProvider();
            mDataProvider = destinationCardOnlineDataDataProvider;
        }else{
            destinationCardDataHolderDataProvider = (DestinationCardDataHolderDataProvider) Environment.dataController(DestinationCard.class)
                    .newDataProvider();
            mDataProvider = destinationCardDataHolderDataProvider;
        }

        // The adapter gets whichever provider was just created, since the other variable stays
        // null, and it also gets the bank list.
        DestinationCardBookmarkAdapter destinationCardBookmarkAdapter = new DestinationCardBookmarkAdapter(this, is? destinationCardOnlineDataDataProvider:destinationCardDataHolderDataProvider, bankModelList,this);
        mAdapter = destinationCardBookmarkAdapter;
        mListPicker.setAdapter(mAdapter);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }

    @Override
    public void onDestinationCardItemClicked(DestinationCard destinationCard) {

        // Clicks are ignored unless UserActionTracker.isUserAct() returns true.
        if (!UserActionTracker.isUserAct())
            return;
        Intent intent = new Intent();
        // The caller reads the chosen card from the "destination" extra of the result intent.
        intent.putExtra("destination", destinationCard);
        setResult(RESULT_OK, intent);
        finish();
    }
}
