/*
 * Collects the action strings the app uses to open screens with implicit intents, plus one
 * broadcast action. A caller builds an Intent from a constant, as the visa screens do, and Android
 * starts the component that declares that exact action in an intent filter. If none declares it,
 * startActivity throws ActivityNotFoundException. Matching is case-sensitive, so a constant and
 * its filter must agree letter for letter.
 */
package com.alvilio.cons;

/**
 * Every field is a static final String, so javac inlines each use into the referring class.
 * Changing a value needs those classes rebuilt as well.
 */
public class ShareActivitys {

    //Activity相关
    public static final String HOME = "activity.police.homeactivity";               //首页
    public static final String MANAGE_MY_ITEMS_ACTIVITY = "activity.police.managemyitemsactivity";               //管理我的物品
    public static final String CASE_INFO_SEARCH_ACTIVITY = "activity.police.caseinfosearchactivity";               //案件信息查询
    public static final String CASE_INFO_NOTICE_ACTIVITY = "activity.police.caseinfonoticeactivity";               //案件信息查询通告
    public static final String CASE_INFO_DETAIL_ACTIVITY = "activity.police.casedetailactivity";               //案件明细信息
    public static final String TRFFIC_BREAK_LIST_ACTIVITY = "activity.police.trfficbreaklistactivity";                            //交通违法查询列表
    public static final String TRFFIC_BREAK_LAW_ACTIVITY = "activity.police.trfficbreaklawactivity";                               //交通违法查询违法法律
    public static final String TRFFIC_BREAK_DETAIL_ACTIVITY = "activity.police.trfficbreakdetailactivity";                          //交通违法查询明细
    /**
     * The ALL_ entries share their comments with the three above but hold different values, so the
     * two sets open separate screens.
     */
    public static final String ALL_TRFFIC_BREAK_LIST_ACTIVITY = "activity.police.alltrfficbreaklistactivity";                            //交通违法查询列表
    public static final String ALL_TRFFIC_BREAK_LAW_ACTIVITY = "activity.police.alltrfficbreaklawactivity";                               //交通违法查询违法法律
    public static final String ALL_TRFFIC_BREAK_DETAIL_ACTIVITY = "activity.police.alltrfficbreakdetailactivity";                          //交通违法查询明细
    public static final String PERSON_ACTIVITY = "activity.police.personactivity";
    public static final String SERVER_GUIDE_ACTIVITY = "activity.police.serverguideactivity";                           //事项指南
    public static final String FRIENDLY_TIPS_ACTIVITY = "activity.police.friendlytipsactivity";                           //温馨提示
    public static final String PIC_VIEW_ACTIVITY = "activity.police.picviewactivity";                                       //图片查看
    public static final String WEB_VIEW_ACTIVITY = "activity.police.webviewactivity";                                         //web查看

    /**
     * The only value under receiver. rather than activity.police. Its comment calls it a broadcast
     * action, and such actions reach receivers through sendBroadcast, not activities through
     * startActivity.
     */
    public static final String APP_OPT_ACTION = "receiver.lldbz.app";        //自定义广播action
    public static final String REGISTER_ACTIVITY = "activity.police.registeractivity";           //注册
    public static final String REGISTER_AGREEMENT_ACTIVITY = "activity.police.registeragreeactivity";           //注册协议
    public static final String FORGOT_PWD_ACTIVITY = "activity.police.forgotpwdactivity";//忘记密码
    public static final String PERSON_PWD_UPDATE_ACTIVITY = "activity.police.personpwdupdateactivity";//修改密码
    public static final String PERSON_BASE_INFO_ACTIVITY = "activity.police.personbaseinfoactivity";//基础信息
    public static final String PERSON_BASE_INFO_EDIT_ACTIVITY = "activity.police.personbaseinfoeditactivity";//基础信息编辑
    public static final String CAR_STYLE_ACTIVITY = "activity.police.carstyleactivity";           //车辆类型
    /**
     * This entry and CAR_STYLE_ACTIVITY share one comment but hold different values, so each opens
     * its own screen.
     */
    public static final String CARTYPE_CHOOSE_ACTIVITY = "activity.police.cartypeChooseactivity";           //车辆类型
    public static final String CAR_INFO_EDIT_ACTIVITY = "activity.police.carinfoeditactivity";           //车辆信息录入
    public static final String COMPUTER_ADD_ACTIVITY = "activity.police.computeraddactivity";           //电脑添加

