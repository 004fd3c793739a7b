/*
 * Forwards a tap on a bank row's second action text to the adapter's action2Listener with the
 * position fixed at bind time. The tap is ignored while no listener is set.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

class BankAction2ClickListener implements View.OnClickListener {
    final BankAccountAdapter adapter;
    private final int position;

    BankAction2ClickListener(BankAccountAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if(this.adapter.action2Listener != null) {
            this.adapter.action2Listener.onBankAction(this.position);
        }
    }
}
