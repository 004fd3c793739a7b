/*
 * Forwards a tap on a bank row's first action text to the adapter's action1Listener with the
 * position fixed at bind time. The tap is ignored while no listener is set.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

class BankAction1ClickListener implements View.OnClickListener {
    final BankAccountAdapter adapter;
    private final int position;

    BankAction1ClickListener(BankAccountAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if(this.adapter.action1Listener != null) {
            this.adapter.action1Listener.onBankAction(this.position);
        }
    }
}
