/*
 * Holds an exposed list of string tags, readable through one getter.
 */
package com.renlelin.enbank.model.user;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BankUserLogout {
   @Expose
   private List<String> tags=null;

    public List<String> getTags() {
        return tags;
    }
}
