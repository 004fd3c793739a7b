/*
 * Caches the views of one trade history row; TradeHistoryAdapter fills it on inflation and stores
 * it as the row tag.
 */
package cn.com.garbeNo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TradeHistoryViewHolder {
	TextView fundName;
	TextView statusText;
	TextView tradeTypeText;
	TextView dateText;
	TextView targetText;
	TextView amountText;
	ImageView iconView;

}
