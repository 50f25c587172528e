/*
 * Adds authentication to each outgoing OkHttp request: a Basic Authorization header from the API
 * key and a password derived from the shared secret, plus an RSA signature over the request from
 * DigitalSignatureUtil. The signature and its list of signed headers go out as Signature and
 * SignedHeaders, then the amended request continues down the chain.
 */
package com.renlelin.data.network.interceptor;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.renlelin.data.network.util.DigitalSignatureUtil;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor implements Interceptor {

    // Base64-encoded PKCS#8 private key on a single line, without PEM header/footer.
    private static final String PRIVATE_KEY_STRING =
            "YOUR_PRIVATE_KEY";

    private static final String API_KEY = "YOUR_SANDBOX_API_KEY";
    private static final String SHARED_SECRET = "YOUR_SANDBOX_SHARED_SECRET";

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Authorization header
        String authorizationHeader =
                Credentials.basic(API_KEY, DigitalSignatureUtil.createBasicAuthPassword(SHARED_SECRET));

        // Digital signature
        DigitalSignatureUtil.SignatureResult signatureResult =
                DigitalSignatureUtil.createDigitalSignature(originalRequest, getPrivateKeyFromString());

        // Request customization: add Authorization header, Signature and signed headers
        okhttp3.Request.Builder builder = originalRequest.newBuilder()
                .header("Authorization", authorizationHeader)
                .header("Signature", signatureResult.getSignature())
                .header("SignedHeaders", signatureResult.getSignedHeaders());

        Request compressedRequest = builder.build();

        return chain.proceed(compressedRequest);
    }

    private PrivateKey getPrivateKeyFromString() {
        try {
            byte[] encoded = Base64.decode(PRIVATE_KEY_STRING, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encoded);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            throw new RuntimeException("Failed to load private key. "
                    + "Check that PRIVATE_KEY_STRING is a valid, single-line PKCS#8 key.", e);
        }
    }
}
