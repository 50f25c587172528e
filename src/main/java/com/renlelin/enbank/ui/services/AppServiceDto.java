/*
 * Holds one service entry with a display name and key, filled by Gson from the fields marked
 * Expose.
 */
package com.renlelin.enbank.ui.services;

import com.google.gson.annotations.Expose;

class AppServiceDto {

    @Expose
    private String nameFa;
    @Expose
    private String key;

    public String getNameFa() {
        return nameFa;
    }

    public String getKey() {
        return key;
    }
}
