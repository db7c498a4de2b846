/*
 * A success message, or a failure code and message; the server init in DJ_DataFromAssets uses it.
 */
package com.dj.tools.manager;

public interface DJ_Callback {
    void onSuccess(String msg);
    void onFailed(int code, String msg);
}
