/*
 * Logs in through personalCenter and checks that each menu row starts the screen named for it, and
 * that the hotline row dials only after a confirmation. It then walks the trade-password form. A
 * right old password updates the stub server's customer, and every refused case leaves the
 * password at 222222. submit retypes all three fields before each press of 提交, so no case inherits
 * text from the one before.
 */
package cn.com.garbeNo.personalcenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;

/** U1 the personal center menu, U6 changing the trade password. */
public class PersonalCenterTest extends AppTest {

	@Test
	public void menuRowsOpenTheirScreens() {
		PersonalCenterActivity_ center = personalCenter("110101199001011237", "111111");
		assertTrue(visibleTexts(center).contains("个人中心 | 王先生"));
		String[][] rows = { { "我的银行卡", "PersonalCenterMyBankCardActivity_" },
				{ "个人信息", "PersonalCenterInfoActivity_" }, { "密码管理", "PersonalCenterPwdManageActivity_" },
				{ "风险测评", "PersonalCenterRiskActivity_" }, { "我的定投", "PersonalCenterSettingActivity_" } };
		for (String[] row : rows) {
			click(center.getWindow().getDecorView(), row[0]);
			// getNextStartedActivity removes the intent it returns, so each row's check sees only
			// the screen that row started.
			assertEquals(row[0], "cn.com.garbeNo.personalcenter." + row[1],
					shadowOf(center).getNextStartedActivity().getComponent().getClassName());
		}
		click(center.getWindow().getDecorView(), "客服热线:000-0000-0000");
		click(dialog().getWindow().getDecorView(), "确定");
		Intent call = shadowOf(center).getNextStartedActivity();
		assertEquals("tel:000-0000-0000", call.getDataString());
	}

	@Test
	public void tradePasswordChangesWithTheRightOldOne() {
		PersonalCenterPwdManageActivity_ manage = passwordScreen();
		submit(manage, "222222", "abc123", "abc123");
		waitForDialog("密码修改成功，请牢记。");
		// The new password is already stored before the dialog is closed, and closing the dialog
		// finishes the screen.
		assertEquals("abc123", server.state.customer("110101199001011237").tradePassword);
		click(dialog().getWindow().getDecorView(), "确定");
		assertTrue(manage.isFinishing());
	}

	@Test
	public void wrongOldMismatchedOrEmptyNewPasswordIsRefused() {
		PersonalCenterPwdManageActivity_ manage = passwordScreen();
		submit(manage, "999999", "abc123", "abc123");
		// Only the server can tell that the old password is wrong, hence the wait; the cases below
		// are refused by the form itself.
		waitForDialog("原交易密码错误");
		submit(manage, "222222", "abc123", "abc124");
		assertTrue(dialogShows("两次密码不一致，请重新输入"));
		submit(manage, "222222", "", "abc123");
		assertTrue(dialogShows("请输入新交易密码"));
		submit(manage, "222222", "abc", "abc");
		// abc has three characters, below the minimum of six.
		assertTrue(dialogShows("交易密码必须为6-8位"));
		assertEquals("222222", server.state.customer("110101199001011237").tradePassword);
	}

	private PersonalCenterPwdManageActivity_ passwordScreen() {
		PersonalCenterActivity_ center = personalCenter("110101199001011237", "111111");
		click(center.getWindow().getDecorView(), "密码管理");
		return next(center);
	}

	private static void submit(PersonalCenterPwdManageActivity_ manage, String old, String fresh, String confirm) {
		type(manage, R.id.pwd_manage_old_pwd_edit, old);
		type(manage, R.id.pwd_manage_new_pwd_edit, fresh);
		type(manage, R.id.pwd_manage_confirm_pwd_edit, confirm);
		click(manage.getWindow().getDecorView(), "提交");
	}
}
