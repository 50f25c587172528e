/*
 * Spinner adapter for RepeatDetailSpinnerItem values, built on SpinnerDataAdapter. The item list
 * is wrapped in a ListDataProvider and passed to the base class. Rows are inflated from
 * repeat_detail_spinner_item with the stored context, and binding puts the wrapped detail's title
 * in the row's title view.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.repeatDetailsSpinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;

import java.util.List;

public class RepeatDetailsSpinnerAdapter extends SpinnerDataAdapter<RepeatDetailSpinnerItem, RepeatDetailsSpinnerAdapter.ViewHolder> {

    /**
     * Used for inflation in place of the parent view's own context.
     */
    private Context context;

    public RepeatDetailsSpinnerAdapter(List<RepeatDetailSpinnerItem> itemList, Context context) {
        // The item list goes to the base class through the data provider, which is why the adapter
        // keeps no copy of it.
        super(new ListDataProvider<>(itemList));
        this.context = context;
    }

    @Override
    public RepeatDetailsSpinnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(com.renlelin.enbank.R.layout.repeat_detail_spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RepeatDetailSpinnerItem repeatDetailSpinnerItem) {
        holder.bind(repeatDetailSpinnerItem);
    }

    /**
     * Non-static inner holder. It finds the title view once in its constructor, and bind() sets
     * only its text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        public void bind(RepeatDetailSpinnerItem repeatDetailSpinnerItem) {
            // Reads the title from the RepeatDetail directly, giving the same text that getTitle
            // returns on the item.
            title.setText(repeatDetailSpinnerItem.getRepeatDetail().getTitle());
        }
    }
}
