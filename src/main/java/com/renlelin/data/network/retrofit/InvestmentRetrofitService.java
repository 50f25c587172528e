/*
 * Declares the fund calls: the fund list, one fund's info, its order history and account cycle,
 * and the posts for user registration, issuance and revocation. Each per-fund call puts the fund's
 * unique id in the path. The reads return Single and the posts return Observable.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.investment.FundRegisterBody;
import com.renlelin.data.entity.investment.InvestmentItemEntity;
import com.renlelin.data.entity.investment.issuance.IssuanceRequestEntity;
import com.renlelin.data.entity.investment.issuance.IssuanceResponseEntity;
import com.renlelin.data.entity.investment.revocation.RevokeRequestEntity;
import com.renlelin.data.entity.investment.revocation.RevokeResponseEntity;
import com.renlelin.data.entity.investment.tabs.AccountCycleResponseEntity;
import com.renlelin.data.entity.investment.tabs.InvestmentInfoEntity;
import com.renlelin.data.entity.investment.tabs.OrdersResponseEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InvestmentRetrofitService {

    /**
     * Returns every fund as one list in a single emission.
     */
    @GET("en/api/v1/funds")
    Single<List<InvestmentItemEntity>> getInvestmentItem();

    /**
     * fundUniqueId fills the path and picks the fund whose info is returned.
     */
    @GET("en/api/v1/funds/{fundUniqueId}")
    Single<InvestmentInfoEntity> getInvestmentInfo(@Path("fundUniqueId") String fundUniqueId);

    /**
     * fromDate and toDate are boxed Longs, so a null value leaves that bound out of the query,
     * just as a null orderType or foStatusValue drops that filter. With all four null, only the
     * fund id constrains the result.
     */
    @GET("en/api/v1/funds/{fundUniqueId}/orders")
    Single<OrdersResponseEntity> getInvestmentRequestList(@Path("fundUniqueId") String fundUniqueId,
                                                          @Query("fromDate") Long fromDate,
                                                          @Query("toDate") Long toDate,
                                                          @Query("orderType") String orderType,
                                                          @Query("foStatusValue") String foStatusValue);

    /**
     * page and limit are primitive ints and are always sent. The dates and transactionType are
     * omitted when null, so paging still applies when no filter is given.
     */
    @GET("en/api/v1/funds/{fundUniqueId}/account-cycle")
    Single<AccountCycleResponseEntity> getInvestmentAccountCycle(@Path("fundUniqueId") String fundUniqueId,
                                                                 @Query("page") int page,
                                                                 @Query("limit") int limit,
                                                                 @Query("fromDate") Long fromDate,
                                                                 @Query("toDate") Long toDate,
                                                                 @Query("transactionType") String transactionType);

    /**
     * Posts the registration body for the fund in the path. The reply is read as a plain Object
     * with no mapped shape.
     */
    @POST("en/api/v1/funds/{fundUniqueId}/register")
    Observable<Object> fundUserRegister(@Path("fundUniqueId") String fundUniqueId, @Body FundRegisterBody fundRegisterBody);

    /**
     * Sends the issuance request for the fund in the path and emits the server's issuance
     * response.
     */
    @POST("en/api/v1/funds/{fundUniqueId}/issuance")
    Observable<IssuanceResponseEntity> submitIssuance(@Path("fundUniqueId") String fundUniqueId,
                                                      @Body IssuanceRequestEntity issuanceRequestEntity);

    /**
     * Sends the revocation request for the fund in the path and emits the server's revoke
     * response.
     */
    @POST("en/api/v1/funds/{fundUniqueId}/revocation")
    Observable<RevokeResponseEntity> submitRevoke(@Path("fundUniqueId") String fundUniqueId,
                                                  @Body RevokeRequestEntity revokeRequestEntity);
}
