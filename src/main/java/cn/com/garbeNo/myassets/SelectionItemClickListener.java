/*
 * Marks the tapped row as selected by storing its position in the static
 * HoldingDetailActivity.selectedIndex, then tells fundShareAdapter to redraw so the selection
 * shows.
 */
package cn.com.garbeNo.myassets;

import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements AdapterView.OnItemClickListener {
	final HoldingDetailActivity owner;
	SelectionItemClickListener(HoldingDetailActivity activity)
	{
		super();
		owner = activity;
	}

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // The index is static, so it is shared by every HoldingDetailActivity instance.
        HoldingDetailActivity.selectedIndex = position;
        owner.fundShareAdapter.notifyDataSetChanged();
    }
}
