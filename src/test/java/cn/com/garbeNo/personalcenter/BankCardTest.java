/*
 * Covers the personal center's bank-card screens for customers the stub server knows: the card
 * list and closing a card, the help offered for a card signed elsewhere, adding a card through the
 * ChinaPay plugin, and signing a card for mobile debit. Adding and signing take effect only after
 * the plugin pays and paid() marks the order in server.state. The tests then hand the finished
 * screen's result back to the list by hand, which makes it reload. rows and row read the list's
 * laid-out child views, so they see only rows already drawn.
 */
package cn.com.garbeNo.personalcenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.PaidPlugin;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import stubserver.State;

/** U2 my bank cards, U3 adding a card, U4 signing a card for mobile debit. */
public class BankCardTest extends AppTest {

	/**
	 * This customer starts with two cards. The second, T0000002, is not signed for mobile debit
	 * (mobilePay 2).
	 */
	private static final String WANG = "110101199001011237";

	@Test
	public void cardListShowsTheCardsAndClosingOneRemovesIt() {
		PersonalCenterMyBankCardActivity_ cards = cardList(WANG, "111111");
		waitUntil(() -> rows(cards) == 2);
		// Each row lists the bank, the card ending, quick pay, whether mobile debit is supported
		// and its buttons. Only the unsigned second card offers 去开通.
		assertTrue(visibleTexts(cards).contains("工商银行 | 尾号1234 | 快捷支付 | 支持 | 交易账号 | 注销 | 招商银行 | 尾号5678 | 快捷支付 | 不支持 | 交易账号 | 去开通 | 注销"));
		click(row(cards, 0), "交易账号");
		// The trade-account button only shows a toast with the account number.
		assertEquals("暂无接口:tradeacco===T0000001", ShadowToast.getTextOfLatestToast());
		click(row(cards, 1), "注销");
		click(dialog().getWindow().getDecorView(), "确定");
		waitUntil(() -> rows(cards) == 1);
		// Closing the second card leaves only T0000001 on the stub server.
		assertEquals(1, server.state.cards(WANG).size());
		assertEquals("T0000001", server.state.cards(WANG).get(0).tradeAccount);
	}

	@Test
	public void cardSignedOnTheWebSiteOnlyOffersTheHelp() {
		// This customer's single card offers 去开通, but the dialog offers help instead of signing.
		PersonalCenterMyBankCardActivity_ cards = cardList("310104198512152025", "333333");
		waitUntil(() -> rows(cards) == 1);
		click(row(cards, 0), "去开通");
		assertTrue(visibleTexts(dialog().getWindow().getDecorView()).contains("签约开通手机存入功能"));
		click(dialog().getWindow().getDecorView(), "查看帮助");
		Activity help = next(cards);
		assertTrue(help instanceof cn.com.garbeNo.more.MoreLambDetailActivityNew_);
		assertTrue(visibleTexts(help).contains("使用帮助"));
	}

	@Test
	public void customerWithoutCardsSeesNoDataAndMayAddOne() {
		PersonalCenterMyBankCardActivity_ cards = cardList("440304197806203014", "555555");
		// A customer without cards gets only a toast, which the test waits for.
		waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		click(cards.getWindow().getDecorView(), "添加银行卡");
		assertTrue(next(cards) instanceof PersonalCenterAddBankCardActivity_);
	}

	@Test
	public void addingACardChecksTheSmsCodeAndEndsUnpaid() {
		PersonalCenterMyBankCardActivity_ cards = cardList(WANG, "111111");
		click(cards.getWindow().getDecorView(), "添加银行卡");
		PersonalCenterAddBankCardActivity_ add = next(cards);
		choose(add, "建设银行");
		type(add, R.id.bankCard, "6217001234567890");
		type(add, R.id.bankCardPhone, "13900000009");
		click(add.getWindow().getDecorView(), "获取验证码");
		waitForDialog("验证码已发送");
		String code = server.state.smsCodes.get("13900000009");
		// The same wrong-code choice as in account opening: 111111 if the sent code is 000000,
		// otherwise 000000.
		type(add, R.id.verifyCode, code.equals("000000") ? "111111" : "000000");
		click(add.getWindow().getDecorView(), "提交");
		waitForDialog("验证码错误，请重新输入");
		type(add, R.id.verifyCode, code);
		click(add.getWindow().getDecorView(), "提交");
		// The ChinaPay plugin opens with the order, answers unpaid and closes.
		Activity plugin = next(add);
		assertTrue(plugin instanceof Initialize);
		assertTrue(plugin.isFinishing());
		returnTo(add);
		State.PayOrder order = server.state.payOrders.get(0);
		assertEquals("OPENTRADEACCO", order.business);
		assertEquals("6217001234567890", order.bankAccount);
		// 005 is the code this bank gets in the order.
		assertEquals("005", order.bankCode);
		assertFalse(add.isFinishing());
		// An unpaid order adds no card, so the customer keeps two.
		assertEquals(2, server.state.cards(WANG).size());
	}

