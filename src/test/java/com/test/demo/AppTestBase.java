/*
 * Shared Robolectric setup for the demo tests. Before each test an HTTP server starts on port
 * 18930, and after each test it is stopped and the static state of the channel manager, SDK and DJ
 * classes is reset so tests do not leak into each other. launch builds the launcher and then
 * MainActivity from the intent the launcher started. Helpers tap views and read texts by resource
 * name, count DJ_SDK log lines, and poll conditions while running the main looper, because SDK
 * events and server answers arrive as posted tasks.
 */
package com.test.demo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSdk;

import com.dj.game.handle.JiuYou_ChannelManager;
import com.dj.game.handle.JiuYou_InitActivity;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_SimResolve;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import stub.SdkServerStub;

/** Starts the server stand-in on the configured loopback port and the app from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final int PORT = 18930;
    SdkServerStub server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * The notice URL the server hands out; null here, and NoticeTest overrides it to serve a
     * notice page.
     */
    String notice() {
        return null;
    }

    @Before
    public void startServer() throws Exception {
        // Turns off HTTP keep-alive so pooled connections are not reused across the server stops
        // and restarts that some tests make.
        System.setProperty("http.keepAlive", "false");
        server = new SdkServerStub(notice());
        server.start(PORT);
    }

    @After
    public void reset() throws Exception {
        stopServer();
        // Drops both singletons so the next test gets a fresh channel manager and SDK, with no
        // receivers, roles or init flag left over.
        setField(JiuYou_ChannelManager.class, null, "instance", null);
        setField(UCGameSdk.class, null, "sdk", null);
        // launchAndInit waits for mobile_id to become non-empty, which would pass at once if the
        // previous test's value stayed.
        DJ_SimResolve.imei = "";
        DJ_SimResolve.mobile_id = "";
        DJ_Constants.USER_ID = "";
        DJ_Constants.TOKEN = "";
        JiuYou_InitActivity.pullupInfo = null;
    }

    void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * The restarted server is a new SdkServerStub, so it holds none of the earlier logins or
     * orders.
     */
    void restartServer() throws Exception {
        stopServer();
        startServer();
    }

    /** The launcher, then the activity it opens, as Android starts them. */
    MainActivity launch() {
        // setup runs create, start and resume; the intent the launcher started is then taken from
        // its shadow and used to build the game screen, as Android would.
        Activity launcher = Robolectric.buildActivity(JiuYou_InitActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        activity = controller.get();
        return activity;
    }

    MainActivity launchAndInit() {
        launch();
        // Init counts as done once the server's mobile id is stored and the SDK init success is
        // logged; both arrive asynchronously.
        await(() -> !DJ_SimResolve.mobile_id.isEmpty() && logged("JiuYouSDK初始化成功"));
        return activity;
    }

    void login() {
        tap("ddemo_login_button");
        // Waits for the login-check toast, which follows the server login check, so callers can
        // read the user info right after.
        await(() -> ShadowToast.showedToast("验证登陆成功"));
    }

    void tap(String id) {
        // Views are looked up by resource name through DJ_Utils.getId, so callers pass the
        // layout's id names.
        activity.findViewById(DJ_Utils.getId(activity, id)).performClick();
    }

    String text(String id) {
        return ((TextView) activity.findViewById(DJ_Utils.getId(activity, id))).getText().toString();
    }

    static boolean logged(String message) {
        return count(message) > 0;
    }

    static long count(String message) {
        // A substring match: any DJ_SDK log message containing the text counts.
        return ShadowLog.getLogsForTag("DJ_SDK").stream().filter(log -> log.msg.contains(message)).count();
    }

    /** Runs the main thread's tasks until the condition holds. */
    static void await(BooleanSupplier condition) {
        waitFor(condition, true);
    }

    /** Waits up to 10 s for the condition, running the main thread's tasks meanwhile or not. */
    static void waitFor(BooleanSupplier condition, boolean runMainThread) {
        // Each round idles the looper, checks the condition, fails the test once past the 10 s
        // deadline, and otherwise sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            if (runMainThread) {
                // Running queued main-thread tasks delivers SDK events and UI work; PayTest passes
                // false to hold them back while it edits the server's orders.
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            pause(20);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrows the interrupt unchecked so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Sends an event from the SDK stand-in to its receivers, as the SDK itself would. */
    static void sdkEvent(int event, Object... args) throws Exception {
        // post is private in UCGameSdk; calling it only queues the event on the main looper, so
        // callers must still await the outcome.
        Method post = UCGameSdk.class.getDeclaredMethod("post", int.class, Object[].class);
        post.setAccessible(true);
        post.invoke(UCGameSdk.defaultSdk(), event, args);
    }

    static Object getField(Class<?> type, Object target, String name) throws Exception {
        // Only fields declared by this exact class are found, not inherited ones; target is null
        // for static fields.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
