/*
 * Click handler that logs out through UserSession, opens LoginActivity_ with the isGotoResetPwd
 * extra, finishes the current activity and zeroes LoginTimes in the preferences it was given.
 */
package cn.com.garbeNo.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import cn.com.garbeNo.login.LoginActivity_;
import cn.com.garbeNo.util.UserSession;

class ForgetGestureListener implements View.OnClickListener {
    final LoginGestureView view;
    
    private final SharedPreferences sp;

    ForgetGestureListener(LoginGestureView loginGestureView,SharedPreferences sp) {
      view = loginGestureView;
      this.sp = sp;
    }

    @Override
    public void onClick(View btn) {
      UserSession.logout(view.context);
      // Reuses the view's intent, which verifyPassword creates before it builds this listener.
      view.intent.setClass(view.context, LoginActivity_.class);
      view.intent.putExtra("isGotoResetPwd", true);
      view.context.startActivity(view.intent);
      ((Activity)view.context).finish();
      sp.edit().putInt("LoginTimes", 0).commit();
    }
  }
