/*
 * Binds bank trade accounts to list rows showing bank name, logo, masked account tail, capital
 * mode and a mobile payment status. Each bind attaches three click listeners carrying the row
 * position. A tap goes to the matching BankAction1, 2 or 3 callback registered through the
 * setters, and is dropped while that callback is null. The callbacks are read at tap time, so they
 * can be set before or after the list is shown.
 */
package cn.com.garbeNo.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.MyBankBean;
import cn.com.garbeNo.util.CommonUtils;

import java.util.ArrayList;

public class BankAccountAdapter extends BaseAdapter {
    /**
     * Package-private so the BankAction click listener classes in this package can read these
     * callbacks when a tap happens.
     */
    BankAction3Callback action3Listener;
    BankAction1Callback action1Listener;
    BankAction2Callback action2Listener;
    private ArrayList<MyBankBean.TradeAccount> accounts;
    private Context context;
    private LayoutInflater inflater;

    public BankAccountAdapter(Context context, ArrayList<MyBankBean.TradeAccount> accounts) {
        super();
        this.accounts = accounts;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.accounts.size();
    }

    public Object getItem(int position) {
        return this.accounts.get(position);
    }

    public long getItemId(int position) {
        return ((long)position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MyBankBean.TradeAccount account = this.accounts.get(position);
        BankAccountViewHolder holder;
        if(convertView == null) {
            holder = new BankAccountViewHolder(this);
            convertView = this.inflater.inflate(R.layout.item_personal_center_my_bank_card, null);
            holder.bankNameText = (TextView)convertView.findViewById(R.id.bank_card_item_bank_name_text);
            holder.accountTailText = (TextView)convertView.findViewById(R.id.bank_card_item_account_tail_text);
            holder.capitalModeText = (TextView)convertView.findViewById(R.id.bank_card_item_capital_mode_text);
            holder.statusText = (TextView)convertView.findViewById(R.id.bank_card_item_status_text);
            holder.firstActionText = (TextView)convertView.findViewById(R.id.bank_card_item_first_action_text);
            holder.logoImage = (ImageView)convertView.findViewById(R.id.bank_card_item_logo_image);
            holder.secondActionText = (TextView)convertView.findViewById(R.id.bank_card_item_action_text);
            holder.thirdActionText = (TextView)convertView.findViewById(R.id.bank_card_item_third_action_text);
            convertView.setTag(holder);
        }
        else {
            holder = (BankAccountViewHolder)convertView.getTag();
            // The third action is shown only for status codes 2 and 4. Hiding it first on a
            // recycled row keeps it from lingering from the account previously bound there.
            holder.thirdActionText.setVisibility(View.INVISIBLE);
        }

        if(account != null) {
            // New listeners are created on every bind so each carries the position this row now
            // shows.
            holder.firstActionText.setOnClickListener(new BankAction1ClickListener(this, position));
            holder.secondActionText.setOnClickListener(new BankAction2ClickListener(this, position));
            holder.thirdActionText.setOnClickListener(new BankAction3ClickListener(this, position));
            holder.bankNameText.setText(account.bankname);
            // Under four characters, the tail is one star fewer than the length: "123" gives "**"
            // and a single character gives empty text. Four or more characters show 尾号 and the
            // last four, e.g. "6222021234" gives 尾号1234. A null or empty value shows "-".
            if(!TextUtils.isEmpty(account.bankacco)) {
                if(account.bankacco.length() < 4) {
                    String masked = "";
                    int i;
                    for(i = 0; i < account.bankacco.length() - 1; ++i) {
                        masked = masked + "*";
                    }

                    holder.accountTailText.setText(masked);
                }
                else {
                    holder.accountTailText.setText("尾号" + account.bankacco.substring(account.bankacco.length() - 4, account.bankacco.length()));
                }
            }
            else {
                holder.accountTailText.setText("-");
            }

            CommonUtils.setBankIcon(account.bankserial, holder.logoImage);
            holder.capitalModeText.setText(account.capitalmodeName);
            // mobilPay must be a decimal integer string, otherwise Integer.parseInt throws
            // NumberFormatException. Code 1 shows supported and 0 a server error text. Codes 2 to
            // 6 show unsupported, and only 2 and 4 also reveal the third action with underlined
            // text. Values outside 0 to 6 set no status text.
            switch(Integer.parseInt(account.mobilPay)) {
                case 0:
                    holder.statusText.setText("服务器返回错误");
                    break;
                case 1:
                    holder.statusText.setText("支持");
                    break;
                case 2:
                    holder.statusText.setText("不支持");
                    holder.thirdActionText.setVisibility(View.VISIBLE);
                    holder.thirdActionText.setText(Html.fromHtml("<u>去开通</u>"));
                    break;
                case 3:
                    holder.statusText.setText("不支持");
                    break;
                case 4:
                    holder.statusText.setText("不支持");
                    holder.thirdActionText.setVisibility(View.VISIBLE);
                    holder.thirdActionText.setText(Html.fromHtml("<u>去开通</u>"));
                    break;
                case 5:
                    holder.statusText.setText("不支持");
                    break;
                case 6:
                    holder.statusText.setText("不支持");
                    break;
            }
        }

        return convertView;
    }

    /**
     * The callbacks set here receive the position captured when the tapped row was last bound.
     */
    public void setAction1Listener(BankAction1Callback listener) {
        this.action1Listener = listener;
    }

    public void setAction2Listener(BankAction2Callback listener) {
        this.action2Listener = listener;
    }

    public void setAction3Listener(BankAction3Callback listener) {
        this.action3Listener = listener;
    }
}
