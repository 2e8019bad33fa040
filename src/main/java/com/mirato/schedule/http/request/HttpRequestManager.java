/*
 * Turns a request bean into one Volley JSON call. The bean's class annotation supplies the
 * address, the HTTP method and the class the reply is parsed into. The bean itself, serialized by
 * the shared Gson, becomes the body. A single lazily made instance owns the one RequestQueue, so
 * every request shares it, and replies and errors go straight to the caller's listener.
 */
package com.mirato.schedule.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.mirato.schedule.annotation.Request;
import com.mirato.schedule.common.model.AppModel;
import com.mirato.schedule.http.request.bean.base.BaseRequest;
import com.mirato.schedule.utils.JsonUtil;
import com.mirato.schedule.utils.ScheduleUtil;

import java.nio.charset.StandardCharsets;

/**
 * Sends a request as JSON to the address its {@link Request} annotation names (debugUrl in a
 * debuggable build) and parses the reply into the annotation's response class. The system
 * property "schedule.server" (e.g. http://127.0.0.1:8080), when set, takes the place of the
 * placeholder origin (api.example, with or without a port).
 */
public class HttpRequestManager {
    private static HttpRequestManager instance;

    private RequestQueue requestQueue;

    /**
     * Synchronized so that two first callers cannot each build a queue; the queue is made on the
     * application context before the instance is returned.
     */
    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
            instance.requestQueue = Volley.newRequestQueue(AppModel.application);
        }
        return instance;
    }

    public <T> void request(BaseRequest request, final HttpResponseListener<T> listener) {
        // The annotation is read from the concrete request class; a class without it yields null
        // here and fails on the next line with a NullPointerException.
        final Request annotation = request.getClass().getAnnotation(Request.class);
        String url = ScheduleUtil.isDebuggable() ? annotation.debugUrl() : annotation.url();
        String server = System.getProperty("schedule.server");
        if (server != null) {
            url = url.replaceFirst("^https?://api\\.example(:\\d+)?", server);
        }
        // Any annotated method other than GET is sent as POST.
        int method = annotation.method() == Request.Method.GET
                ? com.android.volley.Request.Method.GET : com.android.volley.Request.Method.POST;
        requestQueue.add(new JsonRequest<T>(method, url, JsonUtil.getGson().toJson(request),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                }) {
            @Override
            @SuppressWarnings("unchecked")
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The bytes are read as UTF-8 whatever charset the headers name. Any
                    // RuntimeException from decoding or from Gson becomes a ParseError, which
                    // Volley delivers to onErrorResponse.
                    String json = new String(response.data, StandardCharsets.UTF_8);
                    T body = (T) JsonUtil.getGson().fromJson(json, annotation.responseClazz());
                    return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }
        });
    }
}
