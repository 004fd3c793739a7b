/*
 * Caches the views of one fund type row so recycled rows skip findViewById. FundTypeAdapter fills
 * the fields once per inflation and stores the holder as the view tag.
 */
package cn.com.garbeNo.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FundTypeViewHolder {
	TextView nameText;
	TextView statusText;
	TextView titleText;
	TextView valueText;
	TextView navText;
	TextView labelOneText;
	TextView labelTwoText;
	TextView labelThreeText;
	TextView rateText;
	Button subscribeButton;
	RelativeLayout firstLayout;
	RelativeLayout secondLayout;
	RelativeLayout rowLayout;
	final FundTypeAdapter adapter;

	public FundTypeViewHolder(FundTypeAdapter adapter) {
		this.adapter = adapter;
	}

}
