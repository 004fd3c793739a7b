/*
 * Drives the activity's loading dialog through three message codes. 333 builds and shows the
 * dialog and starts the progress timer. 444 stops the timer, resets the counters and drops the
 * dialog. 555 advances the bar by one and cycles the three step dots. The dialog, timer, counters
 * and destroyed flag live on the owning MyAssetsActivity; only the widget references live here, so
 * 555 does nothing until a 333 has looked them up.
 */
package cn.com.garbeNo.myassets;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import cn.com.garbeNo.R;

class ProgressDialogHandler extends Handler {
    /**
     * Widget references taken from the dialog most recently built by case 333; they are null
     * before that, which is what case 555 checks.
     */
    private ProgressBar progressBar;
    private TextView stepOne;
    private TextView stepTwo;
    private TextView stepThree;
    private ImageView closeButton;

    ProgressDialogHandler(MyAssetsActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 333:
                // A dialog that exists but is no longer showing is dropped, so the check below can
                // build a replacement.
                if (owner.progressDialog != null && !owner.progressDialog.isShowing())
                    owner.progressDialog = null;
                // Nothing is built while an alert dialog is open or a progress dialog is still
                // showing, so repeated 333 messages do not stack dialogs.
                if (owner.progressDialog == null && owner.alertDialog == null) {
                    owner.progressDialog = new Dialog(owner.activity, R.style.dialog);
                    owner.progressDialog.setContentView(R.layout.view_alert_progress_new);
                    // The back key cannot cancel the dialog; the close icon wired below and
                    // message 444 are what remove it.
                    owner.progressDialog.setCancelable(false);
                    // Once the activity is destroyed, the dialog is still built and the timer
                    // still started; it is only not shown.
                    if (!owner.destroyed)
                        owner.progressDialog.show();
                    stepOne = (TextView) owner.progressDialog.findViewById(R.id.progress_new_dot_one);
                    stepTwo = (TextView) owner.progressDialog.findViewById(R.id.progress_new_dot_two);
                    stepThree = (TextView) owner.progressDialog.findViewById(R.id.progress_new_dot_three);
                    closeButton = (ImageView) owner.progressDialog.findViewById(R.id.progress_new_close);
                    progressBar = (ProgressBar) owner.progressDialog.findViewById(R.id.progress_new_bar);
                    // The maximum is 100, but case 555 caps the value at 98, so ticks alone do not
                    // fill the bar.
                    progressBar.setMax(100);
                    closeButton.setOnClickListener(new DismissDialogListener(this));
                    // Any earlier timer is cancelled first so that it does not keep producing
                    // ticks alongside the one started next.
                    if (owner.progressTimer != null)
                        owner.progressTimer.cancel();
                    if (!owner.destroyed)
                        owner.startProgressTimer();
                }
                break;

            case 444:
                // The counters are reset only when a timer was running; with no timer,
                // progressValue and tickCount keep their old values for the next dialog.
                if (owner.progressTimer != null) {
                    owner.progressTimer.cancel();
                    owner.progressTimer = null;
                    owner.progressValue = 0;
                    owner.tickCount = 0;
                }
                // Both branches leave progressDialog null; only a dialog that is still showing
                // gets dismissed.
                if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                    owner.progressDialog.dismiss();
                    owner.progressDialog = null;
                    break;
                }
                // A dialog that is not showing is forgotten without calling dismiss.
                owner.progressDialog = null;
                break;

            case 555:
                // A tick that arrives before case 333 has found these views is ignored, with no
                // counter change.
                if (progressBar != null && stepOne != null && stepTwo != null && stepThree != null) {
                    MyAssetsActivity progressOwner = owner;
                    progressOwner.progressValue = progressOwner.progressValue + 1;
                    MyAssetsActivity tickOwner = owner;
                    tickOwner.tickCount = tickOwner.tickCount + 1;
                    // The dots cycle on tickCount: 4 % 3 = 1 shows two dots, 5 shows all three,
                    // and 6 shows only the first.
                    if (owner.tickCount % 3 == 0) {
                        stepOne.setVisibility(View.VISIBLE);
                        stepTwo.setVisibility(View.INVISIBLE);
                        stepThree.setVisibility(View.INVISIBLE);
                    } else if (owner.tickCount % 3 == 1) {
                        stepOne.setVisibility(View.VISIBLE);
                        stepTwo.setVisibility(View.VISIBLE);
                        stepThree.setVisibility(View.INVISIBLE);
                    } else {
                        stepOne.setVisibility(View.VISIBLE);
                        stepTwo.setVisibility(View.VISIBLE);
                        stepThree.setVisibility(View.VISIBLE);
                    }
                    // The value is held at 98: after 120 ticks it rises to 99 and is set back to
                    // 98, so the bar waits there for case 444.
                    if (owner.progressValue > 98)
                        owner.progressValue = 98;
                    progressBar.setProgress(owner.progressValue);
                }
                break;
        }
    }

    /**
     * Activity whose dialog, timer, counter and destroyed fields this handler reads and writes.
     */
    final MyAssetsActivity owner;
}
