/*
 * Runs the loading dialog through three message codes. Code 333 builds and shows the dialog and
 * starts the ticker, 444 stops the ticker, resets the counters and dismisses the dialog, and 555
 * advances the progress bar and the three-dot animation. PollTask and TickRunnable deliver 555
 * every 500 ms, and it does nothing until a 333 has set the view fields.
 */
package cn.com.garbeNo.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.garbeNo.R;

class LoadingHandler extends Handler{
	final LoadingDialog owner;
	private ImageView closeButton;
	private TextView dotOne;
	private TextView dotTwo;
	private TextView dotThree;
	private ProgressBar progressBar;
	
	LoadingHandler(LoadingDialog p) {
		owner = p;
	}
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // A dialog dismissed elsewhere is dropped so a fresh one can be built, and nothing is
        // built while dialogView is set.
        case 333:
        	if (owner.dialog != null && !owner.dialog.isShowing()) {
        		owner.dialog = null;
        	}
        	if (owner.dialog == null && owner.dialogView == null) {
	            owner.dialog = new Dialog(owner.context,R.style.landing_dialog_style);
	            owner.dialog.setContentView(R.layout.loading_dialog);
	            owner.dialog.setCancelable(false); 
	            // When hidden is true, the dialog is built and the ticker runs, but the dialog is
	            // not shown.
	            if (!owner.hidden) {
	            	owner.dialog.show();
	            }
	            
	            dotOne = (TextView)owner.dialog.findViewById(R.id.dotone);
	            dotTwo = (TextView)owner.dialog.findViewById(R.id.dottwo);
	            dotThree = (TextView)owner.dialog.findViewById(R.id.dotthree);
	            closeButton = (ImageView)owner.dialog.findViewById(R.id.closebuttonloading);
	            progressBar = (ProgressBar)owner.dialog.findViewById(R.id.myProgress);
	            progressBar.setMax(100);
	            closeButton.setOnClickListener(new CloseClickListener(this));
	            // The ticker is started only on this branch, when a new dialog has just been
	            // built.
	            owner.startTicker();
        	}
            break;
        case 444:
        	// The counters are reset only when a timer was running.
        	if (owner.timer != null) {
        		owner.timer.cancel();
        		owner.timer = null;
        		owner.progress = 0;
        		owner.tick = 0;
        	}
        	// Either branch leaves dialog null, so the next 333 builds a new one.
        	if (owner.dialog != null && owner.dialog.isShowing()) {
    			owner.dialog.dismiss();
    			owner.dialog = null;
        	}else{
        		owner.dialog = null;
        	}
            break;
        case 555:
        	if (progressBar != null &&
        		dotOne != null && 
        		dotTwo != null && 
        		dotThree != null) {
        		
        		owner.progress++;
        		owner.tick++;
        		
        		// tick modulo 3 cycles the dots: remainder 0 shows one dot, 1 shows two dots and 2
        		// shows three.
        		if (owner.tick % 3 == 0) {
        			 dotOne.setVisibility(View.VISIBLE);
        			 dotTwo.setVisibility(View.INVISIBLE);
        			 dotThree.setVisibility(View.INVISIBLE);
        		} else if (owner.tick % 3 == 1) {
        			 dotOne.setVisibility(View.VISIBLE);
        			 dotTwo.setVisibility(View.VISIBLE);
        			 dotThree.setVisibility(View.INVISIBLE);
        		} else {
        			 dotOne.setVisibility(View.VISIBLE);
        			 dotTwo.setVisibility(View.VISIBLE);
        			 dotThree.setVisibility(View.VISIBLE);
        		}
        		
        		// progress rises by 1 per tick, which is 2 per second at 500 ms, and it stops at
        		// 98 of 100 after 49 s, so the bar never reaches full.
        		if (owner.progress > 98) {
        			owner.progress = 98;
        		}
        		progressBar.setProgress(owner.progress);
        	}
            break;
        }
    }
}
