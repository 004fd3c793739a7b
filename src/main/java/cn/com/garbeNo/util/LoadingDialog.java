/*
 * State shared by the loading-dialog helpers: the Dialog, animation counters, the hidden flag and
 * the Timer, all changed by LoadingHandler messages. Both Handlers are bound to the looper of the
 * thread that constructs this object.
 */
package cn.com.garbeNo.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import java.util.Timer;

import cn.com.garbeNo.view.AlertMessageDialog;

public class LoadingDialog {
	Context context;
	Dialog dialog = null;
	AlertMessageDialog dialogView;
	Timer timer;
	Handler mainHandler = new Handler();
	int progress = 0;
	int tick = 0;
	boolean hidden = false;
	
	protected Handler handler = new LoadingHandler(this);
	
	public LoadingDialog(Context context) {
		this.context = context;
	}
	
	/**
	 * Schedules PollTask every 500 ms with no initial delay.
	 */
	protected void startTicker() {
		timer = new Timer();
		timer.schedule(new PollTask(this), 0, 500);
	}
}
