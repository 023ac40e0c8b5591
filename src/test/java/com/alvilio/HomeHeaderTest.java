/*
 * Drives the home screen's header buttons, its ad banner, its search tab and the screens they
 * open, against the test server. home() waits until the ad flipper holds two views, so each test
 * starts after the ads have answered; tap, pick and next then move from screen to screen, and
 * text, firstRow and loaded read what each shows. Web screens are checked by the URL their WebView
 * last loaded and by how they handle keys. Other tests check city-indexed files, an ads reply that
 * arrives after home is destroyed, and malformed ad replies reaching the error callback.
 */
package com.alvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alvilio.StartTest.errorFor;
import static com.alvilio.StartTest.next;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alvilio.activity.common.FragPagerAdapter;
import com.alvilio.cons.ShareActivitys;
import com.alvilio.http.AdDetailRequest;
import com.alvilio.http.HomeRequest;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.view.AboutDialog;
import com.alvilio.view.ConnectUsDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;

/** The home screen's header buttons, its banner and its search tab (J02, J20-J29). */
@RunWith(RobolectricTestRunner.class)
public class HomeHeaderTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * The five search result rows; each search test checks the visibility of every one of them.
	 */
	private static final int[] SEARCH_ROWS = {R.id.crj_layout, R.id.ajxx_layout, R.id.all_driver_points_layout,
			R.id.driver_points_layout, R.id.baoan_layout};

	private static Activity home() throws Exception {
		final Activity home = StartTest.open(new Intent(ShareActivitys.HOME));
		// Two views in the flipper mean the ads reply has been applied.
		ServerRule.idleUntil(() -> ((ViewFlipper) home.findViewById(R.id.ad_flipper)).getChildCount() == 2);
		return home;
	}

	private static Activity tap(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return next(from);
	}

	private static void pick(Activity chooser, int position) {
		ListView list = (ListView) chooser.findViewById(R.id.list_view);
		// The row view is built through the adapter and passed with the click, for a listener that
		// reads the clicked view.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String firstRow(Activity a) {
		// Reads the title of the first row under add_layout, where the city-based screens put
		// their first entry.
		return text(((ViewGroup) a.findViewById(R.id.add_layout)).getChildAt(0), R.id.title_view);
	}

	private static String loaded(Activity web) {
		return shadowOf((WebView) web.findViewById(R.id.content_view)).getLastLoadedUrl();
	}

	private static String screen(Intent intent) {
		// Resolves the intent to its activity's class name through the package manager, so a test
		// can tell which screen an intent targets without starting it.
		return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	/** A volume key leaves the page open; Back with no page history closes it. */
	private static void keys(Activity web) {
		web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(web.isFinishing());
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());
	}

	private static void search(Activity home, String keyword) {
		// Switching to the search tab and idling builds the tab's views before the keyword is
		// typed and the search button is pressed.
		home.findViewById(R.id.search_list_id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) home.findViewById(R.id.search_textview)).setText(keyword);
		home.findViewById(R.id.search_view).performClick();
	}

	@Test
	public void bannerTapShowsTheAdFromTheServer() throws Exception {
		Activity home = home();
		View banner = home.findViewById(R.id.ad_view);
		// The banner reacts to touch events, so a down and an up at the same point 50 ms apart
		// make a tap.
		long t = SystemClock.uptimeMillis();
		banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		final Activity detail = next(home);
		// The detail screen fills its title from a server reply, so the test waits for a non-empty
		// title.
		ServerRule.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.title_view).length() > 0);
		View v = detail.getWindow().getDecorView();
		assertEquals("出入境证件网上预约开通", text(v, R.id.title_view));
		assertEquals("2026-12-01 09:00:00", text(v, R.id.creatTime_view));
		assertEquals("出入境证件可在网上预约办理，选择城市和受理窗口后按时前往即可。", text(v, R.id.content_view));
	}

	@Test
	public void guidesOfAChosenCityThenOfAnotherCity() throws Exception {
		// Services, then the guide entry, open the city chooser; row 0 picks the first city.
		Activity chooser = tap(tap(home(), R.id.server_home_layout), R.id.hzsx_layout);
		pick(chooser, 0);
		Activity guides = next(chooser);
		ViewGroup rows = (ViewGroup) guides.findViewById(R.id.add_layout);
		assertEquals(2, rows.getChildCount());
		rows.getChildAt(0).performClick();
		Activity detail = next(guides);
		assertEquals("杭州市居民身份证申领", text(detail.getWindow().getDecorView(), R.id.name_content_view));

		// right_view starts the chooser for a result; the test opens that chooser, picks row 2 and
		// hands its result code and intent back to the guides screen, which must then list the new
		// city's guides.
		guides.findViewById(R.id.right_view).performClick();
		Intent request = shadowOf(guides).getNextStartedActivityForResult().intent;
		Activity other = StartTest.open(new Intent(request));
		pick(other, 2);
		shadowOf(guides).receiveResult(request, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
		assertEquals("温州市居民身份证申领", firstRow(guides));
	}

	@Test
	public void serviceHallContactsOfAChosenCity() throws Exception {
		Activity chooser = tap(tap(home(), R.id.server_home_layout), R.id.bsdt_layout);
		pick(chooser, 0);
		Activity contacts = next(chooser);
		ViewGroup rows = (ViewGroup) contacts.findViewById(R.id.add_layout);
		assertEquals(3, rows.getChildCount());
		assertEquals("杭州市", firstRow(contacts));
		assertEquals("杭州市公安行政服务中心", text(rows.getChildAt(1), R.id.name_view));
		assertEquals("0571-00000002", text(rows.getChildAt(2), R.id.phone_view));
	}

	@Test
	public void eachCityPositionLoadsThatCitysFiles() throws Exception {
		ListView cities = (ListView) StartTest.open(new Intent("activity.police.citychoosectivity"))
				.findViewById(R.id.list_view);
		// Eleven cities: for each position both the guides and the contacts screens must start
		// with that city's name, so each position maps to its own city's files.
		assertEquals(11, cities.getCount());
		for (int i = 0; i < cities.getCount(); i++) {
			String city = (String) cities.getAdapter().getItem(i);
			Activity guides = StartTest.open(new Intent("activity.police.guidelistactivity").putExtra("position", i));
			Activity contacts = StartTest.open(new Intent("activity.police.investmentactivity").putExtra("position", i));
			assertTrue(city, firstRow(guides).startsWith(city));
			assertTrue(city, firstRow(contacts).startsWith(city));
		}
	}

	@Test
	public void adsAnsweringAfterHomeIsGoneAreLeftAlone() throws Exception {
		// The request pool's completed-task count shows when the ads request has finished on its
		// background thread.
		ThreadPoolExecutor requests = (ThreadPoolExecutor) BaseRequest.http.getThreadPool();
		long done = requests.getCompletedTaskCount();
		Activity home;
		synchronized (rule.server.getStore()) { // holds the ads' answer back while home is built
			home = StartTest.open(new Intent(ShareActivitys.HOME));
		}
		// Poll until the background task finishes, so its reply is queued on the main looper
		// behind home's creation.
		while (requests.getCompletedTaskCount() == done) {
			Thread.sleep(20);
		}
		// the answer waits on the main looper while home is destroyed
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(home);
		// Running the queued reply after home is destroyed must not throw; the test passes if idle
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void idCardInstructionsPageIsLoaded() throws Exception {
		Activity web = tap(tap(home(), R.id.server_home_layout), R.id.sfrz_layout);
		assertEquals("http://www.guide-portal.example:8080/was/fwzn/sf.html", loaded(web));
		// The web screen stays open on a volume key and closes on Back, since it has no page
		// history.
		keys(web);
	}

	@Test
	public void businessNewsPageIsLoaded() throws Exception {
		Activity web = tap(home(), R.id.ywzx_layout);
		assertEquals("业务咨询", text(web.getWindow().getDecorView(), R.id.title_view));
		assertTrue(loaded(web).endsWith("/wcm/gat/iphone_add.jsp?channelId=60"));
	}

	@Test
	public void disclosureTreeOpensTheChosenCategorysPage() throws Exception {
		Activity tree = tap(home(), R.id.info_layout);
		ViewGroup content = (ViewGroup) tree.findViewById(R.id.content_layout);
		// Child 0 is a category header and child 1 its group of items, hidden until the header is
		// clicked.
		View firstGroup = content.getChildAt(1);
		assertEquals(View.GONE, firstGroup.getVisibility());
		// Clicking the header both shows its group and starts that category's page.
		content.getChildAt(0).findViewById(R.id.first_view).performClick();
		assertEquals(View.VISIBLE, firstGroup.getVisibility());
		Activity page = next(tree);
		assertTrue(loaded(page).endsWith("/app/zfxxgkml/zzjg/"));
		keys(page);

		// A second-level item opens its own page, titled by that item.
		firstGroup.findViewById(R.id.second_item_layout).performClick();
		Activity web = next(tree);
		assertEquals("机构概况", text(web.getWindow().getDecorView(), R.id.title_view));
		assertTrue(loaded(web).endsWith("/app/zfxxgkml/zzjg/jggk/"));
	}

	@Test
	public void newUserGuidePagesThroughSevenPictures() throws Exception {
		Activity pics = tap(home(), R.id.new_hand_layout);
		ViewPager pager = (ViewPager) pics.findViewById(R.id.picPager);
		ViewGroup dots = (ViewGroup) pics.findViewById(R.id.pic_tip_layout);
		// Seven pictures and seven dots; after moving to the last page, its dot uses the chosen
		// drawable and the first dot the plain one.
		assertEquals(7, pager.getAdapter().getCount());
		assertEquals(7, dots.getChildCount());
		pager.setCurrentItem(6);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.index_ad_choose_tip, shadowOf(dots.getChildAt(6).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.index_ad_tip, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		// The pager's seventh fragment must show the seventh guide picture.
		View page = ((FragPagerAdapter) pager.getAdapter()).getItem(6).getView().findViewById(R.id.picView);
		assertEquals(R.drawable.new_hand_7, shadowOf(page.getBackground()).getCreatedFromResId());
	}

	@Test
	public void aboutShowsItsPictureAndATapClosesIt() throws Exception {
		home().findViewById(R.id.about_us_layout).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about instanceof AboutDialog && about.isShowing());
		// The picture is the first view under the dialog's content root, and clicking it closes
		// the dialog.
		View picture = ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(picture instanceof ImageView);
		picture.performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void contactUsClosesWithItsButton() throws Exception {
		home().findViewById(R.id.connect_layout).performClick();
		Dialog contact = ShadowDialog.getLatestDialog();
		assertTrue(contact instanceof ConnectUsDialog && contact.isShowing());
		contact.findViewById(R.id.cancle_view).performClick();
		assertFalse(contact.isShowing());
	}

	@Test
	public void convenienceMenuRowsOpenTheirServices() throws Exception {
		Activity menu = tap(home(), R.id.service_layout);
		ListView list = ((PullToRefreshListView) menu.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		String[] screens = {"entryexit.EntryExitNoticeActivity", "service.TravelScheduleActivity",
				"service.CaseInfoNoticeActivity", "service.AllTrfficBreakLawActivity", "service.DriverPointsActivity",
				"service.EnsureActivity"};
		for (int i = 0; i < screens.length; i++) {
			// Rows start at position 1 below the list's header; each of the six rows must start
			// the screen at the same index in screens.
			list.performItemClick(null, i + 1, i + 1);
			assertEquals("com.alvilio.activity." + screens[i], screen(shadowOf(menu).getNextStartedActivity()));
		}
	}

	@Test
	public void searchShowsTheMatchingRowWhichOpensItsScreen() throws Exception {
		Activity home = home();
		search(home, "驾驶证");
		for (int id : SEARCH_ROWS) {
			// Only the driver points row matches this keyword; every other row stays hidden.
			assertEquals(id == R.id.driver_points_layout ? View.VISIBLE : View.GONE, home.findViewById(id).getVisibility());
		}
		home.findViewById(R.id.driver_points_layout).performClick();
		assertEquals("com.alvilio.activity.service.DriverPointsActivity", screen(shadowOf(home).getNextStartedActivity()));
	}

	@Test
	public void searchOnItsRebuiltTabShowsTheMatchingRow() throws Exception {
		Activity home = home();
		search(home, "保安");
		// Going to another tab and back rebuilds the search tab, and a search there must work on
		// the new views.
		home.findViewById(R.id.app_game_list_id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		search(home, "驾驶证");
		assertEquals(View.VISIBLE, home.findViewById(R.id.driver_points_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.baoan_layout).getVisibility());
	}

	@Test
	public void searchWithoutOrWithAnUnknownKeywordShowsNoRow() throws Exception {
		Activity home = home();
		// An empty keyword is refused with a toast; a known keyword shows its row, and an unknown
		// one hides all rows, including the one shown before.
		search(home, "");
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		search(home, "保安");
		assertEquals(View.VISIBLE, home.findViewById(R.id.baoan_layout).getVisibility());
		search(home, "天气");
		for (int id : SEARCH_ROWS) {
			assertEquals(View.GONE, home.findViewById(id).getVisibility());
		}
	}

	@Test
	public void adRepliesLackingAKeyReachTheErrorCallback() {
		Context ctx = RuntimeEnvironment.getApplication();
		// An array holding one empty ad lacks the keys the home reply needs, so it must give
		// PARSE_ERROR.
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new HomeRequest(ctx, 10, c), "[{}]"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new AdDetailRequest(ctx, 10, c), "{}"));
	}
}
