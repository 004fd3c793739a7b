/*
 * Closes the AlertMessageDialog held as the clicked view's tag, then calls
 * UserSession.startLoginActivityOverTime with the activity's activity field; a tag of any other
 * type makes the cast throw.
 */
package cn.com.garbeNo.save;

import android.view.View;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final SaveConfirmActivity activity;

    DialogDismissClickListener(SaveConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((AlertMessageDialog) v.getTag()).close();
        UserSession.startLoginActivityOverTime(this.activity.activity, false, true);
    }
}
