/*
 * Result of a payment check: a message, or a code with a message.
 */
package com.dj.tools.http;

public interface DJ_CheckPayCallback {
    void onSuccess(String msg);
    void onFail(int code, String msg);
}
