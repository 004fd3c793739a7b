package cn.com.garbeNo.login;

import android.widget.ImageView;

/**
 * Image target holding the LoginBaseActivity that creates it.
 */
class CaptchaImageTarget extends com.b.a.a.a.b<ImageView> {

	final LoginBaseActivity owner;

	CaptchaImageTarget(LoginBaseActivity owner) {
		this.owner = owner;
	}
}
