/*
 * Checks logging in and out against the test server: from home through the login screen, with a
 * wrong password that brings in a captcha, and from home's header, after which the account is kept
 * for the next login. Assertions read the server state's session and captcha maps and the values
 * UserSession holds after a login. captcha reads the code the server has issued so that a test can
 * type it.
 */
package cn.com.garbeNo.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.myassets.MyAssetsActivity_;
import cn.com.garbeNo.util.UserSession;

/** H2 log in, H3 log out. */
public class LoginTest extends AppTest {

	/**
	 * The test customer's account, used with login password 111111; GestureLockTest reuses it.
	 */
	static final String WANG = "110101199001011237";

	@Test
	public void logInFromMyAssetsGoesOnThereWithTheSession() {
		// Launching HelloActivity_ leads to home; tapping my assets while logged out opens the
		// login screen.
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		click(home.getWindow().getDecorView(), "我的资产");
		LoginActivity_ login = next(home);
		type(login, R.id.login_form_account_input, WANG);
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);

		assertEquals(WANG, server.state.sessions.get(UserSession.getSessionKey()));
		assertEquals("王先生", UserSession.getTitledName());
		assertEquals("F00000001", UserSession.getFundAccount());
		assertEquals("3", UserSession.getRiskAbility());
		assertEquals("false", UserSession.getRiskExpired());
		// Hands login's result to home the way onActivityResult would receive it, and home then
		// starts my assets.
		shadowOf(home).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
		assertEquals(MyAssetsActivity_.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsTheServersMessageThenTheCaptchaIsChecked() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		click(home.getWindow().getDecorView(), "登录");
		LoginActivity_ login = next(home);
		type(login, R.id.login_form_account_input, WANG);
		type(login, R.id.login_form_password_input, "999999");
		login.findViewById(R.id.submit_button).performClick();
		waitForDialog("账号或密码错误，请重新输入");
		// After the failed password the screen loads a captcha: the progress view hides, the
		// captcha row shows and its image becomes a bitmap.
		waitUntil(() -> login.findViewById(R.id.login_captcha_progress).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_captcha_layout).getVisibility());
		assertTrue(login.findViewById(R.id.login_form_captcha_image).getBackground() instanceof BitmapDrawable);
		click(dialog().getWindow().getDecorView(), "确定");

		String code = captcha();
		type(login, R.id.login_form_password_input, "111111");
		// Types a code that must differ from the issued one: 4321 if the issued code is 1234,
		// otherwise 1234.
		type(login, R.id.login_form_captcha_input, code.equals("1234") ? "4321" : "1234");
		login.findViewById(R.id.submit_button).performClick();
		waitForDialog("验证码错误，请重新输入");
		assertFalse(UserSession.isLoggedIn());

		// After the failed captcha the map may hold no code until a new one is issued, so the test
		// waits for one before typing it.
		waitUntil(() -> captcha() != null);
		type(login, R.id.login_form_captcha_input, captcha());
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		assertEquals(WANG, server.state.sessions.get(UserSession.getSessionKey()));
	}

	@Test
	public void logOutFromHomeClearsTheSessionAndTheAccountIsRemembered() {
		Home2Activity_ home = logIn(WANG, "111111");
		click(home.getWindow().getDecorView(), "王先生");
		assertTrue(visibleTexts(dialog().getWindow().getDecorView()).contains("是否需要安全退出？"));
		click(dialog().getWindow().getDecorView(), "确定");
		assertFalse(UserSession.isLoggedIn());
		// Once logged out, home's texts begin with the log-in label.
		assertTrue(visibleTexts(home).startsWith("登录"));

		click(home.getWindow().getDecorView(), "登录");
		Activity login = next(home);
		// The login screen shows the remembered account masked, keeping its first four and last
		// four characters, so only the password is typed.
		assertTrue(visibleTexts(login).contains("1101********1237"));
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		assertEquals(WANG, server.state.sessions.get(UserSession.getSessionKey()));
	}

	/** The code the captcha image shows, as the user reads it. */
	private String captcha() {
		// Holds the lock on server.state while reading and returns null when no captcha is held;
		// otherwise it returns the first value the map iterates, which picks the shown code
		// reliably only while the map holds one entry.
		synchronized (server.state) {
			return server.state.captchas.isEmpty() ? null : server.state.captchas.values().iterator().next();
		}
	}
}
