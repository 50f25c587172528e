/*
 * Retrofit endpoints for binary POST calls: each method sends a caller-built RequestBody as
 * application/octet-stream and returns an RxJava Observable of the raw Retrofit Response, so
 * status codes and headers stay visible and non-2xx replies arrive as emitted values rather than
 * errors. Leading slashes make each path resolve against the base URL's host, replacing any path
 * in the base URL.
 */
package com.renlelin.data.network.retrofit;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NfcBinaryRetrofitService {

    /**
     * Accepting both octet-stream and JSON lets the server answer with binary data or a JSON body,
     * so callers should check the response Content-Type before parsing.
     */
    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/provisionToken")
    Observable<Response<ResponseBody>> provisionToken(@Body RequestBody tokenRequest);

    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/requestActivationCode")
    Observable<Response<ResponseBody>> requestActivationCode(@Body RequestBody pan);

    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/deliverActivationCode")
    Observable<Response<ResponseBody>> deliverActivationCode(@Body RequestBody sessionId);

    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/deleteToken")
    Observable<Response<ResponseBody>> deleteToken(@Body RequestBody tokenDeleteData);

    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/enrollCard")
    Observable<Response<ResponseBody>> enrollCard(@Body RequestBody content);

    /**
     * Unlike the other endpoints, this one sends no Accept header, leaving the response format to
     * the server's default.
     */
    @Headers("Content-Type: application/octet-stream")
    @POST("/en/api/kahroba/enRollApp")
    Observable<Response<ResponseBody>> enrollApp(@Body RequestBody content);

    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/initSdk")
    Observable<Response<ResponseBody>> initializeSdk(@Body RequestBody content);

    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/enrollMpa")
    Observable<Response<ResponseBody>> enrollMpa(@Body RequestBody content);

    /**
     * Observables from Retrofit's RxJava adapter are cold, so the request runs on each
     * subscription, not when this method is called.
     */
    @Headers({
            "Content-Type: application/octet-stream",
            "Accept: application/octet-stream, application/json"
    })
    @POST("/en/api/kahroba/replenishKeys")
    Observable<Response<ResponseBody>> replenishKeys(@Body RequestBody body);

}
