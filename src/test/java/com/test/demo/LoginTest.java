/*
 * Tests login from the game screen: the shown user info and the server-side login check, the role
 * report sent afterwards, failures shown when the server refuses or is down, a check after the
 * server lost the login, a new session after logout, and that an exception from the game's success
 * callback does not turn into a failure.
 */
package com.test.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.utils.DJ_Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LoginTest extends AppTestBase {
    @Test
    public void loginShowsTheUserChecksItAndReportsTheRole() {
        launchAndInit();
        login();
        assertTrue(ShadowToast.showedToast("登录成功"));
        String info = text("ddemo_user_info_text");
        // User info begins with the DJ user id and token lines, followed by the channel's id, name
        // and token.
        assertTrue(info, info.startsWith("userId: " + DJ_Constants.USER_ID + "\ntoken: " + DJ_Constants.TOKEN + "\n"));
        assertFalse(DJ_Constants.USER_ID.isEmpty());
        // The channel user id and name are USER_ID prefixed with uc and player.
        assertTrue(info, info.contains("渠道用户id:uc" + DJ_Constants.USER_ID + "\n渠道用户名: player" + DJ_Constants.USER_ID));
        // The channel token is a 36-character UUID, matching the random UUID the SDK's login
        // posts.
        assertTrue(info, info.matches("(?s).*渠道用户Token: [0-9a-f-]{36}\n.*"));
        assertTrue(info, info.endsWith("登录校验地址: http://127.0.0.1:18930/checkLogin"));
        // The /checkLogin request carries the DJ token just issued.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/checkLogin")
                && r.contains("Token=" + DJ_Constants.TOKEN)));
        await(() -> logged("角色信息上报成功"));
        // The first role report holds the demo's fixed role values with TypeId 1.
        Map<String, String> role = server.roleReports.get(0);
        assertEquals(DJ_Constants.USER_ID, role.get("UserId"));
        assertEquals("1", role.get("TypeId"));
        assertEquals("1235698465", role.get("RoleId"));
        assertEquals("欧阳锋", role.get("RoleName"));
        assertEquals("11", role.get("RoleLevel"));
        assertEquals("1358", role.get("ZoneId"));
        assertEquals("狂战一区", role.get("ZoneName"));
    }

    @Test
    public void aRefusedLoginShowsCodeAndMessage() {
        launchAndInit();
        server.disabledApps.add("1001");
        tap("ddemo_login_button");
        await(() -> ShadowToast.showedToast("登录失败:1#app disabled"));
        assertFalse(ShadowToast.showedToast("登录成功"));
    }

    @Test
    public void aDeadServerShowsTheNetworkError() {
        launchAndInit();
        stopServer();
        tap("ddemo_login_button");
        await(() -> ShadowToast.showedToast("网络异常，请稍后再试"));
        assertFalse(ShadowToast.showedToast("登录成功"));
    }

    @Test
    public void aLoginTheServerNoLongerKnowsFailsItsCheck() throws Exception {
        launchAndInit();
        login();
        restartServer();
        // The restarted server has no record of this login, so the check fails.
        activity.doCheckLogin();
        await(() -> ShadowToast.showedToast("验证登陆失败"));
    }

    @Test
    public void aLoginAfterLogoutGetsANewSessionAndUser() {
        launchAndInit();
        login();
        String first = text("ddemo_user_info_text");
        tap("ddemo_logout_button");
        await(() -> logged("登出成功"));
        ShadowToast.reset();
        login();
        String second = text("ddemo_user_info_text");
        // Index 0 is the userId line and index 4 the channel token line; both must differ after
        // logout and login again.
        assertNotEquals(first.split("\n")[0], second.split("\n")[0]);
        assertNotEquals(first.split("\n")[4], second.split("\n")[4]);
        // Each login goes through the SDK again, so its success line is logged twice.
        assertEquals(2, count("JiuYouSDK登录成功"));
    }

    @Test
    public void aGameCallbackThatThrowsGetsNoLoginFailure() {
        launchAndInit();
        List<String> results = new ArrayList<String>();
        DJ_GameProxy.getInstance().login(activity, new DJ_LoginCallBack() {
            @Override
            public void onLoginSuccess(DJ_User user) {
                results.add("success");
                // The throw checks that a failure inside the game's own success handler does not
                // lead to onLoginFailed; results must hold only success.
                throw new IllegalStateException("the game's own fault");
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                results.add(msg);
            }
        });
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("success"), results);
    }
}
