/*
 * Holds a downloaded APK file and passes it to callSuperInstallDownloadedFile when run, so the
 * install step happens on whichever thread executes this Runnable.
 */
package cn.com.garbeNo.more;

import java.io.File;

class MoreActivityFileRunnable implements Runnable {
	final MoreActivity_ activity;
	private final File apk;
	
	MoreActivityFileRunnable(MoreActivity_ activity, File apk) {
		this.activity = activity;
		this.apk = apk;
	}

	/**
	 * 文件处理
	 */
	@Override
	public void run() {
		MoreActivity_.callSuperInstallDownloadedFile(activity, apk);
	}
}
