/*
 * Clears the search box of the activity held by the given SearchTextWatcher whenever the attached
 * view is clicked.
 */
package cn.com.garbeNo.product;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

	final SearchTextWatcher searchWatcher ;
	ClearTextClickListener(SearchTextWatcher s){
		this.searchWatcher = s;
		
	}
	@Override
	public void onClick(View v) {
		
		searchWatcher.activity.searchInput.setText("");
	}	

}
