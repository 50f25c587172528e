/*
 * Shows the user's invite code from the cached profile summary and lets them pick up to a set
 * number of phone contacts, whose numbers are then submitted through InviteFriendsUseCase.
 * getInstance stores the description message and the maximum count as arguments, onCreate reads
 * them back after injection, and onViewCreated builds the UI and starts observing the profile
 * summary. The contacts sheet reports picks to onContactsSelected, which replaces the shared
 * selectedContacts list; updateContactUi then redraws the counter, the contact rows and the
 * capacity notice from that list. share turns the list into phone numbers, runs the use case, and
 * empties the list once a response arrives.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.user.InviteFriendsUseCase;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsRequest;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.contact.ContactsSheet;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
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

public class ShareInviteCodeViaSmsFragment extends Fragment implements ContactsSheet.OnContactsSelectedListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    InviteFriendsUseCase inviteFriendsUseCase;
    @Inject
    AppLogger logger;

    private AppCompatTextView textInviteCode;
    private LoadingButton buttonSelectContact;
    private LoadingButton buttonShare;
    private ProfileViewModel profileViewModel;
    private ViewGroup layoutCounter;
    private ViewGroup layoutSelectedContacts;
    private AppCompatTextView textCounter;
    private AppCompatTextView textFullCapacity;
    private AppCompatTextView textCountMessage;
    private String message;
    /**
     * Kept as the raw argument string and parsed with Integer.parseInt whenever a limit is needed,
     * in showContactsSheet and reachedMaxContactCapacity, so it must hold a decimal integer such
     * as "5" or parsing throws NumberFormatException.
     */
    private String maxCount;
    /**
     * Null until the sheet first reports a selection, and share treats null and empty alike. After
     * that it is the same list object the sheet passed in, so row removals and the clear after a
     * successful send change it in place.
     */
    private List<Contact> selectedContacts;


    /**
     * Both values go into the argument bundle under key_message and key_max_count, which lets them
     * survive the fragment being recreated; onCreate reads them back under the same keys.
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
        // Injection has to come before the view model lookup below, because the ViewModelProvider
        // is built from the injected factory.
        AndroidSupportInjection.inject(this);

        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);

        // When the fragment is created through getInstance the arguments are always set; otherwise
        // message and maxCount stay null.
        if (getArguments() != null) {
            message = getArguments().getString("key_message");
            maxCount = getArguments().getString("key_max_count");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_share_invite_code_via_sms, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    /**
     * Looks up the views kept in fields, gives the description box, counter badge, selection frame
     * and full-capacity notice their theme-coloured backgrounds, fills in the texts, wires both
     * buttons and starts loading the invite code.
     */
    private void initUi(@NonNull View view) {

        ViewGroup layoutDescription = view.findViewById(R.id.layout_box_description);

        ViewGroup box = layoutDescription.findViewById(R.id.container);
        box.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimaryDark),
                getContext().getResources().getDimensionPixelSize(R.dimen.margin_big)
        ));

        TextView textMessage = layoutDescription.findViewById(R.id.text_description);
        textInviteCode = layoutDescription.findViewById(R.id.txt_invite_code);

        textCountMessage = view.findViewById(R.id.txt_count_message);
        buttonSelectContact = view.findViewById(R.id.btn_select_contact);
        buttonShare = view.findViewById(R.id.btn_share);
        layoutCounter = view.findViewById(R.id.layout_counter);
        textCounter = view.findViewById(R.id.txt_counter);
        textCounter.setBackground(new CircleBackgroundBorderLess(
                ThemeUtil.getAttributeColor(getContext(), R.attr.imageForegroundColor)
        ));

        layoutSelectedContacts = view.findViewById(R.id.layout_selected_contacts);
        layoutSelectedContacts.setBackground(new RoundBackgroundOutline(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccent),
                getResources().getDimensionPixelSize(R.dimen.margin_normal)
        ));

        textFullCapacity = view.findViewById(R.id.text_full_capacity);
        textFullCapacity.setBackground(new RoundBackgroundBorderLess(
                ThemeUtil.getAttributeColor(getContext(), R.attr.borderColor),
                getResources().getDimensionPixelSize(R.dimen.margin_medium)
        ));

        setButtonSelectContactIcon();
        buttonShare.setButtonIcon(R.drawable.ic_send, DrawableDirection.DRAWABLE_RIGHT);

        textMessage.setText(message);
        // maxCount is the format argument, so the prompt states the limit, for example "5".
        textCountMessage.setText(getString(R.string.please_select_some_contact, maxCount));

        buttonSelectContact.setOnClickListener((view1) -> showContactsSheet());

        // getInvitationCode observes with getViewLifecycleOwner, which is available only once the
        // view exists, so it runs here rather than in onCreate.
        getInvitationCode();

        buttonShare.setOnClickListener(view12 -> share());
    }

    /**
     * Opens the picker with the parsed limit and the current selection, which is null before the
     * first pick. This fragment is passed as host and implements the sheet's listener interface,
     * through which the picks come back to onContactsSelected.
     */
    private void showContactsSheet() {
        String title = getString(R.string.cap_you_can_select_some_people, maxCount);
        ContactsSheet contactsSheet = ContactsSheet.instantiate(Integer.parseInt(maxCount),
                title, selectedContacts);
        contactsSheet.setHost(this);
        contactsSheet.show(getFragmentManager(), null);
    }

    /**
     * Tints the add icon with the themed background colour using SRC_IN, so the icon keeps its
     * shape but takes that single colour, and sizes it to a margin_large square before handing it
     * to the button.
     */
    private void setButtonSelectContactIcon() {
        Context context = getContext();
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_add);
        drawable.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.colorBackgroundThemed),
                PorterDuff.Mode.SRC_IN);
        int size = getResources().getDimensionPixelSize(R.dimen.margin_large);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
        }
        buttonSelectContact.setButtonIcon(drawable);
    }

    /**
     * Does nothing while no contact is picked. Otherwise it puts the share button into its loading
     * state and runs the use case; onComplete or onError take the button out of that state again.
     */
    private void share() {
        if (this.selectedContacts == null || this.selectedContacts.size() == 0) {
            return;
        }
        buttonShare.showLoading();

        BaseObserver<InviteFriendsResponse> presenterObserver = new BaseObserver<InviteFriendsResponse>(logger) {
            @Override
            public void onNext(@NonNull InviteFriendsResponse inviteFriendsPresentationModel) {
                super.onNext(inviteFriendsPresentationModel);
                // Emptying the shared list in place makes updateContactUi hide the counter and
                // rows, show the prompt again and re-enable the select button, unless maxCount is
                // "0", where 0 equals 0 and the button stays disabled.
                selectedContacts.clear();
                updateContactUi();
                ENSnack.showSuccess(getView(), R.string.your_link_will_be_sent);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                buttonShare.hideLoading();
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                super.onError(throwable);
                buttonShare.hideLoading();
                // The snackbar shows throwable.getMessage() as the failure text.
                ENSnack.showFailure(getView(), throwable.getMessage(), true);
            }
        };
        inviteFriendsUseCase.execute(presenterObserver, new InviteFriendsRequest(getMobileNumbers()));
    }

    /**
     * Copies each contact's phoneNumber field in selection order; for example, two picked contacts
     * give a two-element list. Duplicates are kept.
     */
    private List<String> getMobileNumbers() {
        ArrayList<String> mobileNumbers = new ArrayList<>();
        for (int i = 0; i < selectedContacts.size(); i++) {
            mobileNumbers.add(selectedContacts.get(i).phoneNumber);
        }
        return mobileNumbers;
    }

    /**
     * Asks the view model for the profile summary, cache first, and observes it for the lifetime
     * of the view. Observing is skipped when the returned LiveData already has an active observer,
     * so a second callback is not attached to it.
     */
    private void getInvitationCode() {
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> profileSummaryLiveData = profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        if (!profileSummaryLiveData.hasActiveObservers()) {
            profileSummaryLiveData.observe(
                    getViewLifecycleOwner(),
                    this::setInviteCode
            );
        }
    }

    /**
     * Loading, error and empty emissions are ignored, so the greeting keeps its previous text
     * until a successful summary arrives. A missing or empty invitation code is put into the
     * greeting as an empty string.
     */
    private void setInviteCode(MutableViewModelModel<ProfileSummaryPresentationModel> modelViewModelModel) {
        if (modelViewModelModel.isLoading()) {
            return;
        }
        if (modelViewModelModel.getThrowable() != null) {
            return;
        }
        if (modelViewModelModel.getData() == null) {
            return;
        }
        ProfileSummaryPresentationModel profileSummaryPresentationModel = modelViewModelModel.getData();
        String inviteCode = "";
        if (profileSummaryPresentationModel != null && !TextUtils.isEmpty(profileSummaryPresentationModel.getInvitationCode())) {
            inviteCode = profileSummaryPresentationModel.getInvitationCode();
        }
        textInviteCode.setText(getResources().getString(R.string.hello_my_invitation_code_is, inviteCode));
    }

    /**
     * Stores the sheet's list by reference, not as a copy, then redraws everything that depends on
     * it.
     */
    @Override
    public void onContactsSelected(List<Contact> contacts) {
        selectedContacts = contacts;
        updateContactUi();
    }

    /**
     * With zero contacts the counter and rows are hidden and the prompt is shown; with one or more
     * it is the reverse. For example, with maxCount "3" and three contacts the counter shows 3,
     * the full-capacity notice appears and the select button is disabled, and removing one row
     * re-enables it.
     */
    private void updateContactUi() {
        textCounter.setText(String.valueOf(selectedContacts.size()));
        boolean isSelectedContactEmpty = selectedContacts.size() == 0;
        layoutCounter.setVisibility(isSelectedContactEmpty ? View.GONE : View.VISIBLE);
        textCountMessage.setVisibility(isSelectedContactEmpty ? View.VISIBLE : View.GONE);
        layoutSelectedContacts.setVisibility(isSelectedContactEmpty ? View.GONE : View.VISIBLE);
        updateContactList();

        boolean atMaxContactCapacity = reachedMaxContactCapacity();
        textFullCapacity.setVisibility(atMaxContactCapacity ? View.VISIBLE : View.GONE);
        buttonSelectContact.setEnabled(!atMaxContactCapacity);
    }

    /**
     * Uses equality with the parsed limit: a size of 3 against "3" gives true, while 2 gives
     * false.
     */
    private boolean reachedMaxContactCapacity() {
        return selectedContacts.size() == Integer.parseInt(maxCount);
    }

    /**
     * Removes and re-inflates every row on each call, so the rows always mirror selectedContacts
     * exactly. Each row's remove button edits that shared list and calls updateContactUi, which
     * rebuilds the rows again.
     */
    private void updateContactList() {
        layoutSelectedContacts.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < selectedContacts.size(); i++) {
            View contactView = inflater.inflate(R.layout.item_selected_contact, layoutSelectedContacts, false);
            Contact contact = selectedContacts.get(i);
            View buttonRemove = contactView.findViewById(R.id.rem_contact_remove);
            TextView name = contactView.findViewById(R.id.rem_contact_name);
            TextView phoneNumber = contactView.findViewById(R.id.rem_contact_phone_number);
            name.setText(contact.getName());
            phoneNumber.setText(contact.getPhoneNumber());
            buttonRemove.setOnClickListener(v -> {
                // List.remove(Object) drops the first element equal to this contact.
                selectedContacts.remove(contact);
                updateContactUi();
            });
            layoutSelectedContacts.addView(contactView);
        }
    }
}
