/*
 * Shows a tooltip for the point selected on a curve by finding the market records whose formatted
 * valdate equals the point's x label and writing that date and a labelled value into a popup. The
 * popup is built and stored in the fragment's spareTooltip1 on first use, then reused and moved
 * with showCentredAt on later selections. side picks the series: "left" shows the first value
 * under navTab1's label, any other value shows the second under navTab2's label. productType picks
 * the fields: the two rate types read hf_incomeratio and incomeratio, all others read pernetvalue
 * and totalnetvalue.
 */
package cn.com.garbeNo.product;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryMarket.Market;
import cn.com.garbeNo.view.CurvePointListener;

import java.util.ArrayList;

class MarketPopupPositioner implements CurvePointListener {
	final ProductDetailActivity fragment;
	/**
	 * Raw list of Market records, cast on each read and matched against the selected x label by
	 * formatted date.
	 */
	private final ArrayList markets;
	/**
	 * Only "left" is tested; every other value shows the second series.
	 */
	private final String side;
	
	MarketPopupPositioner(ProductDetailActivity f,ArrayList markets,String side) {
		this.fragment = f;
		this.markets = markets;
		this.side = side;

	}	
	
	@Override
	public void onPointSelected(final float x, final float y,
			final String xValue, final double yValue) {

		// Clears the anchorView1 shade and closes tooltip1 before the market popup appears.
		fragment.anchorView1.setBackgroundColor(Color.TRANSPARENT);// overlay位置隐藏阴影
		fragment.tooltip1.dismiss();
		
		String returnText = "";


		// The first selection builds the popup view; later selections reuse the same PopupWindow.
		if (fragment.spareTooltip1 == null) {

			View detailView = View.inflate(fragment, R.layout.item_detailpop, null);
			TextView textView = (TextView) detailView.findViewById(R.id.price_text);
			TextView dateText = (TextView) detailView.findViewById(R.id.date_text);
			// Every record is checked, so if several share the formatted date, the last match's
			// text is the one shown.
			for (int i = 0; i < markets.size(); i++) {
				if (fragment.formatDate(((Market) markets.get(i)).valdate).equals(xValue)) {
					dateText.setText(xValue);
					String item1 = "";
					String item2 = "";
					// Both of these product types read the same two rate fields; every other type
					// reads the net value fields.
					if ("货币型".equals(fragment.productType)) {
						item1 = ((Market) markets.get(i)).hf_incomeratio;
						item2 = ((Market) markets.get(i)).incomeratio;
					} else if ("短期理财".equals(fragment.productType)) {
						item1 = ((Market) markets.get(i)).hf_incomeratio;
						item2 = ((Market) markets.get(i)).incomeratio;
					}else{
						item1 = ((Market) markets.get(i)).pernetvalue;
						item2 = ((Market) markets.get(i)).totalnetvalue;
					}
				
					if("left".equals(side)){
						if (!TextUtils.isEmpty(item1)) {
							// The value is printed through Double.parseDouble, so "1.2300" shows
							// as label:1.23; text that is not a number throws
							// NumberFormatException.
							returnText = new StringBuilder(String.valueOf(fragment.navTab1.getText()
									.toString())).append(":")
									.append(Double.parseDouble(item1)).toString();
						} else {
							// A null or empty value shows as the label followed by :(null).
							returnText = new StringBuilder(String.valueOf(fragment.navTab1.getText()
									.toString())).append(":(null)").toString();
						}
					}else{
					
						if ("货币型".equals(fragment.productType)
								|| "短期理财".equals(fragment.productType)) {
	
							if (!TextUtils.isEmpty(item2)) {
								// The rate is scaled to percent: 0.012345 becomes "1.2345..." and
								// is cut below to "1.234%".
								String value = String.valueOf(Double
										.parseDouble(item2) * 100);

								// Truncates rather than rounds; strings of five characters or
								// fewer, such as "2.5", are shown whole.
								if (value.length() > 5) {
									returnText = new StringBuilder(String.valueOf(fragment.navTab2
											.getText().toString())).append(":")
											.append(value.substring(0, 5))
											.append("%").toString();
								} else {
									returnText = new StringBuilder(String.valueOf(fragment.navTab2
											.getText().toString())).append(":")
											.append(value).append("%").toString();
								}
							} else {
								returnText = new StringBuilder(String.valueOf(fragment.navTab2
								.getText().toString())).append(":(null)").toString();
	
							}
	
						} else {
	
							// For all other types the second net value is shown unscaled, with no
							// percent sign.
							if (!TextUtils.isEmpty(item2)) {
								returnText = new StringBuilder(String.valueOf(fragment.navTab2
										.getText().toString()))
										.append(":")
										.append(Double.parseDouble(item2)).toString();
	
							} else {
								returnText = new StringBuilder(String.valueOf(fragment.navTab2
										.getText().toString()))
										.append(":(null)").toString();
							}
	
						}
					}
					textView.setText(returnText);
				}

			}

			// Created after the loop with focusable false, so it carries the text already set on
			// its views.
			fragment.spareTooltip1 = new PopupWindow(detailView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);

			fragment.showCentredAt(fragment.spareTooltip1, x, y);

		} else {
			// Shown again when dismissed, only moved when showing.
			fragment.showCentredAt(fragment.spareTooltip1, x, y);
			// Views are looked up in the stored popup's content, so that content must still be the
			// item_detailpop layout.
			TextView textView = (TextView) fragment.spareTooltip1.getContentView()
					.findViewById(R.id.price_text);
			TextView dateText = (TextView) fragment.spareTooltip1.getContentView()
					.findViewById(R.id.date_text);

			// Same matching and formatting as the first-use branch; a change to one must be made
			// in both.
			for (int i = 0; i < markets.size(); i++) {
	
				if (fragment.formatDate(((Market) markets.get(i)).valdate).equals(xValue)) {
					dateText.setText(xValue);
					String item1 = "";
					String item2 = "";
					if ("货币型".equals(fragment.productType)) {
						item1 = ((Market) markets.get(i)).hf_incomeratio;
						item2 = ((Market) markets.get(i)).incomeratio;
					} else if ("短期理财".equals(fragment.productType)) {
						item1 = ((Market) markets.get(i)).hf_incomeratio;
						item2 = ((Market) markets.get(i)).incomeratio;
					}else{
						item1 = ((Market) markets.get(i)).pernetvalue;
						item2 = ((Market) markets.get(i)).totalnetvalue;
					}
				
					if("left".equals(side)){
						if (!TextUtils.isEmpty(item1)) {
							returnText = new StringBuilder(String.valueOf(fragment.navTab1.getText()
									.toString())).append(":")
									.append(Double.parseDouble(item1)).toString();
						} else {
							returnText = new StringBuilder(String.valueOf(fragment.navTab1.getText()
									.toString())).append(":(null)").toString();
						}
					}else{
						if ("货币型".equals(fragment.productType)
								|| "短期理财".equals(fragment.productType)) {
	
							if (!TextUtils.isEmpty(item2)) {
								String value = String.valueOf(Double
										.parseDouble(item2) * 100);
	
								if (value.length() > 5) {
									returnText = new StringBuilder(String.valueOf(fragment.navTab2
											.getText().toString())).append(":")
											.append(value.substring(0, 5))
											.append("%").toString();
								} else {
									returnText = new StringBuilder(String.valueOf(fragment.navTab2
											.getText().toString())).append(":")
											.append(value).append("%").toString();
								}
							} else {
								returnText = new StringBuilder(String.valueOf(fragment.navTab2
								.getText().toString())).append(":(null)").toString();
	
							}
	
						} else {
	
							if (!TextUtils.isEmpty(item2)) {
								returnText = new StringBuilder(String.valueOf(fragment.navTab2
										.getText().toString()))
										.append(":")
										.append(Double.parseDouble(item2)).toString();
							} else {
								returnText = new StringBuilder(String.valueOf(fragment.navTab2
										.getText().toString()))
										.append(":(null)").toString();
							}
	
						}
					}

					// Only a matched point updates the text; with no match the popup keeps its
					// previous content at the new position.
					textView.setText(returnText);

				}
			}

		}
	}

}
