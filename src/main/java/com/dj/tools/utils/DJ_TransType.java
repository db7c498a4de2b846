/*
 * Reply types; the parser matches the name CREATE_USER against transType.
 */
package com.dj.tools.utils;

public enum DJ_TransType {
    CREATE_USER, CREATE_ORDER
}
