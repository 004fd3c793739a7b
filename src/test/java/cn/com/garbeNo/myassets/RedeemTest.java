/*
 * Redeems shares of a holding end to end. sellOut opens the redeem screen from the first share
 * record, and the amount is typed there or filled in by sell-all. The confirmation screen then
 * asks for the trade password in confirm, and a result screen follows. Tests check the order and
 * holding the server state keeps and what the overview shows afterwards. They also check the
 * refusals of an empty amount, a too large amount, an unaccepted agreement and a wrong trade
 * password.
 */
package cn.com.garbeNo.myassets;

import static cn.com.garbeNo.myassets.MyAssetsTest.WANG;
import static cn.com.garbeNo.myassets.MyAssetsTest.assets;
import static cn.com.garbeNo.myassets.MyAssetsTest.detail;
import static cn.com.garbeNo.myassets.MyAssetsTest.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.Home2Activity_;
import stubserver.Order;

/** R1: redeem shares of a holding, from its share record through the confirmation to the result. */
public class RedeemTest extends AppTest {

	/** Opens the redeem screen of the first share record of the fund's holding. */
	public static SellOutActivity_ sellOut(MyAssetsActivity_ assets, String code) {
		MyAssetsDetailActivity_ detail = detail(assets, code);
		// Position 0 is the first record; for 100001 it holds the 4,000 shares on trade account
		// T0000001.
		detail.shareListView.performItemClick(null, 0, 0);
		click(detail.getWindow().getDecorView(), "赎回");
		return next(detail);
	}

	/** Confirms the redemption with the trade password and starts the screen it leads to. */
	public static Activity confirm(SellOutSureActivity_ sure, String password) {
		click(sure.getWindow().getDecorView(), "确认赎回");
		// The password prompt is the dialog that the confirm tap opens, and its input takes the
		// trade password.
		Dialog prompt = dialog();
		((EditText) prompt.findViewById(R.id.alert_input_edit)).setText(password);
		click(prompt.getWindow().getDecorView(), "确定");
		return next(sure);
	}

	private static LocalDate workDayAfter(LocalDate day) {
		// Moves at least one day ahead and skips Saturday and Sunday, whose ISO values are 6 and
		// 7; a Friday gives the Monday after it, and holidays are not skipped.
		do {
			day = day.plusDays(1);
		} while (day.getDayOfWeek().getValue() > 5);
		return day;
	}

	@Test
	public void redeemingPartOfAShareLowersItInMyAssets() {
		// The shares sit on a fund account of their own, which the sale must name.
		server.state.holding(WANG, "T0000001", "100001").fundacco = "F00000011";
		Home2Activity_ home = logIn(WANG, "111111");
		MyAssetsActivity_ assets = assets(home);
		SellOutActivity_ sell = sellOut(assets, "100001");
		type(sell, R.id.sell_out_amount_input, "1000");
		click(sell.getWindow().getDecorView(), "下一步");
		SellOutSureActivity_ sure = next(sell);
		// The confirmation lists the 1,000.00 shares to redeem against the 4,000.00 available.
		assertTrue(visibleTexts(sure).contains("基金赎回确认 | 王先生 | 稳健成长股票 | 前收费 | 1,000.00份 | 4,000.00份 | 工商银行-**1234 | 银行卡 | 继续赎回 | "));
		Activity result = confirm(sure, "222222");
		assertTrue(result instanceof SellResultSuccessActivity_);
		Order order = server.state.orders(WANG).get(0);
		// The order carries 1000 shares and the trade account T0000001 of the card holding the
		// shares.
		assertEquals("024 1000 T0000001 0", order.tradeType + " " + order.applyshare + " " + order.tradeacco + " " + order.confirmstat);
		// 4,000 less the 1,000 redeemed leaves 3,000.00 on the result screen.
		assertEquals("赎回成功 | 稳健成长股票 | 工商银行-**1234 | " + order.applytime + " | " + order.currentworkdate
				+ " | 3,000.00份 | 完成 | 客服热线:4000000000 | ", visibleTexts(result));
		// The trade date opens the next two work days after it.
		click(result.getWindow().getDecorView(), order.currentworkdate);
		Activity dates = next(result);
		LocalDate next = workDayAfter(LocalDate.parse(order.currentworkdate));
		DateTimeFormatter shown = DateTimeFormatter.ofPattern("MM月dd日");
		// Both days follow the trade date; a Thursday trade date gives Friday and then Monday.
		waitUntil(() -> visibleTexts(dates).equals("卖出结果 | " + next.format(shown) + " | " + workDayAfter(next).format(shown) + " | "));

		click(result.getWindow().getDecorView(), "完成");
		// The finish button closes all four screens of the sale.
		assertTrue(sell.isFinishing() && sure.isFinishing() && result.isFinishing() && dates.isFinishing());
		returnTo(assets);
		// 4 000 shares are left in all: 3 000 on the card and 1 000 on the other; the cost falls
		// with the shares.
		waitUntil(() -> visibleTexts(row(assets, "100001")).equals("稳健成长股票 | 【100001】 | 4,000.00份 | 263.00元 | 详情 | "));
	}

