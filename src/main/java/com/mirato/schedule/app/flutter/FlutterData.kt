/*
 * Defines the integer codes for sync outcome types and for authorization results that are passed
 * between the Android side and Flutter.
 */
package com.mirato.schedule.app.flutter

//从Android向Flutter传递的数据

const val TYPE_NET_WORK_ERR = 1 //网络错误
const val TYPE_NO_SYNC = 2 //没有进行同步的必要
const val TYPE_SYNC_SUCCESS = 3 //同步成功
const val TYPE_NEW_DATA = 4 //同步成功，但是有来自其他设备的新增数据
const val TYPE_RESPONSE_ERROR = 5 //网络、同步正常，服务器返回错误
const val TYPE_EXPIRED = 6 //登录过期

//Flutter从Android传递的数据

const val AUTH_RESULT_SUCCESS = 1
const val AUTH_RESULT_CANCEL = 2
const val AUTH_RESULT_FAILED = 3
const val AUTH_RESULT_NO_CLIENT = 4
