package cn.com.garbeNo.subPurchase;

import static cn.com.garbeNo.myassets.MyAssetsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.myassets.MyAssetsActivity_;
import cn.com.garbeNo.myassets.MyAssetsDetailActivity_;
import stubserver.Holding;
import stubserver.Order;

/** C1: a holding converted into another fund, from its detail through the form, the confirm and the result. */
public class ConvertTest extends AppTest {

	/** Opens the conversion form of the first share record of the fund and waits for its target funds. */
	private static SubPurchaseActivity_ form(MyAssetsActivity_ assets, String code) {
		MyAssetsDetailActivity_ detail = detail(assets, code);
		click(detail.getWindow().getDecorView(), "转换");
		SubPurchaseActivity_ form = next(detail);
		waitUntil(() -> form.selectedFund != null);
		return form;
	}

	/** Picks the target fund, types the shares and taps 下一步. */
	private static void submit(SubPurchaseActivity_ form, int target, String shares) {
		form.targetSpinner.setSelection(target);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		type(form, R.id.sub_amount_et, shares);
		click(form.getWindow().getDecorView(), "下一步");
	}

	/** Taps 确定 on the confirm screen and gives the trade password; returns the result screen. */
	private static SubPurchaseResultActivity_ confirm(SubPurchaseConfirmActvity_ confirm, String password) {
		click(confirm.getWindow().getDecorView(), "确定");
		((android.widget.EditText) dialog().findViewById(R.id.input_edit_text_id)).setText(password);
		click(dialog().getWindow().getDecorView(), "确定");
		return next(confirm);
	}

	private String holdings() {
		StringBuilder out = new StringBuilder();
		for (Holding holding : server.state.holdings(WANG)) {
			out.append(holding.tradeacco).append(' ').append(holding.fundcode).append(' ').append(holding.share).append("; ");
		}
		return out.toString();
	}

	@Test
	public void conversionOfPartOfAHoldingReachesTheSuccessScreenAndMovesTheShare() {
		MyAssetsActivity_ assets = assets(logIn(WANG, "111111"));
		SubPurchaseActivity_ form = form(assets, "100001");
		assertTrue(visibleTexts(form).contains("转换信息填写 | 王先生 | 稳健成长股票 | 前收费 | 4,000.00份 | 工商银行-**1234 | 沪深300指数 | "));
		submit(form, 1, "1000");
		SubPurchaseConfirmActvity_ confirm = next(form);
		assertTrue(visibleTexts(confirm).contains("转换确认 | 王先生 | 稳健成长股票 | 前收费 | 平衡配置混合 | 前收费 | 1,000.00份 | 工商银行-**1234 | "));
		SubPurchaseResultActivity_ result = confirm(confirm, "222222");
		Order order = server.state.orders(WANG).get(0);
		assertTrue(visibleTexts(result).contains("成功 | 您的基金转换申请已成功提交 | " + order.applyserial + " | " + order.applytime + " | "
				+ order.currentworkdate + " | 稳健成长股票 | 前收费 | 1,000.00份 | 平衡配置混合 | 前收费 | 继续转换"));
		assertEquals("036 100001 100021 1000.00 0 1", order.tradeType + " " + order.fundcode + " " + order.targetfundcode + " "
				+ order.applyshare + " " + order.confirmstat + " " + order.cxcz);
		// 1 000 shares at 1.2345 are worth 1 234.50 yuan, 1 111.96 shares at 1.1102.
		assertEquals("T0000001 100021 10111.96; T0000001 100001 3000.00; T0000002 100001 1000.00; T0000001 100041 20000.00; "
				+ "Z0000001 100011 3000.00; T0000001 000569 10000.00; ", holdings());

		// 继续转换 closes the conversion's screens and the holding's; my assets reloads.
		click(result.getWindow().getDecorView(), "继续转换");
		assertTrue(result.isFinishing() && confirm.isFinishing() && form.isFinishing() && !assets.isFinishing());
		returnTo(assets);
		waitUntil(() -> row(assets, "100021") != null && visibleTexts(row(assets, "100021")).contains("10,111.96份"));
	}

	@Test
	public void formRefusesTooManyNoOrTooFewSharesAndWarnsOfARiskierFund() {
		SubPurchaseActivity_ form = form(assets(logIn(WANG, "111111")), "100001");
		// The first target, the index fund, takes at least its least purchase of 100 yuan: 81.01 shares.
		assertEquals("81.01份起", form.amountInput.getHint().toString());
		String[][] refused = { { "4000.01", "单笔转换份额不得大于可用份额" }, { "", "输入份额不合法，请重新输入" },
				{ "81", "输入份额81份小于最小转换份额81.01份，请重新输入" } };
		for (String[] amount : refused) {
			submit(form, 0, amount[0]);
			waitForDialog(amount[1]);
			click(dialog().getWindow().getDecorView(), "确定");
		}
		assertNull(shadowOf(form).getNextStartedActivity());
		submit(form, 0, "81.01");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		click(dialog().getWindow().getDecorView(), "继续转换");
		assertTrue(visibleTexts(next(form)).contains("稳健成长股票 | 前收费 | 沪深300指数 | 前收费 | 81.01份"));
	}

	@Test
	public void theWholeHoldingTypedWithoutItsDecimalsIsConverted() {
		SubPurchaseActivity_ form = form(assets(logIn(WANG, "111111")), "100001");
		submit(form, 1, "4000");
		assertTrue(visibleTexts(next(form)).contains("平衡配置混合 | 前收费 | 4,000.00份"));
		// Past the warning of a riskier fund too.
		submit(form, 0, "4000");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		click(dialog().getWindow().getDecorView(), "继续转换");
		assertTrue(visibleTexts(next(form)).contains("沪深300指数 | 前收费 | 4,000.00份"));
	}

	@Test
	public void wrongTradePasswordShowsTheRefusalAndTheRetry() {
		MyAssetsActivity_ assets = assets(logIn(WANG, "111111"));
		SubPurchaseActivity_ form = form(assets, "100001");
		submit(form, 1, "1000");
		SubPurchaseConfirmActvity_ confirm = next(form);
		SubPurchaseResultActivity_ result = confirm(confirm, "000000");
		assertEquals("转换结果 | 王先生 | 交易失败，请重新下单 | 交易密码错误 | 再次尝试 | ", visibleTexts(result));
		assertTrue(server.state.orders(WANG).isEmpty());
		assertTrue(holdings().startsWith("T0000001 100021 9000"));
		assertTrue(holdings().contains("T0000001 100001 4000"));

		// 再次尝试 closes the result, the confirm and the form: the holding's detail shows again.
		click(result.getWindow().getDecorView(), "再次尝试");
		assertTrue(result.isFinishing() && confirm.isFinishing() && form.isFinishing());
	}
}
