/*
 * A serializable claim result with four String fields: an item id, an item type, an image field
 * and a station name. The fixed serialVersionUID of 1 is also exposed through a static getter.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * 认领结果
 * 
 */
public class ClaimVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 物品编号 */
	private String unid;
	/** 物品类型 */
	private String goodstype;
	/** 物品图片 */
	private String goodsimage;
	/** 派出所名称 */
	private String policestation;

	public String getUnid() {
		return unid;
	}

	public void setUnid(String unid) {
		this.unid = unid;
	}

	public String getGoodstype() {
		return goodstype;
	}

	public void setGoodstype(String goodstype) {
		this.goodstype = goodstype;
	}

	public String getGoodsimage() {
		return goodsimage;
	}

	public void setGoodsimage(String goodsimage) {
		this.goodsimage = goodsimage;
	}

	public String getPolicestation() {
		return policestation;
	}

	public void setPolicestation(String policestation) {
		this.policestation = policestation;
	}

	/**
	 * This static accessor returns the constant 1L and does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
