/*
 * Serves the charge (top-up) calls of ChargeOnlineDataSource through the Retrofit interface from
 * getService(). Listing saved charges asks the interface for the flat wire shape and reshapes each
 * emission before callers see it. Delete and save forward their argument and return the
 * interface's stream unchanged.
 */
package com.renlelin.data.network.api.charge;

import com.renlelin.data.datasource.charge.ChargeOnlineDataSource;
import com.renlelin.data.entity.charge.SaveChargeBodyEntity;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.FlatTypeSavedChargeEntity;
import com.renlelin.data.entity.charge.SavedChargeResponseEntity;
import com.renlelin.data.entity.charge.FlatTypeSavedChargeResponseEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.ChargeRetrofitService;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChargeApiService extends AbstractService<ChargeRetrofitService> implements ChargeOnlineDataSource {

    @Inject
    public ChargeApiService() {
        super(ChargeRetrofitService.class);
    }

    @Override
    public Observable<SavedChargeResponseEntity> getSavedChargeList() {
        // The raw list Observable is wrapped here so callers never see the flat type.
        return wrapToSavedChargeResponseEntity(getService().getSavedChargeLists());
    }

    /**
     * Converts the wire shape, FlatTypeSavedChargeResponseEntity, into SavedChargeResponseEntity. It
     * keeps item order and makes one output per input, so an empty topup list gives an empty
     * response.
     */
    private Observable<SavedChargeResponseEntity> wrapToSavedChargeResponseEntity(Observable<FlatTypeSavedChargeResponseEntity> savedChargeLists) {
        return savedChargeLists.map(savedChargeResponseEntity -> {
            ArrayList<SavedChargeEntity> result = new ArrayList<>();
            // getUserTopups() is iterated directly. If it is null, the exception is thrown inside
            // map, and RxJava delivers it as onError, not as an empty response.
            for (FlatTypeSavedChargeEntity item : savedChargeResponseEntity.getUserTopups()) {
                result.add(new SavedChargeEntity(item.getMobileNo(),
                        item.getMobileOperatorType(),
                        item.getPrice(),
                        new TopUpTypeEntity(item.getTopupTypeNameFa(), item.getTopupType()),
                        item.getTopupUniqueId()));
            }
            return new SavedChargeResponseEntity(result);
        });
    }

    @Override
    public Observable<Object> deleteSavedCharge(String id) {
        // The id goes to the interface unchanged. The Object result tells callers only whether the
        // delete emitted or failed.
        return this.getService().deleteSavedCharge(id);
    }

    @Override
    public Observable<SavedChargeEntity> saveTopUp(SaveChargeBodyEntity saveChargeBodyEntity) {
        // The saved item comes back in the interface's own type, with no reshaping like the one
        // used for the list.
        return this.getService().saveTopUp(saveChargeBodyEntity);
    }
}
