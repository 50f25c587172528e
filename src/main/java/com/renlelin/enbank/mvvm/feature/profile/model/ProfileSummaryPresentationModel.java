/*
 * Carries a user's profile summary as plain nullable fields, written through setters and read
 * through getters, with no validation. The number and flag fields use boxed types, so an unset
 * value reads as null, and unboxing it throws a NullPointerException. getFullName is the only
 * derived value: it builds a display name from the two name fields and falls back to a localized
 * default.
 */
package com.renlelin.enbank.mvvm.feature.profile.model;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class ProfileSummaryPresentationModel implements PresentationModel {
    private String firstName, lastName;
    /**
     * Boxed, so each stays null until set, which is distinct from 0.
     */
    private Integer totalPoints, transactionCount;
    private String uniqueCardId;
    private String invitationCode;
    private Boolean canNotBeInvited;
    private String registeredInvitationCode;
    private String profilePictureMediaUniqueId;
    private Boolean suggestionAnswerSeen;
    private String customerNumber;
    private String phoneNumber;
    private String shahabId;

    /**
     * Setters store values as passed. Empty strings are kept, and only getFullName treats them as
     * absent.
     */
    public void setCanNotBeInvited(Boolean canNotBeInvited) {
        this.canNotBeInvited = canNotBeInvited;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfilePictureMediaUniqueId(String profilePictureMediaUniqueId) {
        this.profilePictureMediaUniqueId = profilePictureMediaUniqueId;
    }

    public void setRegisteredInvitationCode(String registeredInvitationCode) {
        this.registeredInvitationCode = registeredInvitationCode;
    }

    public void setShahabId(String shahabId) {
        this.shahabId = shahabId;
    }

    public void setSuggestionAnswerSeen(Boolean suggestionAnswerSeen) {
        this.suggestionAnswerSeen = suggestionAnswerSeen;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setTransactionCount(Integer transactionCount) {
        this.transactionCount = transactionCount;
    }

    public void setUniqueCardId(String uniqueCardId) {
        this.uniqueCardId = uniqueCardId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePictureMediaUniqueId() {
        return profilePictureMediaUniqueId;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public Integer getTransactionCount() {
        return transactionCount;
    }

    public String getUniqueCardId() {
        return uniqueCardId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Boolean getCanNotBeInvited() {
        return canNotBeInvited;
    }

    public String getRegisteredInvitationCode() {
        return registeredInvitationCode;
    }

    public Boolean getSuggestionAnswerSeen() {
        return suggestionAnswerSeen;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getShahabId() {
        return shahabId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * Joins first and last name with one space when both are non-null and non-empty. For example,
     * first "X" with last "Y" gives "X Y", and first "X" with last "" gives "X". When neither name
     * is present, it returns the R.string.user text.
     */
    public String getFullName(Context context) {
        String fullName;
        // Only null and the empty string are tested, so a name made of whitespace counts as
        // present.
        if (firstName != null && !firstName.equals("") &&
                lastName != null && !lastName.equals("")) {
            fullName = firstName + " " + lastName;
        } else if (firstName != null && !firstName.equals("")) {
            fullName = firstName;
        } else if (lastName != null && !lastName.equals("")) {
            fullName = lastName;
        } else {
            // The context is used only in this branch, so a null context works as long as either
            // name is present.
            fullName = context.getString(R.string.user);
        }
        return fullName;
    }
}
