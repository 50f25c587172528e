/*
 * Wraps a single Retrofit interface behind one shared instance, so screens call plain Java methods
 * rather than building HTTP requests themselves. The constructor builds a Gson converter, a
 * certificate-pinned OkHttp client and the Retrofit service once; every later call reuses them
 * through mApi. Most methods copy their arguments into a string or object map and either enqueue
 * the call with the caller's Callback, hand back the unexecuted Call, or run it synchronously and
 * return the Response. Payment-style methods also stamp each request with a fresh sequence number
 * from RequestSequenceHandler, which keeps the counter as shared state keyed by the Context.
 */
package com.renlelin.enbank.network;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.renlelin.data.entity.installment.InsuranceTransactionRequestEntity;
import com.renlelin.data.network.util.RequestSequenceHandler;
import com.renlelin.domain.model.installment.InsuranceTransactionRequest;
import com.renlelin.enbank.AppConfig;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.action.Action;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.InternetPackage.AvailableOptions;
import com.renlelin.enbank.model.ach.AchTransactionDetailsResponseDto;
import com.renlelin.enbank.model.ach.AchTransferReportServiceResponse;
import com.renlelin.enbank.model.ach.CancelAchTransferServiceResponse;
import com.renlelin.enbank.model.advertisement.AdsDto;
import com.renlelin.enbank.model.autotransfer.AutoPaymentItem;
import com.renlelin.enbank.model.autotransfer.AutoTransfer;
import com.renlelin.enbank.model.autotransfer.AutoTransferDisableResponse;
import com.renlelin.enbank.model.autotransfer.AutoTransferTerm;
import com.renlelin.enbank.model.autotransfer.AutoTransferType;
import com.renlelin.enbank.model.bank.BankDataHolder;
import com.renlelin.enbank.model.bill.BillTypeDto;
import com.renlelin.enbank.model.bill.MobileBillInfoResponse;
import com.renlelin.enbank.model.block.CardBlockResponse;
import com.renlelin.enbank.model.card.DynamicPassDto;
import com.renlelin.enbank.model.card.DynamicPassResponse;
import com.renlelin.enbank.model.card.PeyvandCard;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookServiceResponse;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetFilter;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetsResponse;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeFilter;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeListResponse;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositStatementResponse;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.directcharge.AvailableDirectCharges;
import com.renlelin.enbank.model.directcharge.TopupType;
import com.renlelin.enbank.model.feedback.SuggestionTypeListDto;
import com.renlelin.enbank.model.feedback.UserFeedbackDto;
import com.renlelin.enbank.model.filter.AchFilter;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.model.iban.IbanInfo;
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
import com.renlelin.enbank.model.transaction.FundTransferType;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transaction.TransactionListServerResponse;
import com.renlelin.enbank.model.transaction.financial_management.PfmResourcesResponse;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.transfer.ApproverList;
import com.renlelin.enbank.model.transfer.TransferRequest;
import com.renlelin.enbank.model.user.ActiveSession;
import com.renlelin.enbank.model.user.BankUserLogout;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.model.usercard.UserCardBalance;
import com.renlelin.enbank.model.version.VersionCheckResponse;
import com.renlelin.enbank.mvvm.feature.etf.model.RulesResponse;
import com.renlelin.enbank.ui.services.AppServicesResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ApiManager is a wrapper singleton for all the apis (and requests). all requests will be implemented in this class.
 */
public class ApiManager
{
    //the retrofit api
    private final Api mApi;
    /**
     * Holds the Context passed to the first successful get() for as long as the instance lives;
     * contexts passed to later get() calls only feed the sequence counter.
     */
    private final Context mContext;
    /**
     * Kept so the configured client stays reachable from the instance; the request methods shown
     * here go through mApi, not this field directly.
     */
    private final OkHttpClient mClient;
    /**
     * Lazily set by get() and never cleared, so one instance and one client serve the whole
     * process once construction succeeds.
     */
    private static ApiManager mInstance;

    /**
     * Can throw the three checked security exceptions from the trust-manager lookup and TLS setup;
     * get() catches them. An IllegalStateException from the trust-manager check is not among them
     * and propagates out of get().
     */
    private ApiManager(Context context) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        mContext = context;
// initialize gson
        Gson gson = new GsonBuilder().setLenient().excludeFieldsWithoutExposeAnnotation().create();

        // Add support for Certificate Pinning
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("api.bank.example", "sha256/S4AbJNGvyS57nzJwv8sPMUML8VHSqH1vbiBftdPcErI=")
                .build();
        // initialize retrofit
        X509TrustManager trustManager;
        // Initialising with a null KeyStore makes the factory use the platform's default trusted
        // certificate authorities.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // OkHttp's sslSocketFactory(factory, trustManager) needs a single X509TrustManager. Any
        // other result, such as two managers or a non-X509 one, stops construction here rather
        // than building a client that cannot verify servers.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }

        // Safe to cast after the check above, which guarantees exactly one X509TrustManager at
        // index 0.
        trustManager = (X509TrustManager) trustManagers[0];
        // Interceptors run in the order added, so ConnectivityInterceptor sees each request before
        // the logging interceptor. The pinner makes connections to the pinned host fail with an
        // SSL exception when the server chain matches no listed hash. Other hosts are not pinned.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(context))
                .addInterceptor(createLoggingInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(24, TimeUnit.SECONDS)
                .sslSocketFactory(new TLSSocketFactory(), trustManager)
                .certificatePinner(certificatePinner)
                .build();
        // Assigned before Retrofit is built so the same client instance backs both the field and
        // the service.
        mClient = client;
        // The base URL comes from AppConfig at construction time, so a later change to it only
        // applies if a new ApiManager is created, which get() never does once mInstance is set.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        // The concrete Api comes from AppConfig, which receives both the configured Retrofit and
        // the context.
        mApi = AppConfig.getApi(retrofit, context);
    }

