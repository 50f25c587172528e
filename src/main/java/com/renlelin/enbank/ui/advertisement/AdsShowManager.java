/*
 * Fetches the current ads through ApiManager and, when at least one comes back, shows them in an
 * AdsSheet.
 */
package com.renlelin.enbank.ui.advertisement;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.renlelin.enbank.model.advertisement.AdsDto;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseActivity;

import javax.inject.Inject;

public class AdsShowManager {
    private String TAG = "AdsShowManager";

    @Inject
    public AdsShowManager() {

    }

    public void checkForAdds(BaseActivity activity, FragmentManager submitActivity) {
        // Only the success callback is handled here. The sheet is shown when the body content is
        // non-null and its ad list is not empty.
        ApiManager.get(activity).getAds(new EnCallback<AdsDto>(activity, activity, null).onSuccess(ads -> {
            AdsDto adsDto = ads.getResponse().body().getContent();
            if (adsDto != null && adsDto.getAdvertisement().size() > 0)
                showFragment(adsDto, submitActivity);
        }));
    }

    private void showFragment(AdsDto response, FragmentManager supportFragmentManager) {
        Bundle args = new Bundle();
        // "KEY_ADS_DTO" must match the key that AdsSheet.onCreate reads, or the sheet dismisses
        // itself.
        args.putSerializable("KEY_ADS_DTO", response);
        AdsSheet.newInstance(args).show(supportFragmentManager, "AdsSheet");
    }
}
