// Stand-in for the UC game SDK (a sign-in and billing service that no registry serves here).
// It does no sign-in and takes no money: it answers each call through the registered receivers'
// @Subscribe methods, on the main thread, as the SDK does.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {
    private static final String[] PAY_REQUIRED = {"amount", "cpOrderId", "accountId", "sign"};
    private static UCGameSdk sdk;

    private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();
    private final List<SDKParams> submittedRoles = new ArrayList<SDKParams>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialised;

    public static UCGameSdk defaultSdk() {
        if (sdk == null) {
            sdk = new UCGameSdk();
        }
        return sdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        initialised = params != null && params.get("gameParams") != null;
        if (initialised) {
            post(1);
        } else {
            post(2, "gameParams is missing");
        }
    }

    public void login(Activity activity, String params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        post(4, UUID.randomUUID().toString());
    }

    public void logout(Activity activity, String params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        post(13);
    }

    public void exit(Activity activity, String params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        post(15, "退出");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        post(16, "继续游戏");
                    }
                })
                .show();
    }

    public void pay(Activity activity, SDKParams params)
            throws IllegalArgumentException, AliLackActivityException, AliNotInitException {
        check(activity);
        for (String key : PAY_REQUIRED) {
            Object value = params.get(key);
            if (value == null || value.toString().isEmpty() || "null".equals(value.toString())) {
                throw new IllegalArgumentException(key + " is required");
            }
        }
        OrderInfo order = new OrderInfo(params.get("cpOrderId").toString(),
                Float.parseFloat(params.get("amount").toString()), 0, "");
        post(7, order);
        // The pay screen is closed with nothing paid.
        post(8, order);
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        submittedRoles.add(params);
    }

    private void check(Activity activity) throws AliNotInitException, AliLackActivityException {
        if (!initialised) {
            throw new AliNotInitException();
        }
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    private void post(final int event, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
                    for (Method method : receiver.getClass().getDeclaredMethods()) {
                        Subscribe subscribe = method.getAnnotation(Subscribe.class);
                        if (subscribe != null && subscribe.event() == event) {
                            try {
                                method.setAccessible(true);
                                method.invoke(receiver, method.getParameterTypes().length == 0 ? new Object[0] : args);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
            }
        });
    }
}
