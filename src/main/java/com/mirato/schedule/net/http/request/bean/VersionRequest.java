/*
 * Empty request for the version check. Everything it sends comes from BaseRequest, and @Request
 * binds it to a POST whose reply maps to VersionResponse.
 */
package com.mirato.schedule.net.http.request.bean;

import com.mirato.schedule.annotation.Request;
import com.mirato.schedule.http.request.bean.base.BaseRequest;
import com.mirato.schedule.net.http.response.bean.VersionResponse;

@Request(url = "https://api.example/schedule/sys/sversion.do",
        debugUrl = "http://api.example:9080/schedule/sys/sversion.do",
        method = Request.Method.POST,
        responseClazz = VersionResponse.class
)
public class VersionRequest extends BaseRequest {
}
