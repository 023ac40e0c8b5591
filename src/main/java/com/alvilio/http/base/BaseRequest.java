/*
 * An abstract response handler for the async-http client: a subclass calls start to send a request
 * and gets the outcome through onSuccess(String) or onFail(int). start checks the network, may
 * show a loading dialog, and then sends a GET or a POST through one static AsyncHttpClient that
 * every instance shares. On a reply, the header-reading onSuccess first stores values pushed in
 * response headers through onArgHandle and then routes the body. onFailure and non-200 codes go to
 * onLocalFail, which shows a message from getDesc and may close the Activity. onFinish closes any
 * dialog that was shown.
 */
package com.alvilio.http.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.alvilio.R;
import com.alvilio.cons.Cons;
import com.alvilio.db.Cache;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.util.DeviceUtil;
import com.alvilio.util.Log;
import com.alvilio.util.MsgUtil;
import com.alvilio.util.NetUtil;
import com.alvilio.util.Version;
import com.alvilio.view.LoadDialog;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础请求类
 * 
 */
public abstract class BaseRequest extends TextHttpResponseHandler {
	private static final String TAG = "BaseRequest";
	/** 参数错误 */
	public static final int ARG_ERROR = 10002;

	/** 网络出错 */
	public static final int NET_ERROR = 10003;
	/** 服务器异常 */
	public static final int RESPONSE_EMPTY = 10001;
	
	/** 解析异常 */
	public static final int PARSE_ERROR = 10000;
	/** 网络超时 */
	public static final int ERROR_408 = 408;
	/** 服务器拒绝执行 */
	public static final int ERROR_403 = 403;
	/** 找不到服务器 */
	public static final int ERROR_404 = 404;
	/** 网关错 */
	public static final int ERROR_502 = 502;
	/** 请求错误 */
	public static final int ERROR_400 = 400;
	/** 服务器内部错误 */
	public static final int ERROR_500 = 500;
	/** 客户端网络不可用 */
	public static final int ERROR_0 = 0;
	/** 请求成功 */
	public static final int REQUEST_OK = 200;

	/** 初始化 */
	public static  AsyncHttpClient http = new AsyncHttpClient();
	/** 上下文 */
	private Context ctx;
	/** 请求对话框 */
	private LoadDialog dialog;
	/** 是否升级 */
	private boolean isUpgrade = true;
	private boolean isNormal = true;
	
	/** 请求是执行数据 */
	private String body;
	/** 是否验证登录 */
	private boolean isCheckLogin = true;
	/** 对话框关闭后是否关闭页面 */
	private boolean isFinishWhenDialogClose = true;
	/** 是否处理接口参数 */
	private boolean isHandleArgs = true;
	
	/** 出错监听 */
	private LocalErrListener errListener;

	/**
	 * The 30000 ms timeout is set on the shared static client each time an instance is built, so
	 * it applies to every request sent through that client.
	 */
	protected BaseRequest(Context ctx) {
		this.ctx = ctx;
		http.setTimeout(30000);
	}

	/**
	 * 开始执行请求
	 * 
	 * @param infName
	 *            接口名称
	 * @param dlgMsg
	 *            提示消息
	 * @param params
	 *            参数
	 */
	public void start(String infName, int dlgMsg, RequestParams params) {
		// A network type of 0 is taken as no connection, and the request is not sent.
		int netType = NetUtil.checkNet(ctx);
		if (netType != 0) {
			// dlgMsg is a resource id for the dialog text; passing 0 sends the request with no
			// dialog.
			if (dlgMsg != 0) {
				dialog = new LoadDialog(ctx, R.style.LoadDialog, dlgMsg);
				// The finish flag is copied into the dialog here, so setFinishWhenDialogClose must
				// be called before start for the dialog to use it.
				dialog.setFinish(isFinishWhenDialogClose);
				dialog.show();
			}
			// A name containing "index.php" is used as the URL unchanged and sent as a GET without
			// params; any other name is formatted into Cons.Link.INF_URL and POSTed with params.
			if (infName.contains("index.php")) {
				http.get(ctx, infName, this);
			} else {
				String url = String.format(
						Cons.Link.INF_URL, infName);
				http.post(ctx, url, params, this);
			}
		} else if (ctx instanceof Activity) {
			if(errListener != null) {
				errListener.onLocalErr();
			}
			MsgUtil.toast(ctx, "您的网络不可用，请检查后再试");
			if(isFinishWhenDialogClose) {
				((Activity) ctx).finish();
			}
		}
	}


	/**
	 * 将参数列表转换成字符串
	 * 
	 * @param params
	 *            参数
	 * @return
	 */
	private String handleParams(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		String pStr = sb.toString();
		// Each pair is written as name=value followed by '&', and the last '&' is cut off, so
		// (a,1),(b,2) gives "a=1&b=2". An empty list makes the end index -1, which throws. Values
		// are added as given, with no encoding.
		return pStr.substring(0, pStr.length() - 1);
	}
	
