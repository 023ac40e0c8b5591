/*
 * Walks the entry-exit booking and progress query from the home screen against the test server,
 * then checks what the forms refuse before any request and what the server's store holds after a
 * booking. The helpers row, pick and check drive list rows, spinners and the identity form, while
 * StartTest's homeRow, next, type and text start screens and read fields. The booking test keeps
 * its accept screen alive and submits it a second time after the first chain ends, so its step
 * order matters. The last test feeds each booking request a reply missing a key and expects the
 * parse-error code.
 */
package com.alvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alvilio.StartTest.errorFor;
import static com.alvilio.StartTest.homeRow;
import static com.alvilio.StartTest.next;
import static com.alvilio.StartTest.text;
import static com.alvilio.StartTest.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvilio.activity.entryexit.CompleteActivity;
import com.alvilio.http.AcceptOrderSaveRequest;
import com.alvilio.http.CrjPassHandRessQueryServletRequest;
import com.alvilio.http.CrjReserveZZApplyRequest;
import com.alvilio.http.OrderSaveInfoRequest;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.response.CrjReserveVO;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryExitTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/** Taps row i of the screen's list once the server's rows are in. */
	private static void row(Activity a, int i) throws Exception {
		ListView list = (ListView) a.findViewById(R.id.list_view);
		// The adapter is set only when the server's rows arrive, so tapping earlier would hit an
		// empty list.
		ServerRule.idleUntil(() -> list.getAdapter() != null);
		list.performItemClick(null, i, i);
	}

	private static void pick(Spinner spinner, int i) {
		// Passing false skips the animation; idling the main looper then lets the selection
		// listener run, so lists that depend on this choice start loading before the next step.
		spinner.setSelection(i, false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills the booking's identity form and sends it. */
	private static Activity check(Activity order, String idNo, String surname, String name) {
		type(order, R.id.idNo_view, idNo);
		type(order, R.id.xing_view, surname);
		type(order, R.id.name_view, name);
		order.findViewById(R.id.next_view).performClick();
		// The same form is returned so a caller can pass it to next, or read the toast it shows
		// when a check fails.
		return order;
	}

	private static Activity order() throws Exception {
		// The position extra is the one the form's caller would pass when it starts the form.
		return StartTest.open(new Intent("activity.police.entryexitorderactivity").putExtra("position", 0));
	}

	@Test
	public void bookAnAppointmentFromHomeToComplete() throws Exception {
		Activity notice = homeRow(1);
		notice.findViewById(R.id.next_view).performClick();
		Activity cities = next(notice);
		((ListView) cities.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		// The identity form starts the edit screen only once the server finds this ID and name;
		// the edit screen then shows surname and given name joined.
		Activity edit = next(check(next(cities), "330106199003051234", "张", "三"));
		assertEquals("张三", text(edit, R.id.name_view));
		Spinner windows = (Spinner) edit.findViewById(R.id.spinner1);
		Spinner days = (Spinner) edit.findViewById(R.id.spinner2);
		Spinner times = (Spinner) edit.findViewById(R.id.spinner4);
		// Window and day lists come from server replies; time slots load only after a day is
		// picked, hence the later wait for five of them.
		ServerRule.idleUntil(() -> windows.getAdapter() != null && days.getAdapter() != null);
		pick(windows, 1);
		pick(days, 1);
		ServerRule.idleUntil(() -> times.getAdapter() != null && times.getAdapter().getCount() == 5);
		pick(times, 2);
		type(edit, R.id.mobile_editview, "13800000001");
		type(edit, R.id.contact_person_editview, "李四");
		type(edit, R.id.jj_phone_editview, "13800000002");
		// radioButton2 picks the option that needs the receiver name, phone and address typed
		// below, plus the province, city and district choosers.
		edit.findViewById(R.id.radioButton2).performClick();
		type(edit, R.id.receiver_name_view, "张三");
		type(edit, R.id.receiver_phone_editview, "13800000001");
		type(edit, R.id.receiver_address_view, "文三路1号");
		edit.findViewById(R.id.province_view).performClick();
		// Each chooser screen is opened from the one before and tapped in turn: first row for
		// province and city, second row for the district.
		Activity province = next(edit);
		row(province, 0);
		Activity city = next(province);
		row(city, 0);
		row(next(city), 1);
		// Idling lets the choosers' results reach the edit form before it is submitted.
		shadowOf(Looper.getMainLooper()).idle();
		edit.findViewById(R.id.next_view).performClick();

		Activity accept = next(edit);
		accept.findViewById(R.id.ordinary_passport_checkbox).performClick();
		accept.findViewById(R.id.next_view).performClick();
		Activity sure = next(accept);
		// These values follow from the picks above: window row 1 and day row 1, then time slot 2.
		assertEquals("西湖区出入境受理点", text(sure, R.id.sl_company_view));
		assertEquals("2027-01-11", text(sure, R.id.order_date_view));
		assertEquals("10:00-11:30", text(sure, R.id.order_time_view));
		sure.findViewById(R.id.next_view).performClick();
		assertTrue(next(sure) instanceof CompleteActivity);

		// The store record found by ID and day shows what the booking sent; the area code equals
		// the ID's first six digits and the mail address joins the district name with the typed
		// street.
		JSONObject booked = rule.server.getStore().find("crjapply", "idnum", "330106199003051234", "quotaday", "2027-01-11");
		assertEquals("330106", booked.getString("areacode"));
		assertEquals("李四", booked.getString("emercotname"));
		assertEquals("西湖区文三路1号", booked.getString("mailaddr"));
		assertEquals("111", booked.getString("hzbtype"));

		int shown = ((ViewGroup) sure.findViewById(R.id.add_layout)).getChildCount();
		// The accept screen is still alive, so unticking the passport and ticking the business
		// permit sends a new selection; the new confirm screen must hold as many type rows as
		// before, with the last row now the permit.
		accept.findViewById(R.id.ordinary_passport_checkbox).performClick();
		accept.findViewById(R.id.gangao_business_checkbox).performClick();
		accept.findViewById(R.id.next_view).performClick();
		ViewGroup types = (ViewGroup) next(accept).findViewById(R.id.add_layout);
		assertEquals(shown, types.getChildCount());
		assertEquals("双程证首次申请", ((TextView) types.getChildAt(shown - 1)).getText().toString());
	}

	@Test
	public void queryProgressFromHome() throws Exception {
		Activity query = homeRow(2);
		query.findViewById(R.id.business_lines_spinner).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.formcustomspinner_list)).performItemClick(null, 3, 3);
		type(query, R.id.accept_barcode_view, "3302A2026120002");
		query.findViewById(R.id.date_birth_view).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 10 is November and the field reads 19851120.
		date.updateDate(1985, 10, 20);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("19851120", text(query, R.id.date_birth_view));
		query.findViewById(R.id.next_view).performClick();

		Activity result = next(query);
		assertEquals("港澳居民业务", text(result, R.id.type_view));
		assertEquals("陈嘉欣", text(result, R.id.china_name_view));
		assertEquals("证件已制作完成，请到受理窗口领取", text(result, R.id.jindu_view));
	}

	@Test
	public void unknownApplicantOrApplicationIsTold() throws Exception {
		// The name 四 does not match the ID on the server, so the form shows a toast and starts no
		// screen.
		Activity order = check(order(), "330106199003051234", "张", "四");
		ServerRule.idleUntil(() -> "未找到申请人信息，请核对身份证号和姓名".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(order).getNextStartedActivity());

		Activity query = StartTest.open(new Intent("activity.police.travelscheduleactivity"));
		type(query, R.id.accept_barcode_view, "3301A2026120001");
		((TextView) query.findViewById(R.id.date_birth_view)).setText("19900306");
		query.findViewById(R.id.next_view).performClick();
		Activity result = next(query);
		// An unknown barcode still opens the result screen, with an empty name and a not-found
		// message.
		assertEquals("", text(result, R.id.china_name_view));
		assertEquals("未查询到办理进度，请核对业务类型、受理条形码和出生日期", text(result, R.id.jindu_view));
	}

	@Test
	public void formsCheckTheirFieldsBeforeAnyRequest() throws Exception {
		// With an empty ID the form stops at its first check and shows a toast, sending nothing.
		Activity order = check(order(), "", "张", "三");
		assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());

		// An empty CrjReserveVO gives the edit form no data; once its window and day lists load,
		// submitting fails on the empty mobile number first.
		Activity edit = StartTest.open(new Intent("activity.police.entryexitinfoeditactivity")
				.putExtra("crjReserveVO", new CrjReserveVO()));
		ServerRule.idleUntil(() -> ((Spinner) edit.findViewById(R.id.spinner1)).getAdapter() != null
				&& ((Spinner) edit.findViewById(R.id.spinner2)).getAdapter() != null);
		edit.findViewById(R.id.next_view).performClick();
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

		Activity query = StartTest.open(new Intent("activity.police.travelscheduleactivity"));
		type(query, R.id.accept_barcode_view, "3301A2026120001");
		query.findViewById(R.id.next_view).performClick();
		assertEquals("出生日期不能为空", ShadowToast.getTextOfLatestToast());

		Activity accept = StartTest.open(new Intent("activity.police.acceptorderinfoactivity"));
		accept.findViewById(R.id.next_view).performClick();
		assertEquals("最少勾选一项", ShadowToast.getTextOfLatestToast());

		// Idling first lets any posted screen start land before the queues are checked.
		shadowOf(Looper.getMainLooper()).idle();
		for (Activity form : new Activity[] {order, edit, query, accept}) {
			assertNull(shadowOf(form).getNextStartedActivity());
		}
		// the loading dialogs of the info form's window and date lists, and no other request
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void bookingRepliesLackingAKeyReachTheErrorCallback() {
		Context ctx = RuntimeEnvironment.getApplication();
		// This reply has a result key but lacks the others the booking reply needs, so it still
		// counts as a parse error.
		assertEquals(BaseRequest.PARSE_ERROR,
				errorFor(c -> new CrjReserveZZApplyRequest(ctx, 10, c), "{\"result\":\"success\"}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new OrderSaveInfoRequest(ctx, 10, c), "{}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new AcceptOrderSaveRequest(ctx, 10, c), "{}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new CrjPassHandRessQueryServletRequest(ctx, 10, c), "{}"));
	}
}
