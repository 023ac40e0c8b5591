/*
 * Holds the server endpoint names the app requests, one string constant per operation.
 */
package com.alvilio.cons;

public class InfName {

    /**
     * app数据请求接口列表
     **/

	public static final String HOME="index.php";                   //主页面信息
    public static final String VERSION_UPGRADE = "Version";        //APP版本信息
    /**
     * LOGIN_SERVLET and PWD_UPDATE_SERVLET hold the same value, so both operations target one
     * endpoint name. Editing either constant leaves the other unchanged.
     */
    public static final String LOGIN_SERVLET = "UserInfoServlet";         //登录
    public static final String EXIT_PERMIT_SERVLET = "CrjPapersAutcaServlet";         //出入境许可补录
    public static final String PWD_UPDATE_SERVLET = "UserInfoServlet";    //密码修改
    public static final String CASE_INFO_QUERY_SERVLET = "CaseInfoQueryServlet";    //案件涉及人员信息查询
    public static final String CARILLEAGEL_QUERY_SERVLET = "CarIllegalQueryServlet";    //车辆违法查询
    public static final String CAR_CREDIT_QUERY_SERVLET = "CarCreditQueryServlet";    //车辆年度检验查询
    public static final String GOODS_QUERY_SERVLET_REQUEST = "GoodsQueryServlet";    //管理物品查询
    public static final String SECURIT_OFFICER_QUERY_SERVLET = "SecuritOfficerQueryServlet";    //领证保安员查询     
    public static final String CRJ_PASS_HAND_RESS_QUERY_SERVLET = "CrjPassHandRessQueryServlet";    //出入境预约信息查询 
    public static final String REALNAME_AUTCA_SERVLET = "RealNameAutcaServlet";    //实名认证
    public static final String LICENS_AUTCA_SERVLET = "LicensAutcaServlet"; 
    
    public static final String CRJ_RESERVE_ZZAPPLY_SERVLET = "CrjReserveZZApplyServlet";    //出入境预约      

}
