package com.dj.game.handle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.test.demo.MainActivity;

/**
 * Launcher: keeps the pull-up info it was started with, opens the game screen and closes.
 */
public class JiuYou_InitActivity extends Activity {
    public static String pullupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pullupInfo = getIntent().getDataString();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
