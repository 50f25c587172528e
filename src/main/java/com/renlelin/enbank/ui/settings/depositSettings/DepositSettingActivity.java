/*
 * Deposit visibility settings: lists the user's deposits, each with a switch, under a counter of
 * visible versus total deposits. Data comes from the DepositOnlineData registered for Deposit.
 * Cached items are shown at once, then an observer on the adapter's data provider keeps the
 * progress bar, empty-state view and counter in step with loading. Toggling a switch calls
 * setDepositVisibility; on success the deposit is updated in the data source and the counter is
 * redrawn, and on error a message is shown and the switch is flipped back.
 */
package com.renlelin.enbank.ui.settings.depositSettings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.datasource.DataRegistry;
import com.renlelin.enbank.datasource.DataSource;
import com.renlelin.enbank.util.CustomTypefaceSpan;
import com.renlelin.enbank.util.TextFormatter;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositOnlineData;
import com.renlelin.enbank.network.ApiClient;
import com.renlelin.enbank.network.ResponseCallback;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.MessageHelper;
import com.renlelin.enbank.view.background.BackgroundProvider;

import java.util.List;

public class DepositSettingActivity extends BaseActivity implements DepositSettingContract.OnDepositToggledListener {
	private TextView counterLabel;
	private TextView counterValue;
	private RecyclerView list;
	private View progressBar;
	private NoContentView noContentView;
	private DepositAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_setting_activity);

		setTitle(getString(R.string.settings_depositsettings));
		setRightAction(R.drawable.ic_back_white_24dp);

		findViewById(R.id.box).setBackground(BackgroundProvider.createBoxBackground(this));

		counterLabel =  findViewById(R.id.text_counterlabel);
		counterValue =  findViewById(R.id.text_countervalue);

		list = findViewById(R.id.list);
		progressBar = findViewById(R.id.progressbar);
		noContentView = findViewById(R.id.view_nocontent);

		// This cast is unchecked, so the source registered for Deposit must be a DepositOnlineData
		// here; updateDeposit, by contrast, checks with instanceof.
		final DepositOnlineData data = (DepositOnlineData) DataRegistry.getDataSource(Deposit.class);
		List<Deposit> deposits = data.getAll();

		// If any data is already available, show it and hide the progress bar.
		if( deposits != null && deposits.size() > 0 ) {
			showDeposits(deposits);
			progressBar.setVisibility(View.GONE);
		}
		// Must run before the observer below is registered, because this is where the adapter
		// whose provider is observed gets created.
		setupList();

		final IDataProvider provider = adapter.getDataProvider();
		provider.registerObserver(new LoadableDataObserver() {
			@Override
			public void onDataChanged() {
				refreshState();
			}

			@Override
			public void onLoadingChanged() {
				refreshState();
			}

			private void refreshState() {
				// Callbacks can arrive after the screen has closed; return early then so no views
				// are touched.
				if( !isStillOpen() )
					return;

				progressBar.setVisibility(provider.isLoading() ? View.VISIBLE : View.GONE);
				// The empty state appears only after loading has ended with no deposits. It
				// prefers the data source's latest error text over the generic no-deposit message.
				if( data.getCount() == 0 && !provider.isLoading() ) {
					noContentView.setVisibility(View.VISIBLE);
					if( !TextUtils.isEmpty(data.getLatestErrorMessage()) )
						noContentView.setText(data.getLatestErrorMessage());
					else
						noContentView.setText(getString(R.string.dipositvisibility_error_nodeposit));
				} else {
					noContentView.setVisibility(View.GONE);
				}

				if( data.getCount() > 0 )
					showDeposits(data.getAll());
			}
		});
	}

	@Override
	public void onRightActionClicked(View view) {
		super.onRightActionClicked(view);
		onBackPressed();
	}

	private void showDeposits(List<Deposit> deposits) {
		counterLabel.setVisibility(View.VISIBLE);
		// The counter is recomputed from the whole list each time, counting the deposits whose
		// isVisible is true.
		int visibleCount = 0, totalCount = deposits.size();
		for(int i = 0; i<totalCount; i++ ) {
			if( deposits.get(i).isVisible() )
				visibleCount++;
		}

		String counterStr = getString(R.string.depositvisibility_countervalue, visibleCount, totalCount);
		SpannableStringBuilder ssb = new SpannableStringBuilder(TextFormatter.localizeDigits(counterStr));
		// The larger, black-font span runs from the start of the text to the first space found
		// from index (digits of visibleCount) plus one. For example, visibleCount 12 starts the
		// search at index 3, so a space directly after the count is skipped.
		int separatorPosition = ssb.toString().indexOf(' ', String.valueOf(visibleCount).length() + 1);
		Typeface typeface = ResourcesCompat.getFont(this, R.font.novin_black);
		CustomTypefaceSpan typedSpan = new CustomTypefaceSpan(typeface);
		// The size 18 is in dip because the second argument is true.
		ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, separatorPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.setSpan(typedSpan, 0, separatorPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		counterValue.setText(ssb);
	}

	private void setupList() {
		list.setLayoutManager(new LinearLayoutManager(this));
		adapter = new DepositAdapter(this);

		list.setAdapter(adapter);
		adapter.bindData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if( adapter != null )
			adapter.unbindData();
		list = null;
		counterValue = null;
	}

	@Override
	public void onDepositToggled(final CompoundButton compoundButton, final Deposit deposit, final boolean visible) {

		ApiClient.getInstance(this).setDepositVisibility(deposit.getUniqueId(), visible, new ResponseCallback(this, this, list)
				.setOnSuccessListener((ResponseCallback.OnSuccessListener) response -> updateDeposit(deposit, visible, response))
				.setOnErrorListener((ResponseCallback.OnErrorListener) error -> showToggleError(compoundButton, visible, error)));
	}

	private void updateDeposit(Deposit deposit, boolean visible, ResponseCallback response) {
		DataSource dataSource = DataRegistry.getDataSource(Deposit.class);
		if( dataSource instanceof DepositOnlineData ) {
			// The deposit is changed before hotUpdate so the data source receives the new flag,
			// and the counter is then rebuilt from the source's list.
			deposit.setVisible(visible);
			((DepositOnlineData) dataSource).hotUpdate(deposit);
			showDeposits(dataSource.getAll());
		}
	}

	private void showToggleError(CompoundButton compoundButton, boolean visible, String errorMessage) {
		MessageHelper.showMessage(list, errorMessage, true);
		// Puts the switch back to its state before the tap, because the request failed.
		compoundButton.setChecked(!visible);
	}
}
