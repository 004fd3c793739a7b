/*
 * Loads a captcha bitmap through BitmapTask and shows it as the base activity's captcha image,
 * with a placeholder drawable at start and a toast when no bitmap arrives.
 */
package cn.com.garbeNo.login;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import cn.com.garbeNo.util.BitmapTask;

class CaptchaLoadTask extends BitmapTask {
  final LoginBaseActivity activity;

  CaptchaLoadTask(LoginBaseActivity activity) {

    this.activity = activity;
	
  }

  @Override
  protected void onStart() {

    activity.captchaImage.setBackgroundDrawable(activity.placeholder);  
  
  }

  @Override
  protected void onBitmapReady(Bitmap bitmap) {

    // Runs for both outcomes, so the spinner is hidden and the image re-enabled even after a
    // failure.
    activity.progressBar.setVisibility(View.GONE);
    activity.captchaImage.setClickable(true);
    
    if(bitmap == null){

  	  activity.showToast("验证码获取失败，请重试");
  	
    }else {
    	
	  activity.captchaImage.setBackgroundDrawable(new BitmapDrawable(bitmap));	        
    
	}
  }
}
