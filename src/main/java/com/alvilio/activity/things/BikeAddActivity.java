/*
 * Form screen for adding or editing an electric bike record, and for reporting its loss. initUI
 * binds the views and click handlers; initData then fills them from a MyThinsVO passed in the
 * intent extras and reads the type that chooses add, edit or loss mode. Picker dialogs write the
 * chosen text back into TextViews, and the shared index field tells the date listener which view
 * to fill. On submit, four required fields are checked and sendPicUploadRequest posts every field,
 * Base64-encoded, to GoodsQueryServlet, with each reply shown as a toast. Fields not declared
 * here, such as type, vo, goodsUnid and picStr, are inherited from the base activity.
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

/**
 * 电动自行车界面
 * 
 * @className BikeAddActivity
 * @package com.alvilio.activity.things
 */
public class BikeAddActivity extends BaseThingsActivity implements View.OnClickListener, HttpCallback {
	/**
	 * Free-text inputs; each one's text is sent as one request parameter in sendPicUploadRequest.
	 */
	private EditText pingpaiView, xinghao_view, buy_shop_name_view, buy_shop_address_view, police_number_view, car_number_view;
	private EditText color_view, buy_price_view, dianping_number_view, dianji_number_view, dianping_view;
	/**
	 * Views that take their text from initData or from the list and date dialogs rather than from
	 * typing.
	 */
	private TextView buyChengseView, syrq_view, clks_view, shangshishijian_view, buy_time_view;
	/**
	 * Trimmed copies of the four required fields, taken on submit. Only pingpai and xinghao are
	 * sent from here; the chassis and motor numbers are re-read from their views, untrimmed, when
	 * the request is built.
	 */
	private String pingpai, xinghao, carNumber, dianjiNumber;
	/**
	 * Target of the next picked date: 1 is the market date, 2 the buy time, 3 the loss date.
	 * onClick sets it and the date listener reads it when a date is chosen.
	 */
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI looks up views, and initUI must run before initData
		// writes into them.
		setContentView(R.layout.bike_add_layout);
		initUI();
		initData();
	}

	/**
	 * Finds every view and wires this activity as the click listener; several of the fields
	 * assigned here belong to the base activity.
	 */
	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("电动自行车信息");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.choosePic_btn).setOnClickListener(this);
		findViewById(R.id.buy_chengse_layout).setOnClickListener(this);

		findViewById(R.id.submit_view).setOnClickListener(this);
		findViewById(R.id.backView).setOnClickListener(this);

		buyChengseView = (TextView) findViewById(R.id.buy_chengse_view);
		findViewById(R.id.syrq_layout).setOnClickListener(this);
		syrq_view = (TextView) findViewById(R.id.syrq_view);

		findViewById(R.id.clks_layout).setOnClickListener(this);
		clks_view = (TextView) findViewById(R.id.clks_view);

		headIcon = (ImageView) findViewById(R.id.headIcon_view);

		pingpaiView = (EditText) findViewById(R.id.pingpai_view);
		xinghao_view = (EditText) findViewById(R.id.xinghao_view);

		shangshishijian_view = (TextView) findViewById(R.id.shangshishijian_view);
		shangshishijian_view.setOnClickListener(this);

		buy_shop_name_view = (EditText) findViewById(R.id.buy_shop_name_view);
		buy_shop_address_view = (EditText) findViewById(R.id.buy_shop_address_view);

		police_number_view = (EditText) findViewById(R.id.police_number_view);
		car_number_view = (EditText) findViewById(R.id.car_number_view);

		dianji_number_view = (EditText) findViewById(R.id.dianji_number_view);
		dianping_view = (EditText) findViewById(R.id.dianping_view);

		color_view = (EditText) findViewById(R.id.color_view);

		buy_time_view = (TextView) findViewById(R.id.buy_time_view);
		buy_time_view.setOnClickListener(this);

		buy_price_view = (EditText) findViewById(R.id.buy_price_view);
		dianping_number_view = (EditText) findViewById(R.id.dianping_number_view);

		things_status_group = (RadioGroup) findViewById(R.id.things_status_group);
		report_group = (RadioGroup) findViewById(R.id.report_group);

		lose_radiobtn = (RadioButton) findViewById(R.id.lose_radiobtn);
		booties_radiobtn = (RadioButton) findViewById(R.id.booties_radiobtn);
		yes_radiobtn = (RadioButton) findViewById(R.id.yes_radiobtn);
		not_radiobtn = (RadioButton) findViewById(R.id.not_radiobtn);

		// The radio group listeners are defined in the base activity, not in this class.
		things_status_group.setOnCheckedChangeListener(mChangeStatusGroup);
		report_group.setOnCheckedChangeListener(mChangeReportGroup);

		loseshijian_view = (TextView) findViewById(R.id.loseshijian_view);
		loseshijian_view.setOnClickListener(this);

		describ_view = (EditText) findViewById(R.id.describ_view);
	}

	/**
	 * Reads the mode and the record to edit from the extras. With no extras, type, vo and
	 * goodsUnid are not assigned here.
	 */
	private void initData() {
		bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getInt("type");
			vo = (MyThinsVO) bundle.getSerializable("myThinsVo");
			if (vo != null) {
				// goodsUnid identifies the record on edit; if vo is absent it is not set here, and
				// an edit submit then stops with a toast.
				goodsUnid = vo.getUnid();
				pingpaiView.setText(vo.getBrands());
				xinghao_view.setText(vo.getModel());
				shangshishijian_view.setText(vo.getMarketDate());
				buyChengseView.setText(vo.getPurchaseState());
				buy_shop_name_view.setText(vo.getBuyShop());
				buy_shop_address_view.setText(vo.getBuyShopAddress());
				police_number_view.setText(vo.getCertCode());
				car_number_view.setText(vo.getChassisCode());
				dianji_number_view.setText(vo.getMotorCode());
				dianping_view.setText(vo.getBatteryModel());
				color_view.setText(vo.getColor());
				syrq_view.setText(vo.getAppliCrowd());
				buy_time_view.setText(vo.getBuyTime());
				clks_view.setText(vo.getGoodsStyle());
				buy_price_view.setText(vo.getBuyPrice());
				dianping_number_view.setText(vo.getBatteryCode());
			}
		}
		// Only type 2 shows the loss section, matching the loss parameters that
		// sendPicUploadRequest adds only for that type.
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
			// index must be set before onCreateDialog so the picked date goes to the view that was
			// tapped.
			case R.id.buy_time_view:
				index = 2;
				onCreateDialog();
				break;
			case R.id.buy_chengse_layout:
				// The last argument selects the TextView that gets the choice, and it has to match
				// the array passed, because the listener re-reads the array for that index.
				showChengSeDialog("购买成色", R.array.buy_cs, 1);
				break;
			case R.id.syrq_layout:
				showChengSeDialog("适用人群", R.array.buy_syrq, 2);
				break;
			case R.id.clks_layout:
				showChengSeDialog("车辆款式", R.array.buy_clks, 3);
				break;
			case R.id.shangshishijian_view:
				index = 1;
				onCreateDialog();
				break;
			case R.id.loseshijian_view:
				index = 3;
				onCreateDialog();
				break;
			case R.id.choosePic_btn:
				showImgSourcePicker();
				break;
			// Checks run in the order brand, model, chassis number, motor number; the first empty
			// one shows a toast and nothing is sent. All other fields may stay empty.
			case R.id.submit_view:
				pingpai = pingpaiView.getText().toString().trim();
				xinghao = xinghao_view.getText().toString().trim();
				carNumber = car_number_view.getText().toString().trim();
				dianjiNumber = dianji_number_view.getText().toString().trim();
				if (TextUtils.isEmpty(pingpai)) {
					MsgUtil.toast(ctx, "品牌不能为空");
					return;
				} else if (TextUtils.isEmpty(xinghao)) {
					MsgUtil.toast(ctx, "型号不能为空");
					return;
				} else if (TextUtils.isEmpty(carNumber)) {
					MsgUtil.toast(ctx, "车架号不能为空");
					return;
				} else if (TextUtils.isEmpty(dianjiNumber)) {
					MsgUtil.toast(ctx, "电机号不能为空");
					return;
				}
				sendPicUploadRequest();
				break;
			default:
				break;
		}
	}

	/**
	 * Builds and sends the upload. Every value is Base64-encoded with NO_WRAP from the String's
	 * getBytes. A nonzero type sends goodsEdit with goodsUnid, and type 0 sends goodsAdd.
	 */
	private void sendPicUploadRequest() {
		GoodsUploadRequest request = new GoodsUploadRequest(this, GoodsUploadRequest.GOODS_UPLOAD_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		params.put("loginname", Base64.encodeToString(pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name()).getBytes(), Base64.NO_WRAP));
		if (type != 0) {
			params.put("formAction", Base64.encodeToString("goodsEdit".getBytes(), Base64.NO_WRAP));
			// On edit, a missing key aborts before any request is built or sent.
			if (goodsUnid == null) {
				MsgUtil.toast(ctx, "修改的主键不存在！");
				return;
			}
			params.put("goodsUnid", Base64.encodeToString(goodsUnid.getBytes(), Base64.NO_WRAP));
			// Loss mode adds the description, loss date, status and police-report code;
			// thingsStatus and hasCallPoliceCode come from the base activity.
			if (type == 2) {
				String desc = describ_view.getText().toString().trim();
				String loseshijian = loseshijian_view.getText().toString().trim();
				params.put("Memo", Base64.encodeToString(desc.getBytes(), Base64.NO_WRAP));
				params.put("LossDate", Base64.encodeToString(loseshijian.getBytes(), Base64.NO_WRAP));
				params.put("StatusCode", Base64.encodeToString(String.valueOf(thingsStatus).getBytes(), Base64.NO_WRAP));
				params.put("HasCallPoliceCode", Base64.encodeToString(hasCallPoliceCode.getBytes(), Base64.NO_WRAP));
			}
		} else {
			params.put("formAction", Base64.encodeToString("goodsAdd".getBytes(), Base64.NO_WRAP));
		}

		// goodsType is always the fixed code 10 for this screen.
		params.put("goodsType", Base64.encodeToString(String.valueOf(10).getBytes(), Base64.NO_WRAP));
		params.put("Brands", Base64.encodeToString(pingpai.getBytes(), Base64.NO_WRAP));
		params.put("Model", Base64.encodeToString(xinghao.getBytes(), Base64.NO_WRAP));
		params.put("PurchaseState", Base64.encodeToString(buyChengseView.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyShop", Base64.encodeToString(buy_shop_name_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyShopAddress", Base64.encodeToString(buy_shop_address_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("Color", Base64.encodeToString(color_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("AppliCrowd", Base64.encodeToString(syrq_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("GoodsStyle", Base64.encodeToString(clks_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MarketDate", Base64.encodeToString(shangshishijian_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("CertCode", Base64.encodeToString(police_number_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("ChassisCode", Base64.encodeToString(car_number_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MotorCode", Base64.encodeToString(dianji_number_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BatteryModel", Base64.encodeToString(dianping_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyTime", Base64.encodeToString(buy_time_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyPrice", Base64.encodeToString(buy_price_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BatteryCode", Base64.encodeToString(dianping_number_view.getText().toString().getBytes(), Base64.NO_WRAP));
		// picStr is put as it is, without the Base64 step the other values get.
		params.put("imagedatatype", picStr);
		// Sends to the servlet, passing the in_send string resource; the reply comes back to
		// onHttpSuccess or onHttpError on this activity.
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {

	}

	/** 购买成色对话框 */
	private void showChengSeDialog(String title, int items, final int index) {
		// which is the tapped row's position in the items array, so it indexes the same array the
		// listener re-reads for the given index.
		new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (index) {
					case 1:
						String[] buyCsArray = getResources().getStringArray(R.array.buy_cs);
						buyChengseView.setText(buyCsArray[which]);
						break;
					case 2:
						String[] syrqArray = getResources().getStringArray(R.array.buy_syrq);
						syrq_view.setText(syrqArray[which]);
						break;
					case 3:
						String[] clksArray = getResources().getStringArray(R.array.buy_clks);
						clks_view.setText(clksArray[which]);
						break;
				}

			}
		}).show();

	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// The reply is cast to CrjReserveVO, and getResult is compared with "success".
		CrjReserveVO vo = (CrjReserveVO) data.getData();
		// Either result shows the server's message, and the form stays as filled.
		if (vo.getResult().equals("success")) {
			MsgUtil.toast(ctx, vo.getResultvalue());
		} else {
			MsgUtil.toast(ctx, vo.getResultvalue());
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		// A failed request shows the error description, and the form keeps its input.
		MsgUtil.toast(ctx, desc);
	}

	/**
	 * Opens a date picker set to today. The picked date is written as year/month/day with no zero
	 * padding, and the zero-based month gets plus one; for example, month 11, day 5 gives
	 * "…/12/5".
	 */
	private void onCreateDialog() {
		Calendar c = Calendar.getInstance();
		Dialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
				// index is read when a date is set, not when the dialog opens.
				switch (index) {
					case 1:
						shangshishijian_view.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
						break;
					case 2:
						buy_time_view.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
						break;
					case 3:
						loseshijian_view.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
						break;
				}
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}
}
