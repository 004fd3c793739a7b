/*
 * Drives the gesture lock of a logged-in session through the app's screens under Robolectric, and
 * each test logs in first. setGesture goes from home to More and then to gesture settings,
 * verifies the login password and draws the same dots in two steps. Most tests then leave home and
 * return to it, which starts the lock screen. Results are read from screens, dialogs and toasts,
 * from the server state's session map and from UserSession.
 */
package cn.com.garbeNo.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.more.MoreLockPwdActivityStep1_;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.Gestures;

/** H4 gesture lock set-up, H5 gesture unlock; H3 log out from a screen header. */
public class GestureLockTest extends AppTest {

	@Test
	public void setAGestureThenUnlockWithIt() {
		Home2Activity_ home = logIn(LoginTest.WANG, "111111");
		// Set-up ends on the settings screen with a success dialog and the change-gesture row,
		// which the switch-off test shows is hidden while the lock is off.
		Activity settings = setGesture(home, 0, 1, 2, 5);
		assertTrue(visibleTexts(dialog().getWindow().getDecorView()).contains("手势密码设置成功!"));
		assertTrue(visibleTexts(settings).contains("修改手势密码"));

		leaveAndReturn(home);
		// Returning to home starts the lock screen; the same four dots finish it and keep the
		// session mapped to WANG on the server.
		Activity lock = next(home);
		assertTrue(lock instanceof LoginPwdActivity_);
		Gestures.draw(lock, 0, 1, 2, 5);
		assertTrue(lock.isFinishing());
		assertEquals(LoginTest.WANG, server.state.sessions.get(UserSession.getSessionKey()));
	}

	@Test
	public void fiveWrongGesturesLogOut() {
		Home2Activity_ home = logIn(LoginTest.WANG, "111111");
		setGesture(home, 0, 4, 8, 7);
		leaveAndReturn(home);
		Activity lock = next(home);
		// Four wrong draws count the toast down from 4 to 1 remaining chances; each one finishes
		// the lock screen and starts a fresh one, which next picks up.
		for (int left = 4; left > 0; left--) {
			Gestures.draw(lock, 0, 1, 2, 5);
			assertEquals("密码错误，您还有" + left + "次机会", ShadowToast.getTextOfLatestToast());
			assertTrue(lock.isFinishing());
			lock = next(lock);
		}
		// The fifth wrong draw brings a lockout dialog instead of a toast; confirming it logs out
		// and opens login with isGotoResetPwd set to true.
		Gestures.draw(lock, 0, 1, 2, 5);
		assertTrue(visibleTexts(dialog().getWindow().getDecorView()).contains("您已连续5次输错手势密码"));
		click(dialog().getWindow().getDecorView(), "确定");
		assertFalse(UserSession.isLoggedIn());
		Activity login = next(lock);
		assertTrue(login.getIntent().getBooleanExtra("isGotoResetPwd", false));

		// Logging in again drops the gesture: coming back no longer locks.
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		leaveAndReturn(home);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void unlockWithTheLoginPasswordAsksForANewGesture() {
		Home2Activity_ home = logIn(LoginTest.WANG, "111111");
		setGesture(home, 0, 1, 2, 5);
		leaveAndReturn(home);
		Activity lock = next(home);
		// The use-login-password link opens a password dialog; the right password closes the lock
		// and starts step 1 of a new gesture, which step 2 takes again.
		click(lock.getWindow().getDecorView(), "使用登录密码");
		((EditText) dialog().findViewById(R.id.inputEdt)).setText("111111");
		dialog().findViewById(R.id.enterTxt).performClick();
		Activity step1 = next(lock);
		assertTrue(step1 instanceof MoreLockPwdActivityStep1_);
		assertTrue(lock.isFinishing());
		Gestures.draw(step1, 6, 7, 8, 5);
		Activity step2 = next(step1);
		Gestures.draw(step2, 6, 7, 8, 5);
		assertTrue(step2.isFinishing());

		// Only the new dots are drawn here, and they unlock while the session stays logged in.
		leaveAndReturn(home);
		lock = next(home);
		Gestures.draw(lock, 6, 7, 8, 5);
		assertTrue(lock.isFinishing());
		assertTrue(UserSession.isLoggedIn());
	}

	@Test
	public void switchingTheLockOnNeedsTheLoginPasswordAndOffDropsIt() {
		Home2Activity_ home = logIn(LoginTest.WANG, "111111");
		Activity settings = gestureSettings(home);
		settings.findViewById(R.id.gue_switch_btn).performClick();
		((EditText) dialog().findViewById(R.id.verify_pwd_editText)).setText("999999");
		dialog().findViewById(R.id.verify_confirm_btn).performClick();
		waitForDialog("账号或密码错误，请重新输入");
		assertNull(shadowOf(settings).getNextStartedActivity());

		settings = setGesture(home, 0, 1, 2, 5);
		// With a gesture set, tapping the switch turns the lock off at once without a password,
		// and home no longer starts a lock screen.
		settings.findViewById(R.id.gue_switch_btn).performClick();
		assertFalse(visibleTexts(settings).contains("修改手势密码"));
		leaveAndReturn(home);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void logOutFromAScreenHeaderClosesTheScreensAboveHome() {
		Home2Activity_ home = logIn(LoginTest.WANG, "111111");
		Activity settings = gestureSettings(home);
		// Tapping the titled name in the settings header asks to log out; confirming finishes the
		// settings screen but leaves home open.
		click(settings.getWindow().getDecorView(), "王先生");
		click(dialog().getWindow().getDecorView(), "确定");
		assertFalse(UserSession.isLoggedIn());
		assertTrue(settings.isFinishing());
		assertFalse(home.isFinishing());
	}

	/** Home → More → gesture settings. */
	private static Activity gestureSettings(Home2Activity_ home) {
		View more = home.findViewById(R.id.tabLayoutMore);
		// A down followed by an up at the same point makes the tap on the More tab.
		more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		Activity menu = next(home);
		click(menu.getWindow().getDecorView(), "手势密码");
		return next(menu);
	}

	/**
	 * Switches the lock on in the gesture settings with the login password, draws the gesture in
	 * step 1 and again in step 2; returns the settings screen it goes back to.
	 */
	private static Activity setGesture(Home2Activity_ home, int... dots) {
		Activity settings = gestureSettings(home);
		settings.findViewById(R.id.gue_switch_btn).performClick();
		((EditText) dialog().findViewById(R.id.verify_pwd_editText)).setText("111111");
		dialog().findViewById(R.id.verify_confirm_btn).performClick();
		Activity step1 = next(settings);
		Gestures.draw(step1, dots);
		Activity step2 = next(step1);
		Gestures.draw(step2, dots);
		// Step 2 goes back to the settings screen, and next reads it as the activity that step 2
		// started.
		return next(step2);
	}
}
