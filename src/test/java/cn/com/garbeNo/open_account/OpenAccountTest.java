/*
 * Drives the account-opening flow against the stub server kept in server.state. Home's quick-open
 * button leads to step 1, where the chosen bank decides whether an SMS code is needed; the
 * ChinaPay plugin then takes a payment order, and only a paid order lets step 1 open step 2. Step
 * 2 collects the ID validity, a job, the risk level from the questionnaire screen and the contact
 * data, then creates the customer and shows a finish screen that leads to login. The helpers must
 * run in order: stepOne, then paidStepTwo, which relies on choose having waited for the bank's
 * verify type.
 */
package cn.com.garbeNo.open_account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.PaidPlugin;

import java.time.LocalDate;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import cn.com.garbeNo.home.HelloActivity_;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.login.LoginActivity_;
import cn.com.garbeNo.more.MoreLambDetailActivityNew_;
import cn.com.garbeNo.util.UserSession;
import stubserver.State;

/** O1 step 1, O2 step 2, O3 the risk questionnaire while opening, O4 the agreement page. */
public class OpenAccountTest extends AppTest {

	/** Someone who is no customer yet. */
	private static final String ID = "110105199203072017";

	@Test
	public void stepOneChecksTheInputAndTheSmsCodeAndEndsUnpaid() {
		OpenAccountActivity1_ step1 = stepOne(next(launch(HelloActivity_.class, new Intent())));
		choose(step1, "建设银行");
		type(step1, R.id.open_account_step1_bank_card_edit, "6217001234567890");
		type(step1, R.id.open_account_step1_id_card_edit, ID);
		type(step1, R.id.open_account_step1_phone_edit, "13900000009");
		click(step1.getWindow().getDecorView(), "获取验证码");
		assertTrue(dialogShows("真实姓名不能为空"));
		type(step1, R.id.open_account_step1_name_edit, "赵敏");
		// This number differs from ID only in its last character, and the form refuses it as an
		// invalid ID.
		type(step1, R.id.open_account_step1_id_card_edit, "110105199203072018");
		click(step1.getWindow().getDecorView(), "获取验证码");
		assertTrue(dialogShows("请输入正确的身份证号"));
		type(step1, R.id.open_account_step1_id_card_edit, ID);
		// A number starting with 12 is refused as a mobile number, while the 139 number below
		// passes.
		type(step1, R.id.open_account_step1_phone_edit, "12900000009");
		click(step1.getWindow().getDecorView(), "获取验证码");
		assertTrue(dialogShows("请输入正确的手机号码"));
		type(step1, R.id.open_account_step1_phone_edit, "13900000009");
		click(step1.getWindow().getDecorView(), "获取验证码");
		waitForDialog("验证码已发送");
		// The stub server keeps the code it sent for each phone number, so the test can read it
		// back.
		String code = server.state.smsCodes.get("13900000009");
		// This always types a wrong code: if the sent code is 000000 the test types 111111,
		// otherwise it types 000000. The first submit must therefore fail.
		type(step1, R.id.open_account_step1_verify_code_edit, code.equals("000000") ? "111111" : "000000");
		click(step1.getWindow().getDecorView(), "下一步");
		waitForDialog("验证码错误，请重新输入");
		type(step1, R.id.open_account_step1_verify_code_edit, code);
		click(step1.getWindow().getDecorView(), "下一步");
		// The ChinaPay plugin opens with the order, answers unpaid and closes: step 1 stays.
		assertTrue(next(step1) instanceof Initialize);
		returnTo(step1);
		State.PayOrder order = server.state.payOrders.get(0);
		// The account-opening order carries an empty business code, unlike the card-adding order
		// in BankCardTest, which carries OPENTRADEACCO.
		assertEquals("", order.business);
		assertEquals(ID, order.idno);
		assertEquals("6217001234567890", order.bankAccount);
		// While the order is unpaid, step 1 starts nothing after the plugin and stays open.
		assertNull(shadowOf(step1).peekNextStartedActivity());
		assertFalse(step1.isFinishing());
	}

