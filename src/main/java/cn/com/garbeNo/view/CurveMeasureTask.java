/*
 * Runs on a thread started by MyCurveView.measureAsync. It sets the chart's pixels per y unit and
 * per x step from the view's current size, records where the view sits on screen, and requests a
 * redraw with postInvalidate, which may be called off the UI thread. If the sleep is interrupted,
 * the stack trace is printed and nothing is set.
 */
package cn.com.garbeNo.view;

class CurveMeasureTask
  implements Runnable
{
  final MyCurveView curveView;
  
  CurveMeasureTask(MyCurveView paramMyCurveView)
  {
    this.curveView = paramMyCurveView;
  }
  
  @Override
  public void run()
  {
    try
    {
      // short delay so the view has its size before the scales are computed
      Thread.currentThread();
      Thread.sleep(200L);
      // For example, height 500, margin 60, range 0 to 100 and yRatio 1 give yScale = 440 / 100 =
      // 4.4.
      this.curveView.yScale = (((double)this.curveView.getHeight() - this.curveView.margin) / ((this.curveView.maxValue - this.curveView.minValue) / this.curveView.yRatio));
      this.curveView.xStep = (((double)this.curveView.getWidth() - this.curveView.margin) / this.curveView.xCount);
      int[] arrayOfInt = new int[2];
      this.curveView.getLocationOnScreen(arrayOfInt);
      this.curveView.screenX = arrayOfInt[0];
      this.curveView.screenY = arrayOfInt[1];
      this.curveView.postInvalidate();
      return;
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
  }
}
