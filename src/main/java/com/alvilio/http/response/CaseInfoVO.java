/*
 * A serializable case record: nine String fields and a list of CaseDealVO entries. CaseVO holds
 * lists of these, which gives a three-level nesting of CaseVO, CaseInfoVO and CaseDealVO. casebh
 * also appears in each CaseDealVO, but nothing here makes the values match. The list is null until
 * set.
 */
package com.alvilio.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 案件信息
 * 
 */
public class CaseInfoVO implements Serializable {
	/** 案件编码 */
	private String casebh;
	/** 案件名称 */
	private String casename;
	/** 案件单位名称 */
	private String casedwname;
	/** 案件人员信息 */
	private String caseryname;
	/** 案件简要案情 */
	private String casejyaq;
	/** 案件属性 */
	private String caseproperty;
	/** 案件状态 */
	private String casestate;
	/** 承办单位名称 */
	private String cbdwname;
	/** 承办人名称 */
	private String cbrname;
	/** id */
	private String id;
	/** 查卡对象列表 */
	private List<CaseDealVO> vos;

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

	public String getCasedwname() {
		return casedwname;
	}

	public void setCasedwname(String casedwname) {
		this.casedwname = casedwname;
	}

	public String getCaseryname() {
		return caseryname;
	}

	public void setCaseryname(String caseryname) {
		this.caseryname = caseryname;
	}

	public String getCasejyaq() {
		return casejyaq;
	}

	public void setCasejyaq(String casejyaq) {
		this.casejyaq = casejyaq;
	}

	public String getCaseproperty() {
		return caseproperty;
	}

	public void setCaseproperty(String caseproperty) {
		this.caseproperty = caseproperty;
	}

	public String getCasestate() {
		return casestate;
	}

	public void setCasestate(String casestate) {
		this.casestate = casestate;
	}

	public String getCbdwname() {
		return cbdwname;
	}

	public void setCbdwname(String cbdwname) {
		this.cbdwname = cbdwname;
	}

	public String getCbrname() {
		return cbrname;
	}

	public void setCbrname(String cbrname) {
		this.cbrname = cbrname;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The stored list itself is returned, not a copy, so changes made by a caller show up in this
	 * object.
	 */
	public List<CaseDealVO> getVos() {
		return vos;
	}

	/**
	 * The reference is kept as given. For serialization to work, the list implementation and its
	 * elements must be serializable.
	 */
	public void setVos(List<CaseDealVO> vos) {
		this.vos = vos;
	}

}
