/*
 * Covers the one-off purchase and regular-plan forms from the save screen, through the confirm
 * screen, to the result screens. Each test checks both the text shown and the orders, plans and
 * cards stored in `server.state`. Forms are reached either from the fund list, via
 * `ProductListTest`'s `openList` and `buy`, or from a fund detail via `openDetail`. Every form
 * passes through `loaded` before anything is typed. `submit` fills in and presses a form's button,
 * and `confirm` presses 确定 on the confirm screen and returns the next activity, whether it is the
 * success or the failure screen. The mobile-debit and plugin tests step through the `Initialize`
 * activity, set payment state on `server.state` directly, and hand results back with `returnTo`
 * and `receiveResult`.
 */
package cn.com.garbeNo.save;

import static cn.com.garbeNo.product.ProductDetailTest.openDetail;
import static cn.com.garbeNo.product.ProductListTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.PaidPlugin;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.personalcenter.PersonalCenterModifyBankCardActivity_;
import cn.com.garbeNo.product.ProductActivityNew_;
import cn.com.garbeNo.product.ProductDetailActivityNew_;
import stubserver.Order;
import stubserver.Plan;

/** V1 the save form, V2 submitting it and opening mobile debit, V3 confirming, paying, results. */
public class SaveTest extends AppTest {

	/** Logs in, buys the mixed fund from the list and waits for the form's cards. */
	private static SaveActivity_ buyForm() {
		// Logged in as `WANG`, so the buy goes straight to the form; 100021 is on the mixed-fund
		// tab.
		ProductActivityNew_ list = openList(logIn(WANG, "111111"));
		buy(list, "混合型", "100021");
		return loaded(next(list));
	}

	private static SaveActivity_ loaded(SaveActivity_ save) {
		// `prepareOrderItem` is filled in once the form's card data has loaded; typing before that
		// would act on a form without a card.
		waitUntil(() -> save.prepareOrderItem != null);
		return save;
	}

	/** Types the amount and taps the form's submit button, which shows this text. */
	private static void submit(SaveActivity_ save, String amount, String button) {
		type(save, R.id.et_sum_number, amount);
		// The button is found by its text, which differs between purchase (立即申购) and plan (立即定投)
		// mode.
		click(save.getWindow().getDecorView(), button);
	}

	private static <T extends Activity> T confirm(SaveActivity_ save) {
		// `T` lets callers assign the result to either the success or the failure activity type; a
		// wrong type fails with a `ClassCastException` at that assignment.
		SaveConfirmActivity_ confirm = next(save);
		click(confirm.getWindow().getDecorView(), "确定");
		return next(confirm);
	}

	@Test
	public void buyReachesTheSuccessScreenAndTheStandInHoldsTheOrder() {
		SaveActivity_ save = buyForm();
		assertTrue(visibleTexts(save).contains("平衡配置混合 | 100021 | 1.1102 | 申购 | 定投 | 申购金额: | 工商银行-**1234[快捷支付]"));
		// The hint is built from the fund's minimum purchase, formatted with thousands separators
		// and two decimals.
		assertEquals("1,000.00元起", save.et_sum_number.getHint().toString());
		submit(save, "2000", "立即申购");
		SaveResultSuccessActivity_ done = confirm(save);
		Order order = server.state.orders(WANG).get(0);
		// The fields are joined into one string so that a mismatch shows all of them at once; the
		// order is stored against card T0000001 for the typed 2000.
		assertEquals("100021 T0000001 2000 022 0 2", order.fundcode + " " + order.tradeacco + " " + order.applysum + " "
				+ order.tradeType + " " + order.confirmstat + " " + order.kkstat);
		// The apply time and work date are taken from the stored order, so the check does not
		// depend on the clock.
		assertTrue(visibleTexts(done).contains("申购成功 | 将从您的账户进行实时扣款 | 平衡配置混合 | 工商银行-**1234[快捷支付] | 申购金额: | 2,000.00元 | 扣款成功 | "
				+ order.applytime + " | " + order.currentworkdate));
	}

