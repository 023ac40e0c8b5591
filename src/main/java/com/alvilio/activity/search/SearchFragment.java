/*
 * Search tab that filters five shortcut rows by keywords in the typed text and opens the matching
 * activity when a row is tapped. onCreateView inflates the layout, wires the search button and
 * every row to this fragment, and fills views in a fixed order that onClick indexes into. A search
 * first hides all five rows, then a chain of contains checks takes the first keyword found and
 * shows its row or rows. Tapping a row sets an implicit intent action; the search button leaves
 * the action unset, so only row taps start an activity.
 */
package com.alvilio.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvilio.R;
import com.alvilio.util.MsgUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements View.OnClickListener{

	/**
	 * Root of the latest inflation; the rows are looked up under it.
	 */
	private View v;
	private EditText contentView;//搜索内容
	/**
	 * Holds the five rows by position, filled in onCreateView.
	 */
	private List<LinearLayout> views=new ArrayList<LinearLayout>();
	
	public static SearchFragment newInstance(){
		return new SearchFragment();
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
 
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the container argument is not used.
		v = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout, null);
		v.findViewById(R.id.search_view).setOnClickListener(this);
		contentView=(EditText) v.findViewById(R.id.search_textview);
		LinearLayout crg=(LinearLayout) v.findViewById(R.id.crj_layout);
		LinearLayout ajxx=(LinearLayout) v.findViewById(R.id.ajxx_layout);
		LinearLayout allpoint=(LinearLayout) v.findViewById(R.id.all_driver_points_layout);
		LinearLayout driver=(LinearLayout) v.findViewById(R.id.driver_points_layout);
		LinearLayout baoan=(LinearLayout) v.findViewById(R.id.baoan_layout);
		crg.setOnClickListener(this);
		ajxx.setOnClickListener(this);
		allpoint.setOnClickListener(this);
		driver.setOnClickListener(this);
		baoan.setOnClickListener(this);
		// The list is refilled with the rows of each new view. Its order fixes the indexes used in
		// onClick: 0 crj, 1 ajxx, 2 all_driver_points, 3 driver_points, 4 baoan.
		views.clear();
		if(views.size()==0){
			views.add(crg);
			views.add(ajxx);
			views.add(allpoint);
			views.add(driver);
			views.add(baoan);
		}
		return v;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.search_view:
			// Empty or all-blank text only shows a toast and returns, leaving rows as they were.
			String content = contentView.getText().toString().trim();
			if(TextUtils.isEmpty(content)){
				MsgUtil.toast(getActivity(), "搜索内容不能为空");
				return;
			}
			// Hiding every row first means text with no keyword, such as "abc", leaves all five
			// hidden.
			for(int i=0;i<views.size();i++){
				views.get(i).setVisibility(View.GONE);
			}
			// Branches are tested top to bottom and only the first match applies, so text with
			// several keywords maps by the earliest branch: "违法查询" contains 违法, which is tested
			// before 查询, and shows row 2 only. Single characters also match, so "车" alone shows
			// row 2.
			if(content.contains("出入境")){
				views.get(0).setVisibility(View.VISIBLE);
			}else if(content.contains("办理")){
				views.get(0).setVisibility(View.VISIBLE);
			}else if(content.contains("办")){
				views.get(0).setVisibility(View.VISIBLE);
			}else if(content.contains("理")){
				views.get(0).setVisibility(View.VISIBLE);
			}else if(content.contains("预约")){
				views.get(0).setVisibility(View.VISIBLE);
			}else if(content.contains("预")){
				views.get(0).setVisibility(View.VISIBLE);
			}else if(content.contains("约")){
				views.get(0).setVisibility(View.VISIBLE);
			}else if(content.contains("案件")){
				views.get(1).setVisibility(View.VISIBLE);
			}else if(content.contains("案")){
				views.get(1).setVisibility(View.VISIBLE);
			}else if(content.contains("件")){
				views.get(1).setVisibility(View.VISIBLE);
			}else if(content.contains("信息")){
				views.get(1).setVisibility(View.VISIBLE);
			}else if(content.contains("信")){
				views.get(1).setVisibility(View.VISIBLE);
			}else if(content.contains("息")){
				views.get(1).setVisibility(View.VISIBLE);
			}else if(content.contains("全省")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("全")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("省")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("机动车")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("机")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("动")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("车")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("违法")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("违")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("法")){
				views.get(2).setVisibility(View.VISIBLE);
			}else if(content.contains("驾驶")){
				views.get(3).setVisibility(View.VISIBLE);
			}else if(content.contains("驾")){
				views.get(3).setVisibility(View.VISIBLE);
			}else if(content.contains("驶")){
				views.get(3).setVisibility(View.VISIBLE);
			}else if(content.contains("证")){
				views.get(3).setVisibility(View.VISIBLE);
			}else if(content.contains("驾驶证")){
				views.get(3).setVisibility(View.VISIBLE);
			}else if(content.contains("记分")){
				views.get(3).setVisibility(View.VISIBLE);
			}else if(content.contains("保安")){
				views.get(4).setVisibility(View.VISIBLE);
			}else if(content.contains("保")){
				views.get(4).setVisibility(View.VISIBLE);
			}else if(content.contains("安")){
				views.get(4).setVisibility(View.VISIBLE);
			}else if(content.contains("查询")){
				views.get(1).setVisibility(View.VISIBLE);
				views.get(2).setVisibility(View.VISIBLE);
				views.get(3).setVisibility(View.VISIBLE);
				views.get(4).setVisibility(View.VISIBLE);
			}else if(content.contains("查")){
				views.get(1).setVisibility(View.VISIBLE);
				views.get(2).setVisibility(View.VISIBLE);
				views.get(3).setVisibility(View.VISIBLE);
				views.get(4).setVisibility(View.VISIBLE);
			}else if(content.contains("询")){
				views.get(1).setVisibility(View.VISIBLE);
				views.get(2).setVisibility(View.VISIBLE);
				views.get(3).setVisibility(View.VISIBLE);
				views.get(4).setVisibility(View.VISIBLE);
			}
			break;
		// Each row maps to one activity through an implicit action string.
		case R.id.crj_layout:
			intent.setAction("activity.police.entryexitnoticeactivity");
			break;
		case R.id.ajxx_layout:
			intent.setAction("activity.police.caseinfonoticeactivity");
			break;
		case R.id.all_driver_points_layout:
			intent.setAction("activity.police.alltrfficbreaklawactivity");
			break;
		case R.id.driver_points_layout:
			intent.setAction("activity.police.driverpointsactivity");
			break;
		case R.id.baoan_layout:
			intent.setAction("activity.police.ensureactivity");
			break;
		default:
			break;
		}
		// A search click or an unknown id leaves the action null, so nothing is started.
		if(intent.getAction()!=null){
			startActivity(intent);
		}
	}
}
