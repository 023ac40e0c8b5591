/*
 * A serializable top-level case query reply: a result code, a description, a count and a list of
 * CaseInfoVO. resultcount is set separately and is not taken from vos.size(), so the two can
 * differ.
 */
package com.alvilio.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 案件查询返回结果
 */
public class CaseVO implements Serializable {
	/** 返回标识 */
	private String result;
	/** 返回描述 */
	private String resultvalue;
	/** 返回数量 */
	private int resultcount;
	/** 结果 */
	private List<CaseInfoVO> vos;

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

	public int getResultcount() {
		return resultcount;
	}

	public void setResultcount(int resultcount) {
		this.resultcount = resultcount;
	}

	public List<CaseInfoVO> getVos() {
		return vos;
	}

	public void setVos(List<CaseInfoVO> vos) {
		this.vos = vos;
	}
}
