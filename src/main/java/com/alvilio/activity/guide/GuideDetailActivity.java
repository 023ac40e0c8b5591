/*
 * Displays one guide entry received as a serialized GuideVO under the guideVo extra, filling five
 * text fields from its getters, with the right header button hidden and only back active.
 */
package com.alvilio.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.GuideVO;

public class GuideDetailActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_detail_layout);
		initUI();
	}
	
	private void initUI(){
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setVisibility(View.GONE);
		((TextView)findViewById(R.id.title_view)).setText("详细信息");
		// Requires the launcher to put a GuideVO into the extras bundle under guideVo, as
		// GuideListActivity does for each tapped row.
		GuideVO vo = (GuideVO)getIntent().getExtras().getSerializable("guideVo");
		((TextView)findViewById(R.id.name_content_view)).setText(vo.getName());
		((TextView)findViewById(R.id.bscx_content_view)).setText(vo.getProcess());
		((TextView)findViewById(R.id.clsx_content_view)).setText(vo.getFee());
		((TextView)findViewById(R.id.sfbz_content_view)).setText(vo.getMaterial());
		((TextView)findViewById(R.id.sbcl_content_view)).setText(vo.getDepart());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			GuideDetailActivity.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoginChanged() {

	}

}
