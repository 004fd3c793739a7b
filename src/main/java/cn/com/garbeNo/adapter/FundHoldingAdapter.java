/*
 * Fills a list of fund holdings in which each row stands for one fund, whose share records arrive
 * grouped in an inner list. A parallel list of profit entries is read at the same index. getView
 * reuses cached row views, totals the group's remaining shares, colours and formats the profit,
 * and binds two click listeners built from the row's records. formatAmount supplies the text for
 * both figures and switches to CommonUtils.formatNumber once the integer part reaches seven
 * characters.
 */
package cn.com.garbeNo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.QueryFundprofitBean;
import cn.com.garbeNo.util.CommonUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class FundHoldingAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Each inner list must hold at least one record, because getView reads the name and code from
	 * its first entry.
	 */
	private ArrayList<ArrayList<QueryFundShareBean.ReturnList>> shareLists;
	/**
	 * Indexed in step with shareLists, so it needs at least as many entries as shareLists has
	 * groups.
	 */
	private ArrayList<QueryFundprofitBean.Fundprofit> profitList;

	/**
	 * Read by the click listeners built in getView; RemainingSharesClickListener skips its work
	 * while this is null.
	 */
	ShareSelectionCallback listener;

	public FundHoldingAdapter(Context context,
			ArrayList<ArrayList<QueryFundShareBean.ReturnList>> shareLists,
			ArrayList<QueryFundprofitBean.Fundprofit> profitList) {
		this.shareLists = shareLists;
		this.profitList = profitList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Strips commas and rounds to two decimals. If seven or more characters come before the point,
	 * the integer part goes to CommonUtils.formatNumber; otherwise the rounded text goes to
	 * CommonUtils.formatMoney. For example "1,234,567.891" becomes "1234567.89" with the point at
	 * index 7, so "1234567" goes to formatNumber, while "123456.7" becomes "123456.70" and goes to
	 * formatMoney. Empty or null text skips parsing and goes straight to formatMoney, and
	 * non-numeric text throws NumberFormatException.
	 */
	private String formatAmount(String amountText) {
		boolean statusFlag = false;
		if (!TextUtils.isEmpty(amountText)) {
			double amountValue = Double.parseDouble(amountText.replace(",", ""));
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);

			DecimalFormat df = new DecimalFormat("0.00");
			amountText = df.format(amountValue).toString();
			int length = 0;
			if (amountText.contains(".")) {
				int indexValue = amountText.indexOf(".");
				if (indexValue >= 7) {
					amountText = amountText.substring(0, indexValue);
					amountText = CommonUtils.formatNumber(amountText);
					statusFlag = true;
				}
			} else {
				// In this branch a leading minus sign is not counted toward the seven-character
				// threshold, unlike the index test above.
				if (amountText.contains("-")) {
					length = amountText.length() - 1;
				} else {
					length = amountText.length();
				}
				if (length >= 7) {
					amountText = CommonUtils.formatNumber(amountText);
					statusFlag = true;
				}
			}
		}
		if (!statusFlag) {
			amountText = CommonUtils.formatMoney(amountText);
		}
		return amountText;
	}

	public void setListener(ShareSelectionCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return shareLists.size();
	}

	@Override
	public Object getItem(int i) {
		return shareLists.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Puts back the positive-profit colour on a recycled row before it is rebound.
	 */
	private void resetIncomeColor(SummaryViewHolder holder) {
		holder.fourthText.setTextColor(context.getResources().getColor(R.color.red_color_type10));
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ArrayList<QueryFundShareBean.ReturnList> shareList = shareLists.get(i);

		SummaryViewHolder holder;
		if (view == null) {
			holder = new SummaryViewHolder();
			view = inflater.inflate(R.layout.holding_summary_row, null);
			holder.firstText = (TextView) view.findViewById(R.id.holding_summary_first);
			holder.secondText = (TextView) view.findViewById(R.id.holding_summary_second);
			holder.thirdText = (TextView) view.findViewById(R.id.holding_summary_third);
			holder.fourthText = (TextView) view.findViewById(R.id.holding_summary_fourth);
			holder.actionButton = (Button) view.findViewById(R.id.holding_summary_button);
			holder.container = (LinearLayout) view
					.findViewById(R.id.holding_summary_container);
			view.setTag(holder);
		} else {
			holder = (SummaryViewHolder) view.getTag();
			resetIncomeColor(holder);
		}
		holder.firstText.setText(shareList.get(0).fundname);
		holder.secondText.setText("【" + shareList.get(0).fundcode + "】");
		// Every record of the group is summed; a record whose share or income text is empty or
		// non-numeric makes parseDouble throw.
		Double sumShares = 0.0;
		Double sumIncome = 0.0;
		for (int j = 0; j < shareList.size(); j++) {
			sumShares += Double.parseDouble(shareList
					.get(j).currentremainshare);
			sumIncome += Double
					.parseDouble(shareList
							.get(j).totalincome);
		}
		// The total is turned into text with Double's default string form, so 1500 becomes
		// "1500.0", which formatAmount then parses again.
		holder.thirdText.setText(formatAmount(sumShares
				+ "")
				+ "份");
		// A profit of zero or more shows in red and a negative one in dark green; the colour is
		// set on every bind because rows are recycled.
		if(Double.parseDouble(profitList.get(i).entireIncome)>=0){
			holder.fourthText.setTextColor(context.getResources().getColor(R.color.red_color_type10));
		}else{
			holder.fourthText.setTextColor(context.getResources().getColor(R.color.dark_green_color));
		}
		holder.fourthText.setText(formatAmount(profitList.get(i).entireIncome)+"元");

		// Fresh listeners are built on each bind so that a recycled row acts on its current group,
		// not the one it showed before.
		holder.container.setOnClickListener(new RemainingSharesClickListener(this, shareList));
		holder.actionButton.setOnClickListener(new SellAllClickListener(this, shareList));
		return view;
	}
}
