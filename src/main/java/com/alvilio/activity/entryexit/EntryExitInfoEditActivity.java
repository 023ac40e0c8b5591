/*
 * Collects contact details and a pickup method for an entry/exit document appointment, then
 * submits them to "CrjReserveZZApplyServlet". The personal data shown on screen comes from the
 * CrjReserveVO passed in the launching intent. On create it requests window regions and available
 * dates. Choosing a date after the first one requests that date's time slots. Each response fills
 * a spinner, and each spinner listener stores the chosen values in fields that sendSaveInfoRequest
 * reads. Postal address parts arrive through AddressReceiver.onAddress, and a "success" save
 * result forwards the accumulated bundle to the info screen.
 */
package com.alvilio.activity.entryexit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.OrderDateRequest;
import com.alvilio.http.OrderSaveInfoRequest;
import com.alvilio.http.OrderTimeRequest;
import com.alvilio.http.WindowRegionRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AcceptOrderSaveVO;
import com.alvilio.http.response.CompanyVO;
import com.alvilio.http.response.CrjReserveVO;
import com.alvilio.reciver.AddressReceiver;
import com.alvilio.util.MsgUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 *出入境办证--基本信息填写
 *
 */
public class EntryExitInfoEditActivity extends BaseActivity implements View.OnClickListener,HttpCallback,AddressReceiver.AddressListener{
	
	/**
	 * Set by the company spinner listener from the selected CompanyVO and sent as "areacode" on
	 * save; it stays "" until that listener fires.
	 */
	private String areacode = "";//预约窗口行政区划代码
	/**
	 * Read from the "cityId" intent extra, defaulting to 0, and sent as "areacode" in the date and
	 * time-slot requests.
	 */
	private int city;
	/**
	 * Derived from position in initUI and sent as "pfixareacode" in the window region request.
	 */
	private int cityId;
	private int position;
	private EditText mobile_editview,contact_person_editview,jj_phone_editview;//本人联系电话，紧急联系人，紧急电话
	private EditText receiver_name_view,receiver_phone_editview,receiver_address_view;//收件人，收件人联系电话，收件人详细地址
	private TextView province_view;//省市地区
	/**
	 * These three are filled by onAddress, cleared when the province picker is opened, and read by
	 * onResume and sendSaveInfoRequest.
	 */
	public String tdCode = "";
	public String tdName = "";	
	public String tdAllName = "";	
	
	private Spinner sp1, sp2, sp4;//公司Spinner；日期Spinner；时间Spinner
	private CrjReserveVO vo;
	private String companySelectId;
	private String companySelectName = "";
	private String selectDateId;
	private String selectDateName = "";
	private String selectTimeName = "";
	private String selectTimeId;
	/**
	 * Each list is replaced by its response, and its index order matches the items of the spinner
	 * built from it.
	 */
	private List<CompanyVO> companyVos = new ArrayList<CompanyVO>();
	private List<String> dateVos = new ArrayList<String>();
	private List<String> timeVos = new ArrayList<String>();
	
	private RadioButton radioButton1, radioButton2;
	private AddressReceiver receiver;
	
