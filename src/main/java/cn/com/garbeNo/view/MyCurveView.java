/*
 * Draws a filled line chart of a LinkedHashMap of labels to values in insertion order, with y
 * labels, x labels, grid lines and a frame. A thin vertical indicator in a PopupWindow follows
 * taps and drags and reports the nearest point to a CurvePointListener. Callers set the data, y
 * range, yRatio and labels, then call measureAsync. CurveMeasureTask reads those package fields,
 * writes yScale, xStep and the screen position, and triggers the redraw. Drawing and touch
 * handling both depend on those computed values.
 */
package cn.com.garbeNo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.garbeNo.R;
import cn.com.garbeNo.DisplayConfig;

public class MyCurveView
  extends View
  implements GestureDetector.OnGestureListener, View.OnTouchListener
{
  private GestureDetector gestureDetector;
  /**
   * Width of the left strip and height of the bottom strip kept free for labels. It is 40 until
   * setData replaces it with 60 times DENSITY / 240, so DENSITY 480 gives 120.
   */
  public float margin = 40.0F;
  /**
   * Insertion order sets each value's x position: entry i is drawn at margin + i * xStep.
   */
  private LinkedHashMap<String, Double> data;
  double maxValue;
  double minValue;
  /**
   * A value v is drawn (v - minValue) / yRatio * yScale pixels above the bottom margin.
   */
  double yRatio;
  /**
   * Pixels per yRatio unit. CurveMeasureTask sets it from the plot height and the y range.
   */
  double yScale;
  /**
   * Pixels between neighbouring points: plot width over xCount, which is the number of intervals.
   */
  double xStep;
  int xCount;
  private PopupWindow popup;
  private int curveColor = -7829368;
  private int xLength = 0;
  /**
   * Colour of the touch indicator. It stays 0, fully transparent, until setLineColor is called.
   */
  private int lineColor = 0;
  private CurvePointListener listener;
  private String[] xLabels;
  private String[] yLabels;
  /**
   * X where the indicator was last placed. onDown ignores taps closer to it than xStep.
   */
  private float lastX;
  View indicator = null;
  /**
   * On-screen position of the view, filled by CurveMeasureTask. It is used to move the popup with
   * update and to turn point y into screen coordinates for the listener.
   */
  int screenX;
  int screenY;
  
  public MyCurveView(Context paramContext)
  {
    super(paramContext);
  }
  
  public MyCurveView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public MyCurveView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * Call this after setData and the y setters, because the scales are computed once, about 200 ms
   * later, from the values held at that time.
   */
  public void measureAsync()
  {
    new Thread(new CurveMeasureTask(this)).start();
  }
  
  @Override
  public boolean onDown(MotionEvent paramMotionEvent)
  {
    float f = paramMotionEvent.getX();
    // Acts only on taps right of the y-label strip that are more than one xStep from the last
    // indicator position.
    if ((f >= this.margin) && (Math.abs(f - this.lastX) > this.xStep))
    {
      // The popup is created on first use and reused afterwards. It is 2 pixels wide and as tall
      // as the plot area, so it stops above the x labels.
      if (this.popup == null)
      {
        // one-pixel wide vertical marker shown in a popup above the chart
        this.indicator = new View(getContext());
        this.indicator.setBackgroundColor(this.lineColor);
        ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(1, getHeight());
        this.indicator.setLayoutParams(localLayoutParams);
        this.popup = new PopupWindow(this.indicator, 2, getHeight() - (int)this.margin, false);
        this.popup.setBackgroundDrawable(new BitmapDrawable());
        // showAsDropDown places the popup below its anchor, so an offset of minus the view height
        // lifts it to the view's top edge.
        this.popup.showAsDropDown(this, (int)f, -getHeight());
      }
      else if (this.popup.isShowing())
      {
        // update works in screen coordinates, hence screenX is added. Passing -1 keeps the popup's
        // current size.
        this.popup.update((int)(this.screenX + f), this.screenY, -1, -1);
      }
      else
      {
        this.popup.showAsDropDown(this, (int)f, -getHeight());
      }
      this.lastX = f;
      if (this.listener != null)
      {
        // Rounds to the nearest point. With margin 60 and xStep 50, a tap at 140 gives 80 / 50 +
        // 0.5 = 2.1, so index 2.
        int i = (int)((f - this.margin) / this.xStep + 0.5D);
        // The keys are copied so they can be indexed. LinkedHashMap order makes the index match
        // the drawing order.
        ArrayList<String> localArrayList = new ArrayList<String>(this.data.keySet());
        if ((i >= 0) && (i < localArrayList.size()))
        {
          String str = localArrayList.get(i);
          double d = this.data.get(str).doubleValue();
          // This is the same y as in onDraw, shifted by screenY. With height 500, margin 60 and a
          // value 200 pixels up, the view y is 240.
          this.listener.onPointSelected(f, (float)(this.screenY + (getHeight() - (d - this.minValue) / this.yRatio * this.yScale - this.margin)), str, d);
        }
      }
    }
    // Returning true from the down event keeps the rest of the gesture, including the scroll
    // events, coming to this view.
    return true;
  }
  
  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    paramCanvas.drawColor(-1);
    // Any redraw hides the indicator; the next touch shows it again.
    if ((this.popup != null) && (this.popup.isShowing())) {
      this.popup.dismiss();
    }
    Paint localPaint = new Paint();
    localPaint.setStyle(Paint.Style.STROKE);
    localPaint.setColor(-7829368);
    // The frame covers the plot area only, from the left margin to the right edge and from the top
    // to margin pixels above the bottom.
    paramCanvas.drawRect(this.margin, 0.0F, getWidth() - 1, getHeight() - this.margin, localPaint);
    localPaint.reset();
    localPaint.setAntiAlias(true);
    localPaint.setColor(getResources().getColor(R.color.gray_chart));
    if (this.yLabels != null)
    {
      localPaint.setTextSize(22.0F * (DisplayConfig.DENSITY / 240.0F));
      Rect localRect = new Rect();
      // Label height comes from the first label alone, so yLabels must not be empty. It keeps the
      // top label's baseline inside the view.
      localPaint.getTextBounds(this.yLabels[0], 0, this.yLabels[0].length(), localRect);
      int textHeight = localRect.height();
      for (int i = 0; i < this.yLabels.length; i++)
      {
        String str = this.yLabels[i];
        if (i == 0)
        {
          localPaint.setColor(getResources().getColor(R.color.blue_font));
          paramCanvas.drawText(str, 0.0F, textHeight, localPaint);
        }
        else
        {
          localPaint.setColor(getResources().getColor(R.color.blue_font));
          // Labels are spaced evenly down the plot height. With five labels, height 500 and margin
          // 60, they sit at 110, 220, 330 and 440. A one-element array draws only the first label,
          // so the division by length - 1 is never reached.
          paramCanvas.drawText(str, 0.0F, i * (getHeight() - this.margin) / (this.yLabels.length - 1), localPaint);
          // The last label lies on the frame's bottom edge, so it gets no grid line of its own.
          if (i != this.yLabels.length - 1)
          {
            // horizontal grid line for every inner label
            localPaint.setColor(-7829368);
            paramCanvas.drawLine(this.margin, i * (getHeight() - this.margin) / (this.yLabels.length - 1), getWidth(), i * (getHeight() - this.margin) / (this.yLabels.length - 1), localPaint);
            localPaint.setColor(getResources().getColor(R.color.blue_font));
          }
        }
      }
    }
    if (this.xLabels != null)
    {
      localPaint.setTextSize(30.0F * (DisplayConfig.DENSITY / 240.0F));
      Rect localRect = new Rect();
      // The width of the first label plus one character stands in for the width of the last label
      // when right-aligning it.
      String sample = String.valueOf(this.xLabels[0]) + "1";
      localPaint.getTextBounds(sample, 0, sample.length(), localRect);
      int textWidth = localRect.width();
      int textOffset = localRect.height() + 4;
      // only the first and the last label are drawn
      for (int i = 0; i < this.xLabels.length; i++)
      {
        String str = this.xLabels[i];
        if (i == 0) {
          paramCanvas.drawText(str, this.margin, getHeight() - (this.margin - textOffset), localPaint);
        } else if (i == this.xLabels.length - 1) {
          // Since i equals length - 1 here, the x reduces to width - textWidth. The label's
          // baseline sits textOffset pixels below the plot area.
          paramCanvas.drawText(str, (getWidth() - textWidth) * i / (this.xLabels.length - 1), getHeight() - (this.margin - textOffset), localPaint);
        }
      }
      // Four vertical lines split the plot width into five equal columns whatever the data count.
      // With width 560 and margin 60 they fall at 160, 260, 360 and 460. They are drawn only when
      // xLabels is set.
      for (int i = 1; i < 5; i++)
      {
        localPaint.setColor(-7829368);
        float f = this.margin + i * (getWidth() - this.margin) / 5.0F;
        paramCanvas.drawLine(f, 0.0F, f, getHeight() - this.margin, localPaint);
        localPaint.setColor(getResources().getColor(R.color.blue_font));
      }
    }
    if (this.data != null)
    {
      // Entries are walked in pairs. The second entry of each pair is carried into the next pass,
      // so each entry is read once. A single entry draws nothing.
      Iterator<Map.Entry<String, Double>> localIterator = this.data.entrySet().iterator();
      Map.Entry<String, Double> localEntry = null;
      int i = 0;
      while (localIterator.hasNext())
      {
        if (localEntry == null) {
          localEntry = localIterator.next();
        }
        float f1 = this.margin + (float)(i * this.xStep);
        // This is the height above the view's bottom. With min 0, yRatio 1, yScale 4.4, value 50
        // and margin 60, it is 220 + 60 = 280, drawn at y 500 - 280 = 220.
        float f2 = (float)((localEntry.getValue().doubleValue() - this.minValue) / this.yRatio * this.yScale) + this.margin;
        if (localIterator.hasNext())
        {
          i++;
          localEntry = localIterator.next();
          float f3 = (float)(i * this.xStep) + this.margin;
          float f4 = (float)((localEntry.getValue().doubleValue() - this.minValue) / this.yRatio * this.yScale) + this.margin;
          localPaint.setColor(getResources().getColor(R.color.orange));
          localPaint.setStrokeWidth(2.0F);
          paramCanvas.drawLine(f1, getHeight() - f2, f3, getHeight() - f4, localPaint);
          // fill the area between this segment and the x axis
          Path localPath = new Path();
          Region localRegion = new Region();
          localPath.moveTo(f1, getHeight() - f2);
          localPath.lineTo(f1, getHeight() - this.margin);
          localPath.lineTo(f3, getHeight() - this.margin);
          localPath.lineTo(f3, getHeight() - f4);
          localPath.lineTo(f1, getHeight() - f2);
          localPath.close();
          RectF localRectF = new RectF();
          localPath.computeBounds(localRectF, true);
          localRegion.setPath(localPath, new Region((int)localRectF.left, (int)localRectF.top, (int)localRectF.right, (int)localRectF.bottom));
          localPaint.setColor(getResources().getColor(R.color.alpha_orange));
          localPaint.setStrokeWidth(2.0F);
          localPaint.setStyle(Paint.Style.FILL);
          localPaint.setAntiAlias(true);
          paramCanvas.drawPath(localPath, localPaint);
        }
      }
      return;
    }
  }
  
  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return false;
  }
  
  @Override
  public void onLongPress(MotionEvent paramMotionEvent) {}
  
  @Override
  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    float f = paramMotionEvent2.getX();
    // Acts once the drag has moved at least one xStep horizontally from the down point, and only
    // while the finger is within the plot area's height.
    if ((Math.abs(f - paramMotionEvent1.getX()) >= this.xStep) && (paramMotionEvent2.getY() >= 0.0F) && (paramMotionEvent2.getY() <= getHeight() - this.margin))
    {
      // Clamps x to the plot area so the indicator never sits over the y labels or beyond the
      // right edge.
      if (f < this.margin) {
        f = this.margin;
      }
      if (f > getWidth()) {
        f = getWidth();
      }
      // Only creates the popup here; the branch below shows it or moves it.
      if (this.popup == null)
      {
        this.indicator = new View(getContext());
        this.indicator.setBackgroundColor(this.lineColor);
        this.indicator.setLayoutParams(new ViewGroup.LayoutParams(1, getHeight()));
        this.popup = new PopupWindow(this.indicator, 2, getHeight() - (int)this.margin, false);
        this.popup.setBackgroundDrawable(new BitmapDrawable());
      }
      if (this.popup.isShowing())
      {
        this.popup.update((int)f + this.screenX, this.screenY, -1, -1);
        this.lastX = f;
      }
      else
      {
        this.popup.showAsDropDown(this, (int)f, -getHeight());
        this.lastX = f;
      }
      if (this.listener != null)
      {
        int i = (int)((f - this.margin) / this.xStep + 0.5D);
        ArrayList<String> localArrayList = new ArrayList<String>(this.data.keySet());
        if ((i >= 0) && (i < localArrayList.size()))
        {
          String str = localArrayList.get(i);
          double d = this.data.get(str).doubleValue();
          this.listener.onPointSelected(f, (float)(this.screenY + (getHeight() - (d - this.minValue) / this.yRatio * this.yScale - this.margin)), str, d);
        }
      }
    }
    // Returns false; the move events still arrive because onDown already claimed the gesture.
    return false;
  }
  
  @Override
  public void onShowPress(MotionEvent paramMotionEvent) {}
  
  @Override
  public boolean onSingleTapUp(MotionEvent paramMotionEvent)
  {
    return false;
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // This listener is installed only by setData, which also creates gestureDetector, so the
    // detector exists whenever this runs.
    return this.gestureDetector.onTouchEvent(paramMotionEvent);
  }
  
  /**
   * Recolours an indicator that already exists. An indicator created later takes lineColor
   * instead.
   */
  public void setCurveColor(int paramInt)
  {
    this.curveColor = paramInt;
    if (this.indicator != null) {
      this.indicator.setBackgroundColor(paramInt);
    }
  }
  
  public void setData(LinkedHashMap<String, Double> paramLinkedHashMap)
  {
    // Recomputes the margin here, overriding the default of 40, so setData must come before
    // measureAsync.
    this.margin = (DisplayConfig.DENSITY / 240.0F * 60.0F);
    this.data = paramLinkedHashMap;
    // Number of intervals between points: six entries give five steps. With one entry it is 0, so
    // xStep becomes infinite and taps never move the indicator.
    this.xCount = (paramLinkedHashMap.size() - 1);
    // Creating the detector and the touch listener here means touches are ignored until data is
    // set. Calling setData again replaces the detector.
    this.gestureDetector = new GestureDetector(this);
    setOnTouchListener(this);
  }
  
  public void setLineColor(int paramInt)
  {
    this.lineColor = paramInt;
    if (this.indicator != null) {
      this.indicator.setBackgroundColor(this.lineColor);
    }
  }
  
  /**
   * With no listener, the indicator still moves but no point is reported.
   */
  public void setOnChangeListener(CurvePointListener paramCurvePointListener)
  {
    this.listener = paramCurvePointListener;
  }
  
  public void setXLength(int paramInt)
  {
    this.xLength = paramInt;
  }
  
  public void setXshowText(String[] paramArrayOfString)
  {
    this.xLabels = paramArrayOfString;
  }
  
  /**
   * The y range and yRatio are read when CurveMeasureTask runs and on every draw, so they need to
   * be set before measureAsync.
   */
  public void setYMaxValue(double paramDouble)
  {
    this.maxValue = paramDouble;
  }
  
  public void setYMinValue(double paramDouble)
  {
    this.minValue = paramDouble;
  }
  
  public void setYRatio(double paramDouble)
  {
    this.yRatio = paramDouble;
  }
  
  public void setYshowText(String[] paramArrayOfString)
  {
    this.yLabels = paramArrayOfString;
  }
}
