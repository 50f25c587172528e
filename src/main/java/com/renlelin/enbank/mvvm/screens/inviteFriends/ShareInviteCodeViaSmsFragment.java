/*
 * Lets the user pick contacts and send them an SMS invitation carrying their invite code. The host
 * passes the message text and the maximum contact count as arguments, and the view shows the
 * message, the user's code and a counter hint. Picking opens a ContactsSheet given maxCount as its
 * limit; its result arrives in onContactsSelected and drives updateContactUi, which rebuilds the
 * selected list, the counter and the capacity notice. Sharing sends the selected phone numbers
 * through InviteFriendsUseCase and clears the selection when a response arrives.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.user.InviteFriendsUseCase;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsRequest;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsResponse;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.contact.ContactsSheet;
import com.renlelin.enbank.model.user.User;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundOutline;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareInviteCodeViaSmsFragment extends Fragment
        implements ContactsSheet.OnContactsSelectedListener {

    /**
     * Package-private field set by the injection in onCreate and used only by share.
     */
    @Inject
    InviteFriendsUseCase inviteFriendsUseCase;
    private AppCompatTextView textInviteCode;
    private AppCompatTextView textCountMessage;
    private LoadingButton buttonSelectContact;
    private ViewGroup layoutCounter;
    private AppCompatTextView textCounter;
    private ViewGroup layoutSelectedContacts;
    private AppCompatTextView textFullCapacity;
    private LoadingButton buttonShare;

    /**
     * Null until the first onContactsSelected call; it then refers to the list passed in, which
     * share and the remove buttons change in place.
     */
    private List<Contact> selectedContacts;
    private String message;
    /**
     * Kept as a String and parsed with Integer.parseInt wherever a number is needed, so it must
     * hold a decimal integer by then.
     */
    private String maxCount;

    /**
     * Values go into the arguments bundle so they survive fragment recreation; onCreate reads them
     * back under the same keys.
     */
    public static ShareInviteCodeViaSmsFragment getInstance(String message, String maxCount) {
        ShareInviteCodeViaSmsFragment fragment = new ShareInviteCodeViaSmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_message", message);
        bundle.putString("key_max_count", maxCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        // Without arguments, message and maxCount stay null.
        if (getArguments() != null) {
            message = getArguments().getString("key_message");
            maxCount = getArguments().getString("key_max_count");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_invite_code_sms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    private void initUi(View view) {
        ViewGroup inviteCodeBoxLayout = view.findViewById(R.id.invite_code_box_layout);
        ViewGroup inviteCodeBox = inviteCodeBoxLayout.findViewById(R.id.invite_code_box);
        inviteCodeBox.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorSurface),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary),
                getContext().getResources().getDimensionPixelSize(R.dimen.corner_radius_large)));

        TextView textMessage = inviteCodeBoxLayout.findViewById(R.id.text_message);
        textInviteCode = inviteCodeBoxLayout.findViewById(R.id.text_invite_code);
        textCountMessage = view.findViewById(R.id.text_counter_message);
        buttonSelectContact = view.findViewById(R.id.button_select_contact);
        buttonShare = view.findViewById(R.id.button_share);
        layoutCounter = view.findViewById(R.id.layout_counter);
        textCounter = view.findViewById(R.id.text_counter);
        textCounter.setBackground(new CircleBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccentSecondary)));
        layoutSelectedContacts = view.findViewById(R.id.layout_selected_contacts);
        layoutSelectedContacts.setBackground(
                new RoundBackgroundOutline(getContext(),
                        ThemeUtil.getAttributeColor(getContext(), R.attr.colorOnBackground),
                        getResources().getDimensionPixelSize(R.dimen.border)));
        textFullCapacity = view.findViewById(R.id.text_full_capacity);
        textFullCapacity.setBackground(new
                RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.colorBackground),
                getResources().getDimensionPixelSize(R.dimen.corner_radius_tiny)));

        setButtonSelectContactIcon();
        buttonShare.setButtonIcon(R.drawable.ic_share, DrawableDirection.DRAWABLE_RIGHT);


        textMessage.setText(message);
        // maxCount is inserted into counter_message and the whole resulting string is then passed
        // through toPersianNumber.
        textCountMessage.setText(Utils.toPersianNumber(getString(R.string.counter_message, maxCount)));
        buttonSelectContact.setOnClickListener(view1 -> showContactsSheet());

        setInviteCode();

        buttonShare.setOnClickListener(view1 -> share());
    }

    private void showContactsSheet() {
        String dialogTitle = getString(R.string.share_with_contact, Utils.toPersianNumber(maxCount));
        // Passes the current selection (null before the first pick) and the parsed limit; with
        // maxCount "5", the sheet is given 5.
        ContactsSheet contactsSheet = ContactsSheet.instantiate(Integer.parseInt(maxCount), dialogTitle, selectedContacts);
        // This fragment implements OnContactsSelectedListener, so it is registered as the receiver
        // of the sheet's result.
        contactsSheet.setHost(this);
        contactsSheet.show(getFragmentManager(), null);
    }

    private void setButtonSelectContactIcon() {

        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_users);
        drawable.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.colorOnPrimary), PorterDuff.Mode.SRC_IN);
        int buttonIconSize = getResources().getDimensionPixelSize(R.dimen.item_image_large_size);
        if (drawable != null) {
            drawable.setBounds(0, 0, buttonIconSize, buttonIconSize);
        }
        buttonSelectContact.setButtonIcon(drawable);
    }

    private void share() {
        // With no selection, whether null or empty, the button does nothing and no request is
        // made.
        if (selectedContacts != null && selectedContacts.size() != 0) {

            buttonShare.showLoading();
            inviteFriendsUseCase.execute(new BaseObserver<InviteFriendsResponse>() {
                @Override
                public void onNext(@NonNull InviteFriendsResponse inviteFriendsResponse) {
                    super.onNext(inviteFriendsResponse);
                    // Clears the shared list object and refreshes, which hides the counter and
                    // list and re-enables picking.
                    selectedContacts.clear();
                    updateContactUi();
                    ENSnack.showSuccess(getView(), R.string.sent_successfully);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Loading ends in onComplete or onError, not in onNext.
                    buttonShare.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    buttonShare.hideLoading();
                    ENSnack.showFailure(getView(), e.getMessage(), true);
                }
            }, new InviteFriendsRequest(getMobileNumbers()));
        }
    }

    /**
     * Keeps selection order; two selected contacts give a two-element list of their phoneNumber
     * fields.
     */
    private List<String> getMobileNumbers() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < selectedContacts.size(); i++) {
            list.add(selectedContacts.get(i).phoneNumber);
        }
        return list;
    }

    private void setInviteCode() {
        User user = User.getInstance(getContext());
        // Falls back to an empty code when no User is returned, so the message is still formatted.
        String invitationCode = user != null ? Utils.toPersianNumber(user.getInvitationCode()) : "";
        textInviteCode.setText(getResources().getString(R.string.invite_code_message, invitationCode));
    }

    @Override
    public void onContactsSelected(List<Contact> contacts) {
        this.selectedContacts = contacts;
        updateContactUi();
    }

    /**
     * Requires selectedContacts to be non-null; an empty list shows the count hint and hides the
     * counter and the list.
     */
    private void updateContactUi() {
        textCounter.setText(Utils.toPersianNumber(selectedContacts.size()));
        boolean isContactsEmpty = selectedContacts.size() == 0;
        layoutCounter.setVisibility(isContactsEmpty ? View.GONE : View.VISIBLE);
        textCountMessage.setVisibility(isContactsEmpty ? View.VISIBLE : View.GONE);
        layoutSelectedContacts.setVisibility(isContactsEmpty ? View.GONE : View.VISIBLE);
        updateContactList();
        // At full capacity the notice is shown and picking is disabled; with maxCount "3", three
        // contacts disable the button and two leave it enabled.
        boolean reachedMaxCapacity = reachedMaxContactCapacity();
        textFullCapacity.setVisibility(reachedMaxCapacity ? View.VISIBLE : View.GONE);
        buttonSelectContact.setEnabled(!reachedMaxCapacity);
    }

    private boolean reachedMaxContactCapacity() {
        // Uses equality, so only a size exactly matching the limit counts as full.
        return selectedContacts.size() == Integer.parseInt(maxCount);
    }

    private void updateContactList() {
        // Every call rebuilds all rows from scratch, so the rows always follow the current
        // contents of selectedContacts.
        layoutSelectedContacts.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < selectedContacts.size(); i++) {
            View view = inflater.inflate(R.layout.item_contact, layoutSelectedContacts, false);
            final Contact contact = selectedContacts.get(i);
            View buttonRemove = view.findViewById(R.id.button_remove);
            TextView textContactName = view.findViewById(R.id.text_contact_name);
            TextView textContactNumber = view.findViewById(R.id.text_contact_number);
            textContactName.setText(Utils.toPersianNumber(contact.getName()));
            textContactNumber.setText(Utils.toPersianNumber(contact.getPhoneNumber()));
            buttonRemove.setOnClickListener(view1 -> {
                // Removes the first element equal to this contact, then refreshes the whole UI,
                // which re-enables picking if the list was full.
                selectedContacts.remove(contact);
                updateContactUi();
            });
            layoutSelectedContacts.addView(view);
        }
    }
}
