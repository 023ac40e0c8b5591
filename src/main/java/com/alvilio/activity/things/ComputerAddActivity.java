/*
 * An Android form screen for adding a computer record, or editing one when a MyThinsVO arrives in
 * the intent extras. Taps route through onClick: date fields open a date picker, choice fields
 * open list dialogs, and the submit button checks brand and serial number before sending every
 * field, Base64-encoded, through GoodsUploadRequest to GoodsQueryServlet. The shared index field
 * tells the date-picker callback which view to fill, so it is set just before each onCreateDialog
 * call. The type extra picks add (0) or edit (nonzero), and type 2 also shows and sends a loss
 * section. Server replies come back through the HttpCallback methods and are shown as toasts.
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
 * Serves as its own click listener and HTTP callback, so every wired view click and every server
 * reply lands in the methods below. Fields such as type, vo, goodsUnid, picStr and ctx are
 * declared in BaseThingsActivity, not here.
 */
public class ComputerAddActivity extends BaseThingsActivity implements View.OnClickListener, HttpCallback {

	/**
	 * Target of the next date-picker result: 1 is the market date, 2 the purchase time, 3 the loss
	 * date. It is read when onDateSet fires, so only the latest tap counts.
	 */
	private int index;

	private TextView shangshishijian_view;
	private TextView buyChengseView;
	private TextView kuanshi_view;
	private TextView wangka_type_one_view;
	private TextView wangka_type_two_view;
	private TextView buy_time_view;
	private EditText pingpaiView;
	/**
	 * Trimmed brand, captured only when submit is tapped. sendPicUploadRequest encodes this copy
	 * rather than reading the view again.
	 */
	private String pingpai;

