/*
 * Calls confirmPassword when the keyboard action is 6 (EditorInfo.IME_ACTION_DONE). It returns
 * false, so the system's default editor handling still runs.
 */
package cn.com.garbeNo.subPurchase;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordEditorListener implements TextView.OnEditorActionListener {
    final PasswordConfirmActivity activity;
    PasswordEditorListener(PasswordConfirmActivity activity) {
        this.activity = activity;
    }
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        if (actionId == 6) {
            activity.confirmPassword();
        }
        return false;
    }
}
