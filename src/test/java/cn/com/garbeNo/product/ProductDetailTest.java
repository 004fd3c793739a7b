/*
 * Opens a fund's detail from a product list tab and reads its chart by touching the first point,
 * comparing the popup with the stub server's series. It also checks buying from the detail: a
 * logged-out user is sent to login first, and the risk warning's reassessment brings the warning
 * back. firstPoint, day and value rebuild the popup's expected text from server.state in the form
 * the app prints it. openDetail and tapFirstPoint are static so that other tests can reuse them.
 */
package cn.com.garbeNo.product;

import static cn.com.garbeNo.product.ProductListTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import java.util.function.Supplier;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.login.LoginActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterRiskActivity_;
import cn.com.garbeNo.save.SaveActivity_;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.view.MyCurveView;
import stubserver.State;

/** P2 the fund detail and its chart, P3 buying from it. */
public class ProductDetailTest extends AppTest {

	/** Taps the date and state of the fund's row in the tab, which opens its detail. */
	public static ProductDetailActivityNew_ openDetail(Home2Activity_ home, String tab, String code) {
		ProductActivityNew_ list = openList(home);
		click(list.getWindow().getDecorView(), tab);
		// The row's first layout, which holds the date and state, is what opens the detail.
		row(list, code).findViewById(R.id.type_row_first_layout).performClick();
		return next(list);
	}

	/**
	 * Touches the curve at its first point (the left margin) until the chart has its data and the
	 * popup of the point shows; returns the popup's texts.
	 */
	static String tapFirstPoint(MyCurveView curve, Supplier<PopupWindow> popup) {
		// The chart's data arrives after the screen opens, so the touch is repeated on each check
		// until the popup shows. Its x is the left margin where the first point lies, and y 10
		// falls inside the view.
		waitUntil(() -> {
			long t = SystemClock.uptimeMillis();
			curve.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, curve.margin, 10, 0));
			curve.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, curve.margin, 10, 0));
			return popup.get() != null && popup.get().isShowing();
		});
		return visibleTexts(popup.get().getContentView());
	}

	/** The stand-in's first point of the fund's series in the last months. */
	State.NetValue firstPoint(String code, int months) {
		String start = DateUtil.getDateMonthsAgo(months);
		// Dates are yyyyMMdd strings, so string order is date order, and the first point on or
		// after the start is taken. get() throws if the period holds no point.
		return server.state.fund(code).series().stream().filter(p -> p.date.compareTo(start) >= 0).findFirst().get();
	}

	static String day(State.NetValue point) {
		// Turns yyyyMMdd into yyyy-MM-dd by cutting after 4 and 6 characters.
		return point.date.substring(0, 4) + "-" + point.date.substring(4, 6) + "-" + point.date.substring(6);
	}

	static double value(double v) {
		// Rounds to four decimals with Locale.ROOT, so the decimal sign is a dot, then parses the
		// result back. Concatenation then prints the value as Java prints a double: 1.23456 gives
		// 1.2346, and 1.1 stays 1.1.
		return Double.parseDouble(String.format(java.util.Locale.ROOT, "%.4f", v));
	}

	@Test
	public void detailDrawsTheStandInsValuesAndAPeriodSwitchReloadsThem() {
		ProductDetailActivityNew_ detail = openDetail(next(launch(HelloActivity_.class, new Intent())), "混合型", "100021");
		assertTrue(visibleTexts(detail).contains("【100021】平衡配置混合 | 单位净值 | 1.1102 | 日涨跌 | +0.21%"));

		State.NetValue month = firstPoint("100021", 1);
		assertEquals(day(month) + " | 单位净值:" + value(month.nav) + " | ",
				tapFirstPoint(detail.curveView1, () -> detail.spareTooltip1));

		// Each period has its own curve view and popup: 近3月 uses the third, and 累计净值 uses the
		// fourth with the cumulative values.
		click(detail.getWindow().getDecorView(), "近3月");
		State.NetValue quarter = firstPoint("100021", 3);
		assertEquals(day(quarter) + " | 单位净值:" + value(quarter.nav) + " | ",
				tapFirstPoint(detail.curveView3, () -> detail.spareTooltip3));

		click(detail.getWindow().getDecorView(), "累计净值");
		// The cumulative view keeps the three-month start, so the same point is expected.
		assertEquals(day(quarter) + " | 累计净值:" + value(quarter.totalNav) + " | ",
				tapFirstPoint(detail.curveView4, () -> detail.spareTooltip4));
	}

	@Test
	public void planWhenLoggedOutAsksForLoginThenGoesOnToThePlanForm() {
		ProductDetailActivityNew_ detail = openDetail(next(launch(HelloActivity_.class, new Intent())), "混合型", "100021");
		click(detail.getWindow().getDecorView(), "定期买入");
		LoginActivity_ login = next(detail);
		type(login, R.id.login_form_account_input, WANG);
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		// The login result is handed back, and the detail then opens the plan form.
		shadowOf(detail).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
		SaveActivity_ save = next(detail);
		assertTrue(visibleTexts(save).contains("平衡配置混合 | 100021"));
		// The default is true, so a missing extra fails; the plan purchase must set it to false.
		assertFalse(save.getIntent().getBooleanExtra("isManualSaveIn", true));
		// The form's cards arrive before the test ends, not in the next test's looper.
		waitUntil(() -> visibleTexts(save).contains("工商银行"));
	}

	@Test
	public void newAssessmentFromTheRiskDialogResumesThePurchase() {
		ProductDetailActivityNew_ detail = openDetail(logIn(WANG, "111111"), "指数型", "100011");
		click(detail.getWindow().getDecorView(), "申购");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		android.app.Dialog first = dialog();
		click(first.getWindow().getDecorView(), "重新测评");
		Activity risk = next(detail);
		assertTrue(risk instanceof PersonalCenterRiskActivity_);
		// The reassessment returns RESULT_OK without new answers, and the detail repeats its risk
		// check.
		shadowOf(detail).receiveResult(risk.getIntent(), Activity.RESULT_OK, null);
		// A new dialog object must appear, not the first one still showing, carrying the same
		// warning because the level is unchanged.
		waitUntil(() -> dialog() != first);
		waitForDialog("该基金风险等级高于您的账户风险等级");
	}
}
