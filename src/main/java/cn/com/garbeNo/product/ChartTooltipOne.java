/*
 * Shows a tooltip popup for a point picked on a chart, filled from the market entry whose
 * formatted date matches the point's x label. The activity passed in as host owns the anchor view,
 * the popups, the tab labels and the product type that this listener reads or changes. Each pick
 * clears anchorView2's background and dismisses tooltip2, then either builds spareTooltip2 on
 * first use or reuses it. The markets list and mode are fixed at construction; they decide which
 * entries are searched and which of the two values is shown.
 */
package cn.com.garbeNo.product;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryMarket;
import cn.com.garbeNo.view.CurvePointListener;

import java.util.ArrayList;

/**
 * 图表点击监听器1
 */
class ChartTooltipOne implements CurvePointListener {

	/**
	 * x and y only position the popup through showCentredAt. xs is compared with host.formatDate
	 * of each entry's valdate, so both must use the same date format for any text to be filled in.
	 */
	@Override
	public void onPointSelected(float x, float y, String xs, double ys) {
		// Colour 0 is fully transparent, so this clears the anchor view's background.
		host.anchorView2.setBackgroundColor(0);
		// tooltip2 must already exist here, since only the tooltip popup is null-checked.
		host.tooltip2.dismiss();
		// On the first pick the layout is inflated and filled, then wrapped in a new popup that is
		// stored on the host so later picks can reuse it.
		if (host.spareTooltip2 == null) {
			View contentView = View.inflate(host, R.layout.popup_activity,
					null);
			TextView textView = (TextView) contentView
					.findViewById(R.id.text_messageBox);
			TextView dateView = (TextView) contentView
					.findViewById(R.id.first_dataTime);
			String date = null;
			// The loop does not stop at a match, so if several entries format to the same date,
			// the last one's values are shown. If nothing matches, the views keep their layout
			// text.
			for (int i = 0; i < markets.size(); i++) {
				date = host.formatDate(markets.get(i).valdate);
				if (date.equals(xs)) {
					dateView.setText(xs);
					String shouyi = null;
					String nianhua = null;
					// The two product types named here both read hf_incomeratio and incomeratio,
					// and every other type reads pernetvalue and totalnetvalue.
					if ("货币型".equals(host.productType)) {
						shouyi = markets.get(i).hf_incomeratio;
						nianhua = markets.get(i).incomeratio;
					} else if ("短期理财".equals(host.productType)) {
						shouyi = markets.get(i).hf_incomeratio;
						nianhua = markets.get(i).incomeratio;
					} else {
						shouyi = markets.get(i).pernetvalue;
						nianhua = markets.get(i).totalnetvalue;
					}
					// "left" shows the first value under navTab1; any other mode shows the
					// second value under navTab2.
					if ("left".equals(mode)) {
						// The string is parsed and then concatenated, so it prints in Java's
						// double form, for example "1" shows as "1.0"; a null or empty string
						// shows ":(null)" instead.
						if (!TextUtils.isEmpty(shouyi)) {
							textView.setText(host.navTab1.getText()
									.toString()
									+ ":"
									+ (Double.parseDouble(shouyi)));
						} else {
							textView.setText(host.navTab1.getText()
									.toString()
									+ ":(null)");
						}
					} else {
						// For the two rate types the second value is scaled by 100 and shown as a
						// percent, for example "0.5" gives 50.0 and the text ends in "50.0%".
						if ("货币型".equals(host.productType) || "短期理财".equals(host.productType)) {
							if (!TextUtils.isEmpty(nianhua)) {
								String str = (Double.parseDouble(nianhua)) * 100
										+ "";
								// Text longer than five characters is cut, not rounded, for
								// example "12.3456" becomes "12.34" and "123456.0" becomes
								// "12345".
								if (str.length() > 5) {
									textView.setText(host.navTab2.getText()
											.toString()
											+ ":"
											+ str.substring(0, 5) + "%");
								} else {
									textView.setText(host.navTab2.getText()
											.toString()
											+ ":" + str + "%");
								}
							} else {
								textView.setText(host.navTab2.getText()
										.toString()
										+ ":(null)");
							}
						} else {
							// Other product types show the second value as parsed, with no scaling
							// and no percent sign.
							if (!TextUtils.isEmpty(nianhua)) {
								textView.setText(host.navTab2.getText()
										.toString()
										+ ":"
										+ (Double.parseDouble(nianhua)));
							} else {
								textView.setText(host.navTab2.getText()
										.toString()
										+ ":(null)");
							}
						}
					}
				}
			}
			// WRAP_CONTENT sizes the popup to its content, and the final false makes it
			// non-focusable.
			host.spareTooltip2 = new PopupWindow(
					contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			// Centred on the picked point.
			host.showCentredAt(host.spareTooltip2, x, y);
		} else {
			// On reuse the existing popup is shown at the new point first, and then its content
			// view is refreshed in place by the same rules as the first-use path.
			host.showCentredAt(host.spareTooltip2, x, y);
			TextView textView = (TextView) host.spareTooltip2.getContentView()
					.findViewById(R.id.text_messageBox);
			TextView dateView = (TextView) host.spareTooltip2.getContentView()
					.findViewById(R.id.first_dataTime);
			String date = null;
			for (int i = 0; i < markets.size(); i++) {
				date = host.formatDate(markets.get(i).valdate);
				if (date.equals(xs)) {
					dateView.setText(xs);
					String shouyi = null;
					String nianhua = null;
					if ("货币型".equals(host.productType)) {
						shouyi = markets.get(i).hf_incomeratio;
						nianhua = markets.get(i).incomeratio;
					} else if ("短期理财".equals(host.productType)) {
						shouyi = markets.get(i).hf_incomeratio;
						nianhua = markets.get(i).incomeratio;
					} else {
						shouyi = markets.get(i).pernetvalue;
						nianhua = markets.get(i).totalnetvalue;
					}
					if ("left".equals(mode)) {
						if (!TextUtils.isEmpty(shouyi)) {
							textView.setText(host.navTab1.getText()
									.toString()
									+ ":"
									+ (Double.parseDouble(shouyi)));
						} else {
							textView.setText(host.navTab1.getText()
									.toString()
									+ ":(null)");
						}
					} else {
						if ("货币型".equals(host.productType) || "短期理财".equals(host.productType)) {
							if (!TextUtils.isEmpty(nianhua)) {
								String str = (Double.parseDouble(nianhua)) * 100
										+ "";
								if (str.length() > 5) {
									textView.setText(host.navTab2.getText()
											.toString()
											+ ":"
											+ str.substring(0, 5) + "%");
								} else {
									textView.setText(host.navTab2.getText()
											.toString()
											+ ":" + str + "%");
								}
							} else {
								textView.setText(host.navTab2.getText()
										.toString()
										+ ":(null)");
							}
						} else {
							if (!TextUtils.isEmpty(nianhua)) {
								textView.setText(host.navTab2.getText()
										.toString()
										+ ":"
										+ (Double.parseDouble(nianhua)));
							} else {
								textView.setText(host.navTab2.getText()
										.toString()
										+ ":(null)");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Entries searched by date on every pick. The list is held by reference, so changes the caller
	 * makes to it show on the next pick.
	 */
	private final ArrayList<QueryMarket.Market> markets;
	/**
	 * The activity whose popups, views and product type this listener reads and writes.
	 */
	final ProductDetailActivity host;
	/**
	 * "left" selects the first value; any other string, including null, selects the second.
	 */
	private final String mode;

	ChartTooltipOne(ProductDetailActivity host,
			ArrayList<QueryMarket.Market> array, String mode) {
		this.host = host;
		this.markets = array;
		this.mode = mode;
	}
}
