package cn.com.garbeNo.myassets;

import android.view.View;

/**
 * Clicks go straight to the activity's onClick with the same view.
 */
class MYAssetsInfoClickListener2 implements View.OnClickListener {

    final MYAssetsInfoActivity_ activity;

    MYAssetsInfoClickListener2(MYAssetsInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onClick(view);
    }

}
