/*
 * Drives the fund list screen under Robolectric. Each test starts at the launch activity, uses
 * `next` to reach the home screen, opens the list from there, and finds rows and buttons by the
 * text they show. `openList`, `row` and `buy` are imported statically by other test classes, so
 * any change to them also changes those tests. Fund names, yields and per-account state come from
 * `server.state`, which the tests edit directly to check caching. The buy tests follow a single
 * tap into the login screen, a risk-assessment dialog or the save screen, depending on who is
 * logged in.
 */
package cn.com.garbeNo.product;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.login.LoginActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterRiskActivity_;
import cn.com.garbeNo.save.SaveActivity_;

/** P1 the fund list, P3 buying from it. */
public class ProductListTest extends AppTest {

	/**
	 * Account id that logs in with password "111111" in this and other test classes; orders,
	 * plans, cards and holdings in `server.state` are looked up by it.
	 */
	public static final String WANG = "110101199001011237";

	/** Home's "基金申购" opens the list; it shows once the funds are there. */
	public static ProductActivityNew_ openList(Home2Activity_ home) {
		// `click` finds the view showing this text under the decor view, and `next(home)` returns
		// the activity that `home` started.
		click(home.getWindow().getDecorView(), "基金申购");
		ProductActivityNew_ list = next(home);
		// The funds arrive asynchronously, so this blocks until the first stock fund's code is
		// drawn; callers therefore get a list whose rows already exist.
		waitUntil(() -> visibleTexts(list).contains("【100001】"));
		return list;
	}

