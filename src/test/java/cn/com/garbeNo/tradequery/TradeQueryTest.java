/*
 * Tests the trade history list and the trade detail screen, including withdrawing a trade. History
 * orders are either added straight to `server.state.orders` through `confirmed`, or created by
 * running the real purchase and redemption flows borrowed from `ProductListTest`, `MyAssetsTest`
 * and `RedeemTest`. Each test reaches the history from the home screen, waits for the list's
 * adapter and count, reads rows through the adapter, and opens a detail with `performItemClick`.
 * The withdrawal tests check both the dialogs and the server-side order status and holdings after
 * each attempt.
 */
package cn.com.garbeNo.tradequery;

import static cn.com.garbeNo.myassets.MyAssetsTest.drag;
import static cn.com.garbeNo.product.ProductListTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.login.LoginActivity_;
import cn.com.garbeNo.product.ProductActivityNew_;
import cn.com.garbeNo.save.SaveActivity_;
import cn.com.garbeNo.save.SaveConfirmActivity_;
import stubserver.Order;

/** Q1 the trade history of all funds, Q2 a trade's detail and its withdrawal. */
public class TradeQueryTest extends AppTest {

	/** A confirmed purchase of Wang's from his first card, accepted on that day of November 2026. */
	private static Order confirmed(int day, String fundcode, String fundname) {
		// The day drives every varying field: day 7 gives a serial ending "000007", an `applysum`
		// of "700" and an accept time on the 07th at 10:00.
		Order order = new Order();
		order.idno = WANG;
		order.applyserial = String.format("20261101%06d", day);
		order.fundcode = fundcode;
		order.fundname = fundname;
		order.tradeacco = "T0000001";
		order.bankname = "工商银行";
		order.bankacco = "6222020000001234";
		order.applysum = String.valueOf(100 * day);
		order.acceptTime = String.format("2026-11-%02d 10:00:00", day);
		order.tradeType = "022";
		order.tradetypeName = "申购";
		order.confirmstat = "1";
		order.confirmstatName = "确认成功";
		order.cxcz = "0";
		return order;
	}

	private static String row(ListView list, int position) {
		// The row is built afresh through the adapter's `getView`, so positions outside the
		// visible area can be read too, unlike `ProductListTest.row`.
		return visibleTexts(list.getAdapter().getView(position, null, list));
	}

