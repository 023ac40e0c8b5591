/*
 * Collects a plate number, a vehicle type and an identification number, checks that none is empty,
 * and sends a violation query. On a non-null reply it opens the list screen with the returned
 * record, its flag and the prefixed plate. The vehicle type is picked on a separate chooser screen
 * whose result updates both the label and carId. The request sends carId, not the label text.
 * carNumber is kept as a field because onHttpSuccess needs it again when the asynchronous reply
 * arrives.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.CarIllegalQueryServletRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CaptureVO;
import com.alvilio.util.MsgUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 全省机动车违法记录查询
 * 
 * */
public class AllTrfficBreakLawActivity extends BaseActivity implements
		View.OnClickListener, HttpCallback {

	private EditText carNumberView;
	private TextView carTypeView;
	private EditText carIdentifyNumView;
	private String carNumber;
	/**
	 * Type code sent as "cartype". It starts at "02" alongside the initial label set in initUI,
	 * and only a chooser result replaces it.
	 */
	private String carId = "02";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_trffic_break_in_layout);
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("录入信息");
		findViewById(R.id.next_view).setOnClickListener(this);
		findViewById(R.id.back_view).setOnClickListener(this);

		carNumberView = (EditText) findViewById(R.id.car_number_view);
		carTypeView = (TextView) findViewById(R.id.car_type_view);
		carTypeView.setText("小型汽车");
		carTypeView.setOnClickListener(this);
		carIdentifyNumView = (EditText) findViewById(R.id.car_identify_num_view);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		// 车辆类型选择
		case R.id.car_type_view:
			Intent intent = new Intent("activity.police.cartypeChooseactivity");
			// Request code 100 is passed, but onActivityResult checks only the result code.
			startActivityForResult(intent, 100);

			break;
		// 提交信息
		case R.id.next_view:
			// Each check stops at the first empty field and shows that field's toast, so at most
			// one message appears per tap. The vehicle-type text is checked here but not sent.
			carNumber = carNumberView.getText().toString().trim();
			String carType = carTypeView.getText().toString().trim();
			String carIdentify = carIdentifyNumView.getText().toString().trim();

			if (TextUtils.isEmpty(carNumber)) {
				Toast.makeText(context, "车牌号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			if (TextUtils.isEmpty(carType)) {
				Toast.makeText(context, "汽车类型不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			if (TextUtils.isEmpty(carIdentify)) {
				Toast.makeText(context, "车辆识别号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			sendRequest(carNumber, carType, carIdentify);
			break;
		}
	}

	private void sendRequest(String carNumber, String carType,
			String carIdentify) {
		CarIllegalQueryServletRequest request = new CarIllegalQueryServletRequest(ctx, CarIllegalQueryServletRequest.CAR_ILLEAGE_QUERY_CODE, this);

		String carNum = null;
		try {
			// The fixed prefix character is added before UTF-8 URL-encoding, so a typed "A12345"
			// is sent as the encoded form of the prefixed plate. onHttpSuccess rebuilds the same
			// prefixed plate, unencoded, for display.
			carNum = URLEncoder.encode("浙" + carNumber, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("carid", carNum);
		params.put("cartype", carId);
		params.put("carno", carIdentify);
		params.put("source", "APP");
		request.start("CarIllegalQueryServlet", R.string.in_send, params);
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// The isFinishing guard keeps a late reply from starting a new screen after the user has
		// left this one. A null payload opens nothing.
		if (!isFinishing()) {
			if (data.getData() != null) {
				CaptureVO vo = (CaptureVO) data.getData();
				Intent intent = new Intent("activity.police.alltrfficbreaklistactivity");
				Bundle bundle = new Bundle();
				bundle.putSerializable("vo", vo);
				intent.putExtra("flag", vo.getIllegalflag());
				intent.putExtra("carNumber", "浙" + carNumber);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if (!isFinishing()) {
			MsgUtil.toast(ctx, desc);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20 marks a chosen type. Any other code keeps the current label and carId
		// unchanged.
		if (20 == resultCode) {
			String carTypeName = data.getExtras().getString("carTypeName");
			carId = data.getExtras().getString("carId");
			carTypeView.setText(carTypeName);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
