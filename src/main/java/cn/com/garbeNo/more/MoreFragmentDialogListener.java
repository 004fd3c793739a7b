/*
 * Closes the host's optionDialog on click and ignores the clicked view, so that field must already
 * be set.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * 更多页面-关闭选项弹框事件
 *
 */
class MoreFragmentDialogListener implements View.OnClickListener {
    final MoreBaseActivity host;
    MoreFragmentDialogListener(MoreBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.optionDialog.close();
    }
}
