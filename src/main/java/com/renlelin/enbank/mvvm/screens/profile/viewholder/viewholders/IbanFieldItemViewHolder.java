/*
 * Binds a text field to an IbanInput row: fillView copies titles, editability, length limit and
 * value into the widget, and one text watcher, added on the first bind only, writes each edit into
 * whichever field is currently bound and notifies the adapter.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.TextProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.view.input.IbanInput;

public class IbanFieldItemViewHolder extends ProfileItemViewHolder {

    private IbanInput input;
    private TextProfileFieldPresentation boundField;
    private boolean listenerAdded;

    public IbanFieldItemViewHolder(@NonNull View itemView) {
        super(itemView);
        input = itemView.findViewById(R.id.iban_Input);
    }

    @Override
    public void bind(ProfileFieldPresentation field) {
        TextProfileFieldPresentation textField = ((TextProfileFieldPresentation) field);
        // Cleared before fillView so the watcher ignores any text change fired while the new value
        // is set, instead of writing it into the previous field; setListener rebinds it
        // afterwards.
        boundField = null;
        fillView(textField);
        setListener(textField);
    }

    private void fillView(TextProfileFieldPresentation textField) {
        input.setBigTitle(textField.getPlaceHolder());
        input.setSmallTitle(textField.getTitle());
        input.setEnabled(textField.isEditable());
        // The length limit is applied only when the field reports it valid; otherwise the widget
        // keeps its current limit.
        if (textField.isMaxLengthValid()) {
            input.setMaxLength(textField.getMaxLength());
        }
        if (textField.getValue() != null) {
            String valueStr = (String) textField.getValue();
            input.setIban(valueStr);
        }
    }

    private void setListener(TextProfileFieldPresentation textField) {
        boundField = textField;
        // Adding a watcher on every bind would stack watchers on the reused widget; the single
        // watcher reads boundField, so it follows each rebind.
        if (listenerAdded) {
            return;
        }
        listenerAdded = true;
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (boundField == null) {
                    return;
                }
                boundField.setValue(editable.toString());
                if (onItemChangedListener != null) {
                    onItemChangedListener.onItemChanged();
                }
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        input.setError(errorMessage, false);
    }

    @Override
    public void hideError() {
        input.removeError();
    }
}