	@Test
	public void paidStepTwoTakesTheRiskTestAndOpensTheAccountThenTheNewCustomerLogsIn() {
		Home2Activity_ home = next(launch(HelloActivity_.class, new Intent()));
		OpenAccountActivity1_ step1 = stepOne(home);
		OpenAccountActivity2_ step2 = paidStepTwo(step1);
		// Step 2 repeats the name and ID entered in step 1.
		assertTrue(visibleTexts(step2).contains("赵敏 | " + ID));
		Spinner jobs = (Spinner) step2.findViewById(R.id.open_account_step2_job_spinner);
		// The job list loads after the screen opens, so the test waits for its six entries before
		// selecting one.
		waitUntil(() -> jobs.getCount() == 6);
		jobs.setSelection(1);
		LocalDate expiry = LocalDate.now().plusYears(10);
		step2.findViewById(R.id.open_account_step2_expiry_button).performClick();
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePickerDialog counts months from 0 while LocalDate counts from 1, so March (3) is
		// passed as 2.
		picker.updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The first tap on each question, none answered before.
		click(step2.getWindow().getDecorView(), "风险测评");
		OpenAccounRiskActivity_ risk = next(step2);
		// The five questions are built after the screen opens, so the test waits for them before
		// tapping options.
		waitUntil(() -> risk.questionContainer.getChildCount() == 5);
		// The test taps one option per question, in question order. These answers score as 稳健型,
		// which the stub server stores as risk level 2.
		for (String option : new String[] { "C. 18-30岁", "B. 10-50万元", "A. 没有经验", "B. 稳定增值", "A. 不能亏损" }) {
			click(risk.getWindow().getDecorView(), option);
		}
		click(risk.getWindow().getDecorView(), "  提交");
		waitForDialog("您的风险偏好：稳健型");
		click(dialog().getWindow().getDecorView(), "确定");
		assertTrue(risk.isFinishing());
		// Robolectric does not deliver the finished screen's result on its own, so the test hands
		// it to step 2 here, and step 2 then shows the level.
		shadowOf(step2).receiveResult(risk.getIntent(), shadowOf(risk).getResultCode(), shadowOf(risk).getResultIntent());
		assertTrue(visibleTexts(step2).contains("稳健型"));

		type(step2, R.id.open_account_step2_email_input, "zhao@example.com");
		type(step2, R.id.open_account_step2_address_input, "北京市朝阳区");
		type(step2, R.id.open_account_step2_zipcode_input, "100020");
		type(step2, R.id.login_form_password_input, "Abc123");
		type(step2, R.id.open_account_step2_confirm_password_input, "abc123");
		click(step2.getWindow().getDecorView(), "提交");
		OpenAccountActivity3_ done = next(step2);
		State.Customer customer = server.state.customer(ID);
		assertEquals("赵敏", customer.name);
		// 女 comes from the tap in paidStepTwo, and the level 2 comes from the questionnaire above.
		assertEquals("女", customer.sex);
		assertEquals("2", customer.riskLevel);
		// The customer's first card is the one paid for in paidStepTwo.
		assertEquals("6228480000003333", server.state.cards(ID).get(0).bankAccount);

		// Done closes both steps and opens login, where the new customer logs in.
		click(done.getWindow().getDecorView(), "完成");
		assertTrue(step1.isFinishing());
		assertTrue(step2.isFinishing());
		assertFalse(home.isFinishing());
		LoginActivity_ login = next(done);
		type(login, R.id.login_form_account_input, ID);
		type(login, R.id.login_form_password_input, "abc123");
		login.findViewById(R.id.submit_button).performClick();
		waitUntil(login::isFinishing);
		// After login, the stub server maps the session key to the new ID, and the session holds
		// the stored risk level.
		assertEquals(ID, server.state.sessions.get(UserSession.getSessionKey()));
		assertEquals("2", UserSession.getRiskAbility());
	}

	@Test
	public void stepTwoAsksForTheIdValidityAndTheRiskTest() {
		OpenAccountActivity2_ step2 = paidStepTwo(stepOne(next(launch(HelloActivity_.class, new Intent()))));
		// The test submits only after the jobs have loaded, so each refusal comes from an empty
		// field.
		waitUntil(() -> ((Spinner) step2.findViewById(R.id.open_account_step2_job_spinner)).getCount() == 6);
		click(step2.getWindow().getDecorView(), "提交");
		// The checks come in order: the ID validity first, then the risk test. Ticking 长期有效
		// satisfies the first check.
		assertTrue(dialogShows("证件有效期不能为空"));
		click(step2.getWindow().getDecorView(), "长期有效");
		click(step2.getWindow().getDecorView(), "提交");
		assertTrue(dialogShows("请测试风险偏好"));
		// Neither refusal creates the customer.
		assertNull(server.state.customer(ID));
	}

