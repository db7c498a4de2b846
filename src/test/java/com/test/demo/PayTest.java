/*
 * Tests the pay button after login: order creation, the pay check, and the toasts and log lines
 * for unpaid, paid, unknown and refused orders, pay after logout, a failed order request, a
 * cancelled login dialog and a pay screen closed without an order. The server records each request
 * and holds orders as order id to paid flag, which tests change between the order and its check.
 */
package com.test.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PayTest extends AppTestBase {
    long requests(String path) {
        // Matching the path plus a space keeps one path from counting another that only starts
        // with it.
        return server.requests.stream().filter(r -> r.startsWith(path + " ")).count();
    }

    @Test
    public void anUnpaidOrderIsPendingThenFailed() {
        launchAndInit();
        login();
        tap("ddemo_pay_button");
        // The SDK reports the pay screen closed right after the order, with nothing paid, so pay
        // shows in progress and then fails its check.
        await(() -> ShadowToast.showedToast("支付失败"));
        assertTrue(ShadowToast.showedToast("支付进行中"));
        String orderId = server.orders.keySet().iterator().next();
        // The /order request holds both Amount=1 and a JSON amount of "0.01", and the submit log
        // shows the order id with 0.01.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/order ")
                && r.contains("Amount=1") && r.contains("AppOrderId=game")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/checkPay ") && r.contains("OrderId=" + orderId)));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/order ") && r.contains("\"amount\":\"0.01\"")));
        assertTrue(logged("成功提交支付订单，但并不一定支付：" + orderId + ",0.01"));
        tap("ddemo_pay_button");
        // A second pay creates a second order and sends a second check.
        await(() -> requests("/checkPay") == 2);
        assertEquals(2, server.orders.size());
    }

    @Test
    public void aPaidOrderSucceeds() {
        launchAndInit();
        login();
        tap("ddemo_pay_button");
        // The app waits meanwhile, so the order is changed before its pay check is sent.
        waitFor(() -> !server.orders.isEmpty(), false);
        // Flipping every stored flag to true makes the later /checkPay find the order paid.
        server.orders.replaceAll((orderId, paid) -> true);
        await(() -> ShadowToast.showedToast("支付成功"));
        assertFalse(ShadowToast.showedToast("支付失败"));
    }

    @Test
    public void anOrderTheServerNeverIssuedFails() {
        launchAndInit();
        login();
        tap("ddemo_pay_button");
        // The app waits meanwhile, so the order is changed before its pay check is sent.
        waitFor(() -> !server.orders.isEmpty(), false);
        // Dropping all orders makes the check report an order that does not exist.
        server.orders.clear();
        await(() -> ShadowToast.showedToast("支付失败"));
        assertTrue(logged("订单异常，不存在"));
    }

    @Test
    public void aRefusedOrderFailsWithoutOpeningThePayScreen() throws Exception {
        launchAndInit();
        login();
        // After the restart the server no longer knows the login, so the order is refused: no
        // order is stored and no in-progress toast shows.
        restartServer();
        tap("ddemo_pay_button");
        await(() -> ShadowToast.showedToast("支付失败"));
        assertEquals(1, requests("/order"));
        assertTrue(server.orders.isEmpty());
        assertFalse(ShadowToast.showedToast("支付进行中"));
    }

    @Test
    public void payAfterLogoutSendsNoOrder() {
        launchAndInit();
        login();
        tap("ddemo_logout_button");
        await(() -> logged("登出成功"));
        tap("ddemo_pay_button");
        await(() -> logged("用户已经登出"));
        // Gives any late order request time to arrive before asserting that none was sent.
        pause(200);
        assertEquals(0, requests("/order"));
    }

    @Test
    public void anOrderRequestThatFailsFailsThePay() throws Exception {
        launchAndInit();
        login();
        stopServer();
        tap("ddemo_pay_button");
        await(() -> ShadowToast.showedToast("支付失败"));
        ShadowToast.reset();
        // An order answer without its sign.
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        // Every path gets the same CREATE_ORDER reply; the pay must fail, and the failure must not
        // be logged as a login failure.
        bare.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"msg\":\"ok\",\"transType\":\"CREATE_ORDER\",\"orderId\":\"order1\",\"ext\":\"{}\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        bare.start();
        try {
            tap("ddemo_pay_button");
            await(() -> ShadowToast.showedToast("支付失败"));
        } finally {
            bare.stop(0);
        }
        assertFalse(logged("登录失败"));
    }

    @Test
    public void aPayAfterTheLoginDialogWasCancelledStillOrders() {
        launchAndInit();
        tap("ddemo_login_button");
        // The SDK's login event opens the dialog while the server login runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Cancelling the dialog must not stop the login: the check toast still comes and a later
        // pay still sends one order.
        ShadowDialog.getLatestDialog().cancel();
        await(() -> ShadowToast.showedToast("验证登陆成功"));
        tap("ddemo_pay_button");
        await(() -> ShadowToast.showedToast("支付失败"));
        assertEquals(1, requests("/order"));
    }

    @Test
    public void closingThePayScreenWithoutAnOrderCancels() throws Exception {
        launchAndInit();
        login();
        tap("ddemo_pay_button");
        await(() -> ShadowToast.showedToast("支付失败"));
        // Wrapping null in an array makes args hold one null element instead of being null itself.
        sdkEvent(8, new Object[] {null});
        await(() -> ShadowToast.showedToast("支付取消"));
    }
}
