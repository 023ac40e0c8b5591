/*
 * Builds the case detail page at runtime from the CaseVO under the intent's "vo" extra. For each
 * case record it inflates a summary block and appends it to add_layout. It then appends one
 * numbered row for each measure record of that case, so the blocks and their rows interleave in
 * order. The qzcs_view section is revealed only when some case has measure rows. A case list that
 * is null or empty shows a toast instead.
 */
package com.alvilio.activity.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.CaseDealVO;
import com.alvilio.http.response.CaseInfoVO;
import com.alvilio.http.response.CaseVO;
import com.alvilio.util.MsgUtil;

import java.util.List;

/**
 * 案件信息详情
 * 
 * */
public class CaseDetailActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.case_info_detail_layout);
		((TextView) findViewById(R.id.title_view)).setText("详情");

		findViewById(R.id.back_view).setOnClickListener(this);
		Bundle bundle = getIntent().getExtras();
		CaseVO vo = (CaseVO) bundle.getSerializable("vo");
		refreshUI(vo);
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

		default:
			break;
		}
	}

	private void refreshUI(CaseVO vo) {
		LinearLayout addLayout = (LinearLayout) findViewById(R.id.add_layout);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// A null record shows nothing, not even the empty-data toast.
		if (vo != null) {
			List<CaseInfoVO> vos = vo.getVos();
			if (vos != null && vos.size() > 0) {
				for (int i = 0; i < vos.size(); i++) {
					CaseInfoVO caseInfoVO = vos.get(i);

					// Views are inflated with no parent and added afterwards. Each block becomes a
					// direct child of add_layout in loop order.
					View topView = inflater.inflate(
							R.layout.case_detail_top_layout, null);
					((TextView) topView.findViewById(R.id.ajmc_view))
							.setText(caseInfoVO.getCasename());
					((TextView) topView.findViewById(R.id.zjxz_view))
							.setText(caseInfoVO.getCaseproperty());
					((TextView) topView.findViewById(R.id.ajzt_view))
							.setText(caseInfoVO.getCasestate());
					((TextView) topView.findViewById(R.id.badw_view))
							.setText(caseInfoVO.getCbdwname());
					((TextView) topView.findViewById(R.id.bary_view))
							.setText(caseInfoVO.getCbrname());
					((TextView) topView.findViewById(R.id.jyaq_view))
							.setText(caseInfoVO.getCasejyaq());
					((TextView) topView.findViewById(R.id.sary_view))
							.setText(caseInfoVO.getCaseryname());
					((TextView) topView.findViewById(R.id.sadw_view))
							.setText(caseInfoVO.getCasedwname());
					addLayout.addView(topView);

					if (caseInfoVO.getVos() != null
							&& caseInfoVO.getVos().size() != 0) {
						// Looked up on the whole activity, this shows the shared section as soon
						// as any case has rows. It stays as laid out if no case has any.
						findViewById(R.id.qzcs_view).setVisibility(View.VISIBLE);

						List<CaseDealVO> caseDealVOs = caseInfoVO.getVos();
						for (int j = 0; j < caseDealVOs.size(); j++) {
							CaseDealVO caseDealVO = caseDealVOs.get(j);
							// Numbering restarts for each case, so every case's rows read 1, 2, 3
							// regardless of earlier cases.
							View bottomView = inflater.inflate(
									R.layout.case_detail_bottom_item_layout,
									null);
							((TextView) bottomView.findViewById(R.id.number_view))
									.setText((j + 1) + "");
							((TextView) bottomView.findViewById(R.id.name_view))
									.setText(caseDealVO.getQzcsryname());
							((TextView) bottomView.findViewById(R.id.sex_view))
									.setText(caseDealVO.getQzcsrysex());
							((TextView) bottomView.findViewById(R.id.age_view))
									.setText(caseDealVO.getQzcsryage());
							((TextView) bottomView.findViewById(R.id.qzcs_view))
									.setText(caseDealVO.getQzcslx());
							((TextView) bottomView.findViewById(R.id.time_view))
									.setText(caseDealVO.getQzcskssj());
							((TextView) bottomView.findViewById(R.id.status_view))
									.setText(caseDealVO.getJsfs());
							addLayout.addView(bottomView);

						}
					}
				}

			} else {
				// Reached when the record's case list is null or empty.
				MsgUtil.toast(ctx, "暂无数据");
			}
		}
	}
}
