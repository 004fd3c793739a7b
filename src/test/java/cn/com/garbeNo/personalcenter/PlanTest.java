/*
 * Exercises the regular-investment plans of a customer with two of them, one running and one
 * paused. change taps a row's action button and confirms with the trade password. The stub
 * server's Plan objects then hold the new state (A running, P paused, H ended), and the row
 * redraws. The detail screen changes a plan's amount and schedule. It refuses amounts under 100
 * and, on success, finishes and hands its result back, so the list reloads.
 */
package cn.com.garbeNo.personalcenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import stubserver.Plan;

/** U8 the regular investment plans: the list, pausing, enabling and ending one, changing one. */
public class PlanTest extends AppTest {

	private static final String LI = "310104198512152025";

	@Test
	public void listShowsThePlansAndPausesOneWithTheRightPasswordOnly() {
		PersonalCenterSettingActivity_ plans = planList();
		Plan first = server.state.plans(LI).get(0);
		// The next date is read from the Plan itself, so the expected text does not depend on
		// today's date.
		assertEquals("平衡配置混合 | 【100021】 | 正常 | 建设银行-**9012 | 1个月 | 每月第15日 | " + first.nextdate
				+ " | 500.00元 | 3,000.00元 | 变更 | 暂停 | 终止 | ", visibleTexts(row(plans, 0)));
		// A weekly plan shows its weekday and no next date.
		assertEquals("现金宝货币 | 【100041】 | 暂停 | 建设银行-**9012 | 1周 | 星期二 | 200.00元 | 1,200.00元 | 变更 | 启用 | 终止 | ",
				visibleTexts(row(plans, 1)));

		change(plans, 0, "暂停", "999999");
		waitForDialog("交易密码错误");
		// A wrong password leaves the plan running.
		assertEquals("A", first.state);
		click(dialog().getWindow().getDecorView(), "确定");
		change(plans, 0, "暂停", "444444");
		waitUntil(() -> visibleTexts(row(plans, 0)).contains("平衡配置混合 | 【100021】 | 暂停"));
		assertEquals("P", first.state);

		// On a paused plan the same button reads 启用 and sets the plan running again.
		change(plans, 1, "启用", "444444");
		waitUntil(() -> visibleTexts(row(plans, 1)).contains("现金宝货币 | 【100041】 | 正常"));
		change(plans, 1, "终止", "444444");
		waitUntil(() -> visibleTexts(row(plans, 1)).contains("现金宝货币 | 【100041】 | 终止"));
		// Ending a plan uses the other button and sets state H.
		assertEquals("H", server.state.plans(LI).get(1).state);
	}

	@Test
	public void changeRefusesAnAmountBelowTheMinimumAndHoldsAGoodOne() {
		PersonalCenterSettingActivity_ plans = planList();
		click(row(plans, 0), "变更");
		PersonalCenterSettingDetailActivity_ detail = next(plans);
		assertTrue(visibleTexts(detail).contains("平衡配置混合 | 100021 | 建设银行-6217000000009012"));
		type(detail, R.id.setting_detail_amount_edit, "50");
		// An amount of 50 is below the 100 minimum and is refused.
		detail.submitButton.performClick();
		waitForDialog("最低买入100元");
		click(dialog().getWindow().getDecorView(), "确定");

		detail.thirdOptionIcon.performClick();
		((Spinner) detail.findViewById(R.id.setting_detail_date_spinner)).setSelection(20);
		type(detail, R.id.setting_detail_amount_edit, "800");
		detail.submitButton.performClick();
		detail.passwordEdit.setText("444444");
		click(dialog().getWindow().getDecorView(), "确定");
		waitUntil(detail::isFinishing);
		assertEquals("变更成功", ShadowToast.getTextOfLatestToast());
		Plan plan = server.state.plans(LI).get(0);
		// These are the values the form sent: amount 800, the codes of the third option, day 20,
		// and a plan that stays running.
		assertEquals("800 0 1 20 A", plan.applysum + " " + plan.cycleunit + " " + plan.jyzq + " " + plan.jyrq + " " + plan.state);
		shadowOf(plans).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
		// The reloaded row shows day 20 and the amount with two decimals, so 800 becomes 800.00元.
		waitUntil(() -> visibleTexts(row(plans, 0)).contains("每月第20日 | " + plan.nextdate + " | 800.00元"));
	}

	private PersonalCenterSettingActivity_ planList() {
		PersonalCenterActivity_ center = personalCenter(LI, "333333");
		click(center.getWindow().getDecorView(), "我的定投");
		PersonalCenterSettingActivity_ plans = next(center);
		waitUntil(() -> plans.listView.getChildCount() == 2);
		return plans;
	}

	private static View row(PersonalCenterSettingActivity_ plans, int position) {
		// Running the main looper's pending tasks first makes the row reflect the latest data
		// before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return plans.listView.getChildAt(position);
	}

	/** Taps the row's button and confirms with the trade password. */
	private static void change(PersonalCenterSettingActivity_ plans, int position, String button, String password) {
		View tapped = row(plans, position).findViewById(
				button.equals("终止") ? R.id.plan_item_action_button : R.id.plan_item_sell_button);
		assertEquals(button, ((android.widget.TextView) tapped).getText().toString());
		tapped.performClick();
		plans.passwordInput.setText(password);
		click(dialog().getWindow().getDecorView(), "确定");
	}
}
