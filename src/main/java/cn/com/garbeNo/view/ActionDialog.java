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
  
  public ActionDialog(Context paramContext, View.OnClickListener paramOnClickListener1, View.OnClickListener paramOnClickListener2, View.OnClickListener paramOnClickListener3, View.OnClickListener paramOnClickListener4)
  {
    this.dialog = new AlertDialog.Builder(paramContext).create();
    // Shown before setContentView, because the dialog installs its own layout on show and would
    // replace earlier content.
    this.dialog.show();
    Window localWindow = this.dialog.getWindow();
    localWindow.setContentView(R.layout.view_alert_date_select);
    this.messageView = ((TextView)localWindow.findViewById(R.id.action_message));
    this.titleView = ((TextView)localWindow.findViewById(R.id.action_title));
    this.leftButton = ((TextView)localWindow.findViewById(R.id.action_left_button));
    // The tag lets a caller's listener reach this dialog from the clicked view.
    this.leftButton.setTag(this);
    this.rightButton = ((TextView)localWindow.findViewById(R.id.action_right_button));
    this.rightButton.setTag(this);
    View.OnClickListener localListener = paramOnClickListener1;
    // Each null listener falls back to one that only closes the dialog.
    if (paramOnClickListener1 == null) {
      localListener = new LeftButtonListener(this);
    }
    this.leftButton.setOnClickListener(localListener);
    localListener = paramOnClickListener2;
    if (paramOnClickListener2 == null) {
      localListener = new RightButtonListener(this);
    }
    this.rightButton.setOnClickListener(localListener);
    localListener = paramOnClickListener3;
    if (paramOnClickListener3 == null) {
      localListener = new MessageClickListener(this);
    }
    this.messageView.setOnClickListener(localListener);
    localListener = paramOnClickListener4;
    if (paramOnClickListener4 == null) {
      localListener = new TitleClickListener(this);
    }
    this.titleView.setOnClickListener(localListener);
  }
  
  public void close()
  {
    this.dialog.dismiss();
  }
  
  public void setMessage(String paramString)
  {
    this.messageView.setText(paramString);
  }
  
  public void setTitle(String paramString)
  {
    this.titleView.setText(paramString);
  }
}