    public static final String ACCEPT_ORDER_INFO_ACTIVITY = "activity.police.acceptorderinfoactivity";          //出入境预约信息
    /**
     * WindowActivity starts this action from its next button.
     */
    public static final String DOOR_COLLECT_ACTIVITY = "activity.police.doorcollectactivity";                     // 上门领证信息
    public static final String CITY_CHOOSE_ACTIVITY = "activity.police.citychoosectivity";                                 //城市选择界面
    public static final String DRIVING_ACTIVITY = "activity.police.drivingactivity";
    public static final String INSTRUCTIONS_ACTIVITY = "activity.police.instructionsactivity";//操作说明
    public static final String TRAFFIC_SAFE_STUDY_ACTIVITY = "activity.police.trafficstudyactivity";                           //交通安全
    public static final String LOGIN_ACTIVITY = "activity.police.loginactivity";                           //登录

    public static final String COMPLETE_ACTIVITY = "activity.police.completeactivity";                           //完善
    public static final String DRIVER_POINTS_ACTIVITY = "activity.police.driverpointsactivity";                           //驾驶证信息
    public static final String DRIVER_POINTS_DETAIL_ACTIVITY = "activity.police.driverpointsdetailactivity";                           //驾驶证信息
    public static final String WATCH_ADD_ACTIVITY = "activity.police.watchaddactivity";
    public static final String REALCOGNITIVE_ACTIVITY = "activity.police.realcognitiveactivity";     //实名认证
    public static final String ILLEAGEL_RECORED_ACTIVITY = "activity.police.illeagelrecoredactivity";     //违法记录
    public static final String ILLEAGEL_RECORED_MORE_ACTIVITY = "activity.police.illeagelrecoredmoreactivity";     //违法记录
    public static final String TRAVELS_SCHEDULE_ACTIVITY = "activity.police.travelscheduleactivity";                //出入境业务预约信息
    /**
     * Name and value differ from the entry above, e.g. travelscheduleactivity versus
     * travelScheduleResultActivity, so the two cannot be swapped.
     */
    public static final String TRAVEL_SCHEDULE_RESULT_ACTIVITY = "activity.police.travelScheduleResultActivity";                //出入境业务预约信息
    public static final String HOTLINE_LIST_ACTIVITY = "activity.police.hotlinelistactivity"; //热线列表
    public static final String HOTLINE_DETAIL_ACTIVITY = "activity.police.hotlinedetailactivity"; //热线详情
    public static final String HOTLINE_ADD_ACTIVITY = "activity.police.hotlineaddactivity"; //热线添加
    public static final String GUIDE_LIST_ACTIVITY = "activity.police.guidelistactivity"; //便民服务列表
    public static final String GUIDE_ACTIVITY = "activity.police.guideactivity";
    public static final String GUIDE_DETAIL_ACTIVITY = "activity.police.guidedetailactivity";
    public static final String AD_DETAIL_ACTIVITY = "activity.police.addetailactivity"; //广告详情
    public static final String TRFFIC_BREAK_PAY_ACTIVITY = "activity.police.trfficbreakpayactivity";                               //交通违法缴费
    /**
     * The capital N inside the value is part of the action, so a filter spelled all in lower case
     * would not match.
     */
    public static final String NATION_CHOOSE_ACTIVITY = "activity.police.NationChooseactivity"; //国籍选择
    public static final String EXIT_PERMIT_ACTIVITY = "activity.police.exitpermitactivity";    
    
