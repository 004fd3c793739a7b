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
  
  public AlertMessageDialog(Context paramContext)
  {
    this.dialog = new AlertDialog.Builder(paramContext).create();
    this.dialog.show();
    Window localWindow = this.dialog.getWindow();
    // This constructor attaches no listeners and sets no tags or texts.
    localWindow.setContentView(R.layout.view_alert_dialog_double);
    this.headingView = ((TextView)localWindow.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)localWindow.findViewById(R.id.alert_message));
    this.leftButton = ((TextView)localWindow.findViewById(R.id.alert_left_button));
    this.rightButton = ((TextView)localWindow.findViewById(R.id.alert_right_button));
  }
  
  /**
   * The string is the message, under an empty heading, and null listeners fall back to closing
   * the dialog.
   */
  public AlertMessageDialog(Context paramContext, String paramString, View.OnClickListener paramOnClickListener1, View.OnClickListener paramOnClickListener2)
  {
    this.dialog = new AlertDialog.Builder(paramContext).create();
    this.dialog.show();
    Window localWindow = this.dialog.getWindow();
    localWindow.setContentView(R.layout.view_alert_dialog_double);
    this.headingView = ((TextView)localWindow.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)localWindow.findViewById(R.id.alert_message));
    this.messageView.setText(paramString);
    this.leftButton = ((TextView)localWindow.findViewById(R.id.alert_left_button));
    this.rightButton = ((TextView)localWindow.findViewById(R.id.alert_right_button));
    View.OnClickListener localListener = paramOnClickListener1;
    if (paramOnClickListener1 == null) {
      localListener = new DismissLeftListener(this);
    }
    this.leftButton.setOnClickListener(localListener);
    localListener = paramOnClickListener2;
    if (paramOnClickListener2 == null) {
      localListener = new DismissRightListener(this);
    }
    this.rightButton.setOnClickListener(localListener);
  }
  
  public AlertMessageDialog(Context paramContext, String paramString1, String paramString2, String paramString3)
  {
    // A null listener means the button only closes the dialog.
    this(paramContext, paramString1, paramString2, paramString3, null);
  }
  
  /**
   * Parameter order is heading, message, button text: headingView is on top and messageView
   * under it. This layout has one button, so rightButton stays null.
   */
  public AlertMessageDialog(Context paramContext, String paramString1, String paramString2, String paramString3, View.OnClickListener paramOnClickListener)
  {
    this.dialog = new AlertDialog.Builder(paramContext).create();
    this.dialog.show();
    Window localWindow = this.dialog.getWindow();
    localWindow.setContentView(R.layout.view_alert_dialog_single);
    this.headingView = ((TextView)localWindow.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)localWindow.findViewById(R.id.alert_message));
    this.leftButton = ((TextView)localWindow.findViewById(R.id.alert_left_button));
    this.headingView.setText(paramString1);
    this.messageView.setText(paramString2);
    this.leftButton.setText(paramString3);
    this.leftButton.setTag(this);
    View.OnClickListener localListener = paramOnClickListener;
    if (paramOnClickListener == null) {
      localListener = new CloseListener(this);
    }
    this.leftButton.setOnClickListener(localListener);
  }
  
  public AlertMessageDialog(Context paramContext, String paramString1, String paramString2, String paramString3, View.OnClickListener paramOnClickListener, boolean paramBoolean)
  {
    this.dialog = new AlertDialog.Builder(paramContext).create();
    this.dialog.show();
    // When true, the back key and outside touches do not close the dialog.
    if (paramBoolean) {
      this.dialog.setCancelable(false);
    }
    Window localWindow = this.dialog.getWindow();
    localWindow.setContentView(R.layout.view_alert_dialog_single);
    this.headingView = ((TextView)localWindow.findViewById(R.id.alert_heading));
    this.messageView = ((TextView)localWindow.findViewById(R.id.alert_message));
    this.leftButton = ((TextView)localWindow.findViewById(R.id.alert_left_button));
    this.headingView.setText(paramString1);
    this.messageView.setText(paramString2);
    this.leftButton.setText(paramString3);
    this.leftButton.setTag(this);
    View.OnClickListener localListener = paramOnClickListener;
    if (paramOnClickListener == null) {
      localListener = new DismissListener(this);
    }
    this.leftButton.setOnClickListener(localListener);
  }
  
  /**
   * Parameter order is message, heading, left text, right text, unlike the one-button constructors.
   */
  public AlertMessageDialog(Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4, View.OnClickListener paramOnClickListener1, View.OnClickListener paramOnClickListener2)
  {
    this.dialog = new AlertDialog.Builder(paramContext).create();
    this.dialog.show();
    Window localWindow = this.dialog.getWindow();
    localWindow.setContentView(R.layout.view_alert_dialog_double);
    this.headingView = ((TextView)localWindow.findViewById(R.id.alert_heading));
    this.headingView.setText(paramString2);
    this.messageView = ((TextView)localWindow.findViewById(R.id.alert_message));
    this.messageView.setText(paramString1);
    this.leftButton = ((TextView)localWindow.findViewById(R.id.alert_left_button));
    this.leftButton.setText(paramString3);
    this.leftButton.setTag(this);
    this.rightButton = ((TextView)localWindow.findViewById(R.id.alert_right_button));
    this.rightButton.setText(paramString4);
    this.rightButton.setTag(this);
    View.OnClickListener localListener = paramOnClickListener1;
    if (paramOnClickListener1 == null) {
      localListener = new CloseLeftListener(this);
    }
    this.leftButton.setOnClickListener(localListener);
    localListener = paramOnClickListener2;
    if (paramOnClickListener2 == null) {
      localListener = new CloseRightListener(this);
    }
    this.rightButton.setOnClickListener(localListener);
  }
  
  /**
   * One-button notice whose button only closes it.
   */
  public static void showServerError(Context paramContext)
  {
    new AlertMessageDialog(paramContext, "温馨提示", "服务器忙，请稍后再试", "确定");
  }
  
  public void close()
  {
    this.dialog.dismiss();
  }
  
  public void setLeftListener(View.OnClickListener paramOnClickListener)
  {
    this.leftButton.setOnClickListener(paramOnClickListener);
  }
  
  public void setHeading(String paramString)
  {
    this.headingView.setText(paramString);
  }
  
  /**
   * rightButton is set only by the two-button constructors.
   */
  public void setRightListener(View.OnClickListener paramOnClickListener)
  {
    this.rightButton.setOnClickListener(paramOnClickListener);
  }
  
  public void setMessage(String paramString)
  {
    this.messageView.setText(paramString);
  }
}
