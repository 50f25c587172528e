/*
 * Declares the HTTP endpoints that Retrofit turns into Call objects. Each annotation gives the
 * verb and relative path. @Path values fill the braces in that path, @Query and @QueryMap values
 * go into the query string, and @Body is serialized by the converter the Retrofit instance uses. A
 * returned Call does nothing until execute() or enqueue() runs it. A single Call can run only
 * once, so repeating a request needs clone() or a new method call. Boxed query parameters passed
 * as null are left out of the URL, while primitive ones are always sent.
 */
package com.renlelin.enbank.network;

import com.renlelin.data.entity.installment.InsuranceTransactionRequestEntity;
import com.renlelin.enbank.action.Action;
import com.renlelin.enbank.model.InternetPackage.AvailableOptions;
import com.renlelin.enbank.model.ach.AchTransactionDetailsResponseDto;
import com.renlelin.enbank.model.ach.AchTransferReportServiceResponse;
import com.renlelin.enbank.model.ach.CancelAchTransferServiceResponse;
import com.renlelin.enbank.model.advertisement.AdsDto;
import com.renlelin.enbank.model.autotransfer.AutoTransfer;
import com.renlelin.enbank.model.autotransfer.AutoTransferDisableResponse;
import com.renlelin.enbank.model.bank.BankDataHolder;
import com.renlelin.enbank.model.bill.BillTypeDto;
import com.renlelin.enbank.model.bill.MobileBillInfoResponse;
import com.renlelin.enbank.model.block.CardBlockResponse;
import com.renlelin.enbank.model.card.DynamicPassDto;
import com.renlelin.enbank.model.card.DynamicPassResponse;
import com.renlelin.enbank.model.card.PeyvandCard;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookServiceResponse;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetsResponse;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeListResponse;
import com.renlelin.enbank.model.constant.Constant;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositStatementResponse;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.directcharge.AvailableDirectCharges;
import com.renlelin.enbank.model.feedback.SuggestionTypeListDto;
import com.renlelin.enbank.model.feedback.UserFeedbackDto;
import com.renlelin.enbank.model.iban.IbanInfo;
import com.renlelin.enbank.model.invitefriend.InviteFriendsResponse;
import com.renlelin.enbank.model.karpoosheh.KarpoosheBadgeCountResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDetailResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDoActionDto;
import com.renlelin.enbank.model.karpoosheh.KarpooshehDoActionResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehFilter;
import com.renlelin.enbank.model.karpoosheh.KarpooshehRegisterDto;
import com.renlelin.enbank.model.karpoosheh.KarpooshehRegisterNewResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehSummeryListResponse;
import com.renlelin.enbank.model.loan.Loan;
import com.renlelin.enbank.model.loan.LoanInstallment;
import com.renlelin.enbank.model.login.bankLogin.BankLoginResponse;
import com.renlelin.enbank.model.login.signup.SignupResponse;
import com.renlelin.enbank.model.map.Branches;
import com.renlelin.enbank.model.merchant.Charity;
import com.renlelin.enbank.model.merchant.MerchantResponseDto;
import com.renlelin.enbank.model.merchant.PayByIdEnabledMerchant;
import com.renlelin.enbank.model.message.DeleteMessageResponse;
import com.renlelin.enbank.model.message.DeletedMessagesResponse;
import com.renlelin.enbank.model.message.MessageListServerResponse;
import com.renlelin.enbank.model.onesignal.OneSignalTags;
import com.renlelin.enbank.model.operator.OperatorsList;
import com.renlelin.enbank.model.pendingbill.billsender.BillSenderList;
import com.renlelin.enbank.model.pfm.PfmSummary;
import com.renlelin.enbank.model.pfm.PfmTransactionRequest;
import com.renlelin.enbank.model.pfm.PfmTransactionsResponse;
import com.renlelin.enbank.model.pfm.category.PfmCategoriesResponse;
import com.renlelin.enbank.model.pfm.split.TransactionSplitDescription;
import com.renlelin.enbank.model.pincharge.AvailablePinCharges;
import com.renlelin.enbank.model.statement.Statement;
import com.renlelin.enbank.model.transaction.ContactFundTransferVerifyResponseDto;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transaction.TransactionListServerResponse;
import com.renlelin.enbank.model.transaction.financial_management.PfmResourcesResponse;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.model.transfer.ApproverList;
import com.renlelin.enbank.model.transfer.TransferRequest;
import com.renlelin.enbank.model.user.ActiveSession;
import com.renlelin.enbank.model.user.BankUserLogout;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.model.usercard.UserCardBalance;
import com.renlelin.enbank.model.version.VersionCheckResponse;
import com.renlelin.enbank.mvvm.feature.etf.model.RulesResponse;
import com.renlelin.enbank.ui.services.AppServicesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the older network layer (ApiManager). Paths live under v1/ of the bank's API; the server
 * wraps every answer in a RestResponse. Map bodies are the maps ApiManager builds; map queries carry paging and dates.
 */
