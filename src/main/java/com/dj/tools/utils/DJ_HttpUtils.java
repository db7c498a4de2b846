/*
 * Runs form POST requests on a shared thread pool and delivers each outcome to a
 * UrlRequestCallBack. doPost calls urlRequestStart on the caller's thread and sends and parses on
 * a worker. It then posts urlRequestEnd or urlRequestException to the main thread. Each pending
 * request is recorded against the context that started it, so onDestroy can cancel that context's
 * requests. getHttpInfo builds the base map that every request here starts from.
 */
package com.dj.tools.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dj.tools.manager.DJ_PayParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Posts a form in the background and reports start, end and failure on the main thread.
 */
public class DJ_HttpUtils {
    /**
     * A cached pool reuses idle threads and makes new ones as needed, so many requests can run at
     * once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Maps each pending request to its starting context; every access locks the map itself.
     */
    private static final Map<Future<?>, Context> RUNNING = new HashMap<Future<?>, Context>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public void doPost(Context context, final String url, final Map<String, String> param,
                       final UrlRequestCallBack callBack, final DJ_ResultJsonParse parser) {
        // The worker and the main-thread callback share this one object; the worker fills it
        // before posting.
        final DJ_CallBackResult result = new DJ_CallBackResult();
        result.url = url;
        result.param = String.valueOf(param);
        callBack.urlRequestStart(result);
        Future<?> future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // If post succeeds but parsing throws, backString still holds the reply while
                    // obj stays null.
                    result.backString = post(url, param);
                    result.obj = parser.parse(result.backString);
                    ok = true;
                } catch (Exception e) {
                    // Every failure takes this path: network error, timeout, HTTP error status or
                    // parse error.
                    DJ_Log.e("请求异常:" + e.toString());
                    result.exception = e;
                    ok = false;
                }
                final boolean success = ok;
                synchronized (RUNNING) {
                    // cancel(true) from onDestroy interrupts the worker, and an interrupted worker
                    // returns here without posting any callback.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                }
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callBack.urlRequestEnd(result);
                        } else {
                            callBack.urlRequestException(result);
                        }
                    }
                });
            }
        });
        // The request is registered after it is submitted, so a fast one can already be done when
        // added; onDestroy later clears such finished entries.
        synchronized (RUNNING) {
            RUNNING.put(future, context);
        }
    }

    private static String post(String url, Map<String, String> param) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Keys and values are URL-encoded and a null value is sent empty, so {"Name":"a
            // b","X":null} gives "Name=a+b&X=" in map order.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows ten seconds each to connect and to wait for data.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        // For an HTTP error status this throws, so doPost reports the request as failed.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        int read;
        while ((read = in.read(bytes)) != -1) {
            buffer.write(bytes, 0, read);
        }
        in.close();
        connection.disconnect();
        return buffer.toString("UTF-8");
    }

    /**
     * Returns a fresh mutable map so each caller can add its own keys; values are read from the
     * static fields at call time.
     */
    public static Map<String, String> getHttpInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("AppId", DJ_Constants.APP_ID);
        map.put("ChannelId", DJ_Constants.CHANNEL_ID);
        map.put("PlanId", DJ_Constants.PLAN_ID);
        map.put("Imei", DJ_SimResolve.imei);
        map.put("MobileId", DJ_SimResolve.mobile_id);
        return map;
    }

    public static Map<String, String> getLoginInfoRequest(DJ_UserInfoVo userInfo) {
        Map<String, String> map = getHttpInfo();
        map.put("ChannelToken", userInfo.getChannelToken());
        return map;
    }

    public static Map<String, String> getPayInfoRequest(DJ_PayParams payParams, DJ_UserInfoVo userInfo) {
        Map<String, String> map = getHttpInfo();
        map.put("UserId", userInfo.getUserId());
        map.put("Token", userInfo.getToken());
        map.put("Amount", "" + payParams.getAmount());
        map.put("ProductId", payParams.getProductId());
        map.put("ProductName", payParams.getProductName());
        map.put("Body", payParams.getBody());
        map.put("CallBackUrl", payParams.getCallBackUrl());
        map.put("AppOrderId", payParams.getAppOrderId());
        map.put("AppExtInfo", payParams.getAppExtInfo());
        return map;
    }

    /**
     * Cancels the requests this activity started, so that no result reaches it afterwards.
     */
    public static void onDestroy(Context context) {
        synchronized (RUNNING) {
            Iterator<Map.Entry<Future<?>, Context>> iterator = RUNNING.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Future<?>, Context> entry = iterator.next();
                // Matches the context by identity, and finished requests of any context are
                // removed too; cancel has no effect on those.
                if (entry.getValue() == context || entry.getKey().isDone()) {
                    entry.getKey().cancel(true);
                    iterator.remove();
                }
            }
        }
    }
}