	@Test
	public void buyFormOfAFundThatTakesPlansSwitchesToAPlan() {
		SaveActivity_ save = buyForm();
		// Switching to the plan tab changes the amount label to the plan wording.
		click(save.getWindow().getDecorView(), "定投");
		assertTrue(visibleTexts(save).contains("申购 | 定投 | 定投金额:"));
	}

	@Test
	public void planFormOfAFundThatTakesNoPurchasesChecksTheAgreementAndTheAmount() {
		// 100002 is closed to purchase (the list shows its status text), so only regular buying is
		// offered, and it is also riskier than the account's level.
		ProductDetailActivityNew_ detail = openDetail(logIn(WANG, "111111"), "股票型", "100002");
		click(detail.getWindow().getDecorView(), "定期买入");
		waitForDialog("该基金风险等级高于您的账户风险等级");
		click(dialog().getWindow().getDecorView(), "继续购买");
		SaveActivity_ save = loaded(next(detail));
		// Tapping the purchase tab of this fund leaves the form in plan mode, as the 立即定投 button
		// found below shows.
		click(save.getWindow().getDecorView(), "申购");
		submit(save, "", "立即定投");
		// The agreement is checked before the amount, so an empty amount first brings up the
		// agreement prompt.
		waitForDialog("请阅读并同意协议");
		save.cb_agreed.setChecked(true);
		submit(save, "", "立即定投");
		waitForDialog("请输入金额");
		submit(save, "99", "立即定投");
		// 99 is below the plan minimum of 100.00, so the form refuses it locally.
		waitForDialog("自动存入每期金额不能少于100.00元");
		// None of the refused submissions reached the server as a plan.
		assertTrue(server.state.plans(WANG).isEmpty());
	}

	@Test
	public void planReachesItsSuccessScreenWithTheTradeDates() {
		ProductDetailActivityNew_ detail = openDetail(logIn(WANG, "111111"), "混合型", "100021");
		click(detail.getWindow().getDecorView(), "定期买入");
		SaveActivity_ save = loaded(next(detail));
		((Spinner) save.findViewById(R.id.xintou_length_day)).setSelection(27);
		save.cb_agreed.setChecked(true);
		submit(save, "500", "立即定投");
		SaveResultSuccessActivity_ done = confirm(save);
		assertTrue(visibleTexts(done).contains("定投结果 |   完成 | 定投设置成功 | 将按定投日期从您的账户进行实时扣款！ | 每月第28日"));
		Plan plan = server.state.plans(WANG).get(0);
		assertEquals("100021 T0000001 500 28 A", plan.fundcode + " " + plan.tradeacco + " " + plan.applysum + " "
				+ plan.jyrq + " " + plan.state);

		// The button's text carries two leading spaces, and `click` matches text exactly.
		click(done.getWindow().getDecorView(), "  完成");
		SaveResultSuccessManualMoreInfoActivity_ info = next(done);
		// `nextdate` is an ISO date string, which is what `LocalDate.parse` expects.
		LocalDate first = LocalDate.parse(plan.nextdate);
		waitUntil(() -> visibleTexts(info).contains(day(first)));
		// The screen lists the first debit date and the two following working days, worked out
		// here with `workDayAfter`.
		assertTrue(visibleTexts(info).contains("定投设置成功 | 每月第28日将为您定投500.00元 | " + day(first) + " | "
				+ day(workDayAfter(first)) + " | " + day(workDayAfter(workDayAfter(first)))));
	}

	private static String day(LocalDate date) {
		// Formats as two-digit month and day, for example month 3 day 5 as "03月05日".
		return date.format(DateTimeFormatter.ofPattern("MM月dd日"));
	}

	private static LocalDate workDayAfter(LocalDate date) {
		LocalDate next = date.plusDays(1);
		// `getDayOfWeek().getValue()` is 6 for Saturday and 7 for Sunday, so a Friday steps
		// forward to Monday; only weekends are skipped, not holidays.
		return next.getDayOfWeek().getValue() > 5 ? workDayAfter(next) : next;
	}

