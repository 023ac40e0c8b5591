/*
 * Lets the user pick a nation from a list read once, at creation, from a raw JSON resource.
 * onCreate must call parseToList before initUI, because initUI builds the row names from vos.
 * Tapping a row returns that entry's nation and id as extras with result code 20 and closes the
 * screen. The back view closes the screen without setting any result.
 */
package com.alvilio.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.NationListRequest;
import com.alvilio.http.response.NationVO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

/**
 * 民族选择
 */
public class NationChooseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Filled by parseToList and read by the item click handler, so a row position indexes the same
	 * entry whose name that row shows.
	 */
	private List<NationVO> vos = new ArrayList<NationVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_choose_layout);
		parseToList();
		initUI();
	}

	/**
	 * 解析raw里面的json文件
	 */
	@SuppressWarnings("unchecked")
	private void parseToList() {
		try {
			InputStream in = getResources().openRawResource(R.raw.nation);
			// The buffer is sized from available() and filled in one read. The bytes are then
			// decoded as UTF-8 text, and NationListRequest.parse turns that text into the list.
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			in.close();
			vos.addAll((List<NationVO>) new NationListRequest().parse(EncodingUtils.getString(buffer, "UTF-8")).getData());
		} catch (Exception e) {
			// A failure in reading or parsing is only logged and leaves vos empty, so the list
			// shows no rows and the activity still opens.
			e.printStackTrace();
		}
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("民族");
		findViewById(R.id.back_view).setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.list_view);
		List<String> names = new ArrayList<String>();
		for (NationVO vo : vos) {
			names.add(vo.getNation());
		}
		// names is built in the same order as vos, which is what lets the click handler map a
		// position back to its NationVO.
		listView.setAdapter(new ArrayAdapter<String>(ctx, R.layout.city_choose_item_ayout, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("nation", vos.get(position).getNation());
				intent.putExtra("id", vos.get(position).getId());
				// Result code 20 and the extras nation and id are what the caller receives in
				// onActivityResult.
				setResult(20, intent);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onLoginChanged() {
	}
}
