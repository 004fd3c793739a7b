/*
 * Handles pull gestures on the trade history list. A pull-down reloads from page one, and a
 * pull-up loads the next page only while records remain; otherwise the refresh indicator is ended.
 */
package cn.com.garbeNo.myassets;


import com.stay.pull.lib.PullState;
import com.stay.pull.lib.PullRefreshListener;
class PullRefreshHandler implements PullRefreshListener {
	final HoldingDetailActivity owner;

	PullRefreshHandler(HoldingDetailActivity activity) {
		super();
		this.owner = activity;
	}

	@Override
	public void onRefresh() {
		// totalPageCount here holds the current pull mode copied from the static
		// PullState.currentMode, not a count of pages.
		this.owner.totalPageCount = PullState.currentMode;

		// 1: 下拉刷新, 2: 上拉加载下一页
		if (this.owner.totalPageCount == 1) {
			// The list is emptied and pageIndex reset before querying, so page one is not added on
			// top of old rows.
			this.owner.historyTrades.clear();
			this.owner.pageIndex = 1;
			this.owner.queryHistoryTrades();
		}

		if (this.owner.totalPageCount == 2) {
			// Fetch another page only while the record count (loadedPageCount) exceeds
			// pageIndex*pageSize, e.g. 25 > 1*20. Otherwise pullRefreshList.onRefreshComplete()
			// is called.
			if (this.owner.loadedPageCount > this.owner.pageIndex
					* this.owner.pageSize) {
				this.owner.pageIndex = this.owner.pageIndex + 1;
				this.owner.queryHistoryTrades();
			} else {
				this.owner.pullRefreshList.onRefreshComplete();
			}

		}
	}
}
