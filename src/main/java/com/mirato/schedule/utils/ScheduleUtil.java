/*
 * Groups app-wide Android helpers that all read the Application held in AppModel. init caches the
 * package name, version and debuggable flag for the plain getters. The other methods query running
 * processes, manifest metadata and the signing certificate's MD5 fingerprint, convert between byte
 * arrays and hex text, and show or hide the soft keyboard. init must run after
 * AppModel.application is set, and until it has, the getters return null, 0 or false.
 */
package com.mirato.schedule.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.mirato.schedule.common.model.AppModel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

/**
 * 一般工具类
 */
public class ScheduleUtil {
    private static String packageName;
    private static String versionName;
    private static int versionCode;
    private static boolean debuggable;

    public static void init() {
        Application app = AppModel.application;
        packageName = app.getPackageName();
        try {
            // A missing package is only logged, which leaves versionCode and versionName at 0 and
            // null; debuggable is still computed below.
            PackageInfo pi = app.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = pi.versionCode;
            versionName = pi.versionName;
            ApplicationInfo info = app.getApplicationInfo();
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        debuggable = (0 != (AppModel.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    /**
     * 获取当前应用程序包名
     * @return
     */
    public static String getPackageName() {
        return packageName;
    }

    /**
     * 判断当前应用程序是否是调试状态
     * @return
     */
    public static boolean isDebuggable() {
        return debuggable;
    }

    /**
     * 根据Pid获取当前Pid的进程名
     * @param pID PID
     * @return 返回进程名
     */
    public static String getAppProcessName(int pID) {
        Context ctx = AppModel.application;
        String processName = null;
        ActivityManager am = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        PackageManager pm = ctx.getPackageManager();
        // Walks the running processes until one with the given pid is found; if none matches, the
        // result is null.
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    // The name is recorded only after the package lookup by process name succeeds;
                    // if that lookup throws, the exception is swallowed and the loop goes on, so
                    // the result stays null.
                    ApplicationInfo c = pm.getApplicationInfo(info.processName,
                            PackageManager.GET_META_DATA);
                    CharSequence name = pm.getApplicationLabel(c);
                    processName = info.processName;
                    break;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public static String transferCountInRedPoint(int count) {
        String tarCount;
        // Caps badge text: 150 becomes "99+", while 99 and lower, negatives included, are shown as
        // the number itself.
        if (count > 99) {
            tarCount = "99+";
        } else {
            tarCount = "" + count;
        }
        return tarCount;
    }

    /**
     * 获取 manifest 中元数据
     * 
     * @param key
     * @return
     */
    public static String getMetaDataValue(String key) {
        String value = null;
        try {
            ApplicationInfo appInfo = AppModel.application.getPackageManager()
                    .getApplicationInfo(AppModel.application.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    // Any metadata type, such as an integer or a boolean, is turned into its
                    // string form; a missing key, missing metadata or a failed lookup all give
                    // null.
                    Object oValue = metaData.get(key);
                    if (oValue != null) {
                        value = String.valueOf(oValue);
                    }
                }
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getAppMd5FingerPrint() {
        PackageManager manager = AppModel.application.getPackageManager();
        String packageName = AppModel.application.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo(packageName, flags);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signing certificate is used: its bytes are parsed as X.509, and the MD5
        // of the re-encoded certificate is returned as lowercase hex without separators.
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        byte[] md5Array = null;
        try {
            md5Array = MessageDigest.getInstance("MD5").digest(c.getEncoded());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return md5Array != null ? byte2HexFormatted(md5Array) : null;
    }

    /**
     * 字节数组转16进制字串
     * @param arr
     * @return
     */
    private static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // toHexString sign-extends negative bytes, e.g. -100 gives "ffffff9c", so only the
            // last two characters are kept; 5 gives "5" and is padded to "05".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h);
        }
        return str.toString();
    }

    /**
     * 将byte数组转换为16进制字符串，每个字节占2位
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF avoids sign extension, so -100 becomes 156 and "9c"; one-digit
            // values are padded and the result is uppercased, e.g. {5, -100} gives "059C".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 将16进制字符串转换为byte
     */

    public static byte[] parseHexStr2Byte(String hexStr) {
        // Empty input gives null, and hexStr must not be null.
        if (hexStr.length() < 1) {
            return null;
        }

        // Two characters make one byte, so an odd trailing character is ignored and non-hex
        // characters throw NumberFormatException; e.g. "9C" gives 9*16+12 = 156, which is stored
        // as the byte -100.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    public static void hideSoftInput(Activity activity) {
        // Does nothing when the window's soft input mode is exactly the hidden state. It also
        // needs a focused view, because the keyboard is hidden from that view's window token.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {  
            if(activity.getCurrentFocus()!=null){  
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);  
            }  
        }  
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show the keyboard for view even when it would not
        // otherwise appear.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

}
