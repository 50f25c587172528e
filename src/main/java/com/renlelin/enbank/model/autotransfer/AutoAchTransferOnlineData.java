/*
 * Gives PagedOnlineData a blocking server call that fetches one page of AutoTransferType.ACH
 * transfers, and the list extracted from the reply.
 */
package com.renlelin.enbank.model.autotransfer;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

@Deprecated
public class AutoAchTransferOnlineData extends PagedOnlineData<Long, AutoAchTransfer> {

    public AutoAchTransferOnlineData(Context context, String token) {
        super(context, token);
    }

    @Override
    protected Response getDataFromServer(long page, int size) throws IOException {
        // Turns a page index into an item offset: page 2 with size 20 asks for items from offset
        // 40.
        Long offset = page * size;
        return ApiManager.get(getContext())
                .getAllAutoNormalTransfers(null, null, null, null, null, offset, size, AutoTransferType.ACH, "", "")
                .execute();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<AutoAchTransfer> getDataFromResponse(Response response) {
        // The body must be a RestResponse whose content is an AutoTransfer.GetAllAutoTransferDto,
        // or the casts throw; the Ach model list is taken from it.
        return ((AutoTransfer.GetAllAutoTransferDto) ((RestResponse) response.body()).getContent()).getAutoTransferAchModels();
    }
}
