/*
 * Computes MD5 hashes of UTF-8 text as lowercase hex: md5Encrypt gives the full 32-character
 * digest, and md5EncryptL16 takes its middle 16 characters.
 */
package com.mirato.schedule.utils;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * 将String 转成MD5加密的16位字符串.
     * @param string
     * @return
     */
    public static String md5EncryptL16(String string) {
        String md5_32 = md5Encrypt(string);
        String md5_16 = null;
        if (md5_32 != null && md5_32.length() >= 24) {
            // Keeps characters 8 to 23 of the 32-character digest, so null or empty input yields
            // null here.
            md5_16 = md5_32.substring(8, 24);
        }
        return md5_16;
    }

    /**
     * 将String 转成MD5加密的32位字符串.
     * @param string
     * @return
     */
    public static String md5Encrypt(String string) {
        // Null and empty input are returned unchanged instead of being hashed.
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
                // Masking turns a negative byte such as -1 into 255, so toHexString gives "ff"
                // instead of "ffffffff"; the next step pads values below 16, e.g. 5 becomes "05".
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
}
