/*
 * Exercises the item register, manage, loss-report and claim screens end to end against the server
 * replacement, checking both the views and the records in the server's store. Each test starts
 * logged in through login, walks from home through the things hub with hub and click, and waits on
 * the main looper for rows or a toast via idleUntil. The row helpers unwrap a
 * HeaderViewListAdapter because the pull-to-refresh list puts a header before the data rows, which
 * is also why operate passes row + 1. Several tests change the store directly to set up cases the
 * seeded data lacks. One test puts a busy server on the port to force a failed page load.
 */
package com.alvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alvilio.StartTest.errorFor;
import static com.alvilio.StartTest.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvilio.activity.index.IndexActivity;
import com.alvilio.activity.things.BikeAddActivity;
import com.alvilio.activity.things.ManageMyItemsActivity;
import com.alvilio.activity.things.MyReportLostListsActivity;
import com.alvilio.cons.ShareActivitys;
import com.alvilio.http.GoodsUploadRequest;
import com.alvilio.http.ManagerThingsDeleteRequest;
import com.alvilio.http.ManagerThingsListRequest;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.preference.InfArgPreference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ThingsTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Runs after the rule has started the server and before each test. It marks the app as logged
	 * in as zhangsan, whose seeded records the tests count.
	 */
	@Before
	public void login() {
		InfArgPreference pf = new InfArgPreference(RuntimeEnvironment.getApplication());
		pf.setBoolean(InfArgPreference.InfArgPreferenceType.IS_LOGIN.name(), true);
		pf.setString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name(), "zhangsan");
		pf.setString(InfArgPreference.InfArgPreferenceType.LOGIN_UUID.name(), "U1001");
	}

	/** Home header 物品登记, then the hub's button. */
	private static <T extends Activity> T hub(int button) throws Exception {
		IndexActivity home = StartTest.open(new Intent(ShareActivitys.HOME));
		// Home's things_layout opens the hub, and the hub's button opens the target screen.
		return click(click(home, R.id.things_layout), button);
	}

	/** Clicks the view and opens the screen that the click started. */
	private static <T extends Activity> T click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		// The click must start the activity synchronously; otherwise getNextStartedActivity
		// returns null and open fails.
		return StartTest.open(shadowOf(a).getNextStartedActivity());
	}

	private static ListView list(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.friend_list)).getRefreshableView();
	}

	private static ListAdapter rows(Activity a) {
		// Unwrapping drops the header, so counts and positions cover data rows only.
		return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter();
	}

	private static void waitRows(final Activity a, final int n) throws Exception {
		ServerRule.idleUntil(() -> rows(a).getCount() == n);
	}

	private static String cell(Activity a, int row, int id) {
		// A null convertView makes the adapter build a fresh row view, so each call reads the
		// adapter's current data.
		return ((TextView) rows(a).getView(row, null, null).findViewById(id)).getText().toString();
	}

	/** Long press on a row, then the operation of that index in the menu. */
	private static void operate(Activity a, int row, int which) {
		// The listener is called directly at position row + 1 because the header takes position 0.
		list(a).getOnItemLongClickListener().onItemLongClick(list(a), null, row + 1, row + 1);
		// The tests use menu index 0 to edit, 1 to delete and 2 to report the item lost.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
	}

	private static void submitUntil(Activity a, final String toast) throws Exception {
		// Clearing first stops an earlier toast, such as the empty-field one, from satisfying the
		// wait.
		ShadowToast.reset();
		a.findViewById(R.id.submit_view).performClick();
		ServerRule.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	private JSONObject item(String unid) {
		return rule.server.getStore().find("goods", "unid", unid);
	}

	@Test
	public void registersAnItemOfEachKindWithTheFormsRequiredFields() throws Exception {
		Activity choose = hub(R.id.wydj_view);
		int[] tiles = { R.id.elect_birck_view, R.id.mobile_view, R.id.cream_view, R.id.compute_view, R.id.watch_view };
		String[] types = { "10", "20", "30", "40", "50" };
		// For each tile the form's required fields are listed, the last one left empty by the
		// inner loop.
		int[][] required = { { R.id.pingpai_view, R.id.xinghao_view, R.id.car_number_view, R.id.dianji_number_view },
				{ R.id.pingpai_view, R.id.dianzichuanhao_view }, { R.id.pingpai_view, R.id.xuliehao_view },
				{ R.id.pingpai_view, R.id.xuliehao_view }, { R.id.pingpai_view, R.id.xinghao_view, R.id.xuliehao_view } };
		for (int t = 0; t < tiles.length; t++) {
			Activity form = click(choose, tiles[t]);
			int[] fields = required[t];
			for (int f = 0; f < fields.length - 1; f++) {
				// Tile 0 gets R00, R01 and R02; the first field, pingpai, is what the store check
				// reads back as brands.
				type(form, fields[f], "R" + t + f);
			}
			form.findViewById(R.id.submit_view).performClick();
			// Validation shows the empty-field toast without a server call, so no wait is needed.
			assertTrue(ShadowToast.getTextOfLatestToast().endsWith("不能为空"));
			type(form, fields[fields.length - 1], "K" + t);
			submitUntil(form, "登记成功");
			List<JSONObject> mine = rule.server.getStore().select("goods", "loginName", "zhangsan", "goodsType", types[t]);
			// The test takes the last of the user's records of that type as the one just added.
			JSONObject added = mine.get(mine.size() - 1);
			assertEquals("R" + t + "0", added.getString("brands"));
			assertEquals("正常", added.getString("status"));
		}
		// The user's two seeded items plus the five added make 7.
		assertEquals(7, rule.server.getStore().select("goods", "loginName", "zhangsan").size());
	}

	@Test
	public void listsMyItemsAndEditsOneInItsFormKeepingItsId() throws Exception {
		Activity manage = click(hub(R.id.wydj_view), R.id.manage_view);
		waitRows(manage, 2);
		assertEquals("电动自行车", cell(manage, 0, R.id.type_name_view));
		assertEquals("丢失", cell(manage, 1, R.id.status_view));

		operate(manage, 0, 0);
		BikeAddActivity form = StartTest.open(shadowOf(manage).getNextStartedActivity());
		assertEquals("雅迪", ((TextView) form.findViewById(R.id.pingpai_view)).getText().toString());
		type(form, R.id.xinghao_view, "DE5");
		form.findViewById(R.id.choosePic_btn).performClick();
		// Item 0 of the picture chooser must start the camera capture intent for a result.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// The camera's result is faked as a small bitmap in the data extra, which the form must
		// show.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertTrue(((ImageView) form.findViewById(R.id.headIcon_view)).getDrawable() != null);
		submitUntil(form, "修改成功");
		// The model and a Base64 photo are saved while motorCode stays as seeded, and a count
		// still of 2 shows the record G1001 was updated rather than added.
		assertEquals("DE5", item("G1001").getString("model"));
		assertTrue(Base64.decode(item("G1001").getString("photo"), Base64.DEFAULT).length > 0);
		assertEquals("DJ10001", item("G1001").getString("motorCode"));
		assertEquals(2, rule.server.getStore().select("goods", "loginName", "zhangsan").size());
	}

	@Test
	public void deletesAnItemAndItsRowGoes() throws Exception {
		Activity manage = click(hub(R.id.wydj_view), R.id.manage_view);
		waitRows(manage, 2);
		operate(manage, 0, 1);
		// After the delete toast, the list holds one row, the phone, and the store no longer has
		// G1001.
		ServerRule.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, rows(manage).getCount());
		assertEquals("手机", cell(manage, 0, R.id.type_name_view));
		assertNull(item("G1001"));
	}

	@Test
	public void reportsAnItemLostWithDateDescriptionAndStatus() throws Exception {
		// The loss-report hub lists the user's items, and menu index 2 opens the form in its loss
		// mode.
		Activity manage = click(hub(R.id.wybs_view), R.id.wydj_view);
		waitRows(manage, 2);
		operate(manage, 0, 2);
		Activity form = StartTest.open(shadowOf(manage).getNextStartedActivity());
		assertEquals(View.VISIBLE, form.findViewById(R.id.lose_add_layout).getVisibility());
		form.findViewById(R.id.booties_radiobtn).performClick();
		form.findViewById(R.id.yes_radiobtn).performClick();
		form.findViewById(R.id.loseshijian_view).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the date dialog's listener write the chosen date into the view.
		shadowOf(Looper.getMainLooper()).idle();
		String date = ((TextView) form.findViewById(R.id.loseshijian_view)).getText().toString();
		// The date reads as year/month/day with month and day unpadded, and the same text must
		// reach the store.
		assertTrue(date.matches("\\d{4}/\\d{1,2}/\\d{1,2}"));
		type(form, R.id.describ_view, "车棚里被盗");
		submitUntil(form, "报失成功");

		JSONObject lost = item("G1001");
		assertEquals(date, lost.getString("lossDate"));
		assertEquals("车棚里被盗", lost.getString("memo"));
		assertEquals("被盗", lost.getString("status"));
		// The two radio buttons set status and hasCallPolice.
		assertEquals("已报案", lost.getString("hasCallPolice"));
	}

	@Test
	public void showsMyLossReportsWithTheirDates() throws Exception {
		Activity lost = click(hub(R.id.wybs_view), R.id.wyrl_view);
		waitRows(lost, 1);
		assertEquals(View.VISIBLE, lost.findViewById(R.id.lose_date_view).getVisibility());
		assertEquals("手机", cell(lost, 0, R.id.type_name_view));
		assertEquals("2026/11/2", cell(lost, 0, R.id.lose_date_view));
	}

	@Test
	public void claimSearchFindsOtherUsersLostItemsByTypeAndCode() throws Exception {
		Activity claim = hub(R.id.wyrl_view);
		// The first search matches nothing, so the no-data toast comes and no rows appear.
		search(claim, 1, "860000000000012");
		ServerRule.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, rows(claim).getCount());

		search(claim, 0, "LY20001");
		waitRows(claim, 1);
		assertEquals("绿源", cell(claim, 0, R.id.pingpai_view));
		assertEquals("被盗", cell(claim, 0, R.id.status_view));

		// Repeating the empty search after a hit checks that the old row is cleared; the 100 ms
		// idle lets the list update after the toast.
		search(claim, 1, "860000000000012");
		ServerRule.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNull(list(claim).findViewById(R.id.pingpai_view));
	}

	/** Search icon, item type by its index in the dialog's list, and the code. */
	private static void search(Activity claim, int typeIndex, String code) {
		// The search icon opens a dialog whose type field opens a list chooser; typeIndex picks
		// from that list.
		claim.findViewById(R.id.right_view).performClick();
		Dialog edit = ShadowDialog.getLatestDialog();
		edit.findViewById(R.id.things_type_view).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(typeIndex);
		((EditText) edit.findViewById(R.id.edit_view)).setText(code);
		edit.findViewById(R.id.sub_btn).performClick();
	}

	@Test
	public void comingBackToMyListsWhenTheirItemsAreGoneShowsNoRows() throws Exception {
		// Controllers are kept so both screens can be taken through a later lifecycle cycle.
		ActivityController<?>[] screens = { Robolectric.buildActivity(ManageMyItemsActivity.class).setup(),
				Robolectric.buildActivity(MyReportLostListsActivity.class).setup() };
		waitRows(screens[0].get(), 2);
		waitRows(screens[1].get(), 1);
		for (JSONObject mine : rule.server.getStore().select("goods", "loginName", "zhangsan")) {
			// The user's records are removed straight from the store, so the next load of each
			// list comes back empty.
			rule.server.getStore().remove(mine);
		}
		for (ActivityController<?> screen : screens) {
			ShadowToast.reset();
			// Leaving and returning to the screen is expected to reload its list; the empty reply
			// brings the no-data toast and no row views may remain.
			screen.pause().stop().restart().start().resume();
			ServerRule.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertNull(list(screen.get()).findViewById(R.id.type_name_view));
		}
	}

	@Test
	public void editingAnItemGoneFromTheServerShowsTheServersMessageInEachForm() throws Exception {
		for (String type : new String[] { "30", "40", "50" }) {
			// Types 30, 40 and 50 are added beside the two seeded items, giving five rows for the
			// five item forms.
			rule.server.getStore().add("goods", new JSONObject().put("unid", "E" + type).put("loginName", "zhangsan")
					.put("goodsType", type).put("brands", "B").put("model", "M").put("serialCode", "S").put("status", "正常"));
		}
		Activity manage = StartTest.open(new Intent(ShareActivitys.MANAGE_MY_ITEMS_ACTIVITY));
		waitRows(manage, 5);
		for (int row = 0; row < 5; row++) {
			operate(manage, row, 0);
			Activity form = StartTest.open(shadowOf(manage).getNextStartedActivity());
			// One of the user's records is removed after the form opens; every form must show the
			// server's not-exists message on submit.
			rule.server.getStore().remove(rule.server.getStore().find("goods", "loginName", "zhangsan"));
			submitUntil(form, "该物品不存在");
		}
	}

	@Test
	public void pullingUpLoadsTheNextPageAndStopsAtTheLast() throws Exception {
		// Ten added plus two seeded make 12. The first page shows 10, one pull brings the last 2,
		// and then the mode turns DISABLED so a further pull does not refresh.
		for (int i = 0; i < 10; i++) {
			rule.server.getStore().add("goods", new JSONObject().put("unid", "P" + i).put("loginName", "zhangsan")
					.put("goodsType", "50").put("goodsName", "手表").put("status", "正常"));
		}
		Activity manage = StartTest.open(new Intent(ShareActivitys.MANAGE_MY_ITEMS_ACTIVITY));
		waitRows(manage, 10);
		PullToRefreshListView pull = (PullToRefreshListView) manage.findViewById(R.id.friend_list);
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, pull.getMode());
		pullUp(manage);
		waitRows(manage, 12);
		assertEquals(PullToRefreshBase.Mode.DISABLED, pull.getMode());
		pullUp(manage);
		assertFalse(pull.isRefreshing());
	}

	@Test
	public void itemRepliesLackingAKeyReachTheErrorCallback() {
		Context ctx = RuntimeEnvironment.getApplication();
		// A body of {} lacks the keys each request reads, so each must report PARSE_ERROR through
		// onHttpError.
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new GoodsUploadRequest(ctx, 10, c), "{}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new ManagerThingsListRequest(ctx, 10, c), "{}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new ManagerThingsDeleteRequest(ctx, 10, c), "{}"));
	}

	@Test
	public void aPullUpThatTheServerFailsEndsItsRefreshAndTheNextPullLoadsThatPage() throws Exception {
		// Eleven lost watches each for zhangsan and lisi. The manage list shows 11 + 2 seeded =
		// 13, the loss list 11 + 1 seeded = 12, and the claim search shows lisi's 11.
		for (int i = 0; i < 11; i++) {
			for (String user : new String[] { "zhangsan", "lisi" }) {
				rule.server.getStore().add("goods", new JSONObject().put("unid", user + i).put("loginName", user)
						.put("goodsType", "50").put("serialCode", "W1").put("status", "丢失").put("statusCode", "1"));
			}
		}
		Activity claim = hub(R.id.wyrl_view);
		search(claim, 3, "W1");
		Activity[] screens = { StartTest.open(new Intent(ShareActivitys.MANAGE_MY_ITEMS_ACTIVITY)),
				StartTest.open(new Intent(ShareActivitys.MY_REPORT_LOST_LIST_ACTIVITY)), claim };
		int[] all = { 13, 12, 11 };
		// ServerRule put the chosen port in this property.
		int port = Integer.getInteger("police.test.port");
		for (int s = 0; s < screens.length; s++) {
			waitRows(screens[s], 10);
			// A busy server in the replacement's place answers with an empty body.
			rule.server.stop();
			// Bound to the same port after the stop, so the app's next request reaches it; 200
			// with length -1 sends no body.
			HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			busy.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
			busy.start();
			ShadowToast.reset();
			try {
				pullUp(screens[s]);
				ServerRule.idleUntil(() -> "抱歉，服务器太忙,请重试".equals(ShadowToast.getTextOfLatestToast()));
			} finally {
				// Stopping in finally frees the port for the new StubServer.
				busy.stop(0);
			}
			// The failed pull must end the refresh, or the next pull could not start.
			assertFalse(((PullToRefreshListView) screens[s].findViewById(R.id.friend_list)).isRefreshing());
			// The new server works on the same data copy and replaces rule.server, so the rule's
			// after stops it.
			rule.server = new StubServer(port, rule.data);
			pullUp(screens[s]);
			// The page that failed loads on this pull, reaching the full count.
			waitRows(screens[s], all[s]);
		}
	}

	/** Scrolls to the list's end, then a finger drags it further up and lets go. */
	private static void pullUp(Activity a) {
		// The pull from the end needs the list scrolled to its last rows; the idle lets the layout
		// settle first.
		list(a).setSelection(list(a).getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View v = a.findViewById(R.id.friend_list);
		long t = SystemClock.uptimeMillis();
		// x is the view's middle and bottom its last pixel row.
		float x = v.getWidth() / 2f, bottom = v.getHeight() - 1;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
		// Twenty moves of 20 px drag the finger 400 px up before the release.
		for (int dy = 20; dy <= 400; dy += 20) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, bottom - dy, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, bottom - 400, 0));
	}

}
