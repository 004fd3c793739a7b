/*
 * Action-3 callback for a card row that branches on the card's mobilPay value. It exposes owner so
 * the open and cancel listeners can reach the card screen.
 */
package cn.com.garbeNo.personalcenter;

import cn.com.garbeNo.adapter.BankAction3Callback;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.view.AlertMessageDialog;

/**
 * 手机存入操作
 */
class MyBankCardActionListener implements BankAction3Callback {
    final MyBankCardActivity owner;

    MyBankCardActionListener(final MyBankCardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onBankAction(int position) {
        // mobilPay is parsed as an int, so null or non-numeric text throws NumberFormatException.
        // 2 opens the modify-card screen with seven fields of the card, 4 shows the sign-up
        // prompt, and any other value does nothing.
        if (Integer.parseInt(owner.cards.get(position).mobilPay) == 2) {

            ActivityNavigator.openModifyBankCard(this.owner.activity, this.owner.cards.get(position).bankacco,
                    this.owner.cards.get(position).bankname, this.owner.cards.get(position).idtype,
                    this.owner.cards.get(position).idno, this.owner.cards.get(position).bankserial,
                    this.owner.cards.get(position).capitalmode, this.owner.cards.get(position).tradeacco);
        } else if (Integer.parseInt(owner.cards.get(position).mobilPay) == 4) {
            // Stored in owner.dialog so the open and cancel listeners can close this same prompt.
            this.owner.dialog = new AlertMessageDialog(this.owner, "请访问示例官网（www.fund.example）签约开通手机存入功能。", "温馨提示", "查看帮助", "取消",
                    new MyBankCardActionOpenListener(this),
                    new MyBankCardActionCancelListener(this));
        }
    }
}
