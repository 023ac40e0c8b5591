/*
 * A serializable capture query result: a list of captured vehicles, which stays null until set,
 * and an integer flag that starts at 3 until a setter or deserialization replaces it.
 */
package com.alvilio.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 抓拍查询结果
 * 
 */
public class CaptureVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 实时违法标识 */
	private int illegalflag = 3;
	/** 车辆列表 */
	private List<CapVehiclesVO> vos;

	public int getIllegalflag() {
		return illegalflag;
	}

	public void setIllegalflag(int illegalflag) {
		this.illegalflag = illegalflag;
	}

	public List<CapVehiclesVO> getVos() {
		return vos;
	}

	public void setVos(List<CapVehiclesVO> vos) {
		this.vos = vos;
	}

}
