package cn.com.garbeNo.myassets;

import android.view.View;
import cn.com.garbeNo.util.UserSession;

class ConfirmClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The dialog is closed first, then the user is logged out.
        owner.alertDialog.close();
        UserSession.logout(owner);
    }

    final MyAssetsActivity owner;

    ConfirmClickListener(MyAssetsActivity myassetsactivity) {
        owner = myassetsactivity;
    }
}
