/*
 * Static helpers that judge Retrofit responses, turn failures into user-facing messages and react
 * to server result codes. checkResponse decides success, getErrorMessageForFailedResponse builds
 * the text, and handleFailedResponse acts on RestResponse codes by opening the force-update
 * screen, posting a session-end dialog that logs the user out and restarts navigation, or storing
 * a new request sequence. Message lookups go through string resources, so most methods need a
 * non-null Context. The static flag sIsShowingExitDialog is shared by all calls so that only one
 * exit dialog is raised while one is already showing.
 */
package com.renlelin.enbank.network;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.renlelin.data.entity.installment.InsuranceTransactionResponseEntity;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.karpoosheh.KarpooshehRegisterNewResponse;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.version.ForceUpdateActivity;
import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.mvvm.feature.login.SignUpActivity;
import com.renlelin.enbank.ui.dialog.TwoButtonDialog;
import com.renlelin.enbank.view.ENSnack;

import retrofit2.Response;

public class ServerResponseHandler {

    /**
     * Set just before the exit dialog is shown and cleared by its dismiss listener.
     */
    private static boolean sIsShowingExitDialog = false;

    /**
     * Returns true for a fixed set of eight codes and logs every lookup, true or false, to logcat
     * and as a caught exception.
     */
    public static boolean shouldLogOut(int errorCode) {
        // Response codes that end the user's session
        boolean shouldLogOut =
                errorCode == 102
                        || errorCode == 3071
                        || errorCode == 104
                        || errorCode == 106
                        || errorCode == 111
                        || errorCode == 113
                        || errorCode == 121
                        || errorCode == 120;
        String message = "Should log out for code " + errorCode + ": " + shouldLogOut;
        Log.i(ServerResponseHandler.class.getSimpleName(), message);
        AppLogger.logCaughtException(new Exception(message));
        return shouldLogOut;
    }

    /**
     * Codes listed here map to their own message; any other code, including 0 and the logout code
     * 113, falls back to the unknown-error string.
     */
    public static int getErrorMessageResId(int code) {
        switch (code) {
            case 102 -> {
                return R.string.error_session_expired;
            }
            case 3071 -> {
                return R.string.error_session_expired;
            }
            case 104 -> {
                return R.string.error_account_disabled;
            }
            case 106 -> {
                return R.string.error_logged_in_on_another_device;
            }
            case 107 -> {
                return R.string.error_duplicate_request;
            }
            case 111 -> {
                return R.string.error_app_version_not_supported;
            }
            case 120 -> {
                return R.string.error_device_not_verified;
            }
            case 121 -> {
                return R.string.error_password_expired;
            }
        }

        return getErrorMessageResIdForUnknownError();
    }

    public static String getErrorMessage(int code, Context context) {
        return context.getString(getErrorMessageResId(code));
    }

    /**
     * A null throwable gives the server-connection message; otherwise an online device gets the
     * server-connection message and an offline one the no-internet message.
     */
    public static int getErrorMessageResId(Throwable throwable, Context context) {
        if (throwable == null) {
            return R.string.error_server_connection_failed;
        }
        return NetworkUtil.isNetworkConnected(context)
                ? R.string.error_server_connection_failed
                : R.string.error_no_internet_connection;
    }

    /**
     * Unlike the code-based overload, a null context yields an empty string instead of a lookup.
     */
    public static String getErrorMessage(Throwable throwable, Context context) {
        return context != null
                ? context.getString(getErrorMessageResId(throwable, context))
                : "";
    }

    /**
     * The HTTP code is turned into text before formatting, e.g. 502 fills the placeholder as
     * "502".
     */
    public static String getErrorMessageForRawResponseCode(int httpCode, Context context) {
        return context.getString(R.string.error_invalid_server_response_with_code, "" + httpCode);
    }

    public static int getErrorMessageResIdForUnknownError() {
        return R.string.error_unknown;
    }

