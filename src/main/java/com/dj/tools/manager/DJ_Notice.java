/*
 * Full-screen page that shows the address passed as the "url" extra and closes on its back button.
 * The layout and view ids are looked up by name, so those resource names must exist in the app.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class DJ_Notice extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DJ_Utils.getLayoutId(this, "dj_login_notice_layout"));
        WebView webView = findViewById(DJ_Utils.getId(this, "web_view"));
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(DJ_Utils.getId(this, "dj_user_notice_back_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
