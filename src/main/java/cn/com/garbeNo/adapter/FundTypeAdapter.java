/*
 * Fills a list of fund types, choosing captions and figures from the fund kind given to the
 * constructor or to setFundKind. getView reuses cached row views through FundTypeViewHolder. It
 * formats each item's date, values and status colour and attaches click listeners bound to that
 * item. Clicks on the row or its subscribe button reach typeSelectListener, clicks on the first
 * layout reach typeActionListener, and either listener may stay null.
 */
package cn.com.garbeNo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.FundValSelect.FundTypeList;

import java.util.ArrayList;

public class FundTypeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Compared against the money-market and short-term kinds in getView; any other value, null
	 * included, selects the net-value captions.
	 */
	private String fundKind;
	private ArrayList<FundTypeList> fundTypes;

	/**
	 * Read directly by the click listener classes; the adapter itself never invokes them.
	 */
	FundTypeSelectListener typeSelectListener;
	FundTypeActionListener typeActionListener;

	public FundTypeAdapter(Context context, ArrayList<FundTypeList> types,
			String fundKindIn) {
		this.fundTypes = types;
		this.context = context;
		this.fundKind = fundKindIn;
		this.inflater = LayoutInflater.from(context);
	}

	public void setTypeSelectListener(FundTypeSelectListener listener) {
		this.typeSelectListener = listener;
	}

	public void setTypeActionListener(FundTypeActionListener listener) {
		typeActionListener = listener;
	}

	/**
	 * Only rows bound after this call use the new kind; rows already on screen keep their captions
	 * until they are rebound.
	 */
	public void setFundKind(String fundKind) {
		this.fundKind = fundKind;
	}

	@Override
	public int getCount() {
		return fundTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return fundTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundTypeList fundType = fundTypes.get(position);

		FundTypeViewHolder holder;
		if (convertView == null) {
			holder = new FundTypeViewHolder(this);
			convertView = inflater.inflate(R.layout.fund_type_row, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.type_row_name);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.type_row_status_text);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.type_row_title);
			holder.valueText = (TextView) convertView
					.findViewById(R.id.type_row_net_value);
			holder.navText = (TextView) convertView
					.findViewById(R.id.type_row_nav);
			holder.labelOneText = (TextView) convertView
					.findViewById(R.id.type_row_label_one);
			holder.labelTwoText = (TextView) convertView
					.findViewById(R.id.type_row_label_two);
			holder.labelThreeText = (TextView) convertView
					.findViewById(R.id.type_row_label_three);
			holder.rateText = (TextView) convertView
					.findViewById(R.id.type_row_rate);
			holder.subscribeButton = (Button) convertView
					.findViewById(R.id.type_row_subscribe_button);
			holder.firstLayout = (RelativeLayout) convertView
					.findViewById(R.id.type_row_first_layout);
			holder.secondLayout = (RelativeLayout) convertView
					.findViewById(R.id.type_row_second_layout);
			holder.rowLayout = (RelativeLayout) convertView
					.findViewById(R.id.fund_type_row_layout);
			convertView.setTag(holder);
		} else {
			holder = (FundTypeViewHolder) convertView.getTag();
		}
		// A null item leaves the row showing whatever the inflated or recycled view held, and no
		// listeners are reattached.
		if (fundType != null) {
			// Fund state "1" gets the subscription caption 认购; every other state, null included,
			// gets the purchase caption 申购.
			if ("1".equals(fundType.fundstate)) {
				holder.subscribeButton.setText("认购");
			} else {
				holder.subscribeButton.setText("申购");
			}
			String nameValue = "";
			// 基金日期
			if (!TextUtils.isEmpty(fundType.fdate)) {
				// An eight-character date in yyyyMMdd form is shown as MM-dd. Any other length
				// shows its last five characters and throws StringIndexOutOfBoundsException when
				// there are fewer than five. An empty date leaves the name text empty.
				if (fundType.fdate.length() == 8) {
					nameValue = fundType.fdate.substring(4, 6) + "-"
							+ fundType.fdate.substring(6, 8);
				} else {
					nameValue = fundType.fdate.substring(
							fundType.fdate.length() - 5, fundType.fdate.length());
				}
			}
			// Money-market funds show the seven-day annualised figure from addupnav and the income
			// per ten thousand shares from fundnav, with "-" for missing values.
			if ("货币型".equals(fundKind)) {
				holder.labelOneText.setText("七日年化");
				holder.valueText
						.setText(TextUtils.isEmpty(fundType.addupnav) ? "-"
								: (fundType.addupnav + "%"));
				holder.labelTwoText.setText("每万份收益");
				holder.navText.setText(TextUtils.isEmpty(fundType.fundnav) ? "-"
						: fundType.fundnav);
				// The navText colour is reset in every branch because the net-value branch may
				// have tinted this recycled view red or green.
				holder.navText.setTextColor(context.getResources().getColor(
						R.color.light_black_color));
			} else if ("短期理财".equals(fundKind)) {
				// Short-term products show the last period's annualised rate from rate and the
				// income per ten thousand shares from fundnav.
				holder.labelTwoText.setText("每万份收益");
				holder.navText.setText(TextUtils.isEmpty(fundType.fundnav) ? "-"
						: fundType.fundnav);
				holder.labelOneText.setText("上期年化收益率");

				holder.valueText
						.setText(TextUtils.isEmpty(fundType.rate) ? "-"
								: fundType.rate + "%");
				holder.navText.setTextColor(context.getResources().getColor(
						R.color.light_black_color));
			} else {
				// Other kinds show the unit net value and the daily change, signed and coloured by
				// whether upratio contains a minus sign.
				holder.labelOneText.setText("单位净值");
				holder.valueText.setText(TextUtils.isEmpty(fundType.fundnav) ? "-"
						: fundType.fundnav);
				holder.labelTwoText.setText("日涨跌");
				if (TextUtils.isEmpty(fundType.upratio)) {
					holder.navText.setText("-");
					holder.navText.setTextColor(context.getResources().getColor(
							R.color.light_black_color));
				} else {
					// 基金日涨跌
					String fundUpRatio = fundType.upratio;
					// For example "-0.42" shows as "-0.42%" in dark green and "1.25" as "+1.25%"
					// in red; "0" also gets the plus sign and red.
					if (fundUpRatio.contains("-")) {
						holder.navText.setText(fundUpRatio + "%");
						holder.navText.setTextColor(context.getResources()
								.getColor(R.color.dark_green_color));
					} else {
						holder.navText.setText("+" + fundUpRatio + "%");
						holder.navText.setTextColor(context.getResources()
								.getColor(R.color.red_color_type10));
					}
				}
			}

			holder.nameText.setText(nameValue);
			// 状态
			holder.statusText.setText(fundType.fundstatename);
			// Normal and issuing states are green, rights-registration and dividend-payout states
			// are grey, and any other name, null included, is red.
			if ("正常".equals(fundType.fundstatename)
					|| "发行".equals(fundType.fundstatename)
					|| "发行成功".equals(fundType.fundstatename)) {
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.dark_green_color));
			} else if ("权益登记".equals(fundType.fundstatename)
					|| "红利发放".equals(fundType.fundstatename)) {
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.light_black_color));
			} else {
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.red_color_type10));
			}

			holder.titleText.setText("【" + fundType.fundcode + "】"
					+ fundType.fundname);
			// Listeners are rebuilt on each bind so that a recycled row reports its current item.
			FundTypeList item = fundTypes.get(position);
			holder.rowLayout.setOnClickListener(new FundTypeRowClickListener(this, item));
			holder.subscribeButton.setOnClickListener(new FundTypeSubscribeClickListener(this, item));
			holder.firstLayout.setOnClickListener(new FundTypeRedeemClickListener(this, item));
		}

		return convertView;
	}

}
