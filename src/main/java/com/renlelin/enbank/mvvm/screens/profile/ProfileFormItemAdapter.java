/*
 * Renders the flat profile list of section headers and field rows. getItemViewType turns each item
 * into a key, with 100 for sections. onCreateViewHolder turns that key back into a holder, using
 * ProfileItemViewHolderFactory for fields, and onBindViewHolder casts by the same key. Every field
 * holder reports edits through a listener that sets itemChanged, which the activity reads before
 * leaving.
 */
package com.renlelin.enbank.mvvm.screens.profile;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.profile.ProfileSectionPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.TextProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolderFactory;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.types.ProfileItemType;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.ProfileSectionViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.TextFieldItemViewHolder;

import java.util.List;

public class ProfileFormItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: this is the same list the activity fills and reads.
     */
    private List<PresentationModel> items;
    /**
     * Becomes true the first time any field holder reports a change and is never set back to
     * false.
     */
    private Boolean itemChanged = false;

    public ProfileFormItemAdapter(List<PresentationModel> models) {
        items = models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 100 is the view type of section titles
        if (viewType == 100)
            return createSectionTitleViewHolder(parent);
        else
            return createFieldViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below are consistent only because getItemViewType and onCreateViewHolder use
        // the same key for sections.
        if (getItemViewType(position) == 100) {
            ProfileSectionPresentation section = (ProfileSectionPresentation) items.get(position);
            ProfileSectionViewHolder viewHolder = (ProfileSectionViewHolder) holder;
            viewHolder.bind(section);
        } else {
            ProfileFieldPresentation field = (ProfileFieldPresentation) items.get(position);
            ProfileItemViewHolder profileItemViewHolder = (ProfileItemViewHolder) holder;
            profileItemViewHolder.bind(field);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Text fields are split by their textFieldType string: "IBAN" gives the IBAN key and
        // anything else gives TEXT. Other field classes use their fieldType name through
        // ProfileItemType.valueOf, which throws IllegalArgumentException for a name that is not a
        // constant. Items that are neither sections nor fields get -1.
        if (items.get(position) instanceof ProfileSectionPresentation) {
            return 100;
        } else if (items.get(position) instanceof ProfileFieldPresentation) {
            ProfileFieldPresentation presentation = (ProfileFieldPresentation) items.get(position);
            if (presentation instanceof TextProfileFieldPresentation) {
                if (isIban((TextProfileFieldPresentation) presentation))
                    return ProfileItemType.IBAN.getKey();
                else
                    return ProfileItemType.TEXT.getKey();
            } else
                return ProfileItemType.valueOf(presentation.getFieldType()).getKey();
        } else
            return -1;
    }

    public Boolean getItemChanged() {
        return itemChanged;
    }

    private RecyclerView.ViewHolder createSectionTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_section_title, parent, false);
        return new ProfileSectionViewHolder(view);
    }

    private RecyclerView.ViewHolder createFieldViewHolder(ViewGroup parent, int viewType) {
        ProfileItemViewHolder profileItemViewHolder;
        try {
            // When the factory cannot build a holder for a type, the failure is logged and a plain
            // text-field row is used instead, so the list still renders.
            profileItemViewHolder = ProfileItemViewHolderFactory.createViewHolder(ProfileItemType.getByKey(viewType), parent);
        } catch (ProfileItemViewHolderFactory.InvalidFieldTypeException e) {
            Log.d(ProfileFormItemAdapter.class.getName(), e.getMessage());
            View unsupportedTextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_text_field, parent, false);
            profileItemViewHolder = new TextFieldItemViewHolder(unsupportedTextView);
        }
        // The listener is attached once at creation, so it covers every later rebinding of this
        // recycled holder.
        profileItemViewHolder.setOnItemChangedListener(() -> itemChanged = true);
        return profileItemViewHolder;
    }

    private boolean isIban(TextProfileFieldPresentation presentation) {
        // Compares against the enum constant's name, so textFieldType must match it exactly,
        // including case.
        return presentation.getTextFieldType().equals(ProfileItemType.IBAN.name());
    }

    /**
     * Field holders call this when the user edits a value; the adapter uses it to set itemChanged.
     */
    public interface onItemChangedListener {
        void onItemChanged();
    }
}
