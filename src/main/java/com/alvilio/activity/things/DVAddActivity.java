/*
 * Edits the details of one camcorder-type goods record and submits them to GoodsQueryServlet as
 * Base64-encoded form parameters. onCreate wires the views, then initData fills them from an
 * optional MyThinsVO passed in the extras. The extra "type" decides the request: 0 sends goodsAdd,
 * any other value sends goodsEdit with the record's unid, and 2 also shows and sends the loss
 * fields. The date fields share one DatePickerDialog, and the index field records which view the
 * chosen date goes to. Submitting checks two fields, sends the request, and reports the server
 * reply in a toast.
 */
package com.alvilio.activity.things;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.http.GoodsUploadRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CrjReserveVO;
import com.alvilio.http.response.MyThinsVO;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.util.MsgUtil;

import java.util.Calendar;

public class DVAddActivity extends BaseThingsActivity implements View.OnClickListener,HttpCallback{
	
	private EditText pingpaiView;
	private EditText xuliehao_view;
	private EditText shuma_xiangsu_view;
	private TextView shangshishijian_view;
	private EditText is_chumo_ping_view;
	private EditText buy_shop_name_view;
	private EditText buy_shop_address_view;
	private TextView buyChengseView;
	private EditText buy_price_view;
	private EditText color_view;
	private EditText cunchujiezhi_view;
	private TextView buy_time_view;
	private EditText pingmu_size_view;
	private EditText guangxuebianjiao_view;
	/**
	 * Hold the trimmed texts read when submit is pressed; sendPicUploadRequest reads pingpai from
	 * here instead of reading the view again.
	 */
	private String pingpai;
	private String xuliehao;
	/**
	 * Set by onClick just before onCreateDialog and read later in onDateSet: 1 selects
	 * shangshishijian_view, 2 buy_time_view, 3 loseshijian_view.
	 */
	private int index;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dv_add_layout);
		initUI();
		// Must run after initUI, because initData writes into the view fields that initUI assigns.
		initData();
	}
	private void initUI(){
		((TextView)findViewById(R.id.title_view)).setText("数码摄像机信息");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.choosePic_btn).setOnClickListener(this);
		findViewById(R.id.submit_view).setOnClickListener(this);
		findViewById(R.id.backView).setOnClickListener(this);
		findViewById(R.id.buy_chengse_layout).setOnClickListener(this);
		
		buyChengseView = (TextView) findViewById(R.id.buy_chengse_view);
		headIcon = (ImageView) findViewById(R.id.headIcon_view);
		pingpaiView = (EditText) findViewById(R.id.pingpai_view);
		xuliehao_view = (EditText) findViewById(R.id.xuliehao_view);
		shuma_xiangsu_view = (EditText) findViewById(R.id.shuma_xiangsu_view);
		shangshishijian_view = (TextView) findViewById(R.id.shangshishijian_view);
		shangshishijian_view.setOnClickListener(this);
		is_chumo_ping_view = (EditText) findViewById(R.id.is_chumo_ping_view);
		buy_shop_name_view = (EditText) findViewById(R.id.buy_shop_name_view);
		buy_shop_address_view = (EditText) findViewById(R.id.buy_shop_address_view);
		buy_price_view = (EditText) findViewById(R.id.buy_price_view);
		color_view = (EditText) findViewById(R.id.color_view);
		cunchujiezhi_view = (EditText) findViewById(R.id.cunchujiezhi_view);
		buy_time_view = (TextView) findViewById(R.id.buy_time_view);
		buy_time_view.setOnClickListener(this);
		pingmu_size_view = (EditText) findViewById(R.id.pingmu_size_view);
		guangxuebianjiao_view = (EditText) findViewById(R.id.guangxuebianjiao_view);
		
		things_status_group = (RadioGroup) findViewById(R.id.things_status_group);
		report_group = (RadioGroup) findViewById(R.id.report_group);
		
		lose_radiobtn = (RadioButton) findViewById(R.id.lose_radiobtn);
		booties_radiobtn = (RadioButton) findViewById(R.id.booties_radiobtn);
		yes_radiobtn = (RadioButton) findViewById(R.id.yes_radiobtn);
		not_radiobtn = (RadioButton) findViewById(R.id.not_radiobtn);
		
		things_status_group.setOnCheckedChangeListener(mChangeStatusGroup);
		report_group.setOnCheckedChangeListener(mChangeReportGroup);
		
		loseshijian_view = (TextView) findViewById(R.id.loseshijian_view);
		loseshijian_view.setOnClickListener(this);
		
		describ_view = (EditText) findViewById(R.id.describ_view);
	}
	private void initData() {
		// With no extras, type and vo stay at their inherited values and the form starts empty.
		bundle = getIntent().getExtras();
		if(bundle != null){
			type = bundle.getInt("type");
			vo = (MyThinsVO) bundle.getSerializable("myThinsVo");
			// Without a serialized record, goodsUnid is not set here, so an edit submit stops at
			// the null unid check.
			if(vo != null){
				goodsUnid = vo.getUnid();
				pingpaiView.setText(vo.getBrands());
				shuma_xiangsu_view.setText(vo.getDigitalPixel());
				shangshishijian_view.setText(vo.getMarketDate());
				buyChengseView.setText(vo.getPurchaseState());
				is_chumo_ping_view.setText(vo.getTouchScreen());
				buy_shop_name_view.setText(vo.getBuyShop());
				buy_shop_address_view.setText(vo.getBuyShopAddress());
				buy_price_view.setText(vo.getBuyPrice());
				color_view.setText(vo.getColor());
				cunchujiezhi_view.setText(vo.getMedium());
				buy_time_view.setText(vo.getBuyTime());
				pingmu_size_view.setText(vo.getScreenSize());
				guangxuebianjiao_view.setText(vo.getOpticalZoom());
				xuliehao_view.setText(vo.getSerialCode());
			}
		}
		// The loss section is shown only for type 2, and its values are sent only in that same
		// case.
		if(type == 2){
			findViewById(R.id.lose_add_layout).setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
		case R.id.backView:
			finish();
			break;
		case R.id.shangshishijian_view:{
			// The date dialog is shared, so the target must be recorded before it opens.
			index = 1;
			onCreateDialog();
			break;
		}	
		case R.id.buy_chengse_layout:{
			// Passes 1 so the dialog's click handler writes the picked entry into buyChengseView.
			showChengSeDialog("购买成色", R.array.buy_cs, 1);
			break;
		}	
		case R.id.buy_time_view:{
			index = 2;
			onCreateDialog();
			break;
		}
		case R.id.choosePic_btn:{
			showImgSourcePicker();
			break;
		}
		case R.id.submit_view:{
			// Only these two values are checked. Every other field may be empty and is then sent
			// as the Base64 form of an empty string.
			pingpai = pingpaiView.getText().toString().trim();
			xuliehao = xuliehao_view.getText().toString().trim();
			if(TextUtils.isEmpty(pingpai)){
				MsgUtil.toast(ctx, "品牌不能为空");
				return;
			}
			if(TextUtils.isEmpty(xuliehao)){
				MsgUtil.toast(ctx, "序列号不能为空");
				return;
			}
			// Returning early on a failed check means no request is built and the form keeps its
			// contents.
			sendPicUploadRequest();
			break;
		}
		case R.id.loseshijian_view:{
			index = 3;
			onCreateDialog();
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * Builds the submit request. Every text value is Base64 with NO_WRAP, so long values
	 * have no line breaks.
	 */
	@SuppressWarnings("deprecation")
	private void sendPicUploadRequest(){
		GoodsUploadRequest request = new GoodsUploadRequest(this, GoodsUploadRequest.GOODS_UPLOAD_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		params.put("loginname", Base64.encodeToString(pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name()).getBytes(), Base64.NO_WRAP));
		// Any non-zero type is treated as an edit of an existing record.
		if(type != 0){
			params.put("formAction", Base64.encodeToString("goodsEdit".getBytes(), Base64.NO_WRAP));
			// Returning here leaves the params unused, so nothing is sent and the user only sees
			// the toast.
			if(goodsUnid == null){
				MsgUtil.toast(ctx, "修改的主键不存在！");
				return;
			}
			params.put("goodsUnid", Base64.encodeToString(goodsUnid.getBytes(), Base64.NO_WRAP));
			if(type == 2){
				String desc = describ_view.getText().toString().trim();
				String loseshijian = loseshijian_view.getText().toString().trim();
				params.put("Memo", Base64.encodeToString(desc.getBytes(), Base64.NO_WRAP));
				params.put("LossDate", Base64.encodeToString(loseshijian.getBytes(), Base64.NO_WRAP));
				// thingsStatus and hasCallPoliceCode are inherited fields and are not set in this
				// class.
				params.put("StatusCode", Base64.encodeToString(String.valueOf(thingsStatus).getBytes(), Base64.NO_WRAP));
				params.put("HasCallPoliceCode", Base64.encodeToString(hasCallPoliceCode.getBytes(), Base64.NO_WRAP));
			}
		}else{
			params.put("formAction", Base64.encodeToString("goodsAdd".getBytes(), Base64.NO_WRAP));
		}
		// Goods type 30 is the value ManageMyItemsActivity maps to the dvaddactivity action, so
		// edits of these records open this screen.
		params.put("goodsType", Base64.encodeToString("30".getBytes(), Base64.NO_WRAP));
		// picStr is put as is, without the Base64 step applied to the other values.
		params.put("imagedatatype", picStr);
		params.put("Brands", Base64.encodeToString(pingpai.getBytes(), Base64.NO_WRAP));
		params.put("Color", Base64.encodeToString(color_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MarketDate", Base64.encodeToString(shangshishijian_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyTime", Base64.encodeToString(buy_time_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyShop", Base64.encodeToString(buy_shop_name_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyShopAddress", Base64.encodeToString(buy_shop_address_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("PurchaseState", Base64.encodeToString(buyChengseView.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyPrice", Base64.encodeToString(buy_price_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("DigitalPixel", Base64.encodeToString(shuma_xiangsu_view.getText().toString().getBytes(), Base64.NO_WRAP));//数码像素
		params.put("Medium", Base64.encodeToString(cunchujiezhi_view.getText().toString().getBytes(), Base64.NO_WRAP));//介质
		params.put("ScreenSize", Base64.encodeToString(pingmu_size_view.getText().toString().getBytes(), Base64.NO_WRAP));//屏幕尺寸
		params.put("TouchScreen", Base64.encodeToString(is_chumo_ping_view.getText().toString().getBytes(), Base64.NO_WRAP));//触摸屏
		params.put("OpticalZoom", Base64.encodeToString(guangxuebianjiao_view.getText().toString().getBytes(), Base64.NO_WRAP));//光学变焦
		params.put("SerialCode", Base64.encodeToString(xuliehao_view.getText().toString().getBytes(), Base64.NO_WRAP));
		// Because this activity was passed as the callback, the reply arrives in onHttpSuccess or
		// onHttpError.
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}
	
	
	/**
	 * The items parameter fills the list, while the index parameter picks which view receives the
	 * choice.
	 */
	private void showChengSeDialog(String title,final int items,final int index){
		new AlertDialog.Builder(this).setTitle(title)
		.setItems(items, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// This switch reads the method's index parameter, not the date index field it
				// shadows.
				switch (index) {
				case 1:
					// The array is loaded again so that which maps to text; it matches the shown
					// list because the only caller passes R.array.buy_cs as items.
					String[] buyCsArray = getResources().getStringArray(R.array.buy_cs); 
					buyChengseView.setText(buyCsArray[which]);
					break;

				default:
					break;
				}
			}
		}).show();
	}
	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// A toast with the server's message appears for "success" and for any other result.
		CrjReserveVO vo = (CrjReserveVO) data.getData();
		if(vo.getResult().equals("success")){
			MsgUtil.toast(ctx, vo.getResultvalue());
		}else{
			MsgUtil.toast(ctx, vo.getResultvalue());
		}
	}
	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		MsgUtil.toast(ctx, desc);
	}
	/**
	 * Opens a date picker that starts on today's date. The chosen date is written as
	 * year/month/day into the view selected by the index field.
	 */
	private void onCreateDialog() {
		Calendar calendar = Calendar.getInstance();
		Dialog dialog = new DatePickerDialog(
			this,
			new DatePickerDialog.OnDateSetListener() {
				
				@Override
				public void onDateSet(DatePicker datePicker, int year, int month,
						int dayOfMonth) {
					switch (index) {
					case 1:
						// DatePicker months start at zero, so month 0 is written as 1. There is no
						// zero padding, so day 5 stays "5".
						shangshishijian_view.setText(new StringBuilder().append(year).append("/").append(month+1).append("/").append(dayOfMonth).toString());
						break;
					case 2:
						buy_time_view.setText(new StringBuilder().append(year).append("/").append(month+1).append("/").append(dayOfMonth).toString());
						break;
					case 3:
						loseshijian_view.setText(new StringBuilder().append(year).append("/").append(month+1).append("/").append(dayOfMonth).toString());
						break;
					default:
						break;
					}
				}
			},
			// 设置初始日期
			calendar.get(Calendar.YEAR),
			calendar.get(Calendar.MONTH),
			calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

}
