/*
 * Exit button of the back-press dialog: closes the dialog taken from the clicked view's tag, then
 * kills the app's own process and exits the VM.
 */
package cn.com.garbeNo.home;

import android.view.View;

import cn.com.garbeNo.view.AlertMessageDialog;

class ExitClickListener implements View.OnClickListener{
	final HomeBaseActivity activity;

	ExitClickListener(HomeBaseActivity activity)
	  {
	    this.activity = activity;
	  }

	public void onClick(View v)
	  {
		AlertMessageDialog dialog = (AlertMessageDialog)v.getTag();    
		dialog.close();
	      
		    android.os.Process.killProcess(android.os.Process.myPid());
		    System.exit(0);                                  
	  }
	
}
