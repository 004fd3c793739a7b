/*
 * Each run sends empty message 555 to the progressHandler of the activity that the PollingTask
 * belongs to, giving one progress tick.
 */
package cn.com.garbeNo.myassets;

class PollingTickRunnable implements Runnable {

    PollingTickRunnable(PollingTask pollingtask) {
        task = pollingtask;
    }

    @Override
    public void run() {
        task.owner.progressHandler.sendEmptyMessage(555);
    }

    final PollingTask task;
}
