/*
 * Turns reply text into an object; a thrown exception marks the request failed.
 */
package com.dj.tools.utils;

public interface DJ_ResultJsonParse {
    Object parse(String json) throws Exception;
}
