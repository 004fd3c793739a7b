/*
 * Download button of the install prompt: logs the fixed download address and asks the activity to
 * download and install the APK from it; downloadApk also closes the prompt.
 */
package cn.com.garbeNo.home;

import android.view.View;

import cn.com.garbeNo.util.Logger;

class InstallConfirmListener implements View.OnClickListener {
	final TabTouchListener parent;

	InstallConfirmListener(TabTouchListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Logger.logInfo("Home",
				"下载https://download.example/main_new/download/app.jsp的文件并安装");
		parent.activity
				.downloadApk("https://download.example/main_new/download/app.jsp");
	}
}
