/*
 * Builds its row in code through newInstance: a horizontal LinearLayout with a weighted title
 * TextView that takes the free width, followed by a wrapping value TextView. set picks the text
 * source by item type and passes it through setTitleAndValue, which callers can also use directly
 * with plain text.
 */
package com.renlelin.enbank.view.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.view.input.SpinnerInput;

/**
 * Row with a title at the start and a value at the end.
 */
public class TitleValueViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitle, mValue;

    public static TitleValueViewHolder newInstance(ViewGroup parent) {
        Context context = parent.getContext();
        // 12 dp as pixels, multiplied by density and truncated: density 2.75 gives 33 px.
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(p, p, p, p);
        // RecyclerView.LayoutParams, because the row is the item view the RecyclerView adds
        // directly.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        // Width 0 with weight 1 gives the title all the space the value leaves, so a long title
        // wraps instead of pushing the value off the row.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView value = new TextView(context);
        row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TitleValueViewHolder(row, title, value);
    }

    private TitleValueViewHolder(LinearLayout row, TextView title, TextView value) {
        super(row);
        mTitle = title;
        mValue = value;
    }

    /**
     * A TitleValueModel shows its title and value; a spinner item its title; anything else its
     * text.
     */
    public void set(Object item) {
        // Checked in this order, so an object that is both a TitleValueModel and a spinner item
        // shows as a TitleValueModel. A null item clears both views.
        if (item instanceof TitleValueModel)
            setTitleAndValue(((TitleValueModel) item).getTitle(), ((TitleValueModel) item).getValue());
        else if (item instanceof SpinnerInput.SpinnerInputItem)
            setTitleAndValue(((SpinnerInput.SpinnerInputItem) item).getTitle(itemView.getContext()), null);
        else setTitleAndValue(item == null ? null : String.valueOf(item), null);
    }

    public void setTitleAndValue(CharSequence title, CharSequence value) {
        mTitle.setText(title);
        mValue.setText(value);
    }
}
