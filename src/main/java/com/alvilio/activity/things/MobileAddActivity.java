/*
 * Collects a phone's details in a form and sends them, Base64-encoded, to GoodsQueryServlet either
 * as a new record or as an edit. onCreate binds the views in initUI, then initData fills them from
 * a MyThinsVO passed in the intent extras and reads the type value that chooses add or edit.
 * Tapping a date field stores a code in the shared index field before opening a date picker, whose
 * callback reads that field to choose the view to fill. Tapping a choice row opens a list dialog
 * keyed by its own code. Submit checks two required fields, sendPicUploadRequest builds the
 * parameters, and onHttpSuccess or onHttpError shows the reply as a toast.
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

public class MobileAddActivity extends BaseThingsActivity implements
		View.OnClickListener, HttpCallback {
	private TextView buyChengseView; // 购买成色
	private TextView syrq_view; // 适用人群
	private TextView common_jianpan_view; // 常用键盘
	private TextView kuanshi_view; // 款式
	private EditText buy_shop_name_view; // 购买店铺名称
	private TextView buy_time_view; // 购买日期
	private EditText pingpaiView;// 品牌
	private EditText xinghao_view; // 型号
	private EditText product_address_view;// 商品产地
	private EditText dianzichuanhao_view;// 电子串号
	private EditText size_view;// 商品尺寸
	private EditText pingmu_size_view; // 屏幕尺寸
	private EditText caozuoxitong_view;// 操作系统
	private EditText mobile_one_view;// 移动电话号码（1）
	private EditText mobile_two_view;// 移动电话号码（2）
	private EditText buy_price_view;// 购买价格
	private EditText color_view; // 手机颜色
	private EditText jishenneicun_view; // 内存容量
	private EditText net_zhishi_view; // 网络制式
	private EditText pingmu_fenbianlv_view; // 屏幕分辨率
	private EditText moblie_houdu_view; // 手机厚度
	private TextView shangshishijian_view; // 上市时间
	/**
	 * Chooses which view the date picker fills: 1 is the market date, 2 the purchase date and 3
	 * the loss date. onClick sets it just before onCreateDialog, and the picker's callback reads
	 * it only when a date is chosen.
	 */
	private int index;
	/**
	 * Trimmed brand and model, read in onClick at submit time and then used by
	 * sendPicUploadRequest; they hold the values from the latest submit.
	 */
	private String pingpai;
	private String xinghao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_add_layout);
		// initUI must run before initData, because initData writes into the views that initUI
		// looks up.
		initUI();
		initData();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("手机信息");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.choosePic_btn).setOnClickListener(this);
		findViewById(R.id.submit_view).setOnClickListener(this);
		findViewById(R.id.backView).setOnClickListener(this);
		findViewById(R.id.buy_chengse_layout).setOnClickListener(this);
		buyChengseView = (TextView) findViewById(R.id.buy_chengse_view);
		findViewById(R.id.syrq_layout).setOnClickListener(this);
		syrq_view = (TextView) findViewById(R.id.syrq_view);
		findViewById(R.id.common_jianpan_layout).setOnClickListener(this);
		common_jianpan_view = (TextView) findViewById(R.id.common_jianpan_view);
		findViewById(R.id.kuanshi_layout).setOnClickListener(this);
		kuanshi_view = (TextView) findViewById(R.id.kuanshi_view);

		headIcon = (ImageView) findViewById(R.id.headIcon_view);
		shangshishijian_view = (TextView) findViewById(R.id.shangshishijian_view);
		shangshishijian_view.setOnClickListener(this);
		buy_time_view = (TextView) findViewById(R.id.buy_time_view);
		buy_time_view.setOnClickListener(this);
		pingpaiView = (EditText) findViewById(R.id.pingpai_view);
		xinghao_view = (EditText) findViewById(R.id.xinghao_view);
		dianzichuanhao_view = (EditText) findViewById(R.id.dianzichuanhao_view);
		product_address_view = (EditText) findViewById(R.id.product_address_view);
		size_view = (EditText) findViewById(R.id.size_view);
		pingmu_size_view = (EditText) findViewById(R.id.pingmu_size_view);
		caozuoxitong_view = (EditText) findViewById(R.id.caozuoxitong_view);
		mobile_one_view = (EditText) findViewById(R.id.mobile_one_view);
		mobile_two_view = (EditText) findViewById(R.id.mobile_two_view);
		buy_shop_name_view = (EditText) findViewById(R.id.buy_shop_name_view);
		color_view = (EditText) findViewById(R.id.color_view);
		jishenneicun_view = (EditText) findViewById(R.id.jishenneicun_view);
		net_zhishi_view = (EditText) findViewById(R.id.net_zhishi_view);
		pingmu_fenbianlv_view = (EditText) findViewById(R.id.pingmu_fenbianlv_view);
		moblie_houdu_view = (EditText) findViewById(R.id.moblie_houdu_view);
		buy_price_view = (EditText) findViewById(R.id.buy_price_view);
		// The radio groups, loss date and description make up the loss section, which initData
		// shows only when type is 2.
		things_status_group = (RadioGroup) findViewById(R.id.things_status_group);
		report_group = (RadioGroup) findViewById(R.id.report_group);
		lose_radiobtn = (RadioButton) findViewById(R.id.lose_radiobtn);
		booties_radiobtn = (RadioButton) findViewById(R.id.booties_radiobtn);
		yes_radiobtn = (RadioButton) findViewById(R.id.yes_radiobtn);
		not_radiobtn = (RadioButton) findViewById(R.id.not_radiobtn);
		things_status_group.setOnCheckedChangeListener(mChangeStatusGroup);
		report_group.setOnCheckedChangeListener(mChangeReportGroup);
		loseshijian_view = (TextView) findViewById(R.id.loseshijian_view);// 报失时间
		loseshijian_view.setOnClickListener(this);
		describ_view = (EditText) findViewById(R.id.describ_view); // 物品描述
	}

	private void initData() {
		// With no extras nothing is prefilled, and type keeps whatever value it already had.
		bundle = this.getIntent().getExtras();
		if (null != bundle) {
			type = bundle.getInt("type");
			vo = (MyThinsVO) bundle.getSerializable("myThinsVo");
			// Only an existing record prefills the form. Its unid is kept in goodsUnid so that a
			// later submit can send an edit for that record.
			if (null != vo) {
				goodsUnid = vo.getUnid();
				pingpaiView.setText(vo.getBrands());
				xinghao_view.setText(vo.getModel());
				product_address_view.setText(vo.getPlaceOrigin());
				shangshishijian_view.setText(vo.getMarketDate());
				size_view.setText(vo.getGoodsSize());
				pingmu_size_view.setText(vo.getScreenSize());
				caozuoxitong_view.setText(vo.getOperateSystem());
				mobile_one_view.setText(vo.getPhoneCode1());
				mobile_two_view.setText(vo.getPhoneCode2());
				common_jianpan_view.setText(vo.getKeyboardType());
				buy_shop_name_view.setText(vo.getBuyShop());
				color_view.setText(vo.getColor());
				jishenneicun_view.setText(vo.getMemoryCapacity());
				buy_time_view.setText(vo.getBuyTime());
				net_zhishi_view.setText(vo.getNetworkStandard());
				pingmu_fenbianlv_view.setText(vo.getScreenResolution());
				buyChengseView.setText(vo.getPurchaseState());
				dianzichuanhao_view.setText(vo.getSerialCode());
				syrq_view.setText(vo.getAppliCrowd());
				moblie_houdu_view.setText(vo.getMobileThickness());
				buy_price_view.setText(vo.getBuyPrice());
			}
		}
		// Type 2 reveals the loss section, and only for that type does sendPicUploadRequest add
		// the loss fields.
		if (type == 2) {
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
		// Each date case sets index before opening the picker, because the shared picker callback
		// reads the field to decide which view gets the date.
		case R.id.shangshishijian_view:
			index = 1;
			onCreateDialog();
			break;
		case R.id.buy_chengse_layout:
			// The last argument is the code that the dialog's listener switches on. It must match
			// the array passed here, so code 1 reads buy_cs back to turn the tapped position into
			// text.
			showChengSeDialog("购买成色", R.array.buy_cs, 1);
			break;
		case R.id.syrq_layout:
			showChengSeDialog("适用人群", R.array.mobile_syrq_arry, 2);
			break;
		case R.id.buy_time_view:
			index = 2;
			onCreateDialog();
			break;
		case R.id.choosePic_btn:
			showImgSourcePicker();
			break;
		case R.id.submit_view:
			// Brand and serial code are the only required fields. A blank or whitespace-only value
			// shows a toast and returns before any request is built.
			pingpai = pingpaiView.getText().toString().trim();
			xinghao = xinghao_view.getText().toString().trim();
			if (TextUtils.isEmpty(pingpai)) {
				MsgUtil.toast(ctx, "品牌不能为空");
				return;
			}
			if (TextUtils.isEmpty(dianzichuanhao_view.getText().toString()
					.trim())) {
				MsgUtil.toast(ctx, "电子串号不能为空");
				return;
			}
			sendPicUploadRequest();
			break;
		case R.id.kuanshi_layout:
			showChengSeDialog("款式", R.array.mobile_kuanshi_arry, 4);
			break;
		case R.id.loseshijian_view:
			index = 3;
			onCreateDialog();
			break;
		case R.id.common_jianpan_layout:
			showChengSeDialog("键盘类型", R.array.jianpan_type_arry, 3);
			break;
		default:
			break;
		}
	}

	/**
	 * Every text value is Base64-encoded with NO_WRAP, so no line breaks enter a form value.
	 * picStr is the only value put as it is.
	 */
	private void sendPicUploadRequest() {
		GoodsUploadRequest request = new GoodsUploadRequest(this, GoodsUploadRequest.GOODS_UPLOAD_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		params.put(
				"loginname",
				Base64.encodeToString(
						pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name())
								.getBytes(), Base64.NO_WRAP));
		// A type of 0 sends goodsAdd. Any other type sends goodsEdit, which needs goodsUnid; if
		// that is null, a toast is shown and nothing is sent.
		if (type != 0) {
			params.put("formAction",
					Base64.encodeToString("goodsEdit".getBytes(),
							Base64.NO_WRAP));
			if (null == goodsUnid) {
				MsgUtil.toast(ctx, "修改的主键不存在！");
				return;
			}
			params.put("goodsUnid",
					Base64.encodeToString(goodsUnid.getBytes(), Base64.NO_WRAP));
			// For type 2 the edit also carries the loss memo, the loss date, the status code and
			// the police-report code taken from the loss section.
			if (type == 2) {
				String desc = describ_view.getText().toString().trim();
				String loseshijian = loseshijian_view.getText().toString()
						.trim();
				params.put("Memo",
						Base64.encodeToString(desc.getBytes(), Base64.NO_WRAP));
				params.put("LossDate", Base64.encodeToString(
						loseshijian.getBytes(), Base64.NO_WRAP));
				params.put("StatusCode", Base64.encodeToString(
						String.valueOf(thingsStatus).getBytes(), Base64.NO_WRAP));
				params.put(
						"HasCallPoliceCode",
						Base64.encodeToString(hasCallPoliceCode.getBytes(),
								Base64.NO_WRAP));
			}
		} else {
			params.put("formAction",
					Base64.encodeToString("goodsAdd".getBytes(),
							Base64.NO_WRAP));
		}
		// goodsType is always the fixed string 20 in this form, whatever the type.
		params.put("goodsType",
				Base64.encodeToString("20".getBytes(), Base64.NO_WRAP));
		params.put("imagedatatype", picStr);
		params.put("Brands",
				Base64.encodeToString(pingpai.getBytes(), Base64.NO_WRAP));
		params.put("Color", Base64.encodeToString(color_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("Model",
				Base64.encodeToString(xinghao.getBytes(), Base64.NO_WRAP));
		params.put("PlaceOrigin", Base64.encodeToString(product_address_view
				.getText().toString().trim().getBytes(), Base64.NO_WRAP));
		params.put("MemoryCapacity", Base64.encodeToString(jishenneicun_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("AppliCrowd", Base64.encodeToString(jishenneicun_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MarketDate", Base64.encodeToString(shangshishijian_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyTime", Base64.encodeToString(buy_time_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("PurchaseState", Base64.encodeToString(buyChengseView
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyPrice", Base64.encodeToString(buy_price_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyShop", Base64.encodeToString(buy_shop_name_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("GoodsStyle", Base64.encodeToString(kuanshi_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("GoodsSize", Base64.encodeToString(size_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("NetworkStandard", Base64.encodeToString(net_zhishi_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("ScreenSize", Base64.encodeToString(pingmu_size_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("ScreenResolution", Base64.encodeToString(
				pingmu_fenbianlv_view.getText().toString().getBytes(),
				Base64.NO_WRAP));
		params.put("OperateSystem", Base64.encodeToString(caozuoxitong_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("PhoneCode1", Base64.encodeToString(mobile_one_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("PhoneCode2", Base64.encodeToString(mobile_two_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("SerialCode", Base64.encodeToString(dianzichuanhao_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("KeyboardType", Base64.encodeToString(common_jianpan_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MobileThickness", Base64.encodeToString(moblie_houdu_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("AppliCrowd", Base64.encodeToString(syrq_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		// This activity was passed as the callback, so the reply arrives in onHttpSuccess or
		// onHttpError.
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {
	}

	/**
	 * Lists the items of the given string array and writes the tapped entry into the view chosen
	 * by index. Here index is this parameter, which hides the field of the same name. The listener
	 * only gets the tapped position in which, so it loads the same array again to get the text; a
	 * code outside 1 to 4 changes nothing.
	 */
	private void showChengSeDialog(String title, int items, final int index) {
		new AlertDialog.Builder(this).setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (index) {
						case 1:
							String[] buyCsArray = getResources()
									.getStringArray(R.array.buy_cs);
							buyChengseView.setText(buyCsArray[which]);
							break;
						case 2:
							String[] syrqArray = getResources()
									.getStringArray(R.array.mobile_syrq_arry);
							syrq_view.setText(syrqArray[which]);
							break;
						case 3:
							String[] jianpanArray = getResources()
									.getStringArray(R.array.jianpan_type_arry);
							common_jianpan_view.setText(jianpanArray[which]);
							break;
						case 4:
							String[] kuanshiArray = getResources()
									.getStringArray(R.array.mobile_kuanshi_arry);
							kuanshi_view.setText(kuanshiArray[which]);
							break;
						}
					}
				}).show();
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// The response body is cast to CrjReserveVO. A result other than "success" shows the
		// server's message as well, and the activity stays open either way.
		CrjReserveVO vo = (CrjReserveVO) data.getData();
		if (vo.getResult().equals("success")) {
			MsgUtil.toast(ctx, vo.getResultvalue());
		} else {
			MsgUtil.toast(ctx, vo.getResultvalue());
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		MsgUtil.toast(ctx, desc);
	}

	/**
	 * Opens a date picker that starts on the current date from Calendar.getInstance.
	 */
	private void onCreateDialog() {
		Calendar c = Calendar.getInstance();
		Dialog dialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// 修改日历控件的年，月，日
						// 这里的年月日就是返回给我们的年月日
						switch (index) {
						// monthOfYear counts from zero, hence the +1. A date that arrives as month
						// 2, day 7 is written as year/3/7, with no zero padding.
						case 1:
							shangshishijian_view.setText(new StringBuilder()
									.append(year).append("/")
									.append((monthOfYear + 1)).append("/")
									.append(dayOfMonth).toString());
							break;
						case 2:
							buy_time_view.setText(new StringBuilder()
									.append(year).append("/")
									.append((monthOfYear + 1)).append("/")
									.append(dayOfMonth).toString());
							break;
						case 3:
							loseshijian_view.setText(new StringBuilder()
									.append(year).append("/")
									.append((monthOfYear + 1)).append("/")
									.append(dayOfMonth).toString());
							break;
						}
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}
}
