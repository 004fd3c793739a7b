/*
 * Forwards every click on its view to the activity's handleClick; that method receives only the
 * view, so it must tell the sources apart.
 */
package cn.com.garbeNo.save;

import android.view.View;

class ConfirmEditClickListener implements View.OnClickListener {
    final SaveConfirmActivity_ activity;

    ConfirmEditClickListener(SaveConfirmActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleClick(v);
    }
}
