/*
 * Holds the server's reply to a version check, which VersionCheckManager reads after a successful
 * request. Every field carries @Expose, so a Gson instance set to skip unexposed fields still
 * reads them, and plain getters and setters give access. The manager uses the active and
 * newer-version flags, the newest version and its URL, and both release notes.
 */
package com.renlelin.enbank.model.version;

import com.renlelin.enbank.model.user.Platform;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;

public class VersionCheckResponse extends BaseRestResponseType {


    @Expose
    private int currentBuildNo;
    @Expose
    private String currentVersion;
    /**
     * When false, VersionCheckManager stores the version as inactive, and showUpdateApp then opens
     * the forced-update screen.
     */
    @Expose
    private boolean currentVersionActive;
    /**
     * Only when this is true does the manager store newestAvailableVersion and newestVersionUrl.
     */
    @Expose
    private boolean newVersionAvailable;
    @Expose
    private String newestAvailableVersion;
    @Expose
    private int newestAvailableVersionBuildNo;
    /**
     * Saved as the update URL that forwardToUpdateAppLocation opens and downloadApk targets.
     */
    @Expose
    private String newestVersionUrl;
    @Expose
    private Platform platform;
    /**
     * The manager saves this note to preferences, and the release note sheet path relies on it
     * being non-empty.
     */
    @Expose
    private String newestAvailableVersionReleaseNote;
    /**
     * Passed to OnReleaseNoteReadyListener rather than stored in preferences.
     */
    @Expose
    private String currentVersionReleaseNote;

    /**
     * Reports only the two flags that decide which screen the manager shows, leaving out versions,
     * URL and notes.
     */
    @Override
    public String toString() {
        return "currentVersionActive=" + currentVersionActive + " & newVersionAvailable=" + newVersionAvailable;
    }

    public int getCurrentBuildNo() {
        return currentBuildNo;
    }

    public void setCurrentBuildNo(int currentBuildNo) {
        this.currentBuildNo = currentBuildNo;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isCurrentVersionActive() {
        return currentVersionActive;
    }

    public void setCurrentVersionActive(boolean currentVersionActive) {
        this.currentVersionActive = currentVersionActive;
    }

    public boolean isNewVersionAvailable() {
        return newVersionAvailable;
    }

    public void setNewVersionAvailable(boolean newVersionAvailable) {
        this.newVersionAvailable = newVersionAvailable;
    }

    public String getNewestAvailableVersion() {
        return newestAvailableVersion;
    }

    public void setNewestAvailableVersion(String newestAvailableVersion) {
        this.newestAvailableVersion = newestAvailableVersion;
    }

    public int getNewestAvailableVersionBuildNo() {
        return newestAvailableVersionBuildNo;
    }

    public void setNewestAvailableVersionBuildNo(int newestAvailableVersionBuildNo) {
        this.newestAvailableVersionBuildNo = newestAvailableVersionBuildNo;
    }

    public String getNewestVersionUrl() {
        return newestVersionUrl;
    }

    public void setNewestVersionUrl(String newestVersionUrl) {
        this.newestVersionUrl = newestVersionUrl;
    }

    public Platform getPlatform() {
        return platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public String getNewestAvailableVersionReleaseNote() {
        return newestAvailableVersionReleaseNote;
    }

    public void setNewestAvailableVersionReleaseNote(String newestAvailableVersionReleaseNote) {
        this.newestAvailableVersionReleaseNote = newestAvailableVersionReleaseNote;
    }

    public String getCurrentVersionReleaseNote() {
        return currentVersionReleaseNote;
    }

    public void setCurrentVersionReleaseNote(String currentVersionReleaseNote) {
        this.currentVersionReleaseNote = currentVersionReleaseNote;
    }
}