	@Test
	public void sellAllFillsTheWholeAvailableShare() {
		SellOutActivity_ sell = sellOut(assets(logIn(WANG, "111111")), "100001");
		click(sell.getWindow().getDecorView(), "全部赎回");
		// Sell-all fills in the whole 4,000 available, with two decimals.
		assertEquals("4000.00", sell.sellAmountInput.getText().toString());
		click(sell.getWindow().getDecorView(), "下一步");
		SellOutSureActivity_ sure = next(sell);
		assertTrue(visibleTexts(sure).contains("稳健成长股票 | 前收费 | 4,000.00份 | 4,000.00份 | "));
		assertTrue(visibleTexts(confirm(sure, "222222")).contains(" | 0.00份 | 完成 | "));
		// Redeeming everything leaves the holding's share at zero; signum ignores the scale.
		assertEquals(0, server.state.holding(WANG, "T0000001", "100001").share.signum());
	}

	@Test
	public void anEmptyOrTooLargeAmountAndAnUnacceptedAgreementGetTheirMessages() {
		MyAssetsActivity_ assets = assets(logIn(WANG, "111111"));
		SellOutActivity_ sell = sellOut(assets, "100001");
		click(sell.getWindow().getDecorView(), "下一步");
		waitForDialog("赎回份额不能为空，请重新输入");
		// 4000.01 is one hundredth above the 4,000 available.
		type(sell, R.id.sell_out_amount_input, "4000.01");
		click(sell.getWindow().getDecorView(), "下一步");
		waitForDialog("赎回份额不能大于可用份额，请重新输入");

		// A money-market fund whose code takes realtime (T+0) redemptions.
		SellOutActivity_ realtime = sellOut(assets, "000569");
		assertTrue(visibleTexts(realtime).contains("实时赎回"));
		// One tap on the agreement image leaves it unaccepted, so the next step asks for
		// agreement.
		realtime.findViewById(R.id.agreenmentImage).performClick();
		type(realtime, R.id.sell_out_amount_input, "100");
		click(realtime.getWindow().getDecorView(), "下一步");
		waitForDialog("请阅读并同意业务协议!");
		assertNull(shadowOf(sell).getNextStartedActivity());
		assertNull(shadowOf(realtime).getNextStartedActivity());
	}

	@Test
	public void aWrongTradePasswordReachesTheFailureScreenWithTheServersMessage() {
		SellOutActivity_ sell = sellOut(assets(logIn(WANG, "111111")), "100001");
		type(sell, R.id.sell_out_amount_input, "1000");
		click(sell.getWindow().getDecorView(), "下一步");
		SellOutSureActivity_ sure = next(sell);
		Activity result = confirm(sure, "999999");
		assertTrue(result instanceof SellResultFailActivity_);
		assertEquals("卖出结果 | 王先生 | 交易密码错误 | 返回持仓 | 客服热线:4000000000 | ", visibleTexts(result));
		// A refused password creates no order and leaves the 4,000 shares; compareTo ignores the
		// scale, so 4000 equals 4000.00.
		assertEquals(0, server.state.orders(WANG).size());
		assertEquals(0, new BigDecimal("4000").compareTo(server.state.holding(WANG, "T0000001", "100001").share));

		// 返回持仓 closes the sale's screens, back to the holding.
		click(result.getWindow().getDecorView(), "返回持仓");
		assertTrue(sell.isFinishing() && sure.isFinishing() && result.isFinishing());
	}
}
