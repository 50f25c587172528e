/*
 * Request for updateProfile that sets only the picture id; first and last name start as empty
 * strings and have no setters.
 */
package com.renlelin.domain.model.profile;

public class UpdateProfileRequest {
    private String firstName = "";
    private String lastName = "";
    private String PictureUniqueId;

    public UpdateProfileRequest(String pictureUniqueId) {
        PictureUniqueId = pictureUniqueId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPictureUniqueId() {
        return PictureUniqueId;
    }
}
