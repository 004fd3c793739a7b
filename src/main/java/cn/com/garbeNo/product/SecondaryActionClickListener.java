/*
 * Forwards every click on the attached view to the activity's handleClick, passing the clicked
 * view along.
 */
package cn.com.garbeNo.product;

import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {

	final ProductActivityNew_ activity;
	
	SecondaryActionClickListener(ProductActivityNew_ p){
		this.activity = p;
	}
	
	@Override
	public void onClick(View v) {
		activity.handleClick(v);		
	}

}
