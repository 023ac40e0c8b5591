/*
 * Drives screens that are reached only through an intent action, following each chain of clicks to
 * its last screen, and checks the home screen's upgrade prompt against the test server. The open,
 * follow, next and nextByItem helpers each click a view or list row and then pass the intent
 * recorded as started to StartTest.open, so every step returns the next live screen and tests
 * chain them. The ServerRule field gives each test its server, whose stored version record the
 * upgrade test edits before reopening home.
 */
package com.alvilio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.alvilio.StartTest.errorFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alvilio.activity.expressway.InternetHandleActivity;
import com.alvilio.activity.expressway.PenaltyNoticeActivity;
import com.alvilio.activity.hotline.HotlineAddActivity;
import com.alvilio.activity.hotline.HotlineDetailActivity;
import com.alvilio.activity.service.TrfficBreakPayActivity;
import com.alvilio.activity.things.ThingsDetailActivity;
import com.alvilio.activity.visa.DoorCollectActivity;
import com.alvilio.cons.ShareActivitys;
import com.alvilio.http.ClientUpgradeRequest;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.view.UpgradeDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The screens that only their actions reach, each followed to its chain's end, and the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class ChainsTest {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own ServerRule
	 * and the upgrade test's change to the stored version stays within that test.
	 */
	@Rule
	public ServerRule rule = new ServerRule();

	private static Activity open(String action) throws Exception {
		return StartTest.open(new Intent(action));
	}

	/** Clicks the view and opens the screen it starts. */
	private static Activity follow(Activity from, View v) throws Exception {
		// performClick runs the click listener at once; getNextStartedActivity then takes the
		// intent it started off the shadow's queue, and StartTest.open builds that screen.
		v.performClick();
		return StartTest.open(shadowOf(from).getNextStartedActivity());
	}

	private static Activity next(Activity from, int id) throws Exception {
		return follow(from, from.findViewById(id));
	}

	private static Activity nextByItem(Activity from) throws Exception {
		// Position 1 is the first data row, because the pull-to-refresh list keeps its header view
		// at position 0.
		ListView list = ((PullToRefreshListView) from.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		list.performItemClick(null, 1, 0);
		return StartTest.open(shadowOf(from).getNextStartedActivity());
	}

	@Test
	public void expresswayRecordsLeadThroughOnlineHandlingToThePenaltyNotice() throws Exception {
		Activity records = next(open("activity.police.carinfoeditactivity"), R.id.next_view);
		LinearLayout first = (LinearLayout) records.findViewById(R.id.illegal_do_layout);
		// The first child of the records row opens online handling; the last child opens a list
		// whose first row starts the chain below.
		assertEquals(InternetHandleActivity.class, follow(records, first.getChildAt(0)).getClass());
		Activity a = nextByItem(follow(records, first.getChildAt(first.getChildCount() - 1)));
		// Three more next_view presses from the tapped row's screen must end on the penalty
		// notice; any step that starts nothing makes StartTest.open fail.
		for (int i = 0; i < 3; i++) {
			a = next(a, R.id.next_view);
		}
		assertEquals(PenaltyNoticeActivity.class, a.getClass());
	}

	@Test
	public void visaNoticeLeadsToDoorCollection() throws Exception {
		Activity a = open("activity.police.visanoticeactivity");
		for (int i = 0; i < 5; i++) {
			a = next(a, R.id.next_view);
		}
		assertEquals(DoorCollectActivity.class, a.getClass());
	}

	@Test
	public void singleCarViolationLeadsThroughItsRowToThePayment() throws Exception {
		Activity list = next(open("activity.police.trfficbreaklawactivity"), R.id.next_view);
		// The row's item_layout opens a screen whose own next button starts the payment.
		Activity pay = next(next(list, R.id.item_layout), R.id.next_view);
		assertEquals(TrfficBreakPayActivity.class, pay.getClass());
	}

	@Test
	public void hotlineListOpensDetailAndAdd() throws Exception {
		Activity list = open("activity.police.hotlinelistactivity");
		assertEquals(HotlineDetailActivity.class, nextByItem(list).getClass());
		// The list screen stays usable after the row click, so its right_view button can still
		// start the add screen.
		assertEquals(HotlineAddActivity.class, next(list, R.id.right_view).getClass());
	}

	@Test
	public void newsDetailShowsItsTitle() throws Exception {
		Activity a = open("activity.police.infodetailactivity");
		assertEquals("资讯", ((TextView) a.findViewById(R.id.title_view)).getText().toString());
	}

	@Test
	public void itemListOpensItsDetail() throws Exception {
		Activity a = next(open("activity.police.thingslistactivity"), R.id.compute_layout);
		assertEquals(ThingsDetailActivity.class, a.getClass());
	}

	@Test
	public void homeShowsTheUpgradeOnlyForAForcedNewerVersionAndDownloadsThePackage() throws Exception {
		Activity home = open(ShareActivitys.HOME);
		final ViewFlipper ads = (ViewFlipper) home.findViewById(R.id.ad_flipper);
		// Waiting for both ads gives home's requests time to answer; with the stored version not
		// forced, no upgrade dialog may appear.
		ServerRule.idleUntil(() -> ads.getChildCount() == 2);
		assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);

		// Setting isForce to 1 and saving the store makes the server's next version reply forced,
		// so reopening home must show the dialog.
		rule.server.getStore().find("version").put("isForce", 1);
		rule.server.getStore().save();
		home = open(ShareActivitys.HOME);
		ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("版本更新(1.1)", ((TextView) dialog.findViewById(R.id.upgrade_title)).getText().toString());
		final Button upgrade = (Button) dialog.findViewById(R.id.upgrade_btn);
		// The first click starts the download; the label turns to 安装 only after the package is
		// written, and the second click then starts the install intent.
		upgrade.performClick();
		ServerRule.idleUntil(() -> "安装".contentEquals(upgrade.getText()));
		upgrade.performClick();
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file the install intent points at must match the server's package byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/police-1.1.apk")),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void upgradeReplyLackingAKeyReachesTheErrorCallback() {
		Context ctx = RuntimeEnvironment.getApplication();
		// An empty object lacks the keys the upgrade reply needs, so errorFor, which feeds this
		// body to the request built with its callback, must report PARSE_ERROR.
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new ClientUpgradeRequest(ctx, 10, c), "{}"));
	}
}
