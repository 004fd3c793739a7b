/*
 * Told the row position when a bank row's second action is tapped.
 */
package cn.com.garbeNo.adapter;

public interface BankAction2Callback {
    void onBankAction(int position);
}