    public static final String TAKE_EVIDENCE_INFO_ACTIVITY = "activity.police.takeevidenceinfoactivity";    
    public static final String INFO_DETAIL_ACTIVITY= "activity.police.infodetailactivity";                  
    public static final String ENSURE_ACTIVITY = "activity.police.ensureactivity";    
    public static final String THINGS_ADD_ACTIVITY = "activity.police.thingsaddactivity";    
    public static final String THINGS_DETAIL_ACTIVITY = "activity.police.thingsdetailactivity";    
    public static final String THINGS_LIST_ACTIVITY = "activity.police.thingslistactivity";    
    public static final String WEB_COMMON_VIEW_ACTIVITY = "activity.police.webcommonviewactivity";    
    public static final String PENALTY_NOTICE_ACTIVITY = "activity.police.penaltynoticeactivity";    
    public static final String CONVENSER_SERVICE_ACTIVITY = "activity.police.convenserviceactivity";    
    /**
     * This value and several below, such as claimQueryListActivity, myReportLostListsActivity and
     * provinceActivity, keep their capitals when matched.
     */
    public static final String REPORT_LOST_ACTIVITY = "activity.police.reportLossActivity";    
    public static final String INTERNET_HANDLE_ACTIVITY = "activity.police.internethandleactivity";    
    public static final String CLAIM_QUERY_LIST_ACTIVITY = "activity.police.claimQueryListActivity";    
    public static final String MY_REPORT_LOST_LIST_ACTIVITY = "activity.police.myReportLostListsActivity";    
    public static final String DV_ADD_ACTIVITY = "activity.police.dvaddactivity";    
    public static final String MOBILE_ADD_ACTIVITY = "activity.police.moblieaddactivity";    
    public static final String THINGS_MANAGE_ACTIVITY = "activity.police.thingsManageactivity";    
    /**
     * The three TD_ constants name province, city and county actions. Only the city value carries
     * td in its string, so the constant name alone does not give the action text.
     */
    public static final String TD_PROVINCE_ACTIVITY = "activity.police.provinceActivity";    
    public static final String TD_CITY_ACTIVITY = "activity.police.tdcityActivity";  
    public static final String TD_COUNTY_ACTIVITY = "activity.police.countyActivity";  
    public static final String ENTRY_EXIT_INFO_EDIT_ACTIVITY = "activity.police.entryexitinfoeditactivity";  
    public static final String ENTRY_EXIT_ORDER_ACTIVITY = "activity.police.entryexitorderactivity";  
    public static final String INVESTMENT_ACTIVITY = "activity.police.investmentactivity";  
    public static final String INFO_SURE_ACTIVITY = "activity.police.infosureactivity";  
    public static final String IDENTITY_AUTH_WEB_ACTIVITY = "activity.police.identityauthwebactivity";  
    /**
     * The visa screens chain through these actions. VisaNoticeActivity starts
     * IDENTITY_VERIFY__ACTIVITY, IdentityVerifyActivity starts IDENTITY_INFO__ACTIVITY,
     * IdentityInfoActivity starts BUSINESS_MANAGE__ACTIVITY, BusinessManageActivity starts
     * WINDOW_ACTIVITY, and WindowActivity starts DOOR_COLLECT_ACTIVITY.
     */
    public static final String VISA_NOTICE_ACTIVITY = "activity.police.visanoticeactivity";// 签证阅读须知
    public static final String BUSINESS_MANAGE__ACTIVITY = "activity.police.businessmanageactivity";// 业务办理
    /**
     * This is separate from VISA_NOTICE_ACTIVITY, even though VisaNoticeActivity loads the
     * entry_exit_notice layout; none of the visa activities starts this action.
     */
    public static final String ENTRY_EXIT_NOTICE_ACTIVITY = "activity.police.entryexitnoticeactivity";// 出入境阅读须知
    public static final String IDENTITY_VERIFY__ACTIVITY = "activity.police.identityverifyactivity";// 身份核查
    /**
     * The value reads identifyinfoactivity while the name says IDENTITY, so the intent filter must
     * use the value's spelling.
     */
    public static final String IDENTITY_INFO__ACTIVITY = "activity.police.identifyinfoactivity";// 身份信息
    /**
     * BusinessManageActivity starts this action from its next button.
     */
    public static final String WINDOW_ACTIVITY = "activity.police.windowactivity";// 窗口
}
