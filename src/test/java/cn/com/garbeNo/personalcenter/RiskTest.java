/*
 * Fills the personal center's five-question risk questionnaire and checks what it stores: the stub
 * server's level and expiry, and the UserSession values. A full set of answers yields a level; a
 * missing answer is refused and stores nothing. The new level reaches the personal info screen
 * when the result is handed back, and a higher level lets a purchase reach the save form. answer
 * waits until the five questions exist before tapping.
 */
package cn.com.garbeNo.personalcenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.product.ProductActivityNew_;
import cn.com.garbeNo.product.ProductListTest;
import cn.com.garbeNo.save.SaveActivity_;
import cn.com.garbeNo.util.UserSession;
import stubserver.State;

/** U7 the risk questionnaire of a logged-in customer. */
public class RiskTest extends AppTest {

	@Test
	public void answersStoreTheScoredLevelWhichTheBuyChecksThenUse() {
		Home2Activity_ home = logIn("310104198512152025", "333333");
		PersonalCenterActivity_ center = personalCenter(home);
		click(center.getWindow().getDecorView(), "风险测评");
		PersonalCenterRiskActivity_ risk = next(center);
		answer(risk, "D. 31-45岁", "C. 50-100万元", "C. 3-5年", "B. 稳定增值", "C. 10%-30%");
		click(risk.getWindow().getDecorView(), "  完成");
		waitForDialog("修改风险问卷成功,您的风险偏好：成长型");
		State.Customer li = server.state.customer("310104198512152025");
		// 成长型 is stored as level 4, with an expiry one year from today.
		assertEquals("4 " + LocalDate.now().plusYears(1), li.riskLevel + " " + li.riskExpiry);
		// The session takes the new level at once, and it is not expired.
		assertEquals("4 false", UserSession.getRiskAbility() + " " + UserSession.getRiskExpired());
		click(dialog().getWindow().getDecorView(), "确定");
		assertTrue(risk.isFinishing());

		// The expired assessment no longer stops a purchase, nor does the level-4 fund.
		center.finish();
		// The personal center is closed, so the product list opens from home.
		returnTo(home);
		ProductActivityNew_ list = ProductListTest.openList(home);
		ProductListTest.buy(list, "指数型", "100011");
		SaveActivity_ save = next(list);
		// Reaching the save form with its cards shows that the purchase went on.
		waitUntil(() -> visibleTexts(save).contains("建设银行"));
	}

	@Test
	public void incompleteAnswersAreRefusedThenTheNewLevelReachesThePersonalInfo() {
		PersonalCenterActivity_ center = personalCenter("440304197806203014", "555555");
		click(center.getWindow().getDecorView(), "个人信息");
		PersonalCenterInfoActivity_ info = next(center);
		// This customer has no assessment yet.
		waitUntil(() -> visibleTexts(info).contains("未测评"));
		click(info.getWindow().getDecorView(), "风险测评");
		PersonalCenterRiskActivity_ risk = next(info);
		answer(risk, "A. 60岁以上");
		click(risk.getWindow().getDecorView(), "  完成");
		waitForDialog("请回答第2题");
		// With only question 1 answered, the screen asks for question 2 and stores nothing.
		assertEquals("", server.state.customer("440304197806203014").riskLevel);
		click(dialog().getWindow().getDecorView(), "确定");

		// The first answer is kept, so answering questions 2 to 5 completes the form.
		answer(risk, "B. 10-50万元", "B. 1-3年", "B. 稳定增值", "B. 10%以内");
		click(risk.getWindow().getDecorView(), "  完成");
		waitForDialog("您的风险偏好：稳健型");
		click(dialog().getWindow().getDecorView(), "确定");
		shadowOf(info).receiveResult(risk.getIntent(), shadowOf(risk).getResultCode(), shadowOf(risk).getResultIntent());
		// The handed-back result puts the new level next to the button.
		assertTrue(visibleTexts(info).contains("稳健型 | 风险测评"));
	}

	private static void answer(PersonalCenterRiskActivity_ risk, String... options) {
		waitUntil(() -> risk.questionContainer.getChildCount() == 5);
		for (String option : options) {
			click(risk.getWindow().getDecorView(), option);
		}
	}
}
