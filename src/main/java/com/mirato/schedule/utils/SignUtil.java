/*
 * Builds request signatures as the lowercase MD5 hex of cleaned JSON text, followed by an optional
 * signature string and a shared key. The iOS form is the Android form without the signature part,
 * and main prints sample results for the constants.
 */
package com.mirato.schedule.utils;

import java.security.MessageDigest;

/**
 * Function: 验签工具类
 */
public class SignUtil {
    public final static String ANDROID_MD5_KEY = "YOUR_ANDROID_MD5_KEY";
    public final static String ANDROID_SIGNATURE = "bd4f73255889dc53e875c026bfb22fe3";
    public final static String ANDROID_DEBUG_SIGNATURE = "1d2a050679c495fa1aeab942edc71036";
    public final static String IOS_MD5_KEY = "YOUR_IOS_MD5_KEY";

    /**
     * 按照指定的规则生成 Android签名
     * @param jsonStr 签名数据
     * @param signature 签名
     * @param md5Key 约定的md5Key
     * @return
     */
    public static String genAndroidSign(String jsonStr, String signature, String md5Key) {
        if (jsonStr == null || md5Key == null) {
            return null;
        }
        // Every space and newline is removed, including those inside JSON string values, so "{ 'a'
        // : 'x y' }" is signed as "{'a':'xy'}". Tabs and carriage returns remain unless they are
        // at the ends, where trim removes them.
        jsonStr = jsonStr.replace(" ", "");
        jsonStr = jsonStr.replace("\n", "");
        jsonStr = jsonStr.trim();
        String md5KeyStr = md5Key.trim();
        // Null or blank data or a blank key gives null instead of a hash; a null signature is
        // treated as empty.
        if (jsonStr.equals("") || md5KeyStr.equals("")) {
            return null;
        }
        if (signature == null) {
            signature = "";
        }
        // The order is fixed: data, then signature, then the trimmed key.
        String uncryptStr = jsonStr + signature + md5KeyStr;
        return md5Encrypt(uncryptStr);
    }

    /**
     * 按照指定的规则生成 IOS签名
     * @param jsonStr 签名数据
     * @param md5Key 约定的md5Key
     * @return
     */
    public static String genIosSign(String jsonStr, String md5Key) {
        return genAndroidSign(jsonStr, null, md5Key);
    }

    /**
     * Hashes the same way as MD5Util.md5Encrypt: UTF-8 bytes, then MD5, then two lowercase hex
     * digits per byte. On an exception, the text built so far, normally empty, is returned.
     */
    private static String md5Encrypt(String string) {
        if (string == null || "".equals(string)) {
            return string;
        }
        StringBuilder buf = new StringBuilder();
        try {
            byte[] bytes = string.getBytes("UTF-8");
            MessageDigest hashAlgorithem = MessageDigest.getInstance("MD5");
            hashAlgorithem.update(bytes);
            byte[] bt = hashAlgorithem.digest();
            for (byte temp : bt) {
                int nInt = temp & 0xff;
                String sInt = Integer.toHexString(nInt);
                if (sInt.length() < 2) {
                    buf.append("0");
                }
                buf.append(sInt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        string = buf.toString();
        return string;
    }

    public static void main(String[] args) {
        String isSandVersion = ANDROID_DEBUG_SIGNATURE;
        String jsonStr = "{'a':'x','b':'y','c':'z'}";
        String signature0 = ANDROID_SIGNATURE;
        String md5Key0 = ANDROID_MD5_KEY;
        String androidSign = genAndroidSign(jsonStr, signature0, md5Key0);
        String isSandVersionAndroidSign = genAndroidSign(jsonStr, isSandVersion, md5Key0);
        String md5Key1 = IOS_MD5_KEY;
        String iosSign = SignUtil.genIosSign(jsonStr, md5Key1);
        System.out.println("android正式版签名:" + androidSign + "\nandroid debug版签名:" + isSandVersionAndroidSign + "\nIOS签名:" + iosSign);
    }
}
