/*
 * Carries what a notification displays, built either from raw values or from a PushMessage: id,
 * title, text, badge, sound, alert flag, topic, track id and extras. The constructors that take
 * extras read the sound from the "sound" key, and the Map form first copies the non-null values
 * into a Bundle. The PushMessage form takes title and text from the message's alert fields, with
 * fallbacks. Alert, sound, topic name and track id can be changed afterwards through setters.
 */
package com.lorredex.push;

import android.os.Bundle;

import java.util.Map;

public class ChabokNotification {
    private String          id;
    private String          title;
    private String          text;
    private int             badge;
    /**
     * Defaults to true, and no constructor sets it, so only setAlert turns it off.
     */
    private boolean         alert = true;
    private String          sound;
    private String topicName;
    private String trackId;
    private Bundle          extras;
    private PushMessage     message;


    public ChabokNotification(String id, String title, String text, int badge) {
        this.id = id;
        this.title = title;
        this.badge = badge;
        this.text = text;
    }

    /**
     * Returns null for a null map and drops entries whose value is null, so {sound: null, a: "1"}
     * becomes a Bundle holding only a.
     */
    private Bundle mapToBundle(Map<String, String> map) {
        if (map == null) return null;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry:map.entrySet()) {
            if (entry.getValue() != null) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    public ChabokNotification(String id, String title, String message, int badge, Map<String, String> extras) {
        this.id = id;
        this.title = title;
        this.badge = badge;
        this.text = message;

        // The sound is read from the "sound" entry, which also stays inside the extras Bundle.
        if (extras != null) this.sound = extras.get("sound");
        this.extras = mapToBundle(extras);
    }

    public ChabokNotification(String id, String title, String message, int badge, Bundle extras) {
        this.id = id;
        this.title = title;
        this.badge = badge;
        this.text = message;

        if (extras != null) this.sound = extras.getString("sound");
        // The given Bundle itself is kept, so later changes to it show through getExtras.
        this.extras = extras;
    }

    /**
     * The message must not be null, because its getters are called directly.
     */
    public ChabokNotification(PushMessage message, int badge) {
        this.message = message;
        this.id = message.getId();
        this.title = message.getAlertTitle();

        // Fall back to the alert text when there is no title
        if (this.title == null) {
            this.title = message.getAlertText();
        }

        // The body is used only when the alert text is null or blank: alert text "  " keeps the
        // body, while "Hi" replaces it. When there is no title, the alert text therefore serves as
        // both title and text.
        this.text = message.getBody();
        if (message.getAlertText() != null && !message.getAlertText().trim().equalsIgnoreCase("")) {
            this.text = message.getAlertText();
        }
        this.badge = badge;

        if (message.getSound() != null) {
            this.sound = message.getSound();
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getBadge() {
        return badge;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTrackId() {
        return trackId;
    }

    public Bundle getExtras() {
        return extras;
    }

    public PushMessage getMessage() {
        return message;
    }
}
