/*
 * Covers the my assets overview and a holding's detail with its share records, incomes and trade
 * history. It also covers buying from a holding and the checks that come before a purchase or a
 * redemption. assets, row and detail open the screens and find a fund's row, and RedeemTest reuses
 * them along with WANG. income and entireIncome work out the expected figures from the server
 * state's holdings and funds. Unlike MoreTest's drag, this drag idles the main looper after its
 * events, so a pull's effect can be checked right after it.
 */
package cn.com.garbeNo.myassets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.personalcenter.PersonalCenterRiskActivity_;
import cn.com.garbeNo.save.SaveActivity_;
import cn.com.garbeNo.save.SaveConfirmActivity_;
import cn.com.garbeNo.tradequery.TradeQueryDetailActivity_;
import stubserver.Holding;
import stubserver.Order;
import stubserver.State;

/** A1 the assets overview, A2 a holding's detail with the risk warnings before buying, A3 asset info. */
public class MyAssetsTest extends AppTest {

	/**
	 * Public so that RedeemTest works with the same customer.
	 */
	public static final String WANG = "110101199001011237";
	/**
	 * Formats days as yyyyMMdd before they are passed to Holding.income.
	 */
	static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

	/** Opens my assets from home and waits for the holdings' rows. */
	public static MyAssetsActivity_ assets(Home2Activity_ home) {
		click(home.getWindow().getDecorView(), "我的资产");
		MyAssetsActivity_ assets = next(home);
		// Waits until the list's adapter exists, the sign that the holdings have loaded.
		waitUntil(() -> assets.adapter != null);
		return assets;
	}

