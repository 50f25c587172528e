/*
 * Spinner adapter that shows each BillType except Unknown as a title row with an empty value,
 * using the context to resolve each localized name.
 */
package com.renlelin.enbank.model.bill;

import android.content.Context;
import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillTypeInputAdapter extends SpinnerDataAdapter<BillType, TitleValueViewHolder> {

    private final Context mContext;

    public BillTypeInputAdapter(Context context) {
        super(crateProvider());
        this.mContext = context;
    }

    /**
     * Static because it runs inside the super() call, before mContext is set. Copying into an
     * ArrayList is required because the list from Arrays.asList is fixed-size, and remove on it
     * would throw UnsupportedOperationException.
     */
    private static ListDataProvider<BillType> crateProvider() {
        List<BillType> list = new ArrayList<>(Arrays.asList(BillType.values()));
        list.remove(BillType.Unknown);
        return new ListDataProvider<>(list);
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(TitleValueViewHolder holder, BillType billType) {
        holder.setTitleAndValue(billType.getName(mContext), "");
    }
}
