/*
 * Binds a drop-down field to a SpinnerInput row: fillView builds a fresh adapter from the field's
 * items and restores the selection, and setListener writes the item at the picked position back
 * into the field and notifies the adapter.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.DropDownProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.view.input.SimpleSpinnerDataAdapter;
import com.renlelin.enbank.view.input.SpinnerInput;

public class DropDownFieldViewHolder extends ProfileItemViewHolder {

    private SpinnerInput spinnerInput;

    public DropDownFieldViewHolder(@NonNull View itemView) {
        super(itemView);
        spinnerInput = itemView.findViewById(R.id.spinnerField);
    }

    @Override
    public void bind(ProfileFieldPresentation field) {
        DropDownProfileFieldPresentation dropDownField = ((DropDownProfileFieldPresentation) field);
        fillView(dropDownField);
        setListener(dropDownField);
    }

    private void fillView(DropDownProfileFieldPresentation dropDownField) {
        // A new adapter on each bind, so a recycled row never lists the previous field's items.
        spinnerInput.setAdapter(new SimpleSpinnerDataAdapter(dropDownField.getItems()));
        spinnerInput.setEnabled(dropDownField.isEditable());
        spinnerInput.setTitle(dropDownField.getTitle());

        // The stored value is applied only when it is one of the items; otherwise the spinner
        // keeps its default selection.
        if (dropDownField.getValue() != null && dropDownField.getItems().contains(dropDownField.getValue())) {
            spinnerInput.setSelectedItem(dropDownField.getValue());
        }
    }

    private void setListener(DropDownProfileFieldPresentation field) {
        // The position indexes the same items list the adapter was built from, e.g. position 2
        // stores getItems().get(2).
        spinnerInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                field.setValue(field.getItems().get(position));
                if (onItemChangedListener != null) {
                    onItemChangedListener.onItemChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        spinnerInput.setError(errorMessage, false);
    }

    @Override
    public void hideError() {
        spinnerInput.removeError();
    }
}
