/*
 * Result of a request: the parsed object, or a code and message.
 */
package com.dj.tools.manager;

public interface DJ_HttpCallback {
    void onSuccess(Object object);
    void onFailed(int failedCode, String failedMsg);
}
