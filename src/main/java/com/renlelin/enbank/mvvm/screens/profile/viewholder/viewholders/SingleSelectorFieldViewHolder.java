/*
 * Binds a single-choice field to a row of four radio buttons: fillView resets every button, then
 * shows one per item up to four and checks the one equal to the stored value, and setListener
 * makes the buttons act as one group, storing the checked button's text and notifying the adapter.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.SingleSelectorProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;

public class SingleSelectorFieldViewHolder extends ProfileItemViewHolder {

    private AppCompatTextView title;
    /**
     * Fixed at four, matching the rdbt1 to rdbt4 views; items past the fourth are not shown.
     */
    private RadioButton[] radioButtons = new RadioButton[4];
    private AppCompatTextView error;

    public SingleSelectorFieldViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        radioButtons[0] = itemView.findViewById(R.id.rdbt1);
        radioButtons[1] = itemView.findViewById(R.id.rdbt2);
        radioButtons[2] = itemView.findViewById(R.id.rdbt3);
        radioButtons[3] = itemView.findViewById(R.id.rdbt4);
        error = itemView.findViewById(R.id.error);
    }

    @Override
    public void bind(ProfileFieldPresentation field) {
        SingleSelectorProfileFieldPresentation selectorField = ((SingleSelectorProfileFieldPresentation) field);
        fillView(selectorField);
        setListener(selectorField);
    }

    private void fillView(SingleSelectorProfileFieldPresentation selectorField) {
        title.setText(selectorField.getTitle());
        for (RadioButton rd : radioButtons) {
            // Listeners are removed before resetting, so unchecking buttons here does not write
            // into the field from the previous bind.
            rd.setOnCheckedChangeListener(null);
            rd.setChecked(false);
            rd.setVisibility(View.GONE);
        }
        // Example: five items fill buttons 0 to 3 with items 0 to 3 and drop the fifth; two items
        // leave buttons 2 and 3 hidden.
        for (int i = 0; i < selectorField.getItems().size() && i < 4; i++) {
            String item = selectorField.getItems().get(i);
            radioButtons[i].setVisibility(View.VISIBLE);
            radioButtons[i].setText(item);
            radioButtons[i].setEnabled(selectorField.isEditable());
            if (selectorField.getValue() != null && selectorField.getValue().equals(item)) {
                radioButtons[i].setChecked(true);
            }
        }
    }

    private void setListener(SingleSelectorProfileFieldPresentation selectorField) {

        for (RadioButton rd : radioButtons) {
            rd.setOnCheckedChangeListener((compoundButton, b) -> {
                // The handler unchecks every button and then re-applies b to the one that changed,
                // so at most one stays checked.
                for (RadioButton radioButton : radioButtons) {
                    radioButton.setChecked(false);
                }
                rd.setChecked(b);
                if (b) {
                    // Unchecking does not clear the value; only a checked button writes, storing
                    // its displayed text.
                    selectorField.setValue(rd.getText());
                }
                if (onItemChangedListener != null) {
                    onItemChangedListener.onItemChanged();
                }
            });
        }
    }

    @Override
    public void showError(String errorMessage) {
        error.setVisibility(View.VISIBLE);
        error.setText(errorMessage);
    }

    @Override
    public void hideError() {
        error.setVisibility(View.GONE);
    }

}