	private EditText xuliehao_view;
	/**
	 * Trimmed serial number, captured at submit for the empty check. The SerialCode parameter is
	 * read from the view again, without trimming.
	 */
	private String xuliehao;
	private EditText xilie_view;
	private EditText pingmu_size_view;
	private EditText xianka_type_view;
	private EditText neicun_rongliang_view;
	private EditText guangqu_type_view;
	private EditText buy_shop_name_view;
	private EditText buy_shop_address_view;
	private EditText color_view;
	private EditText pingmu_type_view;
	private EditText pingmu_bl_view;
	private EditText xianka_rongliang_view;
	private EditText yingpan_rongliang_view;
	private EditText buy_price_view;
	private EditText caozuo_xitong_view;
	private EditText wangka_shuliang_view;
	private EditText mac_one_view;
	private EditText mac_two_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.computer_add_layout);
		// setContentView must run before initUI looks views up, and initUI before initData,
		// because initData writes into those views.
		initUI();
		initData();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("电脑信息");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.choosePic_btn).setOnClickListener(this);
		findViewById(R.id.submit_view).setOnClickListener(this);
		findViewById(R.id.backView).setOnClickListener(this);
		findViewById(R.id.buy_chengse_layout).setOnClickListener(this);
		buyChengseView = (TextView) findViewById(R.id.buy_chengse_view);
		findViewById(R.id.kuanshi_layout).setOnClickListener(this);
		kuanshi_view = (TextView) findViewById(R.id.kuanshi_view);
		findViewById(R.id.wangka_type_one_layout).setOnClickListener(this);
		findViewById(R.id.wangka_type_two_layout).setOnClickListener(this);
		wangka_type_one_view = (TextView) findViewById(R.id.wangka_type_one_view);
		wangka_type_two_view = (TextView) findViewById(R.id.wangka_type_two_view);

		// These assignments fill fields declared in BaseThingsActivity rather than in this class.
		headIcon = (ImageView) findViewById(R.id.headIcon_view);
		pingpaiView = (EditText) findViewById(R.id.pingpai_view);
		xuliehao_view = (EditText) findViewById(R.id.xuliehao_view);
		xilie_view = (EditText) findViewById(R.id.xilie_view);
		pingmu_size_view = (EditText) findViewById(R.id.pingmu_size_view);
		xianka_type_view = (EditText) findViewById(R.id.xianka_type_view);
		neicun_rongliang_view = (EditText) findViewById(R.id.neicun_rongliang_view);
		guangqu_type_view = (EditText) findViewById(R.id.guangqu_type_view);
		shangshishijian_view = (TextView) findViewById(R.id.shangshishijian_view);
		shangshishijian_view.setOnClickListener(this);
		buy_shop_name_view = (EditText) findViewById(R.id.buy_shop_name_view);
		buy_shop_address_view = (EditText) findViewById(R.id.buy_shop_address_view);
		color_view = (EditText) findViewById(R.id.color_view);
		pingmu_type_view = (EditText) findViewById(R.id.pingmu_type_view);
		pingmu_bl_view = (EditText) findViewById(R.id.pingmu_bl_view);
		xianka_rongliang_view = (EditText) findViewById(R.id.xianka_rongliang_view);
		yingpan_rongliang_view = (EditText) findViewById(R.id.yingpan_rongliang_view);
		buy_time_view = (TextView) findViewById(R.id.buy_time_view);
		buy_time_view.setOnClickListener(this);
		buy_price_view = (EditText) findViewById(R.id.buy_price_view);
		caozuo_xitong_view = (EditText) findViewById(R.id.caozuo_xitong_view);
		wangka_shuliang_view = (EditText) findViewById(R.id.wangka_shuliang_view);
		mac_one_view = (EditText) findViewById(R.id.mac_one_view);
		mac_two_view = (EditText) findViewById(R.id.mac_two_view);

		things_status_group = (RadioGroup) findViewById(R.id.things_status_group);
		report_group = (RadioGroup) findViewById(R.id.report_group);
		lose_radiobtn = (RadioButton) findViewById(R.id.lose_radiobtn);
		booties_radiobtn = (RadioButton) findViewById(R.id.booties_radiobtn);
		yes_radiobtn = (RadioButton) findViewById(R.id.yes_radiobtn);
		not_radiobtn = (RadioButton) findViewById(R.id.not_radiobtn);
		// The check-change listeners come from BaseThingsActivity; this method only attaches them.
		things_status_group.setOnCheckedChangeListener(mChangeStatusGroup);
		report_group.setOnCheckedChangeListener(mChangeReportGroup);
		loseshijian_view = (TextView) findViewById(R.id.loseshijian_view);
		loseshijian_view.setOnClickListener(this);
		describ_view = (EditText) findViewById(R.id.describ_view);
	}

	private void initData() {
		// With no extras, nothing is pre-filled and type is left as it was.
		bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getInt returns 0 for a missing key, so extras without "type" make the screen
			// an add form.
			type = bundle.getInt("type");
			vo = (MyThinsVO) bundle.getSerializable("myThinsVo");
			if (vo != null) {
				// This key is needed for any edit submit. If vo is absent it keeps its prior
				// value, and a null key stops the submit in sendPicUploadRequest.
				goodsUnid = vo.getUnid();
				pingpaiView.setText(vo.getBrands());
				xilie_view.setText(vo.getGoodsSeries());
				pingmu_size_view.setText(vo.getScreenSize());
				xianka_type_view.setText(vo.getGraphicsCardType());
				neicun_rongliang_view.setText(vo.getMemoryCapacity());
				guangqu_type_view.setText(vo.getCdromType());
				shangshishijian_view.setText(vo.getMarketDate());
				buyChengseView.setText(vo.getPurchaseState());
				buy_shop_name_view.setText(vo.getBuyShop());
				buy_shop_address_view.setText(vo.getBuyShopAddress());
				kuanshi_view.setText(vo.getGoodsStyle());
				xuliehao_view.setText(vo.getSerialCode());
				wangka_type_one_view.setText(vo.getNetworkCardType1());
				wangka_type_two_view.setText(vo.getNetworkCardType2());

				color_view.setText(vo.getColor());
				pingmu_type_view.setText(vo.getScreenType());
				pingmu_bl_view.setText(vo.getScreenProportion());
				xianka_rongliang_view.setText(vo.getGraphicsCapacity());
				yingpan_rongliang_view.setText(vo.getHarddiskCapacity());
				buy_time_view.setText(vo.getBuyTime());
				buy_price_view.setText(vo.getBuyPrice());
				caozuo_xitong_view.setText(vo.getOperateSystem());
				wangka_shuliang_view.setText(vo.getNetworkCardNum());
				mac_one_view.setText(vo.getMacCode1());
				mac_two_view.setText(vo.getMacCode2());
			}
		}
		// Only type 2 reveals the loss section, and only type 2 sends its values.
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
		case R.id.shangshishijian_view:
			// Set before opening the picker so that onDateSet writes the market date.
			index = 1;
			onCreateDialog();
			break;
		case R.id.buy_chengse_layout:
			// The last argument chooses the view the picked item fills: 1 purchase condition, 2
			// style, 3 and 4 the first and second network card types.
			showChengSeDialog("购买成色", R.array.buy_cs, 1);
			break;
		case R.id.buy_time_view:
			index = 2;
			onCreateDialog();
			break;
		case R.id.choosePic_btn:
			showImgSourcePicker();
			break;
		case R.id.submit_view:
			pingpai = pingpaiView.getText().toString().trim();
			xuliehao = xuliehao_view.getText().toString().trim();
			// Only brand and serial number are required. Both are checked after trimming, so input
			// made only of spaces counts as empty. Brand is checked first, so one toast shows at a
			// time.
			if (TextUtils.isEmpty(pingpai)) {
				MsgUtil.toast(ctx, "品牌不能为空");
			} else if (TextUtils.isEmpty(xuliehao)) {
				MsgUtil.toast(ctx, "序列号不能为空");
			} else {
				// This call sends the whole form together with picStr in one request.
				sendPicUploadRequest();
			}
			break;
		case R.id.kuanshi_layout:
			showChengSeDialog("款式", R.array.computer_kuanshi_arry, 2);
			break;
		case R.id.wangka_type_one_layout:
			showChengSeDialog("网卡类型", R.array.wangka_type_arry, 3);
			break;
		case R.id.wangka_type_two_layout:
			showChengSeDialog("网卡类型", R.array.wangka_type_arry, 4);
			break;
		case R.id.loseshijian_view:
			index = 3;
			onCreateDialog();
			break;
		}
	}

	/**
	 * Each value except imagedatatype is Base64 of the string's default-charset bytes. NO_WRAP
	 * stops line breaks being inserted, so "abc" becomes exactly "YWJj".
	 */
	private void sendPicUploadRequest() {
		GoodsUploadRequest request = new GoodsUploadRequest(this, GoodsUploadRequest.GOODS_UPLOAD_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		// The login name is read from saved preferences and encoded like every other field.
		params.put("loginname", Base64.encodeToString(pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name()).getBytes(), Base64.NO_WRAP));
		// Any nonzero type is an edit: it sends goodsEdit and needs goodsUnid. Type 0 sends
		// goodsAdd with no key.
		if (type != 0) {
			params.put("formAction", Base64.encodeToString("goodsEdit".getBytes(), Base64.NO_WRAP));
			if (goodsUnid == null) {
				MsgUtil.toast(ctx, "修改的主键不存在！");
				// Returning here sends nothing; the request built above is dropped.
				return;
			}
			params.put("goodsUnid", Base64.encodeToString(goodsUnid.getBytes(), Base64.NO_WRAP));
			// Loss details: the description, the loss date text and the two radio-derived codes
			// held in base-class fields.
			if (type == 2) {
				String desc = describ_view.getText().toString().trim();
				String loseshijian = loseshijian_view.getText().toString().trim();
				params.put("Memo", Base64.encodeToString(desc.getBytes(), Base64.NO_WRAP));
				params.put("LossDate", Base64.encodeToString(loseshijian.getBytes(), Base64.NO_WRAP));
				// The status int is turned into decimal text before encoding, so 1 becomes "1" and
				// then "MQ==".
				params.put("StatusCode", Base64.encodeToString(String.valueOf(thingsStatus).getBytes(), Base64.NO_WRAP));
				params.put("HasCallPoliceCode", Base64.encodeToString(hasCallPoliceCode.getBytes(), Base64.NO_WRAP));
			}
		} else {
			params.put("formAction", Base64.encodeToString("goodsAdd".getBytes(), Base64.NO_WRAP));
		}
		// Every request from this screen sends the same goodsType value, whether it adds or edits.
		params.put("goodsType", Base64.encodeToString("40".getBytes(), Base64.NO_WRAP));
		// picStr is a base-class field put in as it stands, without the Base64 step the other
		// fields get.
		params.put("imagedatatype", picStr);
		params.put("Brands", Base64.encodeToString(pingpai.getBytes(), Base64.NO_WRAP));
		params.put("Color", Base64.encodeToString(color_view.getText().toString().getBytes(), Base64.NO_WRAP));
		// Date fields send whatever text their view holds: the value loaded from vo, the
		// year/month/day text written by the picker, or an empty string.
		params.put("MarketDate", Base64.encodeToString(shangshishijian_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyTime", Base64.encodeToString(buy_time_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyPrice", Base64.encodeToString(buy_price_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyShop", Base64.encodeToString(buy_shop_name_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("BuyShopAddress", Base64.encodeToString(buy_shop_address_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("PurchaseState", Base64.encodeToString(buyChengseView.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("GoodsSeries", Base64.encodeToString(xilie_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("ScreenType", Base64.encodeToString(pingmu_type_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("ScreenSize", Base64.encodeToString(pingmu_size_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("ScreenProportion", Base64.encodeToString(pingmu_bl_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("GraphicsCardType", Base64.encodeToString(xianka_type_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("GraphicsCapacity", Base64.encodeToString(xianka_rongliang_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MemoryCapacity", Base64.encodeToString(neicun_rongliang_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("HarddiskCapacity", Base64.encodeToString(yingpan_rongliang_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("CdromType", Base64.encodeToString(guangqu_type_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("GoodsStyle", Base64.encodeToString(kuanshi_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("OperateSystem", Base64.encodeToString(caozuo_xitong_view.getText().toString().getBytes(), Base64.NO_WRAP));
		// Read from the view directly, so any leading or trailing spaces are kept here.
		params.put("SerialCode", Base64.encodeToString(xuliehao_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("NetworkCardNum", Base64.encodeToString(wangka_shuliang_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("NetworkCardType1", Base64.encodeToString(wangka_type_one_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MacCode1", Base64.encodeToString(mac_one_view.getText().toString().getBytes(), Base64.NO_WRAP));

		params.put("NetworkCardType2", Base64.encodeToString(wangka_type_two_view.getText().toString().getBytes(), Base64.NO_WRAP));
		params.put("MacCode2", Base64.encodeToString(mac_two_view.getText().toString().getBytes(), Base64.NO_WRAP));

		// Sent with the in_send string resource. The reply arrives in onHttpSuccess or onHttpError
		// with this request's code as backCode.
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}

	/**
	 * Shows the items array as a list. The chosen position is used to index an array reloaded
	 * inside the callback, so each caller's items resource must match the array used for its index
	 * case, or the wrong text or an out-of-range index results.
	 */
	private void showChengSeDialog(String title, int items, final int index) {
		new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// This index is the final parameter, which hides the field, so date-picker taps
				// never change which view a list dialog fills.
				switch (index) {
				case 1:
					String[] buyCsArray = getResources().getStringArray(R.array.buy_cs);
					buyChengseView.setText(buyCsArray[which]);
					break;
				case 2:
					String[] kuanshiArray = getResources().getStringArray(R.array.computer_kuanshi_arry);
					kuanshi_view.setText(kuanshiArray[which]);
					break;
				case 3:
					String[] wangkaTypeOneArray = getResources().getStringArray(R.array.wangka_type_arry);
					wangka_type_one_view.setText(wangkaTypeOneArray[which]);
					break;
				case 4:
					String[] wangkaTypeTwoArray = getResources().getStringArray(R.array.wangka_type_arry);
					wangka_type_two_view.setText(wangkaTypeTwoArray[which]);
					break;
				}
			}
		}).show();
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// The cast expects GoodsUploadRequest to deliver a CrjReserveVO as the response data.
		CrjReserveVO result = (CrjReserveVO) data.getData();
		// A "success" result and any other result both show the server's message.
		if (result.getResult().equals("success")) {
			MsgUtil.toast(ctx, result.getResultvalue());
		} else {
			MsgUtil.toast(ctx, result.getResultvalue());
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		// The failure description is shown as it is; the form stays open for another attempt.
		MsgUtil.toast(ctx, desc);
	}

	/**
	 * Opens a date picker preset to the current date. The result goes to whichever view the index
	 * field names when onDateSet runs, and any other index value is ignored.
	 */
	private void onCreateDialog() {
		Calendar c = Calendar.getInstance();
		Dialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
				switch (index) {
				case 1:
					// DatePicker months start at 0, hence the +1. Parts are not zero-padded, so
					// month value 0 prints as 1 and day 7 prints as 7.
					shangshishijian_view.setText(new StringBuilder().append(year).append("/").append((month + 1)).append("/").append(dayOfMonth));
					break;
				case 2:
					buy_time_view.setText(new StringBuilder().append(year).append("/").append((month + 1)).append("/").append(dayOfMonth));
					break;
				case 3:
					loseshijian_view.setText(new StringBuilder().append(year).append("/").append((month + 1)).append("/").append(dayOfMonth));
					break;
				}
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		// The dialog is shown directly, not through the Activity's managed dialog mechanism.
		dialog.show();
	}
}
