/*
 * Binds a text field to a TextInput row: fillView copies titles, editability, length limit and
 * value, then sets the keyboard from the field's TextFieldType name, and one text watcher, created
 * on the first bind, writes each edit into the currently bound field and notifies the adapter.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders;

import android.text.Editable;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.TextProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.types.TextFieldType;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.input.TextInput;

public class TextFieldItemViewHolder extends ProfileItemViewHolder {

    private TextInput input;
    private TextProfileFieldPresentation boundField;
    private SimpleTextWatcher watcher;

    public TextFieldItemViewHolder(@NonNull View itemView) {
        super(itemView);
        input = itemView.findViewById(R.id.textInput);
    }

    @Override
    public void bind(ProfileFieldPresentation field) {
        TextProfileFieldPresentation textField = ((TextProfileFieldPresentation) field);
        // Nulling boundField before fillView makes the watcher skip any text change that setText
        // fires for the new value, so that text does not land in the previous field.
        boundField = null;
        fillView(textField);
        setListener(textField);
    }

    private void fillView(TextProfileFieldPresentation textField) {
        input.setBigTitle(textField.getPlaceHolder());
        input.setSmallTitle(textField.getTitle());
        input.setEnabled(textField.isEditable());
        if (textField.isMaxLengthValid()) {
            input.setMaxLength(textField.getMaxLength());
        }
        if (textField.getValue() != null) {
            String valueStr = (String) textField.getValue();
            input.setText(valueStr);
        }
        setInputTypes(textField);
    }

    private void setInputTypes(TextProfileFieldPresentation textField) {
        // valueOf needs the exact constant name, e.g. EMAIL; a name that matches no constant
        // throws IllegalArgumentException.
        switch (TextFieldType.valueOf(textField.getTextFieldType())) {
            // MULTI_LINE only lifts the single-line limit and leaves the input type as it was;
            // IBAN falls to default and changes nothing.
            case MULTI_LINE:
                input.setSingleLine(false);
                break;
            case NORMAL:
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case NATIONAL_CODE:
            case NUMBER:
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case MOBILE:
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case EMAIL:
                // The variation flag is combined with TYPE_CLASS_TEXT by bitwise OR to request an
                // email or URI keyboard.
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
                break;
            case URL:
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            default:
                break;
        }
    }

    private void setListener(TextProfileFieldPresentation textField) {
        boundField = textField;
        // The watcher is built once per holder and survives rebinds; it reads boundField at each
        // edit, so it writes into the field bound last.
        if (watcher != null) {
            return;
        }
        watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (boundField == null) {
                    return;
                }
                // Stored through Utils.toEnglishNumber, so the field's value can differ from the
                // text on screen.
                boundField.setValue(Utils.toEnglishNumber(editable.toString()));
                if (onItemChangedListener != null) {
                    onItemChangedListener.onItemChanged();
                }
            }
        };
        input.addTextChangedListener(watcher);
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
