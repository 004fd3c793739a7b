/*
 * Closes the password screen when the user confirms the success prompt.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * 修改成功后关闭界面
 */
class ChangePwdSuccessListener implements View.OnClickListener {
    private final ChangePwdActivity owner;

    ChangePwdSuccessListener(final ChangePwdActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.finish();
    }
}
