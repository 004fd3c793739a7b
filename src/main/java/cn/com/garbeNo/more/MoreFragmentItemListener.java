/*
 * Starts the host's download for the stored fileName, then closes the host's dialog. The download
 * is requested before the dialog is dismissed.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * 更多页面-下载文件并关闭弹框事件
 *
 */
class MoreFragmentItemListener implements View.OnClickListener {
    final MoreBaseActivity host;
    private final String fileName;
    MoreFragmentItemListener(MoreBaseActivity host, String fileName) {
        this.host = host;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        host.startDownload(fileName);
        host.dialog.close();
    }
}