	/** The overview's holding row of the fund, as the list draws it. */
	public static View row(MyAssetsActivity_ assets, String code) {
		// Builds each row anew with getView, so rows outside the visible area are found too;
		// returns null when no row shows the fund's code in brackets.
		ListView list = assets.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (visibleTexts(row).contains("【" + code + "】")) {
				return row;
			}
		}
		return null;
	}

	/** Opens the detail of the fund's holding from the overview and waits for its figures. */
	public static MyAssetsDetailActivity_ detail(MyAssetsActivity_ assets, String code) {
		// Tapping the row's summary opens the detail; the wait needs both fundProfit set and the
		// bracketed code shown.
		row(assets, code).findViewById(R.id.holding_summary_container).performClick();
		MyAssetsDetailActivity_ detail = next(assets);
		waitUntil(() -> detail.fundProfit != null && visibleTexts(detail).contains("【" + code + "】"));
		return detail;
	}

	/** Wang's income of the fund after the day "from" up to the day "to", as 1,234.56. */
	private String income(String code, LocalDate from, LocalDate to) {
		State.Fund fund = server.state.fund(code);
		BigDecimal sum = BigDecimal.ZERO;
		// Adds the fund's holdings on every card of the customer, not only the first.
		for (Holding holding : server.state.holdings(WANG)) {
			if (holding.fundcode.equals(code)) {
				sum = sum.add(holding.income(fund, from.format(DAY), to.format(DAY)));
			}
		}
		// Rounds half up to two places, then groups thousands: a sum of 1234.565 gives 1,234.57.
		return new DecimalFormat("#,##0.00").format(sum.setScale(2, RoundingMode.HALF_UP));
	}

	private String entireIncome(String code) {
		// Takes only the first holding of the fund and throws when the customer holds none; its
		// whole income is formatted as in income.
		Holding holding = server.state.holdings(WANG).stream().filter(h -> h.fundcode.equals(code)).findFirst().get();
		return new DecimalFormat("#,##0.00").format(holding.entireIncome(server.state.fund(code)).setScale(2, RoundingMode.HALF_UP));
	}

	@Test
	public void overviewShowsTheTotalsAndEachHoldingsShareAndIncome() {
		MyAssetsActivity_ assets = assets(logIn(WANG, "111111"));
		// All: direct 46 164.30 (two nav funds and the cash treasure's two) and consignment 4 506.30;
		// the income of every fund.
		String cash = entireIncome("100041");
		String income = new DecimalFormat("#,##0.00").format(new BigDecimal("191.80").add(new BigDecimal("372.50"))
				.add(new BigDecimal("506.30")).add(new BigDecimal(cash.replace(",", "")))
				.add(new BigDecimal(entireIncome("000569").replace(",", ""))));
		// The total 50,670.60 is 46,164.30 direct plus 4,506.30 consignment; the fixed incomes
		// 191.80, 372.50 and 506.30 make 1,070.60, and grouping commas are stripped before the two
		// whole incomes are parsed back.
		assertTrue(visibleTexts(assets).contains("我的资产 | 王先生 | 50,670.60 | 46,164.30元 | 4,506.30元 | " + income + "元"));
		// Each row shows the name, the bracketed code, the shares, the income and the details
		// link, in the order visibleTexts joins them.
		assertEquals("平衡配置混合 | 【100021】 | 9,000.00份 | 191.80元 | 详情 | ", visibleTexts(row(assets, "100021")));
		assertEquals("稳健成长股票 | 【100001】 | 5,000.00份 | 372.50元 | 详情 | ", visibleTexts(row(assets, "100001")));
		assertEquals("现金宝货币 | 【100041】 | 20,000.00份 | " + cash + "元 | 详情 | ", visibleTexts(row(assets, "100041")));
		assertEquals("沪深300指数 | 【100011】 | 3,000.00份 | 506.30元 | 详情 | ", visibleTexts(row(assets, "100011")));
	}

	@Test
	public void purchaseFromAHoldingShowsInMyAssets() {
		Home2Activity_ home = logIn(WANG, "111111");
		MyAssetsDetailActivity_ detail = detail(assets(home), "100021");
		click(detail.shareListView.getChildAt(0), "购买");
		SaveActivity_ save = next(detail);
		waitUntil(() -> visibleTexts(save).contains("工商银行-**1234"));
		click(save.getWindow().getDecorView(), "申购");
		type(save, R.id.et_sum_number, "2000");
		click(save.getWindow().getDecorView(), "立即申购");
		SaveConfirmActivity_ confirm = next(save);
		click(confirm.getWindow().getDecorView(), "确定");
		next(confirm);
		// The server records the applied sum exactly as typed.
		assertEquals("2000", server.state.orders(WANG).get(0).applysum);

		// 2 000 yuan at the net value 1.1102 buy 1 801.47 shares, worth 2 000.00 less 0.01.
		returnTo(home);
		// The 9,000.00 shares plus the 1,801.47 bought give 10,801.47, and the income falls from
		// 191.80 to 191.79.
		assertEquals("平衡配置混合 | 【100021】 | 10,801.47份 | 191.79元 | 详情 | ", visibleTexts(row(assets(home), "100021")));
	}

	@Test
	public void holdingOpensItsDetailWithTheNetValueAndItsShareRecords() {
		MyAssetsDetailActivity_ detail = detail(assets(logIn(WANG, "111111")), "100001");
		State.Fund fund = server.state.fund("100001");
		// Last month's income runs from the day before the same date a month ago up to today.
		String month = income("100001", LocalDate.now().minusMonths(1).minusDays(1), LocalDate.now());
		assertTrue(visibleTexts(detail).contains("持仓基金交易 | 王先生 | 【100001】稳健成长股票 | " + fund.latest().date
				+ " | 最新净值 | 1.2345 | 日涨跌 | 0.52% | "));
		// Each share record's value is its shares times the net value 1.2345: 4,000 shares give
		// 4,938.00 and 1,000 give 1,234.50, together the 5,000.00 held.
		assertTrue(visibleTexts(detail).contains("近一月 | 近三月 | 近六月 | 自定义 | 372.50 | " + month + " | 5,000.00 | 372.50 | "
				+ "工商银行:**1234 | 4,000.00份 | 4,938.00元 | 4,000.00份 | 现金分红 | 购买 | 赎回 | 转换 | 分红 | "
				+ "招商银行:**5678 | 1,000.00份 | 1,234.50元 | 1,000.00份 | 红利再投资 | 购买 | 赎回 | 转换 | 分红 | "));
	}

	@Test
	public void periodButtonsAndAChosenRangeQueryTheirOwnDates() {
		MyAssetsDetailActivity_ detail = detail(assets(logIn(WANG, "111111")), "100001");
		LocalDate today = LocalDate.now();
		// Each period starts from the day before its first day, so that day counts; three and six
		// months must give different sums for the test to tell the two queries apart.
		String three = income("100001", today.minusMonths(3).minusDays(1), today);
		click(detail.getWindow().getDecorView(), "近三月");
		waitUntil(() -> three.equals(detail.periodIncomeText.getText().toString()));
		String six = income("100001", today.minusMonths(6).minusDays(1), today);
		click(detail.getWindow().getDecorView(), "近六月");
		waitUntil(() -> six.equals(detail.periodIncomeText.getText().toString()));
		assertNotEquals(three, six);

		// 自定义: the begin date from the left button, the end date from the title, then the query.
		click(detail.getWindow().getDecorView(), "自定义");
		LocalDate begin = today.minusMonths(2);
		android.app.Dialog dates = dialog();
		pick(dates.findViewById(R.id.action_left_button), begin);
		LocalDate end = today.minusMonths(1);
		pick(dates.findViewById(R.id.action_title), end);
		// The message view shows the picked begin date in ISO form, and tapping it sends the
		// query.
		assertEquals(begin.toString(), ((android.widget.TextView) dates.findViewById(R.id.action_message)).getText());
		dates.findViewById(R.id.action_message).performClick();
		String range = income("100001", begin.minusDays(1), end);
		waitUntil(() -> range.equals(detail.periodIncomeText.getText().toString()));
		// The total income stays 372.50 whichever period is chosen.
		assertEquals("372.50", detail.totalIncomeText.getText().toString());
	}

	/** Taps the view that opens a date picker, picks the date and confirms it. */
	private static void pick(View opener, LocalDate date) {
		opener.performClick();
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePickerDialog counts months from zero, so LocalDate's month is lowered by one; idling
		// the main looper lets the confirmed date reach the screen before the next step.
		picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void historyPagesWithLoadMoreAndOpensATrade() {
		// Adds 25 confirmed orders for 100001, the i-th applying 100·i yuan on day i of the month,
		// so order 25 is the newest at 2,500.00.
		for (int i = 1; i <= 25; i++) {
			Order order = new Order();
			order.idno = WANG;
			order.applyserial = String.format("20261101%06d", i);
			order.fundcode = "100001";
			order.fundname = "稳健成长股票";
			order.applysum = String.valueOf(100 * i);
			order.acceptTime = String.format("2026-11-%02d 10:00:00", i);
			order.tradeType = "022";
			order.tradetypeName = "申购";
			order.confirmstat = "1";
			order.confirmstatName = "确认成功";
			server.state.orders.add(order);
		}
		MyAssetsDetailActivity_ detail = detail(assets(logIn(WANG, "111111")), "100001");
		click(detail.getWindow().getDecorView(), "交易记录");
		ListView list = detail.pullRefreshList.getmListView();
		// The first page holds 20 rows, with the newest on top.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		assertTrue(visibleTexts(list.getAdapter().getView(0, null, list)).contains("稳健成长股票 | 申购 | 2026/11/25 | 2,500.00元 | 确认成功"));

		// A pull up at the bottom loads the second page, newest first; the next finds no more.
		list.setSelection(19);
		// Selecting the last row and idling the looper puts the list at its bottom before the pull
		// starts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		drag(detail.pullRefreshList, 300, 10);
		waitUntil(() -> list.getAdapter().getCount() == 25);
		// The five older orders follow, ending with order 1 at 100.00.
		assertTrue(visibleTexts(list.getAdapter().getView(24, null, list)).contains("2026/11/01 | 100.00元"));
		// With the server's orders cleared, another pull at the bottom adds nothing, and the count
		// stays 25.
		server.state.orders.clear();
		list.setSelection(24);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		drag(detail.pullRefreshList, 300, 10);
		assertEquals(25, list.getAdapter().getCount());

		// Tapping a row starts the trade's detail screen.
		list.performItemClick(null, 3, 3);
		assertEquals(TradeQueryDetailActivity_.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	public static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, toY, 0));
		// Runs the work the pull posted to the main thread before drag returns.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void redeemFromAShareRecordPassesTheCapitalModeCheck() {
		// Cards paying through the ChinaPay plugin take no redemption on the phone.
		server.state.card(WANG, "T0000002").capitalMode = "3";
		MyAssetsDetailActivity_ detail = detail(assets(logIn(WANG, "111111")), "100001");
		// Position 1 is the share record on that card; the redemption is refused with a dialog and
		// no screen starts.
		detail.shareListView.performItemClick(null, 1, 1);
		click(detail.getWindow().getDecorView(), "赎回");
		waitForDialog("银联手机支付的份额暂不能在手机上赎回，请通过网上交易办理");
		click(dialog().getWindow().getDecorView(), "确定");
		assertNull(shadowOf(detail).getNextStartedActivity());

		// Position 0, on card **1234, opens the redeem screen with its 4000.00 available shares.
		detail.shareListView.performItemClick(null, 0, 0);
		click(detail.getWindow().getDecorView(), "赎回");
		Activity sell = next(detail);
		assertTrue(sell instanceof SellOutActivity_);
		assertTrue(visibleTexts(sell).contains("基金赎回 | 王先生 | 稳健成长股票 | 4000.00份 | "));
		assertTrue(visibleTexts(sell).contains("工商银行-**1234"));
	}

	@Test
	public void consignmentSharesAreNotRedeemedHere() {
		MyAssetsDetailActivity_ detail = detail(assets(logIn(WANG, "111111")), "100011");
		// The 100011 holding is consignment, so its conversion is refused for having no capital
		// mode and no screen starts.
		click(detail.getWindow().getDecorView(), "转换");
		waitForDialog("资金方式为空，不能进行赎回或转换操作");
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void buyingAFundAboveTheCustomersLevelGoesOnOrToTheQuestionnaire() {
		// For 100001 the fund's risk level is above the customer's. The dialog comes back on each
		// tap of the buy button: continue-buying leads on to the purchase, while re-assess opens
		// the risk questionnaire.
		MyAssetsDetailActivity_ detail = detail(assets(logIn(WANG, "111111")), "100001");
		click(detail.shareListView.getChildAt(0), "购买");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		click(dialog().getWindow().getDecorView(), "继续购买");
		assertTrue(next(detail) instanceof SaveActivity_);
		click(detail.shareListView.getChildAt(0), "购买");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		click(dialog().getWindow().getDecorView(), "重新测评");
		assertTrue(next(detail) instanceof PersonalCenterRiskActivity_);
	}

	@Test
	public void buyingWithAnExpiredAssessmentLeadsToTheQuestionnaire() {
		// A second customer, whose assessment has expired, is sent to the questionnaire by the
		// assess-now button.
		MyAssetsDetailActivity_ detail = detail(assets(logIn("310104198512152025", "333333")), "100061");
		click(detail.shareListView.getChildAt(0), "购买");
		waitForDialog("您的风险测评已过期");
		click(dialog().getWindow().getDecorView(), "立即测评");
		assertTrue(next(detail) instanceof PersonalCenterRiskActivity_);
	}

	@Test
	public void buyingWithoutAssessmentLeadsToTheQuestionnaireAndAStoppedFundIsRefused() {
		// A third customer has no assessment; buying the stopped fund 100051 gets a refusal and
		// starts nothing.
		MyAssetsActivity_ assets = assets(logIn("440304197806203014", "555555"));
		MyAssetsDetailActivity_ detail = detail(assets, "100021");
		click(detail.shareListView.getChildAt(0), "购买");
		waitForDialog("您还未进行风险测评");
		click(dialog().getWindow().getDecorView(), "立即测评");
		assertTrue(next(detail) instanceof PersonalCenterRiskActivity_);
		MyAssetsDetailActivity_ stopped = detail(assets, "100051");
		click(stopped.shareListView.getChildAt(0), "购买");
		waitForDialog("当前基金状态为停止交易,不可进行交易");
		assertNull(shadowOf(stopped).getNextStartedActivity());
	}

	@Test
	public void summaryOpensTheAssetInfoOf000569AlsoWithoutACashTreasure() {
		// Zhang holds consignment shares alone: no cash treasure, nothing direct, nothing of 000569.
		MyAssetsActivity_ assets = assets(logIn("440304197806203014", "555555"));
		click(assets.getWindow().getDecorView(), "0.00元");
		MYAssetsInfoActivity_ info = next(assets);
		// 000569's seven-day yield and whole income; the income of all but 000569: 120.40 - 32.05.
		String yield = String.format(java.util.Locale.ROOT, "%.3f%%", server.state.fund("000569").latest().yield * 100);
		waitUntil(() -> visibleTexts(info).contains("资产信息 | 张先生 | 0.00元 | " + yield + " | 0.00 | 0.00 | 0.00元 | 88.35 | "));
	}
}
