/*
 * Handles the codes that BaseActivity and its timer tasks send, by switching on Message.what.
 * Codes 0 and 1 set the static networkAvailable flag and close or open a single network warning.
 * Code 333 builds the progress dialog and starts its 500 ms timer, 444 stops that timer and
 * dismisses the dialog, 555 shows the server-error alert, and 666 moves the dot animation and the
 * bar forward. State lives mostly in the activity's fields, and the views that 333 finds are the
 * ones 666 later updates.
 */
package cn.com.garbeNo;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.garbeNo.view.AlertMessageDialog;

/**
 * The implicit no-argument Handler constructor binds this handler to the looper of the thread that
 * builds it, which is the thread running BaseActivity's field initializers.
 */
class ActivityHandler extends Handler {
	final BaseActivity activity;
	/**
	 * These view references come from the last progress dialog that case 333 built. They stay null
	 * until the first 333, and case 666 checks them before use.
	 */
	private ImageView closeButton;
	private ProgressBar progressBar;
	private TextView dotOne;
	private TextView dotTwo;
	private TextView dotThree;

	ActivityHandler(BaseActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// Network is reachable again, so the warning closes and the reference is cleared. Case 333
		// refuses to build a progress dialog while messageDialog is non-null, so clearing it
		// matters.
		case 0:
			BaseActivity.networkAvailable = true;
			if (activity.messageDialog != null) {
				activity.messageDialog.close();
				activity. messageDialog = null;
			}
			break;
		case 1:
			BaseActivity.networkAvailable = false;
			// The network poll repeats every 3 s, so this null check is what keeps repeated
			// failures from stacking warning dialogs.
			if (activity.messageDialog == null) {
				activity.messageDialog = activity.createMessageDialog("温馨提示",
								"数据加载异常，请您检查网络连接是否正常",	"确定", null, true);
			}
			break;
		case 333:
			// A dialog that was dismissed elsewhere but still referenced is dropped here, so a
			// fresh one can be built below.
			if ((activity.progressDialog != null)
					&& (!activity.progressDialog.isShowing()))
				activity.progressDialog = null;
			if ((activity.progressDialog == null)
					&& (activity. messageDialog == null)) {
				activity.progressDialog = new Dialog(activity,R.style.dialog);
				activity.progressDialog
						.setContentView(R.layout.view_common_dialog_opeartion);
				activity.progressDialog.setCancelable(false);
				// Showing a dialog on a destroyed activity is skipped. The views are still looked
				// up either way.
				if (!activity.isDestroyed) {
					activity.progressDialog.show();
				}
				dotOne = (TextView) activity.progressDialog
						.findViewById(R.id.dotOne);
				dotTwo = (TextView) activity.progressDialog
						.findViewById(R.id.dotTwo);
				dotThree = (TextView) activity.progressDialog
						.findViewById(R.id.dotThree);
				closeButton = (ImageView) activity.progressDialog
						.findViewById(R.id.closeButton);
				progressBar = (ProgressBar) activity.progressDialog
						.findViewById(R.id.circularProgressBar);
				// The maximum is 100 but case 666 caps progress at 98, so the bar never reads
				// full.
				progressBar.setMax(100);
				closeButton.setOnClickListener(new DismissClickListener(this));
				// Any earlier timer is cancelled first, so only one timer sends 666 ticks.
				if (activity.progressTimer != null) {
					activity.progressTimer.cancel();
				}
				if (!activity.isDestroyed) {
					activity.startProgressTimer();
				}
			}
			break;
		case 444:
			// The counters reset only when a timer existed, so a dismiss without a running timer
			// keeps the old progress and tick values.
			if (activity.progressTimer != null) {
				activity.progressTimer.cancel();
				activity.progressTimer = null;
				activity.progress = 0;
				activity.tick = 0;
			}
			if ((activity.progressDialog != null)
					&& (activity.progressDialog.isShowing())) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			} else {
				activity.progressDialog = null;
			}
			break;
		case 555:
			// A destroyed activity ignores late server-error requests that are still queued.
			if (activity.isDestroyed) break;
			AlertMessageDialog.showServerError(activity.activity);
			break;
		case 666:
			if (activity.isDestroyed) break;
			
			// The views exist only after a 333 has built the dialog, so ticks that arrive earlier
			// do nothing.
			if (progressBar != null && dotOne != null && dotTwo != null
					&& dotThree != null) {
				activity.progress += 1;
				activity.tick += 1;

				// The dots cycle with tick modulo 3. Tick 1 shows two dots, tick 2 three, and tick
				// 3 one, so at 500 ms per tick the full cycle takes 1.5 s.
				if (activity.tick
						% 3 == 0) {
					dotOne.setVisibility(View.VISIBLE);
					dotTwo.setVisibility(View.INVISIBLE);
					dotThree.setVisibility(View.INVISIBLE);
				} else if (activity.tick % 3 == 1) {
					dotOne.setVisibility(View.VISIBLE);
					dotTwo.setVisibility(View.VISIBLE);
					dotThree.setVisibility(View.INVISIBLE);
				} else {
					dotOne.setVisibility(View.VISIBLE);
					dotTwo.setVisibility(View.VISIBLE);
					dotThree.setVisibility(View.VISIBLE);
				}

				// Progress rises by 1 per tick and holds at 98. At 500 ms per tick it reaches 98
				// after 98 ticks, about 49 s.
				if (activity.progress > 98) {
					activity.progress = 98;
				}

				progressBar.setProgress(activity.progress);
			}
			break;
		default:
			break;
		}
	}
}
