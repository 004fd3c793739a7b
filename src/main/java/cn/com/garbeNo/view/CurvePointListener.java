/*
 * MyCurveView passes touch x, point screen y, data key and value.
 */
package cn.com.garbeNo.view;

public abstract interface CurvePointListener
{
  public abstract void onPointSelected(float paramFloat1, float paramFloat2, String paramString, double paramDouble);
}
