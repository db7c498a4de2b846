/*
 * Tests that, with a notice URL served, a login opens DJ_Notice, whose WebView loads that URL and
 * whose back button finishes the screen.
 */
package com.test.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dj.tools.manager.DJ_Notice;
import com.dj.tools.manager.DJ_Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoticeTest extends AppTestBase {
    /**
     * Handed to the server through the notice() override and served on AppTestBase's port.
     */
    static final String NOTICE = "http://127.0.0.1:18930/notice.html";

    @Override
    String notice() {
        return NOTICE;
    }

    @Test
    public void aLoginNoticeOpensItsPageWhichCloses() {
        launchAndInit();
        login();
        // Robolectric records the started activity but does not create it, so the test builds
        // DJ_Notice from the captured intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DJ_Notice.class.getName(), intent.getComponent().getClassName());
        DJ_Notice notice = Robolectric.buildActivity(DJ_Notice.class, intent).setup().get();
        WebView page = notice.findViewById(DJ_Utils.getId(notice, "web_view"));
        assertEquals(NOTICE, shadowOf(page).getLastLoadedUrl());
        notice.findViewById(DJ_Utils.getId(notice, "dj_user_notice_back_btn")).performClick();
        assertTrue(notice.isFinishing());
    }
}