public interface Api {

    /**
     * The body is a string-to-string map, so every value must already be text before it reaches
     * this call.
     */
    @POST("v1/users/signup")
    Call<RestResponse<SignupResponse>> signUp(@Body Map<String, String> body);

    /**
     * The payload type is Void, so the response carries no typed result beyond the RestResponse
     * wrapper.
     */
    @POST("v1/deposits/{depositNumber}/statement/spreadsheet")
    Call<RestResponse<Void>> demandDepositSpreadSheet(@Path("depositNumber") String depositNumber, @Body Map<String, String> body);

    @GET("v1/actions")
    Call<RestResponse<Action.ActionList>> getActions();

    /**
     * Login fields travel in the map body rather than the query string, so they do not appear in
     * the URL.
     */
    @POST("v1/users/login")
    Call<RestResponse<BankLoginResponse>> bankLogin(@Body Map<String, String> body);

    @POST("v1/users/sessions/expire")
    Call<RestResponse<BaseRestResponseType>> expireSession(@Body Map<String, String> body);

    /**
     * All three parameters are primitives, so they are always sent, for example
     * ?latitude=1.5&longitude=2.5&meters=500.
     */
    @GET("v1/branches/near")
    Call<RestResponse<Branches>> getNearBranches(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("meters") int meters);

