/*
 * Callbacks for a URL request's start, end and exception, each receiving a DJ_CallBackResult.
 */
package com.dj.tools.utils;

public interface UrlRequestCallBack {
    void urlRequestStart(DJ_CallBackResult result);
    void urlRequestEnd(DJ_CallBackResult result);
    void urlRequestException(DJ_CallBackResult result);
}
