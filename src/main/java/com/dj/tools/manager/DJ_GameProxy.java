/*
 * Holds the proxy; getInstance returns null until DJ_GameInit.initGameInfo sets it.
 */
package com.dj.tools.manager;

public class DJ_GameProxy {
    static DJ_CommonGameProxy instance;

    public static DJ_CommonGameProxy getInstance() {
        return instance;
    }
}
