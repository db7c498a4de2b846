/*
 * Check outcome: a result, or reply text and an optional exception.
 */
package com.dj.tools.start;

public interface DJ_CheckAfter<T> {
    void afterSuccess(T result);
    void afterFailed(String response, Exception e);
}
