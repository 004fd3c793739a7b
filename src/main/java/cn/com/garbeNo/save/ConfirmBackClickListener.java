/*
 * Click listener that forwards each click, together with the clicked view, to the confirm
 * activity's shared handleClick method.
 */
package cn.com.garbeNo.save;

import android.view.View;

class ConfirmBackClickListener implements View.OnClickListener {
    final SaveConfirmActivity_ activity;

    ConfirmBackClickListener(SaveConfirmActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleClick(v);
    }
}
