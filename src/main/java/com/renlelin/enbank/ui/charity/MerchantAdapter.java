/*
 * Recycler adapter over a merchant data provider. Each row holder is built by
 * MerchantViewHolder.newInstance with the fragment manager and click listener given to this
 * adapter. Binding passes the provider's item at the row position to the holder.
 */
package com.renlelin.enbank.ui.charity;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.model.merchant.Merchant;

class MerchantAdapter extends BaseRecyclerAdapter<MerchantViewHolder, Merchant> {

    private MerchantViewHolder.CharityClickListener mListener;
    private final FragmentManager mFragmentManager;

    public MerchantAdapter(IDataProvider<? extends Merchant> dataProvider,
                           MerchantViewHolder.CharityClickListener listener,
                           FragmentManager fragmentManager
    ) {
        super(dataProvider);
        mFragmentManager = fragmentManager;
        mListener = listener;
    }

    @NonNull
    @Override
    public MerchantViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every holder shares the same fragment manager and click listener.
        return MerchantViewHolder.newInstance(viewGroup, mFragmentManager, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantViewHolder viewHolder, int i) {
        viewHolder.bind(getItemAtPosition(i));
    }
}
