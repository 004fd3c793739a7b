package cn.com.garbeNo.myassets;

class PullRefreshHandler implements com.stay.pull.lib.e {
	final HoldingDetailActivity owner;

	PullRefreshHandler(HoldingDetailActivity activity) {
		super();
		this.owner = activity;
	}

	@Override
	public void a() {
		this.owner.totalPageCount = com.stay.pull.lib.c.a;

		// 1: 下拉刷新, 2: 上拉加载下一页
		if (this.owner.totalPageCount == 1) {
			this.owner.historyTrades.clear();
			this.owner.currentPage = 1;
			this.owner.queryHistoryTrades();
		}

		if (this.owner.totalPageCount == 2) {
			// Fetch another page only while loadedPageCount exceeds currentPage*pageSize, e.g. 25
			// > 2*10. Otherwise pullRefreshList.d() is called.
			if (this.owner.loadedPageCount > this.owner.currentPage
					* this.owner.pageSize) {
				this.owner.currentPage = this.owner.currentPage + 1;
				this.owner.queryHistoryTrades();
			} else {
				this.owner.pullRefreshList.d();
			}

		}
	}
}
