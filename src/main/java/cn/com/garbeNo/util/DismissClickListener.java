/*
 * Click handler that closes the AlertMessageDialog it was built with and holds no other state.
 */
package cn.com.garbeNo.util;

import android.view.View;

import cn.com.garbeNo.view.AlertMessageDialog;

class DismissClickListener implements View.OnClickListener
{
	private final AlertMessageDialog dialog;
	
	DismissClickListener(AlertMessageDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.close();
	}
	
}
