/*
 * Fills a confirmation dialog that asks whether to call the given number: the left button dials
 * through DialClickListener and the right button only dismisses.
 */
package cn.com.garbeNo.util;

import android.content.Context;

import cn.com.garbeNo.view.AlertMessageDialog;

public class CallDialogHelper {
	public static void showCallConfirm(AlertMessageDialog dialogView,String phone, Context context) {
    	dialogView.setHeading("温馨提示");
		dialogView.setMessage("拨打" + phone + "？");
		dialogView.setLeftListener(new DialClickListener(phone,dialogView,context));
		dialogView.setRightListener(new DismissClickListener(dialogView));
	}
}
