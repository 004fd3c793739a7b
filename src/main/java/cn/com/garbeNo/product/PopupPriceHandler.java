/*
 * Fills and positions one reusable date-and-value popup for touches on a chart, sharing popup
 * state through the owner's anchorView5, tooltip5 and spareTooltip5 fields. Each touch first
 * clears the anchor and hides tooltip5. The first touch then builds spareTooltip5 from the
 * order_plicy_popupwindow layout, and later touches reuse it. In both paths marketList is scanned
 * for entries whose formatted valdate equals the touched date, and the matching fields become the
 * popup text. The first touch writes the text before showing the popup; later touches place the
 * popup first and then rewrite the text.
 */
package cn.com.garbeNo.product;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryMarket.Market;
import cn.com.garbeNo.view.CurvePointListener;

import java.util.ArrayList;

/**
 * Chart point listener for one chart. It shows a small popup with the date and one value for the
 * touched point. When side is "left" it shows the navTab1 value; any other side shows the
 * navTab2 value.
 */
class PopupPriceHandler implements CurvePointListener {
    final ProductDetailActivity owner;
    /**
     * Raw list whose items are cast to Market on each read; a non-Market item would throw
     * ClassCastException inside the scan.
     */
    private final ArrayList marketList;
    /**
     * Compared against the "left" literal with equals, so a null side simply takes the navTab2
     * branches.
     */
    private final String side;

    PopupPriceHandler(ProductDetailActivity owner, ArrayList marketList, String side) {
        this.owner = owner;
        this.marketList = marketList;
        this.side = side;
    }

