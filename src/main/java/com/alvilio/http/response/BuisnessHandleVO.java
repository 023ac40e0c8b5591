/*
 * A plain holder for one business-handling entry: a numeric id plus two text fields, the visa type
 * and the validity period with times. It does not implement Serializable.
 */
package com.alvilio.http.response;

/**
 * 业务办理
 *
 */
public class BuisnessHandleVO {
	/** id*/
	private int id;
	/** 签证类型 */
	private String viseStyle;

	/***有效期及次数**/
	private String validDateAndTimes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getViseStyle() {
		return viseStyle;
	}

	public void setViseStyle(String viseStyle) {
		this.viseStyle = viseStyle;
	}

	public String getValidDateAndTimes() {
		return validDateAndTimes;
	}

	public void setValidDateAndTimes(String validDateAndTimes) {
		this.validDateAndTimes = validDateAndTimes;
	}
}
