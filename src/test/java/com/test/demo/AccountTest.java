/*
 * Tests account flows on the launched and initialised app: logout, an account switch arriving as
 * an SDK event, the exit confirmation and its game callback, which role types reach the SDK,
 * lifecycle calls forwarded to the channel, and a relaunch brought to front. Tests act by tapping
 * views, clicking dialog buttons or posting SDK events. They then await results that arrive
 * through the main looper, and check the user info text, toasts, DJ_SDK log lines and SDK fields
 * read by reflection.
 */
package com.test.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.dj.game.handle.JiuYou_ChannelManager;
import com.dj.tools.manager.DJ_ExitCallbackV2;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.utils.DJ_Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountTest extends AppTestBase {
    /**
     * User info text when no user is logged in, with each label followed by an empty value; it is
     * compared exactly after logout and after the switch.
     */
    static final String CLEARED = "userId:\ntoken:\n渠道用户id:\n渠道用户名:\n渠道用户token:\n";

    @Test
    public void logoutClearsTheUserAndLogsOutOfTheSdk() {
        launchAndInit();
        login();
        tap("ddemo_logout_button");
        assertEquals(CLEARED, text("ddemo_user_info_text"));
        assertTrue(ShadowToast.showedToast("注销成功"));
        // The SDK answers logout with a posted event, so the log line appears only once await has
        // run the main looper.
        await(() -> logged("登出成功"));
    }

    @Test
    public void anAccountSwitchLogsOutAndTheNextLoginUsesTheNewSession() throws Exception {
        launchAndInit();
        // With re-login off, only the switch's logout lets the next login through.
        setField(JiuYou_ChannelManager.class, JiuYou_ChannelManager.getInstance(), "reLoginEable", false);
        login();
        // Posts SDK event 23 carrying the session string, as the SDK would; the app's handling
        // clears the shown user, which the next line waits for.
        sdkEvent(23, "switched-session");
        await(() -> CLEARED.equals(text("ddemo_user_info_text")));
        // login() waits for the check-login toast, which already showed once; without this reset
        // it would return before the second login finished.
        ShadowToast.reset();
        login();
        // The token shown comes from the switch event, not from the fresh UUID that the SDK's
        // login posts.
        assertTrue(text("ddemo_user_info_text").contains("渠道用户Token: switched-session\n"));
        // Both logins together log the SDK login success only once, so the second login is not
        // counted as a new SDK login.
        assertEquals(1, count("JiuYouSDK登录成功"));
        // Calls the channel's token handler directly with 1; after that the switch-success toast
        // is expected and the shown user id must match DJ_Constants.USER_ID.
        JiuYou_ChannelManager.getInstance().onGotTokenInfo(activity, 1);
        await(() -> ShadowToast.showedToast("切换账号成功"));
        assertTrue(text("ddemo_user_info_text").startsWith("userId: " + DJ_Constants.USER_ID + "\n"));
    }

    @Test
    public void exitAsksAndOnlyYesLeaves() {
        launchAndInit();
        tap("ddemo_exit_button");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button posts the SDK's continue-game event; the app logs that choice and
        // must leave the activity open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> logged("取消退出，选择继续游戏"));
        assertFalse(activity.isFinishing());
        // A back press also opens the exit dialog, which the next line picks up as the latest
        // dialog.
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("由渠道退出界面退出"));
        assertTrue(activity.isFinishing());
        // The same dialog is then driven through doExit with a game callback, to record which
        // callback method each button reaches.
        List<String> results = new ArrayList<String>();
        DJ_ExitCallbackV2 callback = new DJ_ExitCallbackV2() {
            @Override
            public void success() {
                results.add("success");
            }

            @Override
            public void cancel() {
                results.add("cancel");
            }
        };
        // Negative first, then positive; each pass waits for the result count to reach 1 and then
        // 2, so results must read cancel then success.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            JiuYou_ChannelManager.getInstance().doExit(activity, callback);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            await(() -> results.size() == (button == DialogInterface.BUTTON_NEGATIVE ? 1 : 2));
        }
        assertEquals(Arrays.asList("cancel", "success"), results);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlyRoleTypesZeroToTwoReachTheSdk() throws Exception {
        launchAndInit();
        // The SDK's private submittedRoles list is read by reflection; this is the live list that
        // later submitRoleData calls add to.
        List<SDKParams> submitted = (List<SDKParams>) getField(UCGameSdk.class, UCGameSdk.defaultSdk(), "submittedRoles");
        // Types 0 and 2 are expected to reach the SDK and 3 and x are not; only type 2 is given a
        // numeric create time.
        for (String type : new String[] {"0", "2", "3", "x"}) {
            Map<String, String> role = new HashMap<String, String>();
            role.put("TypeId", type);
            role.put("RoleId", "r" + type);
            role.put("CreateTime", "2".equals(type) ? "1700000000" : "later");
            DJ_GameProxy.getInstance().setRoleData(activity, role);
        }
        assertEquals(2, submitted.size());
        assertEquals("r0", submitted.get(0).get("roleId"));
        // The non-numeric create time "later" arrives as 0L, while type 2's "1700000000" arrives
        // as the long 1700000000L.
        assertEquals(0L, submitted.get(0).get("roleCTime"));
        assertEquals("r2", submitted.get(1).get("roleId"));
        assertEquals(1700000000L, submitted.get(1).get("roleCTime"));
    }

    @Test
    public void lifecycleReachesTheChannel() throws Exception {
        launchAndInit();
        // Drives the activity through new intent, pause, stop, restart, start and resume, so each
        // callback runs at least once.
        controller.newIntent(new Intent()).pause().stop().restart().start().resume().pause().stop();
        Intent request = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(request, 7);
        // Delivers a result with code 0 for request 7, which fires onActivityResult.
        shadowOf(activity).receiveResult(request, 0, new Intent());
        controller.destroy();
        // After destroy the SDK's receiver list must be empty, so the channel has to unregister
        // whatever receiver it registered.
        assertTrue(((List<?>) getField(UCGameSdk.class, UCGameSdk.defaultSdk(), "receivers")).isEmpty());
        // Each step is proved by its log line under the DJ_SDK tag with the ChannelManager-->
        // prefix.
        for (String step : new String[] {"onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent",
                "onActivityResult", "onDestroy"}) {
            assertTrue(step, logged("ChannelManager-->" + step));
        }
    }

    @Test
    public void aScreenBroughtToFrontFinishesWithoutSdkInit() {
        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT must make the screen finish as a
        // repeat, set mRepeatCreate and skip the SDK init.
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The dj init log line still appears, so waiting for it shows the create path has run
        // before the asserts.
        await(() -> logged("dj初始化:"));
        assertTrue(activity.isFinishing());
        assertTrue(JiuYou_ChannelManager.getInstance().mRepeatCreate);
        assertTrue(logged("is repeat activity!"));
        assertFalse(logged("JiuYouSDK初始化"));
    }
}
