/*
 * Collects watch details in a form and, when opened for editing, prefills it from a MyThinsVO
 * passed in the extras. On submit it checks three required fields, then Base64-encodes every field
 * and sends them with GoodsUploadRequest to GoodsQueryServlet. The inherited type value chooses
 * the mode: 0 adds, any other value edits, and 2 also sends loss-report details. Server replies
 * and errors appear only as toasts.
 */
package com.alvilio.activity.things;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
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

public class WatchAddActivity extends BaseThingsActivity implements
		OnClickListener, HttpCallback {
	/**
	 * Form inputs bound in initUI. Only brand, model and serial number are required on submit.
	 */
	private EditText pingpaiView;
	private EditText xinghao_view;
	private EditText xingzhuang_view;
	private EditText xuliehao_view;
	private EditText color_view;
	private EditText chandi_view;
	private EditText buy_shop_name_view;
	private EditText buy_price_view;

	/**
	 * Trimmed copies of the required inputs, filled on submit before sendPicUploadRequest reads
	 * them.
	 */
	private String pingpai;
	private String xinghao;
	private String xuliehao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watch_add_layout);
		initUI();
		// initData must run after initUI, because it writes prefilled values into the views that
		// initUI looks up.
		initData();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("手表信息");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.choosePic_btn).setOnClickListener(this);
		findViewById(R.id.submit_view).setOnClickListener(this);
		findViewById(R.id.backView).setOnClickListener(this);
		// headIcon and the radio, date and description views below are stored in inherited fields,
		// not in fields declared here.
		headIcon = (ImageView) findViewById(R.id.headIcon_view);

		pingpaiView = (EditText) findViewById(R.id.pingpai_view);
		xinghao_view = (EditText) findViewById(R.id.xinghao_view);
		buy_shop_name_view = (EditText) findViewById(R.id.buy_shop_name_view);
		xingzhuang_view = (EditText) findViewById(R.id.xingzhuang_view);
		xuliehao_view = (EditText) findViewById(R.id.xuliehao_view);
		color_view = (EditText) findViewById(R.id.color_view);
		chandi_view = (EditText) findViewById(R.id.chandi_view);
		buy_price_view = (EditText) findViewById(R.id.buy_price_view);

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
		// With no extras, type and vo keep their existing values; with extras but no "type" key,
		// getInt returns 0, which means add mode.
		bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getInt("type");
			vo = (MyThinsVO) bundle.getSerializable("myThinsVo");
			if (vo != null) {
				goodsUnid = vo.getUnid();
				pingpaiView.setText(vo.getBrands());
				xinghao_view.setText(vo.getModel());
				buy_shop_name_view.setText(vo.getBuyShop());
				xingzhuang_view.setText(vo.getWatchShape());
				xuliehao_view.setText(vo.getSerialCode());
				color_view.setText(vo.getColor());
				chandi_view.setText(vo.getPlaceOrigin());
				buy_price_view.setText(vo.getBuyPrice());

			}
		}

		// Type 2 shows the loss-report section, whose description, date, status and reporting
		// choice are sent only in that mode.
		if (type == 2) {
			findViewById(R.id.lose_add_layout).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
		// Both back controls close the screen without saving.
		case R.id.backView:
			finish();
			break;
		case R.id.choosePic_btn:
			showImgSourcePicker();
			break;
		case R.id.submit_view:
			// The first empty required field shows a toast and stops the submission; nothing is
			// sent until all three are filled.
			pingpai = pingpaiView.getText().toString().trim();
			xinghao = xinghao_view.getText().toString().trim();
			xuliehao = xuliehao_view.getText().toString().trim();
			if (TextUtils.isEmpty(pingpai)) {
				MsgUtil.toast(ctx, "品牌不能为空");
			} else if (TextUtils.isEmpty(xinghao)) {
				MsgUtil.toast(ctx, "型号不能为空");
			} else if (TextUtils.isEmpty(xuliehao)) {
				MsgUtil.toast(ctx, "序列号不能为空");
			} else {
				sendPicUploadRequest();
			}

			break;
		case R.id.loseshijian_view:
			onCreateDialog();
			break;
		default:
			break;
		}
	}

	private void sendPicUploadRequest() {
		// The activity passes itself as the HttpCallback, so the result arrives in onHttpSuccess
		// or onHttpError.
		GoodsUploadRequest request = new GoodsUploadRequest(this, GoodsUploadRequest.GOODS_UPLOAD_CODE, this);

		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		// Values are Base64-encoded with NO_WRAP, so no line breaks enter the form fields;
		// getBytes uses the default charset.
		params.put("loginname", Base64.encodeToString(pf.getString(
				InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name()).getBytes(),
				Base64.NO_WRAP));
		// Any nonzero type is an edit. It needs goodsUnid, which initData takes from the passed
		// MyThinsVO; if it is missing, a toast appears and nothing is sent.
		if (type != 0) {
			params.put("formAction", Base64.encodeToString("goodsEdit"
					.getBytes(), Base64.NO_WRAP));
			if (goodsUnid == null) {
				MsgUtil.toast(ctx, "修改的主键不存在！");
				return;
			}
			params.put("goodsUnid", Base64.encodeToString(goodsUnid.getBytes(),
					Base64.NO_WRAP));
			// The loss date is whatever text the date picker last wrote, and thingsStatus is sent
			// as its decimal string. hasCallPoliceCode must be non-null here, or getBytes throws.
			if (type == 2) {
				String desc = describ_view.getText().toString().trim();
				String loseshijian = loseshijian_view.getText().toString()
						.trim();
				params.put("Memo", Base64.encodeToString(desc.getBytes(),
						Base64.NO_WRAP));
				params.put("LossDate", Base64.encodeToString(loseshijian
						.getBytes(), Base64.NO_WRAP));
				params.put("StatusCode", Base64.encodeToString(String
						.valueOf(thingsStatus).getBytes(), Base64.NO_WRAP));
				params.put("HasCallPoliceCode", Base64.encodeToString(
						hasCallPoliceCode.getBytes(), Base64.NO_WRAP));
			}
		} else {
			params.put("formAction", Base64.encodeToString("goodsAdd"
					.getBytes(), Base64.NO_WRAP));
		}
		// The same fixed goods type is sent in both add and edit modes.
		params.put("goodsType", Base64.encodeToString("50".getBytes(),
				Base64.NO_WRAP));
		// picStr goes in as it is, the one value here not passed through Base64.
		params.put("imagedatatype", picStr);
		params.put("Brands", Base64.encodeToString(pingpai.getBytes(),
				Base64.NO_WRAP));
		params.put("Model", Base64.encodeToString(xinghao.getBytes(),
				Base64.NO_WRAP));
		// Optional fields are sent untrimmed and may be empty strings.
		params.put("BuyShop", Base64.encodeToString(buy_shop_name_view
				.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("Color", Base64.encodeToString(color_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyPrice", Base64.encodeToString(buy_price_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("WatchShape", Base64.encodeToString(xingzhuang_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("PlaceOrigin", Base64.encodeToString(chandi_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));
		params.put("SerialCode", Base64.encodeToString(xuliehao_view.getText()
				.toString().getBytes(), Base64.NO_WRAP));

		request.start("GoodsQueryServlet", R.string.in_send, params);
	}

	private void onCreateDialog() {
		// The picker opens on the current date.
		Calendar c = Calendar.getInstance();
		Dialog dialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker dp, int year,
							int month, int dayOfMonth) {
						// DatePicker months are zero-based, hence month + 1. For example, month 0
						// and day 9 give the text year/1/9, with no zero padding.
						loseshijian_view.setText(new StringBuilder().append(
								year).append("/").append((month + 1))
								.append("/").append(dayOfMonth).toString());
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
						.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// A toast with the server's message appears for "success" and for any other result.
		CrjReserveVO vo = (CrjReserveVO) data.getData();
		if (vo.getResult().equals("success")) {
			MsgUtil.toast(ctx, vo.getResultvalue());
		} else {
			MsgUtil.toast(ctx, vo.getResultvalue());
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		// The form is left filled, so the user can resubmit after an error.
		MsgUtil.toast(ctx, desc);
	}

}