    /**
     * Unlike getNearBranches, the coordinates here are boxed. Passing null omits them and leaves a
     * search by text alone.
     */
    @GET("v1/branches/search")
    Call<RestResponse<Branches>> searchBranch(@Query("searchText") String searchText, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    @GET("v1/users/sessions")
    Call<RestResponse<List<ActiveSession>>> getActiveSessions();

    /**
     * The token is sent as the raw request body. How a plain String is encoded depends on the
     * converter the Retrofit instance was built with.
     */
    @POST("v1/users/logout")
    Call<RestResponse<BankUserLogout>> logOut(@Body String token);

    /**
     * Destination cards, deposits and IBANs below follow the same pattern: DELETE and PUT address
     * one entry by id, and POST creates one and returns the stored entry.
     */
    @DELETE("v1/destinations/cards/{id}")
    Call<RestResponse<BaseRestResponseType>> deleteDestinationCard(@Path("id") String id);

    @PUT("v1/destinations/cards/{id}")
    Call<RestResponse<BaseRestResponseType>> updateDestinationCard(@Path("id") String id, @Body Map<String, String> body);

    @POST("v1/destinations/cards")
    Call<RestResponse<DestinationCard>> registerDestinationCard(@Body Map<String, String> body);

    @PUT("v1/deposits/{depositNumber}/visibility")
    Call<RestResponse<Void>> changeDepositVisibility(@Path("depositNumber") String depositNumber, @Body Map<String, String> body);

    @DELETE("v1/destinations/deposits/{id}")
    Call<RestResponse<BaseRestResponseType>> deleteDestinationDeposit(@Path("id") String id);

    @PUT("v1/destinations/deposits/{id}")
    Call<RestResponse<BaseRestResponseType>> updateDestinationDeposit(@Path("id") String id, @Body Map<String, String> body);

    @POST("v1/destinations/deposits")
    Call<RestResponse<DestinationDeposit>> registerDestinationDeposit(@Body Map<String, String> body);

    @DELETE("v1/destinations/ibans/{id}")
    Call<RestResponse<BaseRestResponseType>> deleteDestinationIban(@Path("id") String id);

    @PUT("v1/destinations/ibans/{id}")
    Call<RestResponse<BaseRestResponseType>> updateDestinationIban(@Path("id") String id, @Body Map<String, String> body);

    @POST("v1/destinations/ibans")
    Call<RestResponse<DestinationIban>> registerDestinationIban(@Body Map<String, String> body);

    /**
     * The IBAN goes into the path, so Retrofit URL-encodes it as a path segment. A null value
     * makes the request fail with IllegalArgumentException, because path values may not be null.
     */
    @GET("v1/ibans/{iban}")
    Call<RestResponse<IbanInfo>> getIbanInfo(@Path("iban") String iban);

    @GET("v1/loans/{loanId}/installments")
    Call<RestResponse<LoanInstallment.LoanInstallmentList>> getUserLoanInstallments(@Path("loanId") String loanId);

    /**
     * Unlike most map bodies here, the values are typed Object, so callers can pass non-string
     * values.
     */
    @POST("v1/loans/{loanId}/payments")
    Call<RestResponse<Transaction>> payUserLoans(@Path("loanId") String loanId, @Body Map<String, Object> body);

    /**
     * Takes a typed entity from the data layer as its body instead of a map.
     */
    @POST("v1/insurance/payments")
    Call<RestResponse<Transaction>> transactionInsurancePayment(@Body InsuranceTransactionRequestEntity body);

    @DELETE("v1/cards/{id}")
    Call<RestResponse<BaseRestResponseType>> deleteUserOwnedCard(@Path("id") String id);

    @PUT("v1/cards/{id}")
    Call<RestResponse<BaseRestResponseType>> updateUserOwnedCard(@Path("id") String id, @Body Map<String, String> body);

    /**
     * The placeholder is named id while the Java parameter is cardId. Retrofit binds by the
     * annotation's name, so only the annotation has to match the braces.
     */
    @POST("v1/cards/{id}/block")
    Call<RestResponse<CardBlockResponse>> blockUserCard(@Path("id") String cardId, @Body Map<String, String> body);

    /**
     * The balance and statement lookups use POST with a map body rather than GET with query
     * parameters.
     */
    @POST("v1/cards/{id}/balance")
    Call<RestResponse<UserCardBalance>> balance(@Path("id") String cardId, @Body Map<String, String> body);

    @POST("v1/cards/{id}/statement")
    Call<RestResponse<Statement>> statement(@Path("id") String cardId, @Body Map<String, String> body);

    /**
     * There are two endpoints for a deposit's history: /transactions returns a Statement and
     * /statement returns a DepositStatementResponse. Both take their filters as a query map, and
     * each entry becomes one query parameter.
     */
    @GET("v1/deposits/{id}/transactions")
    Call<RestResponse<Statement>> enBankDepositStatement(@Path("id") String depositUniqueId, @QueryMap Map<String, Object> query);

    @GET("v1/deposits/{id}/statement")
    Call<RestResponse<DepositStatementResponse>> getDepositStatement(@Path("id") String depositUniqueId, @QueryMap Map<String, Object> query);

    @POST("v1/transfers/requests")
    Call<RestResponse<TransferRequest>> transferRequest(@Body Map<String, String> body);

    @GET("v1/transfers/requests/{id}/approvers")
    Call<RestResponse<ApproverList>> getApproverList(@Path("id") String requestId);

    @POST("v1/transfers/contact-requests")
    Call<RestResponse<ContactFundTransferVerifyResponseDto>> transferRequestWithContactMode(@Body Map<String, String> body);

    /**
     * A raw Map body has no type checking on keys or values, so the caller's map alone decides
     * what is sent. The same holds for the payment calls below that take a raw Map.
     */
    @POST("v1/transfers/approve")
    Call<RestResponse<Transaction>> transferApprove(@Body Map body);

    /**
     * Multi-signature approval reuses the karpoosheh register DTO and response types.
     */
    @POST("v1/transfers/multisign")
    Call<RestResponse<KarpooshehRegisterNewResponse>> transferMultiSignApprove(@Body KarpooshehRegisterDto body);

    @POST("v1/bills/payments")
    Call<RestResponse<Transaction>> payBill(@Body Map body);

    @POST("v1/funds/card-payments")
    Call<RestResponse<Transaction>> payFundByCard(@Body Map body);

    @POST("v1/charities/payments")
    Call<RestResponse<Transaction>> payCharity(@Body Map body);

    @POST("v1/etf/payments")
    Call<RestResponse<Transaction>> payETF(@Body Map body);

    @POST("v1/funds/payments")
    Call<RestResponse<Transaction>> payFund(@Body Map body);

    /**
     * Every query is a String and null ones are omitted, so a caller can send only the fields it
     * has.
     */
    @GET("v1/bills/mobile")
    Call<RestResponse<MobileBillInfoResponse>> getMobileBillInfo(@Query("mobileNo") String mobileNo, @Query("billCode") String billCode, @Query("paymentCode") String paymentCode);

    /**
     * Puts the IBAN in the path and the payment details in the raw map body.
     */
    @POST("v1/payments/by-id/{iban}")
    Call<RestResponse<Transaction>> payById(@Path("iban") String iban, @Body Map body);

    @POST("v1/topups")
    Call<RestResponse<Transaction>> buyCharge(@Body Map body);

    @POST("v1/packages/purchases")
    Call<RestResponse<Transaction>> buyPackage(@Body Map body);

    /**
     * Paged by id bounds. highId and lowId are boxed and dropped when null, while count is a
     * primitive and always sent. For example, ("x", null, null, 20) sends
     * resourceUniqueId=x&count=20.
     */
    @GET("v1/transactions")
    Call<RestResponse<TransactionListServerResponse>> getTransactions(@Query("resourceUniqueId") String resourceUniqueId, @Query("highId") Long highId, @Query("lowId") Long lowId, @Query("count") int count);

    /**
     * Same path as the overload above, with resourceType and a date range added. Java picks the
     * overload by argument count, and null filters are omitted as before.
     */
    @GET("v1/transactions")
    Call<RestResponse<TransactionListServerResponse>> getTransactions(@Query("resourceUniqueId") String resourceNumber, @Query("highId") Long highId, @Query("lowId") Long lowId, @Query("count") int count,
            @Query("resourceType") String resourceType, @Query("fromDate") Long fromDate, @Query("toDate") Long toDate);

    /**
     * Every filter here is boxed or a String, so count is the only parameter sent on every call.
     */
    @GET("v1/transactions/search")
    Call<RestResponse<TransactionListServerResponse>> getUserSearchTransactions(@Query("highId") Long highId, @Query("lowId") Long lowId, @Query("count") int count, @Query("resourceType") String resourceType,
            @Query("searchText") String searchText, @Query("filePath") String filePath, @Query("fromDate") Long fromDate, @Query("toDate") Long toDate);

    /**
     * Uses the same paging parameters and response type as the four-argument getTransactions.
     */
    @GET("v1/etf/transactions")
    Call<RestResponse<TransactionListServerResponse>> getETFTransactions(@Query("resourceUniqueId") String resourceNumber, @Query("highId") Long highId, @Query("lowId") Long lowId, @Query("count") int count);

    /**
     * The body map has Object values, so numbers and strings can sit side by side in one request.
     */
    @POST("v1/versions/check")
    Call<RestResponse<VersionCheckResponse>> checkVersion(@Body Map<String, Object> body);

    @POST("v1/cards")
    Call<RestResponse<UserCard>> registerUserOwnedCard(@Body Map<String, String> body);

    @PUT("v1/users/password")
    Call<RestResponse<Void>> changePassword(@Body Map<String, String> body);

    @GET("v1/users/push-tags")
    Call<RestResponse<OneSignalTags>> getOneSignalTags();

    /**
     * Month and year are primitives and always sent, while pfmResourceId is dropped when null.
     */
    @GET("v1/pfm/charts")
    Call<RestResponse<PfmCategoriesResponse>> getCharts(@Query("month") int month, @Query("year") int year, @Query("pfmResourceId") Long pfmResourceId); // what ChartFragment passes

    /**
     * Paging (page, limit) and period (month, year) are all primitives, so all four always appear
     * in the URL; only the resource id is optional.
     */
    @GET("v1/pfm/transactions")
    Call<RestResponse<PfmTransactionsResponse>> getAllPfmTransactions(@Query("page") int page, @Query("limit") int limit, @Query("month") int month, @Query("year") int year, @Query("pfmResourceId") Long pfmResourceId);

    @POST("v1/pfm/transactions")
    Call<RestResponse<PfmTransaction>> registerNewPfmTransaction(@Body PfmTransactionRequest transaction);

    /**
     * The id is a boxed Long used as a path value, so null fails with IllegalArgumentException.
     */
    @PUT("v1/pfm/transactions/{id}")
    Call<RestResponse<PfmTransaction>> updatePfmTransaction(@Path("id") Long id, @Body PfmTransactionRequest transaction);

    /**
     * Unlike getCharts, year and month are boxed here, so either can be left out by passing null.
     */
    @GET("v1/pfm/summary")
    Call<RestResponse<PfmSummary>> getPfmSummary(@Query("year") Integer year, @Query("month") Integer month, @Query("pfmResourceId") Long resourceUniqueId);

    /**
     * Every parameter is boxed, so a call with all nulls sends no query string at all.
     */
    @GET("v1/pfm/transactions/uncategorized")
    Call<RestResponse<PfmTransactionsResponse>> getPfmUncategorizedTransactions(@Query("page") Integer page, @Query("limit") Integer limit, @Query("pfmResourceId") Long resourceUniqueId, @Query("month") Integer month, @Query("year") Integer year);

    /**
     * All eight filters are boxed or Strings. Null ones are dropped, so the request carries only
     * the filters the caller filled in.
     */
    @GET("v1/ach/transfers")
    Call<RestResponse<AchTransferReportServiceResponse>> getAchTransactions(@Query("page") Integer page, @Query("limit") Integer limit, @Query("fromDate") Long fromDate, @Query("toDate") Long toDate,
            @Query("destinationIbanNumber") String destinationIbanNumber, @Query("sourceDepositNumber") String sourceDepositNumber, @Query("sourceUniqueId") String sourceUniqueId, @Query("referenceId") String referenceId);

    @GET("v1/ach/transfers/{id}")
    Call<RestResponse<AchTransactionDetailsResponseDto>> getAchTransactionDetails(@Path("id") String achUniqueId);

    @POST("v1/ach/transfers/{id}/cancel")
    Call<RestResponse<CancelAchTransferServiceResponse>> cancelAchTransfer(@Path("id") String achUniqueId);

    /**
     * The path id is a primitive long, so this method cannot be called with a missing id.
     */
    @POST("v1/pfm/transactions/{id}/split")
    Call<RestResponse<List<PfmTransaction>>> splitTransaction(@Path("id") long transactionId, @Body TransactionSplitDescription.DescriptionList descriptionList);

    /**
     * Uses the same DTO type for the request body and the response payload.
     */
    @POST("v1/feedbacks")
    Call<RestResponse<UserFeedbackDto>> postUserFeedBack(@Body UserFeedbackDto userFeedback);

    @GET("v1/feedbacks/types")
    Call<RestResponse<SuggestionTypeListDto>> getFeedbackTypes();

    @POST("v1/pfm/transactions/spreadsheet")
    Call<RestResponse<Void>> requestPfmTransactionsSpreadsheetExport(@Query("month") int month, @Query("year") int year, @Query("pfmResourceId") Long resourceId, @Query("email") String email); // what the export sheet passes

    @GET("v1/ads")
    Call<RestResponse<AdsDto>> getAds();

    @PUT("v1/transactions/{id}/label")
    Call<RestResponse<Transaction>> setTransactionLabel(@Path("id") String transactionId, @Body Map<String, String> body);

    /**
     * Ten optional filters, of which only the non-null ones reach the URL. For example, passing
     * only page 0 and limit 10 sends ?page=0&limit=10.
     */
    @GET("v1/auto-transfers")
    Call<RestResponse<AutoTransfer.GetAllAutoTransferDto>> getAllNormalAutoTransfers(@Query("page") Long page, @Query("limit") Long limit, @Query("fromDate") Long fromDate, @Query("toDate") Long toDate,
            @Query("searchText") String searchText, @Query("offset") Long offset, @Query("size") Integer size, // what every caller passes there
            @Query("type") String type, @Query("sortBy") String sortBy, @Query("orderBy") String orderBy);

    @POST("v1/auto-transfers")
    Call<RestResponse<AutoTransfer>> createNewAutoTransferRecord(@Body Map<String, Object> body);

    /**
     * Cancelling is a POST to a separate path with a map body, not a DELETE on the record.
     */
    @POST("v1/auto-transfers/cancel")
    Call<RestResponse<AutoTransferDisableResponse>> cancelAutoTransfer(@Body Map<String, String> body);

    @PUT("v1/cards/{id}/default")
    Call<RestResponse<Void>> setDefaultCard(@Path("id") String cardUniqueId);

    @POST("v1/cards/dynamic-pass")
    Call<RestResponse<DynamicPassResponse>> sendDynamicPass(@Body DynamicPassDto dto);

    /**
     * Thirteen filters, all optional. Register date, balance, due date, number and pass date are
     * each split into from and to bounds.
     */
    @GET("v1/cheques/transferred")
    Call<RestResponse<TransferredChequeListResponse>> getTransferredChequesList(@Query("page") Integer page, @Query("limit") Integer limit, @Query("depositNumber") String depositNumber,
            @Query("fromRegisterDate") Long fromRegisterDate, @Query("fromBalance") Long fromBalance, @Query("fromDueDate") Long fromDueDate, @Query("fromNumber") String fromNumber,
            @Query("fromPassDate") Long fromPassDate, @Query("toBalance") Long toBalance, @Query("toDueDate") Long toDueDate, @Query("toNumber") String toNumber,
            @Query("toPassDate") Long toPassDate, @Query("toRegisterDate") Long toRegisterDate);

    @GET("v1/cheques/books")
    Call<RestResponse<ChequeBookServiceResponse>> getChequeBooksList(@Query("page") Integer page, @Query("limit") Integer limit, @Query("depositNumber") String depositNumber);

    /**
     * statuses is an array, so Retrofit repeats the parameter once per element. For example,
     * {"A","B"} becomes statuses=A&statuses=B, and a null array omits it.
     */
    @GET("v1/cheques/sheets")
    Call<RestResponse<ChequeSheetsResponse>> getChequeSheets(@Query("page") Integer page, @Query("limit") Integer limit, @Query("depositUniqueId") String depositUniqueId,
            @Query("chequeBookNumber") String chequeBookNumber, @Query("chequeNumber") String chequeNumber, @Query("statuses") String[] statuses);

    /**
     * This and the list endpoints after it take no parameters and return their lists inside
     * RestResponse.
     */
    @GET("v1/destinations/cards")
    Call<RestResponse<List<DestinationCard>>> getDestinationCards();

    @GET("v1/destinations/deposits")
    Call<RestResponse<List<DestinationDeposit>>> getDestinationDeposits();

    @GET("v1/destinations/ibans")
    Call<RestResponse<List<DestinationIban>>> getDestinationIbans();

    @GET("v1/cards")
    Call<RestResponse<List<UserCard>>> getUserOwnedCards();

    @GET("v1/deposits")
    Call<RestResponse<List<Deposit>>> getUserOwnedDeposits();

    @GET("v1/loans")
    Call<RestResponse<List<Loan>>> getUserLoans();

    @GET("v1/operators")
    Call<RestResponse<OperatorsList>> getOperators();

    @GET("v1/bills/senders")
    Call<RestResponse<BillSenderList>> getBillSenders();

    @GET("v1/bills/types")
    Call<RestResponse<List<BillTypeDto>>> getBillTypes();

    @GET("v1/topups/pin-charges")
    Call<RestResponse<List<AvailablePinCharges>>> getAvailablePinCharges();

    @GET("v1/topups/direct-charges")
    Call<RestResponse<List<AvailableDirectCharges>>> getAvailableDirectCharges();

    @GET("v1/pfm/categories")
    Call<RestResponse<PfmCategoriesResponse>> getAllCategories();

    @GET("v1/pfm/resources")
    Call<RestResponse<PfmResourcesResponse>> getAllPfmResources();

    @GET("v1/merchants/charities")
    Call<RestResponse<MerchantResponseDto<Charity>>> getAllCharities();

    @GET("v1/merchants/pay-by-id")
    Call<RestResponse<MerchantResponseDto<PayByIdEnabledMerchant>>> getAllPaymentByIdEnabledMerchants();

    /**
     * Combines query paging with a filter object in the POST body, so page and limit stay in the
     * URL while the criteria are serialized.
     */
    @POST("v1/karpoosheh/search")
    Call<RestResponse<KarpooshehSummeryListResponse>> getKarpooshehSummeryList(@Query("page") Integer page, @Query("limit") Integer limit, @Body KarpooshehFilter filter);

    @GET("v1/karpoosheh/{id}")
    Call<RestResponse<KarpooshehDetailResponse>> getKarpooshehDetail(@Path("id") String karpooshehUniqueId);

    /**
     * Sends a KarpooshehDoActionDto as the PUT body for the karpoosheh whose id is in the path.
     */
    @PUT("v1/karpoosheh/{id}/state")
    Call<RestResponse<KarpooshehDoActionResponse>> changeKarpooshehState(@Path("id") String karpooshehUniqueId, @Body KarpooshehDoActionDto dto);

    @GET("v1/karpoosheh/badge-count")
    Call<RestResponse<KarpoosheBadgeCountResponse>> getKarpoosheBadgeCount();

    @GET("v1/etf/rules")
    Call<RestResponse<RulesResponse>> getRulesUri();

    /**
     * Declares ArrayList rather than List as the payload type.
     */
    @GET("v1/packages/available")
    Call<RestResponse<ArrayList<AvailableOptions>>> getAvailablePackage();

    @GET("v1/app-services")
    Call<RestResponse<AppServicesResponse>> getAppServices();

    /**
     * beforeId and afterId are optional bounds, while count is always sent.
     */
    @GET("v1/messages")
    Call<RestResponse<MessageListServerResponse>> getMessages(@Query("beforeId") Long beforeId, @Query("afterId") Long afterId, @Query("count") int count);

    /**
     * deleteVersion is a primitive long, so it is always sent.
     */
    @GET("v1/messages/deleted")
    Call<RestResponse<DeletedMessagesResponse>> getDeletedMessages(@Query("deleteVersion") long deleteVersion);

    /**
     * A null boxed id fails with IllegalArgumentException, because path values may not be null.
     */
    @DELETE("v1/messages/{id}")
    Call<RestResponse<DeleteMessageResponse>> deleteMessage(@Path("id") Long id);

    /**
     * DELETE on the collection path with no id.
     */
    @DELETE("v1/messages")
    Call<RestResponse<DeleteMessageResponse>> deleteAllMessages();

    @GET("v1/banks")
    Call<RestResponse<BankDataHolder.BankListDto>> getBanks();

    @GET("v1/cards/peyvand")
    Call<RestResponse<List<PeyvandCard>>> getUserPeyvandCards();

    /**
     * The only method here whose response wrapper is ApiResponse rather than RestResponse.
     */
    @GET("v1/constants")
    Call<ApiResponse<Constant.ConstantList>> getConstants();

    @POST("v1/users/invite")
    Call<RestResponse<InviteFriendsResponse>> sendInvitations(@Body Map<String, Object> body);
}
