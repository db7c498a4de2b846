/*
 * A single pay result, given as a return code and a message.
 */
package com.dj.tools.manager;

public interface DJ_PayCallBack {
    void onPayCallback(int retCode, String message);
}
