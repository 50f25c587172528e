/*
 * Holds one destination contact row: it caches the name and number views and remembers the bound
 * contact. It reports that contact to the listener when the row is tapped. bind must run before a
 * click has a contact to report.
 */
package com.renlelin.enbank.model.destinationContact;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.contact.Contact;

public class DestinationContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private AppCompatTextView contactName;
    private AppCompatTextView contactNumber;
    private OnDestinationContactItemClickListener mListener;
    /**
     * Replaced on each bind, so a recycled row reports its current contact and not an earlier one.
     */
    private Contact contact;

    public DestinationContactViewHolder(View itemView, OnDestinationContactItemClickListener mListener) {
        super(itemView);

        this.contactName = itemView.findViewById(R.id.contactName);
        this.contactNumber = itemView.findViewById(R.id.contactNumber);
        // The whole row is the click target, not just the text views.
        itemView.setOnClickListener(this);
        this.mListener = mListener;
    }

    public void bind(Context context, Contact contact) {
        this.contact = contact;
        this.contactName.setText(contact.getName());
        this.contactNumber.setText(contact.getPhoneNumber());
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is ignored; before any bind, the listener receives null.
        if (mListener != null) {
            mListener.onDestinationContactItemClicked(contact);
        }
    }

    /**
     * Callback that receives the contact bound to the tapped row.
     */
    public interface OnDestinationContactItemClickListener {
        void onDestinationContactItemClicked(Contact contact);
    }
}
