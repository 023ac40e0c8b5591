/*
 * Builds a car-type picker from a raw JSON resource read when the screen is created. parseToList
 * fills vos, then initUI turns it into a plain text list, so the two calls must keep that order.
 * Row names and vos share one order, which lets the click handler map a tapped position back to
 * its CarTypeVO.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.CarTypeListRequest;
import com.alvilio.http.response.CarTypeVO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆类型选择：选中后以结果码20返回 carTypeName 和 carId
 *
 */
public class CarTypeChooseActivity extends BaseActivity implements View.OnClickListener {

	private List<CarTypeVO> vos = new ArrayList<CarTypeVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_style_layout);
		parseToList();
		initUI();
	}

	/**
	 * 解析raw里面的车型json文件
	 */
	@SuppressWarnings("unchecked")
	private void parseToList() {
		try {
			InputStream in = getResources().openRawResource(R.raw.cartype);
			// The buffer is sized from available() and filled in one read before the stream is
			// closed.
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			in.close();
			// The bytes are decoded as UTF-8 text. The result of getData is cast without a check,
			// which is why the unchecked warning is suppressed.
			vos.addAll((List<CarTypeVO>) new CarTypeListRequest().parse(new String(buffer, "UTF-8")).getData());
		} catch (Exception e) {
			// A read or parse error is only logged. vos then stays empty, and the screen opens
			// with no rows.
			e.printStackTrace();
		}
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("车辆类型");
		findViewById(R.id.back_view).setOnClickListener(this);
		List<String> names = new ArrayList<String>();
		for (CarTypeVO vo : vos) {
			names.add(vo.getTypeName());
		}
		ListView listView = (ListView) findViewById(R.id.list_view);
		// android.R.layout.simple_list_item_1 is the platform's single-TextView row, which
		// ArrayAdapter fills with each name.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("carTypeName", vos.get(position).getTypeName());
				intent.putExtra("carId", vos.get(position).getId());
				setResult(20, intent);
				finish();
			}
		});
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		// A click from any view other than back_view falls through the switch and does nothing.
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		}
	}
}
