/*
 * Behaves like HelpSpan: a tap opens the detail screen with arguments 2, true and a help title,
 * and the text is painted bg_btn_gray.
 */
package cn.com.garbeNo.save;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.garbeNo.R;
import cn.com.garbeNo.util.ActivityNavigator;

class HelpSpanAlt extends ClickableSpan
{
	final SaveActivity activity;
	
	HelpSpanAlt(SaveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		ActivityNavigator.openLambDetail(activity.activity, 2, true, "使用帮助");
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setColor(activity.getResources().getColor(R.color.bg_btn_gray));
	}
}
