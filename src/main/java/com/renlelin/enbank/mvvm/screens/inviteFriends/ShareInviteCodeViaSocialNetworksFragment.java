/*
 * Shows the signed-in user's invitation code on a themed card and lets the user share it, together
 * with a message, as plain text. getInstance stores the message in the fragment arguments,
 * onCreate reads it back, and onViewCreated builds the views through initUi. initUi must run
 * before setInviteCode, because setInviteCode writes into text views that initUi looks up.
 * shareCode then uses the inviteCode field that setInviteCode filled.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.user.User;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;

public class ShareInviteCodeViaSocialNetworksFragment extends Fragment {

    private static final String KEY_MESSAGE = "key_message";
    private ViewGroup inviteCodeBox;
    private AppCompatTextView textInviteCode;
    private AppCompatTextView textUserInviteCode;
    private String  inviteCode;
    private String message;

    /**
     * The message travels in the arguments Bundle, so it is restored with the fragment, and
     * onCreate reads it back under KEY_MESSAGE.
     */
    public static ShareInviteCodeViaSocialNetworksFragment getInstance(String message) {
        ShareInviteCodeViaSocialNetworksFragment fragment = new ShareInviteCodeViaSocialNetworksFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, message stays null.
        if (getArguments() != null) {
            message = getArguments().getString(KEY_MESSAGE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friends_share_via_social_networks, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    private void initUi(View view) {
        inviteCodeBox = view.findViewById(R.id.inviteCodeBox);
        textInviteCode = view.findViewById(R.id.textInviteCode);
        // The message and the sentence with the user's code sit inside the cardSlide1 layout, so
        // those views are looked up there rather than from the root view.
        ViewGroup inviteCodeLayout = view.findViewById(R.id.cardSlide1);
        ViewGroup bgLayout = inviteCodeLayout.findViewById(R.id.bgLayout);
        // Both rounded backgrounds use the same border color, fill color and corner radius, all
        // resolved from the current theme.
        bgLayout.setBackground(new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.blackBorderColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorSix),
                getContext().getResources().getDimensionPixelSize(R.dimen.roundedRectangleCornerRadius)));
        AppCompatTextView textMessage = inviteCodeLayout.findViewById(R.id.textMessage);
        textUserInviteCode = inviteCodeLayout.findViewById(R.id.textUserInviteCode);
        LoadingButton buttonShareCode = view.findViewById(R.id.buttonShareCode);
        buttonShareCode.setButtonIcon(R.drawable.ic_share, DrawableDirection.DRAWABLE_RIGHT);
        inviteCodeBox.setBackground(new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.blackBorderColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorSix),
                getResources().getDimensionPixelSize(R.dimen.roundedRectangleCornerRadius)));
        textMessage.setText(message);

        buttonShareCode.setOnClickListener(view1 -> shareCode());

        setInviteCode();

    }

    /**
     * Converts the user's invitation code to Persian digits for both the sentence and the
     * standalone code view. If User.getInstance returns null, inviteCode keeps its earlier value
     * (null on first use) and the format string receives that value.
     */
    private void setInviteCode() {
        User user = User.getInstance(getContext());
        if (user != null)
            inviteCode = Utils.toPersianNumber(user.getInvitationCode());

        textUserInviteCode.setText(getResources().getString(R.string.your_invite_code, inviteCode));
        if (user != null)
            textInviteCode.setText(Utils.toPersianNumber(user.getInvitationCode()));

    }

    private void shareCode() {
        // Joins the message, a blank line and the download-link string, with the same
        // Persian-digit inviteCode filled in, then hands the result to the shared text helper.
        String messageToShare = message + "\n\n" + getResources().getString(R.string.download_en_link, inviteCode);
        Utils.shareAsText(getContext(), messageToShare);
    }
}
