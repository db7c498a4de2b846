/*
 * Callback interface that reports an exit outcome as either success or cancel.
 */
package com.dj.tools.manager;

/**
 * 退出回调接口
 */

public interface DJ_ExitCallbackV2 {

	void success();

	void cancel();
}
