/*
 * Shows or hides the soft keyboard for the activity's password field, as chosen by the flag given
 * at construction; toggleKeyboard posts it with a 100 ms delay.
 */
package cn.com.garbeNo.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleRunnable implements Runnable {
  final LoginPwdBaseActivity activity;
  private final boolean showKeyboard;

  KeyboardToggleRunnable(LoginPwdBaseActivity activity, boolean showKeyboard) {
    this.activity = activity;
    this.showKeyboard = showKeyboard;
  }

  @Override
  public void run() {

    InputMethodManager imm = (InputMethodManager) activity.passwordInput.getContext().getSystemService(
        Context.INPUT_METHOD_SERVICE);
    if (showKeyboard) {
    	// showSoftInput only shows, so a keyboard that is already open stays open.
    	imm.showSoftInput(activity.passwordInput, 0);
    }else{
      // Hiding uses the field's window token, so the field must be attached to a window.
      imm.hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
    }
  }
  
}
