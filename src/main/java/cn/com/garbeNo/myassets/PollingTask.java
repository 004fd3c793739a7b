package cn.com.garbeNo.myassets;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so each run reposts its work through the activity's handler.
 */
class PollingTask extends TimerTask {

    PollingTask(MyAssetsActivity myassetsactivity) {
        owner = myassetsactivity;
    }

    @Override
    public void run() {
        owner.handler.post(new PollingTickRunnable(this));
    }

    final MyAssetsActivity owner;
}
