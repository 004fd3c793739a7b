/*
 * EditText for entering amounts. Only the constructor that takes an AttributeSet, the one used
 * when inflating from a layout, attaches a SumInputWatcher. The static helpers count the digits
 * after the first point and cut a string to at most two decimal places.
 */
package cn.com.garbeNo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SumInputEditText
  extends EditText
{
  public SumInputEditText(Context paramContext)
  {
    super(paramContext);
  }
  
  public SumInputEditText(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    addTextWatcher();
  }
  
  public SumInputEditText(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  private void addTextWatcher()
  {
    addTextChangedListener(new SumInputWatcher(this));
  }
  
  /**
   * Counts the characters after the first ".". For "12.3456" the point is at index 2 and the
   * length is 7, so the result is 7 - 3 = 4. Without a point it returns 0.
   */
  public static int countDecimals(String paramString)
  {
    if (paramString.contains("."))
    {
      int i = paramString.indexOf(".");
      return paramString.length() - (i + 1);
    }
    return 0;
  }
  
  /**
   * Drops the decimals beyond two from the end. For "12.3456", with 4 decimals, it keeps length 7
   * - 2 = 5 characters, giving "12.34". Strings with two or fewer decimals come back unchanged.
   */
  public static String truncateDecimals(String paramString)
  {
    int i = countDecimals(paramString);
    if (i > 2)
    {
      int j = paramString.length();
      return paramString.substring(0, j - (i - 2));
    }
    return paramString;
  }
}