    /**
     * Get the unique ApiManager object
     *
     * @param context a context
     * @return ApiManager the unique api manager object
     */
    public static ApiManager get(Context context)
    {
        // Runs on every get() call, before and regardless of instance creation, so each lookup
        // advances the stored sequence even though the returned number is discarded here.
        getRequestSeqAndIncrement(context);
        // The null check and assignment are not synchronized, so get() is meant to be called where
        // concurrent first calls do not race.
        if (mInstance == null) {
            try {
                // Only reached while mInstance is null; on success every later call returns this
                // same object.
                mInstance = new ApiManager(context);
            } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
                // On failure the error is logged and reported, mInstance stays null and get()
                // returns null; the next call tries construction again.
                Log.e("ApiManager", "Failed to instantiate ApiManager", e);
                AppLogger.logCaughtException(e);
            }
        }
        return mInstance;
    }

    /**
     * The Retrofit API, for ApiClient's calls.
     */
    Api getApi() {
        // Package-private, so only classes in this package can reach the raw Retrofit service and
        // bypass these wrappers.
        return mApi;
    }

    /**
     * set request seq for use outside of the ApiManager class
     */
    protected static void setRequestSeq(Context context, long seq) {
        // Lets callers reset or overwrite the shared counter; the next getRequestSeqAndIncrement
        // returns a value based on what is stored here.
        RequestSequenceHandler.setRequestSeq(context, seq);
    }

    /**
     * returns a unique request seq based on previous requests
     */
    private static long getRequestSeqAndIncrement(Context context) {
        // Every transaction method below calls this once per request, so two requests never reuse
        // a number unless setRequestSeq rewinds the counter.
        return RequestSequenceHandler.getRequestSeqAndIncrement(context);
    }

    /**
     * Returns the HTTP logging interceptor used by the ApiManager, with logging turned off.
     */
    private Interceptor createLoggingInterceptor()
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the interceptor passes traffic through untouched. Raising it to BODY would write
        // full request bodies, including the login map with the plain-text password, to the device
        // log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

