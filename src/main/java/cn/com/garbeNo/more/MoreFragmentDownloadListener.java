/*
 * Logs the URL, then asks the host to start downloading it. The URL is fixed when the listener is
 * built, and the clicked view is ignored.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.Logger;

/**
 * 更多页面-下载文件并安装事件
 *
 */
class MoreFragmentDownloadListener implements View.OnClickListener {
    final MoreBaseActivity host;
    private final String url;
    MoreFragmentDownloadListener(MoreBaseActivity host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Logger.logInfo("MoreActivity", "下载" + url + "的文件并安装");
        host.startDownload(url);
    }
}
