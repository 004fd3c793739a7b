/*
 * Forwards a tap to the RegularInvestmentAdapter's pauseListener with the position captured at
 * bind time; nothing happens while it is null. It is attached to the buy button of state A rows.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final RegularInvestmentAdapter adapter;
    private final int position;

    PauseClickListener(RegularInvestmentAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if(this.adapter.pauseListener != null) {
            this.adapter.pauseListener.onIndexAction(this.position);
        }
    }
}
