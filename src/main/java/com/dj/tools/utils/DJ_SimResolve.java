/*
 * Device details kept in static fields. getDeviceInfo stores the SIM operator name, or "" when
 * unavailable, clears the MAC field and stores the model. It leaves imei and mobile_id, which
 * getHttpInfo sends, as they were.
 */
package com.dj.tools.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DJ_SimResolve {
    public static String spType = "";
    public static String macAddress = "";
    public static String model = "";
    public static String imei = "";
    public static String mobile_id = "";

    public static void getDeviceInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        spType = manager == null || manager.getSimOperatorName() == null ? "" : manager.getSimOperatorName();
        macAddress = "";
        model = Build.MODEL;
    }
}
