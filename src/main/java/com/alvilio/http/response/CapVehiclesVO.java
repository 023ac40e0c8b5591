/*
 * A serializable record of one captured vehicle, with seventeen String fields filled and read only
 * through plain accessors. Speeds, times and codes are all kept as text, so any arithmetic or
 * ordering is left to callers. Several codes come with a separate name field for display.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * 
 * 抓拍车辆信息
 * 
 */
public class CapVehiclesVO implements Serializable {
	/**
	 * A fixed serialVersionUID keeps streams written before a field is added readable afterwards.
	 */
	private static final long serialVersionUID = 1L;
	/** 记录编号 */
	private String carid;
	/** 车辆限速 */
	private String carlimitedspeed;
	/** 车牌号码 */
	private String carno;
	/** 车辆速度 */
	private String carspeed;
	/** 车辆类型 */
	private String cartype;
	/** 车辆类型名称 */
	private String cartypename;
	/** 处理类型 */
	private String dealtype;
	/** 处理类型名称 */
	private String dealtypename;
	/** 违法地址 */
	private String lllegaladdress;
	/** 违法机构 */
	private String lllegaldept;
	/** 违法机构名称 */
	private String lllegaldeptname;
	/** 违法编号 */
	private String lllegalid;
	/** 违法时间 */
	private String lllegaltime;
	/** 违法类型 */
	private String lllegaltype;
	/** 违法类型名称 */
	private String lllegaltypename;
	/** 缴费务项 */
	private String paytype;
	/** 缴费务项名称 */
	private String paytypename;

	public String getCarid() {
		return carid;
	}

	public void setCarid(String carid) {
		this.carid = carid;
	}

	/**
	 * The limit is text; parse it before comparing it with carspeed, because string order puts
	 * "100" before "90".
	 */
	public String getCarlimitedspeed() {
		return carlimitedspeed;
	}

	public void setCarlimitedspeed(String carlimitedspeed) {
		this.carlimitedspeed = carlimitedspeed;
	}

	public String getCarno() {
		return carno;
	}

	public void setCarno(String carno) {
		this.carno = carno;
	}

	public String getCarspeed() {
		return carspeed;
	}

	public void setCarspeed(String carspeed) {
		this.carspeed = carspeed;
	}

	/**
	 * cartype holds the code and cartypename its display text; they are set separately, so nothing
	 * keeps them in step.
	 */
	public String getCartype() {
		return cartype;
	}

	public void setCartype(String cartype) {
		this.cartype = cartype;
	}

	public String getCartypename() {
		return cartypename;
	}

	public void setCartypename(String cartypename) {
		this.cartypename = cartypename;
	}

	/**
	 * The same code-and-name pairing applies to dealtype and dealtypename, which are also set
	 * separately.
	 */
	public String getDealtype() {
		return dealtype;
	}

	public void setDealtype(String dealtype) {
		this.dealtype = dealtype;
	}

	public String getDealtypename() {
		return dealtypename;
	}

	public void setDealtypename(String dealtypename) {
		this.dealtypename = dealtypename;
	}

	public String getLllegaladdress() {
		return lllegaladdress;
	}

	public void setLllegaladdress(String lllegaladdress) {
		this.lllegaladdress = lllegaladdress;
	}

	/**
	 * lllegaldept and lllegaldeptname form another code-and-name pair that nothing keeps in step.
	 */
	public String getLllegaldept() {
		return lllegaldept;
	}

	public void setLllegaldept(String lllegaldept) {
		this.lllegaldept = lllegaldept;
	}

	public String getLllegaldeptname() {
		return lllegaldeptname;
	}

	public void setLllegaldeptname(String lllegaldeptname) {
		this.lllegaldeptname = lllegaldeptname;
	}

	public String getLllegalid() {
		return lllegalid;
	}

	public void setLllegalid(String lllegalid) {
		this.lllegalid = lllegalid;
	}

	/**
	 * The time is kept as the server text, so sorting by it needs parsing first.
	 */
	public String getLllegaltime() {
		return lllegaltime;
	}

	public void setLllegaltime(String lllegaltime) {
		this.lllegaltime = lllegaltime;
	}

	public String getLllegaltype() {
		return lllegaltype;
	}

	public void setLllegaltype(String lllegaltype) {
		this.lllegaltype = lllegaltype;
	}

	public String getLllegaltypename() {
		return lllegaltypename;
	}

	public void setLllegaltypename(String lllegaltypename) {
		this.lllegaltypename = lllegaltypename;
	}

	/**
	 * paytype and paytypename follow the same code-and-name pattern.
	 */
	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getPaytypename() {
		return paytypename;
	}

	public void setPaytypename(String paytypename) {
		this.paytypename = paytypename;
	}

}
