/*
 * Sends HTTP requests through one Volley queue that every instance shares, and hands each outcome
 * to a LoadListener. A caller builds an instance with a host choice and a listener. It then calls
 * setPath, which builds the URL from one of two base hosts, sets the params and any method,
 * timeout, retry or backoff overrides, and calls execute. execute wraps these fields in a
 * StringRequest tagged with its URL, so cancel with that same URL drops it. The body goes to
 * onSuccess, and any Volley error goes to onError with code 0.
 */
package com.renvolio.secure.installagent.utils.loader;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class ApiRequest {

    /**
     * Timeout in milliseconds handed to DefaultRetryPolicy unless setTimeout replaces it.
     */
    private static final int defaultTimeout = 5000;
    /**
     * Tag for log lines, for requests sent through sendRequest, and for any request queued with an
     * empty or null tag.
     */
    private static final String tag = "c";
    private static final String primaryBaseUrl = "https://secure.primary.example/";

    private static final String secondaryBaseUrl = "https://secure.secondary.example/";
    private final Context context;

    private final LoadListener listener;

    /**
     * Fixed at construction; setPath reads it to pick the primary or the secondary base URL.
     */
    private final boolean usePrimaryHost;

    /**
     * Volley method constant; it is POST unless setMethod changes it.
     */
    private int method;

    /**
     * Null until setPath or setUrl runs, so one of them has to come before execute.
     */
    private String url;

    private int timeout;

    private int retries;

    private float backoffMultiplier;

    private Map<String, String> params = new HashMap<>();

    /**
     * Created on first use and then shared by every request that any ApiRequest sends.
     */
    private static RequestQueue requestQueue = null;

    /**
     * Defaults are POST, the 5000 ms timeout, no retries and a backoff multiplier of 1, so a
     * failed request is attempted only once.
     */
    ApiRequest(Context context, boolean isPrimaryBrand, LoadListener loadListener) {
        this.context = context;
        this.usePrimaryHost = isPrimaryBrand;
        this.listener = loadListener;

        this.method = Request.Method.POST;
        this.timeout = defaultTimeout;
        this.retries = 0;
        this.backoffMultiplier = 1f;
    }

    /**
     * An empty or null tag falls back to the shared tag, so cancel always has a tag to match.
     */
    private <T> void addToQueue(Context context, Request<T> request, String requestTag) {
        request.setTag(TextUtils.isEmpty(requestTag) ? tag : requestTag);
        getQueue(context).add(request);
    }

    /**
     * The queue is built from the application context, so the static queue keeps that context
     * rather than the caller's. Later calls return the same queue whatever context they pass.
     */
    private RequestQueue getQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void sendRequest(Context context, Request<T> request) {
        request.setTag(tag);
        getQueue(context).add(request);
    }

    /**
     * Does nothing until the first request has created the queue; the context argument is not
     * used.
     */
    public void cancel(Context context, Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * The method and URL are read when the request is built here, while the params are read again
     * whenever Volley asks for the request body.
     */
    void execute() {
        StringRequest stringRequest = new StringRequest(method, getUrl(),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every recognised error type is reported as a timeout
                String errorMessage = "";
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError
                        || error instanceof ServerError || error instanceof NetworkError || error instanceof ParseError) {
                    errorMessage = "TimeoutError";
                }
                Logger.info(tag, errorMessage);
                // Any error type outside the listed six leaves the message empty; in both cases
                // the message is logged and onError gets code 0.
                listener.onError(0, errorMessage);
            }
        }) {

            // The configured timeout, retries and backoff always replace the given policy
            @Override
            public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
                // Volley's Request constructor installs its default policy through this method, so
                // the configured values take effect from construction, e.g. timeout 5000, 0
                // retries, backoff 1.
                return super.setRetryPolicy(new DefaultRetryPolicy(timeout, retries, backoffMultiplier));
            }

            @Override
            protected Map<String, String> getParams() {
                // Calls the outer getParams explicitly, since an unqualified call would reach this
                // override again; the map is logged and returned as the form parameters.
                if (ApiRequest.this.getParams() != null) {
                    Logger.info(tag, "params : " + ApiRequest.this.getParams());
                } else {
                    Logger.info(tag, "params null");
                }
                return ApiRequest.this.getParams();
            }
        };

        // Tags the request with its URL, so cancel(context, url) can remove it from the queue.
        addToQueue(context, stringRequest, getUrl());
    }

    /**
     * The system properties installagent.primaryBaseUrl and installagent.secondaryBaseUrl, read
     * here on each call, override the two base URLs.
     */
    void setPath(String path) {
        if (usePrimaryHost) {
            url = System.getProperty("installagent.primaryBaseUrl", primaryBaseUrl) + path + ".do";
        } else {
            url = System.getProperty("installagent.secondaryBaseUrl", secondaryBaseUrl) + path + ".do";
        }
    }

    private String getUrl() {
        return url;
    }

    private Map<String, String> getParams() {
        return params;
    }

    public void setBackoffMultiplier(float backoffMultiplier) {
        this.backoffMultiplier = backoffMultiplier;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Replaces the whole map; the request body is built from whatever this map holds when Volley
     * asks for it.
     */
    void setParams(Map<String, String> params) {
        this.params = params;
    }
}
