/*
 * Holds a first name, a last name, a profile picture media id and a profileUpdated flag. All four
 * are set once by the constructor, and the class exposes no getters.
 */
package com.renlelin.domain.model.user;

import com.renlelin.domain.model.BaseDomainModel;

public class User implements BaseDomainModel {
    private String firstName;
    private String lastName;
    private String profilePictureMediaId;
    /**
     * The flag is a boxed Boolean, so null is possible as well as true and false.
     */
    private Boolean profileUpdated;

    public User(String firstName, String lastName, String profilePictureMediaId, Boolean profileUpdated) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePictureMediaId = profilePictureMediaId;
        this.profileUpdated = profileUpdated;
    }
}
