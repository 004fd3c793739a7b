/*
 * Hands the submit button's clicks to the activity's handleClick, passing the clicked view so one
 * method can serve every button.
 */
package cn.com.garbeNo.save;

import android.view.View;

class ConfirmSubmitClickListener implements View.OnClickListener {
    final SaveConfirmActivity_ activity;

    ConfirmSubmitClickListener(SaveConfirmActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleClick(v);
    }
}
