/*
 * Opens the personal info screen from the personal center once the customer's data has loaded,
 * checks what it shows and saves changes. A change reaches the stub server only after the
 * trade-password dialog is confirmed with the right password. submit presses the save button,
 * types the password into the dialog this opens and confirms it.
 */
package cn.com.garbeNo.personalcenter;

import static org.junit.Assert.*;

import android.widget.Spinner;

import org.junit.Test;

import cn.com.garbeNo.AppTest;
import cn.com.garbeNo.R;
import stubserver.State;

/** U5 the personal info, seen and changed. */
public class PersonalInfoTest extends AppTest {

	private static final String WANG = "110101199001011237";

	@Test
	public void infoShowsTheCustomersDataAndASavedChangeIsHeld() {
		PersonalCenterInfoActivity_ info = infoScreen();
		// The ID is masked in its middle part, and the list ends with the stored selections and
		// the risk level.
		assertTrue(visibleTexts(info).contains("王小明 | 110101********1237 | 男 | 女 | 1990-01-01 | 2030-12-31 | 长期有效 | 13800000001 | "
				+ "wxm@example.com | 北京市东城区示例路1号 | 100010 | 企业职员 | 未婚 | 本科 | 10-50万元 | 1-3年 | 平衡型"));
		type(info, R.id.info_email_input, "wang@example.org");
		((Spinner) info.findViewById(R.id.info_marriage_spinner)).setSelection(0);
		info.longTermCheckBox.setChecked(true);
		submit(info, "222222");
		waitForDialog("个人信息修改成功");
		State.Customer wang = server.state.customer(WANG);
		// Only the changed fields differ: marriage 0 comes from the first spinner item and
		// 99991231 from the long-term box. Job 02 and the phone keep their stored values.
		assertEquals("wang@example.org 0 99991231 02 13800000001", wang.email + " " + wang.marriage + " "
				+ wang.idValidity + " " + wang.job + " " + wang.phone);
	}

	@Test
	public void badMobileIsRefusedByTheFormAndAWrongPasswordByTheServer() {
		PersonalCenterInfoActivity_ info = infoScreen();
		// A seven-digit number is refused by the form before any password is asked.
		type(info, R.id.info_mobile_input, "1380000");
		click(info.getWindow().getDecorView(), "提交修改");
		waitForDialog("您输入的手机号码格式有误，请重新输入！");
		click(dialog().getWindow().getDecorView(), "确定");
		type(info, R.id.info_mobile_input, "13900000009");
		submit(info, "999999");
		waitForDialog("交易密码错误");
		// The wrong password keeps the new number from being stored.
		assertEquals("13800000001", server.state.customer(WANG).phone);
	}

	private PersonalCenterInfoActivity_ infoScreen() {
		PersonalCenterActivity_ center = personalCenter(WANG, "111111");
		click(center.getWindow().getDecorView(), "个人信息");
		PersonalCenterInfoActivity_ info = next(center);
		// The test waits for the name, so the fields are filled before it types into them.
		waitUntil(() -> visibleTexts(info).contains("王小明"));
		return info;
	}

	private static void submit(PersonalCenterInfoActivity_ info, String password) {
		click(info.getWindow().getDecorView(), "提交修改");
		info.passwordInput.setText(password);
		click(dialog().getWindow().getDecorView(), "确定");
	}
}
