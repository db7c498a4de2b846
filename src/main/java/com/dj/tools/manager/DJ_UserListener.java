/*
 * Tells the game about a user switch or a logout, each with a response value.
 */
package com.dj.tools.manager;

public interface DJ_UserListener {
    void onSwitchUser(DJ_User user, int response);
    void onLogout(int response, Object entry);
}
