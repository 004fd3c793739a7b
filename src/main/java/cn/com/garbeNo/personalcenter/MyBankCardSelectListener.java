/*
 * Action-2 callback for a card row: it records the row's trade account, which closeAccount later
 * sends, then asks the user to confirm closing it.
 */
package cn.com.garbeNo.personalcenter;

/**
 * 选择银行卡并提示注销
 */
 class MyBankCardSelectListener implements cn.com.garbeNo.adapter.BankAction2Callback {
    private final MyBankCardActivity owner;

    MyBankCardSelectListener(final MyBankCardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onBankAction(int position) {
        this.owner.selectedTradeAcco = owner.cards.get(position).tradeacco;
        this.owner.showCloseConfirm(position);
    }
}
