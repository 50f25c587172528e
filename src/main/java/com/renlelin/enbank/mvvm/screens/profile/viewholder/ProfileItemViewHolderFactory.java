/*
 * Maps a ProfileItemType to a concrete row holder. createViewHolder switches on the type, and the
 * matching private helper inflates that type's row layout from the parent's context and wraps the
 * view in the holder class for that type. A type with no case raises the checked
 * InvalidFieldTypeException, so callers handle a failure rather than getting null back.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.types.ProfileItemType;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.DatePickerFieldViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.DropDownFieldViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.IbanFieldItemViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.ImageFieldViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.SingleSelectorFieldViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.TextFieldItemViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.multiSelector.MultiSelectorFieldViewHolder;

public class ProfileItemViewHolderFactory {

    /**
     * Each of the seven ProfileItemType constants has a case; a constant added to the enum without
     * a case here lands in the default branch. Example: IMAGE inflates item_profile_image_field
     * and returns an ImageFieldViewHolder.
     */
    public static ProfileItemViewHolder createViewHolder(ProfileItemType type, @NonNull ViewGroup parent) throws InvalidFieldTypeException {
        switch (type) {
            case TEXT:
                return createTextItemViewHolder(parent);
            case DATE_PICKER:
                return createDatePickerItemViewHolder(parent);
            case DROP_DOWN:
                return createDropdownItemViewHolder(parent);
            case IMAGE:
                return createImageItemViewHolder(parent);
            case SINGLE_SELECTOR:
                return createSingleSelectorItemViewHolder(parent);
            case IBAN:
                return createIbanItemViewHolder(parent);
            case MULTI_SELECTOR:
                return createMultiSelectorItemViewHolder(parent);
            default:
                // The message carries the type's name, so the failure reports which type had no
                // case.
                throw new InvalidFieldTypeException("Invalid type: " + type);
        }

    }

    private static ProfileItemViewHolder createTextItemViewHolder(@NonNull ViewGroup parent) {
        // Inflating with attachToRoot false still applies the parent's layout params, but leaves
        // adding the row to RecyclerView; a view that already has a parent cannot be added by
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_text_field, parent, false);
        return new TextFieldItemViewHolder(view);
    }

    private static ProfileItemViewHolder createIbanItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_iban_field, parent, false);
        return new IbanFieldItemViewHolder(view);
    }

    private static ProfileItemViewHolder createImageItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_image_field, parent, false);
        return new ImageFieldViewHolder(view);
    }

    private static ProfileItemViewHolder createDatePickerItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_date_picker_field, parent, false);
        return new DatePickerFieldViewHolder(view);
    }

    private static ProfileItemViewHolder createMultiSelectorItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_multi_selector_field, parent, false);
        return new MultiSelectorFieldViewHolder(view);
    }

    private static ProfileItemViewHolder createSingleSelectorItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_single_selector_field, parent, false);
        return new SingleSelectorFieldViewHolder(view);
    }

    private static ProfileItemViewHolder createDropdownItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_dropdown_field, parent, false);
        return new DropDownFieldViewHolder(view);
    }

    /**
     * Checked exception, so every createViewHolder caller has to catch or declare it; its
     * constructor is package-private, so only code in this package can raise it.
     */
    public static class InvalidFieldTypeException extends Exception {

        InvalidFieldTypeException(String message) {
            super(message);
        }
    }
}
