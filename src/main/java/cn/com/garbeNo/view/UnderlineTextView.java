/*
 * TextView whose text is always drawn underlined, by adjusting its own paint just before each
 * draw.
 */
package cn.com.garbeNo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnderlineTextView
  extends TextView
{
  public UnderlineTextView(Context paramContext)
  {
    super(paramContext);
  }
  
  public UnderlineTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public UnderlineTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces every flag, anti-aliasing included,
    // so antialiasing is switched back on right after.
    getPaint().setFlags(8);
    getPaint().setAntiAlias(true);
    super.onDraw(paramCanvas);
  }
}
