/*
 * Bitmap load callback for ImageView targets that keeps a reference to the login activity that
 * creates it.
 */
package cn.com.garbeNo.login;

import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import android.widget.ImageView;

class CaptchaImageTarget extends DefaultBitmapLoadCallBack<ImageView> {

	final LoginBaseActivity owner;

	CaptchaImageTarget(LoginBaseActivity owner) {
		this.owner = owner;
	}
}
