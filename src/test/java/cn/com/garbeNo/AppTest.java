package cn.com.garbeNo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.FundServer;

/**
 * Base of the job tests: each test runs against a fresh stand-in back end (stubs/), and drives the
 * app's screens as the program joins them, from the launcher on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected FundServer server;
	/** The app's background work of this test, so that none of it outlives the test. */
	private java.util.concurrent.ExecutorService background;

	@Before
	public void startServer() throws Exception {
		server = FundServer.start();
		background = java.util.concurrent.Executors.newCachedThreadPool();
		org.androidannotations.api.BackgroundExecutor.setExecutor(background);
		Application app = RuntimeEnvironment.getApplication();
		// What the user grants at the permission prompt.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// The app's process starts afresh: nobody logged in, no lock pending, no session cookie.
		cn.com.garbeNo.util.UserSession.setUserAgent(null);
		cn.com.garbeNo.util.UserSession.setToken(null);
		BaseActivity.lockPending = false;
		BaseActivity.sessionExpired = false;
		cn.com.garbeNo.util.SessionHttpClient.sessionId = null;
		cn.com.garbeNo.myassets.HoldingDetailActivity.selectedIndex = 0;
	}

	@After
	public void stopServer() throws InterruptedException {
		server.stop();
		background.shutdown();
		if (!background.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS)) {
			background.shutdownNow();
		}
		// The screens are destroyed as the process ends, so that no timer of theirs (an SMS
		// countdown) ticks on into the next test.
		for (ActivityController<?> controller : controllers.values()) {
			controller.close();
		}
		controllers.clear();
	}

	private static final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** The screen shows again after the ones above it closed: Android stops and restarts it. */
	protected static void returnTo(Activity activity) {
		controllers.get(activity).pause().stop().restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The user switches to another app while this screen shows, and back to this app. */
	protected static void leaveAndReturn(Activity activity) {
		android.app.ActivityManager.RunningTaskInfo other = new android.app.ActivityManager.RunningTaskInfo();
		other.topActivity = new android.content.ComponentName("com.android.launcher", "Launcher");
		android.app.ActivityManager manager = activity.getSystemService(android.app.ActivityManager.class);
		shadowOf(manager).setTasks(java.util.Collections.singletonList(other));
		controllers.get(activity).pause().stop();
		shadowOf(manager).setTasks(java.util.Collections.emptyList());
		controllers.get(activity).restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Starts the app, logs the seeded customer in through home's login prompt and the login
	 * screen, and returns home as it shows then.
	 */
	protected static cn.com.garbeNo.home.Home2Activity_ logIn(String idno, String password) {
		cn.com.garbeNo.home.Home2Activity_ home = next(launch(cn.com.garbeNo.home.HelloActivity_.class, new Intent()));
		click(home.getWindow().getDecorView(), "登录");
		cn.com.garbeNo.login.LoginActivity_ login = next(home);
		type(login, R.id.login_form_account_input, idno);
		type(login, R.id.login_form_password_input, password);
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		returnTo(home);
		return home;
	}

	/** Logs the seeded customer in, then opens the personal center from home's "我的" tab. */
	protected static cn.com.garbeNo.personalcenter.PersonalCenterActivity_ personalCenter(String idno, String password) {
		return personalCenter(logIn(idno, password));
	}

	/** Opens the personal center from home's "我的" tab. */
	protected static cn.com.garbeNo.personalcenter.PersonalCenterActivity_ personalCenter(cn.com.garbeNo.home.Home2Activity_ home) {
		android.view.View tab = home.findViewById(R.id.tabLayoutHome);
		tab.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		tab.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		return next(home);
	}

	/** Types the text into the field with this id, as a user replaces what it shows. */
	protected static void type(Activity activity, int id, String text) {
		((android.widget.EditText) activity.findViewById(id)).setText(text);
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/** The texts a user sees on the screen, in layout order. */
	protected static String visibleTexts(Activity activity) {
		return visibleTexts(activity.getWindow().getDecorView());
	}

	protected static String visibleTexts(android.view.View root) {
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString();
	}

	/** The dialog shown last, or null. */
	protected static android.app.Dialog dialog() {
		return org.robolectric.shadows.ShadowDialog.getLatestDialog();
	}

	/** Whether the dialog shown last is showing and shows this text. */
	protected static boolean dialogShows(String text) {
		return dialog() != null && dialog().isShowing() && visibleTexts(dialog().getWindow().getDecorView()).contains(text);
	}

	/** Runs the main looper until the dialog shown last shows this text. */
	protected static void waitForDialog(String text) {
		waitUntil(() -> dialogShows(text));
	}

	/**
	 * Taps the visible view that shows exactly this text; as a finger's tap, it reaches the nearest
	 * clickable view that holds the text.
	 */
	protected static void click(android.view.View root, String text) {
		android.view.View view = find(root, text);
		assertNotNull("no view shows " + text, view);
		while (!view.isClickable() && view != root && view.getParent() instanceof android.view.View) {
			view = (android.view.View) view.getParent();
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static android.view.View find(android.view.View view, String text) {
		if (view.getVisibility() != android.view.View.VISIBLE) {
			return null;
		}
		if (view instanceof android.widget.TextView
				&& text.contentEquals(((android.widget.TextView) view).getText())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				android.view.View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void collect(android.view.View view, StringBuilder out) {
		if (view.getVisibility() != android.view.View.VISIBLE) {
			return;
		}
		if (view instanceof android.widget.TextView) {
			CharSequence text = ((android.widget.TextView) view).getText();
			if (text != null && text.length() > 0) {
				out.append(text).append(" | ");
			}
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Starts the screen that the given one started last, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) {
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		try {
			return (T) launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
