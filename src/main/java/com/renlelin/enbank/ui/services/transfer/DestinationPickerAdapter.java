/*
 * Turns a destination data provider into list rows, pairing each destination with the bank whose
 * key matches its bank name so a row can show that bank's logo. Rows are inflated from
 * item_destination_picker and get the adapter as their click listener. The adapter then forwards
 * each tap to the listener supplied by its creator, which in this package is
 * DestinationPickerActivity.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;

import java.util.List;

public class DestinationPickerAdapter
        extends BaseRecyclerAdapter<DestinationPickerViewHolder, IDestinationModel>
        implements DestinationPickerViewHolder.OnPickerItemClickListener {

    private final Context mContext;
    DestinationPickerViewHolder.OnPickerItemClickListener mOnPickerItemClickListener;
    /**
     * Bank list the activity passes in; it is only searched here, once for every row bound.
     */
    private final List<BankModel> bankList;


    public DestinationPickerAdapter(Context context, IDataProvider<? extends IDestinationModel> entityList, List<BankModel> bankList, DestinationPickerViewHolder.OnPickerItemClickListener onPickerItemClickListener) {
        super(entityList);
        mContext = context;
        mOnPickerItemClickListener = onPickerItemClickListener;
        this.bankList = bankList;
    }

    @Override
    public DestinationPickerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_destination_picker, parent, false);
        // Passes this adapter rather than the outer listener, so every tap goes through the null
        // check in onPickerItemClicked.
        return new DestinationPickerViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(DestinationPickerViewHolder holder, int position) {
        final IDestinationModel item = getItemAtPosition(position);

        // BankUtil.findByKey matches the item's bank name against the bank list; a result with no
        // match is passed on as is, and the holder handles a null bank.
        BankModel bank = BankUtil.findByKey(this.bankList, item.getBankName());

        holder.bind(item, bank);
    }

    @Override
    public void onPickerItemClicked(IDestinationModel destinationModel) {
        if (mOnPickerItemClickListener != null)
            mOnPickerItemClickListener.onPickerItemClicked(destinationModel);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
