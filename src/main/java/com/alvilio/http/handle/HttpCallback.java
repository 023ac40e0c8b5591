package com.alvilio.http.handle;

import com.alvilio.http.base.UIResponse;

/**
 * Http请求接口返回Callback
 * 
 */
public interface HttpCallback {
	/**
	 * 接口返回成功
	 * 
	 * @param statusCode
	 *            状态码
	 * @param vo
	 *            数据实体
	 */
	public void onHttpSuccess(int statusCode, UIResponse vo);

	/**
	 * 错误回调方法
	 * 
	 * @param statusCode
	 *            http状态码
	 * @param errorCode
	 *            业务逻辑错误码
	 * @param errorMsg
	 *            错误描述
	 */
	public void onHttpError(int statusCode, int errorCode, String errorMsg);
}
