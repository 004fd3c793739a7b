/*
 * Spinner listener that stores the chosen position in SaveActivity.investDay as a one-based value
 * and ignores cleared selections.
 */
package cn.com.garbeNo.save;

import android.view.View;
import android.widget.AdapterView;

class IndexSelectListener implements AdapterView.OnItemSelectedListener
{
	final SaveActivity activity;
	
	IndexSelectListener(SaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 gives investDay 1, and position 4 gives 5.
		activity.investDay = position + 1;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
