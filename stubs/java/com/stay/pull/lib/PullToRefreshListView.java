/*
 * Stand-in for the pull-to-refresh list library (com.stay.pull.lib), which no registry serves:
 * a small working replacement with only the members the app calls. It holds a ListView; a pull
 * down at the top or up at the bottom sets PullState.currentMode (1 / 2) and calls onRefresh, and
 * onRefreshComplete ends the refresh.
 */
package com.stay.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends FrameLayout {

	private final ListView listView;
	private PullRefreshListener listener;
	private boolean refreshing;
	private float downY;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getmListView() {
		return listView;
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float distance = event.getY() - downY;
			float threshold = 40 * getResources().getDisplayMetrics().density;
			if (distance > threshold && isAtTop()) {
				refresh(1);
			} else if (-distance > threshold && isAtBottom()) {
				refresh(2);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	private void refresh(int mode) {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		PullState.currentMode = mode;
		listener.onRefresh();
	}

	private boolean isAtTop() {
		View first = listView.getChildAt(0);
		return first == null
				|| (listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop());
	}

	private boolean isAtBottom() {
		View last = listView.getChildAt(listView.getChildCount() - 1);
		return last == null
				|| (listView.getLastVisiblePosition() == listView.getCount() - 1
						&& last.getBottom() <= listView.getHeight() - listView.getPaddingBottom());
	}
}
