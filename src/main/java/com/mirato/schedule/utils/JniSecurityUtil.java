/*
 * Wraps the native "security" library, which computes request signs and AES-encrypts and decrypts
 * bytes. The public string methods convert between text and uppercase hex through ScheduleUtil, on
 * either side of the native byte methods.
 */
package com.mirato.schedule.utils;

import android.content.Context;

/**
 * 数据处理相关的方法
 */
public class JniSecurityUtil {

	/**
	 * 获取sign
	 * @param context
	 * @param param
	 * @return
	 */
	public native static String getSign(Context context, String param);

	/**
	 * aes加密（16进制处理）
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public static String aesEncrypt(String param) throws Exception {
		return ScheduleUtil.parseByte2HexStr(aesEncrypt(param.getBytes()));
	}

	/**
	 * aes加密
	 * @param strBytes
	 * @return
	 */
	private native static byte[] aesEncrypt(byte[] strBytes);

	/**
	 * aes解密（16进制处理）
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public static String aesDecrypt(String param) throws Exception {
		return new String(aesDecrypt(
				ScheduleUtil.parseHexStr2Byte(param)));
	}

	/**
	 * aes解密
	 * @param bytes
	 * @return
	 */
	private native static byte[] aesDecrypt(byte[] bytes);

	static {
		// Runs once when the class is first used, so every native method is bound before any call
		// reaches it.
		System.loadLibrary("security");
	}

}
