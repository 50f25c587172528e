/*
 * Keeps one process-wide cached user that is restored from shared preferences under the key
 * "user". The user is serialized with Gson, and only the @Expose fields are written. getInstance
 * parses the stored JSON on first use. persist writes the current object back and makes it the
 * cached instance. updateSummary fetches the profile summary on an IO thread, copies its four
 * fields into this object on the main thread, persists it and then notifies the optional listener.
 * Because the listener field has no @Expose, it is never stored and is always absent after a
 * restore.
 */
package com.renlelin.enbank.model.user;

import android.content.Context;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.data.network.api.profile.ProfileSummaryApiService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class User {
    /**
     * Shared by every caller. It stays null until getInstance parses stored JSON or persist runs,
     * and persist replaces it with whichever object last called it.
     */
    private static User mInstance;
    @Expose
    private String mobileNo;
    @Expose
    private String invitationCode;
    @Expose
    private boolean canNotBeInvited;
    @Expose
    private String registeredInvitationCode;
    @Expose
    private String profilePictureMediaUniqueId;
    private OnUserResponseListener onUserResponseListener;

    public interface OnUserResponseListener {
        void onSuccess(ProfileSummary profileSummary);

        void onError(Exception e);
    }

    /**
     * Reads the stored JSON only while nothing is cached. When the stored value is empty it
     * returns null without caching anything, so a later call reads the preferences again.
     */
    public static User getInstance(Context context) {
        if (mInstance == null) {
            String userStr = SharedPrefsUtils.get(context, "user");
            if (userStr.equals("")) {
                return null;
            } else {
                // Uses the same expose-only exclusion as persist, so exactly the fields that were
                // written are read back.
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create();

                mInstance = gson.fromJson(userStr, User.class);
            }
        }
        return mInstance;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public boolean getCanNotBeInvited() {
        return canNotBeInvited;
    }

    public void setCanNotBeInvited(boolean canNotBeInvited) {
        this.canNotBeInvited = canNotBeInvited;
    }

    public String getRegisteredInvitationCode() {
        return registeredInvitationCode;
    }

    public void setRegisteredInvitationCode(String registeredInvitationCode) {
        this.registeredInvitationCode = registeredInvitationCode;
    }

    public String getProfilePictureMediaUniqueId() {
        return profilePictureMediaUniqueId;
    }

    public void setProfilePictureMediaUniqueId(String profilePictureMediaUniqueId) {
        this.profilePictureMediaUniqueId = profilePictureMediaUniqueId;
    }

    public void setOnUserResponseListener(OnUserResponseListener onUserResponseListener) {
        this.onUserResponseListener = onUserResponseListener;
    }

    /**
     * Stores this user under "user" and makes it the cached instance.
     */
    public void persist(Context context) {
        // Expose-only exclusion keeps the listener and the static instance out of the stored JSON.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        SharedPrefsUtils.write(context, "user", gson.toJson(this));
        // Replacing the cache here means getInstance returns this very object afterwards instead
        // of parsing the preferences again.
        mInstance = this;
    }

    /**
     * Fetches the profile summary, copies it into this user and stores the user; the listener, if
     * any, then gets the summary or the error.
     */
    public void updateSummary(Context context) {
        // Only the application context is captured by the callbacks below, not the context that
        // was passed in.
        Context appContext = context.getApplicationContext();
        ProfileSummaryApiService service = new ProfileSummaryApiService();
        service.setRetrofit(new AuthorizationManager(appContext).getRetrofit());
        // The request runs on an IO thread, but both callbacks run on the main thread, so the
        // fields are changed and the listener is called there.
        service.getProfileSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Boolean.TRUE.equals turns a null flag from the server into false instead of
                    // failing on unboxing.
                    ProfileSummary summary = new ProfileSummary(entity.getInvitationCode(),
                            Boolean.TRUE.equals(entity.getCanNotBeInvited()),
                            entity.getRegisteredInvitationCode(), entity.getProfilePictureMediaUniqueId());
                    invitationCode = summary.getInvitationCode();
                    canNotBeInvited = summary.getCanNotBeInvited();
                    registeredInvitationCode = summary.getRegisteredInvitationCode();
                    profilePictureMediaUniqueId = summary.getProfilePictureMediaUniqueId();
                    // Persisting after all four fields are set means the stored JSON and the
                    // cached instance already hold the new summary when the listener runs.
                    persist(appContext);
                    if (onUserResponseListener != null)
                        onUserResponseListener.onSuccess(summary);
                }, throwable -> {
                    // On failure the fields and stored user stay unchanged. The error is wrapped
                    // with a message from ServerResponseHandler and keeps the original throwable
                    // as its cause, and it is dropped when no listener is set.
                    if (onUserResponseListener != null)
                        onUserResponseListener.onError(new Exception(ServerResponseHandler.getErrorMessage(throwable, appContext), throwable));
                });
    }
}
