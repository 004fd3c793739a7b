/*
 * Exercises the More screen, reached from the launcher through home's More tab. The tests cover
 * its rows opening their screens, the update check, exiting the app, feedback checks and the
 * notices list with its pulls. openMore sets the home field, and drag sends the touch sequences
 * used for taps and pulls. Results are checked on screens, dialogs and toasts and in the server
 * state.
 */
package cn.com.garbeNo.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.login.LoginActivity_;
import stubserver.State;

/** M1-M4 and the update check of More (S2), from the launcher through home's "更多" tab. */
public class MoreTest extends AppTest {

	/**
	 * Set by openMore; exitClosesEveryScreen checks that this screen finishes too.
	 */
	private Activity home;

	private MoreActivity_ openMore() {
		home = next(launch(HelloActivity_.class, new Intent()));
		View tab = home.findViewById(cn.com.garbeNo.R.id.tabLayoutMore);
		// A drag that starts and ends at the same point acts as a tap on the tab.
		drag(tab, 1, 1);
		return next(home);
	}

	/** A finger put down at fromY and lifted at toY. */
	private static void drag(View view, float fromY, float toY) {
		// All three events share the down time t, and the move and the up come 100 and 200 ms
		// after it. This version does not idle the main looper, so callers wait for results
		// themselves.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	private static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	private static String dialogTexts() {
		return visibleTexts(dialog().getWindow().getDecorView());
	}

	@Test
	public void rowsOpenTheirScreens() throws Exception {
		MoreActivity_ more = openMore();
		// Each pair holds a row's label and the simple class name of the screen that row must
		// start; the label is also the assertion's message.
		String[][] rows = { { "手势密码", "MoreLockActivity_" }, { "消息通知", "MoreNoticeActivity_" },
				{ "意见反馈", "MoreMessageActivity_" }, { "使用帮助", "MoreLambActivityNew_" },
				{ "关于我们", "MoreLambDetailActivityNew_" }, { "登录", LoginActivity_.class.getSimpleName() } };
		for (String[] row : rows) {
			click(root(more), row[0]);
			Activity screen = next(more);
			assertEquals(row[0], row[1], screen.getClass().getSimpleName());
			if (screen instanceof MoreLambActivityNew_) {
				// The questions the code holds; the second one's page shows the second answer.
				MoreLambActivityNew_ help = (MoreLambActivityNew_) screen;
				assertEquals(help.questions.length, help.helpList.getAdapter().getCount());
				assertTrue(visibleTexts(help).contains(help.questions[0]));
				// Position 1 is the second question, so its page must show the second entry of
				// help_answers.
				help.helpList.performItemClick(null, 1, 1);
				MoreLambDetailActivityNew_ answer = next(help);
				assertEquals("使用帮助", answer.titleText.getText().toString());
				assertEquals(answer.getResources().getStringArray(cn.com.garbeNo.R.array.help_answers)[1],
						answer.contentText.getText().toString());
			} else if (screen instanceof MoreLambDetailActivityNew_) {
				// The about screen must show the whole asset text, decoded as GB2312.
				try (InputStream in = more.getAssets().open("aboutus.txt")) {
					String about = new String(in.readAllBytes(), Charset.forName("GB2312"));
					assertTrue(visibleTexts(screen).contains(about));
				}
			}
		}
	}

