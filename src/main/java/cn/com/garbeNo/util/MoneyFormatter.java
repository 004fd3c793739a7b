/*
 * Holds an APK install helper and a variant of CommonUtils.formatAmount built on
 * CommonUtils.formatNumber and formatMoney.
 */
package cn.com.garbeNo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MoneyFormatter
{
	/**
	 * 调用系统安装Android安装包
	 */
	public static void installApk(File file, Activity activity)
	{
		Intent intent = new Intent();
		
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
		        "application/vnd.android.package-archive");
		activity.startActivity(intent);
		// The calling activity is finished right after the install screen is started.
		activity.finish();
	}
	
	// 格式化金额字符串(三位一组)
	public static String formatAmount(String src)
	{
		boolean isNum = false;
		if (!TextUtils.isEmpty(src))
		{
			Double tmp1 = Double.parseDouble(src.replace(",", ""));
			
			// 设置为不分组
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);
			
			// 设置小数位数为2位
			DecimalFormat df = new DecimalFormat("0.00");
			src = df.format(tmp1).toString();
			
			if (src.contains("."))
			{
				int num = src.indexOf(".");
				// Unlike CommonUtils.formatAmount, a leading minus sign is not counted here. E.g.
				// "-123456.00" has 6 integer digits and goes through formatMoney to "-123,456.00",
				// while "-1234567.5" becomes "-1,234,567".
				if (num - (src.startsWith("-") ? 1 : 0) >= 7)
				{// 只取整数部分
					src = src.substring(0, num);
					isNum = true;
					src = CommonUtils.formatNumber(src);
				}
			}
			else
			{
				int length = src.length();
				if (src.contains("-"))
				{
					length = length - 1;
				}
				
				if (length >= 7)
				{
					isNum = true;
					src = CommonUtils.formatNumber(src);
				}
			}
		}
		
		if (!isNum)
		{
			src = CommonUtils.formatMoney(src);
		}
		
		return src;
	}
}
