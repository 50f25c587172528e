/*
 * Builds authentication values for outgoing HTTP requests: an HMAC-SHA256 password from an API key
 * and the current Unix time in seconds, and an RSA signature over a canonical form of an OkHttp
 * request. The canonical request joins method, encoded path, sorted query string, host header,
 * signed-header list and body hash with newlines. Its SHA-256 hex digest is then signed with
 * SHA1withRSA. Every hex value produced here is uppercase, and each public method wraps any
 * checked failure in a RuntimeException.
 */
package com.renlelin.data.network.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;

import okio.Buffer;

public final class DigitalSignatureUtil {

    private DigitalSignatureUtil() {
        // Utility class
    }

    /**
     * Masks each byte with 0xFF so negative bytes become 0 to 255, and pads single digits, so
     * {0x0A, 0xFF} becomes "0aff" and then "0AFF"; the output is always twice the input length.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase(Locale.ROOT);
    }

    /**
     * Returns "v1,<seconds>,<hex>", where hex is the HMAC of the decimal seconds string keyed by
     * the UTF-8 API key. The value changes every second, so it is built fresh for each call.
     */
    public static String createBasicAuthPassword(String apiKey) {
        try {
            String timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            Mac hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            hmac.init(keySpec);
            byte[] rawHmac = hmac.doFinal(timestamp.getBytes(StandardCharsets.UTF_8));
            String signature = bytesToHex(rawHmac).toUpperCase(Locale.ROOT);
            return "v1," + timestamp + "," + signature;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create basic auth password", e);
        }
    }

    public static SignatureResult createDigitalSignature(Request request, PrivateKey privateKey) {
        try {
            String httpMethod = request.method();
            String canonicalUri = request.url().encodedPath();
            String canonicalQueryString = getCanonicalQueryString(request);
            // Host is trimmed and lowercased so that case differences in the URL do not change the
            // signature.
            String canonicalHeaders = "host:" + request.url().host().trim().toLowerCase(Locale.ROOT) + "\n";
            // Only the host header is signed, and this same string is returned so the caller can
            // send the list the verifier must rebuild.
            String signedHeaders = "host";
            String requestPayloadHash = getRequestBodyHash(request);

            String[] elements = {
                    httpMethod, canonicalUri, canonicalQueryString, canonicalHeaders, signedHeaders, requestPayloadHash
            };

            StringBuilder requestBuilder = new StringBuilder();
            requestBuilder.append(elements[0]); // HTTPVerb
            for (int i = 1; i < elements.length; i++) {
                requestBuilder.append("\n").append(elements[i]);
            }
            String canonicalRequest = requestBuilder.toString();

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] canonicalRequestHash = digest.digest(canonicalRequest.getBytes(StandardCharsets.UTF_8));
            String canonicalRequestHashHex = bytesToHex(canonicalRequestHash);

            // The RSA signature covers the UTF-8 bytes of the 64-character uppercase hex digest,
            // not the raw 32 digest bytes, so a verifier must hash and sign that same text.
            Signature rsaSignature = Signature.getInstance("SHA1withRSA");
            rsaSignature.initSign(privateKey);
            rsaSignature.update(canonicalRequestHashHex.getBytes(StandardCharsets.UTF_8));
            byte[] signatureBytes = rsaSignature.sign();
            String signature = bytesToHex(signatureBytes);

            return new SignatureResult(signature, signedHeaders);
        } catch (Exception e) {
            throw new RuntimeException("Failed to create digital signature", e);
        }
    }

    /**
     * Adds one encoded "name=value" entry per value, so repeated names give several entries. It
     * sorts the entries as whole strings, so "a=2" precedes "ab=1" because '=' sorts before
     * letters, and joins them with "&". With no query it returns "".
     */
    private static String getCanonicalQueryString(Request request) {
        List<String> queryParameters = new ArrayList<>();
        Set<String> names = request.url().queryParameterNames();
        for (String name : names) {
            List<String> values = request.url().queryParameterValues(name);
            for (String value : values) {
                queryParameters.add(urlEncode(name) + "=" + urlEncode(value));
            }
        }
        Collections.sort(queryParameters);
        StringBuilder queryStringBuilder = new StringBuilder();
        Iterator<String> iterator = queryParameters.iterator();
        if (iterator.hasNext()) {
            queryStringBuilder.append(iterator.next());
            while (iterator.hasNext()) {
                queryStringBuilder.append("&").append(iterator.next());
            }
        }
        return queryStringBuilder.toString();
    }

    /**
     * Hashes the body only when the request's own Content-Type header starts with application/json
     * or application/xml. A missing body, a missing header or any other type gives the fixed
     * empty-input hash.
     */
    private static String getRequestBodyHash(Request request) throws IOException {
        String contentType = request.header("Content-Type");
        if (request.body() == null || contentType == null || 
            (!contentType.startsWith("application/json") && !contentType.startsWith("application/xml"))) {
            // SHA-256 of an empty body
            return "E3B0C44298FC1C149AFBF4C8996FB92427AE41E4649B934CA495991878528855";
        }
        
        // The body is written into an in-memory buffer so its exact bytes can be digested.
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        byte[] body = buffer.readByteArray();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(body);
            return bytesToHex(hash);
        } catch (Exception e) {
            throw new IOException("Failed to hash request body", e);
        }
    }

    /**
     * URLEncoder does form encoding and turns a space into "+", so "+" is rewritten as "%20": "x
     * y" becomes "x%20y". A literal plus is already "%2B" at this point and is unaffected.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Immutable pair of the uppercase hex signature and the signed-header list, currently "host".
     */
    public static class SignatureResult {
        private final String signature;
        private final String signedHeaders;

        public SignatureResult(String signature, String signedHeaders) {
            this.signature = signature;
            this.signedHeaders = signedHeaders;
        }

        public String getSignature() {
            return signature;
        }

        public String getSignedHeaders() {
            return signedHeaders;
        }
    }
}
