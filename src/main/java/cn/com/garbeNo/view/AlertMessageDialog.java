/*
 * Wraps an AlertDialog that is shown as soon as a constructor runs, then given one of two layouts:
 * the double one with heading, message and two buttons, or the single one with heading, message
 * and one button. The constructors differ in layout, in which texts they fill and in whether they
 * tag the buttons with this wrapper. Any listener passed as null is replaced by one that calls
 * close. The setters change texts and listeners later, and showServerError is a ready-made
 * one-button notice.
 */
package cn.com.garbeNo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import cn.com.garbeNo.R;

public class AlertMessageDialog
{
  private AlertDialog dialog;
  private TextView leftButton;
  private TextView headingView;
  private TextView rightButton;
  private TextView messageView;
  
  /**
   * Shows an empty two-button dialog with no texts, tags or listeners. Its buttons do nothing
   * until setLeftListener and setRightListener are called.
   */
  public AlertMessageDialog(Context context)
  {
    this.dialog = new AlertDialog.Builder(context).create();
    // show comes before setContentView, because AlertDialog installs its own content when first
    // shown and would replace a layout set earlier.
    this.dialog.show();
    Window window = this.dialog.getWindow();
    window.setContentView(R.layout.view_alert_dialog_double);
    this.headingView = ((TextView)window.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)window.findViewById(R.id.alert_message));
    this.leftButton = ((TextView)window.findViewById(R.id.alert_left_button));
    this.rightButton = ((TextView)window.findViewById(R.id.alert_right_button));
  }
  
  /**
   * The string is the message, under an empty heading, and null listeners fall back to closing
   * the dialog.
   */
  public AlertMessageDialog(Context context, String message, View.OnClickListener leftListener, View.OnClickListener rightListener)
  {
    this.dialog = new AlertDialog.Builder(context).create();
    this.dialog.show();
    Window window = this.dialog.getWindow();
    window.setContentView(R.layout.view_alert_dialog_double);
    this.headingView = ((TextView)window.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)window.findViewById(R.id.alert_message));
    // Unlike the other constructors that take listeners, this one leaves both buttons untagged, so
    // a supplied listener cannot reach this wrapper through getTag.
    this.messageView.setText(message);
    this.leftButton = ((TextView)window.findViewById(R.id.alert_left_button));
    this.rightButton = ((TextView)window.findViewById(R.id.alert_right_button));
    View.OnClickListener listener = leftListener;
    if (leftListener == null) {
      listener = new DismissLeftListener(this);
    }
    this.leftButton.setOnClickListener(listener);
    listener = rightListener;
    if (rightListener == null) {
      listener = new DismissRightListener(this);
    }
    this.rightButton.setOnClickListener(listener);
  }
  
  /**
   * Passes a null listener, so the single button ends up with a CloseListener that just closes the
   * dialog.
   */
  public AlertMessageDialog(Context context, String heading, String message, String buttonText)
  {
    this(context, heading, message, buttonText, null);
  }
  
  /**
   * Parameter order is heading, message, button text: headingView is on top and messageView
   * under it. This layout has one button, so rightButton stays null.
   */
  public AlertMessageDialog(Context context, String heading, String message, String buttonText, View.OnClickListener buttonListener)
  {
    this.dialog = new AlertDialog.Builder(context).create();
    this.dialog.show();
    Window window = this.dialog.getWindow();
    window.setContentView(R.layout.view_alert_dialog_single);
    this.headingView = ((TextView)window.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)window.findViewById(R.id.alert_message));
    this.leftButton = ((TextView)window.findViewById(R.id.alert_left_button));
    this.headingView.setText(heading);
    this.messageView.setText(message);
    this.leftButton.setText(buttonText);
    // The tag lets a supplied listener get this wrapper from the clicked view and call close on
    // it.
    this.leftButton.setTag(this);
    View.OnClickListener listener = buttonListener;
    if (buttonListener == null) {
      listener = new CloseListener(this);
    }
    this.leftButton.setOnClickListener(listener);
  }
  
  /**
   * Same single-button dialog as above, with a flag added. When notCancelable is true, the back
   * key and outside touches no longer cancel it, so only the button or close removes it. False
   * keeps the default cancelable behaviour.
   */
  public AlertMessageDialog(Context context, String heading, String message, String buttonText, View.OnClickListener buttonListener, boolean notCancelable)
  {
    this.dialog = new AlertDialog.Builder(context).create();
    this.dialog.show();
    if (notCancelable) {
      this.dialog.setCancelable(false);
    }
    Window window = this.dialog.getWindow();
    window.setContentView(R.layout.view_alert_dialog_single);
    this.headingView = ((TextView)window.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)window.findViewById(R.id.alert_message));
    this.leftButton = ((TextView)window.findViewById(R.id.alert_left_button));
    this.headingView.setText(heading);
    this.messageView.setText(message);
    this.leftButton.setText(buttonText);
    this.leftButton.setTag(this);
    View.OnClickListener listener = buttonListener;
    if (buttonListener == null) {
      listener = new DismissListener(this);
    }
    this.leftButton.setOnClickListener(listener);
  }
  
  /**
   * Parameter order is message, heading, left text, right text, unlike the one-button constructors.
   */
  public AlertMessageDialog(Context context, String message, String heading, String leftText, String rightText, View.OnClickListener leftListener, View.OnClickListener rightListener)
  {
    this.dialog = new AlertDialog.Builder(context).create();
    this.dialog.show();
    Window window = this.dialog.getWindow();
    window.setContentView(R.layout.view_alert_dialog_double);
    this.headingView = ((TextView)window.findViewById(R.id.alert_heading));
    this.headingView.setText(heading);
    this.messageView = ((TextView)window.findViewById(R.id.alert_message));
    this.messageView.setText(message);
    this.leftButton = ((TextView)window.findViewById(R.id.alert_left_button));
    this.leftButton.setText(leftText);
    this.leftButton.setTag(this);
    this.rightButton = ((TextView)window.findViewById(R.id.alert_right_button));
    this.rightButton.setText(rightText);
    this.rightButton.setTag(this);
    View.OnClickListener listener = leftListener;
    if (leftListener == null) {
      listener = new CloseLeftListener(this);
    }
    this.leftButton.setOnClickListener(listener);
    listener = rightListener;
    if (rightListener == null) {
      listener = new CloseRightListener(this);
    }
    this.rightButton.setOnClickListener(listener);
  }
  
  /**
   * Shows a one-button notice with a fixed heading, a server-busy message and an OK button. The
   * wrapper is not kept, because the dialog is already showing and its fallback CloseListener
   * holds its own reference for closing.
   */
  public static void showServerError(Context context)
  {
    new AlertMessageDialog(context, "温馨提示", "服务器忙，请稍后再试", "确定");
  }
  
  /**
   * Every fallback listener ends up here; dismiss removes the dialog window.
   */
  public void close()
  {
    this.dialog.dismiss();
  }
  
  /**
   * Replaces whatever listener the constructor installed on the left button, including the closing
   * fallback.
   */
  public void setLeftListener(View.OnClickListener listener)
  {
    this.leftButton.setOnClickListener(listener);
  }
  
  public void setHeading(String heading)
  {
    this.headingView.setText(heading);
  }
  
  /**
   * Works only on dialogs built with the double layout; the single-layout constructors leave
   * rightButton null.
   */
  public void setRightListener(View.OnClickListener listener)
  {
    this.rightButton.setOnClickListener(listener);
  }
  
  public void setMessage(String message)
  {
    this.messageView.setText(message);
  }
}