	/** The list's row of the fund with this code. */
	static View row(ProductActivityNew_ list, String code) {
		// Only rows currently laid out are children of the `ListView`, so a fund scrolled out of
		// view is not found and ends in the `AssertionError` below.
		ListView rows = (ListView) list.findViewById(R.id.product_fund_list);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (visibleTexts(rows.getChildAt(i)).contains("【" + code + "】")) {
				return rows.getChildAt(i);
			}
		}
		// The message carries every visible text of the screen, so a failure shows which codes
		// were there instead.
		throw new AssertionError("no row of " + code + " in " + visibleTexts(list));
	}

	/** Taps the fund's name in its row of the tab, which buys it. */
	public static void buy(ProductActivityNew_ list, String tab, String code) {
		// The tab is chosen first so that the row search runs over that tab's funds; a code from
		// another tab fails in `row`.
		click(list.getWindow().getDecorView(), tab);
		View row = row(list, code);
		// The title view's current text is read and then clicked, so the tap lands on the fund
		// name inside the row.
		click(row, ((android.widget.TextView) row.findViewById(R.id.type_row_title)).getText().toString());
	}

	@Test
	public void listShowsTheChosenTypesFundsAndTheSearchNarrowsIt() {
		// The list opens on the stock tab, which is why 100001 and 100002 appear and the index
		// fund 100011 does not.
		ProductActivityNew_ list = openList(next(launch(HelloActivity_.class, new Intent())));
		String stocks = visibleTexts(list.findViewById(R.id.product_fund_list));
		assertTrue(stocks.contains("【100001】稳健成长股票 | 单位净值 | 1.2345 | 日涨跌 | +0.52%"));
		// A fund closed to purchase shows its status text before its code.
		assertTrue(stocks.contains("停止申购 | 【100002】价值精选股票"));
		assertFalse(stocks.contains("【100011】"));
		click(list.getWindow().getDecorView(), "封闭式");
		// The closed-end tab has no funds: the list is empty and a "no data" toast is shown.
		assertEquals("", visibleTexts(list.findViewById(R.id.product_fund_list)));
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		click(list.getWindow().getDecorView(), "货币型");
		// The seven-day yield shown is the server's latest yield times 100, formatted with three
		// decimals under `Locale.ROOT` so the separator is always a dot; a yield of 0.02345 would
		// read "2.345%".
		String yield = String.format(java.util.Locale.ROOT, "%.3f", server.state.fund("100041").latest().yield * 100);
		assertTrue(visibleTexts(list.findViewById(R.id.product_fund_list))
				.contains("【100041】现金宝货币 | 七日年化 | " + yield + "% | 每万份收益 | 0.6523"));

		list.findViewById(R.id.login_layout).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.product_list_search_panel).getVisibility());
		type(list, R.id.product_list_search_input, "100031");
		assertEquals("【100031】稳健增利债券", titles(list));
		type(list, R.id.product_list_search_input, "指数");
		assertEquals("【100011】沪深300指数", titles(list));
		// Taking off more than one character searches again.
		type(list, R.id.product_list_search_input, "稳健成长");
		((android.widget.EditText) list.findViewById(R.id.product_list_search_input)).getText().delete(2, 4);
		// `delete(2, 4)` removes the last two of the four typed characters, and the remaining
		// two-character prefix matches both 100001 and 100031.
		assertEquals("【100001】稳健成长股票,【100031】稳健增利债券", titles(list));
		type(list, R.id.product_list_search_input, "无此基金");
		// Filtering is posted to the main looper, so it is drained before visibility is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.GONE, list.findViewById(R.id.product_fund_list).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.product_list_search_container).getVisibility());
		// Clearing the query brings back the current tab's funds; the money-fund tab chosen
		// earlier holds only 100041.
		type(list, R.id.product_list_search_input, "");
		assertEquals("【100041】现金宝货币", titles(list));
		list.findViewById(R.id.fund_search_icon).performClick();
		// Tapping the search icon with an empty query shows a prompt for a code or name.
		waitForDialog("请输入基金代码或基金名称");
	}

	/** The titles of the rows the list shows. */
	private static String titles(Activity list) {
		ListView rows = list.findViewById(R.id.product_fund_list);
		// Drains pending adapter updates so that the children read below reflect the latest query.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Each row's title texts are joined without the " | " separator, and rows are joined
			// with commas; for example two rows give "【100001】稳健成长股票,【100031】稳健增利债券".
			out.append(i == 0 ? "" : ",").append(visibleTexts(rows.getChildAt(i).findViewById(R.id.type_row_title)).replace(" | ", ""));
		}
		return out.toString();
	}

	@Test
	public void secondOpenWithinTenMinutesIsServedFromTheCache() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		// The first open fetches the funds and stores them, together with the time, in
		// preferences.
		openList(home).finish();
		server.state.fund("100001").name = "成长优选股票";
		// After the server-side rename the second open still shows the old name, because it is
		// served from the stored copy.
		assertTrue(visibleTexts(openList(home)).contains("【100001】稳健成长股票"));
		// Sets the stored time to 601000 ms ago, which is ten minutes and one second, so the next
		// open is past the cache age and fetches again.
		PreferenceManager.getDefaultSharedPreferences(home).edit()
				.putString("oldDate", String.valueOf(System.currentTimeMillis() - 601000)).commit();
		ProductActivityNew_ list = openList(home);
		waitUntil(() -> visibleTexts(list).contains("【100001】成长优选股票"));
	}

	@Test
	public void buyWhenLoggedOutAsksForLoginThenGoesOnToTheSaveScreen() {
		ProductActivityNew_ list = openList(next(launch(HelloActivity_.class, new Intent())));
		buy(list, "混合型", "100021");
		LoginActivity_ login = next(list);
		type(login, R.id.login_form_account_input, WANG);
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		// Robolectric does not hand the finished login's result back on its own; `receiveResult`
		// delivers it, and the list then carries on to the save screen.
		shadowOf(list).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
		SaveActivity_ save = next(list);
		assertTrue(visibleTexts(save).contains("平衡配置混合 | 100021 | 1.1102 | 申购"));
		// A buy that arrives through the list marks the save screen with `isManualSaveIn`.
		assertTrue(save.getIntent().getBooleanExtra("isManualSaveIn", false));
	}

	@Test
	public void customerNeverAssessedIsSentToTheQuestionnaire() {
		// This account has never taken the risk questionnaire.
		ProductActivityNew_ list = openList(logIn("440304197806203014", "555555"));
		buy(list, "混合型", "100021");
		waitForDialog("您还未进行风险测评");
		click(dialog().getWindow().getDecorView(), "立即测评");
		assertTrue(next(list) instanceof PersonalCenterRiskActivity_);
	}

	@Test
	public void expiredAssessmentIsSentToTheQuestionnaire() {
		// This account's assessment has expired; the money fund 100041 triggers the same check.
		ProductActivityNew_ list = openList(logIn("310104198512152025", "333333"));
		buy(list, "货币型", "100041");
		waitForDialog("您的风险测评已过期");
		click(dialog().getWindow().getDecorView(), "立即测评");
		assertTrue(next(list) instanceof PersonalCenterRiskActivity_);
	}

	@Test
	public void fundRiskierThanTheCustomerAsksWhetherToGoOn() {
		ProductActivityNew_ list = openList(logIn(WANG, "111111"));
		// The index fund 100011 is rated riskier than this account's level.
		buy(list, "指数型", "100011");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		click(dialog().getWindow().getDecorView(), "重新测评");
		assertTrue(next(list) instanceof PersonalCenterRiskActivity_);

		// After the reassessment path, the same buy shows the warning again, and choosing to
		// continue goes on to the save screen.
		buy(list, "指数型", "100011");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		click(dialog().getWindow().getDecorView(), "继续购买");
		assertTrue(visibleTexts(next(list)).contains("沪深300指数 | 100011"));
	}
}
