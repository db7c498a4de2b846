/*
 * Connects the game's DJ login, payment, role-data, exit and lifecycle calls to UCGameSdk, and
 * passes the SDK's subscribed events back to the DJ callbacks. Login has two stages. The SDK hands
 * over a sid, which is stored as the channel token. DJ_HttpInfoTask then posts it to
 * DJ_Constants.URL_LOGIN, fills mChannelUserInfo from the reply and reports a DJ_User through
 * onGotUserInfo. Payment also posts to the DJ server first (DJ_Constants.URL_PAY); the returned
 * order id and sign feed startPayAfter, which opens the SDK pay screen. One shared instance holds
 * the flags, callbacks and static mActivity, and appInit must run first because it sets the
 * activity, game id and orientation that later calls read.
 */
package com.dj.game.handle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.dj.tools.http.DJ_CheckPay;
import com.dj.tools.http.DJ_CheckPayCallback;
import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_ExitCallbackV2;
import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_Notice;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserInfoListener;
import com.dj.tools.manager.DJ_UserManagerBase;
import com.dj.tools.manager.DJ_UserVoListener;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_ResultJsonParse;
import com.dj.tools.utils.DJ_TransType;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.DJ_UserInfoVo;
import com.dj.tools.utils.UrlRequestCallBack;
import com.dj.tools.utils.message.DJ_ProgressUtil;
import com.dj.tools.utils.message.DJ_ToastUtils;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JiuYou_ChannelManager extends DJ_UserManagerBase implements
		DJ_UserVoListener, DJ_UserInfoListener {
	/**
	 * Set on the first getInstance call; the constructor is private, so getInstance is the only
	 * way to get an instance.
	 */
	private static JiuYou_ChannelManager instance;
	protected static boolean isAccessTokenValid = true;
	private DJ_LoginCallBack mLoginCallBack;
	/**
	 * Starts true, so doStartPay refuses until the SDK's login-success event clears it; doLogout,
	 * the account-switch event and the logout event set it back to true.
	 */
	private boolean isLogout = true;
	/**
	 * Parsed from the manifest meta value DJUC_GAMEID in initChannelData; a missing or non-numeric
	 * value makes Integer.parseInt throw there.
	 */
	private int ucgameid;
    private DJ_DataFromAssets dataFromAssets;
	private UCOrientation orientation;
	private DJ_CheckPay mCheckPay;
	/**
	 * Taken from the "sign" key of the pay server's ext reply and passed unchanged to the SDK pay
	 * call.
	 */
	private String sign;
	public static Activity mActivity;
	protected boolean mIsLandscape;
	/**
	 * The order currently in progress; urlRequestEnd overwrites its order id with the one the DJ
	 * server returns.
	 */
	private DJ_PayParams mPayParams;
	private DJ_PayCallBack mPayCallBack;
	/**
	 * Replaced on every token exchange in onGotTokenInfo; cancelling the progress dialog sets it
	 * to null, so the next doStartPay builds a fresh one.
	 */
	private DJ_HttpInfoTask mUserInfoTask;
	private ProgressDialog mProgress;
	/**
	 * The server order id captured in startPayAfter; the pay-screen-closed event checks payment
	 * status only while this is non-empty.
	 */
	private String checkOrderId;
	private DJ_GameRoleInfo gameRoleInfo;
	/**
	 * Amount in two-decimal form computed by startWork from the cents value in mPayParams, then
	 * sent both to the DJ server and to the SDK.
	 */
	private String money;
	private DJ_User localXMUser;
	private DJ_InitCallback dj_InitCallback;
	private DJ_ExitCallback mExitCallback;
	private DJ_ExitCallbackV2 mExitCallbackV2;
	/**
	 * True when the activity was relaunched with FLAG_ACTIVITY_BROUGHT_TO_FRONT; the lifecycle
	 * hooks then return early and onDestroy neither unregisters the receiver nor ends the process.
	 */
	public boolean mRepeatCreate = false;
	/**
	 * Set only by the init-success event; while false, doLogin runs initChannel again instead of
	 * logging in.
	 */
	private boolean isInit = false;
	/**
	 * Set from config "reLoginEable" equal to "1"; lets doLogin start a new login while a user is
	 * still logged in.
	 */
	private boolean reLoginEable = false;
	/**
	 * Records that doLogin was called, so the init-success event can start the login that was
	 * requested before init finished.
	 */
	private boolean hadDoLogined = false;
	/**
	 * channelSwitch and switchSid hold the sid from an account-switch event until the next doLogin
	 * exchanges it; login success or failure clears both.
	 */
	private boolean channelSwitch = false;
	private String switchSid = "";
	/**
	 * Registered with the SDK in initChannel and unregistered in onDestroy.
	 */
	SDKEventReceiver eventReceiver;
	
	private JiuYou_ChannelManager() {
		// Each @Subscribe method handles the SDK event whose number it names and changes this
		// manager's fields directly.
		eventReceiver = new SDKEventReceiver() {
			// 以下codes为SDK事件广播示例接收，原则上接收事件进行相应处理
			@Subscribe(event = 1)
			private void onInitSucc() {
				isInit = true;
				DJ_Log.i("JiuYouSDK初始化成功");
				// 初始化成功后，调用登录接口
				
				if(hadDoLogined){
					try {
						UCGameSdk.defaultSdk().login(mActivity, null);
					} catch (AliNotInitException e) {
						DJ_Log.e("未初始化或正在初始化时，异常处理");
						e.printStackTrace();
					} catch (AliLackActivityException e) {
						DJ_Log.e("activity为空，异常处理");
						e.printStackTrace();
					}
				}	
				// For this app id, login also starts right after init without waiting for doLogin,
				// unless doLogin has already had it started above.
				if(!hadDoLogined && DJ_Utils.getAppId(mActivity).equals("1035")){
					try {
						UCGameSdk.defaultSdk().login(mActivity, null);
					} catch (AliNotInitException e) {
						DJ_Log.e("未初始化或正在初始化时，异常处理");
						e.printStackTrace();
					} catch (AliLackActivityException e) {
						DJ_Log.e("activity为空，异常处理");
						e.printStackTrace();
					}
				}
			}

			@Subscribe(event = 2)
			private void onInitFailed(String data) {
				DJ_Log.i("JiuYouSDK初始化失败");
				isInit = false;
			}

			@Subscribe(event = 4)
			private void onLoginSucc(String sid) {
				channelSwitch=false;
				switchSid = "";
				DJ_Log.i("JiuYouSDK登录成功");
				isLogout=false;
				// The sid becomes the channel token for the server exchange; state 0 makes the
				// reply end in mLoginCallBack.onLoginSuccess via onGotUserInfo.
				mChannelUserInfo.setChannelToken(sid);
				DJ_Log.d("UCtoken received");
				onGotTokenInfo(mActivity, 0);
			}

			@Subscribe(event = 5)
			private void onLoginFailed(String desc) {
				channelSwitch=false;
				switchSid = "";
				DJ_Log.i("JiuYouSDK登录失败" + desc);
				// Reports to whichever callback the latest doLogin stored.
				mLoginCallBack.onLoginFailed(1, "登录失败");
			}
			@Subscribe(event = 23)
			private void onAccountSwitchRequest(String sid) {
				DJ_Log.d("UCtoken received");
				switchSid = sid;
				channelSwitch=true;
				isLogout = true;
				getUserListener().onLogout(0, "注销成功");
			}

			@Subscribe(event = 7)
			private void onCreateOrderSucc(OrderInfo orderInfo) {// 提交订单成功
				if (orderInfo != null) {
					String orderId = orderInfo.getOrderId();
					float orderAmount = orderInfo.getOrderAmount();
					int payWay = orderInfo.getPayWay();
					String payWayName = orderInfo.getPayWayName();
					DJ_Log.i("成功提交支付订单，但并不一定支付："
							+ orderId + "," + orderAmount + ","
							+ payWay + "," + payWayName);
					// Code 3 tells the game the order exists but the outcome is still open; the
					// final result comes from the pay-screen-closed event.
					mPayCallBack.onPayCallback(3, "支付处理中");
				}
			}

			@Subscribe(event = 8)
			private void onPayUserExit(OrderInfo orderInfo) {// 支付界面关闭
				DJ_Log.i("支付界面关闭");
				// When an order exists, DJ_CheckPay asks the server: 3002 and 3008 report code 1,
				// 3003 reports code 2, and any other code reports nothing. An order with an empty
				// checkOrderId also gets no callback.
				if (orderInfo != null && !TextUtils.isEmpty(checkOrderId)) {
					DJ_Log.i("检查支付结果");
					mCheckPay.checkPayInfo(checkOrderId,
							new DJ_CheckPayCallback() {
								@Override
								public void onSuccess(String msg) {
									DJ_Log.i("支付成功");
									mPayCallBack.onPayCallback(0, "支付成功");
								}

								@Override
								public void onFail(int code,String msg) {
									switch (code) {
									case 3002:
										DJ_Log.i("支付失败");
										mPayCallBack.onPayCallback(1, msg);
										break;
									case 3003:
										DJ_Log.i("取消支付");
										mPayCallBack.onPayCallback(2, msg);
										break;
									case 3008:
										DJ_Log.i("订单异常，不存在");
										mPayCallBack.onPayCallback(1, msg);
										break;
									}
								}
							});
					} else if (orderInfo == null) {
						// No order was made on the pay screen, so nothing was paid.
						DJ_Log.i("取消支付");
						mPayCallBack.onPayCallback(2, "取消支付");
					}
					
			
			}

			@Subscribe(event = 13)
			private void onLogoutSucc() {
				// doLogout has set isLogout and told the game already; a logout that the SDK
				// starts itself is told here.
				boolean told = isLogout;
				isLogout = true;
				DJ_Log.i("登出成功");
				if (!told) {
					getUserListener().onLogout(0, "注销成功");
				}
			}

			@Subscribe(event = 14)
			private void onLogoutFailed() {
				DJ_Log.i("登出失败");
			}

			@Subscribe(event = 15)
			private void onExit(String desc) {
				DJ_Log.i("退出游戏成功");
				if(mExitCallback!=null){
					mExitCallback.onChannelExit();
				}
				if(mExitCallbackV2!=null){
					mExitCallbackV2.success();
				}
				// When config "exit" is "true", the activity is finished and the process is killed
				// after both exit callbacks have run.
				boolean exit = DJ_Utils.getConfig(mActivity,"exit").equals("true");
				if(exit){
					mActivity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
				
			}

			@Subscribe(event = 16)
			private void onExitCanceled(String desc) {
				DJ_Log.i("取消退出，选择继续游戏");
				if(mExitCallbackV2!=null){
					mExitCallbackV2.cancel();
				}
			}
		};
	}

	public static JiuYou_ChannelManager getInstance() {
		if (instance == null) {
			instance = new JiuYou_ChannelManager();
		}
		return instance;
	}

	/**
	 * Filled by the login exchange and replaced by onGotUserInfo; clearLoginResult sets it to
	 * null, which doStartPay reports as a server connection failure.
	 */
	private DJ_UserInfoVo mChannelUserInfo = new DJ_UserInfoVo();

	/**
	 * Called only from onGotError.
	 */
	private void clearLoginResult() {
		mChannelUserInfo = null;
	}

	@Override
	public void appInit(Activity context, boolean mIsLandscape,
			DJ_InitCallback initCallback) {
		// isInit is reset so that only a fresh init-success event marks the SDK ready.
		this.dj_InitCallback = initCallback;
		this.mIsLandscape = mIsLandscape;
		mActivity = context;
		DJ_Log.d("ChannelManager-->appInit");
		isInit = false;
	    initChannelData(mActivity);
	}

	/**
	 * Orientation follows mIsLandscape; the LANDSCAPE value set first is always replaced by the
	 * if/else below. The try block only logs.
	 */
	private void initChannelData(Activity paramActivity) {
		mActivity = paramActivity;
		dataFromAssets = new DJ_DataFromAssets(paramActivity);
		orientation = UCOrientation.LANDSCAPE;
		ucgameid = Integer.parseInt(DJ_Utils.getManifestMeta(mActivity, "DJUC_GAMEID"));
		try {
			DJ_Log.d("mIsLandscape:" + mIsLandscape);
			DJ_Log.d(dataFromAssets.toString());
		} catch (Exception e) {
			DJ_Log.d("初始化参数不能为空");
		}
		if (mIsLandscape) {
			orientation = UCOrientation.LANDSCAPE;
			DJ_Log.d("这里是横屏");
		} else {
			orientation = UCOrientation.PORTRAIT;
			DJ_Log.d("这里是竖屏");
		}
		initChannel(paramActivity, ucgameid, orientation);
	}

	private void initChannel(Activity mActivity, int appid,
			UCOrientation orientation) {
		// 发起初始化
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
		ParamInfo gameParamInfo = new ParamInfo();
		gameParamInfo.setGameId(appid);
		// Only sets the flag true; a later config without "1" does not clear it.
		String canRelogin = DJ_Utils.getConfig(mActivity,"reLoginEable");
		if(!TextUtils.isEmpty(canRelogin)&&canRelogin.equals("1")){
			reLoginEable = true;
		}
		// Read from JiuYou_InitActivity's static field and passed to the SDK as "pullup_info".
		String pullupInfo = JiuYou_InitActivity.pullupInfo;
		// A brought-to-front relaunch finishes this activity and returns before initSdk, so no
		// init callback is reported for it.
		if((mActivity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			DJ_Log.d("onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
			mRepeatCreate =true;
			mActivity.finish();
			return;
		}

		gameParamInfo.setOrientation(orientation);
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);
		sdkParams.put("pullup_info",pullupInfo);

		try {
			UCGameSdk.defaultSdk().initSdk(mActivity, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
		// Reported as soon as initSdk returns or throws AliLackActivityException, without waiting
		// for the init event, so isInit may still be false here.
		if (dj_InitCallback != null) {
			dj_InitCallback.onSuccess("sdk初始化成功");
		}
	}

	@Override
	public void onGotAuthorizationCode(DJ_User localXMUser) {
		if (localXMUser == null) {
			DJ_Log.i("localXMUser:null");
			return;
		} else {
			DJ_Log.i("localXMUser=" + localXMUser);
			mLoginCallBack.onLoginSuccess(localXMUser);
		}

	}

	@Override
	public void doLogin(Activity paramActivity,
			DJ_LoginCallBack loginCallBack) {
		mActivity = paramActivity;
		mLoginCallBack = loginCallBack;
		hadDoLogined=true;
		DJ_Log.i("doLogin-->mIsLandscape=" + mIsLandscape);
		if (isInit) {
			// 已登录且不允许重复登录时直接返回
			if(!isLogout&&!reLoginEable){
				return;
			}
			if (channelSwitch&&!TextUtils.isEmpty(switchSid)) {
				mChannelUserInfo.setChannelToken(switchSid);
				DJ_Log.d("UCtokenswitchSid received");
				onGotTokenInfo(mActivity, 0);	
			} else {
				try {
					UCGameSdk.defaultSdk().login(mActivity, null);
				} catch (AliNotInitException e) {
					DJ_Log.e("未初始化或正在初始化时，异常处理");
					e.printStackTrace();
				} catch (AliLackActivityException e) {
					DJ_Log.e("activity为空，异常处理");
					e.printStackTrace();
				}
			}
		} else {
			initChannel(paramActivity, ucgameid, orientation);
		}
	}

	@Override
	public void doLogout(Activity paramActivity, Object paramObject) {
		isLogout = true;
		getUserListener().onLogout(0, "注销成功");
		DJ_Log.d("执行logout");
		try {
			UCGameSdk.defaultSdk().logout(paramActivity, null);
		} catch (AliNotInitException e) {
			e.printStackTrace();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doStartPay(Activity paramActivity, DJ_PayParams payParams,
			DJ_PayCallBack payCallBack) {
		mActivity = paramActivity;
		mPayParams = payParams;
		mPayCallBack = payCallBack;
		if(isLogout){
			DJ_Log.d("用户已经登出");
			return;
		}
		DJ_Log.d(".....请求应用服务器，开始pay支付");
		if (mChannelUserInfo == null) {
			DJ_Log.d("服务器连接失败。。。  ");
			DJ_ToastUtils.show(mActivity, "服务器连接失败。。。");
		} else {
			// The userId comes from the login server reply, so an empty one means the DJ login
			// exchange never succeeded.
			if(!TextUtils.isEmpty(mChannelUserInfo.getUserId())){
				// A cancelled login dialog drops the task, so the order then gets a fresh one.
				if (mUserInfoTask == null) {
					mUserInfoTask = new DJ_HttpInfoTask();
				}
				mUserInfoTask.startWork(paramActivity,
						2, "", this);
			}else{
				DJ_Log.d("dj账号登录失败。。。  ");
				DJ_ToastUtils.show(mActivity, "dj账号登录失败。。。  " );
			}
		}
	}

	/**
	 * Runs after the DJ server has created the order. It needs setRoleData to have run first,
	 * because gameRoleInfo is read here. Each value goes in as a String, so a null becomes the
	 * text "null".
	 */
	private void startPayAfter(Activity paramActivity) {
		mActivity = paramActivity;
		mCheckPay = new DJ_CheckPay(mActivity);
		// By now urlRequestEnd has replaced the order id with the server's, so the status check
		// and cpOrderId both use the server id.
		checkOrderId = mPayParams.getOrderId();
		SDKParams sdkParams;
		DJ_Log.d("调用支付，已经获取到参数。。。。。。。。。");
		String productName = mPayParams.getProductName();
		sdkParams = new SDKParams();
		sdkParams.put("callbackInfo", "" + productName);
		sdkParams.put("roleId", "" + gameRoleInfo.getRoleId());
		sdkParams.put("roleName", ""	+ gameRoleInfo.getRoleName());
		sdkParams.put("grade", "" + gameRoleInfo.getRoleLevel());
		sdkParams.put("amount", "" + money);
		sdkParams.put("serverId", "" + gameRoleInfo.getZoneId());
		sdkParams.put("notifyUrl",""+dataFromAssets.getChannelCallbackUrl());
		sdkParams.put("cpOrderId", ""+mPayParams.getOrderId());
		sdkParams.put("accountId", ""+mChannelUserInfo.getChannelUserId());
		sdkParams.put("signType","MD5");
		sdkParams.put("sign", ""+sign);
		DJ_Log.d(sdkParams.toString());
	
		try {
			UCGameSdk.defaultSdk().pay(paramActivity, sdkParams);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doExitQuit(Activity paramActivity, DJ_ExitCallback paramExitCallback) {
		mActivity =	paramActivity;
		DJ_Log.d("已经执行doExitQuit。。。。");
		try {
			 mExitCallback = paramExitCallback;
			UCGameSdk.defaultSdk().exit(mActivity, null);
		} catch (AliNotInitException e) {
			// Without the SDK's exit screen the game shows its own.
			paramExitCallback.onGameExit();
		} catch (AliLackActivityException e) {
		}
		
	}

	/**
	 * Exits through the SDK and then relies on the exit or exit-cancelled events to call the V2
	 * callback; if the SDK throws, no callback is made.
	 */
	public void doExit(Activity activity, DJ_ExitCallbackV2 mExitCallbackV2) {
		try {
			mActivity = activity;
			this.mExitCallbackV2 = mExitCallbackV2;
			UCGameSdk.defaultSdk().exit(mActivity, null);
		} catch (AliNotInitException e) {
		} catch (AliLackActivityException e) {
		}
	}

	/**
	 * Always true for this channel.
	 */
	public boolean isShowExitDialog() {
		return true;
	}
	
	@Override
	public void onGotUserInfo(DJ_UserInfoVo userInfo, boolean isDoLogin) {
		DJ_ProgressUtil.dismiss(mProgress);
		mChannelUserInfo = userInfo;
		if (userInfo == null) {
			DJ_Log.d("未获取到渠道 UserInfo");
		} else if (!userInfo.isValid()) {
			DJ_Log.e("用户信息获取失败");
		}
		updateUserInfoUi(isDoLogin);
	}
	private void updateUserInfoUi(boolean isDoLogin) {
			
			DJ_Log.d("updateUserInfoUi.....");
			// The DJ_User combines the DJ server's userId and token with the channel id, name and
			// token.
			if (mChannelUserInfo != null && mChannelUserInfo.isValid()) {
				DJ_User user = new DJ_User(mChannelUserInfo.getUserId(),mChannelUserInfo.getToken(),mChannelUserInfo.getChannelUserId(),mChannelUserInfo.getChannelUserName(),mChannelUserInfo.getChannelToken());
				localXMUser = user;
				if(isDoLogin){
					mLoginCallBack.onLoginSuccess(user);
				}else{
					getUserListener().onSwitchUser(localXMUser,0);
				}
			}
		}
	
	/**
	 * A new task is made every time, so an earlier task's isRunning flag cannot block this
	 * exchange; the dialog stays up until the task ends or onGotUserInfo dismisses it.
	 */
	public void onGotTokenInfo(Activity paramActivity,
			int state) {
		mActivity = paramActivity;
		mUserInfoTask = new DJ_HttpInfoTask();
		mProgress = DJ_ProgressUtil.showByString(mActivity,
				"正在请求服务器，请稍候……", new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (mUserInfoTask != null) {
							mUserInfoTask = null;
						}
					}
				});
		if (mUserInfoTask != null) {
			DJ_Log.d(".....请求应用服务器，用AccessToken换取UserInfo");
			mUserInfoTask.startWork(paramActivity, state, mChannelUserInfo.getToken(),this);
		}
	
	}
	@Override
	public void onGotError(int paramInt) {
		DJ_Log.d("onGotError,..... ");
		clearLoginResult();
	}
	
	@Override
	public void onStart(Activity context) {
		DJ_Log.d("ChannelManager-->onStart");
	}
	
	@Override
	public void onStop(Activity paramActivity) {
		DJ_Log.d("ChannelManager-->onStop");
		// The lifecycle hooks here only log; on a repeated activity they return before doing
		// anything more.
		if (mRepeatCreate) {
			DJ_Log.i("onStop is repeat activity!");
			return;
		}
	}

	@Override
	public void onResume(Activity paramActivity) {
		DJ_Log.d("ChannelManager-->onResume");
		if (mRepeatCreate) {
			DJ_Log.i("is repeat activity!");
			return;
		}
	}
	
	@Override
	public void onPause(Activity paramActivity) {
		DJ_Log.d("ChannelManager-->onPause");
		if (mRepeatCreate) {
			DJ_Log.i("AppActivity:onPause is repeat activity!");
			return;
		}
	}


	@Override
	public void onRestart(Activity paramActivity) {
		DJ_Log.d("ChannelManager-->onRestart");
		if (mRepeatCreate) {
			DJ_Log.i("onRestart is repeat activity!");
			return;
		}

	}

	@Override
	public void onDestroy(Activity paramActivity) {
		DJ_Log.d("ChannelManager-->onDestroy");
		if (mRepeatCreate) {
			DJ_Log.d("onDestroy is repeat activity!");
			return;
		}
		// The receiver is unregistered before the process is killed, and only for the activity
		// that was not a repeat.
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);//销毁完释放资源
        android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onNewIntent(Intent paramIntent) {
		DJ_Log.d("ChannelManager-->onNewIntent");
		
	}

	@Override
	public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
		DJ_Log.d("ChannelManager-->onActivityResult");
		if (mRepeatCreate) {
			DJ_Log.d("onActivityResult is repeat activity!");
			return;
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		DJ_Log.d("ChannelManager-->onSaveInstanceState");
		
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		DJ_Log.d("ChannelManager-->onRestoreInstanceState");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		DJ_Log.d("ChannelManager-->onCreate");
	}
	
	@Override
	public void setRoleData(Activity paramActivity,
			final DJ_GameRoleInfo gameRoleInfo) {
		mActivity = paramActivity;
		this.gameRoleInfo = gameRoleInfo;	
	
		Long createTime = 0L;
		try {
			createTime = TextUtils.isEmpty(gameRoleInfo.getCreateTime())?0L:Long.valueOf(gameRoleInfo.getCreateTime());
		} catch (Exception e) {
			DJ_Log.e("roleCreateTime is err:"+DJ_Utils.getExceptionAllinformation(e));
		}

		SDKParams sdkParams = new SDKParams();
		sdkParams.put("roleId", gameRoleInfo.getRoleId());
		sdkParams.put("roleName", gameRoleInfo.getRoleName());
		sdkParams.put("zoneId", gameRoleInfo.getZoneId());
		sdkParams.put("zoneName", gameRoleInfo.getZoneName());
		sdkParams.put("roleCTime", createTime);

		switch(DJ_GameRoleInfo.typeId){
		case 0:
			DJ_Log.d("roleInfo-enter_server");
			try {
				UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
				DJ_Log.d("数据已提交，查看数据是否正确，请到开放平台接入联调工具查看");
			} catch (AliNotInitException e) {
				e.printStackTrace();
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
				DJ_Log.d("数据已提交，查看数据是否正确，请到开放平台接入联调工具查看");
			} catch (AliNotInitException e) {
				e.printStackTrace();
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			DJ_Log.d("roleInfo-level_up");	
			try {
				UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
				DJ_Log.d("数据已提交，查看数据是否正确，请到开放平台接入联调工具查看");
			} catch (AliNotInitException e) {
				e.printStackTrace();
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
			break;
		}
		DJ_Log.d("ROLE_CTIME:"+createTime);
		DJ_Log.d("ChannelManager-->setExtData:"+gameRoleInfo.toString());
	}
	
	/**
	 * Runs one DJ server request at a time: isRunning is set in urlRequestStart and cleared at the
	 * end or on an exception. state 0 or 1 means a login exchange, and any other value means an
	 * order request.
	 */
	class DJ_HttpInfoTask implements UrlRequestCallBack {

		private Activity mContext;
		private int state;
		private DJ_UserInfoListener userInfo_listener;
		public boolean isRunning = false;
		private DJ_HttpUtils mHttpUtils;

		public DJ_HttpInfoTask() {
			mHttpUtils = new DJ_HttpUtils();
		}

		/**
		 * A call made while a request is running is dropped with only a log, so its callback never
		 * fires.
		 */
		public void startWork(Activity mActivity, int state, String accessToken,DJ_UserInfoListener listener) {
			if (isRunning) {
				DJ_Log.e("登录重新获取工作正在进行");
				return;
			}
			mContext = mActivity;
			this.state = state;
			this.userInfo_listener = listener;
			DJ_ResultJsonParse channel_parser = new DJ_UserInfoParser();

			// state 0、1 为登录请求，其余为下单请求
			if (state == 0 || 1 == state) {
				Map<String, String> map = DJ_HttpUtils
						.getLoginInfoRequest(mChannelUserInfo);
				mHttpUtils.doPost(mContext, DJ_Constants.URL_LOGIN, map,
						this, channel_parser);

			} else {

				DecimalFormat df = new DecimalFormat("0.00");
				// The amount is in cents; for example 1999 becomes 19.99 and is formatted as
				// "19.99", and 1 becomes "0.01".
				money = df.format(Double.valueOf(mPayParams.getAmount())/100);
				Map<String, String> map = DJ_HttpUtils.getPayInfoRequest(
						mPayParams, mChannelUserInfo);
				// A JSONException shows a toast and adds an "error" entry, but the order request
				// is still posted with the partial Ext.
				JSONObject json = new JSONObject();
				try {
					json.put("roleId", gameRoleInfo.getRoleId());
					json.put("roleName", gameRoleInfo.getRoleName());
					json.put("grade", gameRoleInfo.getRoleLevel());
					json.put("amount", ""+money);
					json.put("callbackInfo", mPayParams.getProductName());
					json.put("serverId", gameRoleInfo.getZoneId());
					json.put("notifyUrl", dataFromAssets.getChannelCallbackUrl());
					json.put("accountId", ""+mChannelUserInfo.getChannelUserId());
				} catch (JSONException e) {// 处理异常
					DJ_ToastUtils.show(mContext,
							"支付异常:支付参数异常,请重新请求");
					DJ_Log.e("支付异常:支付参数异常--->"+ e.toString());
					try {
						json.put("error", e.toString());
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					e.printStackTrace();
				}
                map.put("Ext", json.toString());
				mHttpUtils.doPost(mContext, DJ_Constants.URL_PAY, map, this,	channel_parser);
			
			}
		}

		@Override
		public void urlRequestStart(DJ_CallBackResult result) {
			isRunning = true;
		}

		@Override
		public void urlRequestEnd(DJ_CallBackResult result) {
			isRunning = false;
			if (mProgress != null) {
				DJ_ProgressUtil.dismiss(mProgress);
				mProgress = null;
			}
			// Records that a callback has already been given, so the catch below does not add a
			// second failure.
			boolean answered = false;
			try {
			if (result != null && result.obj != null) {
			  DJ_ResponseResultVO resultVO = (DJ_ResponseResultVO) result.obj;
			  if (resultVO.transType
							.equals(DJ_TransType.CREATE_USER.toString())) {
						// A login reply with a notice opens it in DJ_Notice, whether or not the
						// login succeeded.
						if(!TextUtils.isEmpty(resultVO.notice)){
							Intent intent = new Intent();
							intent.putExtra("url", resultVO.notice);
							intent.setClass(mActivity, DJ_Notice.class);
							mActivity.startActivity(intent);
						}				
						if (resultVO.code == 0) {
							DJ_Log.d("登录接口返回success：" + resultVO.msg);
							mChannelUserInfo.setUserId(resultVO.userId);
							mChannelUserInfo.setToken(resultVO.token);
							// ext must hold a "data" object with "accountId" and "nickName". A
							// missing key throws, and the catch below reports it as a login
							// failure.
							JSONObject jsonData = new JSONObject(resultVO.ext).getJSONObject("data");
							String channelUserId =jsonData.getString("accountId");
							String channelName =jsonData.getString("nickName");
							DJ_Log.d("data:"+jsonData.toString());
							DJ_Log.d("channelUserId:"+channelUserId);
							DJ_Log.d("channelName:"+channelName);
							if(!TextUtils.isEmpty(channelUserId)){
								mChannelUserInfo.setChannelUserId(channelUserId);
							}
							if(!TextUtils.isEmpty(channelName)){
								mChannelUserInfo.setChannelUserName(channelName);
							}
							answered = true;
							// state 0 reports a login; any other login state reports a switched
							// user.
							if (state == 0) {
								userInfo_listener.onGotUserInfo(mChannelUserInfo,
										true);
							} else {
								userInfo_listener.onGotUserInfo(mChannelUserInfo,
										false);
							}

						} else {
							DJ_Log.d("登录接口返回fail：" + resultVO.msg);
							if (mProgress != null) {
								DJ_ProgressUtil.dismiss(mProgress);
								mProgress = null;
							}
							answered = true;
							mLoginCallBack.onLoginFailed(1, "登录失败:"
									+ resultVO.code + "#" + resultVO.msg);
						}

					}else if (resultVO.transType.equals(DJ_TransType.CREATE_ORDER
							.toString())) {
						// 已经有订单，进行下一步操作
						if (resultVO.code == 0) {
							DJ_Log.d("支付接口返回success：" + resultVO.msg);
							DJ_Log.d("订单号:-->" + resultVO.orderId);
							// The ext must hold "sign"; if it is missing, an exception is thrown,
							// and because answered is still false, the catch reports a pay
							// failure. An exception inside startPayAfter is also reported as a pay
							// failure.
							JSONObject json = new JSONObject(resultVO.ext);
							sign = json.getString("sign");
							mPayParams.setOrderId(resultVO.orderId);
							startPayAfter(mContext);
						} else {
							DJ_Log.d("支付接口返回fail：" + resultVO.msg);
							if (mProgress != null) {
								DJ_ProgressUtil.dismiss(mProgress);
								mProgress = null;
							}
							answered = true;
							mPayCallBack.onPayCallback(1,
									resultVO.msg);
						}
					}else{
						// A reply of any other type gives no callback at all.
						DJ_Log.d("接口传输不对，既不是登录也不是支付："+resultVO.msg);	
					} 
				}
			} catch (Exception e) {
				// An exception in parsing fails the login or the order that state names. One
				// thrown by a callback after the result was handed on is only logged.
				DJ_Log.e("网络异常，请稍后再试" + e.toString());
				if (!answered) {
					fail("网络异常，请稍后再试");
					DJ_ToastUtils.show(mActivity, "网络异常，请稍后再试");
				}
			}
		}

		@Override
		public void urlRequestException(DJ_CallBackResult result) {
			isRunning = false;
			DJ_Log.e("urlRequestException" + result.url + "," + result.param
					+ "," + result.backString);
			DJ_ToastUtils.show(mActivity, "网络异常，请稍后再试");
			fail("网络异常,请稍后再试");
			if (mProgress != null) {
				DJ_ProgressUtil.dismiss(mProgress);
				mProgress = null;
			}

		}

		/** Fails the request that state names: a login (0, 1) or an order. */
		private void fail(String msg) {
			if (state == 0 || 1 == state) {
				mLoginCallBack.onLoginFailed(1, msg);
			} else {
				mPayCallBack.onPayCallback(1, msg);
			}
		}

	}

}
