/*
 * Drives the account screens end to end under Robolectric, against the fake server that ServerRule
 * holds. Each test taps through activities with the StartTest helpers, waits with
 * ServerRule.idleUntil for replies that arrive asynchronously, then checks toasts, the
 * InfArgPreference login keys, and the user record in the server's store. submit and logIn always
 * use the same login name, and logIn uses the password 123456 that the stored user starts with. A
 * test that changes the password must therefore log in again through submit. fromMenu reaches each
 * account screen from the personal menu, as a user would.
 */
package com.alvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.alvilio.StartTest.errorFor;
import static com.alvilio.StartTest.next;
import static com.alvilio.StartTest.text;
import static com.alvilio.StartTest.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvilio.activity.LoginActivity;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.DrivingApproveRequest;
import com.alvilio.http.LoginRequest;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.preference.InfArgPreference.InfArgPreferenceType;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * One identity number is typed into the real-name, licence and permit forms, so the value that
	 * comes back can be matched against it.
	 */
	private static final String ID_NO = "330106199001011234";

	/**
	 * An instance field, so JUnit builds a new rule for every test method.
	 */
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void logInFromTheMenuShowsTheNickname() throws Exception {
		user().put("areacode", "331100"); // registered in the last region of the list
		Activity home = StartTest.open(new Intent("activity.police.homeactivity"));
		home.findViewById(R.id.open_view).performClick();
		Activity menu = next(home);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.login_btn).getVisibility());
		menu.findViewById(R.id.login_btn).performClick();
		LoginActivity login = next(menu);
		login.findViewById(R.id.choose_address_layout).performClick();
		// Item 11 is the twelfth row of the region list; the assert that follows expects its label
		// on the screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
		assertEquals("丽水市公安", text(login, R.id.choose_address_view));

		submit(login, "123456");
		// The reply arrives asynchronously, and the login screen closes itself only on success, so
		// this wait is also the success check.
		ServerRule.idleUntil(login::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(pref().getBoolean(InfArgPreferenceType.IS_LOGIN.name(), false));
		assertEquals("U1001", pref().getString(InfArgPreferenceType.LOGIN_UUID.name()));
		// The menu is resumed by hand, as returning to it would do, before checking that it now
		// shows the logged-in state.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(menu);
		assertEquals(View.GONE, menu.findViewById(R.id.login_btn).getVisibility());
		assertEquals("张三", text(menu, R.id.username_view));
	}

	@Test
	public void gateSendsToLoginThenBackToTheScreenAsked() throws Exception {
		// The profile row is tapped while logged out; the gated screen is expected to finish at
		// once and open login instead.
		Activity gated = fromMenu(R.id.base_info_layout);
		assertTrue(gated.isFinishing());
		assertEquals("请先登录客户端", ShadowToast.getTextOfLatestToast());
		LoginActivity login = next(gated);
		submit(login, "123456");
		ServerRule.idleUntil(login::isFinishing);
		// After login the app is expected to open the screen first asked for, not to go back to
		// the menu.
		Activity info = next(login);
		assertFalse(info.isFinishing());
		assertEquals("张三", text(info, R.id.name_view));
	}

	@Test
	public void registerShowsTheSuccessDialog() throws Exception {
		Activity login = StartTest.open(new Intent("activity.police.loginactivity"));
		login.findViewById(R.id.register_view).performClick();
		Activity register = next(login);
		// Submitted without typing anything; the success dialog is still expected.
		register.findViewById(R.id.sub_view).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("恭喜您注册成功", ((TextView) dialog.findViewById(R.id.msg_view)).getText().toString());
	}

	@Test
	public void forgotPasswordOpensItsScreen() throws Exception {
		Activity login = StartTest.open(new Intent("activity.police.loginactivity"));
		login.findViewById(R.id.forget_pwd_layout).performClick();
		Activity forgot = next(login);
		assertEquals("忘记密码", text(forgot, R.id.title_view));
		forgot.findViewById(R.id.back_view).performClick();
		assertTrue(forgot.isFinishing());
	}

	@Test
	public void profileShowsWhatLoginGave() throws Exception {
		logIn();
		Activity info = fromMenu(R.id.base_info_layout);
		assertEquals("张三", text(info, R.id.name_view));
		assertEquals("杭州市西湖区文三路派出所", text(info, R.id.unit_view));
		assertEquals("13800000001", text(info, R.id.mobile_view));
		assertEquals("zhangsan@example.com", text(info, R.id.email_view));
	}

	@Test
	public void editedProfileIsStoredAndShown() throws Exception {
		logIn();
		Activity info = fromMenu(R.id.base_info_layout);
		info.findViewById(R.id.right_view).performClick();
		Activity edit = next(info);
		type(edit, R.id.name_view, "小张");
		type(edit, R.id.unit_view, "西湖区公安分局");
		type(edit, R.id.email_view, "zs@example.com");
		edit.findViewById(R.id.right_view).performClick();
		ServerRule.idleUntil(edit::isFinishing);
		assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("西湖区公安分局", user().getString("unit"));
		assertEquals("zs@example.com", user().getString("email"));
		// The new unit shows in a freshly opened profile screen without logging in again.
		assertEquals("西湖区公安分局", text(fromMenu(R.id.base_info_layout), R.id.unit_view));
		// The new name is checked only after a fresh login reply has been taken.
		logIn();
		assertEquals("小张", text(fromMenu(R.id.base_info_layout), R.id.name_view));
	}

	@Test
	public void changedPasswordIsTheOneLoginTakes() throws Exception {
		logIn();
		Activity pwd = fromMenu(R.id.pwd_update_layout);
		type(pwd, R.id.old_pwd_view, "123456");
		type(pwd, R.id.new_pwd_view, "abc789");
		type(pwd, R.id.new_pwd_next_view, "abc789");
		pwd.findViewById(R.id.right_view).performClick();
		ServerRule.idleUntil(pwd::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// This test passes only if a login with the new password finishes the screen.
		LoginActivity login = StartTest.open(new Intent("activity.police.loginactivity"));
		submit(login, "abc789");
		ServerRule.idleUntil(login::isFinishing);
	}

	@Test
	public void realNameWithThePickedNationIsVerifiedAndComesBackAtLogin() throws Exception {
		logIn();
		Activity real = fromMenu(R.id.realname_layout);
		type(real, R.id.name_view, "张三");
		type(real, R.id.sex_view, "男");
		type(real, R.id.idno_view, ID_NO);
		real.findViewById(R.id.nation_layout).performClick();
		// Robolectric does not start the picker, so the test opens its intent itself and later
		// feeds the result back by hand.
		IntentForResult pick = shadowOf(real).getNextStartedActivityForResult();
		Activity nations = StartTest.open(new Intent(pick.intent));
		// Row 0 of the nation list is expected to carry the label checked below.
		shadowOf((ListView) nations.findViewById(R.id.list_view)).performItemClick(0);
		assertTrue(nations.isFinishing());
		shadowOf(real).receiveResult(pick.intent, shadowOf(nations).getResultCode(), shadowOf(nations).getResultIntent());
		assertEquals("汉族", text(real, R.id.nation_view));

		real.findViewById(R.id.right_view).performClick();
		toastSays("实名认证成功");
		logIn();
		Activity again = fromMenu(R.id.realname_layout);
		assertEquals(ID_NO, text(again, R.id.idno_view));
		assertEquals("汉族", text(again, R.id.nation_view));
	}

	@Test
	public void drivingLicenceIsVerifiedWithoutAWord() throws Exception {
		logIn();
		Activity driving = fromMenu(R.id.driving_layout);
		type(driving, R.id.name_view, "张三");
		type(driving, R.id.certificate_view, "居民身份证");
		type(driving, R.id.identity_view, ID_NO);
		type(driving, R.id.file_number_view, "330100123456");
		driving.findViewById(R.id.right_view).performClick();
		// No toast is expected here; the wait ends when the server's stored licence holds the
		// typed file number, and the screen must still be open afterwards.
		ServerRule.idleUntil(() -> "330100123456".equals(user().getJSONObject("licenseinfo").getString("dabh")));
		assertFalse(driving.isFinishing());
	}

	@Test
	public void entryExitPermitIsVerified() throws Exception {
		logIn();
		Activity permit = fromMenu(R.id.entry_exit_layout);
		type(permit, R.id.permits_view, "C12345678");
		type(permit, R.id.identity_view, ID_NO);
		permit.findViewById(R.id.right_view).performClick();
		toastSays("出入境证件认证成功");
		// The permit number must reach the server's stored user record, not only the screen.
		assertEquals("C12345678", user().getJSONObject("crjverifyinfo").getString("p_passno"));
	}

	@Test
	public void exitFromHomeClearsTheLogin() throws Exception {
		logIn();
		Activity home = StartTest.open(new Intent("activity.police.homeactivity"));
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您确定退出吗?", ((TextView) dialog.findViewById(R.id.msg_view)).getText().toString());
		// Exiting the app calls System.exit, so a SecurityManager turns that call into an
		// exception; the JVM survives, and the message carries the status.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Left empty so that installing the manager blocks nothing except exit.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// This button is the one expected to exit, with status 1 as the assert below shows.
			dialog.findViewById(R.id.exit_app_cancle).performClick();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 1", e.getMessage());
		} finally {
			// Restored in finally, so later tests run without the exit trap even if an assert
			// fails.
			System.setSecurityManager(old);
		}
		// After exit the login flag must read false; false is also the default when the key is
		// absent.
		assertFalse(pref().getBoolean(InfArgPreferenceType.IS_LOGIN.name(), false));
		Activity menu = StartTest.open(new Intent("activity.police.personactivity"));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.login_btn).getVisibility());
	}

	@Test
	public void wrongPasswordsGetTheServersMessage() throws Exception {
		LoginActivity login = StartTest.open(new Intent("activity.police.loginactivity"));
		submit(login, "wrong");
		toastSays("用户名或密码错误");
		assertFalse(login.isFinishing());
		assertFalse(pref().getBoolean(InfArgPreferenceType.IS_LOGIN.name(), false));
		// A failed login must leave no password stored; an absent key reads as "" through
		// getString.
		assertEquals("", pref().getString(InfArgPreferenceType.PWD.name()));

		logIn();
		Activity pwd = fromMenu(R.id.pwd_update_layout);
		type(pwd, R.id.old_pwd_view, "wrong");
		type(pwd, R.id.new_pwd_view, "abc789");
		type(pwd, R.id.new_pwd_next_view, "abc789");
		pwd.findViewById(R.id.right_view).performClick();
		toastSays("原始密码错误");
		assertFalse(pwd.isFinishing());
		// The rejected change must leave the server's stored password as it was.
		assertEquals("123456", user().getString("pwd"));
	}

	@Test
	public void formChecksStopBeforeTheServer() throws Exception {
		LoginActivity login = StartTest.open(new Intent("activity.police.loginactivity"));
		login.findViewById(R.id.login_view).performClick();
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.username_view, "zhangsan");
		login.findViewById(R.id.login_view).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

		logIn();
		Activity info = fromMenu(R.id.base_info_layout);
		info.findViewById(R.id.right_view).performClick();
		Activity edit = next(info);
		type(edit, R.id.mobile_view, "");
		edit.findViewById(R.id.right_view).performClick();
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.mobile_view, "13800000001");
		type(edit, R.id.email_view, "zs.example.com");
		edit.findViewById(R.id.right_view).performClick();
		assertEquals("邮箱地址格式不正确", ShadowToast.getTextOfLatestToast());

		Activity pwd = fromMenu(R.id.pwd_update_layout);
		type(pwd, R.id.old_pwd_view, "123456");
		type(pwd, R.id.new_pwd_view, "abc789");
		type(pwd, R.id.new_pwd_next_view, "abc788");
		pwd.findViewById(R.id.right_view).performClick();
		assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());
		// The closing asserts show that no edit or password request reached the server.
		assertEquals("zhangsan@example.com", user().getString("email"));
		assertEquals("123456", user().getString("pwd"));
	}

	@Test
	public void loginAndLicenceRepliesLackingAKeyReachTheErrorCallback() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Each request gets an empty JSON object as its reply, and each is expected to report
		// PARSE_ERROR to its error callback.
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new LoginRequest(ctx, 10, c), "{}"));
		assertEquals(BaseRequest.PARSE_ERROR, errorFor(c -> new DrivingApproveRequest(ctx, 10, c), "{}"));
	}

	/** The screen that a tap on this row of the personal menu opens. */
	private static <T extends Activity> T fromMenu(int row) throws Exception {
		Activity menu = StartTest.open(new Intent("activity.police.personactivity"));
		menu.findViewById(row).performClick();
		return next(menu);
	}

	/**
	 * Always the same login name; only the password varies. There is no wait here, so callers wait
	 * themselves.
	 */
	private static void submit(LoginActivity login, String pwd) {
		type(login, R.id.username_view, "zhangsan");
		type(login, R.id.pwd_view, pwd);
		login.findViewById(R.id.login_view).performClick();
	}

	/**
	 * Uses the starting password, so it fails the wait after the password has been changed.
	 */
	private static void logIn() throws Exception {
		LoginActivity login = StartTest.open(new Intent("activity.police.loginactivity"));
		submit(login, "123456");
		ServerRule.idleUntil(login::isFinishing);
	}

	/**
	 * Waits until the latest toast text equals msg exactly.
	 */
	private static void toastSays(String msg) throws Exception {
		ServerRule.idleUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * A new wrapper on each call over the same file, so it reads what the app last committed.
	 */
	private static InfArgPreference pref() {
		return new InfArgPreference(RuntimeEnvironment.getApplication());
	}

	/**
	 * The server store's record for unid U1001, the account every login here uses, looked up again
	 * on each call.
	 */
	private JSONObject user() {
		return rule.server.getStore().find("user", "unid", "U1001");
	}
}
