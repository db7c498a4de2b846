/*
 * Demo game screen that drives a login, payment, logout and exit SDK through the DJ_GameProxy
 * singleton. onCreate initializes the proxy in debug mode, registers a listener for account
 * switches and logouts, and routes all five buttons to one click handler. Each activity lifecycle
 * callback calls its superclass and then forwards to the proxy with the same arguments. mUser is
 * the shared login state: it is set on login or switch success and cleared on logout. A successful
 * login starts a server-side token check, and only a passing check submits role data.
 */
package com.test.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.tools.http.DJ_CheckReLogin_Http;
import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.start.DJ_CheckAfter;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.message.DJ_ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity implements View.OnClickListener{
	// 登陆按钮
	private Button mLogonBtn;
	// 注销按钮
	private Button mLogoffBtn;
	// 支付按钮
	private Button mPayBtn;
	// 退出按钮
	private Button mExitBtn;
	// 提交角色数据按钮
	private Button mUpRoleBtn;
	
	private TextView mUserInfoTv;
	
	/** 用户登录 */
	private DJ_User mUser;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is looked up by resource name at runtime through DJ_Utils instead of a
		// generated R constant, so the named layout must exist in the app's resources.
		setContentView(DJ_Utils.getLayoutId(this, "sdk_demo_game_activity"));
		
		// 初始化，debugable true表示调式模式可以测试，false线上上环境都按真实模式来,
		DJ_GameProxy.getInstance().appInit(this, true);
		//第一步：注册切换账号接口
		DJ_GameProxy.getInstance().setUserListener(MainActivity.this, new DJ_UserListener() {
			@Override
			public void onSwitchUser(DJ_User user, int response) {
				// Response 0 means success, 2 means the user cancelled, and any other value is a
				// failure; only the success branch replaces mUser and rebuilds the info text from
				// the new user.
				switch (response) {
				case 0:
					mUser = user;
					DJ_Log.d("切换账号成功");
					mUserInfoTv.setText(

							"userId: " + mUser.getUserId() + "\n" + "token:"
									+ mUser.getToken() + "\n" + "渠道用户id:"
									+ mUser.getChannelUserId() + "\n"
									+ "渠道用户名: "
									+ mUser.getChannelUserName() + "\n"
									+ "渠道用户Token: "
									+ mUser.getChannelToken() + "\n"
									+ "登录校验地址:"
									+ mUser.getCheckTokenUrl() );	
					Toast.makeText(MainActivity.this, "切换账号成功", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					DJ_Log.d("切换账号取消");
					Toast.makeText(MainActivity.this, "切换账号取消", Toast.LENGTH_SHORT).show();
					break;
				default:
					DJ_Log.d("切换账号失败");
					Toast.makeText(MainActivity.this, "切换账号失败", Toast.LENGTH_SHORT).show();
					break;
				}
			}
			
			//退出时执行
			@Override
			public void onLogout(int response, Object entry) {
				// Only response 0 clears mUser and resets the labels, so doCheckLogin refuses to
				// run until the next login; any other code leaves the current user in place.
				switch (response) {
				case 0:
					// 更新游戏界面UI
					mUser = null;
					mUserInfoTv.setText("userId:\ntoken:\n渠道用户id:\n渠道用户名:\n渠道用户token:\n");
					DJ_Log.d("注销成功");

					Toast.makeText(MainActivity.this, "注销成功", Toast.LENGTH_LONG)
							.show();
					break;
				default:
					Toast.makeText(MainActivity.this, "注销失败",
							Toast.LENGTH_LONG).show();
					DJ_Log.d("注销失败");
					break;
				}
			}
		});
		// Each view id is resolved by name, so a renamed id in the layout makes findViewById
		// return null and the setOnClickListener calls below throw.
		mLogonBtn = findViewById(DJ_Utils.getId(this, "ddemo_login_button"));
		mPayBtn = findViewById(DJ_Utils.getId(this, "ddemo_pay_button"));
		mLogoffBtn = findViewById(DJ_Utils.getId(this, "ddemo_logout_button"));
		mUpRoleBtn = findViewById(DJ_Utils.getId(this, "ddemo_up_role_button"));
		mExitBtn = findViewById(DJ_Utils.getId(this, "ddemo_exit_button"));
		mUserInfoTv = findViewById(DJ_Utils.getId(this, "ddemo_user_info_text"));
		

		// All buttons share this activity as their listener, and onClick tells them apart by
		// object identity.
		mLogonBtn.setOnClickListener(this);
		mPayBtn.setOnClickListener(this);
		mUpRoleBtn.setOnClickListener(this);
		mLogoffBtn.setOnClickListener(this);
		mExitBtn.setOnClickListener(this);
	}
	
	// 第三步调用SDK生命周期方法
	@Override
	public void onStart() {
		super.onStart();
		// Each lifecycle hook follows the same order, superclass first and then the proxy, so the
		// SDK sees the activity state after the framework has updated it.
		DJ_GameProxy.getInstance().onStart(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		DJ_GameProxy.getInstance().onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		DJ_GameProxy.getInstance().onPause(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		DJ_GameProxy.getInstance().onRestart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		DJ_GameProxy.getInstance().onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DJ_GameProxy.getInstance().onDestroy(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		DJ_GameProxy.getInstance().onNewIntent(intent);
	}

	// 第四步：生命周期方法
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is forwarded unfiltered, so results from activities the proxy started
		// reach it.
		DJ_GameProxy.getInstance().onActivityResult(this, requestCode,resultCode, data);
	}

	// 第五步：调用退出接口
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back never closes the activity directly; the exit
		// flow decides whether to finish.
		doExit();
	}

	@Override
	public void onClick(View v) {
		// Views other than the five buttons fall through every branch and do nothing.
		if (mLogonBtn == v) {
			doLogin();
		} else if (mPayBtn == v) {
			doPay();
		}  else if (mLogoffBtn == v) {
			doLogOff();
		} else if (mExitBtn == v) {
			doExit();
		} else if (mUpRoleBtn == v) {
			doSetRoleData();
		} 
		
	}
	// ************登陆、注销、支付接口***********

	// 第六步,登陆 接口
	private void doLogin() {
		
		DJ_GameProxy.getInstance().login(this,
				new DJ_LoginCallBack() {

					@Override
					public void onLoginSuccess(DJ_User user) {
						Toast.makeText(MainActivity.this, "登录成功",
								Toast.LENGTH_LONG).show();

						// mUser is assigned before doCheckLogin runs, which lets that method's
						// null guard pass on this path.
						mUser = user;
						
						// 更新游戏界面UI
						mUserInfoTv.setText(

								"userId: " + mUser.getUserId() + "\n"
										+ "token: " + mUser.getToken() + "\n"
										+ "渠道用户id:"
										+ mUser.getChannelUserId() + "\n"
										+ "渠道用户名: "
										+ mUser.getChannelUserName() + "\n"
										+ "渠道用户Token: "
										+ mUser.getChannelToken() + "\n"
										+ "登录校验地址: "
										+ mUser.getCheckTokenUrl() );

						doCheckLogin();
						
					}

					@Override
					public void onLoginFailed(int code, String msg) {
						// Code 2 is a cancellation; both branches show the proxy's message, and
						// only the log text differs.
						switch (code) {
						case 2:
							Toast.makeText(MainActivity.this, msg,
									Toast.LENGTH_LONG).show();
							DJ_Log.d("取消登录");
							break;
						default:
							Toast.makeText(MainActivity.this, msg,
									Toast.LENGTH_LONG).show();
							DJ_Log.d("登录失败:" + msg);
							break;
						}
					}
				});
	}

	// 第七步，支付接口
	private void doPay() {
		//生成订单号供渠道服务器和游戏服务器使用
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS"); 
		// The timestamp is formatted to the millisecond and prefixed with "game" to form the app
		// order id; for example, 14:05:09.123 ends the id with 140509123.
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间   
		String str = formatter.format(curDate);
						
		DJ_PayParams params = new DJ_PayParams();

		params.setAmount(1);

		// 设置商品ID,方便CP做其他活动促销活动,如果没有就不用设置
		params.setProductId("123");

		// 商品名称
		params.setProductName("10钻石");

		// 设置商品描述
		params.setBody("获取10钻石");

		// 设置回调地址(CP服务器回调地址),
		params.setCallBackUrl("");

		// 设置订单号, 如果有订单号，则设置订单号,没有不能设置订单号
		params.setAppOrderId("game" + str);

		// 设置扩展字段(SDK会把这个字段透传到CP回调的地址上去)
		params.setAppExtInfo("支付回调拓展字段");

		DJ_GameProxy.getInstance().startPay(this,params,new DJ_PayCallBack() {
		    @Override
			public void onPayCallback(int retCode, String message) {
				// Code 0 means paid, 2 cancelled, 3 still pending, and anything else failed; the
				// callback only shows a toast and changes no state.
				switch (retCode) {
				case 2:
					Toast.makeText(MainActivity.this, "支付取消",
							Toast.LENGTH_LONG).show();
					break;
				case 0:
					Toast.makeText(MainActivity.this, "支付成功",
							Toast.LENGTH_LONG).show();
					break;
				case 3:
					Toast.makeText(MainActivity.this, "支付进行中", Toast.LENGTH_LONG).show();
					break;
				default:
					Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_LONG)
						.show();
					break;
					}

			}
		});
	}

	// 第八步，注销接口
	private void doLogOff() {
		// The outcome arrives asynchronously through the onLogout callback registered in onCreate,
		// not through this call.
		DJ_GameProxy.getInstance().logout(this, "注销");
	}
	
	// 第九步，退出接口
	private void doExit() {
		// The proxy picks the path: onGameExit asks the game to show its own confirmation, while
		// onChannelExit means the channel already handled it and the game just finishes.
		DJ_GameProxy.getInstance().exit(this,
				new DJ_ExitCallback() {
					@Override
					public void onGameExit() {
						// 用户想退出游戏，则弹出游戏自定义退出界面
						new AlertDialog.Builder(MainActivity.this)
								.setTitle("游戏自带退出界面")
								.setNegativeButton(
										"确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
													int which) {
												// The "确定" label sits on the negative button and
												// closes the activity; the "取消" positive button has
												// an empty handler, so it only dismisses the dialog.
												MainActivity.this.finish();
											}
										})
								.setPositiveButton(
										"取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog, int which) {
											}
										}).show();
					}

					@Override
					public void onChannelExit() {
						// 用户玩完游戏，不想继续玩了，直接调用渠道退出界面
						Toast.makeText(MainActivity.this, "由渠道退出界面退出",
								Toast.LENGTH_LONG).show();
						finish();
					}
				});

	}

	// 第十步，提交角色数据
	private void doSetRoleData() {
		// 统计数据与分析的（键值对需与接口文档中的请求字段一致）
		Map<String, String> kvList = new HashMap<String, String>();
		// Keys must match the request field names of the role-data interface, and every value is
		// passed as a string.
		kvList.put("TypeId", "1");
		kvList.put("RoleId", "1235698465");
		kvList.put("RoleName", "欧阳锋");
		kvList.put("RoleLevel", "11");
		kvList.put("ZoneId", "1358");
		kvList.put("ZoneName", "狂战一区");
		kvList.put("Balance", "3");
		kvList.put("Vip", "11");
		kvList.put("PartyId", "110");
		kvList.put("PartyName", "丐帮");
		kvList.put("Vip", "11");
		kvList.put("CreateTime", null);
		DJ_GameProxy.getInstance().setRoleData(MainActivity.this, kvList);
	}
	
	protected void doCheckLogin() {
		// The method is protected and callable outside the login path, so without a logged-in user
		// it shows a toast and returns without contacting the server.
		if (mUser == null) {
			Toast.makeText(this, "请先登陆", Toast.LENGTH_LONG).show();
			return;
		}
		// A new checker is created for each call; on success the role data is submitted before the
		// toast, and on failure role data is not sent.
		DJ_CheckReLogin_Http checkLogin = new DJ_CheckReLogin_Http(this);
		checkLogin.checkLogin(mUser, new DJ_CheckAfter<String>() {
			@Override
			public void afterSuccess(String result) {
				doSetRoleData();
				DJ_ToastUtils.show(MainActivity.this, "验证登陆成功");
			}
			@Override
			public void afterFailed(String response, Exception e) {
				DJ_ToastUtils.show(MainActivity.this, "验证登陆失败");
			}
		});
	}	

}
