/*
 * The callback that HttpRequestManager.request hands each parsed reply or VolleyError to, typed by
 * the expected response class.
 */
package com.mirato.schedule.http.request;

import com.android.volley.VolleyError;

/**
 * The reply to one request, on the main thread: the parsed response, or the network error.
 */
public interface HttpResponseListener<T> {
    void onResponse(T response);

    void onErrorResponse(VolleyError error);
}
