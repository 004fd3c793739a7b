/*
 * Converts dp to pixels by multiplying by display density and adding 0.5 before truncating, so 3
 * dp at density 1.5 gives 5.
 */
package cn.com.garbeNo.view;

import android.content.Context;

public class DensityUtil
{
  public static int scaleToPixels(float paramFloat1, float paramFloat2)
  {
    return (int)(paramFloat1 * paramFloat2 + 0.5F);
  }
  
  public static int dpToPixels(Context paramContext, float paramFloat)
  {
    return scaleToPixels(paramFloat, paramContext.getResources().getDisplayMetrics().density);
  }
}
