/*
 * Forwards a tap on a bank row's third action text to the adapter's action3Listener with the
 * position fixed at bind time. The tap is ignored while no listener is set.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

class BankAction3ClickListener implements View.OnClickListener {
    final BankAccountAdapter adapter;
    private final int position;

    BankAction3ClickListener(BankAccountAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if(this.adapter.action3Listener != null) {
            this.adapter.action3Listener.onBankAction(this.position);
        }
    }
}
