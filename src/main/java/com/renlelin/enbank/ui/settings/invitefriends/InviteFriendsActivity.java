/*
 * Friend invitation screen with two routes: sharing a configured message through the system share
 * chooser, and sending invitations to picked contacts through the API. Both message texts and the
 * invitation cap come from the ConstantDataHolder registered for Constant, and missing messages
 * end the screen at once. onContactsSelected, removeContact and onInvitationSuccess each change
 * selectedContacts and then call refreshSelection, which redraws the counter, the contact rows and
 * the capacity state. sendInvitations shows a progress bar that the finish listener hides whatever
 * the outcome, and success also empties the selection.
 */
package com.renlelin.enbank.ui.settings.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.datasource.DataRegistry;
import com.renlelin.enbank.util.TextFormatter;
import com.renlelin.enbank.model.constant.Constant;
import com.renlelin.enbank.model.constant.ConstantDataHolder;
import com.renlelin.enbank.model.constant.ConstantKey;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.contact.ContactsSheet;
import com.renlelin.enbank.network.ApiClient;
import com.renlelin.enbank.network.BooleanCallback;
import com.renlelin.enbank.network.ResponseCallback;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.view.MessageHelper;
import com.renlelin.enbank.view.background.BackgroundProvider;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity implements ContactsSheet.OnContactsSelectedListener {

    private TextView shareSocialButton;
    private TextView counterText;
    private View countLabel;
    private View fullCapacityText;
    private LinearLayout selectedContactsLayout;
    private View selectContactButton;
    private View shareContactsButton;
    /**
     * Null until onContactsSelected first runs. getSelectedPhoneNumbers and sendInvitations check
     * for that, and showContactsSheet may pass null on to the sheet.
     */
    private List<Contact> selectedContacts;
    private View progressBar;
    /**
     * Cap on selected contacts, taken from the maxInvitationCount constant, or 10 when that
     * constant is missing.
     */
    private int maxInvitations;

    public static Intent createIntent(Context context) {
        return new Intent(context, InviteFriendsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriends);

        shareSocialButton = findViewById(R.id.button_sharewithsocialnetwork);
        counterText = findViewById(R.id.text_counter);
        countLabel = findViewById(R.id.text_countlabel);
        fullCapacityText = findViewById(R.id.text_fullcapacity);
        selectedContactsLayout = findViewById(R.id.layout_selectedcontacts);
        selectContactButton = findViewById(R.id.button_selectcontact);
        shareContactsButton = findViewById(R.id.button_sharewidthcantacts);
        progressBar = findViewById(R.id.progressbar);

        setRightAction(R.drawable.ic_back_white_24dp);

        final ConstantDataHolder constantDataHolder = (ConstantDataHolder) DataRegistry.getDataSource(Constant.class);
        final Constant smsSharedMessageConstant = constantDataHolder.getConstant(ConstantKey.invitationSmsSharedMessage);
        final Constant facebookSharedMessageConstant = constantDataHolder.getConstant(ConstantKey.invitationSocialMediaSharedMessage);
        // Both share texts are required; if either constant is missing, an error is shown and the
        // activity finishes.
        if( smsSharedMessageConstant == null || facebookSharedMessageConstant == null ) {
            TextFormatter.showMessage(this, R.string.error);
            finish();
            return; // Continue sequence may cause exception
        }

        final String smsSharedMessage = smsSharedMessageConstant.getValue();
        final String facebookSharedMessage = facebookSharedMessageConstant.getValue();

        final View facebookCard = findViewById(R.id.card_invitewithsocialnetworks);
        final View smsCard = findViewById(R.id.card_invitewithsms);
        facebookCard.setBackground(BackgroundProvider.createBoxBackground(this));
        smsCard.setBackground(BackgroundProvider.createBoxBackground(this));

        final TextView facebookCardText = facebookCard.findViewById(R.id.text_sms);
        facebookCardText.setText(facebookSharedMessage);
        final TextView smsCardText = smsCard.findViewById(R.id.text_sms);
        smsCardText.setText(smsSharedMessage);

        shareSocialButton.setOnClickListener(v -> shareViaSocialNetwork(facebookSharedMessage, v));

        Constant maxCount = constantDataHolder.getConstant(ConstantKey.maxInvitationCount);
        // A value that is present but not numeric makes parseInt throw NumberFormatException; only
        // a missing constant falls back to 10.
        maxInvitations = maxCount != null ? Integer.parseInt(maxCount.getValue()) : 10;
        TextView messageText = findViewById(R.id.text_message);
        messageText.setText(getString(R.string.invitefriends_message, TextFormatter.localizeDigits(maxInvitations)));
        selectContactButton.setOnClickListener(v -> showContactsSheet(v));
        shareContactsButton.setOnClickListener(v -> onShareWithContactsClicked(v));
    }

    private void shareViaSocialNetwork(String sharedText, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, sharedText);
        intent.setType("text/plain");

        // resolveActivityInfo returns null when no app handles a plain-text send. A handler that
        // is not exported can't be started from here either, so both cases show a failure message
        // instead of the chooser.
        ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), intent.getFlags());
        if( info == null || !info.exported ) {
            MessageHelper.showMessage(counterText, R.string.invitefrined_share_failuremessage, false);
        }
        else {
            startActivity(Intent.createChooser(intent, getString(R.string.invitefriend_share_choosertitle)));
        }
    }

    private void showContactsSheet(View view) {
        String ctaText = getString(R.string.invitefrined_capacitymessage, TextFormatter.localizeDigits(maxInvitations));
        // Hands the sheet the cap, a capacity text and the current selection, which may be null.
        // The activity implements ContactsSheet.OnContactsSelectedListener, and its
        // onContactsSelected replaces the selection.
        ContactsSheet.instantiate(maxInvitations, ctaText, selectedContacts).show(getSupportFragmentManager(), null);
    }

    private void onShareWithContactsClicked(View view) {
        sendInvitations();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }

    private ArrayList<String> getSelectedPhoneNumbers() {
        ArrayList<String> result = new ArrayList<>();
        // Returns an empty list, not null, when nothing has been selected yet.
        if( selectedContacts == null )
            return result;

        for(int i = 0; i<selectedContacts.size(); i++)
            result.add(selectedContacts.get(i).phoneNumber);

        return result;
    }

    @Override
    public void onContactsSelected(List<Contact> users) {
        // Keeps the passed list object itself, not a copy, so removeContact and
        // onInvitationSuccess later change that same list.
        this.selectedContacts = users;
        refreshSelection();
    }

    private void refreshSelection() {
        counterText.setText(TextFormatter.localizeDigits(selectedContacts.size()));
        // With no contacts, the counter block and the rows are hidden and the intro message shows;
        // otherwise it is the reverse.
        boolean noContentVisible = selectedContacts.size() == 0;
        findViewById(R.id.layout_counter).setVisibility(noContentVisible ? View.GONE : View.VISIBLE);
        findViewById(R.id.text_message).setVisibility(noContentVisible ? View.VISIBLE : View.GONE);
        selectedContactsLayout.setVisibility(noContentVisible ? View.GONE : View.VISIBLE);
        renderSelectedContacts();

        // Example: with a cap of 10, selecting 10 contacts disables the select button and shows
        // the full-capacity text; deleting one row enables the button again.
        boolean capacityReached = isCapacityReached();
        fullCapacityText.setVisibility(capacityReached ? View.VISIBLE : View.GONE);
        selectContactButton.setEnabled(!capacityReached);
    }

    private boolean isCapacityReached() {
        return selectedContacts.size() >= maxInvitations;
    }

    private void renderSelectedContacts() {
        // Every row is rebuilt on each refresh, so the layout always matches selectedContacts in
        // order.
        selectedContactsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for(int i = 0; i< selectedContacts.size(); i++) {
            View root = inflater.inflate(R.layout.item_invitefriend_selectedcontact, selectedContactsLayout, false);
            final Contact contact = selectedContacts.get(i);

            View deleteButton = root.findViewById(R.id.button_delete);
            TextView nameText = root.findViewById(R.id.text_name);
            TextView phoneNumberText = root.findViewById(R.id.text_number);
            nameText.setText(TextFormatter.localizeDigits(contact.getName()));
            phoneNumberText.setText(TextFormatter.localizeDigits(contact.getPhoneNumber()));

            // Each row keeps its own contact; List.remove(Object) drops the first element equal to
            // it, and then everything is redrawn.
            deleteButton.setOnClickListener(v -> removeContact(contact, v));
            selectedContactsLayout.addView(root);
        }
    }

    private void removeContact(Contact contact, View v) {
        selectedContacts.remove(contact);
        refreshSelection();
    }

    private void sendInvitations() {
        // Does nothing, with no request and no progress bar, when no contact is selected.
        if( selectedContacts == null || selectedContacts.size() == 0 )
            return;

        // The progress bar stays visible until onSendFinished, which the finish listener calls
        // without using the success flag.
        setProgressVisible(true);

        ArrayList<String> phoneNumbers = getSelectedPhoneNumbers();
        ApiClient
                .getInstance(InviteFriendsActivity.this)
                .sendInvitations(phoneNumbers, new ResponseCallback(this, this, counterText)
                .setOnFinishListener((BooleanCallback) success -> onSendFinished(success))
                .setOnSuccessListener((ResponseCallback.OnSuccessListener) result -> onInvitationSuccess(result)));
    }

    private void onSendFinished(boolean success) {
        setProgressVisible(false);
    }

    private void onInvitationSuccess(ResponseCallback result) {
        // Clearing the list and then refreshing returns the screen to its empty state and enables
        // the select button before the success message appears.
        selectedContacts.clear();
        refreshSelection();
        MessageHelper.showMessage(counterText, R.string.invitefrined_sharewithcontacts_successmessage);
    }

    private void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
