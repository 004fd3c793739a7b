/*
 * Handles the close icon that ProgressDialogHandler wires into its dialog: it dismisses the
 * owner's progress dialog if one exists and nulls it, so the next 333 message can build a fresh
 * dialog.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {

    DismissDialogListener(ProgressDialogHandler progressdialoghandler) {
        handler = progressdialoghandler;
    }

    @Override
    public void onClick(View view) {
        if (handler.owner.progressDialog != null) {
            handler.owner.progressDialog.dismiss();
            handler.owner.progressDialog = null;
        }
    }

    final ProgressDialogHandler handler;
}
