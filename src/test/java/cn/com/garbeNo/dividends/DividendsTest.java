/*
 * Tests a holding's dividend mode as the customer WANG. The test logs in through AppTest.logIn,
 * then goes from my assets (MyAssetsTest.assets and detail) through a fund's detail to the
 * dividend view, the modify screen and the result. After the screens, it checks server.state: the
 * holding's melonmethod and the orders recorded for WANG.
 */
package cn.com.garbeNo.dividends;

import static cn.com.garbeNo.myassets.MyAssetsTest.assets;
import static cn.com.garbeNo.myassets.MyAssetsTest.detail;
import static cn.com.garbeNo.product.ProductListTest.WANG;
import static org.junit.Assert.*;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.myassets.MyAssetsActivity_;
import cn.com.garbeNo.myassets.MyAssetsDetailActivity_;
import stubserver.Order;

/** D1 a holding's dividend mode: view it, change it, the result. */
public class DividendsTest extends AppTest {

	/** Opens the modify screen of the fund's first share record, from my assets. */
	private static DividendsModifyActivity_ modify(MyAssetsDetailActivity_ detail) {
		click(detail.getWindow().getDecorView(), "分红");
		// The 分红 screen lists the fund's share records; 修改分红方式 opens the modify screen of the
		// first one.
		DividendsActivity_ dividends = next(detail);
		click(dividends.getWindow().getDecorView(), "修改分红方式");
		return next(dividends);
	}

	@Test
	public void cashBecomesReinvestAndTheResultShowsTheOldAndNewModes() {
		MyAssetsActivity_ assets = assets(logIn(WANG, "111111"));
		MyAssetsDetailActivity_ detail = detail(assets, "100001");
		click(detail.getWindow().getDecorView(), "分红");
		DividendsActivity_ dividends = next(detail);
		// startsWith checks the opening texts in layout order, with 现金分红 as the current mode.
		assertTrue(visibleTexts(dividends).startsWith("查看分红方式 | 王先生 | 稳健成长股票 | 现金分红 | 修改分红方式 | "));
		click(dividends.getWindow().getDecorView(), "修改分红方式");
		DividendsModifyActivity_ modify = next(dividends);
		click(modify.getWindow().getDecorView(), "红利再投资");
		click(modify.getWindow().getDecorView(), "提交");
		DividendsResultActivity_ result = next(modify);
		// The expected texts take the serial, apply time and work date from the order the server
		// recorded, because these are set at submission.
		Order order = server.state.orders(WANG).get(0);
		assertEquals("修改分红方式 | 王先生 | 修改成功 | 成功 | 稳健成长股票 | 红利再投资 | 现金分红 | 红利再投资 | " + order.applyserial
				+ " | " + order.applytime + " | " + order.currentworkdate + " | 确定 | ", visibleTexts(result));
		// 100001 first showed 现金分红; after choosing 红利再投资, the holding stores "0", the same value
		// the reinvesting fund 100041 holds below.
		assertEquals("0", server.state.holding(WANG, "T0000001", "100001").melonmethod);

		// 确定 closes the dividend screens and the holding's detail, back to my assets, which reloads
		// its totals: the pending change holds no money.
		click(result.getWindow().getDecorView(), "确定");
		assertTrue(result.isFinishing() && modify.isFinishing() && dividends.isFinishing() && detail.isFinishing());
		returnTo(assets);
		// my assets reloads its totals after returnTo, so the texts are polled until they appear.
		waitUntil(() -> visibleTexts(assets).contains("我的资产 | 王先生 | 50,670.60 | 46,164.30元 | 4,506.30元 | "));
	}

	@Test
	public void keepingTheModeNeedsNoChangeAndAMoneyMarketFundIsRefused() {
		DividendsModifyActivity_ modify = modify(detail(assets(logIn(WANG, "111111")), "100041"));
		click(modify.getWindow().getDecorView(), "提交");
		waitForDialog("该基金目前已是红利再投资，无需修改");
		click(dialog().getWindow().getDecorView(), "确定");
		// After choosing the same mode is refused, 现金分红 is refused for this fund too.
		click(modify.getWindow().getDecorView(), "现金分红");
		click(modify.getWindow().getDecorView(), "提交");
		waitForDialog("该基金只支持红利再投资，不可修改分红方式");
		assertEquals("0", server.state.holding(WANG, "T0000001", "100041").melonmethod);
		// Neither refusal may change the holding or record an order.
		assertTrue(server.state.orders(WANG).isEmpty());
	}
}
