/*
 * Action-1 callback for a card row. It records the row's trade account as the selected one, then
 * only shows a toast that no service exists yet.
 */
package cn.com.garbeNo.personalcenter;

import cn.com.garbeNo.adapter.BankAction1Callback;

/**
 * 银行卡条目操作，暂无接口时提示
 */
 class MyBankAdapterItemListener implements BankAction1Callback {
    private final MyBankCardActivity owner;

    MyBankAdapterItemListener(final MyBankCardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onBankAction(int position) {
        // Position must be a valid index into the owner's cards list.
        this.owner.selectedTradeAcco = owner.cards.get(position).tradeacco;
        this.owner.showToast("暂无接口:tradeacco===" + this.owner.selectedTradeAcco);
    }
}
