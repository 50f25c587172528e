/*
 * Lists the options of a multi-select profile field as check boxes and writes each check or
 * uncheck straight into the field's value list. The adapter keeps the list returned by the
 * presentation's getValue and changes it in place, then tells the optional listener after each
 * change. Check boxes are enabled only when the field is editable.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.multiSelector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.MultiSelectorProfileFieldPresentation;

import java.util.List;

public class MultiSelectorAdapter extends RecyclerView.Adapter<MultiSelectorAdapter.ViewHolder> {

    private List<String> items;
    /**
     * Selected options; bind reads it for the checked state, and the check listener adds to it or
     * removes from it.
     */
    private List<String> values;
    private onCheckedChangedListener onCheckedChangedListener;
    private Boolean editable;

    MultiSelectorAdapter(MultiSelectorProfileFieldPresentation multiSelectorProfileFieldPresentation) {
        items = multiSelectorProfileFieldPresentation.getItems();
        // Cast to a String list; the field view holder replaces a null value with an empty list
        // before building this adapter.
        values = (List<String>) multiSelectorProfileFieldPresentation.getValue();
        editable = multiSelectorProfileFieldPresentation.isEditable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_multi_selector_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatCheckBox checkBox;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            line = itemView.findViewById(R.id.multi_selector_divider);
            // Set once per holder from the adapter's editable flag.
            checkBox.setEnabled(editable);
        }

        public void bind(String item) {
            // Hides the divider under the final row, using the adapter position at bind time.
            if (isLastItem()) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            checkBox.setText(item);
            // Cleared before setChecked, so restoring a recycled row's state does not fire the
            // previous item's listener and change the value list.
            checkBox.setOnCheckedChangeListener(null);
            if (values.contains(item)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Checking adds the item only when absent, so no duplicates; any other case
                // removes it, for example unchecking A from [A, B] leaves [B].
                if (isChecked && !values.contains(item)) {
                    values.add(item);
                } else {
                    values.remove(item);
                }
                if (onCheckedChangedListener != null) {
                    onCheckedChangedListener.onCheckedChanged();
                }
            });
        }

        private boolean isLastItem() {
            return getAdapterPosition() == getItemCount() - 1;
        }
    }

    public void setOnCheckedChangedListener(MultiSelectorAdapter.onCheckedChangedListener onCheckedChangedListener) {
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    /**
     * Callback with no arguments; the field view holder uses it to report that the field changed.
     */
    public interface onCheckedChangedListener {
        void onCheckedChanged();
    }
}
