/*
 * One request's address, parameter text, raw reply, parsed object and any exception, filled in by
 * DJ_HttpUtils.doPost.
 */
package com.dj.tools.utils;

public class DJ_CallBackResult {
    public Object obj;
    public String url;
    public String param;
    public String backString;
    public Exception exception;

    @Override
    public String toString() {
        return "DJ_CallBackResult{url=" + url + ", backString=" + backString + "}";
    }
}