	@Test
	public void refusedOrdersShowTheFailureScreenWithTheServersMessage() {
		ProductDetailActivityNew_ detail = openDetail(logIn(WANG, "111111"), "混合型", "100021");
		click(detail.getWindow().getDecorView(), "申购");
		SaveActivity_ save = loaded(next(detail));
		// 60000 is over the card's daily limit; the server's refusal text is shown on the failure
		// screen.
		submit(save, "60000", "立即申购");
		SaveResultFailActivity_ failed = confirm(save);
		assertTrue(visibleTexts(failed).contains("买入失败 | 超过银行卡当日支付限额，今日还可支付50000元"));
		// A refused purchase leaves no order behind.
		assertTrue(server.state.orders.isEmpty());

		Plan running = new Plan();
		running.idno = WANG;
		running.fundcode = "100021";
		running.tradeacco = "T0000001";
		running.state = "A";
		// An active plan ("A") for the same fund and card is stored first, so the server refuses a
		// second plan.
		server.state.plans.add(running);
		click(detail.getWindow().getDecorView(), "定期买入");
		SaveActivity_ plan = loaded(next(detail));
		plan.cb_agreed.setChecked(true);
		submit(plan, "500", "立即定投");
		assertTrue(visibleTexts(confirm(plan)).contains("买入失败 | 该基金在此银行卡上已有定投计划"));
	}

	@Test
	public void cardWithoutMobileDebitIsOpenedFromTheFormThenBuys() {
		SaveActivity_ save = buyForm();
		((Spinner) save.findViewById(R.id.save_bank)).setSelection(1);
		// Changing the card reloads `prepareOrderItem`; waiting for the second card's account
		// keeps the submit from using the first card.
		waitUntil(() -> "T0000002".equals(save.prepareOrderItem.tradeacco));
		submit(save, "2000", "立即申购");
		waitForDialog("您还未开通手机买入功能，请立即开通。");
		click(dialog().getWindow().getDecorView(), "开通");
		PersonalCenterModifyBankCardActivity_ sign = next(save);
		click(sign.getWindow().getDecorView(), "确定");
		((EditText) dialog().findViewById(R.id.et_content)).setText("222222");
		click(dialog().getWindow().getDecorView(), "确定");
		assertTrue(next(sign) instanceof Initialize);
		PaidPlugin.pay();
		// Holding the `server.state` monitor keeps this write from interleaving with code that
		// synchronizes on the same object.
		synchronized (server.state) {
			server.state.payOrders.get(0).paid = true;
		}
		// Coming back from the plugin lets the signing screen check the payment and finish.
		returnTo(sign);
		waitUntil(sign::isFinishing);
		assertEquals("1", server.state.card(WANG, "T0000002").mobilePay);

		// Delivers the signing result so the form reloads the card, now with mobile debit open.
		shadowOf(save).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), null);
		waitUntil(() -> "1".equals(save.prepareOrderItem.mobilPay));
		click(save.getWindow().getDecorView(), "立即申购");
		assertTrue(visibleTexts(next(save)).contains("招商银行 | 6225 **** **** 5678"));
	}

	@Test
	public void paymentThroughThePluginEndsUnpaid() {
		// Switching the first card's capital mode makes the purchase go through the payment plugin
		// instead of a direct debit.
		server.state.card(WANG, "T0000001").capitalMode = "3";
		SaveActivity_ save = buyForm();
		submit(save, "2000", "立即申购");
		SaveConfirmActivity_ confirm = next(save);
		click(confirm.getWindow().getDecorView(), "确定");
		assertTrue(next(confirm) instanceof Initialize);
		// Returning without paying leaves the order unpaid, and the failure screen asks the user
		// to complete payment.
		returnTo(confirm);
		SaveResultFailActivity_ failed = next(confirm);
		assertTrue(visibleTexts(failed).contains("买入失败 | 请在银联支付页面完成支付"));
		assertEquals("0 未支付", server.state.orders.get(0).kkstat + " " + server.state.orders.get(0).kkstatName);
	}
}
