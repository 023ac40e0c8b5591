/*
 * A serializable holder of eight String fields whose upper-case and underscore names are kept as
 * they stand; the accessors copy values in and out unchanged.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM computes one from the class shape, so changing the
 * fields breaks reading older serialized instances.
 */
public class CarCreditVO implements Serializable {
	private String VDABH;  //档案编号
	private String VSFZMHM;  //证件号码
	private String DRV_LJJF;  //累计记分
	private String DRV_XM;   //姓名
	private String DRV_ZJCX;  //准驾车型
	private String RES;
	private String memo1;
	private String memo2;
	
	
	public String getVDABH() {
		return VDABH;
	}
	/**
	 * The parameter starts with a lower-case letter, so the bare assignment sets the field and not
	 * the parameter itself; the other upper-case setters rely on the same difference.
	 */
	public void setVDABH(String vDABH) {
		VDABH = vDABH;
	}
	public String getVSFZMHM() {
		return VSFZMHM;
	}
	public void setVSFZMHM(String vSFZMHM) {
		VSFZMHM = vSFZMHM;
	}
	public String getDRV_LJJF() {
		return DRV_LJJF;
	}
	public void setDRV_LJJF(String dRV_LJJF) {
		DRV_LJJF = dRV_LJJF;
	}
	public String getDRV_XM() {
		return DRV_XM;
	}
	public void setDRV_XM(String dRV_XM) {
		DRV_XM = dRV_XM;
	}
	public String getRES() {
		return RES;
	}
	public void setRES(String rES) {
		RES = rES;
	}
	public String getDRV_ZJCX() {
		return DRV_ZJCX;
	}
	public void setDRV_ZJCX(String dRV_ZJCX) {
		DRV_ZJCX = dRV_ZJCX;
	}
	public String getMemo1() {
		return memo1;
	}
	public void setMemo1(String memo1) {
		this.memo1 = memo1;
	}
	public String getMemo2() {
		return memo2;
	}
	public void setMemo2(String memo2) {
		this.memo2 = memo2;
	}

}
