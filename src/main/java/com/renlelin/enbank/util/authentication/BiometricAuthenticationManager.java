/*
 * Keeps a customer number and a password in private preferences, with the password encrypted by
 * AES/GCM under an Android key store key, and hands both back after a system fingerprint prompt.
 * checkAndShowPermissionDialog saves them through store, and authenticate reads them back through
 * decrypt. Both steps get the same key from key, which creates it under one alias on first use.
 * clear removes both entries, after which hasStoredPassword is false and authenticate does
 * nothing.
 */
package com.renlelin.enbank.util.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.view.group.Card;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Fingerprint login: after one password login the user may let the app keep the customer number
 * and password, encrypted with a key in the Android key store. A later fingerprint check hands
 * them back for login. Changing the password clears them.
 */
public class BiometricAuthenticationManager {

    /**
     * This preferences file holds "customerNumber" and "password". The password entry is the
     * Base64 IV, a ':', then the Base64 ciphertext.
     */
    private static final String PREFS = "biometric_auth";
    private static final String KEY_ALIAS = "enbank_biometric";

    private final Activity mActivity;
    public BiometricAuthenticationManager(Activity activity, Card card) {
        mActivity = activity;
    }

    /**
     * Removes both stored values but leaves the key in the key store. Being static, it needs only
     * a Context.
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    public void clear() {
        clear(mActivity);
    }

    /**
     * Returns false below Android Q, when USE_BIOMETRIC is not granted, or when the system reports
     * it cannot authenticate.
     */
    public boolean supportsBiometricAuth(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Checks only that an entry exists, not that it can still be decrypted.
     */
    public boolean hasStoredPassword() {
        return prefs(mActivity).contains("password");
    }

    /**
     * Returns false for a null number or when nothing is stored.
     */
    public boolean checkCustomerNumber(String customerNumber) {
        return customerNumber != null && customerNumber.equals(prefs(mActivity).getString("customerNumber", null));
    }

    /**
     * Asks whether to use the fingerprint from now on; on yes the credentials are kept. The login
     * goes on either way.
     */
    public void checkAndShowPermissionDialog(String customerNumber, String password, Runnable onDone) {
        // The dialog cannot be cancelled, so one of the buttons is always pressed and onDone
        // always runs. On yes, store logs its own errors, so onDone still runs if saving fails.
        new AlertDialog.Builder(mActivity)
                .setMessage("ورود با اثر انگشت فعال شود؟")
                .setPositiveButton(android.R.string.yes, (d, w) -> {
                    store(customerNumber, password);
                    onDone.run();
                })
                .setNegativeButton(android.R.string.no, (d, w) -> onDone.run())
                .setCancelable(false)
                .show();
    }

    public void showGuideDialog() {
        new AlertDialog.Builder(mActivity)
                .setMessage("برای ورود با اثر انگشت، یک بار با رمز عبور وارد شوید.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows the system fingerprint prompt; on success the listener gets the kept credentials.
     */
    public void authenticate(OnAuthenticatedListener listener) {
        // The method returns without calling the listener, so callers get no callback in these
        // cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !hasStoredPassword()) {
            return;
        }
        new BiometricPrompt.Builder(mActivity)
                .setTitle("ورود با اثر انگشت")
                .setNegativeButton(mActivity.getString(android.R.string.cancel), mActivity.getMainExecutor(), (d, w) -> {
                })
                .build()
                .authenticate(new CancellationSignal(), mActivity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // If decryption fails, decrypt logs the error and returns null, and the
                        // listener is not called.
                        String password = decrypt(prefs(mActivity).getString("password", null));
                        if (password != null) {
                            listener.onAuthenticated(prefs(mActivity).getString("customerNumber", null), password);
                        }
                    }
                });
    }

    private void store(String customerNumber, String password) {
        try {
            // On init the cipher picks a fresh IV. That IV is needed again for decryption, so it
            // is stored in front of the ciphertext. NO_WRAP keeps line breaks out, and ':' is not
            // in the Base64 alphabet, so a split on ':' separates the two parts exactly.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            String data = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            prefs(mActivity).edit().putString("customerNumber", customerNumber).putString("password", data).apply();
        } catch (Exception e) {
            AppLogger.logCaughtException(e);
        }
    }

    private String decrypt(String data) {
        try {
            String[] parts = data.split(":");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // parts[0] is the IV saved by store; 128 is the GCM tag length in bits.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppLogger.logCaughtException(e);
            return null;
        }
    }

    /**
     * Produces the AES key for GCM with no padding. The key is generated only when the alias is
     * missing, so later calls return the same key.
     */
    private static SecretKey key() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A key store must be loaded before use; null means no input stream or password is given.
        keyStore.load(null);
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            generator.generateKey();
        }
        return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public interface OnAuthenticatedListener {
        void onAuthenticated(String customerNumber, String password);
    }
}
