/*
 * Groups the text and button views of a holding row so they can be kept with the row and reused.
 */
package cn.com.garbeNo.adapter;

import android.widget.Button;
import android.widget.TextView;

public class HoldingViewHolder {
	TextView nameText;
	TextView codeText;

	TextView incomeText;
	TextView detailText;
	TextView shareText;
	TextView ratioText;
	TextView statusText;
	TextView dateText;
	TextView extraText;

	Button buyButton;
	Button sellButton;
	Button actionButton;
}
