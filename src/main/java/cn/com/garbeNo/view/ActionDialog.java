/*
 * Builds and shows a dialog with R.layout.view_alert_date_select as soon as it is constructed,
 * with a title, a message and left and right buttons. Callers fill in text with setTitle and
 * setMessage and remove it with close. Each of the four views gets the caller's click listener, or
 * a fallback that closes the dialog when that listener is null.
 */
package cn.com.garbeNo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import cn.com.garbeNo.R;

public class ActionDialog
{
  private AlertDialog dialog;
  private TextView leftButton;
  private TextView messageView;
  private TextView rightButton;
  private TextView titleView;
  
  public ActionDialog(Context context, View.OnClickListener leftListener, View.OnClickListener rightListener, View.OnClickListener messageListener, View.OnClickListener titleListener)
  {
    this.dialog = new AlertDialog.Builder(context).create();
    // The dialog is shown before its window gets the layout, because AlertDialog builds its own
    // content when first shown and would replace a layout set earlier.
    this.dialog.show();
    Window window = this.dialog.getWindow();
    window.setContentView(R.layout.view_alert_date_select);
    this.messageView = ((TextView)window.findViewById(R.id.action_message));
    this.titleView = ((TextView)window.findViewById(R.id.action_title));
    this.leftButton = ((TextView)window.findViewById(R.id.action_left_button));
    // Both buttons carry this wrapper as their tag, so a supplied listener can get the dialog back
    // through view.getTag().
    this.leftButton.setTag(this);
    this.rightButton = ((TextView)window.findViewById(R.id.action_right_button));
    this.rightButton.setTag(this);
    View.OnClickListener listener = leftListener;
    if (leftListener == null) {
      listener = new LeftButtonListener(this);
    }
    this.leftButton.setOnClickListener(listener);
    listener = rightListener;
    if (rightListener == null) {
      listener = new RightButtonListener(this);
    }
    this.rightButton.setOnClickListener(listener);
    listener = messageListener;
    if (messageListener == null) {
      listener = new MessageClickListener(this);
    }
    this.messageView.setOnClickListener(listener);
    listener = titleListener;
    if (titleListener == null) {
      listener = new TitleClickListener(this);
    }
    this.titleView.setOnClickListener(listener);
  }
  
  public void close()
  {
    this.dialog.dismiss();
  }
  
  public void setMessage(String text)
  {
    this.messageView.setText(text);
  }
  
  public void setTitle(String text)
  {
    this.titleView.setText(text);
  }
}