	@Test
	public void updateCheckOffersNewerVersionAndSaysWhenThereIsNone() throws Exception {
		MoreActivity_ more = openMore();
		click(root(more), "检查更新");
		// While the server's version is unchanged, the check reports that the app is already up to
		// date.
		waitUntil(() -> dialog() != null && dialogTexts().contains("当前已是最新版本"));
		click(dialog().getWindow().getDecorView(), "确定");

		// Raising the server's version to 2.0 makes the check offer an update; accepting it leads
		// to an install intent with the package-archive type.
		server.state.app.version = "2.0";
		click(root(more), "检查更新");
		waitUntil(() -> dialogTexts().contains("发现新版本2.0"));
		click(dialog().getWindow().getDecorView(), "立即更新");
		waitUntil(() -> shadowOf(more).peekNextStartedActivity() != null);
		Intent install = shadowOf(more).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data path points at the downloaded package, and its version.txt entry shows
		// which version was fetched; More finishes afterwards.
		try (ZipFile apk = new ZipFile(install.getData().getPath())) {
			String version = new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes());
			assertEquals("version=2.0\n", version);
		}
		assertTrue(more.isFinishing());
	}

	@Test
	public void exitClosesEveryScreen() {
		MoreActivity_ more = openMore();
		// Confirming the exit dialog finishes both home and More.
		click(root(more), "退出应用");
		click(dialog().getWindow().getDecorView(), "确定");
		assertTrue(home.isFinishing());
		assertTrue(more.isFinishing());
	}

	@Test
	public void feedbackIsCheckedThenReachesTheStandIn() {
		MoreActivity_ more = openMore();
		click(root(more), "意见反馈");
		MoreMessageActivity_ feedback = next(more);
		feedback.nameInput.setText("张三");
		feedback.telephoneInput.setText("13800138000");
		// With no content, submitting gets the please-leave-a-comment prompt.
		click(root(feedback), "提交");
		assertTrue(dialogTexts().contains("请留下您的宝贵意见！"));
		click(dialog().getWindow().getDecorView(), "确定");

		String content = "希望能增加更多货币基金的品种。";
		feedback.contentInput.setText(content);
		// A seven-digit phone number fails the contact check, and the server still holds no
		// suggestion.
		feedback.telephoneInput.setText("1380013");
		click(root(feedback), "提交");
		assertTrue(dialogTexts().contains("请留下您正确的手机号码或Email！"));
		click(dialog().getWindow().getDecorView(), "确定");
		assertTrue(server.state.suggestions.isEmpty());

		feedback.telephoneInput.setText("13800138000");
		click(root(feedback), "提交");
		waitUntil(() -> dialogTexts().contains("您的意见我们已收到，感谢您的反馈！"));
		State.Suggestion sent = server.state.suggestions.get(0);
		// The server receives name, telephone and content exactly as they were typed.
		assertEquals("张三 13800138000 " + content, sent.name + " " + sent.telephone + " " + sent.content);
		click(dialog().getWindow().getDecorView(), "确定");
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void noticesListReloadsOnPullAndOpensANotice() {
		MoreActivity_ more = openMore();
		click(root(more), "消息通知");
		MoreNoticeActivity_ notices = next(more);
		waitUntil(() -> visibleTexts(notices).contains("系统维护通知 | 2026-12-10 09:00:00 | 新基金发售公告"));

		// A pull up finds nothing more and ends; a pull down then reloads from the stand-in.
		State.Notice gone = server.state.notices.remove(0);
		// Dragging from 300 to 10 is a pull up; dragging from 10 to 300 is a pull down.
		drag(notices.refreshView, 300, 10);
		waitUntil(() -> true);
		assertTrue(visibleTexts(notices).contains(gone.title));
		drag(notices.refreshView, 10, 300);
		waitUntil(() -> !visibleTexts(notices).contains(gone.title));
		assertTrue(visibleTexts(notices).contains("新基金发售公告"));

		// An empty answer keeps the list and ends the pull, so the next pull reloads.
		State.Notice kept = server.state.notices.remove(0);
		drag(notices.refreshView, 10, 300);
		// The empty answer shows a no-notices toast; after both notices are added back, the one
		// removed first leads the list.
		waitUntil(() -> "暂无通知".equals(ShadowToast.getTextOfLatestToast()));
		server.state.notices.add(gone);
		server.state.notices.add(kept);
		drag(notices.refreshView, 10, 300);
		waitUntil(() -> visibleTexts(notices).contains(gone.title));

		// Opening the first row shows its detail and stores true under the notice's id in the
		// default shared preferences.
		notices.listView.performItemClick(null, 0, 0);
		Activity detail = next(notices);
		State.Notice notice = server.state.notices.get(0);
		assertTrue(visibleTexts(detail).contains("公告详情 | 登录 | " + notice.title + " | " + notice.content));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(notices).getBoolean(notice.id, false));
	}
}
