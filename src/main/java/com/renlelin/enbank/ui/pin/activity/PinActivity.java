/*
 * Asks for a four-digit app-lock PIN. Every edit of the input goes through the text watcher to
 * onPinChange, and the fourth digit triggers onComplete. In check mode onComplete hashes the entry
 * and compares it with the stored hash. In setting mode it takes the PIN twice and stores the hash
 * only when both entries match. isSettingPin is asked again on each completion.
 */
package com.renlelin.enbank.ui.pin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.pin.PinLockView.PinLockListener;
import com.renlelin.enbank.util.SimpleTextWatcher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app lock's PIN. The check mode answers RESULT_OK for the right PIN, and 2 after
 * MAX_ATTEMPTS wrong ones; with no PIN stored yet it sets one. The change mode sets a new PIN,
 * entered twice. Only a hash of the PIN is stored.
 */
public class PinActivity extends BaseActivity implements PinLockListener {
    private static final String EXTRA_CHANGE = "change";
    private static final String KEY_PIN = "app_lock_pin";
    /**
     * onPinChange completes only at exactly this many characters.
     */
    private static final int PIN_LENGTH = 4;
    private static final int MAX_ATTEMPTS = 5;
    /**
     * Result code the caller receives after MAX_ATTEMPTS wrong PINs; a correct PIN gives
     * RESULT_OK.
     */
    private static final int RESULT_TOO_MANY_ATTEMPTS = 2;

    private TextView mTitle;
    private EditText mInput;
    private String mNewPin;
    /**
     * Wrong entries in check mode so far; it is never reset while the activity lives.
     */
    private int mFailedAttempts;

    public static Intent getCheckPinIntent(Context context) {
        return new Intent(context, PinActivity.class);
    }

    public static Intent getChangePinIntent(Context context) {
        return new Intent(context, PinActivity.class).putExtra(EXTRA_CHANGE, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This screen is the lock itself.
        setSecure(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        mTitle = findViewById(R.id.pin_title);
        mInput = findViewById(R.id.pin_input);
        mInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Routes the text to the PinLockListener methods: an empty field goes to onEmpty,
                // and any other length goes to onPinChange.
                if (s.length() == 0) onEmpty();
                else onPinChange(s.length(), s.toString());
            }
        });
        mTitle.setText(isSettingPin() ? R.string.pin_title_new : R.string.pin_title_enter);
    }

    private boolean isSettingPin() {
        // Setting mode when the change extra is set, or when the stored PIN value is empty.
        return getIntent().getBooleanExtra(EXTRA_CHANGE, false) || SharedPrefsUtils.get(this, KEY_PIN).isEmpty();
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
        if (pinLength == PIN_LENGTH) onComplete(intermediatePin);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onComplete(String pin) {
        // Clears the field for the next entry; the watcher then sees length 0, so clearing does
        // not re-enter onComplete.
        mInput.setText(null);
        if (!isSettingPin()) {
            if (hash(pin).equals(SharedPrefsUtils.get(this, KEY_PIN))) {
                setResult(RESULT_OK);
                finish();
            } else if (++mFailedAttempts >= MAX_ATTEMPTS) {
                setResult(RESULT_TOO_MANY_ATTEMPTS);
                finish();
            } else {
                mInput.setError(getString(R.string.pin_error_wrong));
            }
        } else if (mNewPin == null) {
            // The first entry is held only in memory until the repeat arrives.
            mNewPin = pin;
            mTitle.setText(R.string.pin_title_repeat);
        } else if (mNewPin.equals(pin)) {
            SharedPrefsUtils.write(this, KEY_PIN, hash(pin));
            setResult(RESULT_OK);
            finish();
        } else {
            // A mismatch discards the first entry, so both entries must be given again.
            mNewPin = null;
            mTitle.setText(R.string.pin_title_new);
            mInput.setError(getString(R.string.pin_error_mismatch));
        }
    }

    /**
     * SHA-256 over the PIN's UTF-8 bytes. It is written as lowercase hex with two digits per byte,
     * so 64 characters in all.
     */
    private static String hash(String pin) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
