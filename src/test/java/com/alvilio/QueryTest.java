/*
 * Covers the case, car violation, driver points and guard queries: each reached from a home row,
 * filled in and sent to the test server, plus each form's field checks, captcha and not-found
 * replies. type takes id and text pairs; submit reads the toast right after the tap, which fits
 * checks done before any request, while waitToast and waitStarted wait for answers that arrive
 * later. Captcha fields are filled from Code's current code, read after the picture it belongs to
 * has been made. The last test feeds replies missing a key to three query requests and expects the
 * parse-error code.
 */
package com.alvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.alvilio.StartTest.errorFor;
import static com.alvilio.StartTest.homeRow;
import static com.alvilio.StartTest.next;
import static com.alvilio.StartTest.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvilio.cons.ShareActivitys;
import com.alvilio.http.CarCreditQueryServletRequest;
import com.alvilio.http.CarIllegalQueryServletRequest;
import com.alvilio.http.CaseInfoQueryRequest;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.view.Code;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueryTest {
	/**
	 * The ID the tests use where the server is expected to find a match.
	 */
	private static final String ID = "330102198001011234";

	@Rule
	public ServerRule rule = new ServerRule();

	private static void type(Activity a, Object... idsAndTexts) {
		// Arguments come in pairs of view id then text; an odd count throws when the last id has
		// no text.
		for (int i = 0; i < idsAndTexts.length; i += 2) {
			((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
		}
	}

	/** Taps the form's submit button and gives the toast it shows at once. */
	private static String submit(Activity a) {
		// The click runs at once, so the latest toast is the one a failed field check shows; a
		// reply from the server would come later.
		a.findViewById(R.id.next_view).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	private static void waitStarted(Activity a) throws Exception {
		ServerRule.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
	}

	private static void waitToast(String text) throws Exception {
		ServerRule.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void caseInfoFromHomeRow3ShowsTheCaseWithItsMeasures() throws Exception {
		Activity notice = homeRow(3);
		notice.findViewById(R.id.next_view).performClick();
		Activity search = next(notice);
		((Spinner) search.findViewById(R.id.spinner1)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		type(search, R.id.bar_name_view, "张三", R.id.person_no_view, ID, R.id.mobile_view, "13800000000",
				R.id.identify_num_view, Code.getInstance().getCode().toLowerCase());
		search.findViewById(R.id.next_view).performClick();
		Activity detail = next(search);
		assertEquals("李四电动车被盗案", text(detail, R.id.ajmc_view));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.qzcs_view).getVisibility());
		View measure = detail.findViewById(R.id.add_layout);
		assertEquals("赵五", ((TextView) measure.findViewById(R.id.name_view)).getText().toString());
		assertEquals("刑事拘留", ((TextView) measure.findViewById(R.id.qzcs_view)).getText().toString());
	}

	@Test
	public void caseSearchChecksItsFieldsAndCaptchaAndSaysWhenNothingIsFound() throws Exception {
		Activity search = StartTest.open(new Intent(ShareActivitys.CASE_INFO_SEARCH_ACTIVITY));
		assertEquals("报案人姓名不能为空", submit(search));
		search.findViewById(R.id.radioButton2).performClick();
		type(search, R.id.bar_name_view, "张三");
		assertEquals("被害人姓名不能为空", submit(search));
		type(search, R.id.bhr_name_view, "李四");
		assertEquals("身份证号不能为空", submit(search));
		type(search, R.id.person_no_view, "330102198502022345");
		assertEquals("手机号不能为空", submit(search));
		type(search, R.id.mobile_view, "13800000000", R.id.identify_num_view, "0000");
		// A captcha of 0000 differs from the current code, so the form refuses it before any
		// request.
		assertEquals("验证码不正确", submit(search));

		// the victim's case is a criminal one; the form starts on administrative cases
		type(search, R.id.identify_num_view, Code.getInstance().getCode());
		search.findViewById(R.id.next_view).performClick();
		waitToast("未查询到相关案件信息");
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void carViolationsFromHomeRow4WithThePickedTypeListThemAndOpenOne() throws Exception {
		Activity law = homeRow(4);
		law.findViewById(R.id.car_type_view).performClick();
		// The car type field starts a chooser; the test opens it, picks row 0 and passes its
		// result back, and the field then shows the chosen type.
		Intent pick = shadowOf(law).getNextStartedActivity();
		Activity chooser = StartTest.open(new Intent(pick));
		((ListView) chooser.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		shadowOf(law).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		assertEquals("大型汽车", text(law, R.id.car_type_view));
		type(law, R.id.car_number_view, "A12345", R.id.car_identify_num_view, "123456");
		law.findViewById(R.id.next_view).performClick();
		Activity list = next(law);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		// Position 1 is the first violation below the header; the row view is built through the
		// adapter so its time can be read and then passed with the click.
		View first = rows.getAdapter().getView(1, null, rows);
		assertEquals("2026-12-03 08:15", ((TextView) first.findViewById(R.id.time_view)).getText().toString());
		rows.performItemClick(first, 1, 0);
		Activity detail = next(list);
		assertEquals("杭州市文一路与学院路交叉口", text(detail, R.id.address_view));
		assertEquals("96", text(detail, R.id.scz_view));
	}

	@Test
	public void violationQueryChecksItsFieldsAndTellsAnUnknownCarFromOneWithoutViolations() throws Exception {
		Activity law = StartTest.open(new Intent(ShareActivitys.ALL_TRFFIC_BREAK_LAW_ACTIVITY));
		assertEquals("车牌号不能为空", submit(law));
		type(law, R.id.car_number_view, "B67890");
		assertEquals("车辆识别号不能为空", submit(law));
		type(law, R.id.car_identify_num_view, "000000");
		law.findViewById(R.id.next_view).performClick();
		// The list reply arrives later, so the test waits for the result screen to start before
		// reading it.
		waitStarted(law);
		assertEquals("浙B67890 车辆没有查询到非现场违法记录！（请核对输入的“车辆识别号”是否正确）。",
				text(next(law), R.id.result_view));
		// The same car with the right identification number has no violations, which the result
		// screen reports with a different message.
		type(law, R.id.car_identify_num_view, "654321");
		law.findViewById(R.id.next_view).performClick();
		assertEquals("浙B67890 无非现场违法", text(next(law), R.id.result_view));
	}

	@Test
	public void driverPointsFromHomeRow5ShowTheLicence() throws Exception {
		Activity form = homeRow(5);
		type(form, R.id.file_number_view, "330100123456", R.id.driving_license_view, ID);
		form.findViewById(R.id.next_view).performClick();
		Activity detail = next(form);
		assertEquals("张三", text(detail, R.id.name_view));
		assertEquals("C1", text(detail, R.id.jszxh_view));
		assertEquals("6", text(detail, R.id.score_view));
	}

	@Test
	public void driverPointsFormChecksItsFieldsAndShowsWhenNoLicenceMatches() throws Exception {
		Activity form = StartTest.open(new Intent(ShareActivitys.DRIVER_POINTS_ACTIVITY));
		assertEquals("档案编号不能为空", submit(form));
		type(form, R.id.file_number_view, "330100123456");
		assertEquals("驾驶证号不能为空", submit(form));
		type(form, R.id.driving_license_view, "330102198502022345");
		form.findViewById(R.id.next_view).performClick();
		// A non-matching licence still opens the detail screen, with an empty name and a not-found
		// remark.
		Activity detail = next(form);
		assertEquals("未查询到该驾驶证信息，请核对档案编号和驾驶证号", text(detail, R.id.remark_view));
		assertEquals("", text(detail, R.id.name_view));
	}

	@Test
	public void guardCheckFromHomeRow6SaysThePersonIsAGuard() throws Exception {
		Activity form = homeRow(6);
		type(form, R.id.person_no_view, ID, R.id.ensure_number_view, "BA3301001",
				R.id.identify_num_view, Code.getInstance().getCode());
		form.findViewById(R.id.next_view).performClick();
		waitToast("身份证号为：" + ID + "的公民是保安");
	}

	@Test
	public void guardCheckChecksItsFieldsAndCaptchaAndReportsAnUnknownGuard() throws Exception {
		Activity form = StartTest.open(new Intent(ShareActivitys.ENSURE_ACTIVITY));
		assertEquals("身份证号码不能为空", submit(form));
		type(form, R.id.person_no_view, ID);
		assertEquals("保安号不能为空", submit(form));
		type(form, R.id.ensure_number_view, "BA3301002");
		assertEquals("验证码不能为空", submit(form));
		type(form, R.id.identify_num_view, "0000");
		assertEquals("验证码不正确", submit(form));
		// a new picture: only its code counts from now on
		form.findViewById(R.id.yanzhengma_img).performClick();
		type(form, R.id.identify_num_view, Code.getInstance().getCode());
		form.findViewById(R.id.next_view).performClick();
		waitToast("未查询到该保安信息，请核对身份证号和保安号");
	}

	@Test
	public void queryRepliesLackingAKeyReachTheErrorCallback() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Each empty reply lacks the keys its request needs, so each must reach the error callback
		// as PARSE_ERROR.
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new CaseInfoQueryRequest(ctx, 10, c), "{}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new CarIllegalQueryServletRequest(ctx, 10, c), "{}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new CarCreditQueryServletRequest(ctx, 10, c), "{}"));
	}
}
