/*
 * Closes the host's dialog and then calls UserSession.broadcastRootClosed1 with the host, so the
 * dialog is dismissed before the broadcast is sent.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

/**
 * 更多页面-退出
 *
 */
class MoreFragmentExitListener implements View.OnClickListener {
    final MoreBaseActivity host;
    MoreFragmentExitListener(MoreBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.close();
        UserSession.broadcastRootClosed1(host);
    }
}
