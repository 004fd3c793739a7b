/*
 * Fills a list of past fund trades, one record per row. getView reuses cached views, shortens the
 * accepted time and colours the confirmation status. It then classifies the trade type code twice:
 * tradeTypeLabel picks the row icon and whether the target fund is shown, and amountLabel picks
 * whether the amount shows money, the dividend method or shares. The two tables are separate, so a
 * code can fall in different groups in each; for example "029" is a modify-type trade whose amount
 * shows the dividend method.
 */
package cn.com.garbeNo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.HistoryTradeBean.ReturnList;
import cn.com.garbeNo.util.MoneyFormatter;

import java.util.ArrayList;

public class TradeHistoryAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ReturnList> trades;

	public TradeHistoryAdapter(Context context, ArrayList<ReturnList> trades) {
		this.trades = trades;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Maps a trade type code to one of five group names and falls back to "其他"; an empty or null
	 * code returns " 其他" with a leading space. Neither fallback matches a group in getView, so
	 * both get the equity icon. For example "036" is 转换类 and "A08" is 用户类.
	 */
	private String tradeTypeLabel(String code) {
		String type;
		if (TextUtils.isEmpty(code)) {
			return type = " 其他";
		}
		if ("082".equals(code) || "020".equals(code) || "021".equals(code)
				|| "022".equals(code) || "023".equals(code)
				|| "039".equals(code) || "090".equals(code)) { return type = "购买类"; }
		if ("084".equals(code) || "024".equals(code) || "025".equals(code)
				|| "095".equals(code) || "098".equals(code)) { return type = "赎回类"; }
		if ("A01".equals(code) || "A02".equals(code) || "A03".equals(code)
				|| "A04".equals(code) || "A05".equals(code)
				|| "A06".equals(code) || "A07".equals(code)
				|| "058".equals(code) || "982".equals(code)
				|| "983".equals(code) || "984".equals(code)
				|| "029".equals(code) || "053".equals(code)
				|| "091".equals(code) || "094".equals(code)
				|| "987".equals(code) || "988".equals(code)
				|| "093".equals(code) || "T01".equals(code)
				|| "T02".equals(code) || "T03".equals(code)) { return type = "修改类"; }
		if ("986".equals(code) || "985".equals(code) || "036".equals(code)
				|| "A22".equals(code)) { return type = "转换类"; }
		if ("001".equals(code) || "002".equals(code) || "003".equals(code)
				|| "004".equals(code) || "005".equals(code)
				|| "008".equals(code) || "009".equals(code)
				|| "010".equals(code) || "999".equals(code)
				|| "989".equals(code) || "998".equals(code)
				|| "997".equals(code) || "996".equals(code)
				|| "995".equals(code) || "994".equals(code)
				|| "993".equals(code) || "992".equals(code)
				|| "991".equals(code) || "990".equals(code)
				|| "096".equals(code) || "0AH".equals(code)
				|| "0AG".equals(code) || "A09".equals(code)
				|| "A08".equals(code)) { return type = "用户类"; }
		return type = "其他";
	}

	/**
	 * Called on recycled rows because only conversion trades make the target field visible;
	 * without it, a reused row would keep showing an earlier trade's target fund.
	 */
	private void hideTargetField(TradeHistoryViewHolder holder) {
		holder.targetText.setVisibility(View.GONE);
	}

	/**
	 * Decides from the trade code which kind of amount a row shows. For example "988" and "093"
	 * are modify-type trades in tradeTypeLabel but show a money amount here, and "036" shows
	 * shares.
	 */
	private String amountLabel(String tradeCode) {
		String amountType;
		if ("082".equals(tradeCode) || "020".equals(tradeCode)
				|| "021".equals(tradeCode) || "022".equals(tradeCode)
				|| "023".equals(tradeCode) || "039".equals(tradeCode)
				|| "090".equals(tradeCode) || "988".equals(tradeCode)
				|| "093".equals(tradeCode)) { return amountType = "金额";}
		if ("029".equals(tradeCode)) { return amountType = "分红"; }
		if ("084".equals(tradeCode) || "024".equals(tradeCode)
				|| "025".equals(tradeCode) || "095".equals(tradeCode)
				|| "098".equals(tradeCode) || "982".equals(tradeCode)
				|| "983".equals(tradeCode) || "984".equals(tradeCode)
				|| "091".equals(tradeCode) || "094".equals(tradeCode)
				|| "987".equals(tradeCode) || "986".equals(tradeCode)
				|| "985".equals(tradeCode) || "036".equals(tradeCode)
				|| "A22".equals(tradeCode)) { return amountType = "份额";}
		// This marker, returned for any unmatched or null code, hides the amount field.
		return amountType = "去掉金额/份额字段";
	}

	@Override
	public int getCount() {
		return trades.size();
	}

	@Override
	public Object getItem(int i) {
		return trades.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ReturnList trade = trades.get(i);
		TradeHistoryViewHolder holder;

		if (view == null) {
			holder = new TradeHistoryViewHolder();
			view = inflater.inflate(R.layout.trade_history_row, null);
			holder.fundName = (TextView) view
					.findViewById(R.id.history_fund_name);
			holder.tradeTypeText = (TextView) view
					.findViewById(R.id.history_trade_type_text);
			holder.dateText = (TextView) view
					.findViewById(R.id.history_date_text);
			holder.targetText = (TextView) view
					.findViewById(R.id.history_target_text);
			holder.statusText = (TextView) view
					.findViewById(R.id.history_status_text);
			holder.amountText = (TextView) view
					.findViewById(R.id.history_amount_text);
			holder.iconView = (ImageView) view
					.findViewById(R.id.history_row_icon);
			view.setTag(holder);
		} else {
			holder = (TradeHistoryViewHolder) view.getTag();
			hideTargetField(holder);
		}

		holder.fundName.setText(trade.fundname);
		// The first ten characters of acceptTime are shown with every dash turned into a slash. A
		// shorter value throws StringIndexOutOfBoundsException.
		String dateValue = trade.acceptTime.subSequence(0, 10).toString();
		holder.dateText.setText(dateValue.replace("-", "/"));

		String statusValue = trade.confirmstat;
		// Both status codes and status names are matched. "9", "0", failed and unprocessed show
		// red; "2" and partly confirmed show grey; all others, null included, show dark green.
		if ("9".equals(statusValue) || "0".equals(statusValue)
				|| "确认失败".equals(statusValue) || "未处理".equals(statusValue)) {
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.red_color_type10));
		} else if ("2".equals(statusValue) || "部分确认".equals(statusValue)) {
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.light_black_color));
		} else {
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.dark_green_color));
		}
		holder.statusText.setText(trade.confirmstatName);
		String tradeTypeName = tradeTypeLabel(trade.tradeType);
		// Each group gets its own icon, and only conversion trades also reveal and fill the target
		// fund name.
		if ("购买类".equals(tradeTypeName)) {
			holder.iconView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.purchase_icon_bg));
		} else if ("赎回类".equals(tradeTypeName)) {
			holder.iconView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.redeem_icon_bg));
		} else if ("修改类".equals(tradeTypeName)) {
			holder.iconView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.modify_icon_bg));
		} else if ("转换类".equals(tradeTypeName)) {
			holder.iconView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.exchange_icon_bg));
			holder.targetText.setVisibility(View.VISIBLE);
			holder.targetText.setText(trade.targetfundname);
		} else if ("用户类".equals(tradeTypeName)) {
			holder.iconView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.appoint_icon_bg));
		} else {
			holder.iconView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.equity_icon_bg));
		}
		String amountTypeValue = amountLabel(trade.tradeType);
		holder.amountText.setVisibility("去掉金额/份额字段".equals(amountTypeValue) ? View.GONE : View.VISIBLE);
		// 金额 shows applysum with 元, 分红 shows melonmethodName, the remove marker hides the field,
		// and everything else shows applyshare with 份.
		if ("金额".equals(amountTypeValue)) {
			holder.amountText.setText(MoneyFormatter
					.formatAmount(trade.applysum)
					+ "元");
		} else if ("分红".equals(amountTypeValue)) {
			holder.amountText.setText(trade.melonmethodName);
		} else {
			holder.amountText.setText(MoneyFormatter.formatAmount(trade.applyshare)
					+ "份");
		}
		holder.tradeTypeText.setText(trade.tradetypeName);
		return view;
	}

}