// ----------- login & signup ----------- //

    public void signUp(String mobileNumber, Callback<RestResponse<SignupResponse>> callback)
    {
        // The server expects the number under the key "mobileNo"; the body holds no other field.
        Map<String, String> map = new HashMap<>();
        map.put("mobileNo", mobileNumber);
        mApi.signUp(map).enqueue(callback);
    }

    /**
     * Dates arrive as long values and are sent as decimal strings. For example, fromDate 1000
     * becomes "1000". The deposit number travels separately from the map.
     */
    public void demandDepositSpreadSheet(String depositNo, String email, long fromDate, long toDate, Callback<RestResponse<Void>> callback) {
        Map<String, String> map = new HashMap<>(3);
        map.put("email", email);
        // Concatenating with an empty string turns the long into its decimal text, since the map
        // only accepts String values.
        map.put("fromDate", fromDate + "");
        map.put("toDate", toDate + "");
        mApi.demandDepositSpreadSheet(depositNo, map).enqueue(callback);
    }

    /**
     * Fetches the server's action list asynchronously; the result reaches the caller's callback
     * unchanged.
     */
    public void getActions(Callback<RestResponse<Action.ActionList>> callback)
    {
        mApi.getActions().enqueue(callback);
    }

    /**
     * Performs the bank login by accessing login API.
     * Adds deviceId, deviceInfo, platform to request parameters.
     *
     * @param cif The cif number.
     * @param username The user's username
     * @param password The user's password (plain text)
     * @param callback Callback
     */
    public void bankLogin(String cif, String username, String password, Callback<RestResponse<BankLoginResponse>> callback)
    {
        // ANDROID_ID identifies the device to the login endpoint, so the server can tie the new
        // session to this device.
        final String deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Prefers BRAND and falls back to MANUFACTURER, then to "-", so manufacturer is never
        // empty before substring is applied below.
        String manufacturer = android.os.Build.BRAND;
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = TextUtils.isEmpty(android.os.Build.MANUFACTURER) ?
                    "-" : android.os.Build.MANUFACTURER;
        }
        // Upper-cases only the first character. "samsung" becomes "Samsung" and "-" stays "-". The
        // non-empty guarantee above keeps substring(0, 1) from throwing.
        manufacturer = manufacturer.substring(0, 1).toUpperCase() + manufacturer.substring(1);
        // Builds "<Manufacturer> <model>, Android <release>". For example, BRAND "google", MODEL
        // "Pixel 7" and release "14" give "Google Pixel 7, Android 14".
        final String deviceInfo = "" + String.format(
                "%1$s %2$s, %3$s %4$s",
                manufacturer,
                android.os.Build.MODEL, "Android", android.os.Build.VERSION.RELEASE);

        // Six fields are sent. Platform is fixed to "Android", and the password goes as received,
        // with no hashing in this method.
        Map<String, String> map = new HashMap<>();
        map.put("cif", cif);
        map.put("deviceId", deviceId);
        map.put("deviceInfo", deviceInfo);
        map.put("password", password);
        map.put("platform", "Android");
        map.put("username", username);
        mApi.bankLogin(map).enqueue(callback);
    }

    /**
     * Expires current logged in session.
     *
     * @param tokenId The session tokenId.
     * @param callback Callback
     */
    public void expireSession(String tokenId, Callback<RestResponse<BaseRestResponseType>> callback)
    {
        // The session id is sent under the key "tokenUniqueId", which differs from the parameter
        // name.
        Map<String, String> map = new HashMap<>(1);
        map.put("tokenUniqueId", tokenId);
        mApi.expireSession(map).enqueue(callback);
    }

    /**
     * The radius is passed through unchanged; getNearBranchesForWear is the same call with a fixed
     * radius.
     */
    public void getNearBranches(double latitude, double longitude, int meters, Callback<RestResponse<Branches>> callback)
    {
        mApi.getNearBranches(latitude, longitude, meters).enqueue(callback);
    }

    /**
     * The search term is passed as the first argument; latitude and longitude are boxed Doubles,
     * so the caller may pass null for them.
     */
    public void searchBranch(String amount, Double latitude, Double longitude,
                             Callback<RestResponse<Branches>> callback) {
        mApi.searchBranch(amount, latitude, longitude).enqueue(callback);
    }

    public void getNearBranchesForWear(double latitude, double longitude, Callback<RestResponse<Branches>> callback)
    {
        // Uses a fixed radius of 2000 in place of a caller-supplied one.
        mApi.getNearBranches(latitude, longitude, 2000).enqueue(callback);
    }

    /**
     * Returns the list of sessions the server reports for the current user through the callback.
     */
    public void getActiveSessions(Callback<RestResponse<List<ActiveSession>>> callback)
    {
        mApi.getActiveSessions().enqueue(callback);
    }

    /**
     * send the logout API
     * on success delete the oneSignal tags on device
     */
    public void logout()
    {
        // The token is read at call time, so logout must run before any code clears the stored
        // auth token.
        AppStatus appStatus = AppStatus.getInstance(mContext);
        String authToken = appStatus.getAuthToken();
        // The token goes as a "token=<value>" string. The EnCallback is built with no user
        // callback, so the caller is not told whether logout succeeded.
        mApi.logOut("token=" + authToken).enqueue(new EnCallback<BankUserLogout>(mContext, null, null)
                .skipEnvironmentCheck()
                .onSuccess(response -> {
                            // Casts the raw body to RestResponse and its content to
                            // BankUserLogout; the server response carries the tag keys that were
                            // set on the device.
                            BankUserLogout bankUserLogout = (BankUserLogout) ((RestResponse) response.getResponse().body()).getContent();
                            OneSignal.deleteTags(bankUserLogout.getTags());
                        }
                ));
    }

    public void deleteDestinationCard(String id, Callback<RestResponse<BaseRestResponseType>> callback) {
        mApi.deleteDestinationCard(id).enqueue(callback);
    }

    /**
     * Only the title changes; the card id goes in the path argument, not the map.
     */
    public void updateDestinationCard(String id, String title, Callback<RestResponse<BaseRestResponseType>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        mApi.updateDestinationCard(id, map).enqueue(callback);
    }

    /**
     * The card number is sent under the key "pan".
     */
    public void registerDestinationCard(String cardNo, String title, Callback<RestResponse<DestinationCard>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pan", cardNo);
        map.put("title", title);
        mApi.registerDestinationCard(map).enqueue(callback);
    }

    /**
     * A boolean is sent as the text "true" or "false".
     */
    public void changeDepositVisibility(String depositNumber, boolean visible, Callback<RestResponse<Void>> callback) {
        Map<String, String> map = new HashMap<>(1);
        map.put("visible", String.valueOf(visible));
        mApi.changeDepositVisibility(depositNumber, map).enqueue(callback);
    }

    public void deleteDestinationDeposit(String id, Callback<RestResponse<BaseRestResponseType>> callback) {
        mApi.deleteDestinationDeposit(id).enqueue(callback);
    }

    public void updateDestinationDeposit(String id, String title, Callback<RestResponse<BaseRestResponseType>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        mApi.updateDestinationDeposit(id, map).enqueue(callback);
    }

    /**
     * The deposit number is sent under "depositNumber" alongside the user's label.
     */
    public void registerDestinationDeposit(String deposit, String title, Callback<RestResponse<DestinationDeposit>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("depositNumber", deposit);
        map.put("title", title);
        mApi.registerDestinationDeposit(map).enqueue(callback);
    }

    public void deleteDestinationIban(String id, Callback<RestResponse<BaseRestResponseType>> callback) {
        mApi.deleteDestinationIban(id).enqueue(callback);
    }

    public void updateDestinationIban(String id, String title, Callback<RestResponse<BaseRestResponseType>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        mApi.updateDestinationIban(id, map).enqueue(callback);
    }

    /**
     * The iban must not be null, because startsWith is called on it directly.
     */
    public void registerDestinationIban(String iban, String title, Callback<RestResponse<DestinationIban>> callback) {
        Map<String, String> map = new HashMap<>();
        // Adds the country prefix when the caller passed only the digits. "123456" becomes
        // "IR123456", while "IR123456" is sent unchanged. The check is case-sensitive, so
        // "ir123456" is prefixed too.
        if (!iban.startsWith("IR")) {
            map.put("iban", "IR" + iban);
        }
        else {
            map.put("iban", iban);
        }
        map.put("title", title);
        mApi.registerDestinationIban(map).enqueue(callback);
    }


    /**
     * Returns the Call without running it, so the caller chooses execute() or enqueue() and owns
     * cancelling it.
     */
    public Call<RestResponse<IbanInfo>> getIbanInfo(String iban) {
        return mApi.getIbanInfo(iban);
    }

    /**
     * Runs synchronously on the calling thread and throws IOException on network failure. On
     * Android it must not be called from the main thread.
     */
    public Response<RestResponse<LoanInstallment.LoanInstallmentList>> getUserLoanInstallments(String loanId)
    throws IOException {
        return mApi.getUserLoanInstallments(loanId).execute();
    }
    /**
     * The pay-with-deposit and pay-with-card variants hit the same payUserLoans endpoint; only the
     * authentication request type differs.
     */
    public void payUserLoansWithDeposit(
            TransactionRequest request,
            String loanId, Long amount, String depositUniqueId,
            Callback<RestResponse<Transaction>> callback
    ) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("amount", amount);
        // Each payment takes a new sequence number, so a retried call made through this method
        // sends a different value.
        map.put("requestSeq", getRequestSeqAndIncrement(mContext));
        map.put("resourceUniqueId", depositUniqueId);
        // putAll runs last, so any key the request also produces, such as "amount", replaces the
        // value set above.
        map.putAll(request.toHashMap());
        mApi.payUserLoans(loanId, map).enqueue(callback);
    }

    public void payInsurancePaymentTransaction(InsuranceTransactionRequest request, Callback<RestResponse<Transaction>> callback){
            // Builds a typed entity rather than a map and inserts a fresh sequence number between
            // the location and resource fields.
            mApi.transactionInsurancePayment(new InsuranceTransactionRequestEntity(
                    request.getAmount(),
                    request.getInsurancePaymentApplicationId(),
                    request.getLocationLatitude(),
                    request.getLocationLongitude(),
                    getRequestSeqAndIncrement(mContext),
                    request.getResourceType(),
                    request.getResourceUniqueId()
            )).enqueue(callback);
    }

    public void payUserLoansWithUserCard(
            String loanId, Long amount, String resourceId,
            TransactionWithAuthenticationRequest request,
            Callback<RestResponse<Transaction>> callback
    ) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("amount", amount);
        map.put("requestSeq", getRequestSeqAndIncrement(mContext));
        map.put("resourceUniqueId", resourceId);
        // As with the deposit variant, the authentication request's entries are merged last and
        // win on duplicate keys.
        map.putAll(request.toHashMap());
        mApi.payUserLoans(loanId, map).enqueue(callback);
    }

    public void deleteUserOwnedCard(String id, Callback<RestResponse<BaseRestResponseType>> callback) {
        mApi.deleteUserOwnedCard(id).enqueue(callback);
    }

    /**
     * Passing a null pan leaves it out of the body, so only the expiry date and title are updated.
     */
    public void updateUserOwnedCard(String id, String expDate, String pan, String title, Callback<RestResponse<BaseRestResponseType>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("expDate", expDate);
        if (pan != null)
            map.put("pan", pan);
        map.put("title", title);
        mApi.updateUserOwnedCard(id, map).enqueue(callback);
    }

    /**
     * Send a card block request to the server.
     *
     * @param cardId set cardId
     * @param request additional request info which depend on the card operation which can be STATIC or DYNAMIC
     * @param callback Callback
     */
    public void blockUserCard(String cardId, TransactionWithAuthenticationRequest request, Callback<RestResponse<CardBlockResponse>> callback) {
        // Only the request's own map is sent; the card id travels separately and no sequence
        // number is added.
        mApi.blockUserCard(cardId, request.toHashMap()).enqueue(callback);
    }

    /**
     * Send a card balance check request to the server.
     *
     * @param cardId set cardId
     * @param request additional request info which depend on the card operation which can be STATIC or DYNAMIC
     */
    public void getCardBalance(String cardId, TransactionWithAuthenticationRequest request, Callback<RestResponse<UserCardBalance>> callback) {
        // Balance queries carry the card authentication data from the request but no sequence
        // number.
        mApi.balance(cardId, request.toHashMap()).enqueue(callback);
    }

    /**
     * Send a statement request to the server.
     *
     * @param cardId set cardId
     * @param request additional request info which depend on the card operation which can be STATIC or DYNAMIC
     */
    public void getStatement(String cardId, TransactionWithAuthenticationRequest request, Callback<RestResponse<Statement>> callback) {
        // Sends the card id plus the authentication data; the statement comes back through the
        // callback.
        mApi.statement(cardId, request.toHashMap()).enqueue(callback);
    }

    /**
     * Synchronous call. Paging keys are included only when non-null, so passing null for both
     * sends an empty query map.
     */
    public Response<RestResponse<Statement>> getEnBankDepositStatement(String depositUniqueId, Long page, Integer limit
    ) throws IOException {
        Map<String, Object> map = new HashMap<>(2);
        // Leaving the key out, rather than sending null, keeps the parameter absent from the
        // request.
        if (page != null) {
            map.put("page", page);
        }
        if (limit != null) {
            map.put("limit", limit);
        }
        return mApi
                .enBankDepositStatement(depositUniqueId, map)
                .execute();
    }

    /**
     * Each of the four filters is optional and independent. For example, page=0 with only fromDate
     * set sends just "page" and "fromDate".
     */
    public Response<RestResponse<DepositStatementResponse>> getDepositStatement(
        String depositUniqueId,
        Long page,
        Integer limit,
        Long fromDate,
        Long toDate
    ) throws IOException {
        Map<String, Object> map = new HashMap<>(2);
        if (page != null)
            map.put("page", page);
        if (limit != null)
            map.put("limit", limit);
        if (fromDate != null)
            map.put("fromDate", fromDate);
        if (toDate != null)
            map.put("toDate", toDate);
        return mApi.getDepositStatement(
            depositUniqueId,
            map
        ).execute();
    }

    /**
     * Builds an all-string body; both enums are sent by name(), so a null destinationResourceType
     * or fundTransferType throws NullPointerException before any request is made.
     */
    public void transferRequest(String amount, String reasonCode, String reasonTitle, String destinationNumber, ResourceType destinationResourceType, String sourceResourceNumber,
    FundTransferType fundTransferType, Callback<RestResponse<TransferRequest>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("destinationResource", destinationNumber);
        // The destination type is sent as the enum's constant name.
        map.put("destinationResourceType", destinationResourceType.name());
        map.put("sourceResourceUniqueId", sourceResourceNumber);
        map.put("type", fundTransferType.name());
        map.put("reasonCode", reasonCode);
        map.put("reasonTitle", reasonTitle);
        mApi.transferRequest(map).enqueue(callback);
    }

    /**
     * Request for approvers of a multiSign transaction request.
     *
     * @param requestId the multiSign request id for which to retrieve approver list.
     * @param callback trigger callback
     */
    public void getApproversOfMultiSignTransfer(String requestId, Callback<RestResponse<ApproverList>> callback) {
        // Looks up the approvers of a multi-signature request by its id.
        mApi.getApproverList(requestId).enqueue(callback);
    }

    /**
     * Unlike card transfers, the destination is a user id plus mobile number, and the source card
     * id is sent under "sourceCardUniqueId".
     */
    public void transferRequestWithContactMode(String amount, String contactMobileNo, String destinationUserUniqueId,
                                               String sourceCardNumber,
                                               Callback<RestResponse<ContactFundTransferVerifyResponseDto>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("contactMobileNo", contactMobileNo);
        map.put("destinationUserUniqueId", destinationUserUniqueId);
        map.put("sourceCardUniqueId", sourceCardNumber);

        mApi.transferRequestWithContactMode(map).enqueue(callback);
    }

    /**
     * Uses a raw Map, so values of any type can be mixed in. The sequence number is sent as a
     * string here.
     */
    public void transferApprove(TransactionRequest request, String requestId, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
                map.put("requestUniqueId", requestId);
                map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
                // The request's entries are merged after requestSeq, so a "requestSeq" key from
                // the request would override the fresh number.
                map.putAll(request.toHashMap());
        mApi.transferApprove(map).enqueue(callback);
    }

    /**
     * Rather than a map, this builds a KarpooshehRegisterDto from the location in the request and
     * the destination list, then stamps it with a sequence number.
     */
    public void transferMultiSignApprove(TransactionRequest request,
            String destinationNickName, long sourceRequestUniqueId, String sourceRequestTitle, List<String> destinationRequestList,
            Callback<RestResponse<KarpooshehRegisterNewResponse>> callback)
    {
        KarpooshehRegisterDto karpooshehRegisterDto = new KarpooshehRegisterDto(request.getLocationLatitude(),
                request.getLocationLongitude(), destinationRequestList, sourceRequestUniqueId, destinationNickName,
                sourceRequestTitle);
        // Calls RequestSequenceHandler directly; this has the same effect as the private
        // getRequestSeqAndIncrement helper.
        karpooshehRegisterDto.setRequestSeq(RequestSequenceHandler.getRequestSeqAndIncrement(mContext));
        mApi.transferMultiSignApprove(karpooshehRegisterDto).enqueue(callback);
    }

    /**
     * The bill id goes under "shenaseGhabz" and the payment id under "shenasePardakht".
     */
    public void payBill(String amount, TransactionRequest request, String resourceType, String sourceUniqueId, String billNumber,
                        String shenasePardakht, String billType, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
                map.put("amount", amount);
                map.putAll(request.toHashMap());
                // Here requestSeq is put after the request map, so the fresh number wins over any
                // same key from the request. This is the opposite order to transferApprove.
                map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
                map.put("resourceType", resourceType);
                map.put("resourceUniqueId", sourceUniqueId);
                map.put("shenaseGhabz", billNumber);
                map.put("shenasePardakht", shenasePardakht);
                map.put("billType", billType);
        mApi.payBill(map).enqueue(callback);
    }

    /**
     * The fund application id links the card payment to a fund issuance; resourceType must be
     * non-null because name() is called on it.
     */
    public void payFundByCard(String amount, TransactionWithAuthenticationRequest request, String fundIssuanceApplicationId, String cardUniqueId, ResourceType resourceType, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
                map.put("amount", amount);
                map.putAll(request.toHashMap());
                map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
                map.put("fundIssuanceApplicationId", fundIssuanceApplicationId);
                map.put("resourceUniqueId", cardUniqueId);
                map.put("resourceType", resourceType.name());
        mApi.payFundByCard(map).enqueue(callback);
    }

    /**
     * The charity id travels under "merchantUniqueId".
     */
    public void payForCharity(String amount, TransactionWithAuthenticationRequest request, String nadri, String cardUniqueId, ResourceType resourceType, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
                map.put("amount", amount);
                map.putAll(request.toHashMap());
                map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
                map.put("merchantUniqueId", nadri);
                map.put("resourceUniqueId", cardUniqueId);
                map.put("resourceType", resourceType.name());
        mApi.payCharity(map).enqueue(callback);
    }

    /**
     * The ETF application id is sent under "etfApplicationId"; the rest of the body matches the
     * card fund payment.
     */
    public void payETF(String amount, TransactionWithAuthenticationRequest request, String etfFundId, String cardUniqueId, ResourceType resourceType, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
        map.put("amount", amount);
        map.putAll(request.toHashMap());
        map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
        map.put("etfApplicationId", etfFundId);
        map.put("resourceUniqueId", cardUniqueId);
        map.put("resourceType", resourceType.name());
        mApi.payETF(map).enqueue(callback);
    }

    /**
     * Same body as payFundByCard, but with a plain TransactionRequest and a generic resource id,
     * sent to a different endpoint.
     */
    public void payFund(String amount, TransactionRequest request, String fund, String resourceUniqueId, ResourceType resourceType, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
                map.put("amount", amount);
                map.putAll(request.toHashMap());
                map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
                map.put("fundIssuanceApplicationId", fund);
                map.put("resourceUniqueId", resourceUniqueId);
                map.put("resourceType", resourceType.name());
        mApi.payFund(map).enqueue(callback);
    }

    /**
     * Bill and payment codes are passed as separate arguments to the endpoint.
     */
    public void getMobileBillInfo(String mobileNo, String billCode, String paymentCode, Callback<RestResponse<MobileBillInfoResponse>> callback)
    {
        mApi.getMobileBillInfo(mobileNo, billCode, paymentCode).enqueue(callback);
    }

    public void payById(TransactionRequest request, String merchantUniqueId, String amount, String paymentId, String resourceType, String resourceUniqueId, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
                map.put("amount", amount);
                // The merchantUniqueId is passed to the API separately from the body.
                map.put("paymentId", paymentId);
                // The sequence number goes in before the request map, so a "requestSeq" key from
                // the request would replace it.
                map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
                map.put("resourceType", resourceType);
                map.put("resourceUniqueId", resourceUniqueId);
                map.putAll(request.toHashMap());
        mApi.payById(merchantUniqueId, map).enqueue(callback);
    }

    /**
     * Serves both PIN charges and direct top-ups. The charge code and top-up type are left out of
     * the body when null, so one caller can set one and another the other.
     */
    public void buyCharge(String amount, String chargeCode, String cardNumber, String mobile, TransactionWithAuthenticationRequest request,
                          TopupType topUpType, Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
        map.put("amount", amount);
        // Leaving the key out rather than sending null lets the same body shape cover top-ups that
        // have no PIN identifier.
        if (chargeCode != null)
            map.put("pinChargeIdentifier", chargeCode);
        if (topUpType != null)
            map.put("topUpType", topUpType.getName());
        map.put("cardUniqueId", cardNumber);
        map.put("mobileNo", mobile);
        map.putAll(request.toHashMap());
        map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
        mApi.buyCharge(map).enqueue(callback);
    }

    /**
     * The operator key, package id and type identify the internet package; the card and mobile
     * number say who pays and who receives it.
     */
    public void buyPackage(String operator, String packageId, String packageType, String amount, String cardNumber, String mobile,
                           TransactionWithAuthenticationRequest request,
                           Callback<RestResponse<Transaction>> callback)
    {
        Map map = new HashMap<>();
                map.put("amount", amount);
                map.put("cardUniqueId", cardNumber);
                map.put("mobileNo", mobile);
                map.put("mobileOperatorKey", operator);
                map.put("packageId", packageId);
                map.put("packageType", packageType);
                // The request's entries merge before requestSeq, so the fresh sequence number
                // always wins.
                map.putAll(request.toHashMap());
                map.put("requestSeq", getRequestSeqAndIncrement(mContext) + "");
        mApi.buyPackage(map).enqueue(callback);
    }

    /**
     * Synchronous and throws IOException. highId and lowId are passed through unchanged and may be
     * null.
     */
    public Response<RestResponse<TransactionListServerResponse>> getTransactions(String resourceUniqueId, Long highId, Long lowId, int count) throws IOException
    {
        return mApi.getTransactions(resourceUniqueId, highId, lowId, count).execute();
    }

    /**
     * resourceType must be non-null because name() is called on it, while the date bounds may be
     * null.
     */
    public Response<RestResponse<TransactionListServerResponse>> getTransactions(String resourceNumber, Long highId, Long lowId, int count, ResourceType resourceType, Long fromDate, Long toDate) throws IOException
    {
        return mApi.getTransactions(resourceNumber, highId, lowId, count, resourceType.name(), fromDate, toDate).execute();
    }
    /**
     * filePath is passed after searchText here, unlike the parameter order of this method.
     */
    public Response<RestResponse<TransactionListServerResponse>> getUserSearchTransactions(String filePath, int count,
                                                  Long highId, Long lowId,
                                                  ResourceType resourceType, String searchText,
                                                                                      Long fromDate, Long toDate) throws IOException
    {
        // A null resourceType is passed as null instead of throwing, unlike the getTransactions
        // overload above.
        return mApi.getUserSearchTransactions(highId, lowId, count, resourceType != null ? resourceType.name() : null,
                searchText, filePath, fromDate, toDate).execute();
    }

    /**
     * Synchronous paged fetch of ETF transactions for the given resource.
     */
    public Response<RestResponse<TransactionListServerResponse>> getETFTransactions(String resourceNumber, Long highId, Long lowId, int count) throws IOException
    {
        return mApi.getETFTransactions(resourceNumber, highId, lowId, count).execute();
    }

    /**
     * Platform, version and build number are fixed literals, so they must be updated by hand with
     * each release.
     */
    public void checkVersion(Callback<RestResponse<VersionCheckResponse>> callback)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("platform","Android");
        map.put("version", "2.4.3");
        map.put("buildNo", 20403);
        mApi.checkVersion(map).enqueue(callback);
    }

    /**
     * Registers a card the user owns with its pan, expiry date and title; unlike
     * updateUserOwnedCard, pan is always included.
     */
    public void registerUserOwnedCard(String expDate, String pan, String title, Callback<RestResponse<UserCard>> callback)
    {
        Map<String, String> map = new HashMap<>();
                map.put("expDate", expDate);
                map.put("pan", pan);
                map.put("title", title);
        mApi.registerUserOwnedCard(map).enqueue(callback);
    }

    /**
     * All three password fields are sent as given; this method does no matching check on the two
     * new values.
     */
    public void changePassword(String oldPwd, String newPwd, String newPwdRepeat, Callback<RestResponse<Void>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPass", oldPwd);
        map.put("newPass", newPwd);
        map.put("newPassRepeat", newPwdRepeat);
        mApi.changePassword(map).enqueue(callback);
    }

    /**
     * Fetches the tags the server assigns to this user and pushes them into the OneSignal SDK; no
     * result reaches a caller.
     */
    public void getOneSignalTagsAndSend()
    {
        mApi.getOneSignalTags().enqueue(new EnCallback<OneSignalTags>(mContext, null, null)
                .skipEnvironmentCheck()
                .onSuccess(response -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The casts rely on the response body being a RestResponse whose content
                        // is OneSignalTags.
                        Map<String, String> map = ((OneSignalTags) ((RestResponse) response.getResponse().body()).getContent()).getTags();
                        // Copies each pair into a JSONObject, the type sendTags expects. An empty
                        // map sends an empty object.
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            String key = entry.getKey();
                            String val = entry.getValue();
                            jsonObject.put(key, val);
                        }
                        // Tags are sent only after every entry has been copied; a failure part way
                        // leaves none sent.
                        OneSignal.sendTags(jsonObject);
                    } catch (JSONException e) {
                        // JSONObject.put throws for a null key. The tags are then dropped, and
                        // only a generic exception without the cause is reported.
                        Log.e("ApiManager", "Failed to parse server response for get OnSignal tags", e);
                        AppLogger.logCaughtException(new Exception("Failed to parse server response for get OnSignal tags"));
                    }
                }));
    }

    /**
     * get The List of All PFM transaction categories of the user
     * @param page page position of list (inline scrolling)
     * @param limit How much records each page gets (pagination)
     */
    public void getCharts(int page, int limit, Long date,
            Callback<RestResponse<PfmCategoriesResponse>> callback) {
        // date is boxed, so null may be passed to request without a date filter.
        mApi.getCharts(page, limit, date).enqueue(callback);
    }

    public Response<RestResponse<PfmTransactionsResponse>> getAllPfmTransactions(
            long page,
            long limit,
            Filter filter
    ) throws IOException {
        // The long page and limit are narrowed to int; values above Integer.MAX_VALUE would wrap.
        // The filter must be non-null.
        Response<RestResponse<PfmTransactionsResponse>> result = mApi.getAllPfmTransactions(
                (int) page,
                (int) limit,
                filter.getMonth(),
                filter.getYear(),
                filter.getPfmResourceId()
        ).execute();
        return result;
    }

    /**
     * Registers a new PFM transaction with any PFM resources on the system (deposits, credits, etc)
     * @param transaction transaction information.
     */
    public void addPfmTransaction(PfmTransactionRequest transaction, Callback<RestResponse<PfmTransaction>> callback) {
        // Posts the request object itself, not a map, so its own serialization defines the body.
        mApi.registerNewPfmTransaction(transaction).enqueue(callback);
    }

    /**
     * Updates an existing PFM transaction associated with any PFM resources on the system (deposits, credits, etc)
     *
     * @param id          transaction identifier on the system.
     * @param transaction transaction new information.
     * @param callback callback
     */
    public void updatePfmTransaction(Long id, PfmTransactionRequest transaction,
            Callback<RestResponse<PfmTransaction>> callback) {
        // The id goes to the endpoint separately from the new contents.
        mApi.updatePfmTransaction(id, transaction).enqueue(callback);
    }

    /**
     * Returns basic statistics about spent amounts and percentage
     * @param year year
     * @param month month
     * @param resourceUniqueId UniqueId of PfmResourceDto
     * @return call for pfm summary page
     */
    public Call<RestResponse<PfmSummary>> getPfmSummary(Integer year, Integer month, Long resourceUniqueId) {
        // Returns an unexecuted Call; all three filters are boxed and may be null.
        return mApi.getPfmSummary(year, month, resourceUniqueId);
    }

    /**
     * Note the argument order: resourceUniqueId comes before month and year, which differs from
     * getPfmSummary.
     */
    public Response<RestResponse<PfmTransactionsResponse>> getPfmUncategorizedTransactions(Integer page, Integer limit, Long resourceUniqueId, Integer month, Integer year) throws IOException {
        Response<RestResponse<PfmTransactionsResponse>> result = mApi.getPfmUncategorizedTransactions(page, limit, resourceUniqueId, month, year).execute();
        return result;
    }

    public Response<RestResponse<AchTransferReportServiceResponse>> getAchTransactions(Integer page, Integer limit, AchFilter filter) throws IOException {
        // Every criterion is read from the filter, which must be non-null. Unset getters are
        // passed through as returned.
        return mApi.getAchTransactions(page, limit,filter.getFromDate(), filter.getToDate(),
                filter.getDestinationIbanNumber(), filter.getSourceDepositNumber(),
                filter.getSourceUniqueId(), filter.getReferenceId()).execute();
    }
    /**
     * Fetches the details of one ACH transfer by its unique id.
     */
    public void getAchTransactionDetails(String achUniqueId, Callback<RestResponse<AchTransactionDetailsResponseDto>> callback) {
        mApi.getAchTransactionDetails(achUniqueId).enqueue(callback);
    }

    /**
     * Cancels one ACH transfer by its unique id; the server's result arrives in the callback.
     */
    public void cancelAchTransfer(String achUniqueId, Callback<RestResponse<CancelAchTransferServiceResponse>> callback) {
        mApi.cancelAchTransfer(achUniqueId).enqueue(callback);
    }

    public void splitTransaction(long transactionId, TransactionSplitDescription.DescriptionList descriptionList
            , Callback<RestResponse<List<PfmTransaction>>> callback) {
        // Sends the whole description list for one transaction; the response lists the resulting
        // PFM transactions.
        mApi.splitTransaction(transactionId, descriptionList).enqueue(callback);
    }

    /**
     * Sends user Feedback action.
     *
     * @param userFeedback userFeedback.
     */
    public void postUserFeedback(UserFeedbackDto userFeedback, Callback<RestResponse<UserFeedbackDto>> callback) {
        // Posts the feedback object; the server echoes a UserFeedbackDto back through the
        // callback.
        mApi.postUserFeedBack(userFeedback).enqueue(callback);
    }

    public void getFeedbackTypes(Callback<RestResponse<SuggestionTypeListDto>> callback) {
        // Lists the suggestion types offered in the feedback form.
        mApi.getFeedbackTypes().enqueue(callback);
    }

    /**
     * The month range, resource and email are passed as separate arguments; the response carries
     * no body content.
     */
    public void requestPfmTransactionsSpreadsheetExport(int fromMonth, int toMonth,
            Long resourceId, String email, Callback<RestResponse<Void>> callback) {
        mApi.requestPfmTransactionsSpreadsheetExport(fromMonth, toMonth, resourceId, email).enqueue(callback);
    }

    /**
     * get ads
     */
    public void getAds(Callback<RestResponse<AdsDto>> callback) {
        // Fetches advertisements with no parameters.
        mApi.getAds().enqueue(callback);
    }

    /**
     * Sends only the label; the transaction id goes to the endpoint separately.
     */
    public void setTransactionLabel(String transactionId, String label,
            Callback<RestResponse<Transaction>> callback) {
        Map<String, String> map = new HashMap<>(1);
        map.put("label", label);
        mApi.setTransactionLabel(transactionId, map).enqueue(callback);
    }

    /**
     * Most filters are boxed and may be null, but type must be non-null because name() is called
     * on it.
     */
    public Call<RestResponse<AutoTransfer.GetAllAutoTransferDto>> getAllAutoNormalTransfers(
            Long page,
            Long limit,
            Long fromDate,
            Long toDate,
            String searchText,
            Long amount,
            Integer status,
            AutoTransferType type,
            String sortBy,
            String orderBy) {
        return mApi.getAllNormalAutoTransfers(page, limit, fromDate, toDate, searchText, amount, status,
                type.name(), sortBy, orderBy);
    }

    public void createNewAutoAchTransferRecord(
            TransactionRequest transactionRequest,
            Long amount,
            AutoTransferTerm autoTransferTerm,
            List<AutoPaymentItem> items,
            String description,
            String destinationIbanNumber,
            String destinationIbanOwnerName,
            String sourceDepositUniqueId,
            String reasonCode,
            String reasonTitle,
            Callback<RestResponse<AutoTransfer>> callback
    ) {
        // Turns each payment item's due date into text with the shared AutoTransferTerm format,
        // keeping the items' order. An empty list yields empty transactionDates.
        List<String> dates = new ArrayList<>();
        for (AutoPaymentItem item :
                items) {
            dates.add(AutoTransferTerm.DATE_FORMAT.format(item.getDueDate()));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("autoTransferTerm", autoTransferTerm);
        map.put("transactionDates", dates);
        // The transfer type is fixed here and not taken from the caller.
        map.put("autoTransferType", AutoTransferType.ACH);
        map.put("description", description);
        map.put("destinationIbanNumber", destinationIbanNumber);
        map.put("destinationIbanOwnerName", destinationIbanOwnerName);
        // The key is "sourceDepositNumber", but the value is the deposit's unique id argument.
        map.put("sourceDepositNumber", sourceDepositUniqueId);
        map.put("reasonCode",reasonCode);
        map.put("reasonTitle",reasonTitle);
        // Merged last, so a key from the transaction request overrides any of the fields above.
        map.putAll(transactionRequest.toHashMap());
        mApi.createNewAutoTransferRecord(map).enqueue(callback);
    }

    /**
     * The normal variant sends no date list or description and targets a deposit number instead of
     * an IBAN; both share the same creation endpoint.
     */
    public void createNewAutoNormalTransferRecord(
            TransactionRequest transactionRequest,
            Long amount,
            AutoTransferTerm autoTransferTerm,
            String destinationDepositId,
            String sourceDeposit,
            Callback<RestResponse<AutoTransfer>> callback
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("autoTransferTerm", autoTransferTerm);
        map.put("autoTransferType", AutoTransferType.NORMAL);
        map.put("destinationDepositNumber", destinationDepositId);
        map.put("sourceDepositNumber", sourceDeposit);
        map.putAll(transactionRequest.toHashMap());
        mApi.createNewAutoTransferRecord(map).enqueue(callback);
    }

    /**
     * Identifies the schedule by its serial, sent under "serial".
     */
    public void cancelAutoTransfer(
            String autoTransferSerial,
            Callback<RestResponse<AutoTransferDisableResponse>> callback
    ) {
        Map<String, String> map = new HashMap<>(1);
        map.put("serial", autoTransferSerial);
        mApi.cancelAutoTransfer(map).enqueue(callback);
    }

    /**
     * Marks the given card as the default; the response has no body content.
     */
    public void setDefaultCard(
            String cardUniqueId, Callback<RestResponse<Void>> callback) {
        mApi.setDefaultCard(cardUniqueId).enqueue(callback);
    }

    /**
     * Sends the DTO as is; the result comes back as a DynamicPassResponse.
     */
    public void sendDynamicPass(DynamicPassDto dto, Callback<RestResponse<DynamicPassResponse>> callback)
    {
        mApi.sendDynamicPass(dto).enqueue(callback);
    }

    public Response<RestResponse<TransferredChequeListResponse>> getTransferredChequesList(
        Integer page,
        Integer limit,
        String depositNumber,
        TransferredChequeFilter filter
        ) throws IOException {
        // Paging and the deposit number come from the arguments; every range bound is read from
        // the filter, which must be non-null.
        return mApi.getTransferredChequesList(
                page,
                limit,
                depositNumber,
                filter.getFromRegisterDate(),
                filter.getFromBalance(),
                filter.getFromDueDate(),
                filter.getFromNumber(),
                filter.getFromPassDate(),
                filter.getToBalance(),
                filter.getToDueDate(),
                filter.getToNumber(),
                filter.getToPassDate(),
                filter.getToRegisterDate()
        ).execute();
    }

    /**
     * Synchronous paged fetch of cheque books for one deposit.
     */
    public Response<RestResponse<ChequeBookServiceResponse>> getChequeBooksList(
            Integer page,
            Integer limit,
            String depositNumber
            ) throws IOException {
        return mApi.getChequeBooksList(
                page,
                limit,
                depositNumber
        ).execute();
    }

    /**
     * The deposit id, book number, cheque number and statuses all come from the filter.
     */
    public Response<RestResponse<ChequeSheetsResponse>> getChequeSheets(
            Integer page,
            Integer limit,
            ChequeSheetFilter filter
    ) throws IOException {
        return mApi.getChequeSheets(
                page,
                limit,
                filter.getDepositUniqueId(),
                filter.getChequeBookNumber(),
                filter.getChequeNumber(),
                filter.getStatuses()
        ).execute();
    }

    /**
     * This and the following no-argument getters return unexecuted Calls, so each caller decides
     * whether to run them synchronously or asynchronously.
     */
    public Call<RestResponse<List<DestinationCard>>> getUserDestinationCards() {
        return mApi.getDestinationCards();
    }

    public Call<RestResponse<List<DestinationDeposit>>> getDestinationDeposits() {
        return mApi.getDestinationDeposits();
    }

    public Call<RestResponse<List<DestinationIban>>> getDestinationIbans() {
        return mApi.getDestinationIbans();
    }

    public Call<RestResponse<List<UserCard>>> getUserOwnedCards() {
        return mApi.getUserOwnedCards();
    }

    public Call<RestResponse<List<Deposit>>> getUserOwnedDeposits() {
        return mApi.getUserOwnedDeposits();
    }

    public Call<RestResponse<List<Loan>>> getUserLoans() {
        return mApi.getUserLoans();
    }

    public Call<RestResponse<OperatorsList>> getOperators() {
        return mApi.getOperators();
    }

    public Call<RestResponse<BillSenderList>> getBillSenders() {
        return mApi.getBillSenders();
    }

    public Call<RestResponse<List<BillTypeDto>>> getBillTypes() {
        return mApi.getBillTypes();
    }

    public Call<RestResponse<List<AvailablePinCharges>>> getAvailablePinCharges() {
        return mApi.getAvailablePinCharges();
    }

    public Call<RestResponse<List<AvailableDirectCharges>>> getAvailableDirectCharges() {
        return mApi.getAvailableDirectCharges();
    }

    public Call<RestResponse<PfmCategoriesResponse>> getAllCategories() {
        return mApi.getAllCategories();
    }
    public Call<RestResponse<PfmResourcesResponse>> getAllPfmResources() {
        return mApi.getAllPfmResources();
    }

    public Call<RestResponse<MerchantResponseDto<Charity>>> getAllCharities() {
        return mApi.getAllCharities();
    }

    public Call<RestResponse<MerchantResponseDto<PayByIdEnabledMerchant>>> getAllPaymentByIdEnabledMerchants() {
        return mApi.getAllPaymentByIdEnabledMerchants();
    }

    public Call<RestResponse<KarpooshehSummeryListResponse>> getkarpooshehSummeryList(
            Integer page,
            Integer limit,
            KarpooshehFilter filter
    ) {
        // fillStatuses mutates the caller's filter before it is sent, so it must run before the
        // Call is built; the same filter object is then passed as a whole.
        filter.fillStatuses();
        return mApi.getKarpooshehSummeryList(
                page,
                limit,
                filter
        );
    }

    /**
     * Loads one karpoosheh entry by its unique id.
     */
    public void getKarpooshehDetail(String karpooshehUniqueId,
            Callback<RestResponse<KarpooshehDetailResponse>> callback) {
        mApi.getKarpooshehDetail(karpooshehUniqueId).enqueue(callback);
    }

    /**
     * The DTO describes the action to apply to the entry with the given id.
     */
    public void changeKarpooshehState(String karpooshehUniqueId, KarpooshehDoActionDto dto,
            Callback<RestResponse<KarpooshehDoActionResponse>> callback) {
        mApi.changeKarpooshehState(karpooshehUniqueId, dto).enqueue(callback);
    }

    /**
     * get badge count for karpoosheh request
     */
    public void getKarpoosheBadgeCount(Callback<RestResponse<KarpoosheBadgeCountResponse>> callback) {
        // Fetches the badge count with no parameters.
        mApi.getKarpoosheBadgeCount().enqueue(callback);
    }

    /**
     * get Rules uri for etf
     */
    public void getRulesUri(Callback<RestResponse<RulesResponse>> callback) {
        // Fetches the rules response through the callback with no parameters.
        mApi.getRulesUri().enqueue(callback);
    }

    /**
     * get list of available packages
     */
    public Response<RestResponse<ArrayList<AvailableOptions>>> getAvailablePackage() throws IOException {
        // Synchronous and throws IOException; it must run off the main thread.
        return mApi.getAvailablePackage().execute();
    }

    /**
     * get the app services
     */
    public void getEtfTitle(Callback<RestResponse<AppServicesResponse> > callback) {
        // Despite its name, this calls the app-services endpoint and passes the whole services
        // response to the callback.
        mApi.getAppServices().enqueue(callback);
    }

    /**
     * beforeId and afterId are boxed so either may be null; limit caps the page size.
     */
    public Response<RestResponse<MessageListServerResponse>> getMessages(Long beforeId, Long afterId, int limit) throws IOException {
        return mApi.getMessages(beforeId, afterId, limit).execute();
    }

    /**
     * Takes the last known delete version, so the server can report deletions made since then.
     */
    public Call<RestResponse<DeletedMessagesResponse>> getDeletedMessages(long deleteVersion) {
        return mApi.getDeletedMessages(deleteVersion);
    }

    /**
     * Deletes a single message by id.
     */
    public void deleteMessage(Long id, Callback<RestResponse<DeleteMessageResponse>> callback) {
        mApi.deleteMessage(id).enqueue(callback);
    }

    /**
     * Deletes every message with no parameters.
     */
    public void deleteAllMessages(Callback<RestResponse<DeleteMessageResponse>> callback) {
        mApi.deleteAllMessages().enqueue(callback);
    }

    /**
     * Returns the unexecuted Call for the bank list.
     */
    public Call<RestResponse<BankDataHolder.BankListDto>> getBanks() {
        return mApi.getBanks();
    }

    /**
     * Returns the unexecuted Call for the user's Peyvand cards.
     */
    public Call<RestResponse<List<PeyvandCard>>> getUserPeyvandCards() {
        return mApi.getUserPeyvandCards();
    }
}
