/*
 * Maps the Sayad cheque operations to HTTP calls that each return one value. Issue, transfer and
 * confirm post their request models. Three inquiries share CheckPersonRequest and differ only by
 * path. The cartable is listed page by page, read by request id and acted on through a posted
 * action.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.check.CheckCartableActionResponseEntity;
import com.renlelin.data.entity.check.CheckCartableDetailEntity;
import com.renlelin.data.entity.check.CheckCartableResponseEntity;
import com.renlelin.data.entity.check.CheckHolderInquiryEntity;
import com.renlelin.data.entity.check.CheckIssuerInquiryEntity;
import com.renlelin.data.entity.check.CheckTransferInquiryEntity;
import com.renlelin.data.entity.check.ConfirmCheckEntity;
import com.renlelin.data.entity.check.IssueCheckEntity;
import com.renlelin.data.entity.check.TransferCheckEntity;
import com.renlelin.data.entity.check.ownerstate.OwnerStateEntity;
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.model.check.request.ConfirmCheckRequest;
import com.renlelin.domain.model.check.request.IssueCheckRequest;
import com.renlelin.domain.model.check.request.SubmitCheckCartableActionRequest;
import com.renlelin.domain.model.check.request.TransferCheckRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Sayad cheque calls. The request models carry their own JSON keys, so they go out as bodies
 * unchanged.
 */
public interface CheckRetrofitService {

    /**
     * The IssueCheckRequest is serialized by Gson as the request body, so its field names set the
     * JSON keys.
     */
    @POST("en/api/v1/sayad/issue")
    Single<IssueCheckEntity> issue(@Body IssueCheckRequest request);

    @POST("en/api/v1/sayad/transfer")
    Single<TransferCheckEntity> transfer(@Body TransferCheckRequest request);

    @POST("en/api/v1/sayad/confirm")
    Single<ConfirmCheckEntity> confirm(@Body ConfirmCheckRequest request);

    /**
     * The holder, issuer and transfer inquiries send the same body type, and only the path decides
     * which inquiry the server runs.
     */
    @POST("en/api/v1/sayad/inquiry/holder")
    Single<CheckHolderInquiryEntity> holderInquiry(@Body CheckPersonRequest request);

    @POST("en/api/v1/sayad/inquiry/issuer")
    Single<CheckIssuerInquiryEntity> issuerInquiry(@Body CheckPersonRequest request);

    @POST("en/api/v1/sayad/inquiry/transfer")
    Single<CheckTransferInquiryEntity> transferInquiry(@Body CheckPersonRequest request);

    /**
     * page and limit are primitive ints, so they are always sent. status is a String, and Retrofit
     * drops it from the URL when it is null, which asks for the list without a status filter.
     */
    @GET("en/api/v1/sayad/cartable")
    Single<CheckCartableResponseEntity> getCartableList(@Query("page") int page, @Query("limit") int limit, @Query("status") String status);

    /**
     * requestId fills the path segment that picks one cartable entry.
     */
    @GET("en/api/v1/sayad/cartable/{requestId}")
    Single<CheckCartableDetailEntity> getCartableDetail(@Path("requestId") String requestId);

    /**
     * The action to apply travels in the posted body, not in the path.
     */
    @POST("en/api/v1/sayad/cartable/action")
    Single<CheckCartableActionResponseEntity> submitCartableAction(@Body SubmitCheckCartableActionRequest request);

    /**
     * The Sayad id goes into the path segment just before owner-state.
     */
    @GET("en/api/v1/sayad/{sayadId}/owner-state")
    Single<OwnerStateEntity> ownerState(@Path("sayadId") String sayadId);
}
