/*
 * Shared helpers: values from the assets config file, manifest meta-data, one private preferences
 * file, resource ids looked up by name, and stack-trace text.
 */
package com.dj.tools.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class DJ_Utils {
    private static final String CONFIG = "dj_config.properties";
    private static final String PREFS = "dj_data";

    /**
     * Opens and parses the file again on every call. If the file is missing or unreadable, every
     * key yields "".
     */
    public static String getConfig(Context context, String key) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(CONFIG);
            properties.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (Exception e) {
            return "";
        }
        // A missing key gives "", and values lose surrounding spaces, so "server = abc " yields
        // "abc".
        return properties.getProperty(key, "").trim();
    }

    public static String getAppId(Context context) {
        return getConfig(context, "appId");
    }

    public static String getChannelId(Context context) {
        return getConfig(context, "channelId");
    }

    public static String getPlanId(Context context) {
        return getConfig(context, "planId");
    }

    public static String getManifestMeta(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.get returns an Object, so a key absent from existing meta-data becomes the
            // text "null", while no meta-data at all gives null; a number 5 gives "5".
            return info.metaData == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getData(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void storageData(Context context, String key, String value) {
        // apply stores the change in memory at once and writes the file in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int getLayoutId(Context context, String name) {
        // getIdentifier returns 0 when no resource has this name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static String getExceptionAllinformation(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
