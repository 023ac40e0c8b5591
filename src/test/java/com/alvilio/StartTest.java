/*
 * Drives the app under Robolectric against the server that ServerRule starts for each test.
 * Screens are opened the way the system would route an intent, and the test waits on the main
 * looper for answers. open resolves an intent through the package manager and builds the activity.
 * next and homeRow chain screens by picking up the intent that the previous screen started.
 * errorFor hands a reply body straight to a request's onSuccess and reads the error code.
 * ThingsTest reuses open, type and errorFor.
 */
package com.alvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.alvilio.activity.WelcomeActivity;
import com.alvilio.activity.index.IndexActivity;
import com.alvilio.cons.ShareActivitys;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/** Opens the activity that the manifest gives the intent, as the system would. */
	static <T extends Activity> T open(Intent intent) throws Exception {
		// The manifest's match for the intent's action and category decides the class, so tests
		// follow the same routing as a real launch; with no match info is null and the next line
		// throws.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		@SuppressWarnings("unchecked")
		Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Waits for the screen that from starts, then opens it. */
	static <T extends Activity> T next(Activity from) throws Exception {
		// The start is recorded only once the app's code has run on the main looper, possibly
		// after a server answer, so this polls; peek leaves the entry in place for
		// getNextStartedActivity on the next line to take.
		ServerRule.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Opens home and taps its service row n (1 to 6). */
	static <T extends Activity> T homeRow(int n) throws Exception {
		Activity home = open(new Intent(ShareActivitys.HOME));
		ListView list = ((PullToRefreshListView) home.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		// Positions are shifted past the entries the list places before the service rows, so n = 1
		// clicks position 2.
		list.performItemClick(null, n + 1, 0);
		return next(home);
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Makes the request with a callback that records, gives it this reply as its body and returns
	 * the code that onHttpError got, or -1.
	 */
	static int errorFor(Function<HttpCallback, BaseRequest> request, String reply) {
		// A one-element array lets the anonymous callback write the code; it stays -1 when
		// onHttpError is not reached during onSuccess.
		int[] code = {-1};
		// onSuccess is called directly with the body and no network, so the parsing and any
		// callback run before the return below.
		request.apply(new HttpCallback() {
			@Override
			public void onHttpSuccess(int backCode, UIResponse vo) {
			}

			@Override
			public void onHttpError(int backCode, int errorCode, String errorMsg) {
				code[0] = errorCode;
			}
		}).onSuccess(reply);
		return code[0];
	}

	@Test
	public void launcherShowsSplashThenHomeWithTheServersAds() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.alvilio");
		WelcomeActivity welcome = open(launch);
		assertTrue(welcome.findViewById(R.id.relative).getBackground() != null);

		// Advancing the looper clock by 3 s runs the splash's delayed work, after which it must
		// have started home and be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertTrue(welcome.isFinishing());
		final IndexActivity home = open(next);
		ViewPager pager = (ViewPager) home.findViewById(R.id.page);
		int[] tabs = {R.id.app_game_list_id, R.id.app_list_id, R.id.app_found_list_id, R.id.search_list_id};
		// Clicking from the last tab to the first moves off the initial page 0 on the first click,
		// and each page's fragment must then have built its view.
		for (int i = tabs.length - 1; i >= 0; i--) {
			home.findViewById(tabs[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i, pager.getCurrentItem());
			assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
		}

		final ViewFlipper ads = (ViewFlipper) home.findViewById(R.id.ad_flipper);
		// The banner is filled from the server's ad list, read from the data copy; the test waits
		// for two children.
		ServerRule.idleUntil(() -> ads.getChildCount() == 2);
		assertTrue(!home.isFinishing());
	}

	@Test
	public void unreachableServerShowsTheNetworkToastAndClosesHome() throws Exception {
		// With the server stopped before home opens, home's first request cannot connect.
		rule.server.stop();
		final IndexActivity home = open(new Intent(ShareActivitys.HOME));
		// Home finishes itself on the failure, and the network toast must be the latest one shown.
		ServerRule.idleUntil(() -> home.isFinishing());
		assertEquals("无法连接到服务器,请检查网络或稍后再试", ShadowToast.getTextOfLatestToast());
	}
}
