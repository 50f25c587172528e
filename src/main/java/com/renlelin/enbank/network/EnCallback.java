/*
 * Wraps a Retrofit callback with the app's common result handling. Callers set success, failure
 * and loading-finished hooks fluently, then hand the callback to a Call, and Retrofit's onResponse
 * or onFailure routes the outcome. Both paths drop the result if the owning screen has closed,
 * then send the user to sign-up when no Environment exists, unless the check is skipped or the
 * context is already SignUpActivity. A successful response goes to the success hook, which reads
 * it back through getResponse. Failures are logged and passed to ServerResponseHandler, and the
 * resulting message goes to the failure hook or else to a snackbar on the given view.
 */
package com.renlelin.enbank.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.feature.login.SignUpActivity;
import com.renlelin.enbank.ui.Closeable;
import com.renlelin.enbank.view.ENSnack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unused", "unchecked"})
public class EnCallback<T> implements Callback<T> {

    // Optional; when it is non-null and no longer open, results are ignored, and its class name is
    // preferred in log messages.
    private Closeable mOwner;
    private View mView;
    private Context mContext;
    private SuccessCallback mSuccessCallback;
    private FailureCallback mFailureCallback;
    private LoadingFinishListener mLoadingFinishListener;
    private boolean mSkipEnvironmentCheck = false;

    private Call<T> mCall;
    // Set at the start of onResponse, before the owner check, so getResponse returns it even when
    // the result was ignored; it is never set by onFailure.
    private Response<T> mResponse;

    public EnCallback(Context context, Closeable owner, View view) {
        mContext = context;
        mOwner = owner;
        mView = view;
    }

    public <R> EnCallback<R> onLoadingFinished(LoadingFinishListener loadingFinishListener) {
        mLoadingFinishListener = loadingFinishListener;
        return (EnCallback<R>) this;
    }

    // The success hook receives this callback itself and reads the body through getResponse().
    public <R> EnCallback<R> onSuccess(SuccessCallback<R> successCallback) {
        mSuccessCallback = successCallback;
        return (EnCallback<R>) this;
    }

    public <R> EnCallback<R> onFailure(FailureCallback failureCallback) {
        mFailureCallback = failureCallback;
        return (EnCallback<R>) this;
    }

    public <R> EnCallback<R> skipEnvironmentCheck() {
        mSkipEnvironmentCheck = true;
        return (EnCallback<R>) this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        mCall = call;
        mResponse = response;
        // A null owner means results are always delivered.
        if (mOwner != null && !mOwner.isStillOpen()) {
            return;
        }

        if (!mSkipEnvironmentCheck) {
            if (!Environment.exists() && !(mContext instanceof SignUpActivity)) {
                startSignUpActivity();
                return;
            }
        }

        // Success means an HTTP 2xx status with a body and, for RestResponse bodies, a code of 0.
        // The loading listener hears this before either outcome hook runs.
        boolean successful = ServerResponseHandler.checkResponse(response);
        if (mLoadingFinishListener != null) {
            mLoadingFinishListener.onLoadingFinished(successful);
        }
        if (successful) {
            if (mSuccessCallback != null) {
                mSuccessCallback.onSuccess(this);
            }
        } else {
            String message = "Network call response was unsuccessful for class: "
                    + getOwnerName(false) + ", response code: " + response.code() + ", message: "
                    + response.message() + ", request info: " + call.request().toString();
            AppLogger.logCaughtException(new Exception("E/" + getOwnerName(true) + ": " + message));

            // Called with checkNetwork false and no snack container, so it returns true only when
            // it has posted its own logout dialog. Otherwise the error message is built here.
            boolean handled = ServerResponseHandler.handleFailedResponse(response, mContext, false, null);
            if (!handled) {
                String errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, mContext);
                if (mFailureCallback != null) {
                    mFailureCallback.onFailure(errorMessage);
                } else if (mView != null) {
                    ENSnack.showFailure(mView, errorMessage, true);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Logging happens before the owner check, so call failures are recorded even for closed
        // screens, whereas unsuccessful responses in onResponse are not logged once the owner has
        // closed.
        mCall = call;
        String logMessage = "Failed to execute call from: " + getOwnerName(false);
        AppLogger.logCaughtException(new Exception("E/" + logMessage + ": " + t.getMessage()));
        Log.e("EnCallback", logMessage, t);

        if (mOwner != null && !mOwner.isStillOpen()) {
            return;
        }

        if (!mSkipEnvironmentCheck) {
            if (!Environment.exists() && !(mContext instanceof SignUpActivity)) {
                startSignUpActivity();
                return;
            }
        }

        if (mLoadingFinishListener != null) {
            mLoadingFinishListener.onLoadingFinished(false);
        }
        // For a non-null throwable the message depends only on whether the device is online, not
        // on the throwable's type.
        String failureErrorMessage = ServerResponseHandler.getErrorMessage(t, mContext);
        if (mFailureCallback != null) {
            mFailureCallback.onFailure(failureErrorMessage);
        } else if (mView != null) {
            ENSnack.showFailure(mView, failureErrorMessage, true);
        }
    }

    // Falls back from owner to context to the literal "EnCallback"; simple selects getSimpleName
    // over the fully qualified name.
    private String getOwnerName(boolean simple) {
        if (mOwner != null) {
            return simple ? mOwner.getClass().getSimpleName() : mOwner.getClass().getName();
        }
        if (mContext != null) {
            return simple ? mContext.getClass().getSimpleName() : mContext.getClass().getName();
        }
        return "EnCallback";
    }

    private void startSignUpActivity() {
        // NEW_TASK together with CLEAR_TASK replaces the whole task with sign-up, so the user
        // cannot navigate back to the calling screen. The current auth-token state is passed along
        // to the sign-up screen.
        boolean isAuthenticated = AppStatus.getInstance(mContext).hasAuthToken();
        Intent intent = SignUpActivity.getIntent(mContext, isAuthenticated);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    public Response<T> getResponse() {
        return mResponse;
    }

    public interface FailureCallback {
        void onFailure(String errorMessage);
    }

    public interface SuccessCallback<T> {
        void onSuccess(EnCallback<T> call);
    }
}