    // Money-market and short-term funds show yields as percentages; other funds show net values.
    @Override
    public void onPointSelected(float x, float y, String date, double value) {
        // Colour 0 is fully transparent and clears any highlight on the anchor; tooltip5 is
        // dismissed so it is not shown alongside the spare popup.
        owner.anchorView5.setBackgroundColor(0);
        owner.tooltip5.dismiss();
        // Null only until the first touch builds the popup; every later touch reuses it through
        // the path further down.
        if (owner.spareTooltip5 == null) {
            // Inflated with no parent, since the PopupWindow created below becomes the holder of
            // this view.
            View priceView = View.inflate(owner, R.layout.order_plicy_popupwindow, null);
            TextView tvPolicy = (TextView) priceView.findViewById(R.id.tv_policy);
            TextView tvPolicysDate = (TextView) priceView.findViewById(R.id.tv_policy_title);
            // The scan does not stop at a match, so if two entries format to the same date the
            // later one's text remains; with no match the views keep their layout text.
            for (int i = 0; i < marketList.size(); i++) {
                if (owner.formatDate(((Market) marketList.get(i)).valdate).equals(date)) {
                    tvPolicysDate.setText(date);
                    String hfValue = "";
                    String fundValue = "";
                    // The two escaped product type strings read the income ratio fields; every
                    // other type reads pernetvalue and totalnetvalue.
                    if ("\u8d27\u5e01\u578b".equals(owner.productType)) {
                        hfValue = ((Market) marketList.get(i)).hf_incomeratio;
                        fundValue = ((Market) marketList.get(i)).incomeratio;
                    } else if ("\u77ed\u671f\u7406\u8d22".equals(owner.productType)) {
                        hfValue = ((Market) marketList.get(i)).hf_incomeratio;
                        fundValue = ((Market) marketList.get(i)).incomeratio;
                    } else {
                        hfValue = ((Market) marketList.get(i)).pernetvalue;
                        fundValue = ((Market) marketList.get(i)).totalnetvalue;
                    }
                    // The left side always uses the navTab1 label and shows hfValue unscaled,
                    // whatever the product type.
                    if ("left".equals(side)) {
                        if (!TextUtils.isEmpty(hfValue)) {
                            // Parsing and then concatenating normalises the text, so "1.2300"
                            // shows as 1.23; non-numeric text throws NumberFormatException.
                            tvPolicy.setText(String.valueOf(owner.navTab1.getText().toString()) + ":" + Double.parseDouble(hfValue));
                        } else {
                            tvPolicy.setText(String.valueOf(owner.navTab1.getText().toString()) + ":(null)");
                        }
                    } else if ("\u8d27\u5e01\u578b".equals(owner.productType) || "\u77ed\u671f\u7406\u8d22".equals(owner.productType)) {
                        if (!TextUtils.isEmpty(fundValue)) {
                            // The ratio is multiplied by 100 and cut to its first five characters
                            // without rounding: 0.123456 shows as "12.34%", while 0.5 gives "50.0"
                            // and shows as "50.0%".
                            String v = String.valueOf(Double.parseDouble(fundValue) * 100.0d);
                            if (v.length() > 5) {
                                tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":" + v.substring(0, 5) + "%");
                            } else {
                                tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":" + v + "%");
                            }
                        } else {
                            tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":(null)");
                        }
                    } else if (!TextUtils.isEmpty(fundValue)) {
                        // Other product types on the right side show the parsed total value with
                        // no scaling or percent sign.
                        tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":" + Double.parseDouble(fundValue));
                    } else {
                        tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":(null)");
                    }
                }
            }
            // Wrap-content size; false keeps the popup from taking focus.
            owner.spareTooltip5 = new PopupWindow(priceView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
            // Returns here because the text is already filled; the refill path below is only for
            // the reused popup.
            owner.showCentredAt(owner.spareTooltip5, x, y);
            return;
        }
        // A visible popup is moved in place; a dismissed popup is shown again at the new point.
        owner.showCentredAt(owner.spareTooltip5, x, y);
        // The reused popup's views are looked up again from its content view on each touch rather
        // than kept in fields.
        TextView tvPolicy = (TextView) owner.spareTooltip5.getContentView().findViewById(R.id.tv_policy);
        TextView tvPolicysDate = (TextView) owner.spareTooltip5.getContentView().findViewById(R.id.tv_policy_title);
        for (int i = 0; i < marketList.size(); i++) {
            if (owner.formatDate(((Market) marketList.get(i)).valdate).equals(date)) {
                tvPolicysDate.setText(date);
                String hfValue = "";
                String fundValue = "";
                if ("\u8d27\u5e01\u578b".equals(owner.productType)) {
                    hfValue = ((Market) marketList.get(i)).hf_incomeratio;
                    fundValue = ((Market) marketList.get(i)).incomeratio;
                } else if ("\u77ed\u671f\u7406\u8d22".equals(owner.productType)) {
                    hfValue = ((Market) marketList.get(i)).hf_incomeratio;
                    fundValue = ((Market) marketList.get(i)).incomeratio;
                } else {
                    hfValue = ((Market) marketList.get(i)).pernetvalue;
                    fundValue = ((Market) marketList.get(i)).totalnetvalue;
                }
                if ("left".equals(side)) {
                    if (!TextUtils.isEmpty(hfValue)) {
                        tvPolicy.setText(String.valueOf(owner.navTab1.getText().toString()) + ":" + Double.parseDouble(hfValue));
                    } else {
                        tvPolicy.setText(String.valueOf(owner.navTab1.getText().toString()) + ":(null)");
                    }
                } else if ("\u8d27\u5e01\u578b".equals(owner.productType) || "\u77ed\u671f\u7406\u8d22".equals(owner.productType)) {
                    if (!TextUtils.isEmpty(fundValue)) {
                        String v1 = String.valueOf(Double.parseDouble(fundValue) * 100.0d);
                        if (v1.length() > 5) {
                            tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":" + v1.substring(0, 5) + "%");
                        } else {
                            tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":" + v1 + "%");
                        }
                    } else {
                        tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":(null)");
                    }
                } else if (!TextUtils.isEmpty(fundValue)) {
                    tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":" + Double.parseDouble(fundValue));
                } else {
                    tvPolicy.setText(String.valueOf(owner.navTab2.getText().toString()) + ":(null)");
                }
            }
        }
    }
}
