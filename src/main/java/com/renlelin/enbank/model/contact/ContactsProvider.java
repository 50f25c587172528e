/*
 * Loads the device's phone contacts through ContentResolver as a ListDataProvider. bindData runs
 * getContacts on a background pool and hands the result to setData, which sorts by name, ignoring
 * case, before passing it up. matchesWithQuery decides which items survive a search. Separate
 * cursor helpers query the contacts table or the phone table, optionally by a name fragment.
 * getPosition and getSize query the contacts table on the calling thread. The showAll flag changes
 * only the selection those contacts-table queries use; getContacts always reads phone rows.
 */
package com.renlelin.enbank.model.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.util.PhoneUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactsProvider extends ListDataProvider<Contact> {

    private static final String TAG = "ContactsProvider";
    private static final Uri QUERY_URI = ContactsContract.Contacts.CONTENT_URI;
    public static final String PHONE_DISPLAY_NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    public static final String PHONE_NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
    public static final String PHONE_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
    private static final String CONTACT_ID = ContactsContract.CommonDataKinds.Phone._ID;
    private static final String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
    private static final String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;
    private static final String STARRED_CONTACT = ContactsContract.Contacts.STARRED;
    private static final Uri PHONE_CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private ContentResolver contentResolver;

    /**
     * projection, selection and sort are fixed in the constructor and shared by getCursor,
     * getPosition and getSize.
     */
    private final String[] projection;
    private final String selection;
    private final String sort;
    private final String HAS_PHONE_CONDITION = HAS_PHONE_NUMBER + ">0";
    /**
     * Stops a second load from starting, and lets onPostExecute drop a result that arrives after
     * unbindData.
     */
    private boolean mIsBoundToData = false;

    public ContactsProvider(Context context) {
        this(context, false);
    }

    public ContactsProvider(Context context, boolean showAll) {
        contentResolver = context.getContentResolver();

        projection = new String[]{
                CONTACT_ID, DISPLAY_NAME, HAS_PHONE_NUMBER, STARRED_CONTACT
        };

        sort = DISPLAY_NAME + " asc";
        // With showAll, the selection is null, so contacts with no phone number are returned too.
        if (showAll)
            selection = null;
        else
            selection = HAS_PHONE_CONDITION;
    }

    @Override
    public void bindData() {
        // Binding again while already bound does nothing. To reload, call unbindData and then
        // bindData.
        if (mIsBoundToData)
            return;
        mIsBoundToData = true;
        setIsLoading(true);
        new com.renlelin.enbank.util.AsyncTask<List<Contact>>() {

            @Override
            protected List<Contact> doInBackground() {
                return getContacts();
            }

            @Override
            protected void onPostExecute(List<Contact> result) {
                setIsLoading(false);
                // A null result means the cursor failed in getContacts. The previous data is then
                // kept, though the loading flag is cleared either way.
                if (mIsBoundToData && result != null)
                    ContactsProvider.this.setData(result);
            }
        }.execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void unbindData() {
        mIsBoundToData = false;
    }

    @Override
    public boolean isBoundToData() {
        return mIsBoundToData;
    }

    /**
     * The query is escaped and wrapped in a LIKE pattern: "ali" becomes display_name like "%ali%".
     * The has-phone condition always applies here, whatever showAll is.
     */
    public Cursor getSearchCursor(String query) {
        return contentResolver.query(QUERY_URI, projection,
                HAS_PHONE_CONDITION + " and " + DISPLAY_NAME + " like \"%" + PhoneUtil.escapeText(query) + "%\"",
                null, sort);
    }

    public Cursor getCursor() {
        return contentResolver.query(QUERY_URI, projection, selection, null, sort);
    }

    /**
     * The phone table has one row per number, so a contact with two numbers appears twice. No
     * has-phone filter is needed on this table.
     */
    public Cursor getSearchCursorOnlyPhone(String query) {
        String newProjection[] = new String[]{PHONE_DISPLAY_NAME, PHONE_CONTACT_ID, PHONE_NUMBER};
        return contentResolver.query(PHONE_CONTENT_URI, newProjection,
                PHONE_DISPLAY_NAME + " like \"%" + PhoneUtil.escapeText(query) + "%\"",
                null, sort);
    }

    public Cursor getCursorOnlyPhone() {
        return contentResolver.query(PHONE_CONTENT_URI, new String[]{PHONE_DISPLAY_NAME, PHONE_CONTACT_ID, PHONE_NUMBER}, null, null, sort);
    }

    /**
     * The sort happens in place, so the caller's list is reordered. A null name sorts as an empty
     * string, which puts those contacts first.
     */
    @Override
    public void setData(List<Contact> data) {
        Collections.sort(data, (lhs, rhs) -> {
            String lhsName = lhs.getName() == null ? "" : lhs.getName();
            String rhsName = rhs.getName() == null ? "" : rhs.getName();
            return lhsName.compareToIgnoreCase(rhsName);
        });
        super.setData(data);
    }

    /**
     * A contact with no name matches every query. Both sides are lowercased in Locale.US, so
     * "Sara" matches "AR".
     */
    @Override
    protected boolean matchesWithQuery(Contact item, String query) {
        if (item.getName() == null)
            return true;
        return item.getName()
                .toLowerCase(Locale.US)
                .contains(query.toLowerCase(Locale.US));
    }

    /**
     * Opens a new cursor on each call. index must be between 0 and getSize() - 1; otherwise the
     * cursor cannot move there and the reads in getContact throw.
     */
    public Contact getPosition(int index) {
        Contact contact = null;
        Cursor contactcursor = contentResolver.query(QUERY_URI, projection, selection, null, sort);

        if (contactcursor != null) {
            int contactId = contactcursor.getColumnIndex(CONTACT_ID);
            int contactNameIndex = contactcursor.getColumnIndex(DISPLAY_NAME);
            contactcursor.moveToPosition(index);
            contact = getContact(contactcursor, contactId, contactNameIndex);
            contactcursor.close();
        }
        return contact;
    }

    /**
     * Runs the same query as getPosition just to count rows. It returns 0 when the resolver gives
     * no cursor.
     */
    public int getSize() {
        int size = 0;
        Cursor contactcursor = contentResolver.query(QUERY_URI, projection, selection, null, sort);

        if (contactcursor != null) {
            size = contactcursor.getCount();
            contactcursor.close();
        }
        return size;
    }

    /**
     * Builds one Contact per distinct plain number, in name order. When several rows share a
     * number, the first name in sort order wins. The selection is just the HAS_PHONE_NUMBER column
     * name, so rows pass when that value is non-zero.
     */
    public List<Contact> getContacts() {
        Uri contacturi = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};
        String condition = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER;
        String sortorder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC";
        List<Contact> contacts = new ArrayList<>();
        Contact contact;
        Cursor contactcursor;
        contactcursor = contentResolver.query(contacturi, projection, condition, null, sortorder);
        // If the resolver returns a null cursor, moveToFirst throws. The exception is logged and
        // null is returned, which bindData treats as "keep the old data".
        try {
            contactcursor.moveToFirst();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            AppLogger.logCaughtException(e);
            return null;
        }

        while (!contactcursor.isAfterLast()) {
            String name = contactcursor.getString(contactcursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String number = contactcursor.getString(contactcursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            int contactId = contactcursor.getInt(contactcursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            contact = new Contact();
            // Empty numbers are left null rather than normalised.
            if (!TextUtils.isEmpty(number)) {
                number = PhoneUtil.toPlain(number);
                contact.setPhoneNumber(number);
            }
            contact.setContactId(contactId);
            contact.setName(name);

            // Skip numbers that were already added
            boolean firstOccurrence = true;
            // A linear scan over everything added so far, so the cost grows with the square of the
            // row count. A contact whose number is null is never treated as a duplicate.
            for (Contact value : contacts) {
                if ((value.phoneNumber != null) && (value.phoneNumber.equals(contact.phoneNumber))) {
                    firstOccurrence = false;
                    break;
                }
            }

            if (firstOccurrence)
                contacts.add(contact);
            contactcursor.moveToNext();
        }
        contactcursor.close();
        return contacts;
    }

    /**
     * The id column is read as text and parsed into contactId, so it must hold a numeric string.
     * Phone numbers come from a second query in getPhone.
     */
    public Contact getContact(Cursor cursor, int contactId, int contactNameIndex) {
        String id = cursor.getString(contactId);
        String name = cursor.getString(contactNameIndex);
        Uri lookupUri = Uri.withAppendedPath(QUERY_URI, String.valueOf(id));
        Intent contactIntent = new Intent(Intent.ACTION_VIEW);
        contactIntent.setData(lookupUri);
        Contact contact = new Contact();
        int contactID = Integer.valueOf(id);
        contact.setContactId(contactID);
        contact.setName(name);
        getPhone(cursor, id, contact);
        return contact;
    }

    /**
     * Reads HAS_PHONE_NUMBER from the given cursor, which the class projection includes. A single
     * number becomes phoneNumber; two or more go to phones and leave phoneNumber unset. For
     * example, three numbers give a phones list of size 3 and a null getPhoneNumber. Numbers are
     * stored as the provider returns them, not normalised.
     */
    private void getPhone(Cursor mCursor, String id, Contact contact) {

        int hasPhoneNumber = Integer.parseInt(mCursor.getString(mCursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
        if (hasPhoneNumber > 0) {

            String selectioncondition = ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                    " = ?";
            Cursor phonecursor = contentResolver.query(PHONE_CONTENT_URI, null, selectioncondition,
                    new String[]{id}, null);
            int phoneNumberIndex = phonecursor.getColumnIndex(PHONE_NUMBER);
            ArrayList<String> list = new ArrayList<>();
            while (phonecursor.moveToNext()) {
                String phoneNumber = phonecursor.getString(phoneNumberIndex);
                list.add(phoneNumber);
            }
            if (list.size() > 0) {
                if (list.size() == 1)
                    contact.setPhoneNumber(list.get(0));
                else
                    contact.setPhones(list);
            }
            phonecursor.close();
        }
    }
}
