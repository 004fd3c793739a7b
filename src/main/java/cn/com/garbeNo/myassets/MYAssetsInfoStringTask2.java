package cn.com.garbeNo.myassets;

/**
 * Keeps the string until run, then hands it with the activity to access$300.
 */
class MYAssetsInfoStringTask2 implements Runnable {

    final MYAssetsInfoActivity_ activity;
    private final String value;

    MYAssetsInfoStringTask2(MYAssetsInfoActivity_ activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        MYAssetsInfoActivity_.access$300(activity , value);
    }

}
