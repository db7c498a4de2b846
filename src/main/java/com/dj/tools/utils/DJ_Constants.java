/*
 * The URL fields stay null until setServer runs; USER_ID and TOKEN change when DJ_UserInfoParser
 * sees a successful user creation.
 */
package com.dj.tools.utils;

/**
 * Server addresses, built from the "server" setting, and the ids of this game.
 */
public class DJ_Constants {
    public static String URL_INIT;
    public static String URL_LOGIN;
    public static String URL_PAY;
    public static String URL_CHECK_PAY;
    public static String URL_ROLE_REPORT;
    public static String URL_CHECK_LOGIN;
    public static String PLAN_ID = "";
    public static String APP_ID = "";
    public static String CHANNEL_ID = "";
    public static String USER_ID = "";
    public static String TOKEN = "";

    /**
     * Appends a fixed path to the server value for each address, so "S" gives "S/init", "S/order"
     * and so on, with no slash added or removed.
     */
    public static void setServer(String server) {
        URL_INIT = server + "/init";
        URL_LOGIN = server + "/login";
        URL_PAY = server + "/order";
        URL_CHECK_PAY = server + "/checkPay";
        URL_ROLE_REPORT = server + "/roleReport";
        URL_CHECK_LOGIN = server + "/checkLogin";
    }
}
