/*
 * Closes the host's dialog on click and does nothing else; the clicked view is ignored.
 */
package cn.com.garbeNo.more;

import android.view.View;

/*更多页面-关闭弹框*/
class MoreFragmentRefreshListener implements View.OnClickListener {
    final MoreBaseActivity host;
    MoreFragmentRefreshListener(MoreBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.close();
    }
}
