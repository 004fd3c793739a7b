/*
 * Shows one fund's details and history charts. initView reads the product type and fund record
 * from the intent, fills the header and loads one month through loadMarketData. That parser
 * refills the shared marketList and picks one of six charts from the period (1, 3 or 12 months)
 * and curveSide. Each showCurveN hides the other charts and popups, renderCurveN derives the axis
 * range, labels and data, and showTooltipN adds popups and re-enters showCurveN once through a
 * counter. The buy buttons check login, risk assessment and fund state in order, then parse the
 * seven-day yield to open the save screen or a dialog.
 */
package cn.com.garbeNo.product;

import com.google.gson.Gson;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.DisplayConfig;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.FundValSelect;
import cn.com.garbeNo.bean.QueryMarket;
import cn.com.garbeNo.bean.QueryNetvalue;
import cn.com.garbeNo.bean.QueryQrnhsylBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.ActionDialog;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.DensityUtil;
import cn.com.garbeNo.view.MyCurveView;
import com.lantemex.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情
 */
public class ProductDetailActivity extends BaseActivity {

	/**
	 * initView and handleClick use these views directly without looking them up, so each must
	 * already be bound when initView runs.
	 */
	protected TextView titleView;
	protected TextView subtitleView;
	protected TextView changeView;
	protected TextView valueView;
	protected TextView selectedTabView;
	protected TextView dateView;
	protected TextView labelView1;
	protected TextView labelView2;
	protected TextView periodTab1;
	protected TextView periodTab2;
	protected TextView periodTab3;
	protected TextView navTab1;
	protected TextView navTab2;
	protected Button subscribeButton;
	protected Button secondaryButton;
	protected TextView titleNameView;
	protected LinearLayout chartLayout1;
	protected LinearLayout chartLayout2;
	protected RelativeLayout infoLayout;
	protected ImageView logoView;
	protected ImageButton backButton;
	
	/**
	 * Six charts, one per period and side. Charts 1 and 2 are for one month, 3 and 4 for three
	 * months, and 5 and 6 for twelve. Odd-numbered charts belong to the left tab and even-numbered
	 * ones to the right, as handleClick and handleMarketResponse map them.
	 */
	protected MyCurveView curveView1;
	protected MyCurveView curveView2;
	protected MyCurveView curveView3;
	protected MyCurveView curveView4;
	protected MyCurveView curveView5;
	protected MyCurveView curveView6;

	/**
	 * initView inflates this into rightContentFrameLayout. showCentredAt passes it to
	 * showAtLocation, so it must not be used there before initView has run.
	 */
	private View contentView;
	
	/** 气泡 */
	PopupWindow tooltip1 = null;
	/**
	 * Each spare popup is dismissed next to its matching tooltip in the back handler, in every
	 * showCurveN and in onDestroy, each time behind a null check.
	 */
	PopupWindow spareTooltip1;
	/**
	 * tooltipN starts null and is assigned in showTooltipN, first to the thin anchor popup and
	 * then to the label popup. The null checks elsewhere cover calls made before that chart was
	 * ever drawn.
	 */
	PopupWindow tooltip2 = null;
	PopupWindow spareTooltip2;
	PopupWindow tooltip3 = null;
	PopupWindow spareTooltip3;
	PopupWindow tooltip4 = null;
	PopupWindow spareTooltip4;
	PopupWindow tooltip5 = null;
	PopupWindow spareTooltip5;
	PopupWindow tooltip6 = null;
	PopupWindow spareTooltip6;

	// 是否已显示气泡
	protected int tooltipCount1 = 0;
	/**
	 * Counts passes through showTooltipN for each chart. Between outside calls each value is back
	 * to 0. It is 1 only while the nested second render runs, as traced in showTooltip1.
	 */
	protected int tooltipCount2 = 0;
	protected int tooltipCount3 = 0;
	protected int tooltipCount4 = 0;
	protected int tooltipCount5 = 0;
	protected int tooltipCount6 = 0;

	// 气泡高宽配置
	private int tooltipWidth = (int) (150.0F * DisplayConfig.DENSITY / 240.0F);
	/**
	 * Both tooltip sizes are scaled from a base of 240 and read once when the activity is created,
	 * so DisplayConfig.DENSITY must already be set. A density of 240 gives 150 by 85, and 160
	 * gives 100 by 56 after truncation.
	 */
	private int tooltipHeight = (int) (85.0F * DisplayConfig.DENSITY / 240.0F);

	// 气泡最底部的view
	View anchorView1 = null;
	/**
	 * anchorViewN stays null until showTooltipN first runs. showCurveN uses that null to skip
	 * dismissing popups and hiding charts on the very first render of chart N.
	 */
	View anchorView2 = null;
	View anchorView3 = null;
	View anchorView4 = null;
	View anchorView5 = null;
	View anchorView6 = null;

	// 曲线方向,默认左边
	protected String curveSide = "left";

	// 产品类型
	protected String productType = "";

	// 基金代码
	protected String fundCode = "";

	// 买入方式
	protected String buyMode = "";

	// 七日年化收益
	protected QueryQrnhsylBean.QiriNianhuaShouyi qiriInfo;
	/**
	 * Read from the launching intent under "fundTypeList". initView, canSubscribe, canFixedInvest
	 * and the yield parser all dereference it, so it must be present. canSubscribe and
	 * canFixedInvest also write "0" into its fundstate when that is blank.
	 */
	protected FundValSelect.FundTypeList fundTypeInfo;

	/**
	 * Records of the period last loaded. handleMarketResponse replaces its contents in place. Each
	 * renderCurveN reads it in list order, which is also the x-axis order.
	 */
	protected ArrayList<QueryMarket.Market> marketList = new ArrayList<QueryMarket.Market>();

	// 起始日期、结束日期
	protected int startDate = -1;
	/**
	 * Both stay -1 until set elsewhere. loadMarketData sends them as text only when asked for
	 * period -1, so -1 would be sent as is if they were never set.
	 */
	protected int endDate = -1;

	// 累计总收益
	protected double totalIncome = 0;

	// 七日年化收益json数据
	protected String qiriJson = "";

	// 公用Dialog
	protected AlertMessageDialog alertDialog;
	/**
	 * Each risk-check dialog built in handleClick, handleNetValueResponse and onActivityResult is
	 * stored in alertDialog, replacing the previous reference.
	 */
	protected ActionDialog actionDialog;

	// 可认购
	protected boolean subscribable = false;

	// 可定投
	protected boolean fixedInvestable = false;
	
	protected boolean visibleFlag = true;
	
	/**
	 * Set in onDestroy. It is checked in showCurveN, renderCurveN and handleMarketResponse, so no
	 * chart is rendered and no tooltip is opened afterwards.
	 */
	protected boolean destroyed = false;