	/**
	 * 将参数列表转换成字符串(json字符串)
	 * 
	 * @param params
	 *            参数
	 * @return
	 */
	private String handleJsonParams(Map<String, Object> params) {
		JSONObject json = new JSONObject();
		Set<String> key = params.keySet();
		for (Iterator<String> it = key.iterator(); it.hasNext();) {
			String name = it.next();
			try {
				// A key whose put throws JSONException is printed and left out, and the remaining
				// keys are still added.
				json.put(name,params.get(name));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json.toString();
	}
	
	/**
	 * 将内容转换成utf-8字符串实体
	 * 
	 * @param content
	 *            内容
	 * @return
	 */
	private StringEntity getStringEntity(String content) {
		StringEntity entity = null;
		try {
			// If the charset is rejected, the exception is printed and null is returned, so
			// callers must handle a null entity.
			entity = new StringEntity(content,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseBody, Throwable error) {
		Log.d(TAG, "接口错误:" + responseBody + "----" + statusCode);
		System.out.println("========================111==============================");
		System.out.println("===========responseBody==============>>>" + responseBody);
		// Failures are only shown locally; onFail is not called on this path. A status of 0 maps
		// to the cannot-connect message.
		onLocalFail(statusCode);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseBody) {
		try {
			// A null body throws here, and the catch below reports it as onFail(PARSE_ERROR).
			String responseString = new String(responseBody.getBytes("UTF-8"));
			System.out.println("--------responseString------->>>>>>>>>>"+responseString);
			System.out.println("========================222==============================");
			Log.d(TAG, "接口返回:" + responseString);
			// Header handling runs only when a versionCode header is present. Once it runs, every
			// other named header must also be present and a valid integer (all but loadBg and
			// sysDate); otherwise parseInt throws and the whole response becomes PARSE_ERROR, even
			// with a 200 status and a good body.
			if (isHandleArgs && getHeader(headers, "versionCode") != null) {
				onArgHandle(Integer.parseInt(getHeader(headers, "versionCode")),
						Integer.parseInt(getHeader(headers, "isMustUpgrade")), getHeader(headers, "loadBg"),
						Integer.parseInt(getHeader(headers, "msgCount")),
						Integer.parseInt(getHeader(headers, "respScore")),
						Integer.parseInt(getHeader(headers, "pcode")),
						Integer.parseInt(getHeader(headers, "xcode")), getHeader(headers, "sysDate"));
			}
			// Only 200 reaches the subclass. A 200 with an empty body gives
			// onFail(RESPONSE_EMPTY), and any other code, such as 204, goes to onLocalFail and
			// shows the default unknown-error text.
			if (statusCode == REQUEST_OK) {
				if (responseString != null && !"".equals(responseString)) {
						onSuccess(responseString);
				} else {
					onFail(RESPONSE_EMPTY);
				}
			} else {
				onLocalFail(statusCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 获取响应头的值
	 * 
	 * @return 没有该响应头时为null
	 */
	private String getHeader(Header[] headers, String name) {
		// Names are compared without regard to case and the first match wins; a null header array
		// returns null.
		for (int i = 0; headers != null && i < headers.length; i++) {
			if (headers[i].getName().equalsIgnoreCase(name)) {
				return headers[i].getValue();
			}
		}
		return null;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		dismiss();
	}

	/**
	 * 本地处理失败
	 * 
	 * @param statusCode
	 *            失败状态码
	 */
	public void onLocalFail(int statusCode) {
		// Only a live Activity is handled; for other contexts, or an Activity already finishing,
		// there is no listener call, toast or finish.
		if (ctx instanceof Activity && ctx != null
				&& !((Activity) ctx).isFinishing()) {
			if(errListener != null) {
				errListener.onLocalErr();
			}
			MsgUtil.toast(ctx, getDesc(statusCode));
			if(isFinishWhenDialogClose) {
				((Activity) ctx).finish();
			}
		}
	}

	/**
	 * 处理接口参数
	 * @param versionCode
	 * @param isMustUpgrade
	 * @param loadBg
	 * @param msgCount
	 * @param respScore
	 * @param pcode
	 * @param xcode
	 * @param sysDate
	 */
	public void onArgHandle(int versionCode, int isMustUpgrade,
			String loadBg, int msgCount, int respScore, int pcode, int xcode,String sysDate) {
		Cache cache = Cache.init(ctx);
		cache.setMsgCount(msgCount);
		loadImgHandle(loadBg);// 处理启动图片
		cache.setSysDate(sysDate);
		InfArgPreference ifp = new InfArgPreference(ctx);
		// Example: server 12 and installed 10 stores NEW_VERSION=12, and a forced update starts
		// only when isUpgrade is true and isMustUpgrade is 1. Server 10 and installed 10 removes
		// the key.
		if(versionCode > DeviceUtil.getVersionCode(ctx)) {
			if(isUpgrade) {
				if(isMustUpgrade == 1) {
					Version.init(ctx).loadVersion(0, null, true ,true);
				}
			}
			ifp.setInt(
					InfArgPreference.InfArgPreferenceType.NEW_VERSION
							.name(), versionCode);
		} else {
			ifp.remove(InfArgPreference.InfArgPreferenceType.NEW_VERSION
					.name());
		}
	}
	
	/**
	 * 加载图片处理
	 * @param loadBg
	 */
	private void loadImgHandle(String loadBg) {
		try {
			InfArgPreference pf = new InfArgPreference(ctx);
			// TextUtils.isEmpty treats both null and "" as empty, so both fall through to the
			// removal below.
			if (!TextUtils.isEmpty(loadBg)) {
				JSONArray bgs = new JSONArray(loadBg);
				if (bgs != null) {
					int len = bgs.length();
					if (len > 0) {
						// The raw array string is saved before its elements are read, so a later
						// JSONException from an element leaves the value saved.
						pf.setString(
								InfArgPreference.InfArgPreferenceType.CURR_LOAD_BG
										.name(), loadBg);
						for (int i = 0; i < len; i++) {
							JSONObject img = bgs.getJSONObject(i);
							String src = img.getString("url");
						}
						return;
					}
				}
			} 
				// This is reached for blank input or a zero-length array; malformed JSON skips it
				// through the catch and keeps the old value.
				pf.remove(InfArgPreference.InfArgPreferenceType.CURR_LOAD_BG
						.name());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 请求成功回调方法
	 * 
	 * @param respStr
	 */
	public abstract void onSuccess(String respStr);

	/**
	 * 请求失败
	 * 
	 * @param code
	 *            错误代码
	 */
	public abstract void onFail(int code);

	/**
	 * 释放对话框
	 */
	protected void dismiss() {
		// The null check covers requests started with dlgMsg 0, which never build a dialog.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 获取出错描述信息
	 * 
	 * @param code
	 * @return
	 */
	public String getDesc(int code) {
		// Codes 0, 400, 403, 404 and 500 share one text. Any code without a case, such as
		// NET_ERROR or 204, gets the default text.
		String desc;
		switch (code) {
		case ARG_ERROR:
			desc = "参数好像出错了，请稍后重试";
			break;
		case PARSE_ERROR:
			desc = "很抱歉,系统出错,请稍后再试";
			break;
		case ERROR_0:
		case ERROR_404:
		case ERROR_403:
		case ERROR_400:
		case ERROR_500:
			desc = "无法连接到服务器,请检查网络或稍后再试";
			break;
		case ERROR_502:
			desc = "无法连接服务器,请稍后再试";
			break;
		case ERROR_408:
			desc = "当前访问用户过多,请稍后再试";
			break;
		case RESPONSE_EMPTY:
			desc = "抱歉，服务器太忙,请重试";
			break;
		default:
			desc = "发生了未知的错误,请稍后再试";
			break;

		}
		return desc;
	}

	public boolean isUpgrade() {
		return isUpgrade;
	}

	/**
	 * Turning this off only stops the forced update; NEW_VERSION is still recorded.
	 */
	public void setUpgrade(boolean isUpgrade) {
		this.isUpgrade = isUpgrade;
	}

	public boolean isNormal() {
		return isNormal;
	}

	public void setNormal(boolean isNormal) {
		this.isNormal = isNormal;
	}


	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public boolean isCheckLogin() {
		return isCheckLogin;
	}

	public void setCheckLogin(boolean isCheckLogin) {
		this.isCheckLogin = isCheckLogin;
	}

	public boolean isFinishWhenDialogClose() {
		return isFinishWhenDialogClose;
	}

	/**
	 * This is read twice: by start when the dialog is built and by the failure paths when they
	 * decide whether to finish the Activity.
	 */
	public void setFinishWhenDialogClose(boolean isFinishWhenDialogClose) {
		this.isFinishWhenDialogClose = isFinishWhenDialogClose;
	}
	
	

	public boolean isHandleArgs() {
		return isHandleArgs;
	}

	/**
	 * false skips the header handling in onSuccess, so an incomplete header set can no longer turn
	 * a good response into PARSE_ERROR.
	 */
	public void setHandleArgs(boolean isHandleArgs) {
		this.isHandleArgs = isHandleArgs;
	}

	public LocalErrListener getErrListener() {
		return errListener;
	}

	/**
	 * The listener runs just before the toast on the no-network and local-failure paths, but not
	 * when onFail is called.
	 */
	public void setErrListener(LocalErrListener errListener) {
		this.errListener = errListener;
	}



	/**
	 * 本地失败监听
	 *
	 */
	public interface  LocalErrListener {
		/**
		 * 本地出错
		 */
		void onLocalErr();
	}
}
