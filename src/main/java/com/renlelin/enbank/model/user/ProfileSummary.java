package com.renlelin.enbank.model.user;

/**
 * The user's profile summary from the server: the invitation code to share, whether the user may
 * still enter someone else's code, the code entered, and the profile picture.
 */
public class ProfileSummary {
    private final String invitationCode;
    private final boolean canNotBeInvited;
    private final String registeredInvitationCode;
    private final String profilePictureMediaUniqueId;

    public ProfileSummary(String invitationCode, boolean canNotBeInvited, String registeredInvitationCode,
                          String profilePictureMediaUniqueId) {
        this.invitationCode = invitationCode;
        this.canNotBeInvited = canNotBeInvited;
        this.registeredInvitationCode = registeredInvitationCode;
        this.profilePictureMediaUniqueId = profilePictureMediaUniqueId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public boolean getCanNotBeInvited() {
        return canNotBeInvited;
    }

    public String getRegisteredInvitationCode() {
        return registeredInvitationCode;
    }

    public String getProfilePictureMediaUniqueId() {
        return profilePictureMediaUniqueId;
    }
}