    /**
     * Success needs a 2xx status and a non-null body. A RestResponse body must also carry code 0,
     * while any other body type counts as success just by being present.
     */
    public static boolean checkResponse(Response response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body == null)
                return false;
            else if (body instanceof RestResponse)
                return ((RestResponse) body).getCode() == 0;
            return true;
        } else
            return false;
    }

    /**
     * Meant only for responses that checkResponse rejected, so a RestResponse with code 0 throws.
     * A server message is preferred and suffixed with the code; without one, code 104 gives the
     * account-disabled text followed by " - 104". Other 2xx bodies, including null, give the
     * unknown-error text plus the HTTP code, and non-2xx responses give the raw-code message.
     */
    public static String getErrorMessageForFailedResponse(Response response, Context context) {
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body instanceof RestResponse) {
                RestResponse restResponse = (RestResponse) body;
                if (restResponse.getCode() == 0)
                    throw new RuntimeException("Given response has not failed.");
                return restResponse.getMessage() != null
                        ? restResponse.getMessage() + " - " + restResponse.getCode()
                        : getErrorMessage(restResponse.getCode(), context) + " - " + restResponse.getCode();
            } else
                return context.getString(ServerResponseHandler.getErrorMessageResIdForUnknownError()) + " - " + response.code();
        } else
            return getErrorMessageForRawResponseCode(response.code(), context);
    }

    /**
     * Returns whether the failure was fully dealt with here, so callers skip their own message.
     * With checkNetwork true it returns true and shows the message in snackContainer, if one is
     * given, unless a logout dialog was posted first. With checkNetwork false, only a posted
     * logout dialog returns true.
     */
    public static boolean handleFailedResponse(Response response, Context context,
                                               boolean checkNetwork, View snackContainer) {
        if (response.isSuccessful() && response.body() != null && response.body() instanceof RestResponse) {
            RestResponse restResponse = (RestResponse) response.body();
            int errorCode = restResponse.getCode();

            Log.i(ServerResponseHandler.class.getSimpleName(), "handleFailedResponse: responseCode: " + restResponse.getCode());

            // These two codes mark the installed version inactive and open the force-update
            // screen. NEW_TASK is added because the context may not be an Activity. Both are also
            // logout codes, so processing continues into the dialog branch below.
            if (errorCode == 111 ||
                    errorCode == 113) {
                VersionCheckManager.getInstance(context).setVersionIsActive(false);
                Intent intent = new Intent(context, ForceUpdateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                if (restResponse.getContent() instanceof BaseRestResponseType) {
                    BaseRestResponseType baseRestResponseType = (BaseRestResponseType) restResponse.getContent();
                    VersionCheckManager.getInstance(context).setNewestVersion(baseRestResponseType.getVersion(), baseRestResponseType.getDownloadUrl());
                }

            }

            // shouldLogOut, and its logging, runs only while no exit dialog is showing. Contexts
            // other than an Activity, Service or Application skip the dialog, because the app
            // object cannot be reached from them, and fall through to the checkNetwork step.
            if (!sIsShowingExitDialog && ServerResponseHandler.shouldLogOut(errorCode)
                    && applicationIsAvailable(context)) {
                // Posted to the main looper so the UI work runs on the main thread whatever thread
                // calls this. True is returned at once, before the dialog exists.
                new Handler(context.getMainLooper()).post(() -> {
                    ENBankApplication enBankApplication = getApplication(context);
                    Activity currentActivity = enBankApplication.getMostFrontActivity();
                    if (currentActivity == null) {
                        Log.w(ServerResponseHandler.class.getSimpleName(),
                                "No activity is running to show exiting message." +
                                        " Logging out silently.");
                        return;
                    }
                    // On the sign-up screen only codes 102 and 104 raise the dialog; other logout
                    // codes are dropped there.
                    if (currentActivity instanceof SignUpActivity &&
                            errorCode != 102 && errorCode != 104) {
                        return;
                    }

                    // Set before show so that further logout codes are ignored until the dismiss
                    // listener clears it.
                    sIsShowingExitDialog = true;
                    TwoButtonDialog dialog = new TwoButtonDialog(currentActivity);
                    dialog.setOnDismissListener(dialog1 -> sIsShowingExitDialog = false);
                    dialog.setTitle(R.string.session_end_dialog_title);
                    dialog.setDescription(getErrorMessageForFailedResponse(response, context));
                    dialog.setPrimaryButton(R.string.button_confirm, 1,
                            dialog1 -> {
                                dialog.dismiss();
                                // On confirm the Environment is always removed. On sign-up only
                                // the auth token is cleared; elsewhere a full logout runs, except
                                // for code 3071, which makes no further logout call. The next
                                // screen comes from Coordinator and replaces the whole task.
                                Environment.remove();
                                if (currentActivity instanceof SignUpActivity) {
                                    AppStatus.getInstance(context).removeAuthToken();
                                } else if (errorCode != 3071) {
                                    AppStatus.getInstance(context).logout();
                                }
                                Intent intent = Coordinator.getNextIntent(currentActivity, false);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                enBankApplication.getApplicationContext().startActivity(intent);
                            });
                    // Back presses and outside taps cannot close the dialog, so it ends through
                    // the confirm button.
                    dialog.setCancelable(false);
                    dialog.show();
                });
                return true;
            } else if (errorCode == 107) {
                // The request sequence is read from whichever of three content types is present,
                // with -1 marking that none matched, which throws. The stored value is the
                // received sequence plus 20, e.g. 500 becomes 520.
                Object content = restResponse.getContent();
                long requestSeq = -1;
                if (content instanceof Transaction)
                    requestSeq = ((Transaction) content).getRequestSeq();
                if (content instanceof KarpooshehRegisterNewResponse)
                    requestSeq = ((KarpooshehRegisterNewResponse) content).getRequestSeq();
                if (content instanceof InsuranceTransactionResponseEntity)
                    requestSeq = ((InsuranceTransactionResponseEntity) content).getRequestSeq();
                if (requestSeq == -1)
                    throw new RuntimeException("Couldn't receive RequestSequence from api response with the endpoint.");
                ApiManager.setRequestSeq(context, requestSeq + 10 * 2);
            }

            if (checkNetwork) {
                if (snackContainer != null)
                    ENSnack.showFailure(snackContainer, getErrorMessageForFailedResponse(response, context), true);
                return true;
            }

            return false;
        } else {
            // Non-2xx responses, null bodies and non-RestResponse bodies get no code handling;
            // only the checkNetwork snackbar applies.
            if (checkNetwork) {
                if (snackContainer != null)
                    ENSnack.showFailure(snackContainer, getErrorMessageForFailedResponse(response, context), true);
                return true;
            }
            return false;
        }
    }

    /**
     * Only these three context kinds can reach the Application object in getApplication, so this
     * check guards the posted dialog code.
     */
    private static boolean applicationIsAvailable(Context context) {
        return context instanceof Activity ||
                context instanceof Service ||
                context instanceof Application;
    }

    /**
     * Casts the Application to ENBankApplication and returns null for any other context kind,
     * which applicationIsAvailable excludes before this is reached.
     */
    private static ENBankApplication getApplication(Context context) {
        if (context instanceof Application)
            return (ENBankApplication) context;
        else if (context instanceof Activity)
            return (ENBankApplication) ((Activity) context).getApplication();
        else if (context instanceof Service)
            return (ENBankApplication) ((Service) context).getApplication();
        else
            return null;
    }
}
