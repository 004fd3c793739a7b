/*
 * Drives the app from its splash screen, HelloActivity_, against the FundServer that AppTest
 * starts before each test. Each test follows the screens the app starts, using next, and reads
 * what a screen or the latest dialog shows, using visibleTexts and dialog. Some tests first change
 * server.state or a shadowed system service. That reaches the update offer, an app that fails to
 * start, a stopped server, a cleared session or a lost network. Checks compare shown Chinese
 * texts, so they depend on the exact wording.
 */
package cn.com.garbeNo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Test;

import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.more.MoreLambDetailActivityNew_;

/** S1, S2 from the splash, H1: the start, the update offer, home. */
public class StartTest extends AppTest {

	@Test
	public void startOpensHomeWithTheFirstUnreadAnnouncement() {
		HelloActivity_ hello = launch(HelloActivity_.class, new Intent());
		Home2Activity_ home = next(hello);
		// dialog() is the last dialog shown, so this also fails if an offer opened and closed
		// again before home appeared.
		assertNull("no update offered when the versions are equal", dialog());
		assertTrue(visibleTexts(home).contains("系统维护通知"));
		// The splash finishes itself once it has started home.
		assertTrue(hello.isFinishing());
	}

	@Test
	public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
		// A server version other than the app's own brings the offer; the first test shows that
		// equal versions bring none.
		server.state.app.version = "1.1";
		HelloActivity_ hello = launch(HelloActivity_.class, new Intent());
		waitUntil(() -> dialog() != null && dialog().isShowing());
		assertTrue(visibleTexts(dialog().getWindow().getDecorView()).contains("版本更新"));
		click(dialog().getWindow().getDecorView(), "立即更新");
		// The download runs as background work after 立即更新, so the main looper is idled until the
		// splash starts the installer intent.
		waitUntil(() -> shadowOf(hello).peekNextStartedActivity() != null);
		Intent install = shadowOf(hello).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data path is read as a zip file whose version.txt must carry the version
		// set on the server, tying the file to this test.
		try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
			assertEquals("version=1.1\n", new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes()));
		}
	}

	@Test
	public void declinedUpdateGoesOnToHome() {
		// 2.0 also differs from the app's version, so the offer shows; declining it must still
		// lead on to home.
		server.state.app.version = "2.0";
		HelloActivity_ hello = launch(HelloActivity_.class, new Intent());
		waitUntil(() -> dialog() != null && dialog().isShowing());
		click(dialog().getWindow().getDecorView(), "以后再说");
		assertTrue(next(hello) instanceof Home2Activity_);
	}

	@Test
	public void announcementOpensItsDetailAndIsMarkedRead() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		click(home.getWindow().getDecorView(), "系统维护通知");
		MoreLambDetailActivityNew_ detail = next(home);
		assertTrue(visibleTexts(detail).contains("本周六 22:00 至 24:00 系统维护"));
		// Back on home, the next unread notice is shown.
		Home2Activity_ again = next(launch(HelloActivity_.class, new Intent()));
		// The notice opened above no longer shows on a freshly launched home, and the next one
		// takes its place.
		String texts = visibleTexts(again);
		assertFalse(texts.contains("系统维护通知"));
		assertTrue(texts.contains("新基金发售公告"));
	}

	@Test
	public void otherAppTabOffersItsDownload() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		// As on a device where the other app is missing, starting it fails.
		shadowOf(home.getApplication()).checkActivities(true);
		// touch dispatches a down and an up at (1,1), then idles the looper, so the tab's dialog
		// is in place before dialog() is read.
		touch(home.findViewById(R.id.tabLayoutApp));
		assertTrue(visibleTexts(dialog().getWindow().getDecorView()).contains("尚未安装软件，是否下载安装"));
		// The prompt is kept by reference, because the later checks must look at this dialog even
		// if dialog() changes.
		android.app.Dialog prompt = dialog();
		// Activity checks are turned off again so that the download's view intent can be started.
		shadowOf(home.getApplication()).checkActivities(false);
		click(prompt.getWindow().getDecorView(), "下载");
		assertFalse("the prompt closes when the download starts", prompt.isShowing());
		// actionOf turns a not yet started intent into null, so polling goes on instead of
		// failing.
		waitUntil(() -> Intent.ACTION_VIEW.equals(actionOf(shadowOf(home).peekNextStartedActivity())));
	}

	@Test
	public void mineTabLogsInFirstThenOpensThePersonalCenter() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		touch(home.findViewById(R.id.tabLayoutHome));
		cn.com.garbeNo.login.LoginActivity_ login = next(home);
		type(login, R.id.login_form_account_input, "110101199001011237");
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		// Robolectric does not hand the login's result back by itself; this passes login's result
		// code to home, which then starts the personal center.
		shadowOf(home).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
		assertEquals(cn.com.garbeNo.personalcenter.PersonalCenterActivity_.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hotlineDialogDials() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		home.findViewById(R.id.home_hint_call).performClick();
		click(dialog().getWindow().getDecorView(), "确定");
		Intent call = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dial intent must carry exactly this tel: URI.
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void emptyAnswerShowsTheServerBusyDialog() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		click(home.getWindow().getDecorView(), "登录");
		cn.com.garbeNo.login.LoginActivity_ login = next(home);
		// Stopping the server after the login screen opens leaves the login request unanswered;
		// the app must then show its server-busy dialog.
		server.stop();
		type(login, R.id.login_form_account_input, "110101199001011237");
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(() -> dialog() != null && visibleTexts(dialog().getWindow().getDecorView()).contains("服务器忙，请稍后再试"));
	}

	@Test
	public void timedOutSessionAsksToLogInAgain() {
		cn.com.garbeNo.personalcenter.PersonalCenterActivity_ center = personalCenter("110101199001011237", "111111");
		// Clearing the server's sessions makes the next request from the bank card screen find no
		// session, which brings the timeout dialog.
		server.state.sessions.clear();
		click(center.getWindow().getDecorView(), "我的银行卡");
		android.app.Activity cards = next(center);
		waitUntil(() -> dialog() != null && dialog().isShowing()
				&& visibleTexts(dialog().getWindow().getDecorView()).contains("登录超时，请重新登录"));
		click(dialog().getWindow().getDecorView(), "确定");
		Intent login = shadowOf(cards).getNextStartedActivity();
		assertEquals(cn.com.garbeNo.login.LoginActivity_.class.getName(), login.getComponent().getClassName());
		// The login screen is started with isOverTime set, marking it as a re-login after a
		// timeout.
		assertTrue(login.getBooleanExtra("isOverTime", false));
	}

	@Test
	public void lostNetworkShowsItsDialogUntilItIsBack() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		android.net.ConnectivityManager cm = home.getSystemService(android.net.ConnectivityManager.class);
		// The active network is kept so that it can be restored; setting null then stands for no
		// connection.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		waitUntil(() -> dialog() != null && dialog().isShowing()
				&& visibleTexts(dialog().getWindow().getDecorView()).contains("数据加载异常，请您检查网络连接是否正常"));
		assertFalse(BaseActivity.networkAvailable);
		android.app.Dialog offline = dialog();
		shadowOf(cm).setActiveNetworkInfo(online);
		// The offline dialog must close by itself once the network is back, and
		// BaseActivity.networkAvailable must follow both changes.
		waitUntil(() -> !offline.isShowing());
		assertTrue(BaseActivity.networkAvailable);
	}

	private static String actionOf(Intent intent) {
		return intent == null ? null : intent.getAction();
	}

	private static void touch(android.view.View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
