/*
 * A serializable record of one punishment entry inside a case, with fourteen String fields set and
 * read through plain accessors. Case objects in CaseInfoVO hold lists of these. Ages, start and
 * end times and flags are all kept as text, so any parsing is left to callers. No serialVersionUID
 * is declared, so the JVM computes one from the fields.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * 
 * 查卡处罚
 */
public class CaseDealVO implements Serializable {
	/** id */
	private String id;
	/** 案件编码 */
	private String casebh;
	/** 案件名称 */
	private String casename;
	/** 决定方式 */
	private String jsfs;
	/** 拼接结果 */
	private String pjjg;
	/** 强制措施结束时间 */
	private String qzcsjssj;
	/** 强制措施开始时间 */
	private String qzcskssj;
	/** 强制措施类型 */
	private String qzcslx;
	/** 强制措施人员年龄 */
	private String qzcsryage;
	/** 强制措施人员姓名 */
	private String qzcsryname;
	/** 强制措施人员性别 */
	private String qzcsrysex;
	/** 人员状态 */
	private String ryzt;
	/** 是否决定 */
	private String sfjs;
	/** 预处理描述 */
	private String ycsm;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCasebh() {
		return casebh;
	}

	public void setCasebh(String casebh) {
		this.casebh = casebh;
	}

	public String getCasename() {
		return casename;
	}

	public void setCasename(String casename) {
		this.casename = casename;
	}

	public String getJsfs() {
		return jsfs;
	}

	public void setJsfs(String jsfs) {
		this.jsfs = jsfs;
	}

	public String getPjjg() {
		return pjjg;
	}

	public void setPjjg(String pjjg) {
		this.pjjg = pjjg;
	}

	/**
	 * The end time is plain text; checking it against qzcskssj needs both values parsed, because
	 * nothing here checks that start comes before end.
	 */
	public String getQzcsjssj() {
		return qzcsjssj;
	}

	public void setQzcsjssj(String qzcsjssj) {
		this.qzcsjssj = qzcsjssj;
	}

	public String getQzcskssj() {
		return qzcskssj;
	}

	public void setQzcskssj(String qzcskssj) {
		this.qzcskssj = qzcskssj;
	}

	public String getQzcslx() {
		return qzcslx;
	}

	public void setQzcslx(String qzcslx) {
		this.qzcslx = qzcslx;
	}

	/**
	 * The age is a string, so numeric checks need parsing, and an empty value must be handled.
	 */
	public String getQzcsryage() {
		return qzcsryage;
	}

	public void setQzcsryage(String qzcsryage) {
		this.qzcsryage = qzcsryage;
	}

	public String getQzcsryname() {
		return qzcsryname;
	}

	public void setQzcsryname(String qzcsryname) {
		this.qzcsryname = qzcsryname;
	}

	public String getQzcsrysex() {
		return qzcsrysex;
	}

	public void setQzcsrysex(String qzcsrysex) {
		this.qzcsrysex = qzcsrysex;
	}

	public String getRyzt() {
		return ryzt;
	}

	public void setRyzt(String ryzt) {
		this.ryzt = ryzt;
	}

	/**
	 * The decision flag is kept as a raw string and is not checked against any set of allowed
	 * values.
	 */
	public String getSfjs() {
		return sfjs;
	}

	public void setSfjs(String sfjs) {
		this.sfjs = sfjs;
	}

	public String getYcsm() {
		return ycsm;
	}

	public void setYcsm(String ycsm) {
		this.ycsm = ycsm;
	}

}
