/*
 * Watches the search box text and keeps the fund list in step with it. When a change leaves the
 * box empty it hides the clear icon and search results and restores the current type's full list;
 * when text is added, or removed while some remains, it refilters through filterFunds. When the
 * first character is typed into an empty box it shows the clear icon, wired to a
 * ClearTextClickListener that empties the box.
 */
package cn.com.garbeNo.product;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 实质上是对搜索框输入文字状态的监听，根据搜索框的输入状态实时过滤搜索结果
 */
class SearchTextWatcher implements TextWatcher {

	final ProductActivity activity;
	
	SearchTextWatcher(ProductActivity p){
		this.activity = p;
	}
	@Override
	public void onTextChanged(final CharSequence s, int start, int before,
			int count) {
		
		// A change that leaves the box empty, such as clearing it, restores the full
		// list for the current type.
		if(start ==  0 && count == 0 && s.length() == 0){
			activity.searchIcon.setVisibility(View.GONE);
			activity.searchContainer.setVisibility(View.GONE);
			activity.fundListView.setVisibility(View.VISIBLE);
			activity.tabScrollView.setVisibility(View.VISIBLE);
			activity.typeFunds.clear();
			
			// typeIndexMap turns the current type key, set by TabClickListener, into an index into
			// groupedFunds; a missing key throws.
			int index = Integer.parseInt(activity.typeIndexMap.get(activity.defaultTypeKey).toString());
			activity.typeFunds.addAll(activity.groupedFunds[index]);
			activity.displayedFunds.clear();
			activity.displayedFunds.addAll(activity.typeFunds);
			
			if(activity.displayedFunds.size()==0){
				activity.showToast("暂无数据");
			}
			if(activity.fundAdapter!=null){
				activity.fundAdapter.notifyDataSetChanged();
				activity.fundAdapter.setFundKind(activity.defaultFundType);
			}
		}

		// 有内容则增量过滤
		if (count != 0 || (before != 0 && s.length() != 0)) {

				activity.filterFunds(activity.searchInput.getText().toString());

		}
		// start 0, before 0 and count 1 means a single character was inserted at the start with
		// nothing replaced, as when typing into an empty box.
		if (start == 0 && before == 0 && count == 1) {// 搜索框出现文字输入

			activity.searchIcon.setVisibility(View.VISIBLE);
			
			activity.searchIcon.setOnClickListener(new ClearTextClickListener(this));
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(final Editable s) {

	}
	

}
