package cn.com.garbeNo.util;

import android.content.Context;

import cn.com.garbeNo.view.AlertMessageDialog;

public class CallDialogHelper {
	public static void showCallConfirm(AlertMessageDialog dialogView,String phone, Context context) {
    	dialogView.setMessage("温馨提示");
		dialogView.setTitle("拨打" + phone + "？");
		dialogView.setLeftListener(new DialClickListener(phone,dialogView,context));
		dialogView.setRightListener(new DismissClickListener(dialogView));
	}
}
