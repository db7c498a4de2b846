/*
 * Lifecycle hooks that a channel implementation receives from the host activity, plus appInit,
 * which takes the orientation flag and a callback for when initialisation finishes. Each hook
 * mirrors the Android callback of the same name. DJ_UserManagerBase implements only the
 * configuration and permission hooks itself.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface DJ_ActivityStub {
    void appInit(Activity activity, boolean isLandscape, DJ_InitCallback initCallback);
    void onCreate(Bundle savedInstanceState);
    void onStart(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onRestart(Activity activity);
    void onStop(Activity activity);
    void onDestroy(Activity activity);
    void onNewIntent(Intent intent);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onConfigurationChanged(Configuration newConfig);
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
