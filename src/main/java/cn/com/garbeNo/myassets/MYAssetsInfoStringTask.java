/*
 * Holds a string until run, then passes it with the activity to MYAssetsInfoActivity_.access$100,
 * so the call can be posted for later.
 */
package cn.com.garbeNo.myassets;

class MYAssetsInfoStringTask implements Runnable {

    final MYAssetsInfoActivity_ activity;
    private final String value;

    MYAssetsInfoStringTask(MYAssetsInfoActivity_ activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        MYAssetsInfoActivity_.access$100(activity , value);
    }

}
