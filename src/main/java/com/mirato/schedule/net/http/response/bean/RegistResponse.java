/*
 * Registration reply with no fields beyond those inherited from BaseResponse.
 */
package com.mirato.schedule.net.http.response.bean;

import com.mirato.schedule.net.http.response.bean.base.BaseResponse;

public class RegistResponse extends BaseResponse {
    //继承了BaseResponse就够了哟
}
