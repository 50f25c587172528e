/*
 * Gives PagedOnlineData a blocking server call that fetches one page of AutoTransferType.NORMAL
 * transfers, and the list of normal models extracted from the reply.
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
public class AutoNormalTransferOnlineData extends PagedOnlineData<Long, AutoNormalTransfer> {

    public AutoNormalTransferOnlineData(Context context, String token) {
        super(context, token);
    }

    @Override
    protected Response getDataFromServer(long page, int size) throws IOException {
        // the requested page size is ignored; pages are always 500 items
        size = 500;
        // The offset uses the forced size of 500, so page 0 starts at 0, page 1 at 500 and page 3
        // at 1500.
        Long offset = page * size;
        return ApiManager.get(getContext())
                .getAllAutoNormalTransfers(null, null, null, null, null, offset, size, AutoTransferType.NORMAL, "", "")
                .execute();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<AutoNormalTransfer> getDataFromResponse(Response response) {
        // The casts require a RestResponse body holding an AutoTransfer.GetAllAutoTransferDto.
        // getAutoTransferModels returns the normal list, not the Ach one.
        return ((AutoTransfer.GetAllAutoTransferDto) ((RestResponse) response.body()).getContent()).getAutoTransferModels();
    }
}
