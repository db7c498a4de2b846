/*
 * Checks the app's init against the server: the ids read from config, the first /init request, the
 * device ids the server returns and how they are stored, and the failure log lines when the server
 * refuses the app or is down.
 */
package com.test.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_SimResolve;

import org.junit.Test;

public class InitTest extends AppTestBase {
    @Test
    public void initKeepsConfigIdsAndTheServersDeviceIds() {
        launchAndInit();
        assertEquals("1001", DJ_Constants.APP_ID);
        assertEquals("2001", DJ_Constants.CHANNEL_ID);
        assertEquals("3001", DJ_Constants.PLAN_ID);
        // Requests are recorded as path, a space, then the body, and the init call is the first.
        assertTrue(server.requests.get(0).startsWith("/init {"));
        assertTrue(server.requests.get(0).contains("AppId=1001"));
        assertTrue(DJ_SimResolve.imei.startsWith("imei"));
        assertEquals(DJ_SimResolve.imei, DJ_Utils.getData(activity, "dj_imei", ""));
        assertTrue(DJ_SimResolve.mobile_id.startsWith("mobile"));
    }

    @Test
    public void aStoredImeiWinsWhileTheMobileIdFollowsTheServer() {
        launchAndInit();
        String imei = DJ_SimResolve.imei;
        String mobileId = DJ_SimResolve.mobile_id;
        // Building DJ_DataFromAssets again repeats the init request; its answer changes the mobile
        // id, while the stored imei is kept.
        new DJ_DataFromAssets(activity);
        await(() -> !DJ_SimResolve.mobile_id.equals(mobileId));
        assertEquals(imei, DJ_SimResolve.imei);
        assertNotEquals(mobileId, DJ_Utils.getData(activity, "dj_mobile", mobileId));
    }

    @Test
    public void aRefusalReachesTheCallback() {
        server.disabledApps.add("1001");
        launch();
        // A refused init logs its code and message joined by #, here code 1.
        await(() -> logged("dj初始化失败:1#app disabled"));
        assertEquals("", DJ_SimResolve.mobile_id);
    }

    @Test
    public void aDeadServerReachesTheCallback() {
        stopServer();
        launch();
        // With nothing listening the request fails and the callback gets code -2.
        await(() -> logged("dj初始化失败:-2#初始化请求异常"));
    }
}
