/*
 * Switches the fund list to the tab at the given position. It highlights that tab with the
 * selected colour at size 16 and resets the others to size 14, then sets the default fund type
 * name and maps the position to a type key. It then refills typeFunds and displayedFunds from the
 * groupedFunds entry for that key and refreshes the adapter, warning when the list is empty.
 */
package cn.com.garbeNo.product;

import android.view.View;

import cn.com.garbeNo.R;

class TabClickListener implements View.OnClickListener {
	private final int position;
	final ProductActivity activity;
	
	TabClickListener(ProductActivity p, int position) {
		super();
		this.activity = p;
		this.position = position;
		
	}

	@Override
	public void onClick(final View v) {
		// Loops over fundTypeNames' length, so tabViews must hold at least that many views.
		for (int i = 0; i < activity.fundTypeNames.length; i++) {
			if (this.position == i) {
				activity.tabViews.get(i).setTextColor(
						activity.getResources().getColor(R.color.tab_selected_text));
				activity.tabViews.get(i).setTextSize(16);
				
			}
			else{
				activity.tabViews.get(i).setTextColor(
						activity.getResources().getColor(R.color.tab_text));
				activity.tabViews.get(i).setTextSize(14);
			}
		}
		
		// Emptying the lists and notifying the adapter first clears the old type's rows before the
		// new ones are loaded.
		activity.typeFunds.clear();
		activity.displayedFunds.clear();
		
		if(activity.fundAdapter!=null){
			activity.fundAdapter.notifyDataSetChanged();
		}
		
		
		
		// position indexes fundTypeNames directly; a position out of range throws before the key
		// is set.
		activity.defaultFundType = activity.fundTypeNames[this.position];
		// 标签位置映射为基金类型键
		switch (this.position) {
		// Positions map to keys out of order: position 1 gives key "6", position 2 gives "1". Any
		// position above 7 keeps the previous key.
		case 0:
			activity.defaultTypeKey = "0";
			break;
		case 1:
			activity.defaultTypeKey = "6";
			break;
		case 2:
			activity.defaultTypeKey = "1";
			break;
		case 3:
			activity.defaultTypeKey = "2";
			break;
		case 4:
			activity.defaultTypeKey = "4";
			break;
		case 5:
			activity.defaultTypeKey = "3";
			break;
		case 6:
			activity.defaultTypeKey = "7";
			break;
		case 7:
			activity.defaultTypeKey = "5";
			break;

		default:
			break;
		}
		
		activity.searchContainer.setVisibility(View.GONE);
		activity.fundListView.setVisibility(View.VISIBLE);
		activity.tabScrollView.setVisibility(View.VISIBLE);
		
		activity.typeFunds.clear();
		activity.displayedFunds.clear();
		
		// The key's value in typeIndexMap is parsed as an int index into groupedFunds.
		int index = Integer
				.parseInt(activity.typeIndexMap.get(activity.defaultTypeKey).toString());
		activity.typeFunds.addAll(activity.groupedFunds[index]);
		activity.displayedFunds.addAll(activity.typeFunds);
		
		if(activity.displayedFunds.size()==0){
			activity.showToast("暂无数据");
		}
		if(activity.fundAdapter!=null){
			activity.fundAdapter.notifyDataSetChanged();
			activity.fundAdapter.setFundKind(activity.defaultFundType);
		}
	}

}
