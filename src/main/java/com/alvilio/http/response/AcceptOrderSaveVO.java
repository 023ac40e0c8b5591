/*
 * A serializable holder for a save call's reply: a result code string and its description text,
 * set and read through plain accessors.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * 报警保存
 * 
 */
public class AcceptOrderSaveVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 返回码 */
	private String result;
	/** 返回描述 */
	private String resultvalue;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResultvalue() {
		return resultvalue;
	}

	public void setResultvalue(String resultvalue) {
		this.resultvalue = resultvalue;
	}
}