	@Test
	public void agreementPageOpensItsThreeTextsAndCallsTheHotline() {
		OpenAccountActivity1_ step1 = stepOne(next(launch(HelloActivity_.class, new Intent())));
		click(step1.getWindow().getDecorView(), "《开户协议》");
		OpenAccountAgreementActivity_ agreement = next(step1);
		assertTrue(visibleTexts(agreement).contains("电子协议"));
		// Each pair is a link label and the text that its detail page must show.
		String[][] texts = { { "电子交易协议", "本页为电子交易协议的说明页" },
				{ "网上直销转账汇款业务规则", "本页为网上直销转账汇款业务规则的说明页" },
				{ "证券投资基金投资人权益须知", "本页为证券投资基金投资人权益须知的说明页" } };
		for (String[] text : texts) {
			click(agreement.getWindow().getDecorView(), text[0]);
			Activity page = next(agreement);
			assertTrue(page instanceof MoreLambDetailActivityNew_);
			assertTrue(text[0], visibleTexts(page).contains(text[1]));
		}
		click(agreement.getWindow().getDecorView(), "客服热线:000-0000-0000");
		click(dialog().getWindow().getDecorView(), "确定");
		// Confirming the hotline dialog starts a dial intent with a tel: URI.
		assertEquals("tel:000-0000-0000", shadowOf(agreement).getNextStartedActivity().getDataString());
	}

	/** Home's quick account opening, as someone without an account taps it. */
	private static OpenAccountActivity1_ stepOne(Home2Activity_ home) {
		click(home.getWindow().getDecorView(), "快速开户");
		return next(home);
	}

	/**
	 * Fills step 1 for a bank that asks no SMS code, pays in the plugin (the payment service tells
	 * the fund company) and returns to step 1, which opens step 2.
	 */
	private OpenAccountActivity2_ paidStepTwo(OpenAccountActivity1_ step1) {
		// This bank needs no SMS code, so 下一步 goes straight to the plugin.
		choose(step1, "农业银行");
		type(step1, R.id.open_account_step1_bank_card_edit, "6228480000003333");
		type(step1, R.id.open_account_step1_name_edit, "赵敏");
		click(step1.getWindow().getDecorView(), "女");
		type(step1, R.id.open_account_step1_id_card_edit, ID);
		type(step1, R.id.open_account_step1_phone_edit, "13900000009");
		click(step1.getWindow().getDecorView(), "下一步");
		assertTrue(next(step1) instanceof Initialize);
		// The plugin settles the payment on its side; the stub server only counts the order as
		// paid once the flag below is set.
		PaidPlugin.pay();
		// The order is marked paid while holding server.state's monitor, the same lock that
		// BankCardTest.paid takes.
		synchronized (server.state) {
			server.state.payOrders.get(0).paid = true;
		}
		returnTo(step1);
		// With the order paid, returning to step 1 makes it open step 2.
		return next(step1);
	}

	/** Picks the bank in the spinner once the banks have loaded. */
	private static void choose(OpenAccountActivity1_ step1, String bank) {
		Spinner spinner = (Spinner) step1.findViewById(R.id.open_account_step1_bank_spinner);
		// The bank spinner holds four banks once they have loaded.
		waitUntil(() -> spinner.getCount() == 4);
		int i = 0;
		// This is a linear search for the label, so the bank must be listed or the index runs past
		// the last item.
		while (!bank.equals(spinner.getItemAtPosition(i))) {
			i++;
		}
		spinner.setSelection(i);
		String verifyType = step1.bankList.get(i).verifyType;
		// The test waits until step 1 has taken the bank's verifyType as its openType, so the
		// fields typed next meet that bank's verification mode.
		waitUntil(() -> verifyType.equals(step1.openType));
	}
}
