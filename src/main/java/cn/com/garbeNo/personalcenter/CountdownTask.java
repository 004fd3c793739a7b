/*
 * Timer task that posts the activity's countdownSeconds to its handler as message 1 on each run,
 * then decrements it.
 */
package cn.com.garbeNo.personalcenter;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final PersonalCenterAddBankCardActivity outer;

    CountdownTask(PersonalCenterAddBankCardActivity activity) {
        outer = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        // Sent before the decrement, so at 60 the message carries 60 and the field becomes 59.
        message.obj = outer.countdownSeconds;
        outer.handler.sendMessage(message);
        outer.countdownSeconds--;
    }
}
