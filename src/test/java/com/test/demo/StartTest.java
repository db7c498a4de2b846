/*
 * Checks that the launcher opens the game screen with its five button labels and that the
 * channel's SDK init then succeeds.
 */
package com.test.demo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void launcherOpensTheGameScreenAndInitialisesTheChannel() {
        launch();
        assertEquals("登录", text("ddemo_login_button"));
        assertEquals("支付", text("ddemo_pay_button"));
        assertEquals("注销", text("ddemo_logout_button"));
        assertEquals("提交角色", text("ddemo_up_role_button"));
        assertEquals("退出", text("ddemo_exit_button"));
        await(() -> logged("JiuYouSDK初始化成功"));
    }
}
