/*
 * Stand-in for the pull-to-refresh list library (com.stay.pull.lib), which no registry serves:
 * a small working replacement with only the members the app calls.
 */
package com.stay.pull.lib;

/**
 * Called when the user pulls the list down at its top or up at its bottom; PullState.currentMode
 * tells which.
 */
public interface PullRefreshListener {
	void onRefresh();
}
