/*
 * Lists either charities or pay-by-id merchants, chosen by the "merchant_type" extra: 0 means
 * charities and any other value the pay-by-id merchants. That value also picks the title, the data
 * provider and the type each chosen item is cast to. Tapping a row returns the item as
 * "selected_merchant" with RESULT_OK and closes the screen. checkLoading matches the progress bar,
 * empty view and list to the provider's state and reruns on every data or loading change. The
 * adapter binds data on creation and on resume, and unbinds on stop and on destroy.
 */
package com.renlelin.enbank.ui.charity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.merchant.Charity;
import com.renlelin.enbank.model.merchant.CharityOnlineData;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.model.merchant.PayByIdEnabledMerchant;
import com.renlelin.enbank.model.merchant.PayByIdEnabledMerchantOnlineData;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class MerchantListActivity extends ToolbarActivity implements MerchantViewHolder.CharityClickListener {

    private RecyclerView mList;
    private MerchantAdapter mAdapter;
    private LoadingView mProgressbar;
    private NoContentView mViewNoContent;
    /**
     * 0 selects charities; it defaults to 0 when the extra is missing.
     */
    private int mMerchantType;

    public static Intent getIntent(Context context, int merchantType) {
        Intent intent = new Intent(context, MerchantListActivity.class);
        intent.putExtra("merchant_type", merchantType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMerchantType = getIntent().getIntExtra("merchant_type", 0);
        int title = mMerchantType == 0 ? R.string.charity_name : R.string.title_pay_by_id_merchant;
        setTitle(title);
        setRightAction(R.drawable.ic_close);

        setContentView(R.layout.activity_charity_list);
        mList = findViewById(R.id.list);
        mProgressbar = findViewById(R.id.progressbar);
        mViewNoContent = findViewById(R.id.viewNoContent);

        View root = findViewById(R.id.container);
        root.setBackground(ShadowDrawable.getBox(this));

        setupList();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    @Override
    public void onMerchantClicked(Merchant charity) {
        Intent intent = new Intent();
        // The item is cast to the concrete type of the list being shown.
        intent.putExtra("selected_merchant", mMerchantType == 0 ? (Charity) charity : (PayByIdEnabledMerchant) charity);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(mAdapter);
        // Each screen gets a new provider from the data controller for its type; the cast to the
        // online data class gives access to newDataProvider.
        final IDataProvider<? extends Merchant> provider = mMerchantType == 0 ?
                ((CharityOnlineData) Environment.dataController(Charity.class)).newDataProvider() :
                ((PayByIdEnabledMerchantOnlineData) Environment.dataController(PayByIdEnabledMerchant.class)).newDataProvider();
        mAdapter = new MerchantAdapter(provider, this, getSupportFragmentManager());
        mAdapter.bindData();
        // Called once right away, so the first state shows before any observer event.
        checkLoading(provider);
        // Data and loading changes both rerun checkLoading against the same provider.
        provider.registerObserver(new LoadableDataObserver() {
            @Override
            public void onDataChanged() {
                checkLoading(provider);
            }

            @Override
            public void onLoadingChanged() {
                checkLoading(provider);
            }
        });
        mList.setAdapter(mAdapter);
    }

    /**
     * While loading, only the progress bar shows. After loading, a provider with 0 items shows the
     * no-content view and hides the list; otherwise the list is shown.
     */
    private void checkLoading(IDataProvider<? extends Merchant> provider) {
        if (provider.isLoading()) {
            mProgressbar.setVisibility(View.VISIBLE);
            mViewNoContent.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        } else {
            mProgressbar.setVisibility(View.GONE);
            if (provider.getCount() == 0) {
                mViewNoContent.setVisibility(View.VISIBLE);
                mList.setVisibility(View.GONE);
            } else {
                mList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is bound again on each resume, pairing with the unbind in onStop.
        mAdapter.bindData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.unbindData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.unbindData();
    }
}
