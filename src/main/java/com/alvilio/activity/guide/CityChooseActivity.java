/*
 * Shows a fixed list of eleven city names and hands the chosen one on to another screen as its
 * name and its list position. How the choice is delivered depends on the launching intent. With
 * comeflag 0 or absent, the choice is returned as result code 20, or sent to a fixed action when
 * index is 2. With any other comeflag, it starts whatever action the caller put in the action
 * extra. The adapter and the click handler both index the same citys array, so a list position and
 * an array index always agree.
 */
package com.alvilio.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

public class CityChooseActivity extends BaseActivity implements View.OnClickListener{

/**
 * Order matters because callers receive the position, and the guide and contact screens map
 * positions 0 to 10 to their own data files. Reordering or inserting entries here shifts every one
 * of those mappings.
 */
private String[] citys = {"杭州","宁波","温州","湖州","嘉兴","绍兴","金华","衢州","舟山","台州","丽水"};
	
	private LayoutInflater inflater;
	
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_choose_layout);
		initUI();
	}
	
	private void initUI(){
		findViewById(R.id.back_view).setOnClickListener(this);
		((TextView)findViewById(R.id.title_view)).setText("城市");
		inflater = LayoutInflater.from(ctx);
		listView = (ListView)findViewById(R.id.list_view);
		CityAdapter adapter = new CityAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				Intent mIntent = getIntent();
				Intent intent = new Intent();
				
				// A missing comeflag reads as 0. A plain startActivityForResult from the list
				// screens sends no comeflag, so that path ends in setResult.
				int comeFlag = mIntent.getIntExtra("comeflag", 0);
				if(comeFlag == 0){
					int mIndex = mIntent.getIntExtra("index", 0);
					if(mIndex == 2){
						intent.setAction("activity.police.entryexitorderactivity");
						intent.putExtra("cityName", citys[position]);
						intent.putExtra("position", position);
						startActivity(intent);
					}else{
						intent.putExtra("cityName", citys[position]);
						intent.putExtra("position", position);
						// Result code 20 is the value the list screens test in onActivityResult,
						// and they ignore any other code.
						setResult(20,intent);
					}
					CityChooseActivity.this.finish();
				}else{
					// Example: from the service guide menu with comeflag 1, tapping position 0
					// starts the guide list action with cityName set to the first entry and
					// position 0. This screen then finishes.
					intent.setAction(mIntent.getStringExtra("action"));
					intent.putExtra("cityName", citys[position]);
					intent.putExtra("position", position);
					startActivity(intent);
					CityChooseActivity.this.finish();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			CityChooseActivity.this.finish();
		default:
			break;
		}
	}
	
	static class ViewHolder{
		
		TextView cityNameView;
	}
	
	class CityAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return citys.length;
		}

		@Override
		public Object getItem(int position) {
			return citys[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pointNo, View v, ViewGroup parent) {
			if(null == v){
				v = inflater.inflate(R.layout.city_choose_item_ayout, null);
			}
			// A recycled row already carries its ViewHolder in its tag, so city_view is looked up
			// only once for each inflated row.
			ViewHolder holder = (ViewHolder)v.getTag();
			if(null == holder){
				holder = new ViewHolder();
				holder.cityNameView = (TextView)v.findViewById(R.id.city_view);
				v.setTag(holder);
			}
			holder.cityNameView.setText(citys[pointNo]);
			return v;
		}
		
	}

	@Override
	public void onLoginChanged() {

	}

}