	private String receiverAddress = "";//收件人详细地址
	private String receiverPhone = "";//收件人联系电话
	private String receiverName = "";//收件人
	private String mobile = "";//本人联系电话
	private String contactPerson = "";//紧急联系人
	private String jjPhone = "";//紧急电话
	/**
	 * The launching intent's extras, extended with idNo and the form values, and forwarded to the
	 * next screen after a successful save.
	 */
	private Bundle bundle;
	/**
	 * The radio listener keeps this in step with type: 1 goes with "win" and 2 goes with "ems".
	 */
	private int getType = 1;//领证方式
	
	
	private String type = "win"; //领证方式 ems 或者 win
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.entry_exit_info_edit_layout);
		
		// getData must run first because initUI derives cityId from position, and sendWindowRegion
		// sends that cityId.
		getData();
		initUI();
		sendWindowRegion();
		sendOrderDate();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onAddress may have set tdAllName while the picker screen was in front, so the label is
		// refreshed on return.
		if (!TextUtils.isEmpty(tdAllName)) {
			province_view = (TextView) findViewById(R.id.province_view);
			province_view.setText(tdAllName);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the receiver registered in initUI.
		receiver.unRegister();
	}

	private void getData() {
		Intent intent = getIntent();
		city = intent.getIntExtra("cityId", 0);
		position = intent.getIntExtra("position", 0);
		bundle = intent.getExtras();
		// The "crjReserveVO" extra must be present because vo is dereferenced right away. idNo is
		// copied into the bundle so it travels with the forwarded extras.
		vo = (CrjReserveVO) bundle .getSerializable("crjReserveVO");
		String idNo=intent.getStringExtra("idNo");
		bundle.putString("idNo", idNo);
		
		((TextView) findViewById(R.id.name_view)).setText(vo.getChnname());
		((TextView) findViewById(R.id.birthd_time_view)).setText(vo.getBirthday());
		((TextView) findViewById(R.id.english_x_view)).setText(vo.getEnsurname());
		((TextView) findViewById(R.id.english_name_view)).setText(vo.getEngivename());
		((TextView) findViewById(R.id.id_no_view)).setText(idNo);
		((TextView) findViewById(R.id.nation_view)).setText(vo.getNation());//国籍
		((TextView) findViewById(R.id.birthd_address_view)).setText(vo.getBirthplace());//出生地
		
		((TextView) findViewById(R.id.hk_editview)).setText(vo.getRegiareacode());//户口所在地区县			
	}

	private void initUI() {
		receiver = new AddressReceiver(ctx, this);
		receiver.register();
		//地址选择
		findViewById(R.id.province_view).setOnClickListener(this);
		mobile_editview = (EditText) findViewById(R.id.mobile_editview);//本人联系电话
		contact_person_editview = (EditText) findViewById(R.id.contact_person_editview);//紧急联系人
		jj_phone_editview = (EditText) findViewById(R.id.jj_phone_editview);//紧急电话
		receiver_name_view = (EditText) findViewById(R.id.receiver_name_view);//收件人
		receiver_phone_editview = (EditText) findViewById(R.id.receiver_phone_editview);//收件人联系电话
		receiver_address_view = (EditText) findViewById(R.id.receiver_address_view);//收件人详细地址
		// Position 0..10 maps to 3301..3311, that is 3301 + position, so position 4 gives 3305.
		// Any other position leaves cityId at 0.
		switch (position) {
		case 0:
			cityId = 3301;
			break;
		case 1:
			cityId = 3302;
			break;
		case 2:
			cityId = 3303;
			break;
		case 3:
			cityId = 3304;
			break;
		case 4:
			cityId = 3305;
			break;
		case 5:
			cityId = 3306;
			break;
		case 6:
			cityId = 3307;
			break;
		case 7:
			cityId = 3308;
			break;
		case 8:
			cityId = 3309;
			break;
		case 9:
			cityId = 3310;
			break;
		case 10:
			cityId = 3311;
			break;
		default:
			break;
		}
		((TextView) findViewById(R.id.title_view)).setText("基本信息填写");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.next_view).setOnClickListener(this);
		
		radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
		radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
		RadioGroup group = (RadioGroup) this.findViewById(R.id.radioGroup);
		// Window pickup hides the receiver fields and postal pickup shows them.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				//获取变更后的选中项的ID
				 if (checkedId == radioButton1.getId()) {
					findViewById(R.id.receiver_layout).setVisibility(View.GONE);
					getType = 1;
					type = "win";
				} else if (checkedId == radioButton2.getId()) {
					findViewById(R.id.receiver_layout).setVisibility(View.VISIBLE);
					getType = 2;
					type = "ems";
				}
			}
		});
	}
	
	/** 发送公司请求 **/
	private void sendWindowRegion(){
		WindowRegionRequest req = new WindowRegionRequest(ctx, WindowRegionRequest.WINDOW_REGION_REQUEST_CODE, this);
		RequestParams params = new RequestParams();
		params.put("fn", "getareacode");
		params.put("pfixareacode",cityId);
		req.start("CrjReserveZZApplyServlet",R.string.in_send, params);
	}
	
	/**发送日期请求 **/
	private void sendOrderDate(){
		OrderDateRequest req = new OrderDateRequest(ctx, OrderDateRequest.ORDER_DATE_CODE, this);
		RequestParams params = new RequestParams();
		params.put("fn", "getquotadate");//获取预约名额的日期
		// Uses city from the intent extra, not the cityId derived from position.
		params.put("areacode",city);
		req.start("CrjReserveZZApplyServlet",R.string.in_send, params);
	}
	
	/**发送时间请求  **/
	private void sendOrderTime(String selcetDate){
		OrderTimeRequest req = new OrderTimeRequest(ctx, OrderTimeRequest.ORDER_TIME_CODE, this);
		RequestParams params = new RequestParams();
		params.put("fn", "getquotatime");//获取预约名额的时段信息
		params.put("areacode",city);
		params.put("applydate", selcetDate);
		req.start("CrjReserveZZApplyServlet",R.string.in_send, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Checks mobile, emergency contact and emergency phone in that order. The first empty one
		// shows a toast and stops the submit.
		case R.id.next_view:
			mobile = ((EditText) findViewById(R.id.mobile_editview)).getText().toString().trim();//本人联系电话
			contactPerson = ((EditText) findViewById(R.id.contact_person_editview)).getText().toString().trim();//紧急联系人
			jjPhone = ((EditText) findViewById(R.id.jj_phone_editview)).getText().toString().trim();//紧急电话
			
			if (TextUtils.isEmpty(mobile)) {
				MsgUtil.toast(ctx, "手机号码不能为空");
			} else if(TextUtils.isEmpty(contactPerson)) {
				MsgUtil.toast(ctx, "紧急联系人不能为空");
			} else if(TextUtils.isEmpty(jjPhone)) {
				MsgUtil.toast(ctx, "紧急电话不能为空");
			} else {
				bundle.putString("mobile", mobile);
				bundle.putString("contactPerson", contactPerson);
				bundle.putString("jjPhone", jjPhone);
				bundle.putInt("getType", getType);
				// For postal pickup the receiver fields are also required. Each break leaves the
				// switch, so no save request is sent.
				if (getType != 1) {
					receiverName = ((EditText) findViewById(R.id.receiver_name_view)).getText().toString().trim();//收件人
					receiverPhone = ((EditText) findViewById(R.id.receiver_phone_editview)).getText().toString().trim();//收件人联系电话
					receiverAddress = ((EditText) findViewById(R.id.receiver_address_view)).getText().toString().trim();//收件人详细地址
					
					if (TextUtils.isEmpty(receiverName)) {
						MsgUtil.toast(ctx, "收件人不能为空");
						break;
					} else if (TextUtils.isEmpty(receiverPhone)) {
						MsgUtil.toast(ctx, "收件联系电话不能为空");
						break;
					} else if (TextUtils.isEmpty(receiverAddress)) {
						MsgUtil.toast(ctx, "详细地址不能为空");
						break;
					} else {
						bundle.putString("receiverName", receiverName);
						bundle.putString("receiverPhone", receiverPhone);
						bundle.putString("receiverAddress", receiverAddress);
					}
				}
				// These are put without checks and hold whatever the spinners last reported, or ""
				// if no listener has fired yet.
				bundle.putString("companySelectName", companySelectName);//预约公司
				bundle.putString("selectDateName", selectDateName);//预约日期
				bundle.putString("selectTimeName", selectTimeName); //预约时间
				sendSaveInfoRequest();//调用保存接口
			}
			break;
		case R.id.back_view:
			this.finish();
			break;
		case R.id.province_view:
			// Cleared first, so only an address delivered by onAddress after this click is sent.
			tdCode = "";
			tdName = "";	
			tdAllName = "";
			Intent intent = new Intent("activity.police.provinceActivity");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 	发送保存信息请求
	 */
	private void sendSaveInfoRequest() {
		// Free-text values such as names and addresses are URL-encoded as UTF-8, while phone
		// numbers, codes, dates and times are sent as they are. The receiver fields are always
		// sent and stay "" unless a postal submit has filled them. "mailaddr" joins the region
		// text and the detailed address: "AB" plus "12 C Rd" gives "AB12 C Rd".
		OrderSaveInfoRequest req = new OrderSaveInfoRequest(ctx, OrderSaveInfoRequest.ORDER_INFO_SAVE_CODE, this);
		RequestParams params = new RequestParams();
		System.out.println("-----Linkid----->>>>"+vo.getLinkid());//连接号
		System.out.println("-----tdCode----->>>>"+tdCode);
		System.out.println("-----tdName----->>>>"+tdName);
		System.out.println("-----tdAllName----->>>>"+tdAllName); 
		System.out.println("-----本人联系电话---mobile-->>>>"+mobile);
		System.out.println("-----紧急联系人姓名---contactPerson-->>>>"+contactPerson);
		System.out.println("-----紧急联系人电话\t---jjPhone-->>>>"+jjPhone);
		System.out.println("-----selectDateName----->>>>"+selectDateName);//预约日期
		System.out.println("-----selectTimeName----->>>>"+selectTimeName);//预约时间
		System.out.println("---预约窗口行政区划代码\t--areacode----->>>>"+areacode);
		System.out.println("---预约窗口行政区划名称--companySelectName----->>>>"+companySelectName);//预约公司
		System.out.println("---领证方式\tems或者win--type----->>>>"+type);
		System.out.println("-----receiverName----->>>>"+receiverName);//收件人
		System.out.println("-----receiverPhone----->>>>"+receiverPhone);//收件人联系电话
		System.out.println("-----receiverAddress----->>>>"+receiverAddress);//收件人详细地址
		
		
		params.put("fn", "aplyinfoedit");
		params.put("linkid", vo.getLinkid());//连接号
		params.put("telephone", mobile);//本人联系电话
		try {
			params.put("emercotname", URLEncoder.encode(contactPerson, "UTF-8"));//紧急联系人姓名
			params.put("emercottel", jjPhone);//紧急联系人电话
			params.put("areacode", areacode+"");//预约窗口行政区代码
			//预约窗口行政区划名称
			params.put("careacode",URLEncoder.encode(companySelectName, "UTF-8"));
			
			// Either "win" or "ems", as set by the radio listener.
			params.put("getwayinfoedit", type);
			
			//收件人信息。收件人名字
			params.put("mailchnname", URLEncoder.encode(receiverName, "UTF-8"));
			//收件人联系电话
			params.put("mailtelephone", receiverPhone);
			//收件人地址，收件人省市代码
			params.put("postareacode", tdCode);
			//收件人省市信息
			params.put("postcareacode", URLEncoder.encode(tdName, "UTF-8"));
			//收件人详细信息
			params.put("mailaddr", URLEncoder.encode(tdAllName+receiverAddress, "UTF-8"));
			//预约日期
			params.put("quotaday", selectDateName);
			//预约时间
			params.put("quotatime", selectTimeName);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required on every Java platform, so this branch is not expected to
			// run. If it did, the params after the failing put would be missing and the request
			// would still start.
			e.printStackTrace();
		}
		req.start("CrjReserveZZApplyServlet",R.string.in_send, params);
	}
	
	
	/**
	 * The spinner items are built from companyVos in order, so index reads the matching CompanyVO.
	 * Android spinners also report their initial selection, so these fields take the first entry
	 * without any user action.
	 */
	AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {//选择公司Spinner选择事件
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int index,	long arg3) {
			companySelectId = index+"";
			companySelectName = companyVos.get(index).getAreacodename();
			areacode = companyVos.get(index).getAreacode();
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	};
		
	/**
	 * Index 0 counts as no date chosen and resets the time spinner to a single prompt item. Any
	 * other index requests the slots for that date.
	 */
	AdapterView.OnItemSelectedListener selectListener2 = new AdapterView.OnItemSelectedListener() {//选择日期Spinner选择事件
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int index,long arg3) {
				selectDateId = index+"";
				selectDateName = dateVos.get(index);
				if(index != 0){
					sendOrderTime(selectDateName);//发送时间请求
				}else{
					String [] array = {"请先选择日期"};
					sp4 = (Spinner) findViewById(R.id.spinner4);
					ArrayAdapter<String> ad = new ArrayAdapter<String>(ctx,android.R.layout.simple_spinner_item,  array);
					ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					sp4.setAdapter(ad);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
					
			}
		};
		
	/**
		 * 选择时段Spinner选择事件
		 */
	AdapterView.OnItemSelectedListener selectListener4 = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int index,long arg3) {
				selectTimeName = timeVos.get(index);
				if(!selectTimeName.equals("请先选择日期")){
					selectTimeId = index+"";
					selectTimeName = timeVos.get(index);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
	};
			
	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// Dispatches on the request code passed to each request's constructor. Each list case
		// ignores null data and leaves the current spinner as it is.
		switch (backCode) {
		case WindowRegionRequest.WINDOW_REGION_REQUEST_CODE:
			if (data.getData() != null) {
				
				companyVos = (List<CompanyVO>) data.getData();//得到的BackCode==11，执行这里赋值。并转换为List 集合
				// The placeholder is appended, so it becomes the last spinner item: three regions
				// give four items, with "请选择" at index 3.
				companyVos.add(new CompanyVO("0","请选择"));
				String [] companyArray = new String[companyVos.size()];
				
				for(int i=0;i<companyVos.size();i++){//将名称转成数组
					companyArray[i] = companyVos.get(i).getAreacodename();
				}
				sp1 = (Spinner) findViewById(R.id.spinner1);
				ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, companyArray);
				ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp1.setAdapter(ad);
				sp1.setOnItemSelectedListener(selectListener);
			}
			break;
		case OrderDateRequest.ORDER_DATE_CODE:
			if (data.getData() != null) {
				// Used as returned. Its entry at index 0 is the one the date listener treats as no
				// date.
				dateVos = (List<String>) data.getData();
				String [] dateArray = new String[dateVos.size()];
				
				for(int i=0;i<dateVos.size();i++){//转成数组，使Spinner能正常设置 ArrayAdapter  .
					dateArray[i] = dateVos.get(i);
				}
				sp2 = (Spinner) findViewById(R.id.spinner2);
				ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,  dateArray);
				ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp2.setAdapter(ad);
				sp2.setOnItemSelectedListener(selectListener2);
			}
			break;
		case OrderTimeRequest.ORDER_TIME_CODE:
			if (data.getData() != null) {
				timeVos = (List<String>) data.getData();
				String [] timeArray = new String[timeVos.size()];
				
				for(int i=0;i<timeVos.size();i++){
					timeArray[i] = timeVos.get(i);
				}
				sp4 = (Spinner) findViewById(R.id.spinner4);
				ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,  timeArray);
				ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp4.setAdapter(ad);
				sp4.setOnItemSelectedListener(selectListener4);
			}
			break;
		case OrderSaveInfoRequest.ORDER_INFO_SAVE_CODE:
			// This local vo shadows the field. The server's message is always shown, and only a
			// "success" result opens the info screen with the bundle.
			AcceptOrderSaveVO vo = (AcceptOrderSaveVO) data.getData();
			MsgUtil.toast(ctx, vo.getResultvalue());
			if(vo.getResult().equals("success")){//success--跳转到info显示页面
				this.intent = new Intent("activity.police.acceptorderinfoactivity");
				this.intent .putExtras(bundle);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		// Shared by all four requests: any failure only shows its description.
		MsgUtil.toast(ctx, desc);
	}

	@Override
	public void onLoginChanged() {
		
	}

	@Override
	public void onAddress(Intent data) {
		// Called through AddressReceiver, and a null intent is ignored. The values feed the
		// province label and the postal part of the save request.
		if (data != null) {
			tdCode = data.getStringExtra("tdCode");
			tdName = data.getStringExtra("tdName");
			tdAllName = data.getStringExtra("tdAllName");
			System.out.println("==============onAddress==============");
			System.out.println("==============tdCode=============="+tdCode);
			System.out.println("==============tdName=============="+tdName);
			System.out.println("==============tdAllName=============="+tdAllName);
			 
		}
	}
}