	/**
	 * 选择日期
	 */
	protected DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
			ProductDetailActivity.this);
	/**
	 * 日期选择
	 */
	protected DatePickerDialog.OnDateSetListener datePickedListener = new DatePickedListener(
			ProductDetailActivity.this);

	/**
	 * Rebuilt by handleNetValueResponse on each successful parse from fundTypeInfo and the yield
	 * body, then passed to the save screen.
	 */
	protected QueryNetvalue.FundInfo netValueInfo;

	/**
	 * The month count of the bold period tab: 1, 3 or 12. handleClick combines it with curveSide
	 * to choose a chart, and any other value selects none.
	 */
	protected int selectedPeriod = 1;
	
	/**
	 * Raw display size in pixels, read in initView. showTooltipN chooses the popup offsets by
	 * exact heights and the label popup size by height and width.
	 */
	public int screenWidth;
	public int screenHeight;

	/**
	 * Returns null until initView has inflated the info layout.
	 */
	public View getContentView() {
		return contentView;
	}

	/**
	 * Shows the popup centred on the point, or moves it there when it shows already. A
	 * wrap-content popup reports no size of its own, so its content is measured; -1 in the update
	 * keeps its width and height.
	 */
	void showCentredAt(PopupWindow popup, float x, float y) {
		View content = popup.getContentView();
		content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The float point is truncated to int before half of each measured size is subtracted. For
		// example, x 300, y 200 and content 100 by 40 place the popup at left 250 and top 180.
		int left = (int) x - content.getMeasuredWidth() / 2;
		int top = (int) y - content.getMeasuredHeight() / 2;
		if (popup.isShowing()) {
			popup.update(left, top, -1, -1);
		} else {
			// contentView only supplies the window to attach to, so initView must have added it.
			// With NO_GRAVITY, left and top count from the window's top left.
			popup.showAtLocation(contentView, Gravity.NO_GRAVITY, left, top);
		}
	}

	/**
	 * Fills curveView1 from the records in list order. For 货币型 and 短期理财, the left side reads
	 * hf_incomeratio and the right side reads incomeratio. Other types read pernetvalue and
	 * totalnetvalue. The list is walked twice: once for sorted values that set the axis range, and
	 * once for the date-to-value map. A non-numeric value throws NumberFormatException here, which
	 * this method does not catch.
	 */
	private void renderCurve1(final ArrayList<QueryMarket.Market> marketList,
			String curveSide) {
		// Both branches make the chart visible again after showCurve1 set it INVISIBLE.
		curveView1.setVisibility(View.VISIBLE);
		List<Double> listData = new ArrayList<Double>();
		double pernetvalue = 0.0;
		double totalnetvalue = 0.0;
		double yshowValue;
		// A blank value repeats the last one parsed on the same side, starting from 0.0. Left
		// texts "1.2", "", "1.3" give 1.2, 1.2, 1.3, and a leading blank gives 0.0.
		for (int i = 0; i < marketList.size(); i++) {
			String leftData;
			String rightData;
			if ("货币型".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else if ("短期理财".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else {
				leftData = marketList.get(i).pernetvalue;
				rightData = marketList.get(i).totalnetvalue;
			}
			if ("left".equals(curveSide)) {
				if (!TextUtils.isEmpty(leftData)) {
					pernetvalue = Double.parseDouble(leftData);
					listData.add(pernetvalue);
				} else {
					listData.add(pernetvalue);
				}
			} else {
				if (!TextUtils.isEmpty(rightData)) {
					totalnetvalue = Double.parseDouble(rightData);
					listData.add(totalnetvalue);
				} else {
					listData.add(totalnetvalue);
				}
			}
		}
		// Sorting serves only the range, since min and max are read at the two ends below. The
		// drawn data is rebuilt in record order.
		Collections.sort(listData);
		// Reached only when marketList is empty, because every record adds one value. The axis is
		// fixed at 0 to 1 in steps of 0.2 and the x labels are two blanks. No data map, listener
		// or tooltip is set on this path.
		if (listData.size() < 1) {
			// 数据为空时当作0来处理
			curveView1.setYMinValue(0);
			curveView1.setYMaxValue(1);
			double yratio = (1.0 - 0.0) / 5.0;
			curveView1.setYRatio(yratio);
			String yshowTextA[] = new String[6];
			// Labels step down from 1 by 0.2. After the rounding below they read 1.00, 0.80, 0.60,
			// 0.40, 0.20 and 0.00; the last comes from a tiny leftover of repeated subtraction.
			yshowValue = 1;
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(yshowValue);
					yshowValue = yshowValue - yratio;
				}
			}
			// Each label is rounded to three decimals, and one 0 is appended when the text is
			// under five characters. So 0.8 becomes "0.80" and 12.5 becomes "12.50", while 1.235
			// and 100.0 stay as they are.
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView1.setYshowText(yshowTextA);
			String xshowTextA[] = new String[2];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = "";
			}
			curveView1.setXshowText(xshowTextA);
			curveView1.setXLength(20);
			curveView1.setCurveColor(0xff2B6ADC);
			curveView1.setLineColor(getResources().getColor(R.color.char_bg));
			curveView1.measureAsync();
		} else {
			// Distinct ends are widened by 2 percent, so values from 1.0 to 1.2 give an axis from
			// 0.98 to 1.224. Equal ends first move apart by 0.5 each, so an all-1.0 list gives
			// 0.49 to 1.53.
			double min = listData.get(0);
			double max = listData.get(listData.size() - 1);
			if (min != max) {
				max *= 1.02;
				min *= 0.98;
			} else {
				max += 0.5;
				min -= 0.5;
				max *= 1.02;
				min *= 0.98;
			}
			curveView1.setYMinValue(min);
			curveView1.setYMaxValue(max);

			// Five equal steps span the range, giving six labels from max down to min. Continuing
			// the 0.98 to 1.224 example, the step is 0.0488 and the labels are 1.224, 1.175,
			// 1.126, 1.078, 1.029, 0.980.
			double yratio = (max - min) / 5;
			curveView1.setYRatio(yratio);

			// 定义一个有序的HsahMap
			LinkedHashMap<String, Double> valueMap = new LinkedHashMap<String, Double>();
			double pernetvalue1 = 0.0;
			double totalnetvalue2 = 0.0;
			// This pass repeats the first pass's field choice and blank fallback, so each map
			// value equals the matching unsorted value from the first pass.
			for (int i = 0; i < marketList.size(); i++) {
				String leftData;
				String rightData;
				if ("货币型".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else if ("短期理财".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else {
					leftData = marketList.get(i).pernetvalue;
					rightData = marketList.get(i).totalnetvalue;
				}

				if ("left".equals(curveSide)) {
					if (!TextUtils.isEmpty(leftData)) {
						pernetvalue1 = Double.valueOf(leftData);
						yshowValue = pernetvalue1;
					} else {
						yshowValue = pernetvalue1;
					}
				} else {
					if (!TextUtils.isEmpty(rightData)) {
						totalnetvalue2 = Double.valueOf(rightData);
						yshowValue = totalnetvalue2;
					} else {
						yshowValue = totalnetvalue2;
					}

				}
				valueMap.put(formatDate(marketList.get(i).valdate), yshowValue);
			}
			curveView1.setData(valueMap);

			// The loop decrements max itself, so after it max no longer holds the top of the axis.
			String yshowTextA[] = new String[6];
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(max);
					max = max - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView1.setYshowText(yshowTextA);

			// One x label per record in record order. Duplicate dates therefore appear here more
			// than once, although the map keeps a single entry for them.
			String xshowTextA[] = new String[marketList.size()];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = formatDate(marketList.get(i).valdate);
			}
			curveView1.setXshowText(xshowTextA);
			curveView1.setXLength(20);
			curveView1.setCurveColor(0xff2B6ADC);
			curveView1.setLineColor(getResources().getColor(R.color.char_bg));

			// 初始化
			MarketPopupPositioner tooltip = new MarketPopupPositioner(
					ProductDetailActivity.this, marketList, curveSide);
			// The listener object is built either way. It is attached, together with the measure
			// request and the tooltip, only while the activity is alive.
			if (!destroyed) {
				curveView1.setOnChangeListener(tooltip);
				curveView1.measureAsync();
				showTooltip1(marketList, curveSide);
			}
		}
	}

	/**
	 * 显示详情1气泡
	 * 
	 * @param marketList
	 * @param curveSide
	 */
	private void showTooltip1(List<QueryMarket.Market> marketList,
			String curveSide) {
		// Places a 2-pixel-wide transparent popup holding anchorView1 at the right edge of
		// curveView1, then builds the label popup from the last record and runs the render
		// counter. marketList must not be empty; renderCurve1 ensures this by calling here only
		// from its non-empty branch. Sizes come from the chart's current layout, so they are 0
		// before it has been laid out.
		anchorView1 = new View(this);
		ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(1, curveView1.getHeight());
		anchorView1.setLayoutParams(lp1);
		anchorView1.setBackgroundColor(0x00000000);

		// The popup is 2 pixels wide and as tall as the chart less its margin, truncated to int.
		// Its getHeight below returns that value.
		tooltip1 = new PopupWindow(anchorView1, 2,
				curveView1.getHeight() - (int) curveView1.margin, false);
		tooltip1.setBackgroundDrawable(new BitmapDrawable());

		// dpToPixels receives the chart's pixel height. The result is used only on 480-high
		// screens, where it is the whole lift.
		int px = DensityUtil.dpToPixels(this, curveView1.getHeight());
		// The x offset equals the chart width, so the popup starts at the chart's right edge; the
		// negative y offset lifts it. The branches test exact heights, except for the range above
		// 1180 up to 1280. Example at 854 with a 400-pixel chart and a 360-pixel popup: -(((854 -
		// 400) / 2 + 360 / 3) - 10) = -(227 + 120 - 10) = -337, using integer division.
		if (screenHeight == 854) {
			tooltip1.showAsDropDown(curveView1, curveView1.getWidth(),
					-(((screenHeight - curveView1.getHeight()) / 2
							+ tooltip1.getHeight() / 3) - 10));
		} else if (screenHeight == 480) {
			tooltip1.showAsDropDown(curveView1, curveView1.getWidth() - 1,
					-px);
		} else if (screenHeight == 800) {
			tooltip1.showAsDropDown(curveView1, curveView1.getWidth(),
					-(((screenHeight - curveView1.getHeight()) / 2
							+ tooltip1.getHeight() / 3) - 80));
		} else if (screenHeight <= 1280 && screenHeight > 1180) {
			tooltip1.showAsDropDown(curveView1, curveView1.getWidth(),
					-(((screenHeight - curveView1.getHeight()) / 2
							+ tooltip1.getHeight() / 3) + 123));
		} else if (screenHeight == 1024) {
			tooltip1.showAsDropDown(curveView1, curveView1.getWidth(),
					-(((screenHeight - curveView1.getHeight()) / 2
							+ tooltip1.getHeight() / 3) + 60));
		} else {
			tooltip1.showAsDropDown(curveView1, curveView1.getWidth(),
					-(((screenHeight - curveView1.getHeight()) / 2
							+ tooltip1.getHeight() / 3) + 17));
		}

		// The label popup inflates its own copy of the layout. Each later setText replaces the
		// previous one, so the text left in place is the last call of the branch taken.
		View layoutView = View.inflate(this, R.layout.popup_amount, null);
		TextView label = (TextView) layoutView.findViewById(R.id.label);
		// For 货币型 and 短期理财, the final text is incomeratio times 100 with a percent sign, so "0.5"
		// shows 50.0%. Other types end with totalnetvalue parsed, so "1.2340" shows 1.234. Every
		// parse still runs even when its text is replaced, so a null or non-numeric field in any
		// of them throws NumberFormatException out of this method.
		if ("货币型".equals(productType)) {
			label.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("货币型".equals(productType)) {
				label.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else if ("短期理财".equals(productType)) {
			label.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("短期理财".equals(productType)) {
				label.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else {
			label.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).pernetvalue)));
			if ("货币型".equals(productType) || "短期理财".equals(productType)) {
				label.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue) * 100
						+ "%");
			} else {
				label.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue));
			}
		}
		// From here on tooltip1 refers to the label popup, which this method sizes but does not
		// show. Dismiss calls on tooltip1 elsewhere act on this popup. The size is 90 by 50 on
		// 480-high screens, 240 by 95 from 720 pixels wide, and tooltipWidth by tooltipHeight
		// otherwise.
		// The anchor popup is dismissed before its field takes the label popup, so no window is
		// left shown.
		tooltip1.dismiss();
		if (screenHeight == 480) {
			tooltip1 = new PopupWindow(layoutView, 90, 50, false);
		} else if (screenWidth >= 720) {
			tooltip1 = new PopupWindow(layoutView, 240, 95, false);
		} else {
			tooltip1 = new PopupWindow(layoutView, tooltipWidth, tooltipHeight,
					false);
		}
		// On the first pass the counter becomes 1 and showCurve1 is re-entered. That call now
		// finds anchorView1 set, so it dismisses every popup, hides the other charts and renders
		// again. The nested pass raises the counter to 2, resets it to 0 and returns, so each
		// outside call renders the chart twice.
		tooltipCount1++;
		if (tooltipCount1 == 1) {
			showCurve1();
		} else {
			tooltipCount1 = 0;
		}

	}

	/**
	 * Same steps as renderCurve1 for curveView2, the one-month chart of the right tab. The side it
	 * receives selects the fields, so with "right" it plots incomeratio or totalnetvalue. Its
	 * listener is a ChartTooltipOne built over the same list.
	 */
	private void renderCurve2(final ArrayList<QueryMarket.Market> marketList,
			String curveSide) {
		curveView2.setVisibility(View.VISIBLE);
		List<Double> listData = new ArrayList<Double>();
		double pernetvalue = 0.0;
		double totalnetvalue = 0.0;
		double yshowValue;
		for (int i = 0; i < marketList.size(); i++) {
			String leftData;
			String rightData;
			if ("货币型".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else if ("短期理财".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else {
				leftData = marketList.get(i).pernetvalue;
				rightData = marketList.get(i).totalnetvalue;
			}
			// With side "right", texts "2.0", "", "" add 2.0 three times. The sorted ends then
			// match, and the equal-value branch below applies.
			if ("left".equals(curveSide)) {
				if (!TextUtils.isEmpty(leftData)) {
					pernetvalue = Double.parseDouble(leftData);
					listData.add(pernetvalue);
				} else {
					listData.add(pernetvalue);
				}
			} else {
				if (!TextUtils.isEmpty(rightData)) {
					totalnetvalue = Double.parseDouble(rightData);
					listData.add(totalnetvalue);
				} else {
					listData.add(totalnetvalue);
				}
			}
		}
		Collections.sort(listData);
		if (listData.size() < 1) {// 数据为空时当作0来处理

			curveView2.setYMinValue(0);
			curveView2.setYMaxValue(1);
			double yratio = (1.0 - 0.0) / 5.0;
			curveView2.setYRatio(yratio);
			String yshowTextA[] = new String[6];
			yshowValue = 1;
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(yshowValue);
					yshowValue = yshowValue - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView2.setYshowText(yshowTextA);
			String xshowTextA[] = new String[2];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = "";
			}
			curveView2.setXshowText(xshowTextA);
			curveView2.setXLength(20);
			curveView2.setCurveColor(0xff2B6ADC);
			curveView2.setLineColor(getResources().getColor(R.color.char_bg));
			curveView2.measureAsync();
		} else {
			// In the all-2.0 case the ends become 2.5 and 1.5, then 2.55 and 1.47 after the 2
			// percent widening.
			double min = listData.get(0);
			double max = listData.get(listData.size() - 1);
			if (min != max) {
				max *= 1.02;
				min *= 0.98;
			} else {
				max += 0.5;
				min -= 0.5;
				max *= 1.02;
				min *= 0.98;
			}
			curveView2.setYMinValue(min);
			curveView2.setYMaxValue(max);

			// For 1.47 to 2.55 the step is 0.216, and the labels become 2.550, 2.334, 2.118,
			// 1.902, 1.686, 1.470 after rounding and padding.
			double yratio = (max - min) / 5;
			curveView2.setYRatio(yratio);
			LinkedHashMap<String, Double> valueMap = new LinkedHashMap<String, Double>();
			double pernetvalue1 = 0.0;
			double totalnetvalue2 = 0.0;
			for (int i = 0; i < marketList.size(); i++) {
				String leftData;
				String rightData;
				if ("货币型".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else if ("短期理财".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else {
					leftData = marketList.get(i).pernetvalue;
					rightData = marketList.get(i).totalnetvalue;
				}

				if ("left".equals(curveSide)) {
					if (!TextUtils.isEmpty(leftData)) {
						pernetvalue1 = Double.valueOf(leftData);
						yshowValue = pernetvalue1;
					} else {
						yshowValue = pernetvalue1;
					}
				} else {
					if (!TextUtils.isEmpty(rightData)) {
						totalnetvalue2 = Double.valueOf(rightData);
						yshowValue = totalnetvalue2;
					} else {
						yshowValue = totalnetvalue2;
					}

				}
				// Same date keying as renderCurve1, so the map may hold fewer entries than
				// xshowTextA has labels.
				valueMap.put(formatDate(marketList.get(i).valdate), yshowValue);
			}
			curveView2.setData(valueMap);

			String yshowTextA[] = new String[6];
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(max);
					max = max - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView2.setYshowText(yshowTextA);

			String xshowTextA[] = new String[marketList.size()];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = formatDate(marketList.get(i).valdate);
			}
			curveView2.setXshowText(xshowTextA);
			curveView2.setXLength(20);
			curveView2.setCurveColor(0xff2B6ADC);
			curveView2.setLineColor(getResources().getColor(R.color.char_bg));

			// 初始化
			ChartTooltipOne tooltip = new ChartTooltipOne(
					ProductDetailActivity.this, marketList, curveSide);
			// On an outside call this branch runs twice, because showTooltip2 re-enters showCurve2
			// once through its counter.
			if (!destroyed) {
				curveView2.setOnChangeListener(tooltip);
				curveView2.measureAsync();
				showTooltip2(marketList, curveSide);
			}
		}
	}

	/**
	 * 显示详情二气泡
	 * 
	 * @param marketList
	 * @param curveSide
	 */
	private void showTooltip2(List<QueryMarket.Market> marketList,
			String curveSide) {
		// Mirrors showTooltip1 using curveView2, anchorView2, tooltip2 and tooltipCount2.
		// marketList must hold at least one record, because the label reads its last element.
		anchorView2 = new View(this);
		ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(1, curveView2.getHeight());
		anchorView2.setLayoutParams(lp1);
		anchorView2.setBackgroundColor(0x00000000);

		tooltip2 = new PopupWindow(anchorView2, 2,
				curveView2.getHeight() - (int) curveView2.margin, false);
		tooltip2.setBackgroundDrawable(new BitmapDrawable());

		int px = DensityUtil.dpToPixels(this, curveView2.getHeight());
		if (screenHeight == 854) {
			tooltip2.showAsDropDown(curveView2, curveView2.getWidth(),
					-(((screenHeight - curveView2.getHeight()) / 2
							+ tooltip2.getHeight() / 3) - 10));
		} else if (screenHeight == 480) {
			tooltip2.showAsDropDown(curveView2, curveView2.getWidth() - 1,
					-px);
		} else if (screenHeight == 800) {
			// Example at height 800 with a 300-pixel chart and a 280-pixel popup: -(((800 - 300) /
			// 2 + 280 / 3) - 80) = -(250 + 93 - 80) = -263.
			tooltip2.showAsDropDown(curveView2, curveView2.getWidth(),
					-(((screenHeight - curveView2.getHeight()) / 2
							+ tooltip2.getHeight() / 3) - 80));
		} else if (screenHeight <= 1280 && screenHeight > 1180) {
			tooltip2.showAsDropDown(curveView2, curveView2.getWidth(),
					-(((screenHeight - curveView2.getHeight()) / 2
							+ tooltip2.getHeight() / 3) + 123));
		} else if (screenHeight == 1024) {
			tooltip2.showAsDropDown(curveView2, curveView2.getWidth(),
					-(((screenHeight - curveView2.getHeight()) / 2
							+ tooltip2.getHeight() / 3) + 60));
		} else {
			tooltip2.showAsDropDown(curveView2, curveView2.getWidth(),
					-(((screenHeight - curveView2.getHeight()) / 2
							+ tooltip2.getHeight() / 3) + 17));
		}

		View layoutView2 = View.inflate(this, R.layout.popup_amount, null);
		TextView label2 = (TextView) layoutView2.findViewById(R.id.label);
		if ("货币型".equals(productType)) {
			label2.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("货币型".equals(productType)) {
				label2.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label2.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else if ("短期理财".equals(productType)) {
			// For 短期理财 the hf_incomeratio text is replaced at once. An incomeratio of "0.25" ends
			// as 25.0%.
			label2.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("短期理财".equals(productType)) {
				label2.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label2.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else {
			label2.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).pernetvalue)));
			if ("货币型".equals(productType) || "短期理财".equals(productType)) {
				label2.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue) * 100
						+ "%");
			} else {
				label2.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue));
			}
		}
		// The anchor popup is dismissed before the field is reassigned to the label popup, which
		// is sized but not shown here.
		tooltip2.dismiss();
		if (screenHeight == 480) {
			tooltip2 = new PopupWindow(layoutView2, 90, 50, false);
		} else if (screenWidth >= 720) {
			tooltip2 = new PopupWindow(layoutView2, 240, 95, false);
		} else {
			tooltip2 = new PopupWindow(layoutView2, tooltipWidth, tooltipHeight,
					false);
		}
		// The counter is 1 only on the first pass of an outside showCurve2 call. The nested pass
		// sees 2 and clears it.
		tooltipCount2++;
		if (tooltipCount2 == 1) {
			showCurve2();
		} else {
			tooltipCount2 = 0;
		}

	}

	/**
	 * Same steps for curveView3, the three-month chart of the left tab, reached when the period is
	 * 3. Its listener is a ChartTooltipTwo.
	 */
	private void renderCurve3(final ArrayList<QueryMarket.Market> marketList,
			String curveSide) {
		curveView3.setVisibility(View.VISIBLE);
		List<Double> listData = new ArrayList<Double>();
		double pernetvalue = 0.0;
		double totalnetvalue = 0.0;
		double yshowValue;
		for (int i = 0; i < marketList.size(); i++) {
			String leftData;
			String rightData;
			if ("货币型".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else if ("短期理财".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else {
				leftData = marketList.get(i).pernetvalue;
				rightData = marketList.get(i).totalnetvalue;
			}
			if ("left".equals(curveSide)) {
				if (!TextUtils.isEmpty(leftData)) {
					pernetvalue = Double.parseDouble(leftData);
					listData.add(pernetvalue);
				} else {
					listData.add(pernetvalue);
				}
			} else {
				if (!TextUtils.isEmpty(rightData)) {
					totalnetvalue = Double.parseDouble(rightData);
					listData.add(totalnetvalue);
				} else {
					listData.add(totalnetvalue);
				}
			}
		}
		Collections.sort(listData);
		// An empty three-month response reaches this branch through handleMarketResponse, which
		// clears marketList and shows a toast before calling showCurve3.
		if (listData.size() < 1) {// 数据为空时当作0来处理

			curveView3.setYMinValue(0);
			curveView3.setYMaxValue(1);
			double yratio = (1.0 - 0.0) / 5.0;
			curveView3.setYRatio(yratio);
			String yshowTextA[] = new String[6];
			yshowValue = 1;
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(yshowValue);
					yshowValue = yshowValue - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView3.setYshowText(yshowTextA);
			String xshowTextA[] = new String[2];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = "";
			}
			curveView3.setXshowText(xshowTextA);
			curveView3.setXLength(20);
			curveView3.setCurveColor(0xff2B6ADC);
			curveView3.setLineColor(getResources().getColor(R.color.char_bg));
			curveView3.measureAsync();
		} else {
			// Distinct values from 0.5 to 0.6 give an axis from 0.49 to 0.612 with a step of
			// 0.0244. The labels are 0.612, 0.588, 0.563, 0.539, 0.514, 0.490.
			double min = listData.get(0);
			double max = listData.get(listData.size() - 1);
			if (min != max) {
				max *= 1.02;
				min *= 0.98;
			} else {
				max += 0.5;
				min -= 0.5;
				max *= 1.02;
				min *= 0.98;
			}
			curveView3.setYMinValue(min);
			curveView3.setYMaxValue(max);

			double yratio = (max - min) / 5;
			curveView3.setYRatio(yratio);
			LinkedHashMap<String, Double> valueMap = new LinkedHashMap<String, Double>();
			double pernetvalue1 = 0.0;
			double totalnetvalue2 = 0.0;
			for (int i = 0; i < marketList.size(); i++) {
				String leftData;
				String rightData;
				if ("货币型".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else if ("短期理财".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else {
					leftData = marketList.get(i).pernetvalue;
					rightData = marketList.get(i).totalnetvalue;
				}

				if ("left".equals(curveSide)) {
					if (!TextUtils.isEmpty(leftData)) {
						pernetvalue1 = Double.valueOf(leftData);
						yshowValue = pernetvalue1;
					} else {
						yshowValue = pernetvalue1;
					}
				} else {
					if (!TextUtils.isEmpty(rightData)) {
						totalnetvalue2 = Double.valueOf(rightData);
						yshowValue = totalnetvalue2;
					} else {
						yshowValue = totalnetvalue2;
					}

				}
				// The map is rebuilt on every render, so a new period's records replace the old
				// ones in the chart.
				valueMap.put(formatDate(marketList.get(i).valdate), yshowValue);
			}
			curveView3.setData(valueMap);

			String yshowTextA[] = new String[6];
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(max);
					max = max - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView3.setYshowText(yshowTextA);

			String xshowTextA[] = new String[marketList.size()];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = formatDate(marketList.get(i).valdate);
			}
			curveView3.setXshowText(xshowTextA);
			curveView3.setXLength(20);
			curveView3.setCurveColor(0xff2B6ADC);
			curveView3.setLineColor(getResources().getColor(R.color.char_bg));

			// 初始化
			ChartTooltipTwo tooltip = new ChartTooltipTwo(
					ProductDetailActivity.this, marketList, curveSide);
			// Guarded like the other charts, so a late render after onDestroy attaches nothing and
			// opens no popup.
			if (!destroyed) {
				curveView3.setOnChangeListener(tooltip);
				curveView3.measureAsync();
				showTooltip3(marketList, curveSide);
			}
		}
	}

	/**
	 * 显示详情三气泡
	 * 
	 * @param marketList
	 * @param curveSide
	 */
	private void showTooltip3(List<QueryMarket.Market> marketList,
			String curveSide) {
		// Mirrors showTooltip1 for the three-month left chart, with curveView3, anchorView3,
		// tooltip3 and tooltipCount3.
		anchorView3 = new View(this);
		ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(1, curveView3.getHeight());
		anchorView3.setLayoutParams(lp1);
		anchorView3.setBackgroundColor(0x00000000);

		tooltip3 = new PopupWindow(anchorView3, 2,
				curveView3.getHeight() - (int) curveView3.margin, false);
		tooltip3.setBackgroundDrawable(new BitmapDrawable());

		int px = DensityUtil.dpToPixels(this, curveView3.getHeight());
		if (screenHeight == 854) {
			tooltip3.showAsDropDown(curveView3, curveView3.getWidth(),
					-(((screenHeight - curveView3.getHeight()) / 2
							+ tooltip3.getHeight() / 3) - 10));
		} else if (screenHeight == 480) {
			tooltip3.showAsDropDown(curveView3, curveView3.getWidth() - 1,
					-px);
		} else if (screenHeight == 800) {
			tooltip3.showAsDropDown(curveView3, curveView3.getWidth(),
					-(((screenHeight - curveView3.getHeight()) / 2
							+ tooltip3.getHeight() / 3) - 80));
		} else if (screenHeight <= 1280 && screenHeight > 1180) {
			// For heights above 1180 up to 1280, e.g. 1280 with a 600-pixel chart and a 560-pixel
			// popup: -(((1280 - 600) / 2 + 560 / 3) + 123) = -(340 + 186 + 123) = -649.
			tooltip3.showAsDropDown(curveView3, curveView3.getWidth(),
					-(((screenHeight - curveView3.getHeight()) / 2
							+ tooltip3.getHeight() / 3) + 123));
		} else if (screenHeight == 1024) {
			tooltip3.showAsDropDown(curveView3, curveView3.getWidth(),
					-(((screenHeight - curveView3.getHeight()) / 2
							+ tooltip3.getHeight() / 3) + 60));
		} else {
			tooltip3.showAsDropDown(curveView3, curveView3.getWidth(),
					-(((screenHeight - curveView3.getHeight()) / 2
							+ tooltip3.getHeight() / 3) + 17));
		}

		View layoutView3 = View.inflate(this, R.layout.popup_amount, null);
		TextView label3 = (TextView) layoutView3.findViewById(R.id.label);
		if ("货币型".equals(productType)) {
			label3.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("货币型".equals(productType)) {
				label3.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label3.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else if ("短期理财".equals(productType)) {
			label3.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("短期理财".equals(productType)) {
				label3.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label3.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else {
			// For a net-value fund, pernetvalue is parsed first and then replaced. A totalnetvalue
			// of "2.5" ends as 2.5.
			label3.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).pernetvalue)));
			if ("货币型".equals(productType) || "短期理财".equals(productType)) {
				label3.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue) * 100
						+ "%");
			} else {
				label3.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue));
			}
		}
		tooltip3.dismiss();
		if (screenHeight == 480) {
			tooltip3 = new PopupWindow(layoutView3, 90, 50, false);
		} else if (screenWidth >= 720) {
			tooltip3 = new PopupWindow(layoutView3, 240, 95, false);
		} else {
			tooltip3 = new PopupWindow(layoutView3, tooltipWidth, tooltipHeight,
					false);
		}
		// Same two-pass counter as tooltipCount1; the nested showCurve3 call leaves it at 0.
		tooltipCount3++;
		if (tooltipCount3 == 1) {
			showCurve3();
		} else {
			tooltipCount3 = 0;
		}

	}

	/**
	 * Same steps for curveView4, the three-month chart of the right tab. Its listener is a
	 * ChartTooltipThree.
	 */
	private void renderCurve4(final ArrayList<QueryMarket.Market> marketList,
			String curveSide) {
		curveView4.setVisibility(View.VISIBLE);
		List<Double> listData = new ArrayList<Double>();
		double pernetvalue = 0.0;
		double totalnetvalue = 0.0;
		double yshowValue;
		for (int i = 0; i < marketList.size(); i++) {
			String leftData;
			String rightData;
			if ("货币型".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else if ("短期理财".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else {
				leftData = marketList.get(i).pernetvalue;
				rightData = marketList.get(i).totalnetvalue;
			}
			if ("left".equals(curveSide)) {
				if (!TextUtils.isEmpty(leftData)) {
					pernetvalue = Double.parseDouble(leftData);
					listData.add(pernetvalue);
				} else {
					listData.add(pernetvalue);
				}
			} else {
				if (!TextUtils.isEmpty(rightData)) {
					totalnetvalue = Double.parseDouble(rightData);
					listData.add(totalnetvalue);
				} else {
					listData.add(totalnetvalue);
				}
			}
		}
		Collections.sort(listData);
		if (listData.size() < 1) {// 数据为空时当作0来处理

			curveView4.setYMinValue(0);
			curveView4.setYMaxValue(1);
			double yratio = (1.0 - 0.0) / 5.0;
			curveView4.setYRatio(yratio);
			String yshowTextA[] = new String[6];
			yshowValue = 1;
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(yshowValue);
					yshowValue = yshowValue - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView4.setYshowText(yshowTextA);
			String xshowTextA[] = new String[2];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = "";
			}
			curveView4.setXshowText(xshowTextA);
			curveView4.setXLength(20);
			curveView4.setCurveColor(0xff2B6ADC);
			curveView4.setLineColor(getResources().getColor(R.color.char_bg));
			curveView4.measureAsync();
		} else {
			// Values from 1.0 to 3.0 give an axis from 0.98 to 3.06 with a step of 0.416. The
			// labels are 3.060, 2.644, 2.228, 1.812, 1.396, 0.980.
			double min = listData.get(0);
			double max = listData.get(listData.size() - 1);
			if (min != max) {
				max *= 1.02;
				min *= 0.98;
			} else {
				max += 0.5;
				min -= 0.5;
				max *= 1.02;
				min *= 0.98;
			}
			curveView4.setYMinValue(min);
			curveView4.setYMaxValue(max);

			double yratio = (max - min) / 5;
			curveView4.setYRatio(yratio);
			LinkedHashMap<String, Double> valueMap = new LinkedHashMap<String, Double>();
			double pernetvalue1 = 0.0;
			double totalnetvalue2 = 0.0;
			for (int i = 0; i < marketList.size(); i++) {
				String leftData;
				String rightData;
				if ("货币型".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else if ("短期理财".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else {
					leftData = marketList.get(i).pernetvalue;
					rightData = marketList.get(i).totalnetvalue;
				}

				if ("left".equals(curveSide)) {
					if (!TextUtils.isEmpty(leftData)) {
						pernetvalue1 = Double.valueOf(leftData);
						yshowValue = pernetvalue1;
					} else {
						yshowValue = pernetvalue1;
					}
				} else {
					if (!TextUtils.isEmpty(rightData)) {
						totalnetvalue2 = Double.valueOf(rightData);
						yshowValue = totalnetvalue2;
					} else {
						yshowValue = totalnetvalue2;
					}

				}
				valueMap.put(formatDate(marketList.get(i).valdate), yshowValue);
			}
			curveView4.setData(valueMap);

			String yshowTextA[] = new String[6];
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(max);
					max = max - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView4.setYshowText(yshowTextA);

			// The x labels use the same formatDate as the map keys, so labels and keys match text
			// for text.
			String xshowTextA[] = new String[marketList.size()];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = formatDate(marketList.get(i).valdate);
			}
			curveView4.setXshowText(xshowTextA);
			curveView4.setXLength(20);
			curveView4.setCurveColor(0xff2B6ADC);
			curveView4.setLineColor(getResources().getColor(R.color.char_bg));

			// 初始化
			ChartTooltipThree tooltip = new ChartTooltipThree(
					ProductDetailActivity.this, marketList, curveSide);
			if (!destroyed) {
				// The listener is attached before measureAsync, and the tooltip follows, as on the
				// other charts.
				curveView4.setOnChangeListener(tooltip);
				curveView4.measureAsync();
				showTooltip4(marketList, curveSide);
			}
		}
	}

	/**
	 * 显示详情四气泡
	 * 
	 * @param marketList
	 * @param curveSide
	 */
	private void showTooltip4(List<QueryMarket.Market> marketList,
			String curveSide) {
		// Mirrors showTooltip1 for the three-month right chart, with curveView4, anchorView4,
		// tooltip4 and tooltipCount4.
		anchorView4 = new View(this);
		ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(1, curveView4.getHeight());
		anchorView4.setLayoutParams(lp1);
		anchorView4.setBackgroundColor(0x00000000);

		tooltip4 = new PopupWindow(anchorView4, 2,
				curveView4.getHeight() - (int) curveView4.margin, false);
		tooltip4.setBackgroundDrawable(new BitmapDrawable());

		int px = DensityUtil.dpToPixels(this, curveView4.getHeight());
		if (screenHeight == 854) {
			tooltip4.showAsDropDown(curveView4, curveView4.getWidth(),
					-(((screenHeight - curveView4.getHeight()) / 2
							+ tooltip4.getHeight() / 3) - 10));
		} else if (screenHeight == 480) {
			tooltip4.showAsDropDown(curveView4, curveView4.getWidth() - 1,
					-px);
		} else if (screenHeight == 800) {
			tooltip4.showAsDropDown(curveView4, curveView4.getWidth(),
					-(((screenHeight - curveView4.getHeight()) / 2
							+ tooltip4.getHeight() / 3) - 80));
		} else if (screenHeight <= 1280 && screenHeight > 1180) {
			tooltip4.showAsDropDown(curveView4, curveView4.getWidth(),
					-(((screenHeight - curveView4.getHeight()) / 2
							+ tooltip4.getHeight() / 3) + 123));
		} else if (screenHeight == 1024) {
			// Example at height 1024 with a 500-pixel chart and a 460-pixel popup: -(((1024 - 500)
			// / 2 + 460 / 3) + 60) = -(262 + 153 + 60) = -475.
			tooltip4.showAsDropDown(curveView4, curveView4.getWidth(),
					-(((screenHeight - curveView4.getHeight()) / 2
							+ tooltip4.getHeight() / 3) + 60));
		} else {
			tooltip4.showAsDropDown(curveView4, curveView4.getWidth(),
					-(((screenHeight - curveView4.getHeight()) / 2
							+ tooltip4.getHeight() / 3) + 17));
		}

		View layoutView4 = View.inflate(this, R.layout.popup_amount, null);
		TextView label4 = (TextView) layoutView4.findViewById(R.id.label);
		if ("货币型".equals(productType)) {
			label4.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("货币型".equals(productType)) {
				label4.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label4.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else if ("短期理财".equals(productType)) {
			label4.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("短期理财".equals(productType)) {
				label4.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label4.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else {
			label4.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).pernetvalue)));
			if ("货币型".equals(productType) || "短期理财".equals(productType)) {
				label4.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue) * 100
						+ "%");
			} else {
				label4.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue));
			}
		}
		// From here tooltip4 refers to the label popup, so showCurveN and onDestroy dismiss this
		// one.
		tooltip4.dismiss();
		if (screenHeight == 480) {
			tooltip4 = new PopupWindow(layoutView4, 90, 50, false);
		} else if (screenWidth >= 720) {
			tooltip4 = new PopupWindow(layoutView4, 240, 95, false);
		} else {
			tooltip4 = new PopupWindow(layoutView4, tooltipWidth, tooltipHeight,
					false);
		}
		// Same two-pass counter; the nested showCurve4 call resets it to 0.
		tooltipCount4++;
		if (tooltipCount4 == 1) {
			showCurve4();
		} else {
			tooltipCount4 = 0;
		}

	}

	/**
	 * Same steps for curveView5, the twelve-month chart of the left tab. Its listener is a
	 * PopupPriceHandler.
	 */
	private void renderCurve5(final ArrayList<QueryMarket.Market> marketList,
			String curveSide) {
		curveView5.setVisibility(View.VISIBLE);
		List<Double> listData = new ArrayList<Double>();
		double pernetvalue = 0.0;
		double totalnetvalue = 0.0;
		double yshowValue;
		for (int i = 0; i < marketList.size(); i++) {
			String leftData;
			String rightData;
			if ("货币型".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else if ("短期理财".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else {
				leftData = marketList.get(i).pernetvalue;
				rightData = marketList.get(i).totalnetvalue;
			}
			if ("left".equals(curveSide)) {
				if (!TextUtils.isEmpty(leftData)) {
					pernetvalue = Double.parseDouble(leftData);
					listData.add(pernetvalue);
				} else {
					listData.add(pernetvalue);
				}
			} else {
				if (!TextUtils.isEmpty(rightData)) {
					totalnetvalue = Double.parseDouble(rightData);
					listData.add(totalnetvalue);
				} else {
					listData.add(totalnetvalue);
				}
			}
		}
		// A twelve-month request can return many records; each one adds a single value, and
		// sorting is only used for the range.
		Collections.sort(listData);
		if (listData.size() < 1) {// 数据为空时当作0来处理

			curveView5.setYMinValue(0);
			curveView5.setYMaxValue(1);
			double yratio = (1.0 - 0.0) / 5.0;
			curveView5.setYRatio(yratio);
			String yshowTextA[] = new String[6];
			yshowValue = 1;
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(yshowValue);
					yshowValue = yshowValue - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView5.setYshowText(yshowTextA);
			String xshowTextA[] = new String[2];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = "";
			}
			curveView5.setXshowText(xshowTextA);
			curveView5.setXLength(20);
			curveView5.setCurveColor(0xff2B6ADC);
			curveView5.setLineColor(getResources().getColor(R.color.char_bg));
			curveView5.measureAsync();
		} else {
			// If every value is 0, the equal branch gives -0.49 to 0.51 with a step of 0.2. The
			// labels are 0.510, 0.310, 0.110, -0.09, -0.29, -0.49; the negatives already have five
			// characters, so they get no padding.
			double min = listData.get(0);
			double max = listData.get(listData.size() - 1);
			if (min != max) {
				max *= 1.02;
				min *= 0.98;
			} else {
				max += 0.5;
				min -= 0.5;
				max *= 1.02;
				min *= 0.98;
			}
			curveView5.setYMinValue(min);
			curveView5.setYMaxValue(max);

			double yratio = (max - min) / 5;
			curveView5.setYRatio(yratio);
			LinkedHashMap<String, Double> valueMap = new LinkedHashMap<String, Double>();
			double pernetvalue1 = 0.0;
			double totalnetvalue2 = 0.0;
			for (int i = 0; i < marketList.size(); i++) {
				String leftData;
				String rightData;
				if ("货币型".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else if ("短期理财".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else {
					leftData = marketList.get(i).pernetvalue;
					rightData = marketList.get(i).totalnetvalue;
				}

				if ("left".equals(curveSide)) {
					if (!TextUtils.isEmpty(leftData)) {
						pernetvalue1 = Double.valueOf(leftData);
						yshowValue = pernetvalue1;
					} else {
						yshowValue = pernetvalue1;
					}
				} else {
					if (!TextUtils.isEmpty(rightData)) {
						totalnetvalue2 = Double.valueOf(rightData);
						yshowValue = totalnetvalue2;
					} else {
						yshowValue = totalnetvalue2;
					}

				}
				valueMap.put(formatDate(marketList.get(i).valdate), yshowValue);
			}
			curveView5.setData(valueMap);

			String yshowTextA[] = new String[6];
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(max);
					max = max - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView5.setYshowText(yshowTextA);

			String xshowTextA[] = new String[marketList.size()];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = formatDate(marketList.get(i).valdate);
			}
			curveView5.setXshowText(xshowTextA);
			curveView5.setXLength(20);
			curveView5.setCurveColor(0xff2B6ADC);
			curveView5.setLineColor(getResources().getColor(R.color.char_bg));

			// 初始化
			PopupPriceHandler tooltip = new PopupPriceHandler(
					ProductDetailActivity.this, marketList, curveSide);
			if (!destroyed) {
				// Attachment happens only while the activity is alive, as for the shorter periods.
				curveView5.setOnChangeListener(tooltip);
				curveView5.measureAsync();
				showTooltip5(marketList, curveSide);
			}
		}
	}

	/**
	 * 显示详情五气泡
	 * 
	 * @param marketList
	 * @param curveSide
	 */
	private void showTooltip5(List<QueryMarket.Market> marketList,
			String curveSide) {
		// Mirrors showTooltip1 for the twelve-month left chart, with curveView5, anchorView5,
		// tooltip5 and tooltipCount5.
		anchorView5 = new View(this);
		ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(1, curveView5.getHeight());
		anchorView5.setLayoutParams(lp1);
		anchorView5.setBackgroundColor(0x00000000);

		tooltip5 = new PopupWindow(anchorView5, 2,
				curveView5.getHeight() - (int) curveView5.margin, false);
		tooltip5.setBackgroundDrawable(new BitmapDrawable());

		int px = DensityUtil.dpToPixels(this, curveView5.getHeight());
		if (screenHeight == 854) {
			tooltip5.showAsDropDown(curveView5, curveView5.getWidth(),
					-(((screenHeight - curveView5.getHeight()) / 2
							+ tooltip5.getHeight() / 3) - 10));
		} else if (screenHeight == 480) {
			tooltip5.showAsDropDown(curveView5, curveView5.getWidth() - 1,
					-px);
		} else if (screenHeight == 800) {
			tooltip5.showAsDropDown(curveView5, curveView5.getWidth(),
					-(((screenHeight - curveView5.getHeight()) / 2
							+ tooltip5.getHeight() / 3) - 80));
		} else if (screenHeight <= 1280 && screenHeight > 1180) {
			tooltip5.showAsDropDown(curveView5, curveView5.getWidth(),
					-(((screenHeight - curveView5.getHeight()) / 2
							+ tooltip5.getHeight() / 3) + 123));
		} else if (screenHeight == 1024) {
			tooltip5.showAsDropDown(curveView5, curveView5.getWidth(),
					-(((screenHeight - curveView5.getHeight()) / 2
							+ tooltip5.getHeight() / 3) + 60));
		} else {
			// Heights that match no branch use +17. For example, 1920 with an 800-pixel chart and
			// a 760-pixel popup gives -(((1920 - 800) / 2 + 760 / 3) + 17) = -(560 + 253 + 17) =
			// -830.
			tooltip5.showAsDropDown(curveView5, curveView5.getWidth(),
					-(((screenHeight - curveView5.getHeight()) / 2
							+ tooltip5.getHeight() / 3) + 17));
		}

		View layoutView5 = View.inflate(this, R.layout.popup_amount, null);
		TextView label5 = (TextView) layoutView5.findViewById(R.id.label);
		if ("货币型".equals(productType)) {
			label5.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("货币型".equals(productType)) {
				label5.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label5.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else if ("短期理财".equals(productType)) {
			label5.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("短期理财".equals(productType)) {
				label5.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label5.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else {
			label5.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).pernetvalue)));
			if ("货币型".equals(productType) || "短期理财".equals(productType)) {
				label5.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue) * 100
						+ "%");
			} else {
				label5.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue));
			}
		}
		tooltip5.dismiss();
		if (screenHeight == 480) {
			tooltip5 = new PopupWindow(layoutView5, 90, 50, false);
		} else if (screenWidth >= 720) {
			tooltip5 = new PopupWindow(layoutView5, 240, 95, false);
		} else {
			tooltip5 = new PopupWindow(layoutView5, tooltipWidth, tooltipHeight,
					false);
		}
		// Same two-pass counter; the nested showCurve5 call resets it to 0.
		tooltipCount5++;
		if (tooltipCount5 == 1) {
			showCurve5();
		} else {
			tooltipCount5 = 0;
		}

	}

	/**
	 * Same steps for curveView6, the twelve-month chart of the right tab. Its listener is a
	 * PopupPriceHandlerAlt.
	 */
	private void renderCurve6(final ArrayList<QueryMarket.Market> marketList,
			String curveSide) {
		curveView6.setVisibility(View.VISIBLE);
		List<Double> listData = new ArrayList<Double>();
		double pernetvalue = 0.0;
		double totalnetvalue = 0.0;
		double yshowValue;
		for (int i = 0; i < marketList.size(); i++) {
			String leftData;
			String rightData;
			if ("货币型".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else if ("短期理财".equals(productType)) {
				leftData = marketList.get(i).hf_incomeratio;
				rightData = marketList.get(i).incomeratio;
			} else {
				leftData = marketList.get(i).pernetvalue;
				rightData = marketList.get(i).totalnetvalue;
			}
			if ("left".equals(curveSide)) {
				if (!TextUtils.isEmpty(leftData)) {
					pernetvalue = Double.parseDouble(leftData);
					listData.add(pernetvalue);
				} else {
					listData.add(pernetvalue);
				}
			} else {
				if (!TextUtils.isEmpty(rightData)) {
					totalnetvalue = Double.parseDouble(rightData);
					listData.add(totalnetvalue);
				} else {
					listData.add(totalnetvalue);
				}
			}
		}
		Collections.sort(listData);
		if (listData.size() < 1) {// 数据为空时当作0来处理

			curveView6.setYMinValue(0);
			curveView6.setYMaxValue(1);
			double yratio = (1.0 - 0.0) / 5.0;
			curveView6.setYRatio(yratio);
			String yshowTextA[] = new String[6];
			yshowValue = 1;
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(yshowValue);
					yshowValue = yshowValue - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView6.setYshowText(yshowTextA);
			String xshowTextA[] = new String[2];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = "";
			}
			curveView6.setXshowText(xshowTextA);
			curveView6.setXLength(20);
			curveView6.setCurveColor(0xff2B6ADC);
			curveView6.setLineColor(getResources().getColor(R.color.char_bg));
			curveView6.measureAsync();
		} else {
			// The range derivation matches the other charts: a 2 percent widening for distinct
			// ends, and plus or minus 0.5 first for equal ends.
			double min = listData.get(0);
			double max = listData.get(listData.size() - 1);
			if (min != max) {
				max *= 1.02;
				min *= 0.98;
			} else {
				max += 0.5;
				min -= 0.5;
				max *= 1.02;
				min *= 0.98;
			}
			curveView6.setYMinValue(min);
			curveView6.setYMaxValue(max);

			double yratio = (max - min) / 5;
			curveView6.setYRatio(yratio);
			LinkedHashMap<String, Double> valueMap = new LinkedHashMap<String, Double>();
			double pernetvalue1 = 0.0;
			double totalnetvalue2 = 0.0;
			for (int i = 0; i < marketList.size(); i++) {
				String leftData;
				String rightData;
				if ("货币型".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else if ("短期理财".equals(productType)) {
					leftData = marketList.get(i).hf_incomeratio;
					rightData = marketList.get(i).incomeratio;
				} else {
					leftData = marketList.get(i).pernetvalue;
					rightData = marketList.get(i).totalnetvalue;
				}

				if ("left".equals(curveSide)) {
					if (!TextUtils.isEmpty(leftData)) {
						pernetvalue1 = Double.valueOf(leftData);
						yshowValue = pernetvalue1;
					} else {
						yshowValue = pernetvalue1;
					}
				} else {
					if (!TextUtils.isEmpty(rightData)) {
						totalnetvalue2 = Double.valueOf(rightData);
						yshowValue = totalnetvalue2;
					} else {
						yshowValue = totalnetvalue2;
					}

				}
				// Records sharing a formatted date collapse to one map entry holding the later
				// value.
				valueMap.put(formatDate(marketList.get(i).valdate), yshowValue);
			}
			curveView6.setData(valueMap);

			String yshowTextA[] = new String[6];
			for (int a = 0; a < yshowTextA.length; a++) {
				if (a > 5) {
					yshowTextA[a] = "";
				} else {
					yshowTextA[a] = String.valueOf(max);
					max = max - yratio;
				}
			}
			for (int i = 0; i < yshowTextA.length; i++) {
				String aa = String.valueOf(Math.round(Double
						.parseDouble(yshowTextA[i]) * 1000) / (double) 1000);
				if (aa.length() < 5) {
					yshowTextA[i] = aa + "0";
				} else {
					yshowTextA[i] = aa;
				}
			}
			curveView6.setYshowText(yshowTextA);

			String xshowTextA[] = new String[marketList.size()];
			for (int i = 0; i < xshowTextA.length; i++) {
				xshowTextA[i] = formatDate(marketList.get(i).valdate);
			}
			curveView6.setXshowText(xshowTextA);
			curveView6.setXLength(20);
			curveView6.setCurveColor(0xff2B6ADC);
			curveView6.setLineColor(getResources().getColor(R.color.char_bg));

			// 初始化
			PopupPriceHandlerAlt tooltip = new PopupPriceHandlerAlt(
					ProductDetailActivity.this, marketList, curveSide);
			// Guarded by destroyed like the other five charts.
			if (!destroyed) {
				curveView6.setOnChangeListener(tooltip);
				curveView6.measureAsync();
				showTooltip6(marketList, curveSide);
			}
		}
	}

	/**
	 * 显示详情六气泡
	 * 
	 * @param marketList
	 * @param curveSide
	 */
	private void showTooltip6(List<QueryMarket.Market> marketList,
			String curveSide) {
		// Mirrors showTooltip1 for the twelve-month right chart, with curveView6, anchorView6,
		// tooltip6 and tooltipCount6.
		anchorView6 = new View(this);
		ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(1, curveView6.getHeight());
		anchorView6.setLayoutParams(lp1);
		anchorView6.setBackgroundColor(0x00000000);

		tooltip6 = new PopupWindow(anchorView6, 2,
				curveView6.getHeight() - (int) curveView6.margin, false);
		tooltip6.setBackgroundDrawable(new BitmapDrawable());

		int px = DensityUtil.dpToPixels(this, curveView6.getHeight());
		if (screenHeight == 854) {
			tooltip6.showAsDropDown(curveView6, curveView6.getWidth(),
					-(((screenHeight - curveView6.getHeight()) / 2
							+ tooltip6.getHeight() / 3) - 10));
		} else if (screenHeight == 480) {
			// On 480-high screens the x offset is one pixel less than the chart width, and the
			// lift is the px value from dpToPixels.
			tooltip6.showAsDropDown(curveView6, curveView6.getWidth() - 1,
					-px);
		} else if (screenHeight == 800) {
			tooltip6.showAsDropDown(curveView6, curveView6.getWidth(),
					-(((screenHeight - curveView6.getHeight()) / 2
							+ tooltip6.getHeight() / 3) - 80));
		} else if (screenHeight <= 1280 && screenHeight > 1180) {
			tooltip6.showAsDropDown(curveView6, curveView6.getWidth(),
					-(((screenHeight - curveView6.getHeight()) / 2
							+ tooltip6.getHeight() / 3) + 123));
		} else if (screenHeight == 1024) {
			tooltip6.showAsDropDown(curveView6, curveView6.getWidth(),
					-(((screenHeight - curveView6.getHeight()) / 2
							+ tooltip6.getHeight() / 3) + 60));
		} else {
			tooltip6.showAsDropDown(curveView6, curveView6.getWidth(),
					-(((screenHeight - curveView6.getHeight()) / 2
							+ tooltip6.getHeight() / 3) + 17));
		}

		View layoutView6 = View.inflate(this, R.layout.popup_amount, null);
		TextView label6 = (TextView) layoutView6.findViewById(R.id.label);
		if ("货币型".equals(productType)) {
			label6.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("货币型".equals(productType)) {
				label6.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label6.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else if ("短期理财".equals(productType)) {
			label6.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).hf_incomeratio)));
			if ("短期理财".equals(productType)) {
				label6.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio) * 100
						+ "%");
			} else {
				label6.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).incomeratio));
			}
		} else {
			label6.setText(""
					+ Double.parseDouble(String.valueOf(marketList
							.get(marketList.size() - 1).pernetvalue)));
			if ("货币型".equals(productType) || "短期理财".equals(productType)) {
				label6.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue) * 100
						+ "%");
			} else {
				label6.setText(""
						+ Double.parseDouble(marketList
								.get(marketList.size() - 1).totalnetvalue));
			}
		}
		tooltip6.dismiss();
		if (screenHeight == 480) {
			tooltip6 = new PopupWindow(layoutView6, 90, 50, false);
		} else if (screenWidth >= 720) {
			tooltip6 = new PopupWindow(layoutView6, 240, 95, false);
		} else {
			tooltip6 = new PopupWindow(layoutView6, tooltipWidth, tooltipHeight,
					false);
		}
		// Same two-pass counter; the nested showCurve6 call resets it to 0.
		tooltipCount6++;
		if (tooltipCount6 == 1) {
			showCurve6();
		} else {
			tooltipCount6 = 0;
		}

	}

	/**
	 * 判断是否可认购
	 * 
	 * @return
	 */
	private boolean canSubscribe() {
		// The shared flag is reset first, so it reflects only this call. A blank fundstate is
		// written back into fundTypeInfo as "0" before the test, which then passes. The accepted
		// states are 0, 1, 6 and 9.
		subscribable = false;
		if (TextUtils.isEmpty(fundTypeInfo.fundstate)) {
			fundTypeInfo.fundstate = "0";
		}
		if ("0".equals(fundTypeInfo.fundstate)
				|| "1".equals(fundTypeInfo.fundstate)
				|| "6".equals(fundTypeInfo.fundstate)
				|| "9".equals(fundTypeInfo.fundstate)) {
			subscribable = true;
		}
		return subscribable;
	}

	/**
	 * 判断是否可定投
	 * 
	 * @return
	 */
	private boolean canFixedInvest() {
		// Accepts 0, 1, 5, 6, 7, 8 and 9, with the same blank-to-"0" write-back. States 5, 7 and 8
		// therefore allow only this path, and any state outside both lists allows neither.
		fixedInvestable = false;
		if (TextUtils.isEmpty(fundTypeInfo.fundstate)) {
			fundTypeInfo.fundstate = "0";
		}
		if ("0".equals(fundTypeInfo.fundstate)
				|| "1".equals(fundTypeInfo.fundstate)
				|| "5".equals(fundTypeInfo.fundstate)
				|| "6".equals(fundTypeInfo.fundstate)
				|| "7".equals(fundTypeInfo.fundstate)
				|| "8".equals(fundTypeInfo.fundstate)
				|| "9".equals(fundTypeInfo.fundstate)) {
			fixedInvestable = true;
		}
		return fixedInvestable;
	}

	/**
	 * 是否进行过风险评测
	 * 
	 * @return
	 */
	private boolean isRiskAssessed() {
		// Only the exact text "true" counts as assessed; null or any other text does not.
		return "true".equals(UserSession.getRiskFlag());

	}

	/**
	 * 风险评测是否过期
	 * 
	 * @return
	 */
	private boolean isRiskExpired() {
		// Anything other than the exact text "false", including null, counts as expired.
		return !"false".equals(UserSession.getRiskExpired());
	}

	/**
	 * 在产品详情页，如果点击投资操作，判断持有人账户风险承受等级是否大于或等于该产品的风险等级，若不符合要求则提示提示语
	 * 
	 * @return
	 */
	private boolean isRiskTooHigh() {
		// A blank fund risk level becomes "0", which never exceeds a non-negative ability. Fund
		// "4" against ability "3" returns true. A null or non-numeric ability throws
		// NumberFormatException. qiriInfo must already be set, which handleNetValueResponse does
		// before calling this.
		String qiriRisk = "0";
		if (!TextUtils.isEmpty(qiriInfo.fundrisklevel)) {
			qiriRisk = qiriInfo.fundrisklevel;
		}
		return Integer.parseInt(qiriRisk) > Integer.parseInt(UserSession
				.getRiskAbility());

	}

	/**
	 * 获取历史净值数据
	 * 
	 * @param period
	 */
	protected void loadMarketData(int period) {
		// Fetches the records for a period and passes the returned text to handleMarketResponse
		// with the same period. Any exception is logged, including one raised while parsing or
		// rendering, and the progress dialog is dismissed on both paths.
		showProgressDialog();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("fundcode", fundCode);
			params.put("pageIndex", "1");
			// One page of up to 10000 records is asked for, so the whole period arrives in a
			// single response.
			params.put("pageSize", "10000");
			// Period -1 sends the startDate and endDate fields. Any other value runs from
			// DateUtil's date that many months back up to DateUtil's today.
			if (period == -1) {// 起止日期
				params.put("startdate",
						String.valueOf(startDate));
				params.put("enddate", String.valueOf(endDate));
			} else {// 按月
				String startDateStr = DateUtil.getDateMonthsAgo(period);
				String endDateStr = DateUtil.getTodayDate();
				params.put("startdate",
						startDateStr);
				params.put("enddate", endDateStr);
			}

			// The full URL is built only for the log line below. The request itself sends the
			// parameters built by buildRequestParams.
			String fullUrl = CommonUtils.buildRequestUrl("https://api.fundapp.example/fund/app/queryMarket.ac",
					params, CommonUtils.getAppVersion(this), getDeviceUuid(),
					UserSession.getSessionKey());
			String jsonStr = FormHttpClient.requestString("https://api.fundapp.example/fund/app/queryMarket.ac",
					CommonUtils.buildRequestParams("https://api.fundapp.example/fund/app/queryMarket.ac", params,
							CommonUtils.getAppVersion(this), getDeviceUuid(),
							UserSession.getSessionKey()));
			Logger.logInfo("ProductDetailActivity", "2.3 历史基金行情查询 " + fullUrl);
			Logger.logInfo("ProductDetailActivity", "2.3 历史基金行情查询json = " + jsonStr);
			handleMarketResponse(jsonStr,period);
			dismissProgressDialog();
		} catch (Exception e) {
			AppUtils.logThrowable(e);
			dismissProgressDialog();
		}
	}

	/**
	 * 点击事件处理
	 * 
	 * @param view
	 */
	protected void handleClick(View view) {
		// The paints are fetched up front for the period cases. The third tab stays bold only
		// while the 12-month period is chosen.
		TextPaint tp1 = periodTab1.getPaint();
		TextPaint tp2 = periodTab2.getPaint();
		TextPaint tp3 = periodTab3.getPaint();
		tp3.setFakeBoldText(selectedPeriod == 12);
		// Every case acts on the current fields. The tab cases reuse marketList without fetching,
		// the period cases fetch anew, and the two buy cases walk login, assessment, expiry and
		// then fund state, in that order.
		switch (view.getId()) {
		case R.id.back_btn:// 关闭

			// Closing dismisses every popup that exists before finish, so none is left attached to
			// the closing window.
			if (tooltip1 != null) {
				tooltip1.dismiss();
			}
			if (spareTooltip1 != null) {
				spareTooltip1.dismiss();
			}
			if (tooltip2 != null) {
				tooltip2.dismiss();
			}
			if (spareTooltip2 != null) {
				spareTooltip2.dismiss();
			}
			if (tooltip3 != null) {
				tooltip3.dismiss();
			}
			if (spareTooltip3 != null) {
				spareTooltip3.dismiss();
			}
			if (tooltip4 != null) {
				tooltip4.dismiss();
			}
			if (spareTooltip4 != null) {
				spareTooltip4.dismiss();
			}
			if (tooltip5 != null) {
				tooltip5.dismiss();
			}
			if (spareTooltip5 != null) {
				spareTooltip5.dismiss();
			}
			if (tooltip6 != null) {
				tooltip6.dismiss();
			}
			if (spareTooltip6 != null) {
				spareTooltip6.dismiss();
			}
			finish();
			break;
		case R.id.nav_button_left:
			// curveSide is set before the chart is chosen, so the render reads the left-side
			// fields from the records already loaded.
			curveSide = "left";
			selectedTabView.setText(navTab1.getText().toString());
			if (!destroyed) {
				// Period 1, 3 or 12 maps to chart 1, 3 or 5. Any other period draws nothing.
				switch (selectedPeriod) {
				case 1:
					showCurve1();
					break;
				case 3:
					showCurve3();
					break;
				case 12:
					showCurve5();
					break;
				}
			}
			navTab1.setTextColor(getResources().getColor(R.color.text_progressBar_color));
			navTab2.setTextColor(getResources().getColor(R.color.lightTextColor));
			// Only the chart container is swapped. chartLayout2 becomes INVISIBLE rather than
			// GONE, so it keeps its place in the layout.
			chartLayout1.setVisibility(View.VISIBLE);
			chartLayout2.setVisibility(View.INVISIBLE);
			navTab1.setBackgroundColor(getResources().getColor(R.color.title_color));
			navTab2.setBackgroundColor(getResources().getColor(R.color.deepColor));
			break;
		case R.id.nav_button_right:
			curveSide = "right";
			selectedTabView.setText(navTab2.getText().toString());
			if (!destroyed) {
				// Right-tab mapping: period 1, 3 or 12 maps to chart 2, 4 or 6.
				switch (selectedPeriod) {
				case 1:
					showCurve2();
					break;
				case 3:
					showCurve4();
					break;
				case 12:
					showCurve6();
					break;
				}
			}
			navTab2.setTextColor(getResources().getColor(R.color.text_progressBar_color));
			navTab1.setTextColor(getResources().getColor(R.color.lightTextColor));
			chartLayout2.setVisibility(View.VISIBLE);
			chartLayout1.setVisibility(View.INVISIBLE);
			navTab2.setBackgroundColor(getResources().getColor(R.color.title_color));
			navTab1.setBackgroundColor(getResources().getColor(R.color.deepColor));
			break;
		case R.id.period_button_1m:
			// selectedPeriod changes before the request, so it holds the new period even when the
			// request fails and marketList keeps the old records.
			selectedPeriod = 1;
			periodTab1.setTextColor(getResources().getColor(R.color.text_selectBg_color));
			periodTab2.setTextColor(getResources().getColor(R.color.lightTextColor1));
			periodTab3.setTextColor(getResources().getColor(R.color.lightTextColor1));
			// The chosen tab gets the 26-pixel size and the others 22, converted by
			// CommonUtils.pxToDp.
			periodTab1.setTextSize(CommonUtils.pxToDp(activity, 26.0F));
			periodTab2.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
			periodTab3.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
			tp1.setFakeBoldText(true);
			tp2.setFakeBoldText(false);
			tp3.setFakeBoldText(false);
			// The chosen tab is made unclickable, so pressing it again does not refetch the same
			// period.
			periodTab1.setClickable(false);
			periodTab2.setClickable(true);
			periodTab3.setClickable(true);
			loadMarketData(1);
			break;
		case R.id.period_button_3m:
			selectedPeriod = 3;
			periodTab1.setTextColor(getResources().getColor(R.color.lightTextColor1));
			periodTab2.setTextColor(getResources().getColor(R.color.text_selectBg_color));
			periodTab3.setTextColor(getResources().getColor(R.color.lightTextColor1));
			periodTab1.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
			periodTab2.setTextSize(CommonUtils.pxToDp(activity, 26.0F));
			periodTab3.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
			tp1.setFakeBoldText(false);
			tp2.setFakeBoldText(true);
			tp3.setFakeBoldText(false);
			periodTab1.setClickable(true);
			periodTab2.setClickable(false);
			periodTab3.setClickable(true);
			loadMarketData(3);
			break;
		case R.id.period_button_12m:
			selectedPeriod = 12;
			periodTab1.setTextColor(getResources().getColor(R.color.lightTextColor1));
			periodTab2.setTextColor(getResources().getColor(R.color.lightTextColor1));
			periodTab3.setTextColor(getResources().getColor(R.color.text_selectBg_color));
			periodTab1.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
			periodTab2.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
			periodTab3.setTextSize(CommonUtils.pxToDp(activity, 26.0F));
			tp1.setFakeBoldText(false);
			tp2.setFakeBoldText(false);
			tp3.setFakeBoldText(true);
			periodTab1.setClickable(true);
			periodTab2.setClickable(true);
			periodTab3.setClickable(false);
			loadMarketData(12);
			break;
		case R.id.subscribe_button:
			// buyMode is recorded first so that onActivityResult can resume the same purchase
			// after login or assessment.
			buyMode = "买入";
			// 购买流程：登录->测评->交易
			if (!UserSession.isLoggedIn()) {
				ActivityNavigator.openLoginFromProductDetail(activity);
			} else if (!isRiskAssessed()) {
				alertDialog = new AlertMessageDialog(activity, "您还未进行风险测评",
						"温馨提示", "立即测评", "取消", new CancelSignClickListener(
								ProductDetailActivity.this), null);
			} else if (isRiskExpired()) {
                alertDialog = new AlertMessageDialog(activity, "您的风险测评已过期",
                        "温馨提示",
                        "立即测评", "取消",
                        new FragmentFlagOnClickListener(ProductDetailActivity.this),
                        null);
            } else if (canSubscribe()) {
				// qiriJson is cached by the first successful yield parse. Later clicks parse the
				// cached text again instead of sending another request.
				if (TextUtils.isEmpty(qiriJson)) {
					loadNetValueRate(49);
				} else {
					handleNetValueResponse(qiriJson,49);
				}
			} else if (canFixedInvest()) {
				new AlertMessageDialog(
						activity,
						"温馨提示",
						"当前基金状态为【"
								+ fundTypeInfo.fundstatename
								+ "】,可进行定投操作,不可进行认/申购操作",
						"确定");
			} else {
				new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
						+ fundTypeInfo.fundstatename + "】,不可进行交易", "确定");
			}
			break;
		case R.id.secondary_button:
			// Same order as the subscribe case, but canFixedInvest is tested before canSubscribe
			// and the yield step uses flag 50.
			buyMode = "定期买入";
			// 购买流程：登录->测评->交易
			if (!UserSession.isLoggedIn()) {
				ActivityNavigator.openLoginFromProductDetail(activity);
			} else if (!isRiskAssessed()) {
				alertDialog = new AlertMessageDialog(activity, "您还未进行风险测评",
						"温馨提示", "立即测评", "取消", new CancelBuyClickListener(
								ProductDetailActivity.this), null);
			} else if (isRiskExpired()) {
				alertDialog = new AlertMessageDialog(activity, "您的风险测评已过期",
						"温馨提示",
						"立即测评", "取消",
						new ConfirmBuyClickListener(ProductDetailActivity.this),
						null);
			} else if (canFixedInvest()) {
				// Reuses the cached yield response, as the subscribe case does.
				if (TextUtils.isEmpty(qiriJson)) {
					loadNetValueRate(50);
				} else {
					handleNetValueResponse(qiriJson,50);
				}
            } else if (canSubscribe()) {
                new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
                        + fundTypeInfo.fundstatename + "】,可进行认/申购操作,不可进行定投操作", "确定");
			} else {
				new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
						+ fundTypeInfo.fundstatename + "】,不可进行交易", "确定");
			}
			break;
		}
	}


	/**
	 * 解析历史基金行情查询交易记录
	 * 
	 * @param str
	 */
	protected void handleMarketResponse(String str,int period) {
		// Nothing happens when checkResponseSuccess rejects the text. A Gson failure, or a missing
		// body or market list, shows the server error dialog.
		boolean success = CommonUtils.checkResponseSuccess(this, str);
		if (success) {
			QueryMarket queryMarket = null;
			try {
				Gson gson = new Gson();
				queryMarket = gson.fromJson(str, QueryMarket.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("ProductDetailActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (queryMarket != null && queryMarket.body != null && queryMarket.body.market != null) {
				if (!queryMarket.body.market.isEmpty()) { 	
					// A non-empty list replaces the records and restarts the income total before
					// summing.
					marketList.clear();
					totalIncome = 0.0;
					marketList.addAll(queryMarket.body.market);
					// 各种累计总收益
					for (int i = 0; i < marketList.size(); i++) {
						totalIncome += Double
								.parseDouble(marketList.get(i).income);
					}
					if (!destroyed) {
						if ("left".equals(curveSide)) {
							// The period argument chooses the chart, not selectedPeriod. Period -1
							// matches no case, so a date-range load updates the data without
							// drawing.
							switch (period) {
							case 1:
								showCurve1();
								break;
							case 3:
								showCurve3();
								break;
							case 12:
								showCurve5();
								break;
							}
						} else {
							switch (period) {
							case 1:
								showCurve2();
								break;
							case 3:
								showCurve4();
								break;
							case 12:
								showCurve6();
								break;
							}
						}
					}
				} else {
					// An empty list still clears the records and redraws, which takes
					// renderCurveN's empty branch with the 0-to-1 axis.
					showToast("暂无数据");
					marketList.clear();
					if (!destroyed) {
						if ("left".equals(curveSide)) {
							switch (period) {
							case 1:
								showCurve1();
								break;
							case 3:
								showCurve3();
								break;
							case 12:
								showCurve5();
								break;
							}
						} else {
							switch (period) {
							case 1:
								showCurve2();
								break;
							case 3:
								showCurve4();
								break;
							case 12:
								showCurve6();
								break;
							}
						}
					}
				}
			} else {
				showServerErrorDialog();
			}
		}
	}

	/**
	 * 获取七日年化收益率
	 * 
	 * @param flag
	 */
	protected void loadNetValueRate(int flag) {
		// Asks for the seven-day yield of fundTypeInfo's fund with an empty session key, then
		// parses it with the caller's flag. The progress dialog is dismissed once after the try,
		// whether or not the request failed.
		showProgressDialog();
		try {
			Map<String, String> params = new HashMap<String, String>();
			// A null fund code throws here, and the exception is caught and logged below.
			params.put("fundcode",
					fundTypeInfo.fundcode.toString());

			String fullUrl = CommonUtils.buildRequestUrl(
					"https://api.fundapp.example/fund/app/queryQrnhsyl.ac", params,
					CommonUtils.getAppVersion(this), getDeviceUuid(), "");
			String jsonStr = FormHttpClient.requestString("https://api.fundapp.example/fund/app/queryQrnhsyl.ac",
					CommonUtils.buildRequestParams("https://api.fundapp.example/fund/app/queryQrnhsyl.ac",
							params, CommonUtils.getAppVersion(this),
							getDeviceUuid(), ""));
			Logger.logInfo("ProductDetailActivity", "获取七日年化收益率 " + fullUrl);
			Logger.logInfo("ProductDetailActivity", "获取七日年化收益率json = "
					+ jsonStr);
			handleNetValueResponse(jsonStr,flag);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		dismissProgressDialog();
	}

	/**
	 * 解析七日年化收益率
	 * 
	 * @param str
	 */
	protected void handleNetValueResponse(String str,int flag) {
		// On success the raw text is cached in qiriJson and netValueInfo is rebuilt. The flag then
		// decides the next step: 49 for the subscribe button and 50 for the fixed-investment
		// button.
		boolean success = CommonUtils.checkResponseSuccess(this, str);
		if (success) {
			QueryQrnhsylBean qrnhsylBean = null;
			try {
				Gson gson = new Gson();
				qrnhsylBean = gson.fromJson(str, QueryQrnhsylBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("ProductDetailActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (qrnhsylBean != null && qrnhsylBean.body != null && qrnhsylBean.body.qiri_nianhua_shouyi != null) {
				// qiriInfo and qiriJson are replaced only when the yield body is present, so a
				// failed parse keeps the previous cache.
				qiriInfo = qrnhsylBean.body.qiri_nianhua_shouyi;
				qiriJson = str;

				// 基金信息
				netValueInfo = new QueryNetvalue.FundInfo();
				QueryNetvalue.FundState fundStateInfo = new QueryNetvalue.FundState();
				QueryNetvalue.TradeList tradeLimitInfo = new QueryNetvalue.TradeList();
				fundStateInfo.fundname = fundTypeInfo.fundname;
				fundStateInfo.fundtype = fundTypeInfo.fundtype;
				fundStateInfo.fundcode = fundTypeInfo.fundcode;
				fundStateInfo.pernetvalue = qiriInfo.pernetvalue;
				tradeLimitInfo.businFlag = qiriInfo.businflag;
				tradeLimitInfo.shareType = qiriInfo.sharetype;
				tradeLimitInfo.fundCode = fundTypeInfo.fundcode;
				netValueInfo.fundState = fundStateInfo;
				netValueInfo.tradeLimit = tradeLimitInfo;

                // Both states go to the save screen, which offers the other tab by them.
                canSubscribe();
                canFixedInvest();
                // Flags other than 49 and 50 only cache the response and rebuild netValueInfo.
                switch (flag) {
				case 49:// 点击认/申购
					// The state test reads fundTypeInfo, while the messages below show
					// fundstateName from the yield response.
					if (canSubscribe()) {
						// 产品风险评估等级校验
						if (isRiskTooHigh()) {
							 // A fund riskier than the user's ability opens a two-choice dialog
							 // instead of the save screen.
							 alertDialog = new AlertMessageDialog(activity,
							 "该基金风险等级高于您的账户风险等级",
							 "温馨提示", "继续购买", "重新测评",
							 new SubmitPurchaseClickListener(
							 ProductDetailActivity.this),
							 new ConfirmAgreeClickListener(
							 ProductDetailActivity.this));
						} else {
							// The first boolean is true on this subscribe path and false on the
							// fixed-investment path.
							ActivityNavigator.openSave(activity, true,
									netValueInfo, true, subscribable,
									fixedInvestable);
						}
                    } else if (canFixedInvest()) {
                        new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
                                + qiriInfo.fundstateName
                                + "】,可进行定投操作,不可进行认/申购操作", "确定");
                    } else {
                        new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
                                + qiriInfo.fundstateName
                                + "】,不可进行交易", "确定");
                    }
                    break;
                case 50:// 点击定期买入
                    // Fixed-investment path: fixed investment is checked first, then subscription
                    // for the message. The risk dialog uses its own pair of listeners.
                    if (canFixedInvest()) {
                        // 产品风险评估等级校验
                        if (isRiskTooHigh()) {
                            alertDialog = new AlertMessageDialog(activity,
                                    "该基金风险等级高于您的账户风险等级",
                                    "温馨提示", "继续购买", "重新测评",
                                    new RedeemClickListener(
                                            ProductDetailActivity.this),
                                    new ConfirmSignClickListener(
                                            ProductDetailActivity.this));
                        } else {
                            ActivityNavigator.openSave(activity, false,
                                    netValueInfo, true, subscribable,
                                    fixedInvestable);
                        }
                    } else if (canSubscribe()) {
                        new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
                                + qiriInfo.fundstateName
                                + "】,可进行认/申购操作,不可进行定投操作", "确定");
                    } else {
                        new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
                                + qiriInfo.fundstateName
                                + "】,不可进行交易", "确定");
                    }
                    break;
                }
            }else{
                showServerErrorDialog();
            }
		}
	}

	/**
	 * 日期格式化
	 * 
	 * @param date
	 * @return
	 */
	public String formatDate(String date) {
		// An 8-character text is split 4-2-2 with dashes, so "abcdefgh" becomes "abcd-ef-gh".
		// Other non-empty texts pass through unchanged, and null or empty gives "-". The result
		// serves as chart map key and x label.
		String formatDate = "";
		if (!TextUtils.isEmpty(date)) {
			if (date.length() == 8) {
				formatDate = date.subSequence(0, 4) + "-" + date.substring(4, 6)
						+ "-" + date.substring(6, 8);
			} else {
				formatDate = date;
			}

		} else {
			formatDate = "-";
		}
		return formatDate;
	}

	/**
	 * 初始化UI
	 */
	protected void initView() {
		// Display size is read first, because the tooltip code depends on it. The charts are then
		// bound, the info layout is added, the header is filled from the intent, and the one-month
		// load runs last.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		curveView1 = (MyCurveView) findViewById(R.id.curveView1);
		curveView2 = (MyCurveView) findViewById(R.id.curveView2);
		curveView3 = (MyCurveView) findViewById(R.id.curveView3);
		curveView4 = (MyCurveView) findViewById(R.id.curveView4);
		curveView5 = (MyCurveView) findViewById(R.id.curveView5);
		curveView6 = (MyCurveView) findViewById(R.id.curveView6);

		// Period tabs start with the first tab large, matching the default selectedPeriod of 1.
		periodTab1.setTextSize(CommonUtils.pxToDp(activity, 26.0F));
		periodTab2.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
		periodTab3.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
		labelView1.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
		labelView2.setTextSize(CommonUtils.pxToDp(activity, 22.0F));
		LinearLayout rightContentFrameLayout = (LinearLayout) findViewById(R.id.rightContentFrameLayout);

		// Inflated with no parent and given match-parent size before being added, so it fills
		// rightContentFrameLayout.
		contentView = getLayoutInflater().inflate(R.layout.content_product_detail_info, null);
		contentView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		rightContentFrameLayout.addView(contentView);

		Intent intent = getIntent();
		// productType may be null. Every comparison puts the literal first, so null falls into the
		// net-value branch.
		productType = intent.getStringExtra("type");
		fundTypeInfo = (FundValSelect.FundTypeList) intent.getSerializableExtra("fundTypeList");
		// A fundstate of "1" labels the button 认购; anything else, null included, labels it 申购.
		subscribeButton.setText("1"
				.equals(fundTypeInfo.fundstate) ? "认购" : "申购");
		titleNameView.setText("【"+fundTypeInfo.fundcode+"】"+fundTypeInfo.fundname);
		if ("货币型".equals(productType)) {
			labelView1.setText("七日年化收益率");
			labelView2.setText("每万份收益");
			navTab1.setText("万份收益");
			navTab2.setText("七日年化收益率");
			if(!TextUtils.isEmpty(fundTypeInfo.addupnav)){
				valueView.setText(fundTypeInfo.addupnav+"%");
			}else{
				valueView.setText("");
			}
			changeView.setText(fundTypeInfo.fundnav);
		} else if ("短期理财".equals(productType)) {
			labelView1.setText("上期年化收益率");
			labelView2.setText("每万份收益");
			navTab1.setText("万份收益");
			navTab2.setText("年化收益率");
			if(!TextUtils.isEmpty(fundTypeInfo.rate)){
				valueView.setText(fundTypeInfo.rate+"%");
			}else{
				valueView.setText("");
			}
			changeView.setText(fundTypeInfo.fundnav);
		} else {
			labelView1.setText("单位净值");
			labelView2.setText("日涨跌");
			navTab1.setText("单位净值");
			navTab2.setText("累计净值");
			valueView.setText(fundTypeInfo.fundnav);
			String upRatio = fundTypeInfo.upratio;
			// A change containing "-" is shown as is, in green, e.g. "-1.2%". Otherwise it gets a
			// plus sign in red, so "0.8" shows "+0.8%", and null or empty shows an empty red text.
			if (upRatio != null && upRatio.contains("-")) {
				if(TextUtils.isEmpty(upRatio)){
					changeView.setText("");
				}else{
					changeView.setText(upRatio+"%");
				}
				changeView.setTextColor(getResources().getColor(
						R.color.green));
			} else {
				if(TextUtils.isEmpty(upRatio)){
					changeView.setText("");
				}else{
					changeView.setText("+"+upRatio+"%");
				}
				changeView.setTextColor(getResources().getColor(
						R.color.red));
			}
		}
		
		titleView.setText("产品详情");
		infoLayout.setVisibility(View.GONE);
		// 默认第一个tab
		selectedTabView.setText(navTab1.getText().toString());
		// An fdate longer than 4 characters is split 4-2-2, which needs at least 8 characters.
		// Shorter texts are shown as is, and a blank one shows "-".
		if (!TextUtils.isEmpty(fundTypeInfo.fdate)) {
			if (fundTypeInfo.fdate.length() > 4) {
				dateView.setText(fundTypeInfo.fdate.subSequence(0, 4) + "-"
						+ fundTypeInfo.fdate.subSequence(4, 6) + "-"
						+ fundTypeInfo.fdate.subSequence(6, 8));
			} else {
				dateView.setText(fundTypeInfo.fdate);
			}
		} else {
			dateView.setText("-");
		}
		fundCode = fundTypeInfo.fundcode;
		periodTab1.setTextColor(getResources().getColor(R.color.text_selectBg_color));
		periodTab2.setTextColor(getResources().getColor(R.color.lightTextColor1));
		periodTab3.setTextColor(getResources().getColor(R.color.lightTextColor1));
		TextPaint tp1 = periodTab1.getPaint();
		TextPaint tp2 = periodTab2.getPaint();
		TextPaint tp3 = periodTab3.getPaint();
		tp1.setFakeBoldText(true);
		tp2.setFakeBoldText(false);
		tp3.setFakeBoldText(false);
		
		// The first fetch starts after the tabs are styled, with period 1 and the left side as
		// defaults.
		loadMarketData(1);
	}

	/**
	 * 第一条曲线显示
	 */
	protected void showCurve1() {
		// On the first call anchorView1 is null, so only the render runs. Later calls dismiss
		// every popup, hide the other charts, make the line colors transparent and then render.
		// renderCurve1 makes curveView1 visible again and restores its line color.
		if (anchorView1 != null) {
			if (tooltip1 != null) {
				tooltip1.dismiss();
			}
			if (spareTooltip1 != null) {
				spareTooltip1.dismiss();
			}
			if (tooltip2 != null) {
				tooltip2.dismiss();
			}
			if (spareTooltip2 != null) {
				spareTooltip2.dismiss();
			}
			if (tooltip3 != null) {
				tooltip3.dismiss();
			}
			if (spareTooltip3 != null) {
				spareTooltip3.dismiss();
			}
			if (tooltip4 != null) {
				tooltip4.dismiss();
			}
			if (spareTooltip4 != null) {
				spareTooltip4.dismiss();
			}
			if (tooltip5 != null) {
				tooltip5.dismiss();
			}
			if (spareTooltip5 != null) {
				spareTooltip5.dismiss();
			}
			if (tooltip6 != null) {
				tooltip6.dismiss();
			}
			if (spareTooltip6 != null) {
				spareTooltip6.dismiss();
			}
			// INVISIBLE keeps curveView1's laid-out size, which showTooltip1 reads, while GONE
			// removes the other charts from layout.
			curveView1.setVisibility(View.INVISIBLE);
			curveView2.setVisibility(View.GONE);
			curveView3.setVisibility(View.GONE);
			curveView4.setVisibility(View.GONE);
			curveView5.setVisibility(View.GONE);
			curveView6.setVisibility(View.GONE);
			anchorView1.setBackgroundColor(0x00000000);
			// Every chart's line color is cleared here. Only the chart rendered below gets its
			// color back.
			curveView1.setLineColor(Color.TRANSPARENT);
			curveView2.setLineColor(Color.TRANSPARENT);
			curveView3.setLineColor(Color.TRANSPARENT);
			curveView4.setLineColor(Color.TRANSPARENT);
			curveView5.setLineColor(Color.TRANSPARENT);
			curveView6.setLineColor(Color.TRANSPARENT);
			curveView1.postInvalidate();
		}
		// Skipped after onDestroy, so the hide step above can still run while nothing is drawn.
		if (!destroyed) {
			renderCurve1(marketList, curveSide);
		}
	}

	/**
	 * 第二条曲线显示
	 */
	protected void showCurve2() {
		// Same as showCurve1 with curveView2 kept INVISIBLE and the others GONE. The first call,
		// with anchorView2 still null, goes straight to rendering.
		if (anchorView2 != null) {
			if (tooltip1 != null) {
				tooltip1.dismiss();
			}
			if (spareTooltip1 != null) {
				spareTooltip1.dismiss();
			}
			if (tooltip2 != null) {
				tooltip2.dismiss();
			}
			if (spareTooltip2 != null) {
				spareTooltip2.dismiss();
			}
			if (tooltip3 != null) {
				tooltip3.dismiss();
			}
			if (spareTooltip3 != null) {
				spareTooltip3.dismiss();
			}
			if (tooltip4 != null) {
				tooltip4.dismiss();
			}
			if (spareTooltip4 != null) {
				spareTooltip4.dismiss();
			}
			if (tooltip5 != null) {
				tooltip5.dismiss();
			}
			if (spareTooltip5 != null) {
				spareTooltip5.dismiss();
			}
			if (tooltip6 != null) {
				tooltip6.dismiss();
			}
			if (spareTooltip6 != null) {
				spareTooltip6.dismiss();
			}
			curveView1.setVisibility(View.GONE);
			curveView2.setVisibility(View.INVISIBLE);
			curveView3.setVisibility(View.GONE);
			curveView4.setVisibility(View.GONE);
			curveView5.setVisibility(View.GONE);
			curveView6.setVisibility(View.GONE);
			anchorView2.setBackgroundColor(0x00000000);
			curveView1.setLineColor(Color.TRANSPARENT);
			curveView2.setLineColor(Color.TRANSPARENT);
			curveView3.setLineColor(Color.TRANSPARENT);
			curveView4.setLineColor(Color.TRANSPARENT);
			curveView5.setLineColor(Color.TRANSPARENT);
			curveView6.setLineColor(Color.TRANSPARENT);
			curveView2.postInvalidate();
		}
		if (!destroyed) {
			renderCurve2(marketList, curveSide);
		}
	}

	/**
	 * 第三条曲线显示
	 */
	protected void showCurve3() {
		// Same as showCurve1 for the three-month left chart; curveView3 is the one kept INVISIBLE.
		if (anchorView3 != null) {
			if (tooltip1 != null) {
				tooltip1.dismiss();
			}
			if (spareTooltip1 != null) {
				spareTooltip1.dismiss();
			}
			if (tooltip2 != null) {
				tooltip2.dismiss();
			}
			if (spareTooltip2 != null) {
				spareTooltip2.dismiss();
			}
			if (tooltip3 != null) {
				tooltip3.dismiss();
			}
			if (spareTooltip3 != null) {
				spareTooltip3.dismiss();
			}
			if (tooltip4 != null) {
				tooltip4.dismiss();
			}
			if (spareTooltip4 != null) {
				spareTooltip4.dismiss();
			}
			if (tooltip5 != null) {
				tooltip5.dismiss();
			}
			if (spareTooltip5 != null) {
				spareTooltip5.dismiss();
			}
			if (tooltip6 != null) {
				tooltip6.dismiss();
			}
			if (spareTooltip6 != null) {
				spareTooltip6.dismiss();
			}
			curveView1.setVisibility(View.GONE);
			curveView2.setVisibility(View.GONE);
			curveView3.setVisibility(View.INVISIBLE);
			curveView4.setVisibility(View.GONE);
			curveView5.setVisibility(View.GONE);
			curveView6.setVisibility(View.GONE);
			anchorView3.setBackgroundColor(0x00000000);
			curveView1.setLineColor(Color.TRANSPARENT);
			curveView2.setLineColor(Color.TRANSPARENT);
			curveView3.setLineColor(Color.TRANSPARENT);
			curveView4.setLineColor(Color.TRANSPARENT);
			curveView5.setLineColor(Color.TRANSPARENT);
			curveView6.setLineColor(Color.TRANSPARENT);
			curveView3.postInvalidate();
		}
		if (!destroyed) {
			renderCurve3(marketList, curveSide);
		}
	}

	/**
	 * 第四条曲线显示
	 */
	protected void showCurve4() {
		// Same as showCurve1 for the three-month right chart; curveView4 is the one kept
		// INVISIBLE.
		if (anchorView4 != null) {
			if (tooltip1 != null) {
				tooltip1.dismiss();
			}
			if (spareTooltip1 != null) {
				spareTooltip1.dismiss();
			}
			if (tooltip2 != null) {
				tooltip2.dismiss();
			}
			if (spareTooltip2 != null) {
				spareTooltip2.dismiss();
			}
			if (tooltip3 != null) {
				tooltip3.dismiss();
			}
			if (spareTooltip3 != null) {
				spareTooltip3.dismiss();
			}
			if (tooltip4 != null) {
				tooltip4.dismiss();
			}
			if (spareTooltip4 != null) {
				spareTooltip4.dismiss();
			}
			if (tooltip5 != null) {
				tooltip5.dismiss();
			}
			if (spareTooltip5 != null) {
				spareTooltip5.dismiss();
			}
			if (tooltip6 != null) {
				tooltip6.dismiss();
			}
			if (spareTooltip6 != null) {
				spareTooltip6.dismiss();
			}
			curveView1.setVisibility(View.GONE);
			curveView2.setVisibility(View.GONE);
			curveView3.setVisibility(View.GONE);
			curveView4.setVisibility(View.INVISIBLE);
			curveView5.setVisibility(View.GONE);
			curveView6.setVisibility(View.GONE);
			anchorView4.setBackgroundColor(0x00000000);
			curveView1.setLineColor(Color.TRANSPARENT);
			curveView2.setLineColor(Color.TRANSPARENT);
			curveView3.setLineColor(Color.TRANSPARENT);
			curveView4.setLineColor(Color.TRANSPARENT);
			curveView5.setLineColor(Color.TRANSPARENT);
			curveView6.setLineColor(Color.TRANSPARENT);
			curveView4.postInvalidate();
		}
		if (!destroyed) {
			renderCurve4(marketList, curveSide);
		}
	}

	/**
	 * 第五条曲线显示
	 */
	protected void showCurve5() {
		// Same as showCurve1 for the twelve-month left chart; curveView5 is the one kept
		// INVISIBLE.
		if (anchorView5 != null) {
			if (tooltip1 != null) {
				tooltip1.dismiss();
			}
			if (spareTooltip1 != null) {
				spareTooltip1.dismiss();
			}
			if (tooltip2 != null) {
				tooltip2.dismiss();
			}
			if (spareTooltip2 != null) {
				spareTooltip2.dismiss();
			}
			if (tooltip3 != null) {
				tooltip3.dismiss();
			}
			if (spareTooltip3 != null) {
				spareTooltip3.dismiss();
			}
			if (tooltip4 != null) {
				tooltip4.dismiss();
			}
			if (spareTooltip4 != null) {
				spareTooltip4.dismiss();
			}
			if (tooltip5 != null) {
				tooltip5.dismiss();
			}
			if (spareTooltip5 != null) {
				spareTooltip5.dismiss();
			}
			if (tooltip6 != null) {
				tooltip6.dismiss();
			}
			if (spareTooltip6 != null) {
				spareTooltip6.dismiss();
			}
			curveView1.setVisibility(View.GONE);
			curveView2.setVisibility(View.GONE);
			curveView3.setVisibility(View.GONE);
			curveView4.setVisibility(View.GONE);
			curveView5.setVisibility(View.INVISIBLE);
			curveView6.setVisibility(View.GONE);
			anchorView5.setBackgroundColor(0x00000000);
			curveView1.setLineColor(Color.TRANSPARENT);
			curveView2.setLineColor(Color.TRANSPARENT);
			curveView3.setLineColor(Color.TRANSPARENT);
			curveView4.setLineColor(Color.TRANSPARENT);
			curveView5.setLineColor(Color.TRANSPARENT);
			curveView6.setLineColor(Color.TRANSPARENT);
			curveView5.postInvalidate();
		}
		if (!destroyed) {
			renderCurve5(marketList, curveSide);
		}
	}

	/**
	 * 第六条曲线显示
	 */
	protected void showCurve6() {
		// Same pattern for the twelve-month right chart, with curveView6 kept INVISIBLE before
		// renderCurve6 shows it.
		if (anchorView6 != null) {
			if (tooltip1 != null) {
				tooltip1.dismiss();
			}
			if (spareTooltip1 != null) {
				spareTooltip1.dismiss();
			}
			if (tooltip2 != null) {
				tooltip2.dismiss();
			}
			if (spareTooltip2 != null) {
				spareTooltip2.dismiss();
			}
			if (tooltip3 != null) {
				tooltip3.dismiss();
			}
			if (spareTooltip3 != null) {
				spareTooltip3.dismiss();
			}
			if (tooltip4 != null) {
				tooltip4.dismiss();
			}
			if (spareTooltip4 != null) {
				spareTooltip4.dismiss();
			}
			if (tooltip5 != null) {
				tooltip5.dismiss();
			}
			if (spareTooltip5 != null) {
				spareTooltip5.dismiss();
			}
			if (tooltip6 != null) {
				tooltip6.dismiss();
			}
			if (spareTooltip6 != null) {
				spareTooltip6.dismiss();
			}
			curveView1.setVisibility(View.GONE);
			curveView2.setVisibility(View.GONE);
			curveView3.setVisibility(View.GONE);
			curveView4.setVisibility(View.GONE);
			curveView5.setVisibility(View.GONE);
			curveView6.setVisibility(View.INVISIBLE);
			anchorView6.setBackgroundColor(0x00000000);
			// The loop clears the line color of charts 1 to 5 here; renderCurve6 sets curveView6's
			// color when it draws.
			curveView1.setLineColor(Color.TRANSPARENT);
			curveView2.setLineColor(Color.TRANSPARENT);
			curveView3.setLineColor(Color.TRANSPARENT);
			curveView4.setLineColor(Color.TRANSPARENT);
			curveView5.setLineColor(Color.TRANSPARENT);
			curveView6.postInvalidate();
		}
		if (!destroyed) {
			renderCurve6(marketList, curveSide);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request 99 (login, first assessment) or 98 (new assessment) with RESULT_OK, the
		// assessment checks are repeated and the pending purchase resumes through loadNetValueRate.
		// It uses flag 49 when buyMode is "买入" and 50 otherwise. The early returns skip
		// super.onActivityResult.
		switch (requestCode) {
		case 98:
		case 99:
			// A result other than RESULT_OK does nothing here and goes on to
			// super.onActivityResult.
			if (resultCode == RESULT_OK) {
				if (!isRiskAssessed()) {// 测评认证检查
					alertDialog = new AlertMessageDialog(activity, "您还未进行风险测评",
							"温馨提示", "立即测评", "取消",
							new SignClickListener(ProductDetailActivity.this),
							null);
					return;
                }
                if (isRiskExpired()) {//风险测评过期
                    alertDialog = new AlertMessageDialog(activity, "您的风险测评已过期",
                            "温馨提示", "立即测评", "取消",
                            new UnsignClickListener(ProductDetailActivity.this),
                            null);
                    return;
                }
                // buyMode holds the last buy button pressed in handleClick.
                if ("买入".equals(buyMode)) {
                    loadNetValueRate(49);
                } else {
                    loadNetValueRate(50);
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Every popup that exists is dismissed before super.onDestroy.
		if (tooltip1 != null) {
			tooltip1.dismiss();
		}
		if (spareTooltip1 != null) {
			spareTooltip1.dismiss();
		}
		if (tooltip2 != null) {
			tooltip2.dismiss();
		}
		if (spareTooltip2 != null) {
			spareTooltip2.dismiss();
		}
		if (tooltip3 != null) {
			tooltip3.dismiss();
		}
		if (spareTooltip3 != null) {
			spareTooltip3.dismiss();
		}
		if (tooltip4 != null) {
			tooltip4.dismiss();
		}
		if (spareTooltip4 != null) {
			spareTooltip4.dismiss();
		}
		if (tooltip5 != null) {
			tooltip5.dismiss();
		}
		if (spareTooltip5 != null) {
			spareTooltip5.dismiss();
		}
		if (tooltip6 != null) {
			tooltip6.dismiss();
		}
		if (spareTooltip6 != null) {
			spareTooltip6.dismiss();
		}
		// Set after the dismissals. Later showCurveN calls and response parses check it and render
		// no chart.
		destroyed = true;
		super.onDestroy();
	}
}