	@Test
	public void paidCardIsAddedOnceThePaymentIsKnownAndTheListReloads() throws Exception {
		PersonalCenterMyBankCardActivity_ cards = cardList(WANG, "111111");
		waitUntil(() -> rows(cards) == 2);
		click(cards.getWindow().getDecorView(), "添加银行卡");
		PersonalCenterAddBankCardActivity_ add = next(cards);
		// This bank asks for no SMS code and no agreement.
		choose(add, "农业银行");
		assertEquals(View.GONE, add.findViewById(R.id.agreement).getVisibility());
		type(add, R.id.bankCard, "6228480000002222");
		click(add.getWindow().getDecorView(), "提交");
		// The test waits until the plugin has started, which means the order exists.
		waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
		// No phone is typed for this bank, so the order carries the customer's stored mobile.
		assertEquals("13800000001", server.state.payOrders.get(0).mobile);
		PaidPlugin.pay();
		returnTo(add);
		// The payment service has not yet told the fund company: the app asks again, a second apart.
		waitUntil(() -> add.retryCount >= 1);
		// If the retries come a second apart, at most two more can follow the first in 1.5
		// seconds, so a count above 3 means they come faster.
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			// A wait on a condition that is already true is used only for what waitUntil does
			// while it waits, every 20 ms.
			waitUntil(() -> true);
			Thread.sleep(20);
		}
		assertTrue("asked again " + add.retryCount + " times", add.retryCount <= 3);
		paid(0);
		waitUntil(add::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// The new card is appended as the third one, with this bank's code 003.
		State.Card added = server.state.cards(WANG).get(2);
		assertEquals("003", added.bankCode);
		assertEquals("6228480000002222", added.bankAccount);
		shadowOf(cards).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
		// After RESULT_OK the list reloads and shows three cards.
		waitUntil(() -> rows(cards) == 3);
		assertTrue(visibleTexts(cards).contains("农业银行 | 尾号2222"));
	}

	@Test
	public void signingACardForMobileDebitNeedsThePaymentThenTheListReloads() {
		PersonalCenterMyBankCardActivity_ cards = cardList(WANG, "111111");
		waitUntil(() -> rows(cards) == 2);
		click(row(cards, 1), "去开通");
		PersonalCenterModifyBankCardActivity_ sign = next(cards);
		assertTrue(visibleTexts(sign).contains("招商银行 | 6225880000005678"));
		click(sign.getWindow().getDecorView(), "确定");
		// The password dialog's field lies outside the activity, so it is filled through the View
		// overload of type.
		type(sign.passwordDialog.findViewById(R.id.et_content), "222222");
		click(sign.passwordDialog.getWindow().getDecorView(), "确定");
		Activity plugin = next(sign);
		assertTrue(plugin instanceof Initialize);
		returnTo(sign);
		assertFalse("unpaid: nothing is signed", sign.isFinishing());
		// Without payment the card stays unsigned (2).
		assertEquals("2", server.state.card(WANG, "T0000002").mobilePay);

		PaidPlugin.pay();
		paid(0);
		returnTo(sign);
		waitUntil(sign::isFinishing);
		// Once paid, the card is signed (1) and the sign screen finishes.
		assertEquals("1", server.state.card(WANG, "T0000002").mobilePay);
		shadowOf(cards).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), null);
		waitUntil(() -> !visibleTexts(cards).contains("去开通"));
	}

	/** The payment service tells the fund company that the order is paid. */
	private void paid(int order) {
		synchronized (server.state) {
			server.state.payOrders.get(order).paid = true;
		}
	}

	private PersonalCenterMyBankCardActivity_ cardList(String idno, String password) {
		PersonalCenterActivity_ center = personalCenter(idno, password);
		click(center.getWindow().getDecorView(), "我的银行卡");
		return next(center);
	}

	/** Picks the bank in the spinner once the banks have loaded. */
	private static void choose(PersonalCenterAddBankCardActivity_ add, String bank) {
		Spinner spinner = (Spinner) add.findViewById(R.id.bankName);
		waitUntil(() -> spinner.getCount() == 4);
		int i = 0;
		while (!bank.equals(spinner.getItemAtPosition(i))) {
			i++;
		}
		spinner.setSelection(i);
		String verifyType = add.bankCards.get(i).verifyType;
		waitUntil(() -> verifyType.equals(add.verifyType));
	}

	private static int rows(PersonalCenterMyBankCardActivity_ cards) {
		ListView list = (ListView) cards.findViewById(R.id.my_bank_card_list);
		// A list without an adapter has not been filled and counts as empty. Otherwise only the
		// laid-out children are counted.
		return list.getAdapter() == null ? 0 : list.getChildCount();
	}

	private static View row(PersonalCenterMyBankCardActivity_ cards, int position) {
		// Returns null when position lies past the laid-out rows.
		return ((ListView) cards.findViewById(R.id.my_bank_card_list)).getChildAt(position);
	}

	/**
	 * Sets the text of a field that is given directly, such as an input in a dialog.
	 */
	private static void type(View field, String text) {
		((android.widget.EditText) field).setText(text);
	}
}
