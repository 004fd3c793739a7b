/*
 * Binds regular investment plans to list rows. A row shows the fund name and code, bank and
 * account tail, next date, a deduction schedule built from cycleunit, jyrq and jyzq, two amounts
 * and a state label. The plan state decides which of the three buttons are clickable, how they
 * look and which listener classes they get: A and P wire all three, H only the buy button.
 * Recycled rows are first returned to a default look by resetItemStyle, because the state branches
 * change text, colours and clickability. The setters only store callbacks in package-private
 * fields; PauseClickListener reads pauseListener at tap time.
 */
package cn.com.garbeNo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.ValuQueryBean;
import cn.com.garbeNo.util.MoneyFormatter;

import java.util.ArrayList;

public class RegularInvestmentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so listener classes in this package can reach it; while it is null,
     * PauseClickListener ignores taps.
     */
    FirstIndexCallback pauseListener;
    FourthIndexCallback modifyListener;
    SecondIndexCallback resumeListener;
    private ArrayList<ValuQueryBean.ValuBean> plans;
    ThirdIndexCallback terminateListener;

    public RegularInvestmentAdapter(Context context, ArrayList<ValuQueryBean.ValuBean> plans) {
        super();
        this.plans = plans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Runs only on recycled rows. It restores green status text, 暂停 on the sell button, btn_02
     * backgrounds and blue button text, and makes no button clickable. Each state branch then
     * overrides what it needs, so an H row's grey buttons or a P row's 启用 label do not carry over
     * to the next plan. Fresh rows skip this and keep the inflated layout's defaults.
     */
    private void resetItemStyle(HoldingViewHolder holder) {
        holder.shareText.setTextColor(this.context.getResources().getColor(R.color.green_status));
        holder.sellButton.setText("暂停");
        holder.buyButton.setBackgroundResource(R.drawable.btn_02);
        holder.sellButton.setBackgroundResource(R.drawable.btn_02);
        holder.actionButton.setBackgroundResource(R.drawable.btn_02);
        holder.buyButton.setTextColor(this.context.getResources().getColor(R.color.blue_status));
        holder.sellButton.setTextColor(this.context.getResources().getColor(R.color.blue_status));
        holder.actionButton.setTextColor(this.context.getResources().getColor(R.color.blue_status));
        holder.buyButton.setClickable(false);
        holder.sellButton.setClickable(false);
        holder.actionButton.setClickable(false);
    }

    public int getCount() {
        return this.plans.size();
    }

    public Object getItem(int position) {
        return this.plans.get(position);
    }

    public long getItemId(int position) {
        return ((long)position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        String accountTail;
        ValuQueryBean.ValuBean plan = this.plans.get(position);
        HoldingViewHolder holder;
        if(convertView == null) {
            holder = new HoldingViewHolder();
            convertView = this.inflater.inflate(R.layout.item_personal_center_setting, null);
            holder.nameText = (TextView)convertView.findViewById(R.id.plan_item_name_text);
            holder.codeText = (TextView)convertView.findViewById(R.id.plan_item_code_text);
            holder.shareText = (TextView)convertView.findViewById(R.id.plan_item_share_text);
            holder.incomeText = (TextView)convertView.findViewById(R.id.plan_item_income_text);
            holder.detailText = (TextView)convertView.findViewById(R.id.plan_item_detail_text);
            holder.ratioText = (TextView)convertView.findViewById(R.id.plan_item_ratio_text);
            holder.statusText = (TextView)convertView.findViewById(R.id.plan_item_status_text);
            holder.dateText = (TextView)convertView.findViewById(R.id.plan_item_date_text);
            holder.extraText = (TextView)convertView.findViewById(R.id.plan_item_extra_text);
            holder.buyButton = (Button)convertView.findViewById(R.id.plan_item_buy_button);
            holder.sellButton = (Button)convertView.findViewById(R.id.plan_item_sell_button);
            holder.actionButton = (Button)convertView.findViewById(R.id.plan_item_action_button);
            convertView.setTag(holder);
        }
        else {
            holder = (HoldingViewHolder)convertView.getTag();
            this.resetItemStyle(holder);
        }

        if(plan != null) {
            holder.nameText.setText(plan.fundname);
            holder.codeText.setText("【" + plan.fundcode + "】");
            // Over four characters keeps the last four, e.g. "6222021234" gives "1234" and the row
            // shows bankname-**1234. Four or fewer is shown whole; null or empty gives "-".
            if(!TextUtils.isEmpty(plan.bankacco)) {
                if(plan.bankacco.length() > 4) {
                    accountTail = plan.bankacco.substring(plan.bankacco.length() - 4, plan.bankacco.length());
                }
                else {
                    accountTail = plan.bankacco;
                }
            }
            else {
                accountTail = "-";
            }

            holder.incomeText.setText(plan.bankname + "-**" + accountTail);
            holder.statusText.setText(plan.nextdate);
            String unit = "";  // 扣款频率
            // Cleared first because only monthly plans and weekly plans with jyrq 2 to 6 write it
            // again. Daily plans and other codes leave it empty.
            holder.ratioText.setText("");
            // cycleunit must be a decimal integer, and so must jyrq for codes 0 and 1, or
            // Integer.parseInt throws NumberFormatException. Parsing drops leading zeros: jyrq
            // "05" on a monthly plan gives 每月第5日. A cycleunit other than 0, 1 or 2 keeps unit
            // empty.
            switch(Integer.parseInt(plan.cycleunit)) {
                case 0:
                    unit = "个月";
                    holder.ratioText.setText("每月第" + Integer.parseInt(plan.jyrq) + "日");
                    break;
                case 1:
                    unit = "周";
                    // jyrq values 2 to 6 map to 星期一 through 星期五. A value of 0, 1 or anything else
                    // leaves ratioText empty.
                    switch(Integer.parseInt(plan.jyrq)) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            holder.ratioText.setText("星期一");
                            break;
                        case 3:
                            holder.ratioText.setText("星期二");
                            break;
                        case 4:
                            holder.ratioText.setText("星期三");
                            break;
                        case 5:
                            holder.ratioText.setText("星期四");
                            break;
                        case 6:
                            holder.ratioText.setText("星期五");
                            break;
                    }

                    break;
                case 2:
                    unit = "日";
                    break;
            }

            // Period count followed by the unit, e.g. jyzq "1" with cycleunit 0 gives 1个月. With no
            // matching unit, only jyzq is shown.
            holder.detailText.setText(plan.jyzq + unit);
            holder.dateText.setText(MoneyFormatter.formatAmount(plan.applysum) + "元");
            holder.extraText.setText(MoneyFormatter.formatAmount(plan.totalcfmmoney) + "元");
            // Any state other than A, P or H attaches no listeners and leaves the status text empty.
            String state = plan.state;
            // Cleared so that, on a recycled row, a plan in an unknown state does not show the
            // previous plan's label.
            holder.shareText.setText("");
            if("A".equals(state)) {    // 正常
                holder.shareText.setText("正常");
                holder.buyButton.setClickable(true);   // 可点击
                holder.sellButton.setClickable(true);
                holder.actionButton.setClickable(true);
                holder.shareText.setTextColor(this.context.getResources().getColor(R.color.green_status));
                // Each state branch creates new listeners with the current position, so a tap
                // reports the plan bound to the row now.
                holder.buyButton.setOnClickListener(new PauseClickListener(this, position));
                holder.sellButton.setOnClickListener(new FirstActionListener(this, position));
                holder.actionButton.setOnClickListener(new SecondActionListener(this, position));
                holder.buyButton.setBackgroundResource(R.drawable.btn_02);
                holder.sellButton.setBackgroundResource(R.drawable.btn_02);
                holder.actionButton.setBackgroundResource(R.drawable.btn_02);
            }
            else if("P".equals(state)) {  // 暂停
                holder.shareText.setText("暂停");
                holder.buyButton.setClickable(true);
                holder.sellButton.setClickable(true);
                // The sell button reads 启用 only in state P; resetItemStyle puts 暂停 back when the
                // row is reused.
                holder.sellButton.setText("启用");
                holder.actionButton.setClickable(true);
                holder.shareText.setTextColor(this.context.getResources().getColor(R.color.red_status));
                holder.buyButton.setOnClickListener(new ThirdActionListener(this, position));
                holder.sellButton.setOnClickListener(new FourthActionListener(this, position));
                holder.actionButton.setOnClickListener(new FifthActionListener(this, position));
                holder.buyButton.setBackgroundResource(R.drawable.btn_02);
                holder.sellButton.setBackgroundResource(R.drawable.btn_02);
                holder.actionButton.setBackgroundResource(R.drawable.btn_02);
            }
            else if("H".equals(state)) {  // 终止
                holder.shareText.setText("终止");
                holder.buyButton.setClickable(true);
                // Only the buy button responds in state H. The other two are made unclickable,
                // given the btn_01 background and grey text, and get no new listener.
                holder.sellButton.setClickable(false);
                holder.actionButton.setClickable(false);
                holder.shareText.setTextColor(this.context.getResources().getColor(R.color.gray_readed));
                holder.buyButton.setOnClickListener(new SixthActionListener(this, position));
                holder.buyButton.setBackgroundResource(R.drawable.btn_02);
                holder.sellButton.setBackgroundResource(R.drawable.btn_01);
                holder.actionButton.setBackgroundResource(R.drawable.btn_01);
                holder.sellButton.setTextColor(this.context.getResources().getColor(R.color.gray_tips));
                holder.actionButton.setTextColor(this.context.getResources().getColor(R.color.gray_tips));
            }
        }

        return convertView;
    }

    public void setModifyListener(FourthIndexCallback listener) {
        this.modifyListener = listener;
    }

    /**
     * Only stores the callback. PauseClickListener reads it at tap time, so setting it after rows
     * are bound still takes effect.
     */
    public void setPauseListener(FirstIndexCallback listener) {
        this.pauseListener = listener;
    }

    public void setResumeListener(SecondIndexCallback listener) {
        this.resumeListener = listener;
    }

    public void setTerminateListener(ThirdIndexCallback listener) {
        this.terminateListener = listener;
    }
}