	@Test
	public void historyListsEveryFundsOrdersByPagesAndADoneOneOffersNoWithdrawal() {
		for (int day = 1; day <= 25; day++) {
			// 25 orders alternate between funds: even days are 100001 and odd days 100021.
			server.state.orders.add(day % 2 == 0 ? confirmed(day, "100001", "稳健成长股票") : confirmed(day, "100021", "平衡配置混合"));
		}
		// Logged out, 交易查询 asks to log in first and then goes on to the history.
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		click(home.getWindow().getDecorView(), "交易查询");
		LoginActivity_ login = next(home);
		type(login, R.id.login_form_account_input, WANG);
		type(login, R.id.login_form_password_input, "111111");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		// The login result has to be delivered by hand before home goes on to the history.
		shadowOf(home).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
		TradeQueryActivity_ query = next(home);
		ListView list = query.refreshListView.getmListView();
		// The first page holds 20 orders, newest first, so row 0 is day 25 with 25 × 100 =
		// 2,500.00.
		waitUntil(() -> list.getAdapter() != null && list.getCount() == 20);
		assertEquals("平衡配置混合 | 申购 | 2026/11/25 | 2,500.00元 | 确认成功 | ", row(list, 0));
		assertEquals("稳健成长股票 | 申购 | 2026/11/24 | 2,400.00元 | 确认成功 | ", row(list, 1));

		// A pull up at the bottom loads the next page; a pull down at the top reloads the first.
		list.setSelection(19);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		drag(query.refreshListView, 300, 10);
		// The second page adds the remaining 5 orders, so row 24 is day 1 with 100.00.
		waitUntil(() -> list.getCount() == 25);
		assertEquals("平衡配置混合 | 申购 | 2026/11/01 | 100.00元 | 确认成功 | ", row(list, 24));
		// A new day-26 order, followed by a pull down from the top, reloads only the first page,
		// which is back to 20 rows with day 26 first.
		server.state.orders.add(confirmed(26, "100001", "稳健成长股票"));
		list.setSelection(0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		drag(query.refreshListView, 10, 300);
		waitUntil(() -> list.getCount() == 20 && row(list, 0).contains("2026/11/26"));

		// After the reload, position 1 holds the day-25 order; the detail masks the middle of the
		// card number.
		list.performItemClick(null, 1, 1);
		TradeQueryDetailActivity_ detail = next(query);
		assertEquals("交易详情 | 王先生 | 确认成功 | 2026-11-25 10:00:00 | 申购 | 平衡配置混合【100021】 | "
				+ "工商银行6222********1234 | 2,500.00元 | 客服热线:4000000000 | ", visibleTexts(detail));
	}

	/** Taps 撤单 and confirms the trade password in the dialog it opens. */
	private static void withdraw(TradeQueryDetailActivity_ detail, String password) {
		click(detail.getWindow().getDecorView(), "撤单");
		// The password field and dialog are read from the detail activity's own fields.
		detail.passwordInput.setText(password);
		click(detail.passwordDialog.getWindow().getDecorView(), "确定");
	}

	@Test
	public void pendingPurchaseIsWithdrawnWithTheTradePasswordAndItsSharesGoBack() {
		Home2Activity_ home = logIn(WANG, "111111");
		ProductActivityNew_ products = openList(home);
		buy(products, "混合型", "100021");
		SaveActivity_ save = next(products);
		waitUntil(() -> visibleTexts(save).contains("工商银行-**1234"));
		type(save, R.id.et_sum_number, "2000");
		click(save.getWindow().getDecorView(), "立即申购");
		SaveConfirmActivity_ confirm = next(save);
		click(confirm.getWindow().getDecorView(), "确定");
		next(confirm);
		Order order = server.state.orders(WANG).get(0);
		// 9000.00 already held plus 2000 / 1.1102 = 1801.477 shares cut to 1801.47 gives 10801.47,
		// and the withdrawal below brings the holding back to 9000.00.
		assertEquals(new BigDecimal("10801.47"), server.state.holding(WANG, "T0000001", "100021").share);

		returnTo(home);
		click(home.getWindow().getDecorView(), "我的交易");
		TradeQueryActivity_ query = next(home);
		ListView list = query.refreshListView.getmListView();
		// This account has no other orders, so the new purchase is the only row.
		waitUntil(() -> list.getAdapter() != null && list.getCount() == 1);
		list.performItemClick(null, 0, 0);
		TradeQueryDetailActivity_ detail = next(query);
		assertTrue(visibleTexts(detail).contains("未处理 | " + order.acceptTime + " | 申购 | 平衡配置混合【100021】 | "
				+ "工商银行6222********1234 | 2,000.00元 | 撤单 | "));

		// A wrong password is refused with the server's message; the order stays pending.
		withdraw(detail, "999999");
		waitForDialog("撤销失败");
		boolean told = false;
		// The failure title and the server's message are checked across every shown dialog, since
		// the message is not looked for in one dialog only.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			told |= visibleTexts(shown.getWindow().getDecorView()).contains("交易密码错误");
		}
		assertTrue(told);
		click(dialog().getWindow().getDecorView(), "确定");
		// Dismissing the failure closes the detail, so the next attempt reopens it from the list.
		assertTrue(detail.isFinishing());
		// Reads the order object taken from `server.state` earlier; a refused withdrawal leaves
		// its status unchanged.
		assertEquals("0", order.confirmstat);

		list.performItemClick(null, 0, 0);
		TradeQueryDetailActivity_ again = next(query);
		withdraw(again, "222222");
		waitForDialog("撤销成功");
		click(dialog().getWindow().getDecorView(), "确定");
		// The detail's result has to reach the list by hand before the list reloads and shows the
		// withdrawn status.
		shadowOf(query).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), null);
		waitUntil(() -> row(list, 0).contains("已撤单"));
		assertEquals(new BigDecimal("9000.00"), server.state.holding(WANG, "T0000001", "100021").share);

		// A withdrawn order offers no withdrawal.
		list.performItemClick(null, 0, 0);
		TradeQueryDetailActivity_ withdrawn = next(query);
		// The detail hides the withdraw button for a withdrawn order.
		assertEquals(android.view.View.GONE, withdrawn.withdrawButton.getVisibility());
	}

	@Test
	public void withdrawnRedemptionGivesItsSharesBack() {
		Home2Activity_ home = logIn(WANG, "111111");
		cn.com.garbeNo.myassets.MyAssetsActivity_ assets = cn.com.garbeNo.myassets.MyAssetsTest.assets(home);
		// Redeems 1000 of 100001 from card T0000001 through the redemption screens.
		cn.com.garbeNo.myassets.SellOutActivity_ sell = cn.com.garbeNo.myassets.RedeemTest.sellOut(assets, "100001");
		type(sell, R.id.sell_out_amount_input, "1000");
		click(sell.getWindow().getDecorView(), "下一步");
		cn.com.garbeNo.myassets.RedeemTest.confirm(next(sell), "222222");
		// The redeemed shares leave the holding at once, taking 4000 down to 3000.
		assertEquals(new BigDecimal("3000.00"), server.state.holding(WANG, "T0000001", "100001").share);

		returnTo(home);
		click(home.getWindow().getDecorView(), "我的交易");
		TradeQueryActivity_ query = next(home);
		ListView list = query.refreshListView.getmListView();
		waitUntil(() -> list.getAdapter() != null && list.getCount() == 1);
		list.performItemClick(null, 0, 0);
		TradeQueryDetailActivity_ detail = next(query);
		withdraw(detail, "222222");
		waitForDialog("撤销成功");
		// The shares come back with their cost: both cards' 5 000 shares earn 372.50 again.
		returnTo(home);
		// The assets row totals both cards: 4000 back on T0000001 plus 1000 on T0000002.
		assertEquals("稳健成长股票 | 【100001】 | 5,000.00份 | 372.50元 | 详情 | ",
				visibleTexts(cn.com.garbeNo.myassets.MyAssetsTest.row(cn.com.garbeNo.myassets.MyAssetsTest.assets(home), "100001")));
	}
}
