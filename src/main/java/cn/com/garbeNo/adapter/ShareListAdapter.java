/*
 * Binds held fund shares to list rows. A row shows the bank and account tail, held and usable
 * shares, market value and dividend method, plus a selection icon. The selected row is the one
 * whose position equals HoldingDetailActivity's static selectedIndex, checked on every bind. Each
 * of the four buttons gets a listener holding the row's share object and a code from 1 to 4,
 * passed on tap to the ShareActionCallback set through setListener. Market value goes through
 * formatAmount, which switches to CommonUtils.formatNumber for large values.
 */
package cn.com.garbeNo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.myassets.HoldingDetailActivity;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.MoneyFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class ShareListAdapter extends BaseAdapter {
    /**
     * Package-private so the ShareAction click listener classes read it at tap time; while it is
     * null, taps do nothing.
     */
    ShareActionCallback listener;
    private LayoutInflater inflater;
    private ArrayList<QueryFundShareBean.ReturnList> shares;

    public ShareListAdapter(Context context, ArrayList<QueryFundShareBean.ReturnList> shares) {
        super();
        this.shares = shares;
        this.inflater = LayoutInflater.from(context);
    }

    // values with seven or more integer digits use the short number format
    private String formatAmount(String amount) {
        boolean converted = false;
        String result = amount;
        if(!TextUtils.isEmpty(amount)) {
            // Commas are stripped before parsing: "12,345,678.9" becomes 12345678.9 and formats as
            // "12345678.90". Its dot sits at index 8, so only "12345678" goes to formatNumber and
            // the decimals are dropped. "1234.5" becomes "1234.50" and goes to formatMoney
            // instead. Unparseable text throws NumberFormatException.
            double value = Double.parseDouble(amount.replace(",", ""));
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setGroupingUsed(false);
            result = new DecimalFormat("0.00").format(value).toString();
            if(result.contains(".")) {
                int dotIndex = result.indexOf(".");
                if(dotIndex >= 7) {
                    result = CommonUtils.formatNumber(result.substring(0, dotIndex));
                    converted = true;
                }
            }
            else {
                // Without a dot, a leading minus sign is not counted as a digit.
                int digits = result.contains("-") ? result.length() - 1 : result.length();
                if(digits >= 7) {
                    result = CommonUtils.formatNumber(result);
                    converted = true;
                }
            }
        }

        // Null or empty input skips conversion and reaches formatMoney unchanged.
        if(!converted) {
            result = CommonUtils.formatMoney(result);
        }

        return result;
    }

    public int getCount() {
        return this.shares.size();
    }

    public Object getItem(int position) {
        return this.shares.get(position);
    }

    public long getItemId(int position) {
        return ((long)position);
    }

    // 获取列表项的视图
    public View getView(int position, View convertView, ViewGroup parent) {
        String text;
        QueryFundShareBean.ReturnList share = this.shares.get(position);
        ShareViewHolder holder;
        if(convertView == null) {  // 判断列表项的布局是否为空
            holder = new ShareViewHolder(this);
            convertView = this.inflater.inflate(R.layout.item_myassets_detail, null);
            holder.bankNameText = (TextView)convertView.findViewById(R.id.share_item_bank_name);  // 银行卡对应TextView
            holder.holdShareText = (TextView)convertView.findViewById(R.id.share_item_hold_share);
            holder.availableShareText = (TextView)convertView.findViewById(R.id.share_item_available_share);
            holder.marketValueText = (TextView)convertView.findViewById(R.id.share_item_market_value);
            holder.dividendText = (TextView)convertView.findViewById(R.id.share_item_dividend);
            holder.action1Button = (Button)convertView.findViewById(R.id.share_item_action1);
            holder.action2Button = (Button)convertView.findViewById(R.id.share_item_action2);
            holder.action3Button = (Button)convertView.findViewById(R.id.share_item_action3);
            holder.action4Button = (Button)convertView.findViewById(R.id.share_item_action4);
            holder.selectedIcon = (ImageView)convertView.findViewById(R.id.share_item_selected_icon);
            convertView.setTag(holder);   // set标识
            if(HoldingDetailActivity.selectedIndex == position) {   // 判断是否被选中
                holder.selectedIcon.setImageResource(R.drawable.btn_select);  // 选中
            }
            else {
                holder.selectedIcon.setImageResource(R.drawable.btn_unselect);  // 未选中
            }
        }
        else {
            holder = (ShareViewHolder)convertView.getTag();
            // Set again on reuse because a recycled row still shows the selection state of the
            // position it held before.
            if(HoldingDetailActivity.selectedIndex == position) {
                holder.selectedIcon.setImageResource(R.drawable.btn_select); // 选中
            }
            else {
                holder.selectedIcon.setImageResource(R.drawable.btn_unselect); // 未选中
            }
        }

        // Over four characters keeps the last four, so "6222021234" with bank name X shows
        // X:**1234. Four or fewer is shown whole; null or empty shows "-".
        if(!TextUtils.isEmpty(share.bankacco)) {
            if(share.bankacco.length() > 4) {
                text = share.bankacco.substring(share.bankacco.length() - 4, share.bankacco.length());
            }
            else {
                text = share.bankacco;
            }
        }
        else {
            text = "-";
        }

        holder.bankNameText.setText(share.bankname + ":**" + text);
        holder.holdShareText.setText(MoneyFormatter.formatAmount(share.currentremainshare) + "份");
        holder.availableShareText.setText(MoneyFormatter.formatAmount(share.usableremainshare) + "份");
        holder.marketValueText.setText(this.formatAmount(share.marketvalue) + "元");

        // Only melonmethod "0" gives 红利再投资; any other value, null included, gives 现金分红.
        if("0".equals(share.melonmethod)) {
            text = "红利再投资";
        }
        else {
            text = "现金分红";
        }

        holder.dividendText.setText(text);
        // The button listeners hold this share object rather than a position, so a callback gets
        // the element bound when the row was last drawn.
        share = this.shares.get(position);
        // 初始化四个按钮
        holder.action1Button.setOnClickListener(new ShareAction1ClickListener(this, share));
        holder.action2Button.setOnClickListener(new ShareAction2ClickListener(this, share));
        holder.action3Button.setOnClickListener(new ShareAction3ClickListener(this, share));
        holder.action4Button.setOnClickListener(new ShareAction4ClickListener(this, share));
        return convertView;    // 返回当前列表项视图
    }

    // 设置按钮点击回调
    public void setListener(ShareActionCallback listener) {
        // Read at tap time, so replacing it also changes what rows already on screen report to.
        this.listener = listener;
    }
}
