/*
 * Reports a finished initialisation with a message; it has no failure case.
 */
package com.dj.tools.manager;

public interface DJ_InitCallback {
    void onSuccess(String msg);
}
