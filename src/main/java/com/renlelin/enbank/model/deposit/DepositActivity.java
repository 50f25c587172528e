/*
 * Shows one deposit's details and transactions in a RecyclerView. The Deposit comes in through the
 * intent extra set by the static getIntent. The list is built only after DepositViewModel's
 * bank-list LiveData delivers data, and the ViewFlipper shows child 0 while loading and child 1
 * once data arrives. Header buttons open the statement and query sheets. Date-range events from
 * EventBus are passed on to the adapter. The adapter is bound in onStart and unbound in onStop,
 * and the EventBus subscription follows the same pair.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.deposit.viewmodel.DepositViewModel;
import com.renlelin.enbank.model.usercard.HeaderViewHolder;
import com.renlelin.enbank.model.usercard.SourceTransactionAdapter;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.booklet.DepositsViewHolder;
import com.renlelin.enbank.view.ENSnack;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositActivity extends ToolbarActivity implements HasAndroidInjector {

	/**
	 * Set by AndroidInjection in onCreate and handed to child components through
	 * androidInjector().
	 */
	@Inject
	DispatchingAndroidInjector<Object> androidInjector;

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	private DepositViewModel viewModel;
	private static final String EXTRA_DEPOSIT = "extra_deposit";

	private RecyclerView mList;
	private SourceTransactionAdapter mAdapter;
	private Deposit mDeposit;
	private ViewFlipper viewFlipper;

	/**
	 * Passed into the adapter. The primary button requests a statement for this deposit's id; the
	 * secondary button opens the query sheet with empty arguments.
	 */
	private HeaderViewHolder.HeaderItemCallback callback = new HeaderViewHolder.HeaderItemCallback() {
		@Override
		public void onPrimaryButtonClick() {
			DepositStatementSpreadSheetRequestSheet.newInstance(mDeposit.getUniqueId()).show(getSupportFragmentManager(), null);
		}

		@Override
		public void onSecondaryButtonClick() {
			DepositQuerySheet.newInstance(new Bundle()).show(getSupportFragmentManager(), "DepositQuerySheet");
		}
	};

	/**
	 * Static builder with its own signature; the no-argument getIntent() call in onCreate is the
	 * Activity method that reads this extra.
	 */
	public static Intent getIntent(Context context, Deposit deposit) {

		final Intent intent = new Intent(context, DepositActivity.class);
		intent.putExtra(EXTRA_DEPOSIT, deposit);

		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection runs first, so viewModelFactory is set before the ViewModelProvider line uses
		// it.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		viewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);
		setContentView(R.layout.activity_detail_recycler_view);

		mDeposit = getIntent().getParcelableExtra(EXTRA_DEPOSIT);
		mList = findViewById(R.id.detail_list);
		viewFlipper = findViewById(R.id.activity_deposit_list_viewFlipper);

		mList.setLayoutManager(new LinearLayoutManager(this));
		setTitle(getString(R.string.path_item_deposit));
		setRightAction(R.drawable.ic_cross);

		getBankList();
	}

	private void getBankList() {

		LiveData<MutableViewModelModel<List<BankModel>>> bankList = viewModel.getBankList();
		// The observer is added only if none is active, so a second call does not register this
		// activity twice.
		if (!bankList.hasActiveObservers()) {
			bankList.observe(this, this::onBankListResult);
		}
	}

	private void onBankListResult(MutableViewModelModel<List<BankModel>> model) {
		if (model.isLoading()) {
			viewFlipper.setDisplayedChild(0);
		} else {
			if (model.getThrowable() != null) {
				// On error only a snack is shown; the ViewFlipper keeps its current child.
				ENSnack.showFailure(getContentView(), R.string.error_notRegisteredInSystem, true);
			} else {
				if (model.getData() != null) {
					viewFlipper.setDisplayedChild(1);
					List<BankModel> bankModelList = model.getData();

					// The adapter exists only from here on; until then mAdapter is null, and
					// onStart, onStop and onEvent skip it.
					mAdapter = new SourceTransactionAdapter(this, mDeposit, callback, bankModelList);
					mList.setAdapter(mAdapter);
					// A static flag on DepositsViewHolder decides whether the list scrolls to
					// position 4 once it is shown.
					if (DepositsViewHolder.isScrollToPosition) {
						mList.smoothScrollToPosition(4);
					}
					mAdapter.bindData();
				}
			}
		}
	}

	@Override
	public void onRightActionClicked(View v) {
		super.onRightActionClicked(v);
		onBackPressed();

	}

	@Override
	protected void onStart() {

		super.onStart();
		// On the first start mAdapter is still null; later starts rebind the adapter that was
		// unbound in onStop.
		if (mAdapter != null) mAdapter.bindData();
		// EventBus throws if the same subscriber registers twice, hence the check.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {

		super.onStop();
		if (mAdapter != null) {
			mAdapter.unbindData();
		}
		EventBus.getDefault().unregister(this);
	}

	/**
	 * POSTING runs the handler on the thread that posted the event.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEvent(SourceTransactionAdapter.OnQueryChangeEvent event){

		// Example: {"fromDate":"1600","toDate":""} gives fromDate 1600 and toDate null. Keys match
		// by contains, and an empty value leaves its bound null.
		Long fromDate = null, toDate = null;
		for (Map.Entry<String, String> String : event.getQueryList().entrySet()){

			if(String.getKey().contains("fromDate") && !String.getValue().equals("")){
				fromDate = Long.parseLong(String.getValue());
			}
			if(String.getKey().contains("toDate")&& !String.getValue().equals("")){
				toDate = Long.parseLong(String.getValue());
			}
		}
		if(mAdapter != null){
			mAdapter.updateFromAndToDateQuery(fromDate, toDate);
		}
	}

	@Override
	public AndroidInjector<Object> androidInjector() {
		return androidInjector;
	}
}
