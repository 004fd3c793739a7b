/*
 * Runnable that, when run, passes its stored File together with its Home2Activity_ to
 * Home2Activity_.access$000.
 */
package cn.com.garbeNo.home;

import java.io.File;

class Home2FileRunnable implements Runnable {

	private final File file;
	final Home2Activity_ activity;

	Home2FileRunnable(Home2Activity_ activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	public void run() {
		Home2Activity_.access$000(activity, file);
	}
}
