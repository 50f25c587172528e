/*
 * Binds contacts from a ListDataProvider into rows showing name, number and a checkbox, and keeps
 * the user's choices in a map keyed by normalised phone number. In single-select mode the checkbox
 * is hidden and tapping a row reports just that contact. In multi-select mode, taps and checkbox
 * changes toggle the contact in the map and report the whole selection each time. Search text is
 * forwarded to the provider, which does the filtering. Rows whose numbers are not mobile or
 * international are collapsed to zero height but kept, so adapter positions still match the
 * provider.
 */
package com.renlelin.enbank.model.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.util.PhoneUtil;
import com.renlelin.enbank.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ContactsAdapter extends BaseRecyclerAdapter<ContactsAdapter.ViewHolder, Contact> {

    private Context mContext;
    private ListDataProvider<Contact> mDataProvider;
    /**
     * Keyed by plain phone number, so two contacts with the same plain number share one entry and
     * the later one replaces the earlier.
     */
    private HashMap<String, Contact> mSelectedContacts = new HashMap<>();
    private ContactSelectedListener mContactSelectedListener;
    private boolean mSingleSelect;

    public ContactsAdapter(Context context, ListDataProvider<Contact> dataPreparer, boolean singleSelect, List<Contact> selectedContacts, ContactSelectedListener contactSelectedListener) {

        super(dataPreparer);
        this.mContext = context;
        this.mDataProvider = dataPreparer;
        this.mSingleSelect = singleSelect;
        this.mContactSelectedListener = contactSelectedListener;

        // Preselected contacts without a phone number are skipped, since they have no key.
        if (selectedContacts != null) {
            for (Contact contact : selectedContacts) {
                if (contact.getPhoneNumber() != null)
                    mSelectedContacts.put(Utils.toPlain(contact.getPhoneNumber()), contact);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.single_contact_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setContact(getItemAtPosition(position));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.recycle();
        super.onViewRecycled(holder);
    }

    /**
     * Filtering is done by the provider (see ContactsProvider.matchesWithQuery). The adapter only
     * passes the text on.
     */
    public void searchContacts(String query) {
        mDataProvider.setQuery(query);
    }

    /**
     * Returns a new list on each call. Its order follows the HashMap, not the display order.
     */
    public ArrayList<Contact> getSelectedContacts() {
        ArrayList<Contact> contacts = new ArrayList<>(mSelectedContacts.values());
        return contacts;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView mTextName;
        private AppCompatTextView mTextNumber;
        private CheckBox mCheckBoxSelect;
        private Contact mContact;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.text_name);
            mTextNumber = itemView.findViewById(R.id.text_number);
            mCheckBoxSelect = itemView.findViewById(R.id.checkbox_select);

            itemView.setOnClickListener((v) -> {

                if (mSingleSelect) {
                    // Single-select reports the tapped contact alone and leaves the selection map
                    // untouched.
                    mContactSelectedListener.onContactSelectionChanged(Arrays.asList(mContact));
                } else {
                    String phone = PhoneUtil.toPlain(mContact.getPhoneNumber());
                    // The tap flips the row's state: if the plain number is already a key, the tap
                    // unselects it, otherwise it selects it.
                    boolean isSelected = !mSelectedContacts.containsKey(phone);
                    onCheckChanged(isSelected);
                }
            });

            // onCheckChanged calls setChecked itself. CompoundButton fires this listener only when
            // the state actually changes, so setting the same value again does not loop.
            mCheckBoxSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(isChecked));
        }

        protected void setContact(Contact contact) {

            // mContact is assigned before setChecked below, so a listener fired by that call works
            // on the new contact, not on the one the recycled view showed before.
            mContact = contact;
            String phone = PhoneUtil.toPlain(contact.getPhoneNumber());

            // Only mobile and international numbers are shown; other rows are collapsed
            if (!phone.startsWith("09") && !phone.startsWith("00")) {
                // Collapsing the row instead of dropping it keeps positions aligned with the
                // provider's list. The else branch resets the height, because a recycled view may
                // still carry zero.
                itemView.getLayoutParams().height = 0;
            } else {
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The contact's stored number is overwritten with its plain form, so it matches
                // the keys that later toggles and lookups compute.
                contact.setPhoneNumber(phone);

                mTextName.setText(contact.getName());
                mTextNumber.setText(contact.getPhoneNumber());

                if (mSingleSelect) {
                    mCheckBoxSelect.setVisibility(View.GONE);
                } else {
                    mCheckBoxSelect.setVisibility(View.VISIBLE);
                    // Restores the checkbox from the map, because a recycled view keeps the
                    // previous row's checked state.
                    mCheckBoxSelect.setChecked(mSelectedContacts.containsKey(phone));
                }
            }
        }

        /**
         * Keeps the checkbox, the selection map and the listener in step: it syncs the box, adds
         * or removes the plain number, then reports the full current selection.
         */
        private void onCheckChanged(boolean checked) {

            String phone = PhoneUtil.toPlain(mContact.getPhoneNumber());
            mCheckBoxSelect.setChecked(checked);

            if (checked) {
                mSelectedContacts.put(phone, mContact);
            } else {
                mSelectedContacts.remove(phone);
            }
            mContactSelectedListener.onContactSelectionChanged(getSelectedContacts());
        }

        public void recycle() {
            // Views are kept for reuse; nothing to release here.
        }
    }

    public interface ContactSelectedListener {
        void onContactSelectionChanged(List<Contact> selectedList);
    }
}
