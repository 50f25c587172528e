package com.renlelin.enbank.model.advertisement;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * The advertisements the server has for the user, shown one per page in AdsSheet.
 */
public class AdsDto implements Serializable {
    @Expose
    private List<AdDto> advertisement;

    public List<AdDto> getAdvertisement() {
        return advertisement;
    }
}
